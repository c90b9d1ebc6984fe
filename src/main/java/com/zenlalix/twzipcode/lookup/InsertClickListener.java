/*
 * Undo click for a removed love entry. It puts the bean back into the owner's list at the stored
 * position and tells the adapter. It then re-inserts the row through the DAO and refreshes the
 * empty-list message.
 */
package com.zenlalix.twzipcode.lookup;

import android.view.View;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.LOVEBean;

class InsertClickListener implements View.OnClickListener {
    final LoveSwipeCallback callback;
    final int position;
    final LOVEBean bean;

    InsertClickListener(LoveSwipeCallback callback, int position, LOVEBean bean) {
        this.callback = callback;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        callback.owner.loves.add(position, bean);
        callback.owner.adapter.notifyItemInserted(position);
        callback.owner.getLoveBeanDao().insert(bean);
        // Right after the add the list holds at least one item, so this always clears the message;
        // msg_001 is only the text for an empty list.
        callback.owner.emptyText.setText(
                callback.owner.loves.size() > 0
                        ? ""
                        : callback.owner.getString(R.string.msg_001)
        );
    }
}
