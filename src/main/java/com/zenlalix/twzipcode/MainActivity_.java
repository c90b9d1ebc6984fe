/*
 * Subclass that fills MainActivity's view fields once the layout exists, then starts its setup.
 * onCreate makes this instance's notifier current, registers itself with it, and restores the
 * previous notifier after super.onCreate. It then sets the layout. Each setContentView override
 * notifies, which calls onViewChanged to look up the views by id and run setupAll. On platform
 * versions below Eclair it also routes the back key to onBackPressed.
 */
package com.zenlalix.twzipcode;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {
   /**
    * Holds the listener registered during onCreate and is notified on every content change.
    */
   private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Makes helper the target of registration only while injectDependencies runs; the previous
      // notifier is restored afterward.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
      this.injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // The layout is set after super.onCreate, so the views exist when the notification fires,
      // and setupAll runs inside this call.
      this.setContentView(R.layout.activity_main);
   }

   private void injectDependencies(Bundle icicle) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   // HasViews asks for a plain View lookup; the activity's own is generic since SDK 26.
   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // Notifies only after super has inflated the content, so the lookups in onViewChanged find
      // the views.
      this.helper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.helper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.helper.notifyViewChanged(this);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Below SDK 5 (Eclair) the back key is routed to onBackPressed here. A repeat count of 0
      // limits this to the first press, not auto-repeats.
      if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
         switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               if (event.getRepeatCount() == 0) {
                  this.onBackPressed();
               }
            default:
         }
      }

      // The key is still passed on to the superclass after the back handling above.
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // Each lookup is cast to the type the layout declares, and setupAll needs all six views
      // present.
      this.navigationView = (NavigationView)hasViews.findViewById(R.id.nav_view);
      this.tabLayout = (TabLayout)hasViews.findViewById(R.id.tablayout);
      this.mainLayout = (LinearLayout)hasViews.findViewById(R.id.mainlayout);
      this.viewPager = (ViewPager)hasViews.findViewById(R.id.container);
      this.toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
      this.drawerLayout = (DrawerLayout)hasViews.findViewById(R.id.drawer_layout);
      // This runs on every content change, so a second setContentView call would build the
      // fragments and add the ad again.
      this.setupAll();
   }
}
