/*
 * Builder that creates a TransEngFragment, gives it the builder's collected arguments and returns
 * it typed as ZipSearchFragment.
 */
package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.builder.FragmentBuilder;

public class TransEngFragmentBuilder extends FragmentBuilder {
    public ZipSearchFragment build() {
        TransEngFragment fragment = new TransEngFragment();
        fragment.setArguments(this.args);
        return fragment;
    }
}
