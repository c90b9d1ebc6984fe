/*
 * Click handler for the translate button bound in TransEngFragment.onViewChanged; each click calls
 * the fragment's updateAddress.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final TransEngFragment fragment;
    ButtonClickListener(TransEngFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        this.fragment.updateAddress();
    }
}
