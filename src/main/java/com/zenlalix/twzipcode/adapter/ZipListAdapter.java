/*
 * RecyclerView adapter for ZIPBean records. Each row shows the zip, a line with city, township,
 * original and the delivery text colored by HTML, and an English address line. Every row view is
 * given this adapter as its click handler when it is created. Binding stores the zip in the row's
 * tag, so a click passes that zip to the ZipClickListener, if one is set.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.ZIPBean;

import java.util.List;

public class ZipListAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    private List items;
    private ZipClickListener clickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ZipListHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position)
    {
        // The second argument is RecyclerView's view type; it is passed on but not used by
        // createItemHolder.
        return createItemHolder(parent, position);
    }

    public ZipListAdapter(List items)
    {
        this.items = items;
    }

    public void setClickListener(ZipClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void bindItem(ZipListHolder holder, int position)
    {
        ZIPBean currentItem = (ZIPBean)items.get(position);
        holder.zipView.setText(currentItem.getZip());
        // Example: city A, township B, original C and delivery D give "A B C <font
        // color='#fa630c'>D</font>", so only D is colored.
        String deliveryHTML = String.format("%s %s %s <font color='%s'>%s</font>",
                currentItem.getCity(), currentItem.getTownship(), currentItem.getOriginal(), "#fa630c", currentItem.getDelivery());
        // Html.fromHtml turns the markup into styled text, so any markup characters in the values
        // are read as HTML too.
        holder.queryView.setText(Html.fromHtml(deliveryHTML));
        // The English line runs delivery_eng, then the RD bean's rd_eng, then township_eng, then
        // city_eng.
        String delivery_eng = String.format("%s, %s, %s, %s", currentItem.getDelivery_eng(), currentItem.getRDBean().getRd_eng(),
                currentItem.getTownship_eng(), currentItem.getCity_eng());
        holder.deliveryView.setText(delivery_eng);
        // onClick reads this tag back as a String, so it must stay the zip.
        holder.itemView.setTag(currentItem.getZip());
    }

    public ZipListHolder createItemHolder(ViewGroup parent, int position)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        // The listener is set once per created view rather than on each bind; the tag set on each
        // bind keeps clicks correct after recycling.
        v.setOnClickListener(this);
        return new ZipListHolder(v);
    }

    @Override
    public void onClick(View v)
    {
        if(clickListener != null)
        {
            String zip = (String)v.getTag();
            clickListener.onItemClick(v, zip);
        }
    }
}
