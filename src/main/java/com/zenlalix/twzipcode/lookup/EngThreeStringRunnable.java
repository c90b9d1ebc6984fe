/*
 * Carries the city, township and original given to ZipEngLookupFragment.loadAddresses and runs the
 * base address query on the main thread, where it replaces the recycler view's adapter; the values
 * are LIKE patterns.
 */
package com.zenlalix.twzipcode.lookup;

class EngThreeStringRunnable implements Runnable {
    final ZipEngLookupFragment fragment;
    final String city;
    final String township;
    final String original;

    EngThreeStringRunnable(ZipEngLookupFragment fragment, String city, String township, String original) {
        this.fragment=fragment;
        this.city=city;
        this.township=township;
        this.original=original;
    }
    @Override
    public void run() {
        ZipEngLookupFragment.callSuperLoadAddresses(this.fragment,this.city,this.township,this.original);
    }
}
