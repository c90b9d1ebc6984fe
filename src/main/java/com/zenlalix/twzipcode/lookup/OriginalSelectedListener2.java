/*
 * Loads the address list once an entry is chosen in ZipLookupFragment's original spinner, the last
 * step after the city and township choices.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class OriginalSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final ZipLookupFragment fragment;

    OriginalSelectedListener2(ZipLookupFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Skips the placeholder entry put at the top of the list
        if (((ZIPBean)this.fragment.originalSpinner.getSelectedItem()).getOriginal()!="請選擇") {
            // All three filters come from the beans currently selected in the three spinners, so
            // the address list follows what they show; these exact names act as LIKE patterns
            // without wildcards.
            this.fragment.loadAddresses(((ZIPBean) this.fragment.citySpinner.getSelectedItem()).getCity(),
                    ((ZIPBean) this.fragment.townshipSpinner.getSelectedItem()).getTownship(),
                    ((ZIPBean) this.fragment.originalSpinner.getSelectedItem()).getOriginal());
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
