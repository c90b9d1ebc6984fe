package com.zenlalix.twzipcode.lookup;

import android.view.View;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.LOVEBean;

/**
 * Puts a bean back at the given position in the owner's list, adapter and database.
 */
class InsertClickListener implements View.OnClickListener {
    final LoveSwipeCallback holder;
    final int position;
    final LOVEBean bean;

    InsertClickListener(LoveSwipeCallback holder, int position, LOVEBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The list is changed before notifyItemInserted, so the adapter finds the new item at that
        // position.
        holder.owner.loves.add(position, bean);
        holder.owner.adapter.notifyItemInserted(position);
        holder.owner.getLoveBeanDao().insert(bean);
        // After the add the list holds at least one item, so the empty message is cleared.
        holder.owner.emptyText.setText(
                holder.owner.loves.size() > 0
                        ? ""
                        : holder.owner.getString(R.string.msg_001)
        );
    }
}
