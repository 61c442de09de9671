/*
 * Drives the make tab inside a real MainActivity. It covers typing and clearing text, inserting
 * pauses, choosing a speaker, speed, online or local background music and sample text, previewing
 * speech, and moving on to the editor. setUp builds MainActivity, finds NavMakeFragment among the
 * nav host's children and keeps its binding; it also gives every MediaPlayer a 300 ms length so
 * previews can play. Screens the tab opens are taken from the application's started-activity list
 * and built by hand. Their choices are saved as JSON under SPEAKER, and the tab shows them only
 * after back() pauses and resumes MainActivity.
 */
package com.fensazo.dubtts.make

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.DubbingListItemBinding
import app.ui.binding.LocalMusicItemBinding
import app.ui.binding.MakeBindingBase
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.activity.LocalMusicActivity
import com.fensazo.dubtts.make.activity.MusicListActivity
import com.fensazo.dubtts.make.activity.SampleTextListActivity
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.DubbingTabBean
import com.fensazo.dubtts.product.Run
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.view.CleanDialog
import com.fensazo.dubtts.view.HintDialog
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView
import com.quavador.lite.GlobalConfig
import com.sc.zlhx.mixing.R
import network.HttpCallback
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The make tab's jobs, run from MainActivity's make tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MakeTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The controller is kept, not just the activity, so back() can pause and resume it.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var tab: MakeBindingBase

    @Before
    fun setUp() {
        // Every media file reports 300 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = main.get().supportFragmentManager.findFragmentById(com.fensazo.dubtts.R.id.nav_host_fragment)!!
        // first throws unless NavMakeFragment is already among the host's children after setup.
        tab = (host.childFragmentManager.fragments.first { it is NavMakeFragment } as NavMakeFragment).binding
    }

    /**
     * Advances the looper 100 ms at a time with short real sleeps, so scheduled UI work and
     * background threads both move on; after 30 s it asserts the condition, failing if it never
     * held.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        assertTrue(what())
    }

    /**
     * Consumes one recorded intent, checks that it targets type, and builds that screen from it.
     */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Lists the tree in pre-order, each view before its children, so first finds the outermost
     * match and last the innermost.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    /**
     * Throws when no TextView has exactly this text, so a bare call works as an assertion.
     */
    private fun withText(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }

    /**
     * Waits for at least i+1 items and a bound holder at i, since binding can lag behind the data.
     */
    private fun row(list: RecyclerView, i: Int): View {
        until { list.adapter!!.itemCount > i && list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads back the speaker JSON that the chooser screens save.
     */
    private fun speaker() = Gson().fromJson(SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)

    /** The make tab comes back to the front: MainActivity reads the saved draft. */
    private fun back() {
        main.pause().resume()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun textCounterAndCleanWithConfirm() {
        tab.inputText.setText("你好世界")
        shadowOf(getMainLooper()).idle()
        // The counter shows characters against 5000; 你好世界 counts 4.
        assertEquals("4/5000", tab.tvTextSize.text.toString())
        tab.tvClean.performClick()
        // Clean asks through a CleanDialog, and tv_sure confirms; the text then empties and the
        // counter reads 0/5000.
        val dialog = ShadowDialog.getLatestDialog() as CleanDialog
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("", tab.inputText.text.toString())
        assertEquals("0/5000", tab.tvTextSize.text.toString())
    }

    @Test
    fun pauseIsInsertedAtTheCursor() {
        val stop = tab.root.findViewById<View>(R.id.tv_stop)
        tab.inputText.setText("你好")
        // Before a length is picked the insert is refused with a toast asking for seconds.
        stop.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("请选择插入秒数", ShadowToast.getTextOfLatestToast())
        // Progress 2 plus the stop-tracking event picks a 2 s pause, which the hint repeats.
        tab.pvChange.progress = 2
        shadowOf(tab.pvChange).onSeekBarChangeListener.onStopTrackingTouch(tab.pvChange)
        shadowOf(getMainLooper()).idle()
        assertEquals("插入停顿2秒", tab.tvPauseHint.text.toString())
        // With the cursor after the first character, 你好 becomes 你[2秒]好.
        tab.inputText.setSelection(1)
        stop.performClick()
        assertEquals("你[2秒]好", tab.inputText.text.toString())
    }

    @Test
    fun hintOpensFromTheTitleBar() {
        withText(tab.titleBinding.root, "提示").performClick()
        assertTrue(ShadowDialog.getLatestDialog() is HintDialog)
    }

    /**
     * The chooser opens from the parent of the first RoundedImageView on the tab.
     */
    @Test
    fun speakerIsPreviewedChosenAndShown() {
        (views(tab.root).first { it is RoundedImageView }.parent as View).performClick()
        val list = opened(DubbingListActivity::class.java)
        val row = row(list.binding.recyclerView, 1)
        // The licence is refused: the tapped preview does not stay marked as playing.
        DataBindingUtil.bind<DubbingListItemBinding>(row)!!.playIcon.performClick()
        // The refused tap must leave item 1 not playing.
        assertFalse(list.viewModel.lidata_dubbing_lis.value!![1].c_play)
        GlobalConfig.init(app)
        // After GlobalConfig.init and initTts the same tap plays, item 1 stays marked until the
        // preview ends, and a file ending _zhilingfa.mp3 is left in the save folder.
        list.viewModel.tts.initTts()
        DataBindingUtil.bind<DubbingListItemBinding>(row)!!.playIcon.performClick()
        assertTrue(list.viewModel.lidata_dubbing_lis.value!![1].c_play)
        until { !list.viewModel.lidata_dubbing_lis.value!![1].c_play }
        assertTrue(File(list.viewModel.tts.intent!!.saveAudioPath).list()!!.any { it.endsWith("_zhilingfa.mp3") })
        // The second group asks for the first group's speakers and its own: its own stay listed.
        withText(row(list.binding.tabRecyclerView, 1), "童声").performClick()
        Run.settle()
        assertEquals(listOf("qianranfa"), list.viewModel.lidata_dubbing_lis.value!!.map { it.resource_ext })
        // Tapping a row picks that speaker: the screen closes and the choice is saved under
        // SPEAKER.
        row(list.binding.recyclerView, 0).performClick()
        assertTrue(list.isFinishing)
        assertEquals("qianranfa", speaker().c_speaker)
        back()
        // Throws unless the resumed tab shows the chosen label 然然(童声).
        withText(tab.root, "然然(童声)")
    }

    @Test
    fun speedIsChosenInThePopup() {
        tab.speedLayout.performClick()
        // The speed list is a PopupWindow, found through the application shadow.
        val popup = shadowOf(app).latestPopupWindow
        // Row 3 is speed 1.2; picking it closes the popup, saves 1.2 under SPEAKER_SPEED and shows
        // 语速1.2x on the tab.
        row(popup.contentView.findViewById(R.id.recyclerView), 3).performClick()
        assertFalse(popup.isShowing)
        assertEquals("1.2", SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER_SPEED))
        shadowOf(getMainLooper()).idle()
        assertEquals("语速1.2x", tab.tvSpeentongSpeedName.text.toString())
    }

    @Test
    fun onlineMusicIsPreviewedDownloadedAndChosen() {
        var oss: ResultBean? = null
        HttpUtils.getInstance().getAliOssParam(object : HttpCallback<ResultBean>() {
            override fun onRequestBefore() {}
            override fun onFailure(request: Request?, e: Exception?) {}
            override fun onError(response: Response?, code: Int, e: Exception?) {}
            override fun onSuccess(response: Response?, t: ResultBean?) { oss = t }
        })
        until { oss != null }
        tab.localMusicLayout.performClick()
        val music = opened(MusicListActivity::class.java)
        // The pager has two pages once the groups load; idling afterwards lets the first page's
        // list fill.
        until { music.findViewById<ViewPager>(R.id.view_pager_music).adapter!!.count == 2 }
        shadowOf(getMainLooper()).idle()
        val row = row(music.findViewById(R.id.recyclerView), 0)
        (DataBindingUtil.bind<LocalMusicItemBinding>(row)!!.coverImage.parent as View).performClick()
        // Tapping the cover's parent previews the track, while tapping the row chooses it.
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        row.performClick()
        until { music.isFinishing }
        assertEquals("清晨", speaker().c_background_music_name)
        // The chosen online track is saved as a non-empty local file under the stored path.
        assertTrue(File(speaker().c_background_music_path).length() > 0)
        back()
        assertEquals("清晨", tab.tvBackgroundMusic.text.toString())
    }

    /**
     * Registered under MediaStore's authority, it answers every query with one row: song.mp3 at
     * /sdcard/Music/song.mp3, 2097152 bytes (2 MiB). Writes change nothing.
     */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE))
                .apply { addRow(arrayOf("song.mp3", "/sdcard/Music/song.mp3", 2097152)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun localMusicIsListedPreviewedAndChosen() {
        // Storage permissions are granted up front so the local screen reads the provider without
        // a prompt.
        Robolectric.buildContentProvider(Media::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tab.localMusicLayout.performClick()
        // The music screen's title bar right text opens the local music list.
        opened(MusicListActivity::class.java).binding.titleBar.rightText.performClick()
        val local = opened(LocalMusicActivity::class.java)
        val row = row(local.binding.recyclerView, 0)
        assertEquals("song.mp3", DataBindingUtil.bind<LocalMusicItemBinding>(row)!!.titleText.text.toString())
        (DataBindingUtil.bind<LocalMusicItemBinding>(row)!!.coverImage.parent as View).performClick()
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        // Choosing a local track saves its path unchanged and starts MainActivity again.
        row.performClick()
        assertEquals("/sdcard/Music/song.mp3", speaker().c_background_music_path)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun sampleTextGoesIntoTheText() {
        tab.textSampleLayout.performClick()
        val samples = opened(SampleTextListActivity::class.java)
        until { samples.findViewById<ViewPager>(R.id.view_pager_sample).adapter!!.count == 2 }
        shadowOf(getMainLooper()).idle()
        val row = row(samples.findViewById(R.id.recyclerView), 0)
        // The last clickable view in the row's pre-order selects the sample, and sureButton
        // confirms it.
        views(row).last { it.hasOnClickListeners() }.performClick()
        samples.binding.sureButton.performClick()
        assertTrue(samples.isFinishing)
        back()
        assertEquals("本店盛大开业，全场商品八折优惠，欢迎新老顾客光临。", tab.inputText.text.toString())
    }

    @Test
    fun samplePagesAndMusicPagesComeBackWhenTheScreenIsRecreated() {
        // Texts of the first row's TextViews, after the list view exists.
        fun firstRow(a: Activity): List<String> {
            until { a.findViewById<RecyclerView>(R.id.recyclerView) != null }
            return views(row(a.findViewById(R.id.recyclerView), 0)).filterIsInstance<TextView>().map { it.text.toString() }
        }
        for ((button, type) in listOf(tab.textSampleLayout to SampleTextListActivity::class.java, tab.localMusicLayout to MusicListActivity::class.java)) {
            button.performClick()
            val screen = Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup()
            val first = firstRow(screen.get())
            // recreate destroys and rebuilds the screen as on a configuration change; the first
            // row must read the same afterward.
            screen.recreate()
            assertEquals(first, firstRow(screen.get()))
        }
    }

    @Test
    fun groupListsThatFailTellTheirCaller() {
        // Nothing is expected to listen on loopback port 1, so both group requests fail and each
        // must reach onError.
        SharedPrefsManager.getInstance().putString("common_url", "http://127.0.0.1:1/")
        val errors = mutableListOf<String?>()
        HttpDefine.get().getDubbingList("1", object : HttpDefine.CallbackListenter_lis<DubbingTabBean> {
            override fun onSuccess(products: List<DubbingTabBean>) {}
            override fun onError(message: String?) { errors.add(message) }
        })
        HttpDefine.get().getGroupList("2", object : HttpDefine.CallbackListenter_groupdata {
            override fun onSuccess(products: List<GroupBean>) {}
            override fun onError(message: String?) { errors.add(message) }
        })
        // Both callbacks must report, one message each.
        until { errors.size == 2 }
    }

    @Test
    fun playSpeaksTheTextBehindTheLicence() {
        // [1秒] is the pause markup inserted earlier by the pause button.
        tab.inputText.setText("你好[1秒]世界")
        tab.tvPlay.performClick()
        // Before the licence is set up, the tap leaves the status at 试听.
        assertEquals("试听", tab.tvPlayStatus.text.toString())
        GlobalConfig.init(app)
        main.get().makeModel.tts.initTts()
        tab.tvPlay.performClick()
        shadowOf(getMainLooper()).idle()
        // The status reads 停止 while speaking and returns to 试听 when speech ends.
        assertEquals("停止", tab.tvPlayStatus.text.toString())
        until { tab.tvPlayStatus.text.toString() == "试听" }
        assertTrue(File(main.get().makeModel.path).length() > 0)
        // The synthesis used the speaker and speed saved in SPEAKER.
        assertEquals(speaker().c_speaker, main.get().makeModel.tts.intent!!.speaker)
        assertEquals(speaker().speed, main.get().makeModel.tts.intent!!.speed)
    }

    @Test
    fun nextOpensTheEditorWithTheSynthesizedFile() {
        GlobalConfig.init(app)
        main.get().makeModel.tts.initTts()
        tab.inputText.setText("下一步的文字")
        // 下一步 synthesizes the text first and then starts EditActivity.
        withText(tab.root, "下一步").performClick()
        var intent = shadowOf(app).nextStartedActivity
        // The intent may already be recorded or arrive later, so the first non-null one is kept.
        until { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(EditActivity::class.java.name, intent!!.component!!.className)
        assertEquals("下一步的文字", intent!!.getStringExtra("str"))
        // path names the non-empty synthesized file, and str carries the typed text.
        assertTrue(File(intent!!.getStringExtra("path")!!).length() > 0)
    }
}
