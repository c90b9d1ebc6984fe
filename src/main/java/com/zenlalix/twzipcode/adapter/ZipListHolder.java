/*
 * Holds the three text views of an item_list row for ZipListAdapter, which sets them directly
 * because the fields are protected and it is in the same package.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlalix.twzipcode.R;

public class ZipListHolder extends RecyclerView.ViewHolder
{
    protected TextView zipView;
    protected TextView queryView;
    protected TextView deliveryView;

    public ZipListHolder(View view)
    {
        super(view);

        zipView = (TextView)view.findViewById(R.id.txtZip);
        queryView = (TextView)view.findViewById(R.id.txtQuery);
        deliveryView = (TextView)view.findViewById(R.id.txtDelivery);
    }
}
