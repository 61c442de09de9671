/*
 * Tests the edit screen that mixes a synthesized voice over background music, previews the mix and
 * saves it as a work. setUp points the SDK at the API, stores a device id, and makes
 * ShadowMediaPlayer report each file's real length, so on-screen times follow the actual audio.
 * Audio is made on the fly as ffmpeg sine tones in a cache folder. speaker stores the speaker JSON
 * under AppConfig.SPEAKER, which the screen reads when it opens, so it must run before open.
 * Results are read from the EditModel view model, the binding, toasts and started intents.
 */
package com.fensazo.dubtts.make

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.model.EditModel
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.lansosdk.videoeditor.MediaInfo
import network.HttpCallback
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import sdk.SdkManager
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL

/** The edit screen as MakeModel opens it: preview the mix, save it as a work. */
@RunWith(RobolectricTestRunner::class)
class EditActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tone files are written here; mkdirs makes sure the folder exists before ffmpeg writes into
     * it.
     */
    private val dir = File(app.cacheDir, "edit").apply { mkdirs() }

    @Before
    fun setUp() {
        // As Myapplication and the splash's bindDevice do.
        SdkManager.initWithCommonUrl(app, "http://api.example/app/")
        DeviceUtils.saveDeviceId(DeviceUtils.getDeviceId())
        // The shadow player cannot decode, so the provider reads the private dataSource field by
        // reflection to get the path and reports that file's length in ms, with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source)
            ShadowMediaPlayer.MediaInfo((seconds(path as String) * 1000).toInt(), 0)
        }
    }

    /**
     * Polls every 50 ms while idling the main looper, and fails an assertion once 30 s pass
     * without the condition.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * MediaInfo's aDuration after prepare(), treated as seconds throughout.
     */
    private fun seconds(path: String) = MediaInfo(path).apply { prepare() }.aDuration

    /**
     * Writes a sine tone of the given frequency and length, overwriting any earlier file, and
     * blocks until ffmpeg exits; ffmpeg must be on the PATH.
     */
    private fun tone(name: String, seconds: Int, hz: Int): String {
        val out = File(dir, name).absolutePath
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=$hz:duration=$seconds", out)
            .start().waitFor()
        return out
    }

    private fun speaker(backgroundPath: String) {
        val bean = DubbingBean("俞老师", "磁性男声", false, "http://files.example/a.jpg", "yukaim_all", true, "你好")
        // An empty path is passed by the last tests that need no background track.
        bean.c_background_music_path = backgroundPath
        SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(bean))
    }

    private fun open(voice: String, text: String): EditActivity {
        // path and str are the two extras the screen reads: the voice file and its text.
        val intent = Intent(app, EditActivity::class.java).putExtra("path", voice).putExtra("str", text)
        return Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
    }

    /**
     * Worked numbers: the lead-in goes from 5 to 6 and the tail from 5 to 4, so a 3 s voice gives
     * 6 + 3 + 4 = 13 s, shown as 00:13.
     */
    @Test
    fun previewPlaysVoiceOverBackgroundWithLeadInAndTail() {
        speaker(tone("background.mp3", 20, 220))
        val voice = tone("voice.mp3", 3, 880)
        val activity = open(voice, "你好")
        activity.binding.texAddButton.performClick()
        activity.binding.backSubButton.performClick()
        activity.binding.playText.performClick()
        waitFor { MusicPlayer.get().mediaPlayer?.isPlaying == true }

        val model = ViewModelProviders.of(activity).get(EditModel::class.java)
        assertEquals(6f + 3f + 4f, seconds(model.path), 0.2f)
        assertEquals("00:13", activity.binding.endTimeText.text.toString())
        // The loading dialog is closed once the mix is built and playing.
        assertTrue(!activity.dialog_load!!.isShowing)
        // The user drags the progress bar to 0:05; the start time follows from there.
        val bar = activity.binding.progressSeekBar
        // The listener is driven around the progress change as a real drag would; progress is in
        // ms, so 5000 is 0:05.
        shadowOf(bar).onSeekBarChangeListener.onStartTrackingTouch(bar)
        bar.progress = 5000
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // After 2.1 s of looper time, playback has moved on from 5 s to about 7 s (7000 ± 200 ms
        // on the bar).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("00:07", activity.binding.startTimeText.text.toString())
        assertEquals(7000.0, bar.progress.toDouble(), 200.0)
    }

    @Test
    fun tailStopsAtZeroAndThenTheVoiceEndsTheMix() {
        speaker(tone("background.mp3", 20, 220))
        val activity = open(tone("voice.mp3", 3, 880), "你好")
        repeat(6) { activity.binding.backSubButton.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("人家也是有底线的", ShadowToast.getTextOfLatestToast())
        assertEquals("0", activity.binding.backTimeText.text.toString())
        activity.binding.playText.performClick()
        waitFor { MusicPlayer.get().mediaPlayer?.isPlaying == true }
        assertEquals(5f + 3f, seconds(ViewModelProviders.of(activity).get(EditModel::class.java).path), 0.2f)
    }

    @Test
    fun withoutASavedSpeakerTheDelaysStartFromTheirDefaults() {
        // An empty SPEAKER value leaves the screen on its defaults.
        SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, "")
        val activity = open(File(dir, "voice.mp3").path, "你好")
        activity.binding.texAddButton.performClick()
        activity.binding.backSubButton.performClick()
        val model = ViewModelProviders.of(activity).get(EditModel::class.java)
        // Volumes stay at 10 and 6, while the delays move from 5 and 5 to 6 and 4 after one add
        // and one subtract.
        assertEquals(listOf(10, 6, 6, 4), listOf(model.anchor_volume.value, model.bacgroup_volume.value, model.tex_delay.value, model.back_delay.value))
    }

    @Test
    fun saveWithoutOssSettingsFailsAndClosesTheLoadingDialog() {
        // With the OSS settings cleared the upload cannot happen: saving ends in the 合成失败 toast,
        // the dialog closed and no screen started.
        UserSessionUtils.saveAliOssParam("")
        speaker("")
        val activity = open(tone("voice.mp3", 2, 880), "你好")
        activity.binding.saveButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "合成失败" }
        assertTrue(!activity.dialog_load!!.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun saveUploadsTheWorkAndOpensItsDetail() {
        // The OSS settings are fetched from the API first and awaited; done flips only on success.
        val oss = object : HttpCallback<ResultBean>() {
            var done = false
            override fun onRequestBefore() {}
            override fun onFailure(request: Request?, e: Exception?) {}
            override fun onError(response: Response?, code: Int, e: Exception?) {}
            override fun onSuccess(response: Response?, t: ResultBean?) { done = true }
        }
        HttpUtils.getInstance().getAliOssParam(oss)
        waitFor { oss.done }
        val voice = File(dir, "tts.mp3")
        // Real speech comes from a web TTS service, so this test needs network access.
        val tts = URL("https://tts.duiopen.com/runtime/v2/synthesize").openConnection() as HttpURLConnection
        tts.doOutput = true
        tts.setRequestProperty("Content-Type", "application/json")
        tts.outputStream.use { it.write("""{"request":{"tts":{"text":"今天天气很好","voiceId":"yukaim_all"}}}""".toByteArray()) }
        voice.writeBytes(tts.inputStream.readBytes())
        speaker("")
        // A different earlier text is stored, so the saved work must take its text from the str
        // extra.
        SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER_STR, "上一条作品的文字")

        val activity = open(voice.absolutePath, "今天天气很好")
        activity.binding.saveButton.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started once seen.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }

        assertEquals(VoiceDetailActivity::class.java.name, started!!.component!!.className)
        assertEquals("今天天气很好", started!!.getStringExtra("text"))
        val mp3Url = started!!.getStringExtra("mp3_url")!!
        // The uploaded file at mp3_url is byte for byte the voice file.
        assertTrue(voice.readBytes().contentEquals(URL(mp3Url).readBytes()))
        var works: List<ProductBean>? = null
        // Lists page 0 of the user's works and finds the new one by its mp3 URL to check the
        // stored text and speaker.
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data {
            override fun onSuccess(products: List<ProductBean>) { works = products }
            override fun onError(message: String?) {}
        }, "0")
        waitFor { works != null }
        val work = works!!.first { it.mp3_url == mp3Url }
        assertEquals("今天天气很好", work.text)
        assertEquals("yukaim_all", work.narrators)
    }
}
