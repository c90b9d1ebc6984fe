/*
 * Holds the views of one card_item layout, looked up once in the constructor so each bind avoids
 * another search. CardAdapter fills the three text views and the popup icon; the background,
 * layout and other icon views are exposed for other callers.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalix.twzipcode.R;

public class CardHolder extends RecyclerView.ViewHolder
{
    public TextView describeView;
    public TextView queryView;
    public TextView deliveryView;
    public View backgroundView;
    public View itemLayout;
    public ImageView scheduleIcon;
    public ImageView doneIcon;
    public ImageView popupIcon;

    public CardHolder(View view)
    {
        super(view);

        describeView = (TextView)view.findViewById(R.id.txtZip);
        queryView = (TextView)view.findViewById(R.id.txtQuery);
        deliveryView = (TextView)view.findViewById(R.id.txtDelivery);
        // itemView is the same view passed to super, so these lookups match the ones above that
        // use view.
        backgroundView = itemView.findViewById(R.id.rl_background);
        itemLayout = itemView.findViewById(R.id.ll_item);
        doneIcon = (ImageView)itemView.findViewById(R.id.iv_done);
        scheduleIcon = (ImageView)itemView.findViewById(R.id.iv_schedule);
        popupIcon = (ImageView)itemView.findViewById(R.id.iv_popup);
    }
}
