package com.fensazo.dubtts.utils

import com.quavador.DUILiteSDK
import com.quavador.export.intent.AICloudTTSIntent
import com.quavador.lite.GlobalConfig
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TtsInitTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun logs() = ShadowLog.getLogsForTag("666").map { it.msg }

    private fun waitForLog(prefix: String) {
        val end = System.currentTimeMillis() + 10000
        while (logs().none { it.startsWith(prefix) } && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun authIsRefusedAndNoEngineIsMade() {
        val tts = object : TtsInit() {}
        tts.auth(app)
        waitForLog("network")
        assertTrue(logs().toString(), logs().single().startsWith("networkjava.net.UnknownHostException"))
        assertNull(tts.mEngine)
        assertFalse(DUILiteSDK.isAuthorized(app))
    }

    @Test
    fun synthesisBehindTheLicenceCheckFillsTheFile() {
        val mp3 = ByteArray(10000) { (it * 7).toByte() }
        var request = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/runtime/v2/synthesize") { ex ->
            request = String(ex.requestBody.readBytes())
            ex.responseHeaders.add("Content-Type", "audio/mpeg")
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write(mp3) }
        }
        server.start()
        try {
            // What DUILiteSDK.init does before its licence check; the engine is made as on success.
            GlobalConfig.init(app)
            val tts = object : TtsInit() {}
            tts.initTts()
            waitForLog("onInit")
            AICloudTTSIntent::class.java.getDeclaredField("server").apply { isAccessible = true }
                .set(tts.intent, "http://127.0.0.1:" + server.address.port + "/runtime/v2/synthesize")
            tts.mEngine!!.synthesize(tts.intent, "你好", "t1")
            waitForLog("onSynthesizeFinish")
            assertEquals(listOf("onInit:0", "onSynthesizeStart:t1", "onSynthesizeDataArrived:t1"), logs().take(3))
            assertEquals("onSynthesizeFinish:t1", logs().last())
            val tts1 = JSONObject(request).getJSONObject("request").getJSONObject("tts")
            assertEquals("你好", tts1.getString("text"))
            assertEquals("zhilingfa", tts1.getString("voiceId"))
            val file = File(tts.intent!!.saveAudioPath).listFiles()!!.single { it.name.endsWith("_t1.mp3") }
            assertArrayEquals(mp3, file.readBytes())
        } finally {
            server.stop(0)
        }
    }
}
