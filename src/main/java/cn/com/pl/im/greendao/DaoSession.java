/*
 * Builds one session over the chat database from the master's config map. Each DAO gets a private
 * clone of its config with its own identity scope, the DAOs are registered by entity class, and
 * clear empties those scopes. DaoManager keeps one such session and clears it when the member
 * signs out.
 */
package cn.com.pl.im.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.GroupModule;

/**
 * One session over the chat database: its DAOs share an identity scope, so a row read twice is
 * the same object.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatBeanDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig groupModuleDaoConfig;

    private final ChatBeanDao chatBeanDao;
    private final ConversationDao conversationDao;
    private final GroupModuleDao groupModuleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map; initIdentityScope then sets up the cache kind passed in (Session when it comes
        // from DaoMaster.newSession()).
        chatBeanDaoConfig = daoConfigMap.get(ChatBeanDao.class).clone();
        chatBeanDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        groupModuleDaoConfig = daoConfigMap.get(GroupModuleDao.class).clone();
        groupModuleDaoConfig.initIdentityScope(type);

        chatBeanDao = new ChatBeanDao(chatBeanDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        groupModuleDao = new GroupModuleDao(groupModuleDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find the right DAO for an object.
        registerDao(ChatBean.class, chatBeanDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(GroupModule.class, groupModuleDao);
    }
    
    /**
     * Drops only the cached entities; rows in the database stay as they are, and later reads build
     * fresh objects.
     */
    public void clear() {
        chatBeanDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        groupModuleDaoConfig.clearIdentityScope();
    }

    public ChatBeanDao getChatBeanDao() {
        return chatBeanDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public GroupModuleDao getGroupModuleDao() {
        return groupModuleDao;
    }

}
