// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: UPDATE queries.
package com.activeandroid.sebbia.query;

import com.activeandroid.sebbia.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ActiveAndroid, where set() returns a separate Set query, here set and where both return
 * this Update, and repeated set clauses are joined by commas.
 */
public final class Update {
    private final Class<? extends Model> table;
    private final StringBuilder set = new StringBuilder();
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private final List<String> whereArgs = new ArrayList<>();

    public Update(Class<? extends Model> table) {
        this.table = table;
    }

    public Update set(String clause, Object... values) {
        if (set.length() > 0) {
            set.append(", ");
        }
        set.append(clause);
        for (Object value : values) {
            args.add(From.arg(value));
        }
        return this;
    }

    public Update where(String clause, Object... values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append("(").append(clause).append(")");
        for (Object value : values) {
            whereArgs.add(From.arg(value));
        }
        return this;
    }

    public void execute() {
        StringBuilder sql = new StringBuilder("UPDATE ").append(Model.tableName(table)).append(" SET ").append(set);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        List<String> all = new ArrayList<>(args);
        all.addAll(whereArgs);
        Model.database(table).execSQL(sql.toString(), all.toArray());
        Model.forget(table);
    }
}
