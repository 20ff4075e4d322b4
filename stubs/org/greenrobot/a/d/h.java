// Stand-in for greenDAO 3.2.2's QueryBuilder under its shrunk name: the calls the project makes, handed to
// org.greenrobot.greendao.query.QueryBuilder.
package org.greenrobot.a.d;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class h<T> extends QueryBuilder<T> {
    public h(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** orderAsc */
    public h<T> a(Property property) {
        orderAsc(property);
        return this;
    }

    /** where */
    public h<T> a(j condition, j... more) {
        where(condition, more);
        return this;
    }

    /** list */
    public List<T> b() {
        return list();
    }

    /** unique */
    public T d() {
        return unique();
    }
}
