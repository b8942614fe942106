/*
 * Maps Province objects to rows of the PROVINCE table for greenDAO's AbstractDao. The column order
 * id, provinceName, provinceCode, isLast is shared by the Properties ordinals, the CREATE TABLE
 * statement, the 1-based bind indexes and the cursor offsets. bindValues carries an entity into an
 * insert or update statement, and readEntity builds or refreshes an entity from a query row. After
 * an insert, updateKeyAfterInsert stores the database key in the object.
 */
package com.ralridor.teachinginteraction_student.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE".
*/
public class ProvinceDao extends AbstractDao<Province, Long> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Properties of entity Province.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column position; the last is the SQL name, with
         * the key stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProvinceName = new Property(1, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property ProvinceCode = new Property(2, String.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property IsLast = new Property(3, int.class, "isLast", false, "IS_LAST");
    }


    public ProvinceDao(DaoConfig config) {
        super(config);
    }

    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only IS_LAST is NOT NULL, matching the one primitive field; the text columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROVINCE_NAME\" TEXT," + // 1: provinceName
                "\"PROVINCE_CODE\" TEXT," + // 2: provinceCode
                "\"IS_LAST\" INTEGER NOT NULL );"); // 3: isLast
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        // Without clearing, a null name or code would leave the previous entity's value bound in
        // the reused statement; left unbound, a null id lets SQLite pick the AUTOINCREMENT key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(2, provinceName);
        }

        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(3, provinceCode);
        }
        // Parameter index is the ordinal plus one: isLast has ordinal 3, so it is bound to
        // parameter 4, always, since an int is never null.
        stmt.bindLong(4, entity.getIsLast());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(2, provinceName);
        }

        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(3, provinceCode);
        }
        stmt.bindLong(4, entity.getIsLast());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Province readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 2 provinceCode (position 2) comes
        // from cursor column 4.
        Province entity = new Province( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // provinceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // provinceCode
            cursor.getInt(offset + 3) // isLast
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        // Refills an existing Province in place from the row instead of creating a new object,
        // using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvinceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvinceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLast(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Province entity, long rowId) {
        // Stores the SQLite row id into the entity so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Province entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Province entity) {
        // A non-null id means the entity already has a database key, either from an insert or from
        // being loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
