/*
 * Maps Conversation entities to rows of the CONVERSATION table for greenDAO. Properties fixes each
 * field's column index and name, createTable and dropTable manage the schema, bindValues writes an
 * entity into a statement's parameters, and the readEntity methods rebuild entities from a cursor.
 * All of these share the column order 0 to 8. The indexes in Properties, the CREATE statement, the
 * bind positions (index plus one) and the cursor offsets must therefore change together. The row
 * key is the Long in column _id, which the DAO writes back to the entity after an insert.
 */
package cn.com.pl.im.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.pl.im.greendao.module.Conversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSATION".
 */
public class ConversationDao extends AbstractDao<Conversation, Long> {

    /**
     * The SQL in createTable and dropTable spells out the name instead of using this constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key (fourth argument true), stored in column _id. The first
         * argument is the column index that the cursor offsets below rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property MsgChatType = new Property(3, Integer.class, "msgChatType", false, "MSG_CHAT_TYPE");
        public final static Property DraftContent = new Property(4, String.class, "draftContent", false, "DRAFT_CONTENT");
        public final static Property ConversationName = new Property(5, String.class, "conversationName", false, "CONVERSATION_NAME");
        public final static Property Ext = new Property(6, String.class, "ext", false, "EXT");
        /**
         * Booleans are stored in INTEGER columns as 1 or 0 and read back as true for any non-zero
         * value.
         */
        public final static Property IsTop = new Property(7, Boolean.class, "isTop", false, "IS_TOP");
        public final static Property IsDisturb = new Property(8, Boolean.class, "isDisturb", false, "IS_DISTURB");
    }


    public ConversationDao(DaoConfig config) {
        super(config);
    }

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table. CONVERSATION_ID is UNIQUE: callers keep one
     * conversation per id (insertOrReplace replaces it, queries read it with unique()).
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_ID\" TEXT UNIQUE ," + // 1: conversationId
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"MSG_CHAT_TYPE\" INTEGER," + // 3: msgChatType
                "\"DRAFT_CONTENT\" TEXT," + // 4: draftContent
                "\"CONVERSATION_NAME\" TEXT," + // 5: conversationName
                "\"EXT\" TEXT," + // 6: ext
                "\"IS_TOP\" INTEGER," + // 7: isTop
                "\"IS_DISTURB\" INTEGER);"); // 8: isDisturb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert the AUTOINCREMENT key column picks
        // the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Integer msgChatType = entity.getMsgChatType();
        if (msgChatType != null) {
            stmt.bindLong(4, msgChatType);
        }
 
        String draftContent = entity.getDraftContent();
        if (draftContent != null) {
            stmt.bindString(5, draftContent);
        }
 
        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(6, conversationName);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(7, ext);
        }
 
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            // True binds 1 and false binds 0. Null leaves the column NULL, which readEntity maps
            // back to null rather than false.
            stmt.bindLong(8, isTop ? 1L: 0L);
        }
 
        Boolean isDisturb = entity.getIsDisturb();
        if (isDisturb != null) {
            stmt.bindLong(9, isDisturb ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the Database variant above, here for the platform SQLiteStatement type.
     * Both must be changed together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Integer msgChatType = entity.getMsgChatType();
        if (msgChatType != null) {
            stmt.bindLong(4, msgChatType);
        }
 
        String draftContent = entity.getDraftContent();
        if (draftContent != null) {
            stmt.bindString(5, draftContent);
        }
 
        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(6, conversationName);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(7, ext);
        }
 
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(8, isTop ? 1L: 0L);
        }
 
        Boolean isDisturb = entity.getIsDisturb();
        if (isDisturb != null) {
            stmt.bindLong(9, isDisturb ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column _id sits at offset plus 0; offset lets the entity's columns start partway through
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Arguments follow the Conversation constructor, which takes ext last.
     */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Offsets 7 and 8 are read before 6 here, while the setter-based readEntity below reads 0
        // to 8 in order. Each method needs its own check when a column moves. A stored 1 gives
        // true, 0 gives false, and SQL NULL gives null.
        Conversation entity = new Conversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conversationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // msgChatType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // draftContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conversationName
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isTop
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isDisturb
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ext
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Refills an existing entity in column order. A NULL column sets the field to null,
        // overwriting any earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMsgChatType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDraftContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversationName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsTop(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsDisturb(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Stores the new SQLite row id on the entity, so later updates and deletes through getKey
        // find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Conversation entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // True once the entity has an id, as after updateKeyAfterInsert or after being read from
        // the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
