/*
 * Handles a township choice in ZipLookupFragment by filling the original spinner, whose own
 * listener then drives the address list.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class TownshipSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final ZipLookupFragment fragment;

    TownshipSelectedListener2(ZipLookupFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both the city and the township are read from the township spinner's selected bean, not
        // from the city spinner.
        this.fragment.loadOriginals(((ZIPBean)this.fragment.townshipSpinner.getSelectedItem()).getCity(),
                ((ZIPBean)this.fragment.townshipSpinner.getSelectedItem()).getTownship());
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
