/*
 * Background executor task that runs TransEngFragment's superclass initData off the main thread,
 * on behalf of TransEngFragment.initData.
 */
package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.BackgroundExecutor;

class BackgroundTask extends BackgroundExecutor.Task {
    final TransEngFragment fragment;
    BackgroundTask(TransEngFragment fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment=fragment;
    }
    @Override
    public void execute() {
        try {
            TransEngFragment.callSuperInitData(this.fragment);
        } catch (Throwable e) {
            // Hands any failure to the default uncaught handler of the worker thread, so it is
            // reported the way an uncaught exception on that thread would be.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
