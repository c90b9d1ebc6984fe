/*
 * Callback for a card's popup icon, receiving the clicked view and its item's position in the
 * adapter.
 */
package com.zenlalix.twzipcode.adapter;

import android.view.View;

public interface CardClickListener
{
    void onItemClick(View view, int position);
}
