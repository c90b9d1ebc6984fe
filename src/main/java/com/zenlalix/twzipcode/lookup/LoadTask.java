/*
 * Runs the fragment's superLoadZipData, which calls the inherited zip-data load, as an
 * AndroidAnnotations background task. Any throwable is handed to the default uncaught-exception
 * handler rather than escaping execute.
 */
package com.zenlalix.twzipcode.lookup;

import org.androidannotations.api.BackgroundExecutor;

class LoadTask extends BackgroundExecutor.Task {

  final ZipCodeFragment owner;

  LoadTask(ZipCodeFragment owner, String id, int delay, String serial) {
    super(id, delay, serial);
    this.owner = owner;
  }

  @Override
  public void execute() {
    try {
      owner.superLoadZipData();
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }

}
