/*
 * Row-click handler for the zip list: stores the tapped zip code as the prefix and rebuilds both
 * address strings with it.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;

import com.zenlalix.twzipcode.adapter.ZipClickListener;

class ZipItemClickListener implements ZipClickListener {
    final ZipSearchFragment fragment;

    ZipItemClickListener(ZipSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, String zipCode) {
        fragment.zipPrefix = zipCode;
        fragment.updateAddress();
    }
}
