/*
 * Editor-action listener for the dialog's description field that never consumes the action, so the
 * field's default IME handling still runs.
 */
package com.zenlalix.twzipcode.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class DialogEditorListener implements TextView.OnEditorActionListener {
    final LoveDialog dialog;

    DialogEditorListener(LoveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }
}
