/*
 * Builds a ZipCodeFragment carrying the builder's collected arguments and returns it typed as
 * ZipCityFragment.
 */
package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.builder.FragmentBuilder;

public class ZipCodeFragmentBuilder extends FragmentBuilder {

  public ZipCityFragment build() {
    ZipCodeFragment fragment = new ZipCodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

}
