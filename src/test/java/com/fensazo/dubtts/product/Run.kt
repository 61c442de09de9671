/*
 * Runs the app end to end under Robolectric. boot resets process-wide singletons and static caches
 * that survive from test to test, optionally grants VIP on the backend, then runs SplashActivity
 * until it starts MainActivity and returns that controller. The other members find shown TextViews
 * by exact text in view-tree order, click through to the nearest clickable ancestor, pop started
 * intents to build the screens they name, and call the app's HttpDefine for works. Every wait
 * alternates a 50 ms looper idle with a 50 ms sleep, so replies that HTTP threads post to the main
 * thread get run.
 */
package com.fensazo.dubtts.product

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.SplashActivity
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.service.NotifyService
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import network.HttpCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.UUID

/** The app as its user runs it: the launch, the screens' texts and clicks, waits for the stand-in. */
object Run {
    /**
     * Looked up on every use, because each test gets a new application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the paused main looper's clock by 50 ms, running every task due in that span,
     * including delayed posts.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Waits until no request of the app is on its way, then runs the replies it handed to the main thread. */
    fun settle() {
        // Reflection reads HttpUtils' private OkHttpClient so its dispatcher can report how many
        // calls are still running.
        val client = HttpUtils::class.java.getDeclaredField("client").apply { isAccessible = true }.get(HttpUtils.getInstance())
        waitFor("the app's requests") { (client as OkHttpClient).dispatcher().runningCallsCount() == 0 }
        idle()
    }

    fun waitFor(what: String, done: () -> Boolean) {
        // At most 600 rounds of a 50 ms idle and a 50 ms sleep, about 60 s in all. done is checked
        // right after each idle, so work that was already posted has run first.
        repeat(600) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * A new install (its own device id on the stand-in, no user id, VIP until [vip] if given),
     * agreement accepted, storage granted, players 3 s long: SplashActivity until it opens MainActivity.
     */
    fun boot(vip: String = ""): ActivityController<MainActivity> {
        // The new device id makes the backend treat this boot as a new install.
        DeviceUtils.saveDeviceId(UUID.randomUUID().toString().replace("-", ""))
        // Preferences outlive a test here: no account from an earlier test owns this install's works.
        UserSessionUtils.saveUserInfo("", "", "")
        // A new process has no player, no resume position and no notification service from an earlier test.
        MusicPlayer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        NotifyService.serviceIsLive = false
        // FileProvider keeps its roots in a static cache, and each test has new storage dirs.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // VIP is granted before the splash runs, so the launch already sees it.
        if (vip.isNotEmpty()) grantVip(vip)
        // Every shadowed media file reports a duration of 3000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The agreement is marked as accepted so the splash can go on to MainActivity.
        SharedPrefsManager.getInstance().putBoolean(AppConfig.IS_CONFIRM_USER_AGREEMENT, true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // The splash starts MainActivity asynchronously, and its intent, with any extras, is
        // reused to build MainActivity.
        waitFor("MainActivity") { next = shadowOf(app).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    fun tab(main: MainActivity, id: Int): View {
        // Selecting the menu id makes the navigation swap the fragment. The idle lets that run
        // before the tree is searched.
        main.binding.bottomNavigationView.selectedItemId = id
        idle()
        return main.window.decorView
    }

    /**
     * Depth-first, with each group listed before its children, so texts returns matches in layout
     * order.
     */
    fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * Only views that are shown count, so texts on hidden tabs are skipped. Matching is exact.
     */
    fun texts(root: View, text: String) = views(root).filter { it is TextView && it.isShown && it.text.toString() == text }

    /** Clicks the n-th shown text, through its nearest clickable view. */
    fun click(root: View, text: String, n: Int = 0) {
        var v = texts(root, text)[n]
        // Climbs parents until one is clickable, so a text inside a clickable row clicks the row.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Pops the oldest intent the application has started, or returns null when none is pending.
     */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Works on the stand-in (is_sys "1": the samples), read by the app's HttpDefine. */
    fun works(isSys: String): List<ProductBean> {
        var list: List<ProductBean>? = null
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data {
            override fun onSuccess(products: List<ProductBean>) { list = products }
            // An error yields an empty list, so the wait below ends whether the request succeeds
            // or fails.
            override fun onError(message: String?) { list = emptyList() }
        }, isSys)
        waitFor("works $isSys") { list != null }
        return list!!
    }

    /** A sample saved as one of this device's works named [name], by the app's HttpDefine. */
    fun upload(name: String) {
        // Copies every field of the first sample except the name.
        val b = works("1")[0]
        var done = false
        HttpDefine.get().uploadProduct(b.narrators, b.music_name, b.music_source, b.music_url, b.speed, name, b.mp3_url,
            b.voice_sound, b.music_sound, b.play_delay, b.music_duration, b.img_url, b.narrators1,
            object : HttpDefine.CallbackListenter {
                override fun onSuccess() { done = true }
                override fun onError(message: String?) {}
            })
        waitFor("upload") { done }
    }

    /** The test-only stand-in call that gives this install VIP until [time]. */
    private fun grantVip(time: String) {
        val params = MapUtils.createParams()
        params["time"] = time
        var done = false
        HttpUtils.getInstance().post("http://api.example/__admin/grant_vip", params, object : HttpCallback<ResultBean>() {
            override fun onRequestBefore() {}
            override fun onFailure(request: Request?, e: Exception?) {}
            override fun onError(response: Response?, code: Int, e: Exception?) {}
            // done becomes true only when the reply reports success. Any other outcome leaves it
            // false until the wait below times out.
            override fun onSuccess(response: Response?, bean: ResultBean?) { done = bean!!.isIssucc }
        })
        waitFor("grant_vip") { done }
    }
}
