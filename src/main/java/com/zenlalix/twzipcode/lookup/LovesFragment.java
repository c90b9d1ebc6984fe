/*
 * Shows the saved LOVEBean entries from greenDAO as cards in a RecyclerView and keeps that list,
 * the adapter and the database in step. initViews registers with EventBus, so each LoveEvent
 * appends a card, and it loads the list. A card click opens a popup to share or copy the English
 * or Chinese text, or to delete the entry with an undo snackbar. A swipe removes the card and may
 * delete the row, with undo handed to InsertClickListener. Every edit changes the shared list at a
 * position, notifies the adapter at that same position and refreshes the empty-state text.
 */
package com.zenlalix.twzipcode.lookup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MenuItem;
import android.view.View;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.adapter.CardAdapter;
import com.zenlalix.twzipcode.adapter.CardClickListener;
import com.zenlalix.twzipcode.adapter.CardHolder;
import com.zenlalix.twzipcode.event.LoveEvent;
import com.zenlalix.twzipcode.greendao.LOVEBean;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LovesFragment extends BaseDbFragment {

  RecyclerView recyclerView;
  AppCompatTextView emptyText;
  CardAdapter adapter;
  /**
   * Raw list that the adapter also displays, so items are cast to LOVEBean when read.
   */
  List loves;

  /**
   * Delivered only after initViews has registered the fragment; it appends to the end of the list
   * without writing to the database.
   */
  @Subscribe
  public void onEvent(LoveEvent event) {
    addLove(event.getBean());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initViews so EventBus stops holding and calling this
    // fragment after it is destroyed.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Uses recyclerView and emptyText, so both must be assigned before this runs.
   */
  public void initViews() {
    EventBus.getDefault().register(this);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(getContext());
    llm.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(llm);
    loadLoves();
  }

  @UiThread
  public void addLove(final LOVEBean bean) {
    loves.add(bean);
    // The new item is last, so its position is size - 1: with 3 cards the new one becomes the
    // fourth and is notified at 3.
    adapter.notifyItemInserted(loves.size() - 1);
    // Blank while any card remains, otherwise the msg_001 text.
    emptyText.setText(loves.size() > 0 ? "" : getString(R.string.msg_001));
  }

  @UiThread
  public void loadLoves() {
    // The adapter shows this same list, so later edits change it in place and notify the adapter
    // with matching positions.
    // greenDAO hands back an immutable list when there are no rows, so the beans are copied.
    loves = new ArrayList<>(getLoveBeanDao().loadAll());
    adapter = new CardAdapter(loves);
    recyclerView.setAdapter(adapter);
    adapter.setClickListener(new CardClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        final LOVEBean bean = (LOVEBean) loves.get(position);
        final PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case R.id.share_eng:
                share(bean.getEng());
                break;
              case R.id.share_cht:
                share(bean.getCht());
                break;
              case R.id.copy_eng:
                copyToClipboard(bean.getEng());
                break;
              case R.id.copy_cht:
                copyToClipboard(bean.getCht());
                break;
              case R.id.del:
                // Keeps the removed index so undo puts the bean back where it was: deleting the
                // card at 2 of 5 restores it at 2.
                final int i = position;
                loves.remove(i);
                adapter.notifyItemRemoved(i);
                String snackTxt = getString(R.string.snack_003);
                // The row is deleted right away, not when the snackbar closes; undo inserts the
                // bean again.
                getLoveBeanDao().delete(bean);
                Snackbar.make(view, snackTxt, Snackbar.LENGTH_LONG).setAction(getString(R.string.snack_004),
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        loves.add(i, bean);
                        adapter.notifyItemInserted(i);
                        getLoveBeanDao().insert(bean);
                        emptyText.setText(loves.size() > 0 ? "" : getString(R.string.msg_001));

                      }
                    }
                ).show();
                emptyText.setText(loves.size() > 0 ? "" : getString(R.string.msg_001));
                break;
            }
            // Returns true for every item, so the click counts as handled even for ids the switch
            // does not match.
            return true;
          }
        });
        popupMenu.show();
      }
    });

    // Passes 0 drag directions and LEFT as the swipe direction to LoveSwipeCallback, with the
    // fragment as owner.
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new LoveSwipeCallback(this, 0, ItemTouchHelper.LEFT) {

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reordering is never accepted.
        return false;
      }

      @Override
      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets only the moved itemLayout, then clears the background colour and hides both icons
        // so a reused holder shows no swipe leftovers.
        getDefaultUIUtil().clearView(((CardHolder) viewHolder).itemLayout);
        ((CardHolder) viewHolder).backgroundView.setBackgroundColor(Color.TRANSPARENT);
        ((CardHolder) viewHolder).scheduleIcon.setVisibility(View.GONE);
        ((CardHolder) viewHolder).doneIcon.setVisibility(View.GONE);
      }

      @Override
      public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the selection ends, so the call is skipped then.
        if (viewHolder != null) {
          getDefaultUIUtil().onSelected(((CardHolder) viewHolder).itemLayout);
        }
      }

      @Override
      public void onChildDraw(Canvas c,
                              RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder,
                              float dX, float dY,
                              int actionState, boolean isCurrentlyActive) {

        // Moves only itemLayout by dX, leaving backgroundView in place so its colour and icon show
        // through the gap. With dX of 0 neither branch runs and the last colour stays.
        getDefaultUIUtil().onDraw(c, recyclerView,
            ((CardHolder) viewHolder).itemLayout, dX, dY, actionState, isCurrentlyActive);

        if (dX > 0) {
          // Going right
          ((CardHolder) viewHolder).backgroundView.setBackgroundResource(R.color.colorAccent);
          ((CardHolder) viewHolder).doneIcon.setVisibility(View.VISIBLE);
          ((CardHolder) viewHolder).scheduleIcon.setVisibility(View.GONE);
        }
        if (dX < 0) {
          // Going left
          ((CardHolder) viewHolder).backgroundView.setBackgroundResource(R.color.colorPrimaryDark);
          ((CardHolder) viewHolder).scheduleIcon.setVisibility(View.VISIBLE);
          ((CardHolder) viewHolder).doneIcon.setVisibility(View.GONE);
        }
      }

      @Override
      public void onChildDrawOver(Canvas c,
                                  RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Matches onChildDraw by drawing the overlay for itemLayout alone.
        getDefaultUIUtil().onDrawOver(c, recyclerView, ((CardHolder) viewHolder).itemLayout, dX, dY,
            actionState, isCurrentlyActive);
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before the list changes, so the bean and the removal use the same
        // index.
        int pos = viewHolder.getAdapterPosition();
        LOVEBean bean = (LOVEBean) loves.get(pos);

        loves.remove(pos);
        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());

        // A right swipe only hides the item; any other direction deletes it from the database
        String snackTxt = "delay";
        if (direction != ItemTouchHelper.RIGHT) {
          snackTxt = getString(R.string.snack_003);
          getLoveBeanDao().delete(bean);
        }

        // Undo is built from the callback instance, the removed position and the bean.
        Snackbar.make(viewHolder.itemView, snackTxt, Snackbar.LENGTH_LONG).setAction(getString(R.string.snack_004), new InsertClickListener(this, pos, bean)).show();
        emptyText.setText(loves.size() > 0 ? "" : getString(R.string.msg_001));
        Logger.d("notes2:" + loves.size() + " pos:" + pos);
      }

    });
    itemTouchHelper.attachToRecyclerView(recyclerView);
    // Sets the empty-state text for the first load, before any event or edit.
    emptyText.setText(loves.size() > 0 ? "" : getString(R.string.msg_001));
  }

  /**
   * Sends s as plain text through a chooser titled with action_share.
   */
  private void share(String s) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, s);
    startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));

  }

  /**
   * Replaces the current system clip with s as plain text under a null label.
   */
  final void copyToClipboard(String s) {
    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText(null, s);
    clipboard.setPrimaryClip(clip);
  }

}
