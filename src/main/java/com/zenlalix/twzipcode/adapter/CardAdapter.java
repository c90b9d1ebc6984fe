/*
 * RecyclerView adapter that shows LOVEBean items as cards with their getDescribe, getCht and
 * getEng values. On each bind, the card's popup icon gets its position as a tag and this adapter
 * as its click handler. That single handler passes the view and position on to the
 * CardClickListener, if one is set.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.LOVEBean;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    private List items;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private CardClickListener clickListener = null;

    public CardAdapter(List items)
    {
        this.items = items;
    }

    public void setClickListener(CardClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The raw list is cast item by item, so it must hold only LOVEBean objects.
        LOVEBean item = (LOVEBean)items.get(position);
        ((CardHolder)holder).describeView.setText(item.getDescribe().toString());
        ((CardHolder)holder).queryView.setText(item.getCht().toString());
        ((CardHolder)holder).deliveryView.setText(item.getEng().toString());

        ((CardHolder)holder).popupIcon.setTag(position);
        ((CardHolder)holder).popupIcon.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent with attachToRoot false, so RecyclerView adds the view
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false);
        return new CardHolder(v);
    }

    @Override
    public void onClick(View v)
    {
        if(clickListener != null)
        {
            // The tag holds the position from the most recent bind of this card.
            int position = (Integer)v.getTag();
            clickListener.onItemClick(v, position);
        }
    }
}
