/*
 * Builder that creates a ZipListFragment carrying the builder's collected arguments and returns it
 * as a LovesFragment.
 */
package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.builder.FragmentBuilder;

public class ZipListFragmentFactory extends FragmentBuilder<ZipListFragmentFactory, LovesFragment> {
    public LovesFragment build() {
        ZipListFragment fragment = new ZipListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
