/*
 * Starts the app under Robolectric and checks what the first screen shows, then works the database
 * helper directly. Each test uses the "zipdb" name so it opens the same file that the activity
 * reads. The last test feeds the helper a cut-off archive through a wrapped context, then shows
 * that a plain helper afterwards still gets the full data.
 */
package com.zenlalix.twzipcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.zenlalix.twzipcode.db.DatabaseHelper;
import com.zenlalix.twzipcode.greendao.DaoMaster;
import com.zenlalix.twzipcode.greendao.LOVEBean;
import com.zenlalix.twzipcode.lookup.ZipCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainScreenOpens() {
        MainActivity_ activity = Screen.start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        // Arrays.asList equality checks the order of the tabs as well as their titles.
        assertEquals(Arrays.asList("郵遞區號", "地址查詢", "英文地址", "我的收藏"), Arrays.asList(titles));
        ZipCodeFragment zipCodes = Screen.fragment(activity, ZipCodeFragment.class);
        AdapterView<?> cities = Screen.view(zipCodes, R.id.spinnerCity);
        // Screen.items reads each entry through the adapter's own getView, so these are the texts
        // a user sees in the city spinner.
        assertEquals(Arrays.asList("臺北市", "新北市", "臺中市"), Screen.items(cities));
        // Screen.rows lays the list out 20000 pixels tall first, so every row the adapter binds is
        // a child and is counted here.
        assertEquals(2, Screen.rows((RecyclerView) Screen.view(zipCodes, R.id.recycler_view)).size());
    }

    /** The first helper copies the shipped database; a later one keeps the file and what was saved in it. */
    @Test
    public void databaseIsCopiedOnceAndKept() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper first = new DatabaseHelper(context, "zipdb", null);
        // 28 and 13 are the row counts of the two tables in the shipped database, and later tests
        // compare against them.
        assertEquals(28, count(first.getReadableDatabase(), "ZIPBEAN"));
        assertEquals(13, count(first.getReadableDatabase(), "RDBEAN"));
        LOVEBean bean = new LOVEBean();
        bean.setDescribe("家");
        new DaoMaster(first.getWritableDatabase()).newSession().getLOVEBeanDao().insert(bean);
        // Closing lets the second helper open the file anew, so its reads show what is on disk.
        first.close();

        DatabaseHelper later = new DatabaseHelper(context, "zipdb", null);
        // The row inserted through the first helper is still here, which shows the later helper
        // did not copy the shipped database over it.
        List<LOVEBean> saved = new DaoMaster(later.getReadableDatabase()).newSession().getLOVEBeanDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("家", saved.get(0).getDescribe());
        assertEquals(28, count(later.getReadableDatabase(), "ZIPBEAN"));
    }

    /** A broken archive fails the first start and leaves no file behind, so the next start copies again. */
    @Test
    public void aBrokenArchiveFailsAndTheNextStartCopiesAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InputStream archive = context.getResources().openRawResource(R.raw.zipdb);
        // readFully throws EOFException if the archive is shorter than 600 bytes, so the test
        // needs the real resource to be at least that long.
        final byte[] head = new byte[600];
        new DataInputStream(archive).readFully(head);
        archive.close();
        // Any resources lookup through this context gets a Resources object that shares the real
        // assets and configuration but answers every openRawResource id with a new stream over the
        // same 600 bytes.
        Context broken = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                Resources real = super.getResources();
                return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream(head);
                    }
                };
            }
        };
        // The helper's constructor must throw an Error, not an exception, and its message must
        // match exactly.
        Error error = assertThrows(Error.class, () -> new DatabaseHelper(broken, "zipdb", null));
        assertEquals("Unable to create database", error.getMessage());
        DatabaseHelper next = new DatabaseHelper(context, "zipdb", null);
        // A full row count proves the failed start left nothing that stops a fresh copy.
        assertEquals(28, count(next.getReadableDatabase(), "ZIPBEAN"));
        next.close();
    }

    private static long count(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }
}
