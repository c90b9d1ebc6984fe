/*
 * Subclass of ZipLookupFragment that binds the lookup layout's spinners and recycler view and
 * moves the loaders onto the proper threads. onCreate registers the fragment with its own
 * view-change notifier, onCreateView keeps the root view, and onViewCreated fires onViewChanged,
 * which assigns the four widgets and calls initRecyclerView. loadCities, loadTownships,
 * loadOriginals and loadAddresses each post a runnable to a main-looper handler, which runs the
 * base version through a static callSuper method and a private helper. loadZipData runs the base
 * version on the background executor, and its loadCities call comes back here to be posted.
 */
package com.zenlalix.twzipcode.lookup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlalix.twzipcode.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZipEngLookupFragment extends ZipLookupFragment implements HasViews, OnViewChangedListener {
    /**
     * Root view from onCreateView; null before it runs and after onDestroyView, and findViewById
     * returns null while it is.
     */
    private View contentView;
    /**
     * Notifier owned by this fragment; onViewCreated uses it to reach onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so posted loaders run on the UI thread in posting order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points that let the posted tasks run the superclass implementations
    static void callSuperLoadCities(ZipEngLookupFragment fragment) {
        fragment.superLoadCities();
    }

    static void callSuperLoadTownships(ZipEngLookupFragment fragment, String city) {
        fragment.superLoadTownships(city);
    }

    static void callSuperLoadOriginals(ZipEngLookupFragment fragment, String city, String township) {
        fragment.superLoadOriginals(city, township);
    }

    static void callSuperLoadAddresses(ZipEngLookupFragment fragment, String city, String township, String original) {
        fragment.superLoadAddresses(city, township, original);
    }

    static void callSuperLoadZipData(ZipEngLookupFragment fragment) {
        fragment.superLoadZipData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Makes this fragment's notifier current while init registers, then restores the previous
        // one after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Only if the superclass supplies no view is the lookup layout inflated, not attached to
        // the container.
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_32view, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down so later lookups return null.
        contentView = null;
        super.onDestroyView();
    }

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Called after the superclass so contentView is set when onViewChanged looks up the
        // widgets.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves that field null, which initRecyclerView and the loaders would then
        // use.
        originalSpinner = (AppCompatSpinner) hasViews.findViewById(R.id.spinnerOriginal);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view);
        townshipSpinner = (AppCompatSpinner) hasViews.findViewById(R.id.spinnerTownship);
        citySpinner = (AppCompatSpinner) hasViews.findViewById(R.id.spinnerCity);
        // Must come after all four assignments: it configures recyclerView and starts loading
        // cities into citySpinner.
        initRecyclerView();
    }

    @Override
    public void loadCities() {
        // Posting defers the base query, so callers on any thread, including the executor thread
        // in loadZipData, leave the view work to the main thread.
        handler.post(new EngRefreshRunnable(this));
    }

    @Override
    public void loadTownships(String city) {
        handler.post(new EngStringRunnable(this, city));
    }

    @Override
    public void loadAddresses(String city, String township, String original) {
        handler.post(new EngThreeStringRunnable(this, city, township, original));
    }

    @Override
    public void loadOriginals(String city, String township) {
        handler.post(new EngTwoStringRunnable(this, city, township));
    }

    @Override
    public void loadZipData() {
        // Trace: initRecyclerView calls this, the base loadZipData runs on a worker thread, its
        // loadCities call dispatches to the override above, and the city query and spinner setup
        // then run on the main thread.
        BackgroundExecutor.execute(new EngBackgroundTask(this, "", 0, ""));
    }

    /**
     * Only code in this class can call super, so these helpers back the static callSuper methods
     * used by the runnables.
     */
    private void superLoadCities() {
        super.loadCities();
    }

    private void superLoadTownships(String city) {
        super.loadTownships(city);
    }

    private void superLoadOriginals(String city, String township) {
        super.loadOriginals(city, township);
    }

    private void superLoadAddresses(String city, String township, String original) {
        super.loadAddresses(city, township, original);
    }

    private void superLoadZipData() {
        super.loadZipData();
    }
}
