/*
 * Maps LOVEBean objects to the LOVEBEAN table and back for greenDAO. bindValues fills an insert or
 * update statement, and the readEntity pair fill a bean from a cursor row starting at a column
 * offset. The key methods use the _id column, so rows are inserted, updated and deleted by id. The
 * column order in createTable, the Properties ordinals and the cursor offsets all match.
 */
package com.zenlalix.twzipcode.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for LOVEBEAN, the saved addresses. A bean without an id gets the new row's id on insert.
 */
public class LOVEBeanDao extends AbstractDao<LOVEBean, Long> {
    public static final String TABLENAME = "LOVEBEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Describe = new Property(1, String.class, "describe", false, "describe");
        public final static Property Cht = new Property(2, String.class, "cht", false, "cht");
        public final static Property Eng = new Property(3, String.class, "eng", false, "eng");
    }

    public LOVEBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOVEBEAN\" (\"_id\" INTEGER PRIMARY KEY,"
                + " \"describe\" TEXT, \"cht\" TEXT, \"eng\" TEXT);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LOVEBean entity) {
        // The statement is reused, so clearing stops a null field from keeping the previous bean's
        // value; an unbound parameter is NULL.
        stmt.clearBindings();
        // A null id leaves _id NULL, and SQLite then picks the new row id for the INTEGER PRIMARY
        // KEY column.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        String[] values = {entity.getDescribe(), entity.getCht(), entity.getEng()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // The parameter is i + 2 because _id takes 1: describe binds 2, cht binds 3 and
                // eng binds 4.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected LOVEBean readEntity(Cursor cursor, int offset) {
        LOVEBean entity = new LOVEBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LOVEBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setDescribe(cursor.getString(offset + 1));
        entity.setCht(cursor.getString(offset + 2));
        entity.setEng(cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(LOVEBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the bean, so the same bean can later be
        // deleted or updated.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(LOVEBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
