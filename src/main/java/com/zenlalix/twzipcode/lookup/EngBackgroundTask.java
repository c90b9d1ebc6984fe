/*
 * Background executor task that runs ZipLookupFragment.loadZipData for a ZipEngLookupFragment off
 * the main thread; the city query it leads to is posted back to the main thread by the fragment's
 * loadCities override.
 */
package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.BackgroundExecutor;

class EngBackgroundTask extends BackgroundExecutor.Task {
    final ZipEngLookupFragment fragment;

    EngBackgroundTask(ZipEngLookupFragment fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment=fragment;
    }
    @Override
    public void execute() {
        try {
            ZipEngLookupFragment.callSuperLoadZipData(this.fragment);
        } catch (Throwable e) {
            // Failures go to the default uncaught handler of the worker thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
        }
    }
}
