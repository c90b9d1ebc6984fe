package com.zenlalix.twzipcode;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlalix.twzipcode.db.DatabaseHelper;
import com.zenlalix.twzipcode.greendao.DaoMaster;
import com.zenlalix.twzipcode.greendao.LOVEBean;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helper: drives MainActivity_ as its host starts it and reads what the screen shows. */
public final class Screen {
    private Screen() {
    }

    /** Starts the launcher activity and waits until every tab has loaded from the database. */
    public static MainActivity_ start() {
        final MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                View view = fragment.getView();
                RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.recycler_view);
                AdapterView<?> city = view == null ? null : (AdapterView<?>) view.findViewById(R.id.spinnerCity);
                if (list == null || (city != null ? city.getAdapter() == null : list.getAdapter() == null)) {
                    return false;
                }
            }
            return activity.getSupportFragmentManager().getFragments().size() == 4;
        });
        return activity;
    }

    /** Runs the main looper, and lets the background loads finish, until the condition holds. */
    public static void await(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500 && !condition.call(); i++) {
                settleOnce();
            }
            settle();
            if (!condition.call()) {
                throw new AssertionError("the screen never reached the awaited state");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A few frames of the main looper, with time for the background thread. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            settleOnce();
        }
    }

    private static void settleOnce() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(MainActivity_ activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The texts that the spinner lists, as its adapter shows them. */
    public static List<String> items(AdapterView<?> spinner) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            texts.add(texts(spinner.getAdapter().getView(i, null, (ViewGroup) spinner)));
        }
        return texts;
    }

    /** Chooses the spinner's item that shows the text, as a user's tap does, and waits. */
    public static void choose(AdapterView<?> spinner, String text) {
        int position = items(spinner).indexOf(text);
        if (position < 0) {
            throw new AssertionError(text + " not in " + items(spinner));
        }
        spinner.setSelection(position);
        settle();
    }

    /** Each row the list shows, its texts joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The search view of the toolbar's menu, as the page now shown puts it there. */
    public static SearchView search(MainActivity_ activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.my_search).getActionView();
    }

    /** Shows a page as a tap on its tab does, and waits. */
    public static void page(MainActivity_ activity, int position) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position);
        settle();
    }

    /** The text of the Snackbar the activity shows now, or null. */
    public static String snackbar(MainActivity_ activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The saved addresses in the app's database. */
    public static List<LOVEBean> saved(MainActivity_ activity) {
        DatabaseHelper helper = new DatabaseHelper(activity, "zipdb", null);
        try {
            return new DaoMaster(helper.getReadableDatabase()).newSession().getLOVEBeanDao().loadAll();
        } finally {
            helper.close();
        }
    }

    /** The list of the popup menu shown last. */
    public static ListView popupList() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global);
        return find((View) roots.get(roots.size() - 1), ListView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    joined.append(joined.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return joined.toString();
    }
}
