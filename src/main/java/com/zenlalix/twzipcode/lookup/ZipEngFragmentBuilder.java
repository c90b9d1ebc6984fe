package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builder that creates a ZipEngLookupFragment, gives it the builder's collected arguments and
 * returns it typed as ZipLookupFragment.
 */
public class ZipEngFragmentBuilder extends FragmentBuilder {
    public ZipLookupFragment build() {
        ZipEngLookupFragment fragment = new ZipEngLookupFragment();
        fragment.setArguments(this.args);
        return fragment;
    }
}
