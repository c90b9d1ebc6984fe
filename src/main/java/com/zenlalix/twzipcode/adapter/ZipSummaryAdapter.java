/*
 * Read-only RecyclerView list that summarizes ZIPBean records by area. Each row shows the first
 * three characters of the zip, the city with its township, and the English township and city. Rows
 * reuse the item_list layout, and ZipSummaryHolder maps its three text views to these fields. This
 * adapter sets no click handling.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.ZIPBean;

import java.util.List;

public class ZipSummaryAdapter extends RecyclerView.Adapter
{
    private List items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ZipSummaryHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position)
    {
        return createItemHolder(parent, position);
    }

    public ZipSummaryAdapter(List items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void bindItem(ZipSummaryHolder holder, int position)
    {
        ZIPBean currentItem = (ZIPBean)items.get(position);
        // substring(0, 3) needs a zip of at least three characters; for example, "10058" shows as
        // "100".
        holder.zipView.setText(currentItem.getZip().substring(0, 3));
        String delivery = String.format("%s %s", currentItem.getCity(), currentItem.getTownship());
        holder.cityView.setText(delivery);
        // The English line puts the township before the city, the reverse of the line above.
        String delivery_eng = String.format("%s, %s", currentItem.getTownship_eng(), currentItem.getCity_eng());
        holder.townshipView.setText(delivery_eng);
    }

    public ZipSummaryHolder createItemHolder(ViewGroup parent, int position)
    {
        // Uses the same item_list layout as ZipListAdapter, with only its text views filled.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new ZipSummaryHolder(v);
    }
}
