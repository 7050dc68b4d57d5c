package com.solrevo.aladdin.database;

import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO's session over the app's database: the DAO of each table.
 */
public class DaoSession extends AbstractDaoSession {
    private final SearchAddressBeanDao searchAddressBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig config = daoConfigMap.get(SearchAddressBeanDao.class).clone();
        config.initIdentityScope(type);
        searchAddressBeanDao = new SearchAddressBeanDao(config, this);
        registerDao(SearchAddressBean.class, searchAddressBeanDao);
    }

    public SearchAddressBeanDao getSearchAddressBeanDao() {
        return searchAddressBeanDao;
    }
}
