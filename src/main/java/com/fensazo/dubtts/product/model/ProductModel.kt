/*
 * Backs the product list screen: it holds the list of ProductBean items and a selection count in
 * LiveData, and exports single items in response to callbacks from the title bar and the list. An
 * MP3 export and an MP4 export each request storage permissions, download the item's audio into a
 * fixed external folder, and then open the system share sheet. The MP4 path also renders the
 * item's name into a JPEG and merges it with the audio on a worker thread. Batch deletion relies
 * on each item's c_select flag: the select-all methods and deleteItem change the list, then
 * persist it to shared preferences and recount the selection. loadData must fill lisdata before
 * the list-based methods run, because most of them force-unwrap it.
 */
package com.fensazo.dubtts.product.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.ResultBean
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.listener.ProductModelListenter
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.getImgPath
import com.fensazo.dubtts.utils.getMP4Path
import com.fensazo.dubtts.utils.permissionUtils
import com.lansosdk.videoeditor.AudioEditor
import java.io.File
import java.io.FileOutputStream
import pub.devrel.easypermissions.EasyPermissions

//作品
class ProductModel(context: Context) : ViewModel(), TitleListenter,
    ProductModelListenter {
    /**
     * Every callback casts this to MainActivity or Activity to reach dialog_load and
     * runOnUiThread, so any other Context type makes those casts throw.
     */
    protected var context: Context = context
    /**
     * Starts as false, so the force-unwrap in onclickRight cannot hit null.
     */
    val is_delete = MutableLiveData(false)
    /**
     * Holds the number of items whose c_select is true. Only notifiDeleteSize recomputes it.
     */
    val deletesize = MutableLiveData(0)

    /**
     * Has no value until loadData succeeds. Until then the export, select and delete methods throw
     * on their force-unwraps.
     */
    val lisdata: MutableLiveData<ArrayList<ProductBean>> = MutableLiveData()

    var play_position: Int = 0

    override fun onclickLeft(view: View) {

    }

    override fun onclickRight(view: View) {
        // The right title button turns delete mode on or off by inverting the current value.
        is_delete.value = !is_delete.value!!
    }

    //导出mp3
    override fun onclickExportMP3(position: Int) {
        permissionUtils().requestPermissions(
            context,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : permissionUtils.Callback {
                // Both callbacks check the two permissions again, so the export runs whenever they
                // are actually held, whichever callback the helper calls.
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        // position must be a valid index into the current list, or get throws.
                        val bean = lisdata.value?.get(position)
                        exportFile(bean?.mp3_url!!)
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        val bean = lisdata.value?.get(position)
                        exportFile(bean?.mp3_url!!)
                    } else {
                        ToastUtils.showToast("请给予权限")
                    }
                }
            })
    }

    //合成视频并分享
    override fun onclickExportMP4(position: Int) {
        permissionUtils().requestPermissions(
            context,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : permissionUtils.Callback {
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        val bean = lisdata.value?.get(position)
                        // mp3_url is where the audio is downloaded from, and opus_name is the text
                        // that is drawn into the still image.
                        ImgmergeMp4(bean?.mp3_url!!, bean!!.opus_name)
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        val bean = lisdata.value?.get(position)
                        ImgmergeMp4(bean?.mp3_url!!, bean!!.opus_name)
                    } else {
                        ToastUtils.showToast("请给予权限")
                    }
                }
            })
    }

    //先下载到本地，然后导出文件
    fun exportFile(path: String) {
        // The loading dialog stays open during the download and is dismissed in both OSS
        // callbacks.
        val dialog_ = (context as MainActivity).dialog_load
        dialog_?.show()
        val dir: String =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_product"
        val fileDir = File(dir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // Takes the part after the last slash as the download key, so "a/b/c.mp3" becomes "c.mp3".
        // A path with no slash gives lastIndexOf -1, and the substring then starts at 0, so the
        // whole string is used.
        val name = path.substring(path.lastIndexOf("/") + 1)
        val info = PicInfo(name, path)
        AliOssBatchPicUtils.getInstance(context).downLoadFileFromDefaultBucket(
            info.name, fileDir.absolutePath + "/", object : AliOssBatchPicUtils.OssCallBack {
                override fun onSuccess(downloadPath: String) {
                    val dialog = (context as MainActivity).dialog_load
                    dialog?.dismiss()
                    val file = File(downloadPath)
                    // Even a successful callback may report a path with no file behind it. In that
                    // case the share is skipped.
                    if (!file.exists()) {
                        ToastUtils.showToast("文件不存在")
                        return
                    }
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
                        val contentUri = FileProvider.getUriForFile(
                            context,
                            "com.sc.zlhx.mixing.fileprovider", file
                        )
                        share.putExtra(Intent.EXTRA_STREAM, contentUri)
                        share.setFlags(0)
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                    }
                    share.setType("audio/*")
                    // setFlags replaces every flag that was set before, so the setFlags(0) in the
                    // branch above has no lasting effect and only FLAG_ACTIVITY_NEW_TASK remains.
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(share)

                }

                // A failed download only closes the dialog and shows the user no message.
                override fun onFailure(error: String) {
                    val dialog = (context as MainActivity).dialog_load
                    dialog?.dismiss()
                }
            })
    }

    //图片与MP3合成MP4
    fun ImgmergeMp4(path: String, tex: String) {
        val dialog_ = (context as MainActivity).dialog_load
        dialog_?.show()
        val dir: String =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000"
        val fileDir = File(dir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val name = path.substring(path.lastIndexOf("/") + 1)
        val info = PicInfo(name, path)
        AliOssBatchPicUtils.getInstance(context).downLoadFileFromDefaultBucket(
            info.name, fileDir.absolutePath + "/", object : AliOssBatchPicUtils.OssCallBack {
                override fun onSuccess(downloadPath: String) {
                    // Bitmap encoding and the merge block, so they run off the main thread. Every
                    // dialog or toast call from here is posted back with runOnUiThread.
                    Thread(Runnable {
                        // The image file is named from the current time in milliseconds, so each
                        // export writes a new file.
                        val imgPath = getImgPath(System.currentTimeMillis().toString())
                        var bitmap = DubTtsUtils.get().getImgByAssets(context, tex)
                        val out = FileOutputStream(File(imgPath))
                        // Writes the rendered text image as a JPEG at maximum quality. The merge
                        // step reads it from imgPath.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) //把bitmap对象写入到path中
                        out.flush()
                        out.close()
                        val file = File(downloadPath)
                        // This check runs only after the image has been written, so a missing
                        // audio file still leaves that image on disk.
                        if (!file.exists()) {
                            (context as Activity).runOnUiThread {
                                (context as MainActivity).dialog_load?.dismiss()
                                ToastUtils.showToast("文件不存在")
                            }
                            return@Runnable
                        }
                        val outputPath: String = getMP4Path(System.currentTimeMillis().toString())
                        //图片与MP3合成MP4
                        val audioEditor = AudioEditor()
                        // An empty result means the merge failed. Any other value is used as the
                        // path of the finished video.
                        val result = audioEditor.executeImgmergeMp4(imgPath, downloadPath, outputPath)
                        (context as Activity).runOnUiThread(object : Runnable {
                            override fun run() {
                                val dialog =
                                    (context as MainActivity).dialog_load
                                // Unlike the other callbacks, this one force-unwraps the dialog,
                                // so a null dialog_load throws here.
                                dialog!!.dismiss()
                                if (TextUtils.isEmpty(result)) {
                                    ToastUtils.showToast("视频生成失败")
                                } else {
                                    val share = Intent()
                                    share.setAction(Intent.ACTION_SEND)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
                                        val contentUri = FileProvider.getUriForFile(
                                            context,
                                            "com.sc.zlhx.mixing.fileprovider", File(result)
                                        )
                                        share.putExtra(Intent.EXTRA_STREAM, contentUri)
                                        share.setFlags(0)
                                    } else {
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(result)))
                                    }
                                    share.setType("video/*")
                                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    val dialog_ = (context as MainActivity).dialog_load
                                    dialog_?.dismiss()
                                    context.startActivity(share)
                                }
                            }
                        })
                    }).start()
                }

                override fun onFailure(error: String) {
                    val dialog = (context as MainActivity).dialog_load
                    dialog?.dismiss()
                }
            })


    }


    fun notifiDeleteSize() {
        // Counts the selected items. With a list of 5 where 2 are flagged, deletesize becomes 2.
        val l = lisdata.value?.filter { it.c_select }
        // Throws if the list has not been loaded yet.
        deletesize.value = l?.size!!
    }

    fun deleteAll() {
        val l = lisdata.value!!
        l.forEach { it.c_select = true }
        // Assigning the same list instance still notifies observers, because setValue always
        // dispatches, so the views redraw the new flags.
        lisdata.value = l
        notifiDeleteSize()
    }

    fun UndeleteAll() {
        val l = lisdata.value!!
        l.forEach { it.c_select = false }
        lisdata.value = l
        notifiDeleteSize()
    }

    fun deleteItem() {
        // The selected items are collected first and then removed in one removeAll, so the list is
        // never changed while it is being filtered.
        val listdelete: ArrayList<ProductBean> = ArrayList()
        lisdata.value!!
            .filter { it.c_select }
            .forEach { listdelete.add(it) }
        val l = lisdata.value!!
        l.removeAll(listdelete)
        // Assigns the mutated list back to itself only to make observers refresh.
        lisdata.value = lisdata.value
        // An empty list is saved as an empty string rather than as JSON.
        if (lisdata.value == null || lisdata.value?.size == 0) {
            SharedPrefsManager.getInstance().putString(AppConfig.PRODUCT, "")
        } else {
            val resultBean =
                ResultBean<ProductBean>()
            // The remaining items are wrapped in a ResultBean and saved as Gson JSON under
            // AppConfig.PRODUCT.
            resultBean.items = lisdata.value
            //保存作品列表
            SharedPrefsManager.getInstance().putString(
                AppConfig.PRODUCT,
                Gson().toJson(resultBean)
            )
        }
        // Every selected item has been removed, so the recount always sets deletesize to 0.
        notifiDeleteSize()
    }

    fun loadData() {
        // The product list is always requested with the fixed is_sys "0".
        var isSys = "0"
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data {
            override fun onSuccess(data: List<ProductBean>) {
                // Copies the result into a new ArrayList, so later removals in deleteItem never
                // change the list the callback passed in. onError leaves the current list as it
                // was.
                lisdata.value = ArrayList(data)
            }

            override fun onError(msg: String?) {

            }
        }, isSys)
    }

    //复制链接
    override fun onclickExportLink(position: Int) {
        // Copies the item's mp3_url to the clipboard. The bean is force-unwrapped, so a missing
        // list or bad position throws.
        val bean = lisdata.value?.get(position)
        DubTtsUtils.get().setPrimaryClip(context, bean!!.mp3_url, "已复制链接")
    }

}
