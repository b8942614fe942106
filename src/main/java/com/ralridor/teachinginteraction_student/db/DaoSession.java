/*
 * Builds one greenDAO session over a database. Each of the four DAO configs taken from the shared
 * map is cloned and given its own identity scope of the requested type. A DAO is then built over
 * each clone with this session and registered under its entity class. clear() empties those
 * identity scopes, and the getters return the same DAO instances for the whole life of the
 * session.
 */
package com.ralridor.teachinginteraction_student.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig areaDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig provinceDaoConfig;
    private final DaoConfig schoolDaoConfig;

    private final AreaDao areaDao;
    private final CityDao cityDao;
    private final ProvinceDao provinceDao;
    private final SchoolDao schoolDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the shared
        // map. A map with no entry for a DAO class makes get return null, and the clone call then
        // throws NullPointerException.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        schoolDaoConfig = daoConfigMap.get(SchoolDao.class).clone();
        schoolDaoConfig.initIdentityScope(type);

        // The configs must already have their identity scopes set up before the DAOs are built
        // over them, which is why this step comes after the clone and init calls.
        areaDao = new AreaDao(areaDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        schoolDao = new SchoolDao(schoolDaoConfig, this);

        registerDao(Area.class, areaDao);
        registerDao(City.class, cityDao);
        registerDao(com.ralridor.teachinginteraction_student.db.Province.class, provinceDao);
        registerDao(School.class, schoolDao);
    }

    /**
     * Empties the entity caches of all four identity scopes, so objects loaded earlier are no
     * longer returned from the cache.
     */
    public void clear() {
        areaDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        provinceDaoConfig.clearIdentityScope();
        schoolDaoConfig.clearIdentityScope();
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public SchoolDao getSchoolDao() {
        return schoolDao;
    }

}
