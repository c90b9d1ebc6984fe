package com.zenlalix.twzipcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Jobs 12 and 13: the drawer's items and the back key. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity_ activity;

    private DrawerLayout drawer() {
        return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    /** Waits for the drawer to settle; the host draws no frames, so the test runs the drawer's scroll steps. */
    private void awaitDrawer(boolean open) {
        Screen.await(() -> {
            drawer().computeScroll();
            return drawer().isDrawerOpen(GravityCompat.START) == open;
        });
    }

    /** Opens the drawer, taps the item and returns what it started; the drawer must close again. */
    private Intent tap(int item) {
        drawer().openDrawer(GravityCompat.START);
        awaitDrawer(true);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        awaitDrawer(false);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsShareSendFeedbackRateAndClose() {
        activity = Screen.start();
        Intent chooser = tap(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.msg_003) + "com.zenlalix.twzipcode", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.msg_002), share.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent mail = tap(R.id.nav_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("[郵遞區號查詢]回饋", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent rate = tap(R.id.nav_score);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.zenlalix.twzipcode", rate.getDataString());
    }

    /** Where nothing handles market: links, rating opens the store's web page. */
    @Test
    public void rateFallsBackToTheWebStorePage() {
        activity = Screen.start();
        String page = "http://play.google.com/store/apps/details?id=com.zenlalix.twzipcode";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent rate = tap(R.id.nav_score);
        assertEquals(page, rate.getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksThenExits() {
        activity = Screen.start();
        drawer().openDrawer(GravityCompat.START);
        awaitDrawer(true);
        activity.onBackPressed();
        awaitDrawer(false);
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertExits();
    }

    /** A press more than two seconds after the last one asks again; the app reads the wall clock. */
    @Test
    public void aLatePressCountsAsAFirstPress() throws InterruptedException {
        activity = Screen.start();
        activity.onBackPressed();
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertExits();
    }

    /**
     * System.exit would end the test JVM, so a security manager turns the exit into an exception
     * for the length of one press; the press must finish the activity and ask for exit code 0.
     */
    private void assertExits() {
        final int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.onBackPressed();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
    }
}
