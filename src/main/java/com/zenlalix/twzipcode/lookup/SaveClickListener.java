/*
 * Click handler for the floating button. When an English address has been built, it opens
 * LoveDialog filled with the Chinese and English addresses and an empty description. Otherwise it
 * shows snack_001.
 */
package com.zenlalix.twzipcode.lookup;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.LOVEBean;
import com.zenlalix.twzipcode.ui.LoveDialog;

class SaveClickListener implements View.OnClickListener {
    final ZipSearchFragment fragment;

    SaveClickListener(ZipSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // addressView stays empty until a zip row is tapped and is cleared again by loadZipCodes,
        // so this blocks saving before a row is chosen.
        if (fragment.addressView.getText().length() > 0) {
            LOVEBean bean = new LOVEBean();
            bean.setCht(fragment.fullAddress);
            bean.setEng(fragment.addressView.getText().toString());
            bean.setDescribe("");
            new LoveDialog(fragment.getContext(), bean).show();
        } else {
            Snackbar.make(v, R.string.snack_001, Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
    }
}
