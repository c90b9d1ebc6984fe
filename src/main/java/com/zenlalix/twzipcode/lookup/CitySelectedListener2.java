/*
 * Reacts to a choice in ZipLookupFragment's city spinner by loading that city's townships into the
 * township spinner, the first step of the city, township, original, address chain.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class CitySelectedListener2 implements AdapterView.OnItemSelectedListener {
    final ZipLookupFragment fragment;
    CitySelectedListener2(ZipLookupFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the spinner's selected bean instead of the position argument; its city value feeds
        // the exact-match township query.
        this.fragment.loadTownships(((ZIPBean)this.fragment.citySpinner.getSelectedItem()).getCity());
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
