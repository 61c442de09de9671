/*
 * Runs a foreground service whose custom notification layout offers play, close and open-app
 * controls for one stored audio path. onCreate builds the shared RemoteViews once and posts the
 * first notification; every later start arrives in onStartCommand, which reads the action and the
 * BUTTON_INDEX extra that the notification's PendingIntents send back to this same service. Play
 * toggles the shared MusicPlayer: a playing player is released, otherwise the path saved under
 * AppConfig.PATH_NOTIF is played, and the edited views are then re-posted through
 * createForegroundNotification under id 666. Close removes the notification and stops the service,
 * while serviceIsLive is raised on each start and lowered on destroy.
 */
package com.fensazo.dubtts.product.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MusicPlayer
import com.sc.zlhx.mixing.R

class NotifyService : Service() {

    /**
     * Last channel id handed out; starting at 0 makes the first channel "1".
     */
    var notfiId = 0
    /**
     * Channel id from the previous call, deleted by the next call.
     */
    var notfiId_old = 0

    /**
     * One layout object backs every notification posted; edits made in onStartCommand appear only
     * once createForegroundNotification is posted again.
     */
    lateinit var mRemoteViews: RemoteViews
    /**
     * Marks intents coming from the notification buttons; a start without it just re-posts the
     * notification.
     */
    val ACTION_NOTIFICATION = "ACTION_NOTIFICATION"
    val BUTTON_PLAY = "BUTTON_PLAY"
    val BUTTON_CLOSE = "BUTTON_CLOSE"
    /**
     * Extra key whose value is BUTTON_PLAY, BUTTON_CLOSE or BUTTON_ITEM.
     */
    val BUTTON_INDEX = "BUTTON_INDEX"
    val BUTTON_ITEM = "BUTTON_ITEM"

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before createForegroundNotification, which reads the lateinit mRemoteViews and
        // would throw if it were unset.
        initRemoteViews()

        //创建出来了立即startForeground
        startForeground(666, createForegroundNotification(true))
    }

    private fun initRemoteViews() {
        mRemoteViews = RemoteViews(packageName, R.layout.notify_window)
        mRemoteViews.setImageViewResource(R.id.img_cover, R.drawable.ic_launcher_foreground)
        mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
        mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")

        // The same Intent serves both buttons; only its BUTTON_INDEX extra is overwritten between
        // the PendingIntent calls.
        var intent = Intent(this, NotifyService::class.java)
        intent.action = ACTION_NOTIFICATION

        //通知栏播放按钮
        intent.putExtra(BUTTON_INDEX, BUTTON_PLAY)
        var pendingIntent: PendingIntent? = null
        // From API 26 a click starts the service as a foreground service, which obliges it to call
        // startForeground soon; the play branch does this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntent = PendingIntent.getForegroundService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            pendingIntent = PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        mRemoteViews.setOnClickPendingIntent(R.id.img_play, pendingIntent)

        //通知栏关闭按钮
        intent.putExtra(BUTTON_INDEX, BUTTON_CLOSE)
        var pendingIntent2: PendingIntent? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // PendingIntent matching ignores extras, so without a request code different from
            // play's 2 this call would return play's PendingIntent and FLAG_UPDATE_CURRENT would
            // rewrite its extra to BUTTON_CLOSE.
            pendingIntent2 = PendingIntent.getForegroundService(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            pendingIntent2 = PendingIntent.getService(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        mRemoteViews.setOnClickPendingIntent(R.id.img_close, pendingIntent2)

        //跳转的intent
        intent.putExtra(BUTTON_INDEX, BUTTON_ITEM)
        // The rest of the window opens MainActivity through its own Intent.
        val intent1 = Intent(this, MainActivity::class.java)
        val pendingIntent1 = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
        mRemoteViews.setOnClickPendingIntent(R.id.window_layout, pendingIntent1)
    }

    /**
     * 每次调用都删除上上次的channel（上次的channel仍在前台通知上），并用递增后的notfiId创建新的channel和前台通知；vibrate决定channel是否震动
     */
    fun createForegroundNotification(vibrate: Boolean): Notification {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A notfiId_old of 0 means no channel is left over yet. Every later call removes the
        // channel made two calls ago: the previous call's channel still carries the foreground
        // notification, and channels exist only from API 26.
        if (notfiId_old != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.deleteNotificationChannel(notfiId_old.toString())

        // A channel's vibration settings cannot change once it is created, so each call makes a
        // new channel. For example, the third call deletes "1" and creates "3".
        notfiId_old = notfiId
        notfiId++
        val channelId = notfiId.toString()

        // android 8.0(api is 26) 之后 需要设置渠道否则无法弹出通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets the notification pop up on API 26+.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, "惠新配音", importance)
            channel.description = "Channel description"
            // 如果需要震动的话 需要开启震动 并且配置一个震动频率数组
            channel.enableVibration(vibrate)
            if (vibrate) {
                // Pattern entries alternate off and on in milliseconds: wait 0, vibrate 500, pause
                // 1000, vibrate 1000.
                channel.vibrationPattern = longArrayOf(0, 500, 1000, 1000)
            } else {
                // A single 0 gives no vibration time at all.
                channel.vibrationPattern = longArrayOf(0)
            }
            // android 8 修改通知 渠道！！！
            notificationManager.createNotificationChannel(channel)
        }

        val contentTitle = "ContentTitle"
        val content = "ContentText"
        // Below API 26 no channel was created, and the channel id has no effect.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentTitle(contentTitle)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setWhen(System.currentTimeMillis())
        //设置RemoteView对象给builder
        builder.setContent(mRemoteViews)
        // Both setters receive the same views, so the custom layout replaces the plain title and
        // text.
        builder.setCustomContentView(mRemoteViews)
        val notification = builder.build()

        //不能在这控制歌曲的播放 因为这个方法会执行多次
        return notification
    }

    /**
     * START_REDELIVER_INTENT below makes the system hand the last intent back if the process is
     * killed, so a button action can run again after a restart.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceIsLive = true

        val action = intent?.action
        if (action == ACTION_NOTIFICATION) {
            // A null extra or BUTTON_ITEM matches neither branch, so nothing is re-posted for that
            // start.
            var buttonIndex = intent?.getStringExtra(BUTTON_INDEX)
            if (buttonIndex == BUTTON_PLAY) {
                try {

                    //如果音乐正在播放，那么先释放，然后更新 notification
                    if (MusicPlayer.get()
                            .mediaPlayer != null && MusicPlayer.get().mediaPlayer!!.isPlaying
                    ) {
                        // A running player is stopped by releasing it, so play acts as a toggle.
                        MusicPlayer.get().release()
                        mRemoteViews.setImageViewResource(R.id.img_cover, R.drawable.ic_launcher_foreground)
                        mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.play)
                        mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
                        mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")
                    } else {
                        mRemoteViews.setImageViewResource(R.id.img_cover, R.drawable.ic_launcher_foreground)
                        mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.playing)
                        mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
                        mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")
                        var mPath = SharedPrefsManager.getInstance()
                            .getString(AppConfig.PATH_NOTIF)
                        // When playback finishes on its own, the listener restores the play icon
                        // and re-posts without vibration.
                        MusicPlayer.get().play( mPath, application!!,
                            MediaPlayer.OnCompletionListener { mp ->
                                mRemoteViews.setImageViewResource(R.id.img_cover, R.drawable.ic_launcher_foreground)
                                mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.play)
                                mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
                                mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")
                                startForeground(666, createForegroundNotification(false))
                                })
                        // A path that could not be played leaves no player, so the play icon shows.
                        if (MusicPlayer.get().mediaPlayer == null) mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.play)
                    }
                    // Re-posting under the same id 666 swaps in the updated views; each call also
                    // makes a fresh channel.
                    startForeground(666, createForegroundNotification(false))
                } catch (e: Exception) {
                }
            } else if (buttonIndex == BUTTON_CLOSE) {
                // 关闭前台服务
                // 如果API是大于等于 24（Android 7.0）则 移除通知
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // STOP_FOREGROUND_REMOVE exists only from API 24; older levels skip straight
                    // to stopSelf.
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                }
                // 终止前台服务和通知
                stopSelf()
            }
        } else {
            // 显示自定义的通知
            startForeground(666, createForegroundNotification(false))
        }

        //这里是会执行多次的 返回 START_REDELIVER_INTENT
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        serviceIsLive = false
        // The boolean form removes the notification on every API level.
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * Process-wide flag others can read; it turns true at the first onStartCommand, not in
     * onCreate.
     */
    companion object {
        // 判断Service是否存活
        var serviceIsLive: Boolean = false
    }
}
