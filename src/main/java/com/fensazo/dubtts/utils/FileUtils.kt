/*
 * Deletes the plain files that sit directly inside a directory, either all of them or all except a
 * given list of paths. A missing path or a non-directory is ignored, and subdirectories and their
 * contents are never touched. One shared instance is obtained through get().
 */
package com.fensazo.dubtts.utils

import java.io.File

class FileUtils private constructor() {
    /**
     * Only plain files directly inside dirPath are deleted, and subdirectories are left alone.
     */
    fun deleteFile(dirPath: String, keepPaths: List<String>) {
        val draftsDir = File(dirPath)
        if (draftsDir.exists() && draftsDir.isDirectory) {
            val files = draftsDir.listFiles()
            for (file in files) {
                if (file.isFile) {
                    // Matching is by exact string against absolutePath, so keepPaths entries must
                    // be absolute paths written the same way. For example, "drafts/a.mp3" would
                    // not protect /sdcard/drafts/a.mp3.
                    if (!keepPaths.contains(file.absolutePath)) {
                        file.delete()
                    }
                }
            }
        }
    }

    fun deleteFileAll(dirPath: String) {
        val draftsDir = File(dirPath)
        if (draftsDir.exists() && draftsDir.isDirectory) {
            val files = draftsDir.listFiles()
            for (file in files) {
                if (file.isFile) {
                        file.delete()
                }
            }
        }
    }
    /**
     * The instance is built on the first get() and reused afterwards.
     */
    companion object {
        private var instance: FileUtils? = null
        private val getInstance: FileUtils?
            get() {
                if (instance == null) {
                    instance = FileUtils()
                }
                return instance!!
            }

        fun get(): FileUtils {
            return getInstance!!
        }
    }

}
