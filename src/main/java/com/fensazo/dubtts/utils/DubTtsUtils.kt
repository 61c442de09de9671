/*
 * Finds audio files and provides small UI helpers. Both lookup methods search local storage first,
 * then download into the external tts/dubts_product folder through AliOssBatchPicUtils. They
 * report the found path, the downloaded location or an empty string to CallbackListenter. The
 * other methods draw text onto an asset image, measure a view against a rect, map voice codes to
 * labels and copy text. Instances come from the lazily created singleton behind get().
 */
package com.fensazo.dubtts.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.bean.PicInfo
import java.io.File

class DubTtsUtils private constructor() {

    fun findOnlineMusicPath(path: String, context: Context, listener: CallbackListenter) {
        var c_path = ""
        // The lookup key is the last path segment: a/b/c.mp3 gives c.mp3. A path with no slash is
        // used whole, because lastIndexOf returns -1 and the substring then starts at 0.
        val names: String = path.substring(path.lastIndexOf("/") + 1)
        Log.i("666", UserSessionUtils.getAliOssBean().getBucketName())
        var file = File(
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "tts/dubts_product"
       )
        if (!file.exists()) {
            file.mkdirs()
       }
        val files: Array<File> = file.listFiles()
        // The loop never stops early and matches any path that contains the key, so when several
        // files match, the last one listed wins.
        for (file1 in files) {
            if (file1.isFile) {
                if (file1.absolutePath.contains(names)) {
                    c_path = file1.absolutePath
               }
           }
       }
        // A local hit is reported at once. Otherwise the download callback reports the empty
        // c_path on failure or the downloaded location on success.
        if (!TextUtils.isEmpty(c_path)) {
            listener.callback(c_path)
        } else {
            file = File(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "tts/dubts_product"
           )
            //判断是否存在该文件夹
            if (!file.exists()) {
                //文件夹创建
                file.mkdirs()
           }
            val picInfo = PicInfo(names, path)
            AliOssBatchPicUtils.getInstance(context).downLoadFileFromBucket(
                "gt-mgr-files",
                picInfo.getName(),
                file.absolutePath + "/",
                object : AliOssBatchPicUtils.OssCallBack {
                    override fun onFailure(errmsg: String?) {
                        listener.callback(c_path)
                   }
                    override fun onSuccess(dir: String?) {
                        c_path = dir!!
                        listener.callback(c_path)
                   }
               })
       }
   }

    /**
     * Searches three places in order and stops at the first hit: the device audio library, the app
     * folder, and then the download of music_url. An empty name or an empty music_url ends the
     * search with an empty string.
     */
    fun findbackMusicPath(
        name: String,
        context: Context,
        music_url: String,
        listener: CallbackListenter
    ) {
        var outurl:String=""

        //查找本地媒体库是否有该音频
        if (TextUtils.isEmpty(
                name
           )
        ) {
            listener.callback(outurl)
            return
       }
        val projection: Array<String>? = null
        var selection: String? = null
        var selectionArgs: Array<out String>? = null
        // No selection is given, so every external audio row is read. Sorting by display-name
        // length checks shorter names first, so among several matches the shortest display name
        // wins.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            "length(_display_name)"
       )
        while (cursor!!.moveToNext()) {
            val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
            if (path.contains(name)) {
                outurl = path
                listener.callback(path)
                return
           }
       }
        var path :String?=null
         //去app下载文件夹查找
        val path1 =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tts/dubts_product"
        var file = File(path1)
        if (!file.exists()) {
            file.mkdirs()
       }
        val files: Array<File> = file.listFiles()
        // Unlike findOnlineMusicPath, this loop returns at the first matching file.
        for (file1 in files) {
            if (file1.isFile) {
                if (file1.absolutePath.contains(name)) {
                    path = file1.absolutePath
                    outurl = path
                    listener.callback(path)
                    return
               }
           }
       }
        if (TextUtils.isEmpty(music_url)) {
            listener.callback(outurl)
            return
       }
        //去阿里查找文件并下载
        file = File(
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "tts/dubts_product"
       )
        //判断是否存在该文件夹
        if (!file.exists()) {
            //文件夹创建
            file.mkdirs()
       }
        // For example, .../music/rain.mp3 yields rain.mp3 as the name given to PicInfo.
        val namExs: String = music_url.substring(music_url.lastIndexOf("/") + 1)
        val picInfo = PicInfo(namExs, music_url)
        AliOssBatchPicUtils.getInstance(context).downLoadFileFromBucket(
            "gt-mgr-files",
            picInfo.getName(),
            file.absolutePath + "/",
            object : AliOssBatchPicUtils.OssCallBack {
                override fun onFailure(errmsg: String?) {
                    listener.callback(outurl)
               }
                override fun onSuccess(dir: String?) {
                    outurl = dir!!
                    listener.callback(outurl)
               }
           })

        return
   }

    /**
     * Returns a new bitmap the size of the black_img.jpg asset. The asset is drawn at the origin,
     * and the text goes on top in white, 39px, anti-aliased, starting at the left edge.
     */
    fun getImgByAssets(context: Context, text: String): Bitmap {
        val inputStream = context.assets.open("black_img.jpg")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        val bmpW = bitmap.width
        val bmpH: Int = bitmap.height
        val icon = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(icon)
        val paint = Paint()
        paint.color = Color.WHITE
        paint.textSize = 13 * 3F
        paint.isAntiAlias = true
        canvas.drawBitmap(bitmap, 0F, 0F, paint)
        val charsPerRow = 20
        // The row count is integer division plus one. 45 characters give 3 rows (0-19, 20-39,
        // 40-44), and 19 give 1. Exactly 20 gives 2 rows, and the second row is empty.
        var row = text.length / charsPerRow + 1
        if (row > 1) {
            for (i in 0..row - 1) {
                val start = i * charsPerRow
                var end = start + charsPerRow
                if (end > text.length) {
                    end = text.length
               }
                val substring = text.substring(start, end)
                // The first baseline is at half the bitmap height and each later row is 50px
                // lower.
                canvas.drawText(substring, 0F, (bmpH / 2 + 50 * i).toFloat(), paint)
           }
       } else {
            canvas.drawText(text, 0F, (bmpH / 2).toFloat(), paint)
       }
        canvas.save()
        canvas.restore()
        return icon
   }

    /**
     * Example: a view whose window top is 100 and height is 800 ends at 900. Against rect.bottom
     * 700 the result is 200, and a negative result means the view ends above the rect.
     */
    fun getMainHeigth(
        scroll: View,
        rect: Rect
    ): Int { //计算scroll在窗口中的底部与rect底部之差
        val location = IntArray(2)
        scroll.getLocationInWindow(location)
        val absolute_height = location[1] + scroll.height
        return absolute_height - rect.bottom
   }

    /**
     * Maps two fixed voice codes to display labels and returns any other code unchanged.
     */
    fun getnarratorsName(str: String): String {
        if (str == "zhilingfa") return "志玲(台湾)"
        return if (str == "qianranfa") "然然(童声)" else str
   }

    fun setPrimaryClip(
        context: Context,
        content: String,
        toast: String
    ) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("content", content))
        // The toast is shown only when the message is not null or empty.
        if (UserSessionUtils.isNotNullOrEmpty(toast))
            ToastUtils.showToast(toast);
   }

    companion object {
        /**
         * The custom getter creates the instance on first read and reuses it afterwards, so the !!
         * in get() always finds a value.
         */
        private var instance: DubTtsUtils? = null
            get() {
                if (null == field)
                    field = DubTtsUtils()
                return field
           }

        fun get(): DubTtsUtils {
            return instance!!
       }
   }
}
