/*
 * getPath tries three sources in order: a file URI's own path, then the provider's DATA column
 * when it names a file that exists, then a copy of the stream in cacheDir. Nothing here deletes
 * the copies, so each call that falls through to the copy leaves a new file in the cache.
 */
package com.fensazo.dubtts.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a picked content URI into a readable file path: the media file's own path when the
 * provider gives one, else a copy in the app's cache.
 */
object UriPathUtils {

    /**
     * Static, so Java callers write UriPathUtils.getPath(...).
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path!!
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            // getColumnIndex gives -1 when the provider lacks the column; a null path or one that
            // no longer exists also falls through to the copy.
            if (column >= 0 && it.moveToFirst() && it.getString(column) != null && File(it.getString(column)).exists()) {
                return it.getString(column)
            }
        }
        val copy = File(context.cacheDir, "pick_" + System.currentTimeMillis() + "_" + (uri.lastPathSegment ?: "file").substringAfterLast('/'))
        context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }
}
