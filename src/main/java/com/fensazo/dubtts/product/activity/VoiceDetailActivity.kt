/*
 * Shows the detail screen for one voice track, which may come from a published product passed as a
 * serialized ProductBean or, without one, from a path kept in shared preferences. initView decides
 * the source and fills the title and path. It then wires the play toggle, the seek bar, and the
 * edit, save and export actions. While playing, a Handler reposts a runnable that moves the seek
 * bar and elapsed-time label, and onDestroy stops that loop and releases the shared MusicPlayer.
 * The isplaying LiveData in the view model is the single play/stop flag that the play button and
 * completion callback flip.
 */
package com.fensazo.dubtts.product.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.DetailBinding
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.model.DetailModel
import com.fensazo.dubtts.product.service.NotifyService
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.ExportUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.checkVipOutOffTime
import com.fensazo.dubtts.view.ExportDialogDetaail
import com.fensazo.dubtts.view.VipDialog
import java.util.concurrent.TimeUnit

//发布的声音详情
class VoiceDetailActivity : BaseActivity<DetailBinding>() {
    /**
     * Product shown on this screen, or null when the screen was opened without a "bean" extra.
     * Every action below branches on it.
     */
    var c_bean:ProductBean?=null
    /**
     * Set after a successful save. It blocks repeat saves for this activity instance only, so a
     * failed upload can be retried.
     */
    var flag=false

    //ViewModel
    val viewModel by lazy {
        // Created on first access through CoreViewModelFactory and bound to the layout in
        // onCreate.
        ViewModelProviders.of(
            this,
            CoreViewModelFactory(this)
        ).get(DetailModel::class.java)
    }
    /**
     * Audio source for playback: the product's mp3_url, or the SPEAKER_PATH preference when there
     * is no product.
     */
    var path:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.sc.zlhx.mixing.R.layout.activity_voice_detail)
        // The binding gets the view model and lifecycle owner before initView runs its LiveData
        // writes such as img_path.
        binding.setDetailModel(viewModel)
        binding.setLifecycleOwner(this)
    }
    override fun initData() {

    }

    override fun initView() {
        binding.mPublicTitle.titleText.text="作品详细"
        binding.mPublicTitle.rightText.visibility=View.INVISIBLE
        binding.mPublicTitle.backButton.setOnClickListener{
            // Without a product this screen opens MainActivity instead of finishing.
            if (c_bean==null){
                startActivity(Intent(this,MainActivity::class.java))
            }else{
                finish()
            }
        }
        var name=intent.getStringExtra("narrators1")
        var text = intent.getStringExtra("text")
        // The extras name and text are read first and are replaced by the product's fields when a
        // bean is present.
        c_bean= intent.getSerializableExtra("bean") as ProductBean?
        if (c_bean!=null){
            path = c_bean!!.mp3_url
            name=c_bean!!.narrators1
             text= c_bean!!.text
            viewModel.img_path.value= c_bean!!.img_url
        }else{
            path = SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER_PATH)

        }
        binding.mSubtitle.text=name
        binding.mTitle.text=text
        // The current path is stored under PATH_NOTIF before any playback starts.
        SharedPrefsManager.getInstance()
            .putString(AppConfig.PATH_NOTIF, path)

        // Treated as milliseconds for the seek bar range and the total-time label.
        val dura = MusicPlayer.get().getMaxlength(this,path)
        findViewById<SeekBar>(R.id.seekbar_progress).max=dura
        //总时间
        val inminutes = String.format(
            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(dura.toLong()),

            TimeUnit.MILLISECONDS.toSeconds(dura.toLong()) -

                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(dura.toLong())
                    )

        )
        findViewById<TextView>(R.id.tv_end_time).text=inminutes
        findViewById<ImageView>(R.id.img_play).setOnClickListener {
            // Assumes the view model already holds a value here, because the !! throws on null.
            var playing = viewModel.isplaying.value!!
            if (!playing) {
                MusicPlayer.get().play(path,this,object : MediaPlayer.OnCompletionListener{
                    override fun onCompletion(player: MediaPlayer?) {
                        // With the loop box checked, the same listener restarts the track and the
                        // flag stays "playing". Otherwise the flag is flipped back to stopped.
                        if (findViewById<CheckBox>(R.id.checkbox).isChecked){
                            MusicPlayer.get().play(path,this@VoiceDetailActivity,this)
                        }else{
                            viewModel.isplaying.value=!viewModel.isplaying.value!!
                        }

                    }
                })
                // Starts the 100 ms progress loop and the notification service only on the play
                // branch.
                handler.post(runnable)
                startService()
            } else {
                MusicPlayer.get().release()
                MusicPlayer.get().setPosition(0)
            }
            // Runs after both branches and flips the shared flag once per tap.
            viewModel.isplaying.value = !viewModel.isplaying.value!!
        }

        // 编辑状态
        findViewById<TextView>(R.id.tv_edite).setOnClickListener {
            if (c_bean!=null){
                getDialog_load()?.show()

                // Resolves the product's background music to a local path first. The loading
                // dialog stays up until the callback returns.
                DubTtsUtils.get().findbackMusicPath(c_bean!!.music_source, this,c_bean!!.music_url,object : CallbackListenter {
                    override fun callback(str: String) {
                        getDialog_load()?.dismiss()
                        // Loads the stored SPEAKER DubbingBean and overwrites its fields from the
                        // product, so any field not set here keeps its stored value.
                        var bean= Gson().fromJson(
                            SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER),
                            DubbingBean::class.java
                        )
                        bean.c_speaker = c_bean!!.narrators
                        bean.speed = c_bean!!.speed
                        bean.c_speaker_str = c_bean!!.text
                        bean.c_background_music_path = str
                        bean.c_background_music_name = c_bean!!.music_name
                        bean.music_source = c_bean!!.music_source
                        bean.music_url = c_bean!!.music_url
                        // Cleared so the maker screen does not reuse an older speaker file.
                        bean.c_speaker_path = ""
                        bean.c_name = c_bean!!.narrators1
                        bean.c_anchor_volume =c_bean!!.voice_sound
                        bean.c_bacgroup_volume = c_bean!!.music_sound
                        bean.c_tex_delay = c_bean!!.play_delay
                        bean.c_back_delay = c_bean!!.music_duration
                        bean.c_path = c_bean!!.img_url
                        SharedPrefsManager.getInstance().putString(
                            AppConfig.SPEAKER,
                            Gson().toJson(bean)
                        )
                        // NEEDMAKE is set before MainActivity opens in both branches.
                        SharedPrefsManager.getInstance()
                            .putBoolean(AppConfig.NEEDMAKE, true)
                        startActivity(Intent(this@VoiceDetailActivity, MainActivity::class.java))
                    }

                })
            }else{
                SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE,true)
                startActivity(Intent(this@VoiceDetailActivity,MainActivity::class.java))
            }

        }
        // 保存状态
        findViewById<TextView>(R.id.tv_save).setOnClickListener {

            if (flag)ToastUtils.showToast("已保存,请勿重复保存!")
            else{
                if (c_bean!=null){
                    getDialog_load()?.show()
                    // Uploads every product field. flag changes only in onSuccess.
                    HttpDefine.get().uploadProduct(
                        c_bean!!.narrators,c_bean!!.music_name,
                        c_bean!!.music_source,c_bean!!.music_url,c_bean!!.speed,
                        c_bean!!.text,c_bean!!.mp3_url,
                        c_bean!!.voice_sound,c_bean!!.music_sound,c_bean!!.play_delay,c_bean!!.music_duration,
                        c_bean!!.img_url,c_bean!!.narrators1,
                        object :HttpDefine.CallbackListenter{
                            override fun onError(msg: String?) {
                                getDialog_load()?.dismiss()
                                ToastUtils.showToast("保存失败")
                            }

                            override fun onSuccess() {
                                flag=true
                                getDialog_load()?.dismiss()
                                ToastUtils.showToast("保存成功")
                            }

                        })
                }else{
                    // Without a product nothing is uploaded, and the screen simply counts as
                    // saved.
                    flag=true
                    ToastUtils.showToast("保存成功")
                }

            }

        }
        //导出
        findViewById<TextView>(R.id.tv_export).setOnClickListener{
            // The VIP check applies only when the "isOpen" preference is true. An expired
            // membership shows VipDialog and cancels the export.
            if (SharedPrefsManager.getInstance().getBoolean("isOpen")){
                if (DataManager.getInstance().getUpdate().checkVipOutOffTime()){
                    VipDialog(this).show()
                    return@setOnClickListener
                }
            }

            if (c_bean!=null){
                ExportDialogDetaail(this,c_bean!!.mp3_url,c_bean!!.opus_name).show()
            }else{
                // Without a product this requires an "mp3_url" extra, because the !! throws if it
                // is absent. The shown title is used as the export name.
                ExportDialogDetaail(this,intent.getStringExtra("mp3_url")!!,binding.mTitle.text.toString()).show()
            }
        }
        findViewById<SeekBar>(R.id.seekbar_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Pauses the progress loop while the user drags so it does not fight the thumb.
                handler.removeCallbacks(runnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks to the chosen millisecond and restarts the loop after a 1000 ms delay.
                MusicPlayer.get().SeekTo(seekBar?.progress!!)
                handler.postDelayed(runnable, 1000)
            }
        })
    }
    /**
     * Created with the no-argument constructor at construction time, so it posts to the thread
     * that builds the activity.
     */
    var handler=Handler()
    var runnable: Runnable = object :Runnable {
        override fun run() {
            // Each tick reads the player position and uses it for both the bar and the "mm:ss"
            // label, formatted like the total time.
            findViewById<SeekBar>(R.id.seekbar_progress).progress=MusicPlayer.get().getPosition()
            val minutes = String.format(
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(MusicPlayer.get().getPosition().toLong()),

                TimeUnit.MILLISECONDS.toSeconds(MusicPlayer.get().getPosition().toLong()) -

                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(MusicPlayer.get().getPosition().toLong())
                        )

            )
            findViewById<TextView>(R.id.tv_start_time).text=minutes
            // Reposts itself every 100 ms until removeCallbacks stops it.
            handler.postDelayed(this, 100)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // stop the progress updates once the screen is gone
        handler.removeCallbacks(runnable)
        // The shared player is rewound and released when the screen goes away, so playback does
        // not continue.
        MusicPlayer.get().SeekTo(0)
        MusicPlayer.get().release()

    }

    override fun onResume() {
        super.onResume()
        // Reads the "action" extra, and a "close" value leads to an empty branch.
        if (intent.getStringExtra("action")!=null){
            if (intent.getStringExtra("action").equals("close")){

            }
        }
    }
    fun startService() {
         //服务是否存活
        if (!NotifyService.serviceIsLive) {
            val serviceIntent = Intent(
                this,
                NotifyService::class.java
            )
            serviceIntent.putExtra("ispaly", "0")
            serviceIntent.putExtra("Foreground", "This is a foreground service.");

            // On Android O and later, startForegroundService is used, and older versions use plain
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                startForegroundService(serviceIntent);

            } else {

                startService(serviceIntent);

            }
        }
    }
}
