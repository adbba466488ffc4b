// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: the base of the generated
// <Model>$$ActiveAndroidModelFiller classes that copy a model's columns to and from SQLite.
package com.activeandroid.sebbia.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;

import java.util.Map;

public abstract class ModelFiller {
    public ModelFiller superModelFiller;

    public abstract void bindStatement(Model model, SQLiteStatement statement, Map<String, Integer> columnMap);

    public abstract void fillContentValues(Model model, ContentValues contentValues);

    public abstract void loadFromCursor(Model model, Cursor cursor);
}
