// Stand-in for greenDAO 3.2.2's AbstractDaoSession under its shrunk name: the project's DaoSession extends it.
package org.greenrobot.a;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

public class c extends AbstractDaoSession {
    public c(Database db) {
        super(db);
    }

    /** getDao */
    public a_2 a(Class<?> entityClass) {
        return (a_2) getDao(entityClass);
    }

    /** insert */
    public long a(Object entity) {
        return insert(entity);
    }

    /** update */
    public void b(Object entity) {
        update(entity);
    }
}
