/*
 * Spinner listener that reloads the road spinner for the chosen township.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class TownshipSelectedListener implements AdapterView.OnItemSelectedListener {
    final ZipSearchFragment fragment;

    TownshipSelectedListener(ZipSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // City and township both come from the township spinner's bean, because the township query
        // keeps each row's city.
        fragment.loadOriginals(((ZIPBean)fragment.townshipSpinner.getSelectedItem()).getCity(), ((ZIPBean)fragment.townshipSpinner.getSelectedItem()).getTownship());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
