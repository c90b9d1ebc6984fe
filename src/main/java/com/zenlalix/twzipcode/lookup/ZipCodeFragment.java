/*
 * Binds views and threads for ZipCityFragment. onCreate registers the fragment with its own
 * OnViewChangedNotifier, and onViewCreated fires it, so onViewChanged binds recyclerView and
 * citySpinner before initRecyclerView runs. loadTownships and loadCities post the inherited work
 * to the main looper, while loadZipData runs the inherited load on BackgroundExecutor through
 * LoadTask and superLoadZipData. findViewById works only while rootView is set, between
 * onCreateView and onDestroyView.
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

public final class ZipCodeFragment extends ZipCityFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private Handler handler = new Handler(Looper.getMainLooper());

  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier while registering so the listener goes to viewHelper, then
    // restores the previous one so any outer notifier keeps working.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier
        .replaceNotifier(viewHelper);
    registerInstance(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public View findViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view, so lookups return null.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating fragment_3view when the superclass supplies no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_3view, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Cleared before super so lookups during teardown return null rather than views being
    // destroyed.
    rootView = null;
    super.onDestroyView();
  }

  private void registerInstance(final Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_view));
    citySpinner = ((AppCompatSpinner) hasViews
        .findViewById(R.id.spinnerCity));
    initRecyclerView();
  }

  @Override
  public void loadTownships(final String city) {
    // Posting defers the load to a later main-loop turn even when called on the main thread.
    handler.post(new Runnable() {
      @Override
      public void run() {
        ZipCodeFragment.super.loadTownships(city);
      }
    });
  }

  @Override
  public void loadCities() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        ZipCodeFragment.super.loadCities();
      }
    });
  }

  @Override
  public void loadZipData() {
    // The task has an empty id and serial and no delay.
    BackgroundExecutor.execute(new LoadTask(this, "", 0, ""));
  }

  // Runs the inherited implementation; called from the background task.
  void superLoadZipData() {
    super.loadZipData();
  }
}
