/*
 * Pager adapter that serves ready-made fragments and their titles from two parallel sources, both
 * indexed by page position.
 */
package com.zenlalix.twzipcode.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter
{

    private String[] titles;
    private List fragments;

    public SectionsPagerAdapter(FragmentManager fm, String[] titles, List fragments)
    {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Returns the same instance each time; FragmentPagerAdapter asks for it only when it has
        // no fragment stored for that position.
        return (Fragment)fragments.get(position);
    }

    @Override
    public int getCount()
    {
        // The page count comes from the fragment list, so titles must be at least as long.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }
}
