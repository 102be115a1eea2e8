/*
 * Maps FontEntity to the FONT_ENTITY table, which has four columns in one shared order: _id, NAME,
 * FONT_URL, LOCAL_PATH. That order links the Properties ordinals, the CREATE TABLE text, the bind
 * indexes 1 to 4 and the cursor offsets 0 to 3. A column change must touch all of them. The Long
 * id is the key and is set from the row id once a row is inserted.
 */
package com.pellebex.designdatabase.model.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellebex.designdatabase.model.db.entity.FontEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FONT_ENTITY".
*/
public class FontEntityDao extends AbstractDao<FontEntity, Long> {

    public static final String TABLENAME = "FONT_ENTITY";

    /**
     * Properties of entity FontEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property is its cursor offset in readEntity. For example, LocalPath
         * is ordinal 3 and is read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property FontUrl = new Property(2, String.class, "fontUrl", false, "FONT_URL");
        public final static Property LocalPath = new Property(3, String.class, "localPath", false, "LOCAL_PATH");
    }


    public FontEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FontEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes repeated creation harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FONT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"FONT_URL\" TEXT," + // 2: fontUrl
                "\"LOCAL_PATH\" TEXT);"); // 3: localPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FONT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FontEntity entity) {
        // Clearing first keeps a value bound for an earlier font from staying in a slot whose
        // field is now null. For example, an old localPath would otherwise be written for a font
        // that has none.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, and SQLite then picks the row id.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String fontUrl = entity.getFontUrl();
        if (fontUrl != null) {
            stmt.bindString(3, fontUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FontEntity entity) {
        // Mirrors the DatabaseStatement binding above for the platform statement. Keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String fontUrl = entity.getFontUrl();
        if (fontUrl != null) {
            stmt.bindString(3, fontUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FontEntity readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field because of the isNull check done before each read.
        FontEntity entity = new FontEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fontUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // localPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FontEntity entity, int offset) {
        // Overwrites every field of the given instance, so a held object reflects the current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFontUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FontEntity entity, long rowId) {
        // rowId equals _id for this table. For example, a font inserted with a null id into a
        // table whose largest _id is 7 gets 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FontEntity entity) {
        // Gives null for a null entity. hasKey below would throw on null instead.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FontEntity entity) {
        // True when the font already carries an id, either set by hand or written back after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base DAO to change existing entity objects, such as writing the key back
        // after an insert.
        return true;
    }
    
}
