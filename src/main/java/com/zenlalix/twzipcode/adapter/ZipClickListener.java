/*
 * Callback for a zip list row, receiving the clicked view and the zip string stored in its tag.
 */
package com.zenlalix.twzipcode.adapter;

import android.view.View;

public interface ZipClickListener
{
    void onItemClick(View view, String data);
}
