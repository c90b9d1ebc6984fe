/*
 * Posted to the main thread by ZipEngLookupFragment.loadCities to run the base city query and
 * spinner setup there.
 */
package com.zenlalix.twzipcode.lookup;

class EngRefreshRunnable implements Runnable {
    final ZipEngLookupFragment fragment;

    EngRefreshRunnable(ZipEngLookupFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void run() {
        ZipEngLookupFragment.callSuperLoadCities(this.fragment);
    }
}
