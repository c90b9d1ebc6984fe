package com.zenlalix.twzipcode.lookup;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Swipe callback of a LovesFragment's card list; owner is the fragment whose list, adapter and
 * DAO an undo restores.
 */
abstract class LoveSwipeCallback extends ItemTouchHelper.SimpleCallback {
    final LovesFragment owner;

    LoveSwipeCallback(LovesFragment owner, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.owner = owner;
    }
}
