/*
 * Subclass of ZipSearchFragment that binds the translation layout's widgets and moves its loader
 * methods onto the proper threads. onCreate registers it with its own view-change notifier,
 * onCreateView keeps the root view, and onViewCreated fires onViewChanged, which finds each widget
 * under that root, wires the translate button and calls initViews. Each overridden loader for
 * cities, townships, originals and zip codes posts a runnable to a main-looper handler; the
 * runnable calls a static callSuper method, which reaches a private helper that invokes the
 * superclass version. initData instead runs the superclass initData on the background executor.
 */
package com.zenlalix.twzipcode.lookup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenlalix.twzipcode.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransEngFragment extends ZipSearchFragment implements HasViews, OnViewChangedListener {
    /**
     * Root view from onCreateView; it is null before that runs and after onDestroyView, and
     * findViewById returns null while it is.
     */
    private View contentView;
    /**
     * Notifier owned by this fragment; onViewCreated uses it to call onViewChanged on the
     * listeners registered during init.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so each posted loader runs on the UI thread, in posting order,
     * whichever thread called the loader.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points that let the posted tasks run the superclass implementations
    static void callSuperLoadCities(TransEngFragment fragment) {
        fragment.superLoadCities();
    }

    static void callSuperLoadTownships(TransEngFragment fragment, String city) {
        fragment.superLoadTownships(city);
    }

    static void callSuperLoadOriginals(TransEngFragment fragment, String city, String township) {
        fragment.superLoadOriginals(city, township);
    }

    static void callSuperLoadZipCodes(TransEngFragment fragment, String city, String township, String original) {
        fragment.superLoadZipCodes(city, township, original);
    }

    static void callSuperInitData(TransEngFragment fragment) {
        fragment.superInitData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Makes this fragment's notifier the current one while init registers, so the registration
        // lands on it; the previous notifier is restored once the superclass onCreate returns.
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
        // A view from the superclass takes precedence; only if it returns null is the translation
        // layout inflated, not attached to the container.
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_transengview, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down, so later lookups return null instead of views
        // from the destroyed hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after the superclass call, when contentView is already set, so onViewChanged can
        // find the widgets under it.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each target is an inherited field; a missing id leaves that field null.
        fab = (FloatingActionButton) hasViews.findViewById(R.id.fab);
        numberEdit = (AppCompatEditText) hasViews.findViewById(R.id.editNo);
        roomEdit = (AppCompatEditText) hasViews.findViewById(R.id.editRm);
        floorEdit = (AppCompatEditText) hasViews.findViewById(R.id.editF);
        rootLayout = (RelativeLayout) hasViews.findViewById(R.id.relative_layout);
        floorSuffixEdit = (AppCompatEditText) hasViews.findViewById(R.id.editFT);
        numberSuffixEdit = (AppCompatEditText) hasViews.findViewById(R.id.editNoT);
        townshipSpinner = (AppCompatSpinner) hasViews.findViewById(R.id.spinnerTownship);
        alleyEdit = (AppCompatEditText) hasViews.findViewById(R.id.editAly);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view);
        addressView = (AppCompatTextView) hasViews.findViewById(R.id.txtTrans);
        citySpinner = (AppCompatSpinner) hasViews.findViewById(R.id.spinnerCity);
        laneEdit = (AppCompatEditText) hasViews.findViewById(R.id.editLn);
        originalSpinner = (AppCompatSpinner) hasViews.findViewById(R.id.spinnerOriginal);
        View view = hasViews.findViewById(R.id.btnTrans);
        // The translate button is optional: without it no click listener is installed.
        if (view != null) {
            view.setOnClickListener(new ButtonClickListener(this));
        }
        // Runs only after every field above has been assigned.
        initViews();
    }

    @Override
    public void loadTownships(String city) {
        // Nothing is loaded here; the runnable runs the superclass version later on the main
        // thread.
        handler.post(new PostStringRunnable(this, city));
    }

    @Override
    public void loadCities() {
        handler.post(new RefreshRunnable2(this));
    }

    @Override
    public void loadZipCodes(String city, String township, String original) {
        handler.post(new PostThreeStringRunnable(this, city, township, original));
    }

    @Override
    public void loadOriginals(String city, String township) {
        handler.post(new PostTwoStringRunnable(this, city, township));
    }

    @Override
    public void initData() {
        // Runs the superclass initData on the background executor with zero delay; failures reach
        // the handler in BackgroundTask.
        BackgroundExecutor.execute(new BackgroundTask(this, "", 0, ""));
    }

    /**
     * These helpers exist because only code inside this class can call super; the static callSuper
     * methods expose them to the runnables in this package.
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

    private void superLoadZipCodes(String city, String township, String original) {
        super.loadZipCodes(city, township, original);
    }

    private void superInitData() {
        super.initData();
    }
}
