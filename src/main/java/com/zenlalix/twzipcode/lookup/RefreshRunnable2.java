/*
 * Posted by TransEngFragment.loadCities to run the superclass city loading on the main thread.
 */
package com.zenlalix.twzipcode.lookup;

class RefreshRunnable2 implements Runnable {
    final TransEngFragment fragment;
    RefreshRunnable2(TransEngFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void run() {
        TransEngFragment.callSuperLoadCities(this.fragment);
    }
}
