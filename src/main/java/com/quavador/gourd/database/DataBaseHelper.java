/*
 * Opens the SQLite file named after the store with a .db suffix, at schema version 1.
 */
package com.quavador.gourd.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DataBaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    DataBaseHelper(final Context context, String dbName) {
        super(context, dbName + ".db", null, DATABASE_VERSION);
    }

    /**
     * Empty because DataStore creates its tables itself, with CREATE TABLE IF NOT EXISTS, each
     * time it is constructed.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
