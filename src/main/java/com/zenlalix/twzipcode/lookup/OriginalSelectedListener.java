/*
 * Spinner listener for the road list: once a real road is picked, it loads the zip rows for the
 * selected city, township and road.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.greendao.ZIPBean;

class OriginalSelectedListener implements AdapterView.OnItemSelectedListener {
    final ZipSearchFragment fragment;

    OriginalSelectedListener(ZipSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skips the 請選擇 row that loadOriginals puts first, so the zip list is not loaded before
        // the user chooses a road.
        if (((ZIPBean)fragment.originalSpinner.getSelectedItem()).getOriginal() != "請選擇"  ) {
            fragment.loadZipCodes(((ZIPBean)fragment.citySpinner.getSelectedItem()).getCity(), ((ZIPBean)fragment.townshipSpinner.getSelectedItem()).getTownship(), ((ZIPBean)fragment.originalSpinner.getSelectedItem()).getOriginal());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
