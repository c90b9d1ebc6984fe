/*
 * Search box handler for ZipCityFragment that re-filters the township list on every text change
 * and on submit, treating both events the same way.
 */
package com.zenlalix.twzipcode.lookup;

import android.support.v7.widget.SearchView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class CityQueryListener implements SearchView.OnQueryTextListener {
    final ZipCityFragment fragment;
    CityQueryListener(ZipCityFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty query falls back to the townships of the city picked in citySpinner; that exact
        // name, with no wildcards, matches only its own city in the LIKE query.
        if (query.length() == 0) {
            this.fragment.loadTownships(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity());
        } else {
            // Stored city names use the traditional form of the character
            this.fragment.loadTownships("%" + query.replace("台", "臺") + "%");
        }
        // Returning true tells the SearchView the query was handled here.
        return true;
    }
    @Override
    public boolean onQueryTextChange(String query) {
        if (query.length() == 0) {
            this.fragment.loadTownships(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity());
        } else {
            // Typing a fragment X sends %X% after the character swap, so townships of every city
            // whose name contains X are listed.
            this.fragment.loadTownships("%" + query.replace("台", "臺") + "%");
        }
        return true;
    }
}
