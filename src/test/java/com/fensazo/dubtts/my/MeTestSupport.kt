/*
 * Helpers for the me-tab, login and settings tests. They put shared preferences and SDK singletons
 * into a known state and wait on asynchronous HTTP callbacks by polling while the main looper
 * runs. launchSession sets the backend, clears any session through newProcess, then blocks until
 * the update and OSS requests have both succeeded.
 */
package com.fensazo.dubtts.my

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import network.HttpCallback
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.SdkManager
import java.util.UUID

/** Shared steps of the me-tab and feedback tests. */
abstract class Rec<T> : HttpCallback<T>() {
    /**
     * Set only by onSuccess, together with value. Failures and errors leave it false, so anything
     * waiting on done times out.
     */
    var done = false
    var value: T? = null
    override fun onRequestBefore() {}
    override fun onFailure(request: Request?, e: Exception?) {}
    override fun onError(response: Response?, code: Int, e: Exception?) {}
    override fun onSuccess(response: Response?, t: T) { value = t; done = true }
}

/**
 * Polls for up to 60 s. Each round asserts that the deadline has not passed, runs the tasks
 * already due on the main looper and sleeps 50 ms so that HTTP threads can progress. Unlike
 * Run.waitFor, it never advances the looper clock.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60000
    while (!condition()) {
        assertTrue(System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/**
 * Returns the oldest intent this activity has started, waiting until there is one.
 */
fun nextStarted(from: Activity): Intent {
    var intent: Intent? = null
    waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
    return intent!!
}

/** A new process: the OSS helper singleton is made anew, nobody is logged in. */
fun newProcess() {
    // Reflection reaches the private static instance field, and setting it to null drops the
    // helper kept from an earlier test.
    AliOssBatchPicUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    for (key in listOf("phone_number", AppConfig.HEAD_IMG)) SharedPrefsManager.getInstance().putString(key, "")
    SharedPrefsManager.getInstance().putBoolean("islogin", false)
    UserSessionUtils.saveUserInfo("", "", "")
}

/**
 * What a fresh install's launch leaves behind (Myapplication, the splash): the backend, a new
 * device id, update info and OSS settings.
 */
fun launchSession() {
    // The common URL is set before the HttpUtils calls below, which send their requests to it.
    SdkManager.initWithCommonUrl(RuntimeEnvironment.getApplication(), "http://api.example/app/")
    newProcess()
    // A random UUID without its dashes gives a new 32-character hex device id, which the backend
    // sees as a new install.
    DeviceUtils.saveDeviceId(UUID.randomUUID().toString().replace("-", ""))
    val update = object : Rec<UpdateBean>() {}
    val oss = object : Rec<ResultBean>() {}
    HttpUtils.getInstance().getUpdate(update)
    HttpUtils.getInstance().getAliOssParam(oss)
    // The two requests run at the same time, and the wait ends only when both have succeeded.
    waitFor { update.done && oss.done }
}
