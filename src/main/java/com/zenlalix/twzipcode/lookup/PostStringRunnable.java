/*
 * Main-thread runnable posted by TransEngFragment.loadTownships; it runs the superclass township
 * loading for the carried city name.
 */
package com.zenlalix.twzipcode.lookup;

class PostStringRunnable implements Runnable {
    final TransEngFragment fragment;
    final String city;
    PostStringRunnable(TransEngFragment fragment, String city) {
        this.fragment=fragment;
        this.city=city;
    }
    @Override
    public void run() {
        TransEngFragment.callSuperLoadTownships(this.fragment, this.city);
    }
}
