/*
 * Posted by ZipEngLookupFragment.loadOriginals; runs the base query that fills the original
 * spinner for the carried city and township pair on the main thread.
 */
package com.zenlalix.twzipcode.lookup;

class EngTwoStringRunnable implements Runnable {
    final ZipEngLookupFragment fragment;
    final String city;
    final String township;

    EngTwoStringRunnable(ZipEngLookupFragment fragment, String city, String township) {
        this.fragment=fragment;
        this.city=city;
        this.township=township;
    }
    @Override
    public void run() {
        ZipEngLookupFragment.callSuperLoadOriginals(this.fragment, this.city, this.township);
    }
}
