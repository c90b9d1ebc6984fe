/*
 * Posted by TransEngFragment.loadZipCodes so the superclass zip code lookup for the carried city,
 * township and original runs on the main thread, in post order with the other loaders.
 */
package com.zenlalix.twzipcode.lookup;

class PostThreeStringRunnable implements Runnable {
    final TransEngFragment fragment;
    final String city;
    final String township;
    final String original;
    PostThreeStringRunnable(TransEngFragment fragment, String city, String township, String original) {
        this.fragment=fragment;
        this.city=city;
        this.township=township;
        this.original=original;
    }
    @Override
    public void run() {
        TransEngFragment.callSuperLoadZipCodes(this.fragment, this.city, this.township, this.original);
    }
}
