package com.zenlalix.twzipcode;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.lookup.ZipCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under its host: starts MainActivity_ as the launcher intent does and prints what
 * the main screen shows. Not named like a test, so `mvn test` leaves it out; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLauncher {
    @Test
    public void start() {
        MainActivity_ activity = Screen.start();
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        ZipCodeFragment zipCodes = Screen.fragment(activity, ZipCodeFragment.class);
        System.out.println("Cities: " + Screen.items((AdapterView<?>) Screen.view(zipCodes, R.id.spinnerCity)));
        for (String row : Screen.rows((RecyclerView) Screen.view(zipCodes, R.id.recycler_view))) {
            System.out.println("  " + row);
        }
    }
}
