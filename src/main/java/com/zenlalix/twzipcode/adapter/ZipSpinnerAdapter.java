/*
 * Spinner adapter over ZIPBean records, in which the type code fixed at construction picks the
 * field each entry shows. Positions are used as item ids.
 */
package com.zenlalix.twzipcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.ZIPBean;

import java.util.List;

public class ZipSpinnerAdapter extends BaseAdapter
{
    private List items;
    private Context context;
    private int type;

    public ZipSpinnerAdapter(Context context, List items, int type)
    {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids equal positions, so an id names a different item once the list changes.
        return position;
    }

    /**
     * BaseAdapter's default getDropDownView calls this method, so dropdown rows look the same as
     * the selected view.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        // Ignores the passed-in view and inflates a new one on every call, with no parent.
        view = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);

        if(view != null)
        {
            // Any type other than 1 to 3 leaves the text as the layout sets it.
            TextView nameView = (TextView)view.findViewById(R.id.txtName);

            // type selects the shown field: 1 city, 2 township, 3 original address
            if(type == 1)
                nameView.setText(((ZIPBean)items.get(position)).getCity());
            else if(type == 2)
                nameView.setText(((ZIPBean)items.get(position)).getTownship());
            else if(type == 3)
                nameView.setText(((ZIPBean)items.get(position)).getOriginal());
        }

        return view;
    }
}
