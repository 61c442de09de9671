/*
 * A ViewModel for a dubbing edit screen: it holds the voice volume, background volume, lead-in and
 * tail lengths as LiveData, and seeds them from a speaker saved as JSON. makeMusic renders on a
 * worker thread. It cuts the background music around the voice recording, mixes and re-levels the
 * parts, then joins lead-in, voice and tail into one file stored in path. The c_ fields record the
 * settings of the last finished render, so an unchanged render is reused. A preview then plays the
 * file and drives the seek bar from a Handler loop, while a composition uploads the file to OSS,
 * registers the product with the server and opens the detail screen. Context is cast to
 * EditActivity throughout, so the model must be built with that activity.
 */
package com.fensazo.dubtts.make.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.Md5Utils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.dubtts.base.OnclickListenterEdit
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.FileUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.OssUrlUtils
import com.fensazo.dubtts.utils.getMusicPath
import com.fensazo.dubtts.utils.withArguments
import com.lansosdk.videoeditor.AudioEditor
import com.lansosdk.videoeditor.MediaInfo

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class EditModel(context: Context) : ViewModel(), OnclickListenterEdit {
    /**
     * Text of the dubbing, sent with the product and saved under SPEAKER_STR after a successful
     * render.
     */
    val string: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Volume level for the voice part, passed to executeMusicVolumeDB. The constructor replaces
     * this default with the saved speaker's value when there is one.
     */
    val anchor_volume: MutableLiveData<Int?> = MutableLiveData(10)
    /**
     * Volume level applied to both background parts (lead-in and tail) through
     * executeMusicVolumeDB.
     */
    val bacgroup_volume: MutableLiveData<Int?> = MutableLiveData(6)
    /**
     * Length of background that plays before the voice. It is added directly to
     * MediaInfo.aDuration, so it shares that time unit. The plus and minus buttons keep it within
     * 0 to 30.
     */
    val tex_delay: MutableLiveData<Int?> = MutableLiveData(5)
    /**
     * Length of background that plays after the voice, kept within 0 to 30 by the buttons. A value
     * of 0 drops the tail from the output.
     */
    val back_delay: MutableLiveData<Int?> = MutableLiveData(5)
    /**
     * Path of the voice recording. It is the first input of the mix, and its duration positions
     * every background cut.
     */
    val c_path: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Output of the last render. While it is empty, makeMusic renders even if no setting changed.
     */
    var path: String = ""
    /**
     * Settings used for the last finished mix, starting at 0. makeMusic only re-renders when one
     * of these differs from its current counterpart, or while there is no mix yet.
     */
    val c_anchor_volume: MutableLiveData<Int?> = MutableLiveData(0)
    val c_bacgroup_volume: MutableLiveData<Int?> = MutableLiveData(0)
    val c_tex_delay: MutableLiveData<Int?> = MutableLiveData(0)
    val c_back_delay: MutableLiveData<Int?> = MutableLiveData(0)


    /**
     * Gson returns null for a null JSON string, so this value is null when no speaker was ever
     * saved.
     */
    var speakerBean: MutableLiveData<DubbingBean?> = MutableLiveData<DubbingBean?>(
        Gson().fromJson(
            SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java
        )
    )
    /**
     * Cast to EditActivity to reach dialog_load, and to Activity for runOnUiThread.
     */
    protected var context: Context
    /**
     * Track length in milliseconds, taken from MusicPlayer.getMaxlength. It is also the source of
     * end_time.
     */
    val seerbar_max: MutableLiveData<Int?> = MutableLiveData(10)
    val end_time: MutableLiveData<String> = MutableLiveData("0:00")
    val progress: MutableLiveData<Int?> = MutableLiveData(0)
    val start_time: MutableLiveData<String> = MutableLiveData("0:00")
    /**
     * Created with no arguments, so it posts to the Looper of the thread that built the model.
     */
    var handler: Handler
    /**
     * Self-reposting progress poller, started by a preview and stopped by completion or by a drag
     * on the seek bar.
     */
    var runnable: Runnable

    /**
     * Shows the loading dialog before any work starts. Every exit path is meant to dismiss it:
     * failure, missing OSS config, upload result, or the start of playback. is_shitin true
     * previews locally; false uploads.
     */
    fun makeMusic(is_shitin: Boolean) {
        (context as EditActivity).dialog_load!!.show()
        // Computed on the calling thread before the worker starts. Example: on the first call path
        // is "", so the flag is true even though every c_ value is still 0.
        val flag = (c_anchor_volume.value != anchor_volume.value || c_bacgroup_volume.value != bacgroup_volume.value || c_back_delay.value != back_delay.value || c_tex_delay.value != tex_delay.value || path.isEmpty())
        Thread(object : Runnable {
            override fun run() {
                if (flag) {
                    if (!TextUtils.isEmpty(speakerBean.value?.c_background_music_path)) {
                        val executeAudioEditor = AudioEditor()
                        // Both files are prepared so that aDuration holds their lengths. Every cut
                        // offset below depends on those lengths.
                        val mm_info = MediaInfo(c_path.value)
                        val mb_info = MediaInfo(
                            speakerBean.value?.c_background_music_path!!
                        )
                        mm_info.prepare()
                        mb_info.prepare()

                        //截取与人声重叠的背景段，从延时处开始，时长为人声时长
                        val outputFile_bgqian: String = executeAudioEditor.executeCutMp3(
                            speakerBean.value?.c_background_music_path!!,
                            tex_delay.value!!.toFloat(),
                            mm_info.aDuration,
                            getMusicPath(System.currentTimeMillis().toString())
                        )

                        //混合人声和背景音乐
                        val outputFile_ha: String = executeAudioEditor.executePcmMix(
                            c_path.value, outputFile_bgqian,
                            getMusicPath(System.currentTimeMillis().toString()),
                            1.0f, 0.01f
                        )


                        //调整音量
                        val outputFile_ha1: String = executeAudioEditor.executeMusicVolumeDB(
                            outputFile_ha,
                            getMusicPath(System.currentTimeMillis().toString()),
                            anchor_volume.value!!.toFloat()
                        )

                        //裁剪前半背景音乐
                        val outputFile_room1: String = executeAudioEditor.executeMusicVolume(
                            executeAudioEditor.executeCutMp3(
                                speakerBean.value?.c_background_music_path!!,
                                0f, tex_delay.value!!.toFloat(),
                                getMusicPath(System.currentTimeMillis().toString())
                            ),
                            getMusicPath(System.currentTimeMillis().toString()),
                            0.01f
                        )

                        // The lead-in is re-leveled with the background volume, the same level
                        // later applied to the tail, so both background parts match.
                        val outputFile_room11: String = executeAudioEditor.executeMusicVolumeDB(
                            outputFile_room1,
                            getMusicPath(System.currentTimeMillis().toString()),
                            bacgroup_volume.value!!.toFloat()
                        )



                        // End of the tail measured along the background track. Example: lead-in 5,
                        // voice 20, tail 5 gives an end of 30.
                        val end: Float =
                            tex_delay.value!!.toFloat() + mm_info.aDuration+ back_delay.value!!.toFloat()
                        // Chosen below from three cases, all based on where the tail would fall
                        // inside the background track.
                        val outputFile_room: String
                        // Example: with a 60 s background and end 30, the tail fits, so the else
                        // branch cuts 5 from offset 25.
                        if (end > mb_info.aDuration) {
                            // Background left after the voice. Example: a 28 s background gives 28
                            // − 25 = 3 > 0, so the tail uses those 3 plus 2 wrapped from the
                            // start. A 24 s background gives −1, and the tail is cut from 0
                            // instead.
                            if ((mb_info.aDuration - (tex_delay.value!!.toFloat() + mm_info.aDuration)) > 0) {
                                //裁剪后半背景音乐
                                val outputFile_r: String =
                                    executeAudioEditor.executeCutMp3(
                                        speakerBean.value?.c_background_music_path!!,
                                        tex_delay.value!!.toFloat() + mm_info.aDuration,
                                        mb_info.aDuration - (tex_delay.value!!.toFloat() + mm_info.aDuration),
                                        getMusicPath(System.currentTimeMillis().toString())
                                    )
                                // The wrap-around part: the tail length minus what was left at the
                                // end. Example: 5 − 3 = 2, taken from the start of the background.
                                val outputFile_r1: String =
                                    executeAudioEditor.executeCutMp3(
                                        speakerBean.value?.c_background_music_path!!,
                                        0f,
                                        back_delay.value!!.toFloat() - (mb_info.aDuration - (tex_delay.value!!.toFloat() + mm_info.aDuration)),
                                        getMusicPath(System.currentTimeMillis().toString())
                                    )
                                // Joins the leftover end (3 in the example) with the wrapped start
                                // (2), so the tail still lasts back_delay.
                                outputFile_room = executeAudioEditor.executeCopy(
                                    outputFile_r,
                                    outputFile_r1,
                                    getMusicPath(System.currentTimeMillis().toString())
                                )

                            } else {
                                // No background is left after the voice, so the whole tail is
                                // taken from the start of the track.
                                outputFile_room = executeAudioEditor.executeCutMp3(
                                    speakerBean.value?.c_background_music_path!!,
                                    0f,
                                    back_delay.value!!.toFloat(),
                                    getMusicPath(System.currentTimeMillis().toString())
                                )
                            }
                        } else {
                            // The tail fits, so it directly follows the part that played under the
                            // voice.
                            outputFile_room = executeAudioEditor.executeCutMp3(
                                speakerBean.value?.c_background_music_path!!,
                                tex_delay.value!!.toFloat() + mm_info.aDuration,
                                back_delay.value!!.toFloat(),
                                getMusicPath(System.currentTimeMillis().toString())
                            )

                        }

                        //调整音量
                        val outputFile_room_ = executeAudioEditor.executeMusicVolume(
                            outputFile_room,
                            getMusicPath(System.currentTimeMillis().toString()),
                            0.01f
                        )


                        // Tail volume uses the same background level as the lead-in from
                        // outputFile_room11.
                        val outputFile_room_1: String = executeAudioEditor.executeMusicVolumeDB(
                            outputFile_room_,
                            getMusicPath(System.currentTimeMillis().toString()),
                            bacgroup_volume.value!!.toFloat()
                        )


                        // A 0 s tail leaves no tail file: the voice part ends the track.
                        if (back_delay.value == 0) {
                            // An empty lead-in result (for example with tex_delay 0) leaves the
                            // voice part alone as the output. Otherwise the lead-in and voice are
                            // joined.
                            path = if (TextUtils.isEmpty(outputFile_room11)) outputFile_ha1
                            else executeAudioEditor.executeCopy(outputFile_room11, outputFile_ha1, getMusicPath(System.currentTimeMillis().toString()))
                        } else
                        if (TextUtils.isEmpty(outputFile_room11)) {
                            //两轨拼接
                            path =
                                executeAudioEditor.executeCopy(
                                    outputFile_ha1,
                                    outputFile_room_1,
                                    getMusicPath(System.currentTimeMillis().toString())
                                )

                        } else {
                            //三轨拼接
                            path = executeAudioEditor.executeCopythree(
                                outputFile_room11, outputFile_ha1,
                                outputFile_room_1,
                                getMusicPath(System.currentTimeMillis().toString())
                            )
                        }



                        // A render fails when the voice mix is empty, when the tail is empty, or
                        // when the final path is empty. With no tail, path stands in for the tail
                        // in this check.
                        if (TextUtils.isEmpty(outputFile_ha1) || TextUtils.isEmpty(
                                if (back_delay.value == 0) path else outputFile_room_1
                            ) ||
                            TextUtils.isEmpty(
                                path
                            )
                        ) {
                            (context as Activity).runOnUiThread(object : Runnable {
                                // Runs on the UI thread because the dialog and toast must be
                                // touched from the main thread.
                                override fun run() {
                                    (context as EditActivity).dialog_load!!.dismiss()
                                    // Clears the stored output path, so no stale file is kept as
                                    // the speaker's result after a failed render.
                                    SharedPrefsManager.getInstance().putString(
                                        AppConfig.SPEAKER_PATH,
                                        ""
                                    )
                                    // Toast: the synthesis failed.
                                    ToastUtils.showShort("合成失败")
                                }
                            })

                            // Returns before the c_ settings are recorded, so the next call
                            // renders again.
                            return
                        }

                    } else {
                        // With no background music, the voice recording itself is the output.
                        path = c_path.value!!
                    }
                }
                // postValue is used because setValue must run on the main thread. These values are
                // only recorded after a successful render or a reuse.
                c_anchor_volume.postValue(anchor_volume.value)
                c_bacgroup_volume.postValue(bacgroup_volume.value)
                c_tex_delay.postValue(tex_delay.value)
                c_back_delay.postValue(back_delay.value)

                // Composition path: upload the output, then register the product. The else branch
                // below is the local preview.
                if (!is_shitin) {
                    // Holds exactly one file, the rendered output.
                    val dataBeans: ArrayList<PicInfo> = ArrayList()
                    // The OSS object name is the MD5 of the local file name plus .mp3, so the same
                    // file name maps to the same object.
                    val name: String = Md5Utils.md5(File(path).name) + ".mp3"
                    dataBeans.add(
                        PicInfo(name, path)
                    )
                    // Without OSS credentials nothing is uploaded. The else branch at the end
                    // dismisses the dialog and shows a failure toast.
                    val ossBean = UserSessionUtils.getAliOssBean()
                    if (ossBean != null) {
                        AliOssBatchPicUtils.getInstance(context)
                            .uploadBatch(
                                ossBean.getBucketName(),
                                dataBeans,
                                object : AliOssBatchPicUtils.OssUploadBatchCallback {
                                    override fun onOssUploadBatchCallBack(
                                        successList: List<PicInfo>?,
                                        failList: List<String>?
                                    ) {
                                        // An empty or null success list is treated as a failed
                                        // upload, in the else branch further down.
                                        if (successList != null && (successList.size > 0)) {
                                            // Collects the public URL of each uploaded file,
                                            // appended with no separator. It is sent as the
                                            // product's audio URL and passed to the detail screen.
                                            val sb = StringBuilder("")
                                            for (bean in successList!!) {
                                                sb.append(
                                                    OssUrlUtils.buildOssUrl(
                                                        ossBean.getBucketName(),
                                                        bean.name
                                                    )
                                                )
                                            }

                                            // Logs the collected URL string; the log message reads
                                            // as a success notice.
                                            Log.i("666", "成功:" + sb)
                                            // Ensures the product directory exists on external
                                            // storage before the product is registered.
                                            val file =
                                                File(
                                                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_product"
                                                )
                                            if (!file.exists()) file.mkdirs()
                                            // Sends the speaker fields, the text, the uploaded URL
                                            // and all four settings as strings. A null Int would
                                            // be sent as the text "null".
                                            HttpDefine.get()
                                                .uploadProduct(
                                                    speakerBean.value!!.c_speaker,
                                                    speakerBean.value!!.c_background_music_name,
                                                    speakerBean.value!!.music_source,
                                                    speakerBean.value!!.music_url,
                                                    speakerBean.value!!.speed,
                                                    string.value ?: "",
                                                    sb.toString(),
                                                    anchor_volume.value.toString(),
                                                    bacgroup_volume.value.toString(),
                                                    tex_delay.value.toString(),
                                                    back_delay.value.toString(),
                                                    speakerBean.value!!.c_path,
                                                    speakerBean.value!!.c_name,
                                                    object :
                                                        HttpDefine.CallbackListenter {
                                                        // On a server error the dialog is dismissed, and
                                                        // SPEAKER_PATH and NEEDMAKE are left as they were.
                                                        override fun onError(msg: String?) {
                                                            // Toast: the synthesis failed.
                                                            ToastUtils.showLong("合成失败")
                                                            (context as EditActivity).dialog_load!!.dismiss()
                                                        }

                                                        // Only a successful registration persists the
                                                        // result, clears the temporary files and navigates
                                                        // away.
                                                        override fun onSuccess() {
                                                            (context as EditActivity).dialog_load!!.dismiss()
                                                            // Logs that the upload succeeded.
                                                            Log.i("上传成功", "6")
                                                            // Marks that no new render is pending.
                                                            SharedPrefsManager.getInstance()
                                                                .putBoolean(
                                                                    AppConfig.NEEDMAKE,
                                                                    false
                                                                )
                                                            // Passes the dubts_16000 directory together with the
                                                            // output, background and voice paths to
                                                            // FileUtils.deleteFile.
                                                            FileUtils.get().deleteFile(
                                                                File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000").absolutePath,
                                                                arrayListOf(
                                                                    path,
                                                                    speakerBean.value?.c_background_music_path!!,
                                                                    c_path.value!!
                                                                )
                                                            )
                                                            // Stores the local output so the speaker's result
                                                            // can be found again later.
                                                            SharedPrefsManager.getInstance()
                                                                .putString(
                                                                    AppConfig.SPEAKER_PATH,
                                                                    path
                                                                )
                                                            // Stores the text that produced this output.
                                                            SharedPrefsManager.getInstance()
                                                                .putString(
                                                                    AppConfig.SPEAKER_STR,
                                                                    string.value
                                                                )
                                                            // Copies the text into the speaker object, because
                                                            // the detail screen reads it from there.
                                                            if (speakerBean.value != null) {
                                                                speakerBean.value!!.c_speaker_str =
                                                                    string.value!!
                                                            }
                                                            // Setting the same object again makes LiveData
                                                            // notify its observers of the changed text.
                                                            if (speakerBean != null) speakerBean.value =
                                                                speakerBean.value
                                                            // Opens the detail screen for the new product.
                                                            val intent = Intent(
                                                                context,
                                                                VoiceDetailActivity::class.java
                                                            )
                                                            // Passes the narrator name, the text and the
                                                            // uploaded URL string.
                                                            intent.withArguments(
                                                                "narrators1" to (speakerBean.value!!).c_name,
                                                                "text" to speakerBean.value!!.c_speaker_str,
                                                                "mp3_url" to sb.toString()
                                                            )
                                                            // Starts the activity from the EditActivity context.
                                                            context.startActivity(intent)
                                                        }
                                                    })
                                        } else {
                                            // Toast: the synthesis failed. Nothing was uploaded,
                                            // so the dialog is closed here.
                                            ToastUtils.showLong("合成失败")
                                            (context as EditActivity).dialog_load!!.dismiss()
                                        }
                                    }
                                })
                    }
                    else (context as Activity).runOnUiThread {
                        (context as EditActivity).dialog_load!!.dismiss()
                        // Toast: the synthesis failed, shown when no OSS credentials were
                        // available.
                        ToastUtils.showLong("合成失败")
                    }
                    // Ends the worker. The upload result arrives later through the callback.
                    return
                } else {
                    (context as Activity).runOnUiThread(object : Runnable {
                        // Preview path. It resets the player position and sizes the seek bar
                        // before starting the progress loop.
                        override fun run() {
                            // Sets the player position to the start so the preview plays from the
                            // beginning.
                            MusicPlayer.get().setPosition(0)
                            // The length is in milliseconds. Example: 95000 becomes 1 minute, and
                            // 95 − 60 leaves 35 seconds, so end_time shows "01:35".
                            seerbar_max.value = MusicPlayer.get()
                                .getMaxlength(context, path)
                            end_time.value = (String.format(
                                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(
                                    seerbar_max.value!!.toLong()
                                ),
                                TimeUnit.MILLISECONDS.toSeconds(
                                    seerbar_max.value!!.toLong()
                                ) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                seerbar_max.value!!.toLong()
                                            )
                                        )
                            ))
                            // Starts the 100 ms polling that moves the seek bar and start_time.
                            handler.post(runnable)

                            // Playback and persistence only happen when a render produced a path.
                            if (!TextUtils.isEmpty(path)) {
                                (context as EditActivity).dialog_load!!.dismiss()
                                // Plays the rendered file with a completion listener.
                                MusicPlayer.get().play(
                                    path,
                                    context,
                                    object : MediaPlayer.OnCompletionListener {
                                        // Stops polling once playback ends, so the bar stays at
                                        // the final position.
                                        override fun onCompletion(mp: MediaPlayer) {
                                            // Removing the runnable stops it from re-posting
                                            // itself.
                                            handler.removeCallbacks(runnable)
                                        }
                                    })
                                // Marks that no new render is pending.
                                SharedPrefsManager.getInstance()
                                    .putBoolean(AppConfig.NEEDMAKE, false)
                                // Same cleanup call as after a successful upload, with the output,
                                // background and voice paths.
                                FileUtils.get().deleteFile(
                                    File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000").absolutePath,
                                    arrayListOf(
                                        path,
                                        speakerBean.value?.c_background_music_path!!,
                                        c_path.value!!
                                    )
                                )
                                // Saves the output path and text, as the upload path does.
                                SharedPrefsManager.getInstance()
                                    .putString(AppConfig.SPEAKER_PATH, path)
                                SharedPrefsManager.getInstance()
                                    .putString(AppConfig.SPEAKER_STR, string.value)
                                // Copies the text into the speaker object, as the upload path
                                // does.
                                if (speakerBean.value != null)
                                    speakerBean.value!!.c_speaker_str =
                                        string.value!!
                                // Re-sets the value so observers see the updated text.
                                if (speakerBean != null) speakerBean.value =
                                    speakerBean.value
                            }
                        }
                    })
                }
            }
        }).start()
    }


    /**
     * When no speaker was saved, the four settings below keep the 10, 6, 5 and 5 defaults.
     */
    init {
        // Stored first, because makeMusic and the callbacks cast it.
        this.context = context
        // The saved speaker's settings override the defaults. A null speaker or a null field keeps
        // the current value.
        anchor_volume.value = speakerBean.value?.c_anchor_volume?.toInt() ?: anchor_volume.value
        bacgroup_volume.value = speakerBean.value?.c_bacgroup_volume?.toInt() ?: bacgroup_volume.value
        tex_delay.value = speakerBean.value?.c_tex_delay?.toInt() ?: tex_delay.value
        back_delay.value = speakerBean.value?.c_back_delay?.toInt() ?: back_delay.value
        // The text is null when there is no saved speaker.
        string?.value = speakerBean.value?.c_speaker_str
        // Handler for the progress loop, bound to the constructing thread's Looper.
        handler = Handler()
        // Copies the player position into progress and formats it as mm:ss. Example: 61000 ms
        // shows "01:01".
        runnable = object : Runnable {
            override fun run() {
                // The seek bar follows the player, in the same milliseconds as seerbar_max.
                progress.value = MusicPlayer.get().getPosition()
                // Formats the current position as minutes and leftover seconds.
                start_time.value = (String.format(
                    "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(
                        MusicPlayer.get().getPosition().toLong()
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(
                        MusicPlayer.get().getPosition().toLong()
                    ) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    MusicPlayer.get().getPosition()
                                        .toLong()
                                )
                            )
                ))
                // Re-posts itself every 100 ms until removeCallbacks is called.
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Raises the tail by one, up to 30. Example: at 30, 31 > 30 is refused with a toast.
     */
    override fun onBackAdd(view: View) {
        // Checks the raised value before storing it, so 30 is the highest value kept.
        if (back_delay.value?.plus(1)!!.compareTo(30) > 0) {
            // Toast: cannot add any more.
            ToastUtils.showShort("不能再多了")
            // Returns without changing the value.
            return
        }
        // The new value only affects the next render, through the flag in makeMusic.
        back_delay.value = back_delay.value!! + 1
    }

    /**
     * Lowers the tail by one, down to 0. Example: at 0, −1 < 0 is refused.
     */
    override fun onBackSub(view: View) {
        // Checks the lowered value before storing it, so 0 is the lowest value kept.
        if (back_delay.value?.minus(1)!!.compareTo(0) < 0) {
            // Toast: the lower limit is reached.
            ToastUtils.showShort("人家也是有底线的")
            return
        }
        // A value of 0 removes the tail from the next render.
        back_delay.value = back_delay.value!! - 1
    }

    /**
     * Releases any preview playback, then renders if needed and uploads.
     */
    override fun onComposition(view: View) {
        // Stops and frees the current player before the new render starts.
        MusicPlayer.get().release()
        makeMusic(false)
    }


    /**
     * Seek bar handler. The stored level is compared with c_anchor_volume on the next makeMusic
     * call.
     */
    fun onProgressChanged_anchor(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        anchor_volume.value = progress
    }

    /**
     * Seek bar handler for the background level used on both background parts.
     */
    fun onProgressChanged_bacgroup(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        bacgroup_volume.value = progress
    }


    /**
     * Pauses polling while the user drags, so the poller does not overwrite the thumb position.
     */
    fun onStartTrackingTouch(seekBar: SeekBar?) {
        handler.removeCallbacks(runnable)
    }

    /**
     * Seeks to the dragged position in milliseconds and resumes polling after 1000 ms.
     */
    fun onStopTrackingTouch(seekBar: SeekBar?) {
        MusicPlayer.get().SeekTo(seekBar?.progress!!)
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Raises the lead-in by one, up to 30.
     */
    override fun onTexAdd(view: View) {
        // Rejects a raised value above 30.
        if (tex_delay.value?.plus(1)!!.compareTo(30) > 0) {
            // Toast: cannot add any more.
            ToastUtils.showShort("不能再多了")
            return
        }
        // The new value triggers a re-render on the next makeMusic call.
        tex_delay.value = tex_delay.value!! + 1
    }

    /**
     * Lowers the lead-in by one, down to 0.
     */
    override fun onTexSub(view: View) {
        // Rejects a lowered value below 0.
        if (tex_delay.value?.minus(1)!!.compareTo(0) < 0) {
            // Toast: the lower limit is reached.
            ToastUtils.showShort("人家也是有底线的")
            return
        }
        // At 0 the lead-in cut is empty, and the output starts with the voice.
        tex_delay.value = tex_delay.value!! - 1
    }

    /**
     * Releases the player, then renders if needed and previews locally without uploading.
     */
    override fun onclickPlay(view: View) {
        // Stops the previous playback before the new preview starts.
        MusicPlayer.get().release()
        // Preview mode: the rendered file is played and saved locally, with no upload.
        makeMusic(true)
    }
}
