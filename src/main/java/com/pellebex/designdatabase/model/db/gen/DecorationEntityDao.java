/*
 * Maps DecorationEntity objects to and from rows of the DECORATION_ENTITY SQLite table for the
 * greenDAO framework. The Properties class gives each field a fixed ordinal and column name.
 * createTable declares the columns in that same order. Both bindValues overloads write an entity's
 * fields into statement parameters numbered ordinal plus one, and the readEntity methods read them
 * back at cursor position offset plus ordinal. All four depend on position rather than name, so
 * the ordinal order must stay identical in the schema, the bindings and the reads. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity, where getKey and hasKey then
 * find it.
 */
package com.pellebex.designdatabase.model.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellebex.designdatabase.model.db.entity.DecorationEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DECORATION_ENTITY".
*/
public class DecorationEntityDao extends AbstractDao<DecorationEntity, Long> {

    /**
     * Table name used by the superclass for generated statements; createTable and dropTable spell
     * the same name out literally, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DECORATION_ENTITY";

    /**
     * Properties of entity DecorationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Id is
         * the only property flagged as primary key, and its column "_id" is declared INTEGER
         * PRIMARY KEY AUTOINCREMENT below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property ShadowUrl = new Property(5, String.class, "shadowUrl", false, "SHADOW_URL");
        /**
         * Left, Top and Scale are Float fields stored in REAL columns. They are widened to double
         * when bound and narrowed back with getFloat when read.
         */
        public final static Property Left = new Property(6, Float.class, "left", false, "LEFT");
        public final static Property Top = new Property(7, Float.class, "top", false, "TOP");
        public final static Property Scale = new Property(8, Float.class, "scale", false, "SCALE");
        public final static Property Layer = new Property(9, Integer.class, "layer", false, "LAYER");
        /**
         * Flip and IsBackground are Boolean objects stored as INTEGER 1 or 0, so a null Boolean
         * stays distinct from false by becoming a NULL column.
         */
        public final static Property Flip = new Property(10, Boolean.class, "flip", false, "FLIP");
        public final static Property IsBackground = new Property(11, Boolean.class, "isBackground", false, "IS_BACKGROUND");
        public final static Property Type = new Property(12, Integer.class, "type", false, "TYPE");
        public final static Property Rotate = new Property(13, String.class, "rotate", false, "ROTATE");
        public final static Property ImageAlpha = new Property(14, String.class, "imageAlpha", false, "IMAGE_ALPHA");
        public final static Property TextAlpha = new Property(15, String.class, "textAlpha", false, "TEXT_ALPHA");
        public final static Property TextColor = new Property(16, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property TextAlign = new Property(17, String.class, "textAlign", false, "TEXT_ALIGN");
        public final static Property TextSize = new Property(18, String.class, "textSize", false, "TEXT_SIZE");
        public final static Property TextStyle = new Property(19, String.class, "textStyle", false, "TEXT_STYLE");
        public final static Property TextShadow = new Property(20, String.class, "textShadow", false, "TEXT_SHADOW");
        public final static Property TextLineSpace = new Property(21, String.class, "textLineSpace", false, "TEXT_LINE_SPACE");
        public final static Property TextWordSpace = new Property(22, String.class, "textWordSpace", false, "TEXT_WORD_SPACE");
        public final static Property FontId = new Property(23, String.class, "fontId", false, "FONT_ID");
        public final static Property FontPath = new Property(24, String.class, "fontPath", false, "FONT_PATH");
        public final static Property Text = new Property(25, String.class, "text", false, "TEXT");
        public final static Property Shadow = new Property(26, String.class, "shadow", false, "SHADOW");
        public final static Property TextWidth = new Property(27, String.class, "textWidth", false, "TEXT_WIDTH");
        /**
         * Upload is the only property with a primitive type, and its column is the only one
         * declared NOT NULL. It is therefore bound and read without any null check.
         */
        public final static Property Upload = new Property(28, boolean.class, "upload", false, "UPLOAD");
        public final static Property Zoom = new Property(29, String.class, "zoom", false, "ZOOM");
        public final static Property Zoom1 = new Property(30, String.class, "zoom1", false, "ZOOM1");
        public final static Property Zoom2 = new Property(31, String.class, "zoom2", false, "ZOOM2");
        public final static Property Zoom3 = new Property(32, String.class, "zoom3", false, "ZOOM3");
        public final static Property Zoom4 = new Property(33, String.class, "zoom4", false, "ZOOM4");
    }


    /**
     * Builds the DAO from configuration alone, without a session.
     */
    public DecorationEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a session, which is handed to the superclass together with the
     * configuration.
     */
    public DecorationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS" and does nothing
        // if the table already exists. With false, creating an existing table makes SQLite fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column name is double-quoted so that names which are SQL keywords, such as LEFT,
        // are accepted as identifiers. The column order below must match the Property ordinals,
        // because reads use positions.
        db.execSQL("CREATE TABLE " + constraint + "\"DECORATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"CID\" TEXT," + // 2: cid
                "\"TITLE\" TEXT," + // 3: title
                "\"URL\" TEXT," + // 4: url
                "\"SHADOW_URL\" TEXT," + // 5: shadowUrl
                "\"LEFT\" REAL," + // 6: left
                "\"TOP\" REAL," + // 7: top
                "\"SCALE\" REAL," + // 8: scale
                "\"LAYER\" INTEGER," + // 9: layer
                "\"FLIP\" INTEGER," + // 10: flip
                "\"IS_BACKGROUND\" INTEGER," + // 11: isBackground
                "\"TYPE\" INTEGER," + // 12: type
                "\"ROTATE\" TEXT," + // 13: rotate
                "\"IMAGE_ALPHA\" TEXT," + // 14: imageAlpha
                "\"TEXT_ALPHA\" TEXT," + // 15: textAlpha
                "\"TEXT_COLOR\" TEXT," + // 16: textColor
                "\"TEXT_ALIGN\" TEXT," + // 17: textAlign
                "\"TEXT_SIZE\" TEXT," + // 18: textSize
                "\"TEXT_STYLE\" TEXT," + // 19: textStyle
                "\"TEXT_SHADOW\" TEXT," + // 20: textShadow
                "\"TEXT_LINE_SPACE\" TEXT," + // 21: textLineSpace
                "\"TEXT_WORD_SPACE\" TEXT," + // 22: textWordSpace
                "\"FONT_ID\" TEXT," + // 23: fontId
                "\"FONT_PATH\" TEXT," + // 24: fontPath
                "\"TEXT\" TEXT," + // 25: text
                "\"SHADOW\" TEXT," + // 26: shadow
                "\"TEXT_WIDTH\" TEXT," + // 27: textWidth
                "\"UPLOAD\" INTEGER NOT NULL ," + // 28: upload
                "\"ZOOM\" TEXT," + // 29: zoom
                "\"ZOOM1\" TEXT," + // 30: zoom1
                "\"ZOOM2\" TEXT," + // 31: zoom2
                "\"ZOOM3\" TEXT," + // 32: zoom3
                "\"ZOOM4\" TEXT);"); // 33: zoom4
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Mirrors createTable: with ifExists true the drop is silently skipped when the table is
        // absent, otherwise SQLite reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DECORATION_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity's fields. Bindings are cleared first
     * because the statement may be reused; a field that is null is simply left unbound and so
     * writes NULL. Without the clear, a value left from the previous entity would be written
     * instead. Each index is the Property ordinal plus one because SQL parameters count from 1;
     * for example Mid, ordinal 1, goes to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DecorationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and on insert into an INTEGER PRIMARY KEY
        // AUTOINCREMENT column SQLite then assigns a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String shadowUrl = entity.getShadowUrl();
        if (shadowUrl != null) {
            stmt.bindString(6, shadowUrl);
        }
 
        Float left = entity.getLeft();
        if (left != null) {
            // Float unboxes and widens to double for bindDouble; readEntity turns it back into a
            // float with getFloat.
            stmt.bindDouble(7, left);
        }
 
        Float top = entity.getTop();
        if (top != null) {
            stmt.bindDouble(8, top);
        }
 
        Float scale = entity.getScale();
        if (scale != null) {
            stmt.bindDouble(9, scale);
        }
 
        Integer layer = entity.getLayer();
        if (layer != null) {
            stmt.bindLong(10, layer);
        }
 
        Boolean flip = entity.getFlip();
        if (flip != null) {
            // Booleans become 1L for true and 0L for false, the form readEntity decodes with
            // getShort != 0.
            stmt.bindLong(11, flip ? 1L: 0L);
        }
 
        Boolean isBackground = entity.getIsBackground();
        if (isBackground != null) {
            stmt.bindLong(12, isBackground ? 1L: 0L);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }
 
        String rotate = entity.getRotate();
        if (rotate != null) {
            stmt.bindString(14, rotate);
        }
 
        String imageAlpha = entity.getImageAlpha();
        if (imageAlpha != null) {
            stmt.bindString(15, imageAlpha);
        }
 
        String textAlpha = entity.getTextAlpha();
        if (textAlpha != null) {
            stmt.bindString(16, textAlpha);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(17, textColor);
        }
 
        String textAlign = entity.getTextAlign();
        if (textAlign != null) {
            stmt.bindString(18, textAlign);
        }
 
        String textSize = entity.getTextSize();
        if (textSize != null) {
            stmt.bindString(19, textSize);
        }
 
        String textStyle = entity.getTextStyle();
        if (textStyle != null) {
            stmt.bindString(20, textStyle);
        }
 
        String textShadow = entity.getTextShadow();
        if (textShadow != null) {
            stmt.bindString(21, textShadow);
        }
 
        String textLineSpace = entity.getTextLineSpace();
        if (textLineSpace != null) {
            stmt.bindString(22, textLineSpace);
        }
 
        String textWordSpace = entity.getTextWordSpace();
        if (textWordSpace != null) {
            stmt.bindString(23, textWordSpace);
        }
 
        String fontId = entity.getFontId();
        if (fontId != null) {
            stmt.bindString(24, fontId);
        }
 
        String fontPath = entity.getFontPath();
        if (fontPath != null) {
            stmt.bindString(25, fontPath);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(26, text);
        }
 
        String shadow = entity.getShadow();
        if (shadow != null) {
            stmt.bindString(27, shadow);
        }
 
        String textWidth = entity.getTextWidth();
        if (textWidth != null) {
            stmt.bindString(28, textWidth);
        }
        // Upload is primitive, so it cannot be null and is always bound, matching its NOT NULL
        // column.
        stmt.bindLong(29, entity.getUpload() ? 1L: 0L);
 
        String zoom = entity.getZoom();
        if (zoom != null) {
            stmt.bindString(30, zoom);
        }
 
        String zoom1 = entity.getZoom1();
        if (zoom1 != null) {
            stmt.bindString(31, zoom1);
        }
 
        String zoom2 = entity.getZoom2();
        if (zoom2 != null) {
            stmt.bindString(32, zoom2);
        }
 
        String zoom3 = entity.getZoom3();
        if (zoom3 != null) {
            stmt.bindString(33, zoom3);
        }
 
        String zoom4 = entity.getZoom4();
        if (zoom4 != null) {
            // Parameter 34 is the last one: Zoom4 has ordinal 33, plus one.
            stmt.bindString(34, zoom4);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement. The
     * two bodies must stay identical in index and order, or the same entity would be stored
     * differently depending on which statement type the framework uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DecorationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String shadowUrl = entity.getShadowUrl();
        if (shadowUrl != null) {
            stmt.bindString(6, shadowUrl);
        }
 
        Float left = entity.getLeft();
        if (left != null) {
            stmt.bindDouble(7, left);
        }
 
        Float top = entity.getTop();
        if (top != null) {
            stmt.bindDouble(8, top);
        }
 
        Float scale = entity.getScale();
        if (scale != null) {
            stmt.bindDouble(9, scale);
        }
 
        Integer layer = entity.getLayer();
        if (layer != null) {
            stmt.bindLong(10, layer);
        }
 
        Boolean flip = entity.getFlip();
        if (flip != null) {
            stmt.bindLong(11, flip ? 1L: 0L);
        }
 
        Boolean isBackground = entity.getIsBackground();
        if (isBackground != null) {
            stmt.bindLong(12, isBackground ? 1L: 0L);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }
 
        String rotate = entity.getRotate();
        if (rotate != null) {
            stmt.bindString(14, rotate);
        }
 
        String imageAlpha = entity.getImageAlpha();
        if (imageAlpha != null) {
            stmt.bindString(15, imageAlpha);
        }
 
        String textAlpha = entity.getTextAlpha();
        if (textAlpha != null) {
            stmt.bindString(16, textAlpha);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(17, textColor);
        }
 
        String textAlign = entity.getTextAlign();
        if (textAlign != null) {
            stmt.bindString(18, textAlign);
        }
 
        String textSize = entity.getTextSize();
        if (textSize != null) {
            stmt.bindString(19, textSize);
        }
 
        String textStyle = entity.getTextStyle();
        if (textStyle != null) {
            stmt.bindString(20, textStyle);
        }
 
        String textShadow = entity.getTextShadow();
        if (textShadow != null) {
            stmt.bindString(21, textShadow);
        }
 
        String textLineSpace = entity.getTextLineSpace();
        if (textLineSpace != null) {
            stmt.bindString(22, textLineSpace);
        }
 
        String textWordSpace = entity.getTextWordSpace();
        if (textWordSpace != null) {
            stmt.bindString(23, textWordSpace);
        }
 
        String fontId = entity.getFontId();
        if (fontId != null) {
            stmt.bindString(24, fontId);
        }
 
        String fontPath = entity.getFontPath();
        if (fontPath != null) {
            stmt.bindString(25, fontPath);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(26, text);
        }
 
        String shadow = entity.getShadow();
        if (shadow != null) {
            stmt.bindString(27, shadow);
        }
 
        String textWidth = entity.getTextWidth();
        if (textWidth != null) {
            stmt.bindString(28, textWidth);
        }
        stmt.bindLong(29, entity.getUpload() ? 1L: 0L);
 
        String zoom = entity.getZoom();
        if (zoom != null) {
            stmt.bindString(30, zoom);
        }
 
        String zoom1 = entity.getZoom1();
        if (zoom1 != null) {
            stmt.bindString(31, zoom1);
        }
 
        String zoom2 = entity.getZoom2();
        if (zoom2 != null) {
            stmt.bindString(32, zoom2);
        }
 
        String zoom3 = entity.getZoom3();
        if (zoom3 != null) {
            stmt.bindString(33, zoom3);
        }
 
        String zoom4 = entity.getZoom4();
        if (zoom4 != null) {
            stmt.bindString(34, zoom4);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0. A NULL there yields a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. offset is the position of this entity's first
     * column, so its columns need not start at 0; with offset 5 the id is read from column 5 and
     * zoom4 from column 38.
     */
    @Override
    public DecorationEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order, each NULL column becoming null. The
        // exception is upload, which is read directly because its column is NOT NULL.
        DecorationEntity entity = new DecorationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shadowUrl
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // left
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // top
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // scale
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // layer
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // flip
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isBackground
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rotate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // imageAlpha
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // textAlpha
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // textColor
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // textAlign
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // textSize
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // textStyle
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // textShadow
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // textLineSpace
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // textWordSpace
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // fontId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // fontPath
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // text
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // shadow
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // textWidth
            cursor.getShort(offset + 28) != 0, // upload
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // zoom
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // zoom1
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // zoom2
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zoom3
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // zoom4
        );
        // The entity is fully populated here; nothing else in this class changes it after reading.
        return entity;
    }
     
    /**
     * Refreshes an existing entity instance in place from the cursor, using the same offsets and
     * null handling as the constructing overload, so that both read paths give equal field values.
     */
    @Override
    public void readEntity(Cursor cursor, DecorationEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShadowUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLeft(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setTop(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setScale(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setLayer(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // A stored 1 becomes true and 0 becomes false through getShort != 0; a NULL column leaves
        // flip null.
        entity.setFlip(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsBackground(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRotate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImageAlpha(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTextAlpha(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTextColor(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTextAlign(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTextSize(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTextStyle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTextShadow(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTextLineSpace(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTextWordSpace(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFontId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFontPath(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setText(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShadow(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTextWidth(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // No isNull check, because the column is NOT NULL; any nonzero value reads as true.
        entity.setUpload(cursor.getShort(offset + 28) != 0);
        entity.setZoom(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setZoom1(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setZoom2(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZoom3(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZoom4(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned. The id is written back into the
     * entity and returned as its key; for example, the first insert into an empty table gives
     * rowId 1, and the entity's id becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(DecorationEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DecorationEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DecorationEntity entity) {
        // True once the entity carries an id, either set by the caller or written back by
        // updateKeyAfterInsert; an entity still holding a null id has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the superclass run update operations for this entity type, keyed on
        // the id.
        return true;
    }
    
}
