// Stand-in for greenDAO 3.2.2's AbstractDaoMaster under its shrunk name: the project's DaoMaster extends it.
package org.greenrobot.a;

import org.greenrobot.greendao.AbstractDaoMaster;

public abstract class b extends AbstractDaoMaster {
    public b(org.greenrobot.a.a.a_2 db, int schemaVersion) {
        super(db, schemaVersion);
    }

    /** getDatabase */
    public org.greenrobot.a.a.a_2 b() {
        return (org.greenrobot.a.a.a_2) getDatabase();
    }
}
