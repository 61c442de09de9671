/*
 * Persists queued upload records in an SQLite table and keeps a running count of records dropped
 * to respect a size cap. Each operation opens the writable database, does its work and closes it
 * again in a finally block. The synchronized methods share the database field, so they must not
 * interleave. Errors are swallowed: reads fall back to 0 or an empty list, and failed writes are
 * dropped silently. Records are appended by addJsonRecord or addFileRecord, trimmed one at a time
 * by enforceLimit, read back by getAllRecords and removed by deleteById.
 */
package com.quavador.gourd.database;

import app.util.DebugLog;
import com.quavador.common.FileUtils;
import app.util.LogTagBuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DataStore {
    private static String logTag = LogTagBuilder.buildTag("DataBase");
    /**
     * Reassigned by every openDatabase call and closed after each operation, so it is valid only
     * inside one operation.
     */
    private SQLiteDatabase database;
    private DataBaseHelper helper;
    /**
     * Creates both tables right away, so later operations can assume they exist.
     */
    public DataStore(Context context, String dbName) {
        helper = new DataBaseHelper(context, dbName);

        createTables();
    }


    /**
     * Runs only inside enforceLimit while the database is open. The counter lives in row _id 1.
     * The first call creates that row holding 1, and later calls add 1.
     */
    private void incrementErrorCount() {
        Cursor cursor = database.query("tab_error_num", new String[]{
                "_id", "error_num"
        }, "_id = ?", new String[]{"1"}, null, null, null);
        // With the row present the stored value is read and written back plus one, e.g. 4 becomes
        // 5.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            int errorNum = cursor.getInt(cursor.getColumnIndex("error_num")) + 1;


            ContentValues values = new ContentValues();
            values.put("error_num", errorNum);
            database.update("tab_error_num", values, "_id=?", new String[]{"1"});
        } else {
            ContentValues values = new ContentValues();
            values.put("error_num", 1);
            database.insert("tab_error_num", null, values);
            values.clear();
        }

        cursor.close();
    }

    /**
     * Reached only through addFileRecord and addJsonRecord, which pass the type file or json that
     * getAllRecords later reads back.
     */
    private synchronized void insertRecord(String data, String type) {
        openDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("_str", data);
            values.put("_type", type);
            database.insert("tab_json", null, values);
            values.clear();
        } catch (Exception e) {

        } finally {
            closeDatabase();
        }
    }

    private void closeDatabase() {
        try {
            database.close();
        } catch (Exception e) {
        }
    }

    private void createTables() {
        openDatabase();
        try {
            // tab_json holds the queue, where _str is the payload or file path and _type tells
            // which; tab_error_num holds the single counter row.
            database.execSQL("CREATE TABLE IF NOT EXISTS tab_json (_id integer primary key autoincrement, _str TEXT, _type TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS tab_error_num (_id integer primary key autoincrement, error_num integer)");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    private void openDatabase() {
        try {
            database = helper.getWritableDatabase();
        } catch (Exception e) {

        }
    }

    public void removeRecord(String id) {
        deleteById(id);
    }


    public void addFileRecord(String data) {
        insertRecord(data, "file");
    }

    public void addJsonRecord(String jsonData) {
        insertRecord(jsonData, "json");
    }

    /**
     * Writes 0 to counter row _id 1, inserting the row if it is missing; nothing here deletes from
     * tab_error_num, so with AUTOINCREMENT the first insert gets _id 1, the row every query reads.
     */
    public synchronized void resetErrorCount() {
        openDatabase();
        try {
            Cursor cursor = database.query("tab_error_num", new String[]{
                    "_id", "error_num"
            }, "_id = ?", new String[]{"1"}, null, null, null);
            ContentValues values;
            if (cursor.getCount() > 0) {
                cursor.close();
                values = new ContentValues();
                values.put("error_num" , 0);
                database.update("tab_error_num", values, "_id=?" , new String[]{"1"});
            } else {
                cursor.close();
                values = new ContentValues();
                values.put("error_num" , 0);
                database.insert("tab_error_num", null, values);
            }
            values.clear();
        } catch (Exception e) {

        } finally {
            closeDatabase();
        }
    }

    /**
     * Removes at most one row per call, so it is meant to run after each single insert. With
     * maxCacheNums 3 and a fourth row added, 4 > 3 deletes one row, leaving 3, and the counter
     * rises by one. The row removed is the first one the unordered query returns.
     */
    public synchronized void enforceLimit(int maxCacheNums) {
        openDatabase();
        try {
            Cursor cursor = database.query("tab_json", new String[]{
                    "_id", "_str", "_type"
            }, null, null, null, null, null);

            int currentNum = cursor.getCount();

            if (currentNum > maxCacheNums) {
                DebugLog.error(logTag, "currentNum = " + currentNum + ", maxCacheNums = " + maxCacheNums);
                DebugLog.error(logTag, "超过最大条数, 删除第一条...");

                cursor.moveToFirst();

                String id = cursor.getString(cursor.getColumnIndex("_id"));
                // For a file record the file on disk is deleted as well, using the same path rule
                // as DataBean.getFilePath.
                if (cursor.getString(cursor.getColumnIndex("_type")).equals("file")) {
                    FileUtils.delete(new DataBean(id, cursor.getString(cursor.getColumnIndex("_str")), "file").getFilePath());
                }
                database.delete("tab_json", "_id=?", new String[]{
                        id
                });

                //增加错误数
                incrementErrorCount();
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            closeDatabase();
        }
    }

    public synchronized void deleteById(String id) {
        openDatabase();
        try {
            database.delete("tab_json", "_id=?", new String[]{
                    id
            });
        } catch (Exception e) {

        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns 0 when the counter row does not exist yet or the query fails; Proxy sends a report
     * only when this is above zero.
     */
    public synchronized int getErrorCount() {
        openDatabase();
        int errorCount = 0;
        try {
            Cursor cursor = database.query("tab_error_num", new String[]{
                    "_id", "error_num"
            },"_id = ?" , new String[]{"1"},null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                errorCount = cursor.getInt(cursor.getColumnIndex("error_num"));
            }

            cursor.close();
        } catch (Exception e) {

        } finally {
            closeDatabase();
        }

        return errorCount;
    }

    /**
     * Returns an empty list, not null, on failure. Records come in the order the unordered query
     * yields them, each a new DataBean without the auto-delete flag set.
     */
    public synchronized List<DataBean> getAllRecords() {
        openDatabase();
        List<DataBean> dataBeans = new ArrayList<>();
        try {
            Cursor cursor = database.query("tab_json", new String[]{
                    "_id", "_str", "_type"
            }, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String resultId = cursor.getString(cursor.getColumnIndex("_id"));
                String resultData = cursor.getString(cursor.getColumnIndex("_str"));
                String resultType = cursor.getString(cursor.getColumnIndex("_type"));
                DataBean dataBean = new DataBean(resultId, resultData, resultType);
                dataBeans.add(dataBean);
            }

            cursor.close();
        } catch (Exception e) {

        } finally {
            closeDatabase();
        }
        return dataBeans;

    }

    /**
     * Closes the helper and database and clears both fields; afterwards each operation fails
     * inside its own try block and returns its fallback value.
     */
    public void close() {
        try {
            helper.close();
            database.close();
        } catch (Exception e) {
        } finally {
            helper = null;
            database = null;
        }
    }
}
