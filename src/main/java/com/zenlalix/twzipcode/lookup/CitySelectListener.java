/*
 * Loads the townships of whichever city is picked in the fragment's city spinner; clearing the
 * selection does nothing.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class CitySelectListener implements AdapterView.OnItemSelectedListener {

    final ZipCityFragment fragment;

    CitySelectListener(ZipCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the spinner's current item rather than using position i, and a non-ZIPBean item
        // would throw ClassCastException.
        fragment.loadTownships(((ZIPBean) fragment.citySpinner.getSelectedItem()).getCity());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
