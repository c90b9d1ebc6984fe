/*
 * Search box handler for ZipLookupFragment: each text change and each submit re-runs the address
 * query, so the list tracks the typed text as it changes.
 */
package com.zenlalix.twzipcode.lookup;

import android.support.v7.widget.SearchView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ZipLookupFragment fragment;
    SearchQueryListener(ZipLookupFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // With no text the list goes back to the three spinner selections, the same filters
        // OriginalSelectedListener2 uses.
        if (query.length() == 0) {
            this.fragment.loadAddresses(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity(),
                    ((ZIPBean) this.fragment.townshipSpinner.getSelectedItem()).getTownship(),
                    ((ZIPBean) this.fragment.originalSpinner.getSelectedItem()).getOriginal());
        } else {
            // Typed text searches only within the selected city: township "%%" matches any
            // township and the text is wrapped in wildcards, so typing X lists every address whose
            // original contains X anywhere in that city.
            this.fragment.loadAddresses(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity(),
                    "%%", "%" + query + "%");
        }
        // True tells the SearchView the submit was handled here.
        return true;
    }
    @Override
    public boolean onQueryTextChange(String query) {
        if (query.length() == 0) {
            this.fragment.loadAddresses(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity(),
                    ((ZIPBean) this.fragment.townshipSpinner.getSelectedItem()).getTownship(),
                    ((ZIPBean) this.fragment.originalSpinner.getSelectedItem()).getOriginal());
        } else {
            // Same search as on submit, run on every keystroke.
            this.fragment.loadAddresses(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity(),
                    "%%", "%" + query + "%");
        }
        return true;
    }
}
