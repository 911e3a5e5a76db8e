/*
 * Maps ChatBean chat-message entities to the CHAT_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these hooks during its insert, update, load and query operations.
 * Properties fixes each field's ordinal and column name, and createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity into a prepared statement, and the
 * readEntity overloads build or refill an entity from a cursor row. All of them rely on one shared
 * column order: field k is column k in the table, statement parameter k + 1 and cursor column
 * offset + k. After an insert, updateKeyAfterInsert stores the new row id back into the entity.
 */
package cn.com.pl.im.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.pl.im.greendao.module.ChatBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_BEAN".
*/
public class ChatBeanDao extends AbstractDao<ChatBean, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable; changing one without the
     * others separates the DAO from its table.
     */
    public static final String TABLENAME = "CHAT_BEAN";

    /**
     * Properties of entity ChatBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable, because binding and
         * reading use ordinal-based indices. Id is the only primary key and maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgSendTime = new Property(1, Long.class, "msgSendTime", false, "MSG_SEND_TIME");
        public final static Property MsgType = new Property(2, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgSenderJid = new Property(3, String.class, "msgSenderJid", false, "MSG_SENDER_JID");
        public final static Property MsgSenderName = new Property(4, String.class, "msgSenderName", false, "MSG_SENDER_NAME");
        public final static Property MsgReceiverJid = new Property(5, String.class, "msgReceiverJid", false, "MSG_RECEIVER_JID");
        /**
         * The column name follows the field name getMsgReceiverName and so keeps the GET_ prefix;
         * queries must use this column name as written.
         */
        public final static Property GetMsgReceiverName = new Property(6, String.class, "getMsgReceiverName", false, "GET_MSG_RECEIVER_NAME");
        public final static Property MsgContent = new Property(7, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgChatType = new Property(8, Integer.class, "msgChatType", false, "MSG_CHAT_TYPE");
        /**
         * Ordinal 9, so this field is bound at parameter 10 and read at offset + 9 in the methods
         * below.
         */
        public final static Property MsgCreateId = new Property(9, String.class, "msgCreateId", false, "MSG_CREATE_ID");
        public final static Property ConversationId = new Property(10, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property IsRead = new Property(11, Integer.class, "isRead", false, "IS_READ");
        public final static Property MsgSendStatus = new Property(12, Integer.class, "msgSendStatus", false, "MSG_SEND_STATUS");
        public final static Property Direction = new Property(13, Integer.class, "direction", false, "DIRECTION");
        public final static Property Ext = new Property(14, String.class, "ext", false, "EXT");
        public final static Property MsgTime = new Property(15, Long.class, "msgTime", false, "MSG_TIME");
        public final static Property UpLoadStatus = new Property(16, Integer.class, "upLoadStatus", false, "UP_LOAD_STATUS");
        public final static Property Width = new Property(17, Integer.class, "width", false, "WIDTH");
        public final static Property Height = new Property(18, Integer.class, "height", false, "HEIGHT");
        public final static Property PicUrl = new Property(19, String.class, "picUrl", false, "PIC_URL");
        /**
         * groupName has ordinal 20, the last column, so one entity spans 21 cursor columns
         * starting at offset.
         */
        public final static Property GroupName = new Property(20, String.class, "groupName", false, "GROUP_NAME");
    }


    public ChatBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChatBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. With false, SQLite raises an error if CHAT_BEAN already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines positions 0 to 20, which Properties, bindValues and readEntity
        // all assume. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound gets
        // a new row id that SQLite does not reuse from deleted rows. MSG_CREATE_ID is the only
        // column declared NOT NULL UNIQUE.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SEND_TIME\" INTEGER," + // 1: msgSendTime
                "\"MSG_TYPE\" INTEGER," + // 2: msgType
                "\"MSG_SENDER_JID\" TEXT," + // 3: msgSenderJid
                "\"MSG_SENDER_NAME\" TEXT," + // 4: msgSenderName
                "\"MSG_RECEIVER_JID\" TEXT," + // 5: msgReceiverJid
                "\"GET_MSG_RECEIVER_NAME\" TEXT," + // 6: getMsgReceiverName
                "\"MSG_CONTENT\" TEXT," + // 7: msgContent
                "\"MSG_CHAT_TYPE\" INTEGER," + // 8: msgChatType
                "\"MSG_CREATE_ID\" TEXT NOT NULL UNIQUE ," + // 9: msgCreateId
                "\"CONVERSATION_ID\" TEXT," + // 10: conversationId
                "\"IS_READ\" INTEGER," + // 11: isRead
                "\"MSG_SEND_STATUS\" INTEGER," + // 12: msgSendStatus
                "\"DIRECTION\" INTEGER," + // 13: direction
                "\"EXT\" TEXT," + // 14: ext
                "\"MSG_TIME\" INTEGER," + // 15: msgTime
                "\"UP_LOAD_STATUS\" INTEGER," + // 16: upLoadStatus
                "\"WIDTH\" INTEGER," + // 17: width
                "\"HEIGHT\" INTEGER," + // 18: height
                "\"PIC_URL\" TEXT," + // 19: picUrl
                "\"GROUP_NAME\" TEXT);"); // 20: groupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true, it is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into a greenDAO statement for insert or update. Parameters
     * are 1-based, so field k goes to index k + 1; for example, msgSendTime, ordinal 1, binds at
     * index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBean entity) {
        // Statements are reused between entities, so bindings are cleared first. Otherwise a null
        // field would keep the previous entity's value instead of being written as NULL, since any
        // parameter left unbound is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, i.e. NULL, so SQLite assigns a fresh _id on
        // insert; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long msgSendTime = entity.getMsgSendTime();
        if (msgSendTime != null) {
            stmt.bindLong(2, msgSendTime);
        }
 
        // Integer fields are bound with bindLong, widening the value without loss; the table
        // stores them as INTEGER.
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(3, msgType);
        }
 
        String msgSenderJid = entity.getMsgSenderJid();
        if (msgSenderJid != null) {
            stmt.bindString(4, msgSenderJid);
        }
 
        String msgSenderName = entity.getMsgSenderName();
        if (msgSenderName != null) {
            stmt.bindString(5, msgSenderName);
        }
 
        String msgReceiverJid = entity.getMsgReceiverJid();
        if (msgReceiverJid != null) {
            stmt.bindString(6, msgReceiverJid);
        }
 
        String getMsgReceiverName = entity.getGetMsgReceiverName();
        if (getMsgReceiverName != null) {
            stmt.bindString(7, getMsgReceiverName);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(8, msgContent);
        }
 
        Integer msgChatType = entity.getMsgChatType();
        if (msgChatType != null) {
            stmt.bindLong(9, msgChatType);
        }
        // Bound without a null check because the column is NOT NULL, so the entity must carry a
        // msgCreateId before insert or update. A value already used by another row violates the
        // UNIQUE constraint.
        stmt.bindString(10, entity.getMsgCreateId());
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(11, conversationId);
        }
 
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(12, isRead);
        }
 
        Integer msgSendStatus = entity.getMsgSendStatus();
        if (msgSendStatus != null) {
            stmt.bindLong(13, msgSendStatus);
        }
 
        Integer direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(14, direction);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(15, ext);
        }
 
        Long msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindLong(16, msgTime);
        }
 
        Integer upLoadStatus = entity.getUpLoadStatus();
        if (upLoadStatus != null) {
            stmt.bindLong(17, upLoadStatus);
        }
 
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(18, width);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(19, height);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(20, picUrl);
        }
 
        // Last field, at index 21. This list must stay in step with the SQLiteStatement overload
        // below, which binds the same index for each field.
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(21, groupName);
        }
    }

    /**
     * Same binding as the overload above, but for Android's native SQLiteStatement rather than
     * greenDAO's statement abstraction. The two bodies must stay identical in field order and
     * indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBean entity) {
        // Cleared for the same reason as above: a reused statement would otherwise keep stale
        // values for fields that are null in this entity.
        stmt.clearBindings();
 
        // A null id binds nothing and lets SQLite allocate the key; this pairs with
        // updateKeyAfterInsert, which copies that key back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long msgSendTime = entity.getMsgSendTime();
        if (msgSendTime != null) {
            stmt.bindLong(2, msgSendTime);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(3, msgType);
        }
 
        String msgSenderJid = entity.getMsgSenderJid();
        if (msgSenderJid != null) {
            stmt.bindString(4, msgSenderJid);
        }
 
        String msgSenderName = entity.getMsgSenderName();
        if (msgSenderName != null) {
            stmt.bindString(5, msgSenderName);
        }
 
        String msgReceiverJid = entity.getMsgReceiverJid();
        if (msgReceiverJid != null) {
            stmt.bindString(6, msgReceiverJid);
        }
 
        String getMsgReceiverName = entity.getGetMsgReceiverName();
        if (getMsgReceiverName != null) {
            stmt.bindString(7, getMsgReceiverName);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(8, msgContent);
        }
 
        Integer msgChatType = entity.getMsgChatType();
        if (msgChatType != null) {
            stmt.bindLong(9, msgChatType);
        }
        stmt.bindString(10, entity.getMsgCreateId());
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(11, conversationId);
        }
 
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(12, isRead);
        }
 
        Integer msgSendStatus = entity.getMsgSendStatus();
        if (msgSendStatus != null) {
            stmt.bindLong(13, msgSendStatus);
        }
 
        Integer direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(14, direction);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(15, ext);
        }
 
        Long msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindLong(16, msgTime);
        }
 
        Integer upLoadStatus = entity.getUpLoadStatus();
        if (upLoadStatus != null) {
            stmt.bindLong(17, upLoadStatus);
        }
 
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(18, width);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(19, height);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(20, picUrl);
        }
 
        // groupName at index 21 closes the 21 parameters, one per column.
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(21, groupName);
        }
    }

    /**
     * Reads only the primary key, which sits in the first of the entity's columns, at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a NULL _id into null, so a missing key is not mistaken for a
        // numeric value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row whose entity columns start at offset, so column
        // k is read at offset + k; with offset 0, msgCreateId at ordinal 9 is read from cursor
        // column 9. Every column except msgCreateId is null-checked, so SQL NULLs become Java
        // nulls rather than zeros.
        ChatBean entity = new ChatBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // msgSendTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // msgType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgSenderJid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgSenderName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgReceiverJid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // getMsgReceiverName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msgContent
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // msgChatType
            cursor.getString(offset + 9), // msgCreateId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // conversationId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // isRead
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // msgSendStatus
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // direction
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ext
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // msgTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // upLoadStatus
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // width
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // height
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // picUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // groupName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatBean entity, int offset) {
        // Refills an existing entity in place from the row, using the same offset + k mapping and
        // null handling as the constructor-based overload, so the same object is updated instead
        // of replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgSendTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMsgType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMsgSenderJid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgSenderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgReceiverJid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGetMsgReceiverName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsgChatType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Read without isNull because the column is NOT NULL, so a stored row has a value here.
        entity.setMsgCreateId(cursor.getString(offset + 9));
        entity.setConversationId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsRead(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setMsgSendStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDirection(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setExt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsgTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpLoadStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setWidth(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setHeight(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setPicUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // groupName is the last column, at offset + 20. Adding a column means extending this list,
        // the constructor overload, both bindValues bodies, Properties and createTable together.
        entity.setGroupName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatBean entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. Because _id is INTEGER PRIMARY
        // KEY it is the rowid, so rowId equals the new _id. Writing it into the entity lets later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatBean entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatBean entity) {
        // An entity has a key once its id is non-null, whether the caller set it or
        // updateKeyAfterInsert wrote it back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write into the entity, which the refilling readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }
    
}
