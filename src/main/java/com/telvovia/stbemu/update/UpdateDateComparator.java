/*
 * Singleton Comparator over DBUpdate that delegates to UpdateManager.compareByDate, so sorting
 * with it puts the latest date first, as getStoredUpdates needs.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBUpdate;

import java.util.Comparator;

final class UpdateDateComparator implements Comparator {
    private static final UpdateDateComparator INSTANCE = new UpdateDateComparator();

    private UpdateDateComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object left, Object right) {
        return UpdateManager.compareByDate((DBUpdate) left, (DBUpdate) right);
    }
}
