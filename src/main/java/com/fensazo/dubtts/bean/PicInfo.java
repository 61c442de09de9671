/*
 * Pairs a name with a path. Both are set only in the constructor and read through getters, and
 * either may be null.
 */
package com.fensazo.dubtts.bean;

/**
 * A local file to upload to OSS: the object name and the file's path.
 */
public class PicInfo {
    private String name;
    private String path;

    public PicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
