// Stand-in for greenDAO 3.2.2's AbstractDao under its shrunk name: the calls the project makes, handed to
// org.greenrobot.greendao.AbstractDao.
package org.greenrobot.a;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

public abstract class a_2<T, K> extends AbstractDao<T, K> {
    public a_2(DaoConfig config, c session) {
        super(config, session);
    }

    /** loadAll */
    public List<T> d() {
        return loadAll();
    }

    /** load */
    public T d(K key) {
        return load(key);
    }

    /** queryBuilder */
    public org.greenrobot.a.d.h<T> f() {
        return new org.greenrobot.a.d.h<>(this);
    }

    /** count */
    public long h() {
        return count();
    }

    /** delete */
    public void g(T entity) {
        delete(entity);
    }

    /** deleteByKey */
    public void h(K key) {
        deleteByKey(key);
    }

    /** deleteAll */
    public void e() {
        deleteAll();
    }

    /** save */
    public void f(T entity) {
        save(entity);
    }
}
