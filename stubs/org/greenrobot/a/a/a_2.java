// Stand-in for greenDAO 3.2.2's Database under its shrunk name: org.greenrobot.greendao.database.StandardDatabase.
package org.greenrobot.a.a;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

public class a_2 extends StandardDatabase {
    public a_2(SQLiteDatabase db) {
        super(db);
    }
}
