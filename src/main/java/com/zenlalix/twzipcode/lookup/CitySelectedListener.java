/*
 * Spinner listener that reloads the township spinner for whichever city is picked.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    final ZipSearchFragment fragment;

    CitySelectedListener(ZipSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The city is read from the spinner's selected ZIPBean rather than from position, so it
        // matches the adapter's current data.
        fragment.loadTownships(((ZIPBean)fragment.citySpinner.getSelectedItem()).getCity());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
