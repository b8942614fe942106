/*
 * Maps Area objects to rows of the AREA table: it creates and drops the table, binds an entity's
 * fields to statement parameters for writes, and rebuilds entities from cursor rows. The column
 * order in Properties, createTable, bindValues and readEntity must match. Statement parameter
 * indexes start at 1, while cursor columns are read from offset, starting at offset + 0. The id is
 * the key: it is null before an insert and is then filled from the new row id.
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
 * DAO for table "AREA".
*/
public class AreaDao extends AbstractDao<Area, Long> {

    /**
     * This name appears quoted as "AREA" in the SQL strings below, so a rename must change them
     * too.
     */
    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the "_id" column and is the primary key, which is what the fourth argument
         * true marks.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property AreaName = new Property(2, String.class, "areaName", false, "AREA_NAME");
        public final static Property AreaCode = new Property(3, String.class, "areaCode", false, "AREA_CODE");
        /**
         * IsLast is a primitive int, so its column is NOT NULL and is always bound, unlike the
         * nullable String columns.
         */
        public final static Property IsLast = new Property(4, int.class, "isLast", false, "IS_LAST");
    }


    public AreaDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO is created with a DaoSession. The one-argument form passes none.
     */
    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "AREA" (...), so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: cityId
                "\"AREA_NAME\" TEXT," + // 2: areaName
                "\"AREA_CODE\" TEXT," + // 3: areaCode
                "\"IS_LAST\" INTEGER NOT NULL );"); // 4: isLast
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // Bindings are cleared first so that no value left over from an earlier row remains. A
        // null field is then simply left unbound, and SQLite treats an unbound parameter as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT
            // column gets a new row id on insert.
            stmt.bindLong(1, id);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(4, areaCode);
        }
        // Bound without a null check, because getIsLast returns a primitive int.
        stmt.bindLong(5, entity.getIsLast());
    }

    /**
     * Same binding as above, but for the platform SQLiteStatement. The two versions must be
     * changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(4, areaCode);
        }
        stmt.bindLong(5, entity.getIsLast());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice, at offset + 0. A NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL cell becomes null in the
        // entity and not a default number or string.
        Area entity = new Area( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaCode
            cursor.getInt(offset + 4) // isLast
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Refills an existing Area in place, field by field, in the same column order the
        // constructor above uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsLast(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        // After an insert, the new row id is written back into the entity. For example, an Area
        // saved with a null id that became row 5 now has id 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        // A null entity yields a null key, not an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Area entity) {
        // Unlike getKey, this reads entity directly, so the entity must be non-null. It returns
        // true once an insert has filled the id or the id was set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
