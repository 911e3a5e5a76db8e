/*
 * Maps GroupModule objects to rows of GROUP_MODULE and back for greenDAO. Properties fixes each
 * field's column index and name, and createTable builds the table in that same order. bindValues
 * writes an entity into statement slot index+1, and readEntity reads cursor column offset+index.
 * The member list passes through GroupUserConverter as JSON text in both directions, and the key
 * is the autoincrement _id that an insert writes back into the entity.
 */
package cn.com.pl.im.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.im.greendao.module.GroupUserConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MODULE".
 */
public class GroupModuleDao extends AbstractDao<GroupModule, Long> {

    /**
     * DaoConfig reads this field to learn the table name, so it has to match the name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_MODULE";

    /**
     * Properties of entity GroupModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a row; it has to agree with the column
         * order in createTable and with the offsets in readEntity. Only _id is marked as the
         * primary key (true).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property OwnerId = new Property(3, String.class, "ownerId", false, "OWNER_ID");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsTop = new Property(5, Integer.class, "isTop", false, "IS_TOP");
        public final static Property IsTotalSilence = new Property(6, Integer.class, "isTotalSilence", false, "IS_TOTAL_SILENCE");
        /**
         * Declared as String because the column holds the converter's JSON text, not the List
         * itself.
         */
        public final static Property GroupUsers = new Property(7, String.class, "groupUsers", false, "GROUP_USERS");
    }

    /**
     * One converter per DAO, used by both bindValues methods and both readEntity methods.
     */
    private final GroupUserConverter groupUsersConverter = new GroupUserConverter();

    public GroupModuleDao(DaoConfig config) {
        super(config);
    }

    public GroupModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept unchanged; with false, the statement
        // fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because GROUP_ID is UNIQUE, a plain insert of a group id that is already stored fails
        // with a constraint error. A row with _id left NULL gets the next key from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MODULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT UNIQUE ," + // 1: groupId
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"OWNER_ID\" TEXT," + // 3: ownerId
                "\"CREATE_TIME\" INTEGER," + // 4: createTime
                "\"IS_TOP\" INTEGER," + // 5: isTop
                "\"IS_TOTAL_SILENCE\" INTEGER," + // 6: isTotalSilence
                "\"GROUP_USERS\" TEXT);"); // 7: groupUsers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MODULE\"";
        db.execSQL(sql);
    }

    /**
     * Slot n holds the column with property index n-1. clearBindings comes first, so a null field
     * leaves its slot unbound (SQL NULL) instead of keeping a value from the previous entity bound
     * to the reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupModule entity) {
        stmt.clearBindings();
 
        // A null id stays unbound, so on insert SQLite assigns the next _id; updateKeyAfterInsert
        // then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(4, ownerId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
 
        Integer isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(6, isTop);
        }
 
        Integer isTotalSilence = entity.getIsTotalSilence();
        if (isTotalSilence != null) {
            stmt.bindLong(7, isTotalSilence);
        }
 
        // For example, a list of two members is bound as one JSON array string, and an empty list
        // as "[]". A null list leaves GROUP_USERS NULL, which reads back as null rather than as an
        // empty list.
        List<GroupUser> groupUsers = entity.getGroupUsers();
        if (groupUsers != null) {
            stmt.bindString(8, groupUsersConverter.convertToDatabaseValue(groupUsers));
        }
    }

    /**
     * Binds the same slots as the Database variant above, but for the platform statement type; a
     * column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupModule entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(4, ownerId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
 
        Integer isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(6, isTop);
        }
 
        Integer isTotalSilence = entity.getIsTotalSilence();
        if (isTotalSilence != null) {
            stmt.bindLong(7, isTotalSilence);
        }
 
        List<GroupUser> groupUsers = entity.getGroupUsers();
        if (groupUsers != null) {
            stmt.bindString(8, groupUsersConverter.convertToDatabaseValue(groupUsers));
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row; _id comes first, so the key
     * sits at offset itself.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row, turning each NULL column into null rather than 0 or "".
     * For example, a NULL IS_TOP gives isTop null, not 0.
     */
    @Override
    public GroupModule readEntity(Cursor cursor, int offset) {
        GroupModule entity = new GroupModule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ownerId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isTop
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isTotalSilence
            cursor.isNull(offset + 7) ? null : groupUsersConverter.convertToEntityProperty(cursor.getString(offset + 7)) // groupUsers
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place instead of creating one; every field is overwritten,
     * with null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, GroupModule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIsTop(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsTotalSilence(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // The JSON text is parsed back into a list here; text that Gson can't read as a GroupUser
        // list makes this call throw.
        entity.setGroupUsers(cursor.isNull(offset + 7) ? null : groupUsersConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /**
     * Called after an insert with the SQLite row id, which for an INTEGER PRIMARY KEY column is
     * the _id itself, so the entity now carries its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupModule entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(GroupModule entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupModule entity) {
        return entity.getId() != null;
    }

    /**
     * true lets greenDAO update and refresh rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
