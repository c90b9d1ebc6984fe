/*
 * Maps ZIPBean objects to the ZIPBEAN table for greenDAO. The table has no key column, so every
 * key method yields null and isEntityUpdateable reports false. Rows are built from a cursor by
 * readEntity and written by bindValues. Both use the eight-column order of createTable and
 * Properties.
 */
package com.zenlalix.twzipcode.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for the read-only ZIPBEAN table, which has no key. Its columns, in this order, are what the
 * raw SELECT * queries read by index.
 */
public class ZIPBeanDao extends AbstractDao<ZIPBean, Void> {
    public static final String TABLENAME = "ZIPBEAN";

    public static class Properties {
        public final static Property Zip = new Property(0, String.class, "zip", false, "zip");
        public final static Property City = new Property(1, String.class, "city", false, "city");
        public final static Property Township = new Property(2, String.class, "township", false, "township");
        public final static Property Original = new Property(3, String.class, "original", false, "original");
        public final static Property Delivery = new Property(4, String.class, "delivery", false, "delivery");
        public final static Property City_eng = new Property(5, String.class, "city_eng", false, "city_eng");
        public final static Property Township_eng = new Property(6, String.class, "township_eng", false, "township_eng");
        public final static Property Delivery_eng = new Property(7, String.class, "delivery_eng", false, "delivery_eng");
    }

    public ZIPBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZIPBEAN\" (\"zip\" TEXT, \"city\" TEXT, \"township\" TEXT,"
                + " \"original\" TEXT, \"delivery\" TEXT, \"city_eng\" TEXT, \"township_eng\" TEXT, \"delivery_eng\" TEXT);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZIPBean entity) {
        // Clears the reused statement first, so a null field binds NULL instead of the last
        // entity's value.
        stmt.clearBindings();
        String[] values = {entity.getZip(), entity.getCity(), entity.getTownship(), entity.getOriginal(),
                entity.getDelivery(), entity.getCity_eng(), entity.getTownship_eng(), entity.getDelivery_eng()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Parameters are 1-based, so values index 0 (zip) binds 1 and index 7
                // (delivery_eng) binds 8.
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        // Always null: without a key column there is no key to read.
        return null;
    }

    @Override
    protected ZIPBean readEntity(Cursor cursor, int offset) {
        ZIPBean entity = new ZIPBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ZIPBean entity, int offset) {
        // Reads eight columns from offset on: with offset 0, zip is column 0 and delivery_eng is
        // column 7, so the query's columns must follow the table's order.
        entity.setZip(cursor.getString(offset));
        entity.setCity(cursor.getString(offset + 1));
        entity.setTownship(cursor.getString(offset + 2));
        entity.setOriginal(cursor.getString(offset + 3));
        entity.setDelivery(cursor.getString(offset + 4));
        entity.setCity_eng(cursor.getString(offset + 5));
        entity.setTownship_eng(cursor.getString(offset + 6));
        entity.setDelivery_eng(cursor.getString(offset + 7));
    }

    @Override
    protected Void updateKeyAfterInsert(ZIPBean entity, long rowId) {
        // The insert's row id is dropped, since the bean has nowhere to hold a key.
        return null;
    }

    @Override
    protected Void getKey(ZIPBean entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // False, since rows have no key by which an update could find them.
        return false;
    }
}
