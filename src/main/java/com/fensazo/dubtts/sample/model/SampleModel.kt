/*
 * A view model that loads a product list into live data and turns taps on list items into three
 * exports: copying an item's audio link, sharing its downloaded audio file, or rendering a cover
 * image from the item's name, merging it with the downloaded audio into an MP4 and sharing that
 * video. Both file exports first ask for storage permissions. They then download the object from
 * the default OSS bucket into a folder on external storage and end by firing an ACTION_SEND
 * intent. The hosting MainActivity's loading dialog is shown before each download and dismissed on
 * failure or once the share is ready. Click handlers index lisdata by position, so loadData must
 * have filled it before any tap is handled.
 */
package com.fensazo.dubtts.sample.model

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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.listener.ProductModelListenter
import com.fensazo.dubtts.sample.bean.SampleBean
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.getImgPath
import com.fensazo.dubtts.utils.getMP4Path
import com.fensazo.dubtts.utils.permissionUtils
import com.lansosdk.videoeditor.AudioEditor

import java.io.File
import java.io.FileOutputStream

import pub.devrel.easypermissions.EasyPermissions

/**
 * Also serves as the product list's click listener, so the list adapter calls straight into the
 * export methods below.
 */
class SampleModel(context: Context) : ViewModel(), ProductModelListenter {

    /**
     * Cast to MainActivity and Activity throughout, so it must be a MainActivity; the model keeps
     * it for its whole lifetime.
     */
    protected var context: Context = context
    val lisdata_01 = MutableLiveData<ArrayList<SampleBean>>()
    val lisdata_02 = MutableLiveData<ArrayList<SampleBean>>()

    /**
     * Null until loadData succeeds; the click handlers read entries from it by adapter position.
     */
    val lisdata = MutableLiveData<ArrayList<ProductBean>>()


    var play_position = 0


    /**
     * Downloads the audio named by path, builds a cover image from tex, merges both into an MP4
     * with AudioEditor and opens the system share sheet for the video.
     */
    fun ImgmergeMp4(path: String, tex: String) {
        (context as MainActivity).dialog_load?.show()
        var strExternalCacheDir =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000"
        var fileDir = File(strExternalCacheDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // Only the part after the last slash is kept, e.g. "voice/2/abc.mp3" gives "abc.mp3"; a
        // path without a slash is used whole.
        var fileName = path.substring(path.lastIndexOf("/") + 1)
        var filePath = fileDir.absolutePath + "/"
        var data = PicInfo(fileName, path)
        AliOssBatchPicUtils.getInstance(context)
            .downLoadFileFromDefaultBucket(data.name, filePath, object : AliOssBatchPicUtils.OssCallBack {
                // Runs once the download has finished; successPath is the local file the audio was
                // written to.
                override fun onSuccess(successPath: String?) {
                    // Render the cover image and merge it with the downloaded audio off the main thread
                    Thread(Runnable {
                        // Millisecond timestamps name both the JPEG and the MP4, so repeated
                        // exports do not overwrite each other's output.
                        var img_path = getImgPath(System.currentTimeMillis().toString())
                        var bitmap = DubTtsUtils.get().getImgByAssets(context, tex)
                        val fos = FileOutputStream(File(img_path))
                        // Quality 100 keeps the cover at full JPEG quality before it is encoded
                        // into the video.
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()


                        // The download callback can report success without a file on disk, so the
                        // audio is checked before merging.
                        var mp3_file = File(successPath)
                        if (!mp3_file.exists()) {
                            ToastUtils.showShortToast("文件不存在")
                            return@Runnable
                        }
                        var mp4Path = getMP4Path(System.currentTimeMillis().toString())
                        var mAudioEditor = AudioEditor()
                        // An empty or null result means the merge failed; the check on the UI
                        // thread below relies on this.
                        var resultPath =
                            mAudioEditor.executeImgmergeMp4(img_path, successPath, mp4Path)

                        (context as Activity).runOnUiThread {
                            (context as MainActivity).dialog_load!!.dismiss()

                            // The dialog has already been dismissed above, so the user only sees
                            // the failure toast.
                            if (TextUtils.isEmpty(resultPath)) {
                                ToastUtils.showShortToast("视频生成失败")
                                return@runOnUiThread
                            }



                            val share = Intent()
                            share.action = Intent.ACTION_SEND
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                share.putExtra(
                                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                        context!!, "com.sc.zlhx.mixing.fileprovider",
                                        File(resultPath)
                                    )
                                )
                                share.flags = 0
                            } else {
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(resultPath)))
                            }
                            //设置分享内容的类型
                            share.type = "video/*"
                            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            (context as MainActivity).dialog_load?.dismiss()
                            // Runs on the UI thread because runOnUiThread wraps this block.
                            context!!.startActivity(share)
                        }
                    }).start()
                }

                // The failure cause is ignored; the only effect is closing the loading dialog.
                override fun onFailure(cause: String?) {
                    (context as MainActivity).dialog_load?.dismiss()
                }

            })
    }


    /**
     * Same download flow as ImgmergeMp4 but into the dubts_product folder, sharing the audio file
     * as is without building a video.
     */
    fun exportFile(path: String) {
        (context as MainActivity).dialog_load?.show()
        var strExternalCacheDir =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_product"
        var fileDir = File(strExternalCacheDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // Same naming as in ImgmergeMp4: the file is saved under the last segment of path.
        var fileName = path.substring(path.lastIndexOf("/") + 1)
        var filePath = fileDir.absolutePath + "/"
        var data = PicInfo(fileName, path)
        AliOssBatchPicUtils.getInstance(context)
            .downLoadFileFromDefaultBucket(data.name, filePath, object : AliOssBatchPicUtils.OssCallBack {
                // The dialog is closed before the existence check, so a missing file ends with the
                // toast alone.
                override fun onSuccess(successPath: String?) {
                    (context as MainActivity).dialog_load?.dismiss()
                    var exportFile = File(successPath)
                    if (!exportFile.exists()) {
                        ToastUtils.showShortToast("文件不存在")
                        return
                    }

                    var share = Intent()
                    share.action = Intent.ACTION_SEND
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        share.putExtra(
                            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                context!!, "com.sc.zlhx.mixing.fileprovider",
                                exportFile!!
                            )
                        )
                        share.flags = 0
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(exportFile))
                    }
                    //设置分享内容的类型
                    share.type = "audio/*"
                    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(share)
                }

                override fun onFailure(cause: String?) {
                    (context as MainActivity).dialog_load?.dismiss()
                }
            })
    }

    /**
     * Requests the product list with the argument "1" and replaces lisdata with a fresh copy on
     * success; errors are ignored, so the previous value stays.
     */
    fun loadData() {
        HttpDefine.get()
            .getProductList(object : HttpDefine.CallbackListenter_data {
                override fun onSuccess(data: List<ProductBean>) {
                    lisdata.value = ArrayList(data)
                }

                override fun onError(msg: String?) {
                }

            }, "1")
    }

    /**
     * Copies the item's mp3_url to the clipboard. The index must lie within the loaded list, and
     * the list must have been loaded.
     */
    override fun onclickExportLink(i: Int) {
        var data = lisdata.value?.get(i)
        DubTtsUtils.get().setPrimaryClip(context, data!!.mp3_url, "已复制链接")
    }

    /**
     * Both callbacks check the storage permissions again before exporting, so onDenied still
     * exports if both permissions turn out to be held and shows a toast otherwise.
     */
    override fun onclickExportMP3(position: Int) {
        permissionUtils().requestPermissions(
            context,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : permissionUtils.Callback {
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        // position must match an entry in lisdata; a missing list or URL fails at
                        // the non-null assertion.
                        var data = lisdata.value?.get(position)
                        exportFile(data?.mp3_url!!)
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        var data = lisdata.value?.get(position)
                        exportFile(data?.mp3_url!!)
                    } else {
                        ToastUtils.showShortToast("请给予权限")
                    }
                }
            })

    }

    /**
     * Same permission flow as onclickExportMP3, but it passes the item's opus_name as the text for
     * the video's cover image.
     */
    override fun onclickExportMP4(position: Int) {
        permissionUtils().requestPermissions(
            context,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : permissionUtils.Callback {
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        var data = lisdata.value?.get(position)
                        // data is known non-null here because the assertion on mp3_url just
                        // passed.
                        ImgmergeMp4(data?.mp3_url!!, data.opus_name)
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        var data = lisdata.value?.get(position)
                        ImgmergeMp4(data?.mp3_url!!, data.opus_name)
                    } else {
                        ToastUtils.showShortToast("请给予权限")
                    }
                }
            })
    }


}
