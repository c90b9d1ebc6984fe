/*
 * Holds the three text views of an item_list row for ZipSummaryAdapter, named for what that
 * adapter puts in them: txtQuery gets city and township, and txtDelivery gets the English names.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlalix.twzipcode.R;

public class ZipSummaryHolder extends RecyclerView.ViewHolder
{
    protected TextView zipView;
    protected TextView cityView;
    protected TextView townshipView;

    public ZipSummaryHolder(View view)
    {
        super(view);

        zipView = (TextView)view.findViewById(R.id.txtZip);
        cityView = (TextView)view.findViewById(R.id.txtQuery);
        townshipView = (TextView)view.findViewById(R.id.txtDelivery);
    }
}
