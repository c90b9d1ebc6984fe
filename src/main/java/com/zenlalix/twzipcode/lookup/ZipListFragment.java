/*
 * Concrete LovesFragment wired with AndroidAnnotations view injection. onCreate registers this
 * fragment on its own OnViewChangedNotifier while the base onCreate runs, then restores the
 * previous notifier. onViewCreated fires that notifier, and onViewChanged looks up the recycler
 * view and empty-text view before calling initViews. addLove and loadLoves post the base work to
 * the main looper, so callers on any thread reach the views on the UI thread.
 */
package com.zenlalix.twzipcode.lookup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.LOVEBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZipListFragment extends LovesFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerListener attach to this fragment's notifier; restoring the
        // previous one afterwards keeps other fragments' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so view lookups only succeed while
     * the view exists.
     */
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_view when the base class supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_view, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root releases the old hierarchy and makes findViewById return null until
        // the view is recreated.
        rootView = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both base-class fields are filled before initViews is called; the casts fail if these
        // ids hold other view types.
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_view));
        emptyText = ((AppCompatTextView) hasViews.findViewById(R.id.txtMsg));

        initViews();
    }

    /**
     * Created with the fragment and bound to the main looper whatever thread builds it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void addLove(final LOVEBean bean) {
        // Posting runs the base call on a later main-loop turn even when already on the UI thread,
        // after the current callback returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZipListFragment.super.addLove(bean);
            }
        });
    }

    @Override
    public void loadLoves() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZipListFragment.super.loadLoves();
            }
        });
    }
}
