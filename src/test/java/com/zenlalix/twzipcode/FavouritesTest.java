/*
 * Drives the favourites tab through the UI and checks it against the database. Each test seeds
 * LOVEBEAN rows with the app's own DAO and starts the app again so the tab loads them. It then
 * uses the card menu, a left swipe or the snackbar's undo. After each step it compares the
 * describes shown on the cards with those still saved, and checks the tab's empty message against
 * the card count.
 */
package com.zenlalix.twzipcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlalix.twzipcode.db.DatabaseHelper;
import com.zenlalix.twzipcode.greendao.DaoMaster;
import com.zenlalix.twzipcode.greendao.LOVEBean;
import com.zenlalix.twzipcode.greendao.LOVEBeanDao;
import com.zenlalix.twzipcode.lookup.ZipListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 9 to 11: the favourites tab, a card's menu, delete and undo. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private MainActivity_ activity;
    private ZipListFragment tab;

    /** Saves the cards through the app's DAO, then starts the app again and opens the favourites tab. */
    private void restartWith(String... describes) {
        // The first start only supplies a Context for opening the app's zipdb database, so the
        // rows go in before the activity the test uses exists.
        LOVEBeanDao dao = new DaoMaster(new DatabaseHelper(Screen.start(), "zipdb", null).getWritableDatabase())
                .newSession().getLOVEBeanDao();
        for (String describe : describes) {
            LOVEBean bean = new LOVEBean();
            bean.setDescribe(describe);
            // Each card gets derived texts, so 家 saves 家路1號 and No.1, 家 Rd.; the assertions below
            // expect exactly these.
            bean.setCht(describe + "路1號");
            bean.setEng("No.1, " + describe + " Rd.");
            dao.insert(bean);
        }
        // A second start lets the tab read the rows just inserted; page 3 is the favourites page.
        activity = Screen.start();
        tab = Screen.fragment(activity, ZipListFragment.class);
        Screen.page(activity, 3);
    }

    private RecyclerView cards() {
        return Screen.view(tab, R.id.recycler_view);
    }

    private List<String> describes() {
        List<String> shown = new ArrayList<>();
        for (String row : Screen.rows(cards())) {
            // A row's first part, before ' | ', is the describe, so a row starting 公司 | 公司路1號
            // gives 公司.
            shown.add(row.split(" \\| ")[0]);
        }
        return shown;
    }

    private List<String> saved() {
        List<String> describes = new ArrayList<>();
        for (LOVEBean bean : Screen.saved(activity)) {
            describes.add(bean.getDescribe());
        }
        return describes;
    }

    private String emptyMessage() {
        return ((TextView) Screen.view(tab, R.id.txtMsg)).getText().toString();
    }

    /** Taps the popup icon of a card, then the menu item with that title. */
    private void menu(int card, String title) throws Exception {
        // Its result is dropped; only the call's effect on the list is wanted before a child is
        // picked.
        Screen.rows(cards());
        cards().getChildAt(card).findViewById(R.id.iv_popup).performClick();
        Screen.settle();
        ListView list = Screen.popupList();
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each menu entry's view to match it by its text, then clicks it at that
            // position; a missing title fails the test.
            View item = list.getAdapter().getView(i, null, list);
            if (Screen.texts(item).equals(title)) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                Screen.settle();
                return;
            }
        }
        throw new AssertionError(title + " not in the card's menu");
    }

    private void undo() {
        // The snackbar's action button, found by the design library's id, is the undo.
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        Screen.settle();
    }

    @Test
    public void favouritesShowTheSavedCardsOrTheEmptyMessage() {
        restartWith();
        assertEquals(activity.getString(R.string.msg_001), emptyMessage());
        assertEquals(0, cards().getChildCount());

        restartWith("家", "公司");
        assertEquals("", emptyMessage());
        assertEquals(2, cards().getChildCount());
        // Cards appear in the order they were saved.
        assertEquals(Arrays.asList("家 | 家路1號 | No.1, 家 Rd.", "公司 | 公司路1號 | No.1, 公司 Rd."), Screen.rows(cards()));
    }

    @Test
    public void cardMenuSharesAndCopiesEitherText() throws Exception {
        restartWith("家", "公司");
        // Each menu item acts on its own card's text: card 1 is 公司 and card 0 is 家, and share and
        // copy each pick the English or the Chinese field.
        menu(1, "分享英文地址");
        assertEquals("No.1, 公司 Rd.", shared());
        menu(0, "分享中文地址");
        assertEquals("家路1號", shared());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        menu(0, "複製英文地址");
        assertEquals("No.1, 家 Rd.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menu(1, "複製中文地址");
        assertEquals("公司路1號", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private String shared() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void deleteRemovesTheCardAndUndoPutsItBack() throws Exception {
        restartWith("家", "公司", "學校");
        // Deleting the middle card checks that undo restores it between its neighbours, both in
        // the list and in the saved rows.
        menu(1, "刪除");
        assertEquals(Arrays.asList("家", "學校"), describes());
        assertEquals(Arrays.asList("家", "學校"), saved());
        assertEquals(activity.getString(R.string.snack_003), Screen.snackbar(activity));
        undo();
        assertEquals(Arrays.asList("家", "公司", "學校"), describes());
        assertEquals(Arrays.asList("家", "公司", "學校"), saved());
    }

    @Test
    public void swipeLeftRemovesTheCardAndUndoPutsItBack() {
        restartWith("家", "公司", "學校");
        // Swiping the first card checks the same restore at the start of the list.
        swipeLeft(0);
        assertEquals(Arrays.asList("公司", "學校"), describes());
        assertEquals(Arrays.asList("公司", "學校"), saved());
        assertEquals(activity.getString(R.string.snack_003), Screen.snackbar(activity));
        undo();
        assertEquals(Arrays.asList("家", "公司", "學校"), describes());
        assertEquals(Arrays.asList("家", "公司", "學校"), saved());
    }

    /** The empty message follows each change: the last card's delete shows it, the undo clears it. */
    @Test
    public void emptyMessageFollowsDeleteAndUndo() throws Exception {
        restartWith("家");
        menu(0, "刪除");
        assertEquals(activity.getString(R.string.msg_001), emptyMessage());
        assertEquals(Collections.emptyList(), saved());
        undo();
        assertEquals("", emptyMessage());
        swipeLeft(0);
        assertEquals(activity.getString(R.string.msg_001), emptyMessage());
        undo();
        assertEquals("", emptyMessage());
        assertEquals(Arrays.asList("家"), saved());
    }

    /** Drags a card to the left edge, as a finger does. */
    private void swipeLeft(int card) {
        RecyclerView cards = cards();
        // Measuring and laying out at the list's current size places the children, so the card's
        // top and height are known.
        cards.measure(View.MeasureSpec.makeMeasureSpec(cards.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cards.getHeight(), View.MeasureSpec.EXACTLY));
        cards.layout(cards.getLeft(), cards.getTop(), cards.getRight(), cards.getBottom());
        View child = cards.getChildAt(card);
        float y = child.getTop() + child.getHeight() / 2f;
        // The drag starts 10 pixels inside the right edge, halfway down the card, and ends at x =
        // 1.
        float x = cards.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        touch(cards, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            // Ten moves of one tenth of the distance each: with x = 470, step 1 goes to 423.1 and
            // step 10 reaches 1.
            touch(cards, down, MotionEvent.ACTION_MOVE, x - step * (x - 1) / 10, y);
        }
        touch(cards, down, MotionEvent.ACTION_UP, 1, y);
        Screen.settle();
        Screen.settle();
    }

    private static void touch(ViewGroup view, long down, int action, float x, float y) {
        // Every event carries the same down time, so the views see one gesture; each event is
        // recycled after dispatch and the UI settles after each.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        Screen.settle();
    }
}
