// Stand-in for greenDAO 3.2.2's Property under its shrunk name: the conditions the project builds, made by
// org.greenrobot.greendao.Property.
package org.greenrobot.a;

import java.util.Collection;

import org.greenrobot.a.d.j;
import org.greenrobot.greendao.Property;

public class g extends Property {
    public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }

    /** eq */
    public j a(Object value) {
        return new j(eq(value));
    }

    /** notIn: UpdateManager removes the stored updates that the server no longer lists */
    public j a(Collection<?> values) {
        return new j(notIn(values));
    }

    /** gt */
    public j b(Object value) {
        return new j(gt(value));
    }
}
