package com.zenlalix.twzipcode;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.lookup.ZipCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainScreenOpens() {
        MainActivity_ activity = Screen.start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        assertEquals(Arrays.asList("郵遞區號", "地址查詢", "英文地址", "我的收藏"), Arrays.asList(titles));
        ZipCodeFragment zipCodes = Screen.fragment(activity, ZipCodeFragment.class);
        AdapterView<?> cities = Screen.view(zipCodes, R.id.spinnerCity);
        assertEquals(Arrays.asList("臺北市", "新北市", "臺中市"), Screen.items(cities));
        System.out.println(Screen.rows((RecyclerView) Screen.view(zipCodes, R.id.recycler_view)));
    }
}
