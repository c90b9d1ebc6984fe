package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds the ZipListFragment subclass with the builder's arguments and returns it as a
 * LovesFragment.
 */
public class ZipListFragmentFactory extends FragmentBuilder<ZipListFragmentFactory, LovesFragment> {
    public LovesFragment build() {
        ZipListFragment fragment_ = new ZipListFragment();
        fragment_.setArguments(args);
        return fragment_;
    }
}
