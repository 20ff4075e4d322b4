// Stand-in for greenDAO 3.2.2's WhereCondition under its shrunk name: wraps the condition that
// org.greenrobot.greendao.Property made.
package org.greenrobot.a.d;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class j implements WhereCondition {
    private final WhereCondition condition;

    public j(WhereCondition condition) {
        this.condition = condition;
    }

    @Override
    public void appendTo(StringBuilder builder, String tableAlias) {
        condition.appendTo(builder, tableAlias);
    }

    @Override
    public void appendValuesTo(List<Object> values) {
        condition.appendValuesTo(values);
    }
}
