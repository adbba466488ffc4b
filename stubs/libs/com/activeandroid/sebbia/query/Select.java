// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: SELECT * queries.
package com.activeandroid.sebbia.query;

import com.activeandroid.sebbia.Model;

public final class Select {
    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, false);
    }
}
