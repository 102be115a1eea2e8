/*
 * Builds one DAO for each of three entity types (decoration, design history, font) over a single
 * database, and registers each DAO under its entity class so that AbstractDaoSession's
 * entity-keyed methods can find it. For each type, the constructor clones that type's config from
 * the shared map and sets up the identity scope on the clone, not on the map entry. Only then does
 * it create the DAO from that config and this session. clear() empties the three identity scopes,
 * and the getters hand out the DAOs.
 */
package com.pellebex.designdatabase.model.db.gen;

import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.entity.DesignHistoryEntity;
import com.pellebex.designdatabase.model.db.entity.FontEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity type over the same database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig decorationEntityDaoConfig;
    private final DaoConfig designHistoryEntityDaoConfig;
    private final DaoConfig fontEntityDaoConfig;

    private final DecorationEntityDao decorationEntityDao;
    private final DesignHistoryEntityDao designHistoryEntityDao;
    private final FontEntityDao fontEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the three DAO classes. A missing entry gives
        // null, and the clone call then throws NullPointerException.
        decorationEntityDaoConfig = daoConfigMap.get(DecorationEntityDao.class).clone();
        decorationEntityDaoConfig.initIdentityScope(type);

        designHistoryEntityDaoConfig = daoConfigMap.get(DesignHistoryEntityDao.class).clone();
        designHistoryEntityDaoConfig.initIdentityScope(type);

        fontEntityDaoConfig = daoConfigMap.get(FontEntityDao.class).clone();
        fontEntityDaoConfig.initIdentityScope(type);

        decorationEntityDao = new DecorationEntityDao(decorationEntityDaoConfig, this);
        designHistoryEntityDao = new DesignHistoryEntityDao(designHistoryEntityDaoConfig, this);
        fontEntityDao = new FontEntityDao(fontEntityDaoConfig, this);

        // After registration, an entity passed to the base session's generic methods is routed to
        // the DAO of its class. A class not registered here has no DAO in this session.
        registerDao(DecorationEntity.class, decorationEntityDao);
        registerDao(DesignHistoryEntity.class, designHistoryEntityDao);
        registerDao(FontEntity.class, fontEntityDao);
    }

    /**
     * Only the cached entity instances are dropped, so the next load reads the rows from the
     * database again. The tables themselves are not touched.
     */
    public void clear() {
        decorationEntityDaoConfig.clearIdentityScope();
        designHistoryEntityDaoConfig.clearIdentityScope();
        fontEntityDaoConfig.clearIdentityScope();
    }

    public DecorationEntityDao getDecorationEntityDao() {
        return decorationEntityDao;
    }

    public DesignHistoryEntityDao getDesignHistoryEntityDao() {
        return designHistoryEntityDao;
    }

    public FontEntityDao getFontEntityDao() {
        return fontEntityDao;
    }
}
