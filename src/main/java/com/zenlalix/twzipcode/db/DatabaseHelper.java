/*
 * Opens the prebuilt zip-code SQLite database, copying it out of a zipped raw resource into the
 * app's databases directory on first use. The constructor works out the target directory and then
 * calls ensureDatabase. ensureDatabase checks for the file by opening it. If that open fails, the
 * base open helper creates an empty file and copyDatabase extracts the archive over it. Any
 * failure during this setup leaves the constructor as an Error. close shuts both the stored
 * connection and the helper's own.
 */
package com.zenlalix.twzipcode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.greendao.DaoMaster;
import com.zenlalix.twzipcode.util.URZipExtractor;

import java.io.File;
import java.io.IOException;

public class DatabaseHelper extends DaoMaster.DevOpenHelper {
    private static String databasePath;
    private static String databaseName;
    private SQLiteDatabase database;
    private Context context;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
        this.databaseName = name;
        // Swaps "files" for "databases" in the files-dir path, so a path ending in /files becomes
        // one ending in /databases, with a trailing separator so the name can be appended.
        this.databasePath = context.getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator;

        try {
            ensureDatabase();
        } catch (Exception e) {
            throw new Error("Unable to create database");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        // The null and isOpen checks let close run safely before any connection was stored, or a
        // second time.
        if (database != null && database.isOpen()) {
            database.close();
        }

        super.close();
    }

    public void ensureDatabase() {
        boolean dbExist = databaseExists();

        if (!dbExist) {
            // Opening and closing a readable database makes the base helper create the databases
            // directory and a file for extraction to replace.
            this.getReadableDatabase().close();

            // An extraction failure removes the file created above and is thrown on, so the
            // constructor turns it into an Error and the next start copies again.
            copyDatabase();
        }
    }

    /**
     * Reports whether the file opens read-write; an SQLiteException from a missing or unreadable
     * file is printed and counts as absent.
     */
    private boolean databaseExists() {
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(this.databasePath + this.databaseName, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (db != null) {
            db.close();
        }

        return db != null;
    }

    public void copyDatabase() {
        try {
            URZipExtractor.extract(context.getResources().openRawResource(R.raw.zipdb), databasePath);
        } catch (IOException e) {
            new File(databasePath + databaseName).delete();
            throw new IllegalStateException("Unable to copy database", e);
        }
    }
}
