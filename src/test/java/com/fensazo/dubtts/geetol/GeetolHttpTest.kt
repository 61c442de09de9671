/*
 * Tests the SDK's HTTP calls against an HttpServer on a free loopback port, with SdkManager
 * pointed at it before each test. The single /app/ handler stores every request body by path in
 * bodies and answers with the code and text set in replies, or 404 with {} when a path has none.
 * Each test makes one HttpUtils call with a Rec. await then runs the main looper until some
 * callback has stored an outcome, because callbacks are delivered there. The checks cover request
 * parameters, parsed and cached update data, decrypted OSS settings, and the routing of HTTP
 * errors versus dead hosts.
 */
package com.fensazo.dubtts.geetol

import android.os.Looper
import codec.BytesCodec
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.gtdev5.geetolsdk.mylibrary.util.des.DesStringCipher
import com.sun.net.httpserver.HttpServer
import network.HttpCallback
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.SdkManager
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GeetolHttpTest {
    /**
     * Turns a callback into one outcome: the parsed bean on success, "error <code>" on an HTTP
     * error, "failure" when no response came; null means no callback yet.
     */
    abstract class Rec<T> : HttpCallback<T>() {
        var outcome: Any? = null
        override fun onRequestBefore() {}
        override fun onFailure(request: Request?, e: Exception?) { outcome = "failure" }
        override fun onError(response: Response?, code: Int, e: Exception?) { outcome = "error $code" }
        override fun onSuccess(response: Response?, t: T) { outcome = t }
    }

    /**
     * Port 0 lets the system pick a free port; backlog 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val replies = mutableMapOf<String, Pair<Int, String>>()
    private val bodies = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        server.createContext("/app/") { ex ->
            bodies[ex.requestURI.path] = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // Paths with no reply set get 404, so a call to the wrong endpoint shows up as an
            // error outcome.
            val (code, reply) = replies[ex.requestURI.path] ?: (404 to "{}")
            val bytes = reply.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Requests then arrive at paths such as /app/client.update, which is how replies and
        // bodies are keyed.
        SdkManager.initWithCommonUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:${server.address.port}/app/")
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, returning the
     * first non-null outcome.
     */
    private fun await(rec: Rec<*>): Any? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            rec.outcome?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no callback")
    }

    @Test
    fun updateIsPostedUnderCommonUrlWithDefaultParamsParsedAndKept() {
        // These prefs values should come back as the user_id and ukey request parameters.
        SharedPrefsManager.getInstance().putString("user_id", "7")
        SharedPrefsManager.getInstance().putString("user_key", "k7")
        replies["/app/client.update"] = 200 to
            """{"issucc":true,"vip":{"time":"永久"},"contract":{"num":"400-1"},"config":{"gds":[{"name":"永久会员","price":"99"}]}}"""
        val rec = object : Rec<UpdateBean>() {}
        HttpUtils.getInstance().getUpdate(rec)
        val bean = await(rec) as UpdateBean
        assertEquals("永久", bean.vip.time)
        assertEquals("99", bean.config.gds[0].price)
        // Splits the form body into name to value; the names must be exactly these seven, no more
        // and no fewer.
        val params = bodies.getValue("/app/client.update").split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals(setOf("device", "user_id", "ukey", "appid", "ver", "time", "sign"), params.keys)
        assertEquals("7", params["user_id"])
        assertEquals("k7", params["ukey"])
        // The parsed update is also kept in DataManager, so its contract can be read without
        // another request.
        assertEquals("400-1", DataManager.getInstance().update.contract.num)
    }

    @Test
    fun ossSettingsFromTheBackendAreReadBackDecrypted() {
        val json = """{"bucketName":"gt-mgr-files","accessKeyId":"id1","accessKeySecret":"s1","endpoint":"http://oss.example"}"""
        // Builds the reply the way the backend sends it: JSON bytes encoded with BytesCodec, then
        // encrypted with DesStringCipher; getAliOssParam must undo both before saving.
        val data = DesStringCipher().encrypt(BytesCodec.encode(json.toByteArray()))
        replies["/app/client.oss"] = 200 to """{"issucc":true,"data":"$data"}"""
        val rec = object : Rec<ResultBean>() {}
        HttpUtils.getInstance().getAliOssParam(rec)
        // Only the saved session value is checked, not the callback's result.
        await(rec)
        val oss = UserSessionUtils.getAliOssBean()
        assertEquals("gt-mgr-files", oss.bucketName)
        assertEquals("s1", oss.accessKeySecret)
    }

    @Test
    fun serverErrorGoesToOnErrorAndDeadHostToOnFailure() {
        replies["/app/client.reg"] = 500 to "down"
        val error = object : Rec<ResultBean>() {}
        HttpUtils.getInstance().registerDevice(error)
        assertEquals("error 500", await(error))
        // With the server stopped no response comes back, so checkLogin must end in onFailure
        // rather than onError.
        server.stop(0)
        val failure = object : Rec<ResultBean>() {}
        HttpUtils.getInstance().checkLogin(failure)
        assertEquals("failure", await(failure))
    }
}
