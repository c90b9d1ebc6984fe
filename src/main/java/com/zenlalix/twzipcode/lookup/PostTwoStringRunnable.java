/*
 * Posted by TransEngFragment.loadOriginals; runs the superclass loading of originals for the
 * carried city and township on the main thread.
 */
package com.zenlalix.twzipcode.lookup;

class PostTwoStringRunnable implements Runnable {
    final TransEngFragment fragment;
    final String city;
    final String township;
    PostTwoStringRunnable(TransEngFragment fragment, String city, String township) {
        this.fragment=fragment;
        this.city=city;
        this.township=township;
    }
    @Override
    public void run() {
        TransEngFragment.callSuperLoadOriginals(this.fragment, this.city, this.township);
    }
}
