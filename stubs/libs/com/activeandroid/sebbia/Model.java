// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves. A model is one row of the table
// its @Table names; the generated <Model>$$ActiveAndroidModelFiller copies its columns. Tables are created from
// the @Column fields on first use, in one SQLite database of the application, with foreign keys on.
package com.activeandroid.sebbia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.internal.ModelFiller;
import com.activeandroid.sebbia.query.Select;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Model {
    private static SQLiteDatabase database;
    private static Context application;
    private static final Set<Class<?>> created = new HashSet<>();
    private static final Map<Class<?>, ModelFiller> fillers = new HashMap<>();
    private static final Map<String, Model> cache = new HashMap<>();

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        Class<? extends Model> type = getClass();
        SQLiteDatabase db = database(type);
        ContentValues values = new ContentValues();
        filler(type).fillContentValues(this, values);
        if (mId == null) {
            mId = db.insertOrThrow(tableName(type), null, values);
        } else if (db.update(tableName(type), values, idName(type) + "=?", new String[]{String.valueOf(mId)}) == 0) {
            values.put(idName(type), mId);
            db.insertOrThrow(tableName(type), null, values);
        }
        synchronized (cache) {
            cache.put(type.getName() + "#" + mId, this);
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        Class<? extends Model> type = getClass();
        database(type).delete(tableName(type), idName(type) + "=?", new String[]{String.valueOf(mId)});
        synchronized (cache) {
            cache.remove(type.getName() + "#" + mId);
        }
        mId = null;
    }

    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where(tableName(type) + "." + foreignKey + "=?", getId()).execute();
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(idName(type) + "=?", id).executeSingle();
    }

    /** Rows of a query as models: a row already loaded gives the same object, filled again. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> fromCursor(Class<T> type, Cursor cursor) {
        List<T> list = new ArrayList<>();
        int idIndex = cursor.getColumnIndex(idName(type));
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String key = type.getName() + "#" + id;
            T model;
            synchronized (cache) {
                model = (T) cache.get(key);
            }
            if (model == null) {
                try {
                    Constructor<T> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    model = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("can't create " + type, e);
                }
                ((Model) model).mId = id;
                synchronized (cache) {
                    cache.put(key, model);
                }
            }
            filler(type).loadFromCursor(model, cursor);
            list.add(model);
        }
        return list;
    }

    public static void forget(Class<?> type) {
        synchronized (cache) {
            cache.keySet().removeIf(key -> key.startsWith(type.getName() + "#"));
        }
    }

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    public static String idName(Class<?> type) {
        return type.getAnnotation(Table.class).id();
    }

    /** The database, with the model's table created on first use. */
    public static synchronized SQLiteDatabase database(Class<?> type) {
        Context context;
        try {
            // ActiveAndroid takes its context once, from ActiveAndroid.initialize; this stub
            // instead asks Android's ActivityThread for the current application on every call, so
            // no initialize call is needed before a model is used.
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The database is the application's own: another application (a host that starts a new one,
        // as each test does) opens its own, with no tables or loaded rows yet.
        if (database == null || context != application) {
            application = context;
            created.clear();
            synchronized (cache) {
                cache.clear();
            }
            // The name and version are fixed here, whereas ActiveAndroid reads them from the
            // manifest's AA_DB_NAME and AA_DB_VERSION meta-data; onCreate and onUpgrade are empty,
            // so neither ActiveAndroid's creation of every table nor its migration scripts runs.
            database = new SQLiteOpenHelper(context, "Application.db", null, 1) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    db.setForeignKeyConstraintsEnabled(true);
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        // Each model's table is made the first time that model reaches this method, not all at
        // once when the database is created as in ActiveAndroid. The type is marked before
        // createTable runs, and createTable calls back here for any model a column references, so
        // a referenced table is made first and a cycle of references stops.
        if (created.add(type)) {
            createTable(type);
        }
        return database;
    }

    private static void createTable(Class<?> type) {
        Map<String, String> columns = new LinkedHashMap<>();
        Map<String, List<String>> groups = new LinkedHashMap<>();
        Map<String, Column.ConflictAction> groupActions = new HashMap<>();
        List<String> indexes = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                String name = column.name().isEmpty() ? field.getName() : column.name();
                StringBuilder def = new StringBuilder(sqlType(field.getType()));
                if (column.unique()) {
                    def.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
                }
                if (Model.class.isAssignableFrom(field.getType())) {
                    Class<?> ref = field.getType();
                    database(ref);
                    def.append(" REFERENCES ").append(tableName(ref)).append("(").append(idName(ref)).append(")")
                            .append(" ON DELETE ").append(column.onDelete().name().replace('_', ' '));
                }
                String[] uniqueGroups = column.uniqueGroups();
                for (int i = 0; i < uniqueGroups.length; i++) {
                    groups.computeIfAbsent(uniqueGroups[i], k -> new ArrayList<>()).add(name);
                    if (i < column.onUniqueConflicts().length) {
                        groupActions.put(uniqueGroups[i], column.onUniqueConflicts()[i]);
                    }
                }
                if (column.index()) {
                    indexes.add(name);
                }
                columns.putIfAbsent(name, def.toString());
            }
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                .append(" (").append(idName(type)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, String> e : columns.entrySet()) {
            sql.append(", ").append(e.getKey()).append(" ").append(e.getValue());
        }
        for (Map.Entry<String, List<String>> e : groups.entrySet()) {
            sql.append(", UNIQUE (").append(String.join(", ", e.getValue())).append(") ON CONFLICT ")
                    .append(groupActions.getOrDefault(e.getKey(), Column.ConflictAction.FAIL));
        }
        database.execSQL(sql.append(")").toString());
        for (String index : indexes) {
            database.execSQL("CREATE INDEX IF NOT EXISTS index_" + tableName(type) + "_" + index
                    + " ON " + tableName(type) + " (" + index + ")");
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class || type == byte.class
                || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    public static synchronized ModelFiller filler(Class<?> type) {
        ModelFiller filler = fillers.get(type);
        if (filler == null) {
            try {
                filler = (ModelFiller) Class.forName(type.getName() + "$$ActiveAndroidModelFiller").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no filler for " + type, e);
            }
            Class<?> parent = type.getSuperclass();
            if (parent != null && parent != Model.class && Model.class.isAssignableFrom(parent)) {
                filler.superModelFiller = filler(parent);
            }
            fillers.put(type, filler);
        }
        return filler;
    }
}
