/*
 * Robolectric tests of VoiceDetailActivity, reached by clicking the first samples row. They cover
 * play, seek and loop through MusicPlayer, the NotifyService notification player and its buttons,
 * reading a length without keeping a MediaPlayer, and the edit and save actions. later() moves the
 * main looper's clock so timed playback steps run without real waiting.
 */
package com.fensazo.dubtts.product

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.broadcast.NotificationBroadcast
import com.fensazo.dubtts.product.service.NotifyService
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MusicPlayer
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceDetailTest {
    /**
     * JUnit makes a new instance of the class for each test, so these initializers boot the app
     * afresh for every test.
     */
    private val main = Run.boot().get()
    private val sample = Run.works("1")[0]

    /** The samples tab's first row opens the detail screen. */
    private fun detail(): VoiceDetailActivity {
        val root = Run.tab(main, R.id.navSampleFragment)
        Run.waitFor("the samples") { Run.texts(root, sample.opus_name).isNotEmpty() }
        Run.click(root, sample.opus_name)
        return Run.open(VoiceDetailActivity::class.java, Run.started()!!)
    }

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playsSeeksAndLoops() {
        val d = detail()
        val bar = d.findViewById<SeekBar>(R.id.seekbar_progress)
        // Progress and player position are compared in the same units: with max 3000, moving the
        // bar to 2000 must leave the player at 2000 or beyond.
        assertEquals(3000, bar.max)
        d.findViewById<View>(R.id.img_play).performClick()
        assertTrue(d.viewModel.isplaying.value!! && MusicPlayer.get().mediaPlayer!!.isPlaying)
        bar.progress = 2000
        // Setting progress from code never calls onStopTrackingTouch, so the test calls the bar's
        // listener itself, as a lifted finger would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        Run.idle()
        assertTrue(MusicPlayer.get().getPosition() >= 2000)
        d.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // From about 2000 of 3000, the end falls due after roughly 1000 ms; still playing 1500 ms
        // later means the ticked checkbox made it loop.
        later(1500)
        assertTrue(d.viewModel.isplaying.value!! && MusicPlayer.get().mediaPlayer!!.isPlaying)
        d.findViewById<CheckBox>(R.id.checkbox).isChecked = false
        // Unticked, 3500 ms outlasts the whole 3000 length, so playback must have ended by itself.
        later(3500)
        assertFalse(d.viewModel.isplaying.value!!)
    }

    @Test
    fun playingStartsTheNotificationPlayerWhoseButtonsAndCloseWork() {
        val d = detail()
        d.findViewById<View>(R.id.img_play).performClick()
        // nextStartedService takes the oldest start request off Robolectric's queue; it must be
        // the one the play click made.
        val started = shadowOf(Run.app).nextStartedService
        assertEquals(NotifyService::class.java.name, started.component!!.className)
        // Robolectric only records the start, so the service is built from that intent and created
        // by hand.
        val service = Robolectric.buildService(NotifyService::class.java, started).create()
        // The channel of the notification on show is not deleted while the next one is posted.
        val shown = shadowOf(service.get()).lastForegroundNotification.channelId
        service.startCommand(0, 1)
        assertFalse(shadowOf(Run.app.getSystemService(NotificationManager::class.java)).isChannelDeleted(shown))
        val window = shadowOf(service.get()).lastForegroundNotification.contentView.apply(Run.app, FrameLayout(Run.app))
        // A device keeps a copy of each button's intent; Robolectric keeps the one Intent the
        // service goes on changing, so the button's own extra is put back.
        fun press(id: Int, button: String) {
            window.findViewById<View>(id).performClick()
            Run.idle()
            service.withIntent(shadowOf(Run.app).nextStartedService.putExtra("BUTTON_INDEX", button)).startCommand(0, 2)
        }
        // The first play press releases the player, so mediaPlayer becomes null; the second makes
        // a new one that plays.
        press(R.id.img_play, "BUTTON_PLAY")
        assertNull(MusicPlayer.get().mediaPlayer)
        press(R.id.img_play, "BUTTON_PLAY")
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        press(R.id.img_close, "BUTTON_CLOSE")
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // The close broadcast is delivered directly and must request a stop of NotifyService, read
        // back as the next stopped service.
        NotificationBroadcast().onReceive(Run.app, Intent("action.close"))
        assertEquals(NotifyService::class.java.name, shadowOf(Run.app).nextStoppedService.component!!.className)
    }

    @Test
    fun lengthIsReadWithoutKeepingAPlayerAndAnUnreadableWorkOpensAtZero() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Each MediaPlayer made from here on reports its shadow; END is the state release()
        // leaves, so every one must have been released.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        detail()
        assertTrue(players.isNotEmpty() && players.all { it.state == ShadowMediaPlayer.State.END })
        // setDataSource on the sample's URL now throws in later players, so the second detail
        // screen cannot read a length and shows 00:00.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Run.app, Uri.parse(sample.mp3_url)), IllegalArgumentException())
        assertEquals("00:00", detail().findViewById<TextView>(R.id.tv_end_time).text.toString())
    }

    @Test
    fun editPutsTheWorkInTheDraftAndGoesBackToTheApp() {
        detail().findViewById<View>(R.id.tv_edite).performClick()
        Run.waitFor("MainActivity") { Run.started()?.component?.className == MainActivity::class.java.name }
        val draft = Gson().fromJson(SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)
        assertEquals(sample.text, draft.c_speaker_str)
        assertEquals(sample.narrators, draft.c_speaker)
        assertTrue(SharedPrefsManager.getInstance().getBoolean(AppConfig.NEEDMAKE))
    }

    @Test
    fun saveUploadsTheWorkAsMine() {
        detail().findViewById<View>(R.id.tv_save).performClick()
        Run.waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals(listOf(sample.text), Run.works("0").map { it.opus_name })
    }
}
