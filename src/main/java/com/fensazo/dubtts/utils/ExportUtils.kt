/*
 * Exports a voice work either as an audio file handed to other apps through an ACTION_SEND share,
 * or as an MP4 built from an image plus that audio. exportMP3 and exportMP4 first request storage
 * permissions, then call exportFile or exportFileMp4. A remote path is downloaded through
 * AliOssBatchPicUtils into tts/dubts_product before it is shared or merged. ImgmergeMp4 writes a
 * JPEG and runs the AudioEditor merge on a worker thread, then returns to the UI thread to dismiss
 * the loading dialog and share the video. Every method casts its context to VoiceDetailActivity to
 * reach dialog_load, so callers must pass that activity.
 */
package com.fensazo.dubtts.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.lansosdk.videoeditor.AudioEditor
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream

class ExportUtils private constructor() {
    // Merges the image for tex with the audio at path into an MP4 and shares the result
    fun ImgmergeMp4(context: Context, path: String,tex:String) {
        (context as VoiceDetailActivity).dialog_load?.show()
        // Makes sure tts/dubts_16000 exists under external storage before the background work
        // starts; mkdirs also creates the missing tts parent.
        val videoOutDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000")
        if (!videoOutDir.exists()) videoOutDir.mkdirs()
        // The image encoding and the merge run on a plain worker thread to keep the UI thread
        // free, so results have to come back through runOnUiThread below.
        val thread = object : Thread() {
            override fun run() {
                // The current time in milliseconds, as a string, is the name passed to getImgPath
                // for the JPEG that feeds the merge.
                val ImgmergeMp4name = System.currentTimeMillis()
                val ImgmergeMp4 = getImgPath(ImgmergeMp4name.toString())
                val mergePicBitmap: Bitmap = DubTtsUtils.get().getImgByAssets(context, tex) //合成的图片Bitmap
                val fileOutputStream = FileOutputStream(File(ImgmergeMp4))
                // JPEG at quality 100. The stream is flushed and closed before the merge, so the
                // file is complete when AudioEditor reads it.
                mergePicBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                val filemp3 = File(path)
                // The audio is only checked after the image is written. When it is missing, the
                // thread ends here and no merge or share takes place.
                if (!filemp3.exists()) {
                    ToastUtils.showToast("文件不存在")
                    return
                }
                val videoEditor = AudioEditor()
                val outPath = getMP4Path(System.currentTimeMillis().toString())
                // The result is treated as the path of the produced video, and an empty or null
                // value is treated as failure.
                val executeChange = videoEditor.executeImgmergeMp4(ImgmergeMp4, path, outPath)

                (context as Activity).runOnUiThread {
                    (context as VoiceDetailActivity).dialog_load!!.dismiss()
                    // TextUtils.isEmpty is true for both null and "", so either one takes the
                    // failure branch.
                    if (TextUtils.isEmpty(executeChange)) {
                        ToastUtils.showToast("视频生成失败")
                    } else {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        if (Build.VERSION.SDK_INT >= 24) {
                            shareIntent.putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                    context,
                                    "com.sc.zlhx.mixing.fileprovider",
                                    File(executeChange)
                                )
                            )
                            shareIntent.flags = 0
                        } else {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(executeChange)))
                        }
                        shareIntent.type = "video/*"
                        // This assignment replaces the value set in the API 24 branch, so the
                        // intent is sent with only FLAG_ACTIVITY_NEW_TASK.
                        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        (context as VoiceDetailActivity).dialog_load?.dismiss()
                        context.startActivity(shareIntent)
                    }
                }

                }
        }
        thread.start()
    }

    /**
     * Downloads the named object from the default bucket into tts/dubts_product, then shares the
     * local copy as audio. The loading dialog stays up until one of the callbacks runs.
     */
    fun exportFile(path: String, context: Context) {
        (context as VoiceDetailActivity).dialog_load?.show()
        val bathPic = Environment.getExternalStorageDirectory().absolutePath + File.separator +"tts/dubts_product"
        val picDir = File(bathPic)
        if (!picDir.exists()) picDir.mkdirs()
        val opusName = path.substring(path.lastIndexOf("/")+1)
        val picInfo = PicInfo(opusName, path)
        val picUtils: AliOssBatchPicUtils = AliOssBatchPicUtils.getInstance(context)
        picUtils.downLoadFileFromDefaultBucket(
            picInfo.name,
            picDir.absolutePath + "/",
            object : AliOssBatchPicUtils.OssCallBack {
                // A failed download only closes the dialog, with no message to the user.
                override fun onFailure(msg: String?) {
                    (context as VoiceDetailActivity).dialog_load?.dismiss()
                }

                // This path parameter shadows the method's own path, so File(path) below refers to
                // the downloaded local file and not to the remote address.
                override fun onSuccess(path: String?) {
                    (context as VoiceDetailActivity).dialog_load?.dismiss()
                    val filemp3 = File(path)
                    if (!filemp3.exists()) {
                        ToastUtils.showToast("文件不存在")
                        return
                    }
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    if (Build.VERSION.SDK_INT >= 24) {
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                context,
                                "com.sc.zlhx.mixing.fileprovider",
                                filemp3
                            )
                        )
                        shareIntent.flags = 0
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filemp3))
                    }
                    shareIntent.type = "audio/*"
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(shareIntent)
                }

            })

    }
    fun exportFileMp4(path: String, context: Context,tex: String) {
        if(path.contains("http")) {
            (context as VoiceDetailActivity).dialog_load?.show()
            val bathPic =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_product"
            val picDir = File(bathPic)
            if (!picDir.exists()) picDir.mkdirs()
            val opusName = path.substring(path.lastIndexOf("/") + 1)
            val picInfo = PicInfo(opusName, path)
            val picUtils: AliOssBatchPicUtils = AliOssBatchPicUtils.getInstance(context)
            picUtils.downLoadFileFromDefaultBucket(
                picInfo.name,
                picDir.absolutePath + "/",
                object : AliOssBatchPicUtils.OssCallBack {
                    override fun onFailure(msg: String?) {
                        (context as VoiceDetailActivity).dialog_load?.dismiss()
                    }

                    override fun onSuccess(path: String?) {
                        (context as VoiceDetailActivity).dialog_load?.dismiss()
                        val filemp3 = File(path)
                        if (!filemp3.exists()) {
                            ToastUtils.showToast("文件不存在")
                            return
                        }
                        // The downloaded local path is passed on. ImgmergeMp4 shows the loading
                        // dialog again for the merge.
                        ImgmergeMp4(context,path!!,tex)
                    }

                })
        }else{
            val filemp3 = File(path)
            if (!filemp3.exists()) {
                ToastUtils.showToast("文件不存在")
                return
            }
            ImgmergeMp4(context,path,tex)
        }

    }
    /**
     * Asks for both storage permissions and exports only when EasyPermissions confirms that both
     * are held.
     */
    fun exportMP3(context: Context, path: String) {
        permissionUtils().requestPermissions(
            mContext = context,
            permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            callback = object : permissionUtils.Callback {
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        exportFile(path, context)
                    }
                }

                // Even on the denied path, the export still goes ahead if both permissions turn
                // out to be held, for example when only some of the requested permissions were
                // refused or they were already granted. Otherwise a toast asks for permission.
                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        exportFile(path, context)
                    }else{
                        ToastUtils.showToast("请给予权限")
                    }
                }
            })

    }

    /**
     * Works like exportMP3 but leads to exportFileMp4. opus_name is passed on as tex, the key used
     * to pick the image from assets.
     */
    fun exportMP4(context: Context, path: String,opus_name:String) {
        permissionUtils().requestPermissions(
            mContext = context,
            permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            callback = object : permissionUtils.Callback {
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        exportFileMp4(path, context,opus_name)
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        exportFileMp4(path, context,opus_name)
                    }else{
                        ToastUtils.showToast("请给予权限")
                    }
                }
            })

    }
    /**
     * Lazily created single instance: the first get() builds it, and later calls return the same
     * object.
     */
    companion object {
        private var instance: ExportUtils? = null
        private val getInstance: ExportUtils?
            get() {
                if (instance == null) {
                    instance = ExportUtils()
                }
                return instance!!
            }

        fun get(): ExportUtils {
            return getInstance!!
        }
    }

}
