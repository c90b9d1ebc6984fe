/*
 * Carries a city name to the main thread so ZipEngLookupFragment can run the base township query
 * and spinner setup for it.
 */
package com.zenlalix.twzipcode.lookup;

class EngStringRunnable implements Runnable {
    final ZipEngLookupFragment fragment;
    final String city;

    EngStringRunnable(ZipEngLookupFragment fragment, String city) {
        this.fragment=fragment;
        this.city=city;
    }
    @Override
    public void run() {
        ZipEngLookupFragment.callSuperLoadTownships(this.fragment, this.city);
    }
}
