/*
 * Holds the data store the async callbacks use and a static, shared list of uploading JSON
 * strings.
 */
package com.quavador.gourd.http;

import com.quavador.gourd.database.DataStore;

import java.util.concurrent.CopyOnWriteArrayList;

public class HttpManagerAsyn
{
    public volatile static CopyOnWriteArrayList<String> uploadingJsons = new CopyOnWriteArrayList<>();

    DataStore dataStore;
}
