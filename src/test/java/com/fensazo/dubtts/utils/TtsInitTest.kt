/*
 * Runs auth on an anonymous TtsInit subclass and expects exactly one log under tag "666", starting
 * with "network" followed by an UnknownHostException, with no mEngine made and DUILiteSDK left
 * unauthorized.
 */
package com.fensazo.dubtts.utils

import com.quavador.DUILiteSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TtsInitTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun logs() = ShadowLog.getLogsForTag("666").map { it.msg }

    private fun waitForLog(prefix: String) {
        // Polls the captured logs every 20 ms for up to 10000 ms and returns quietly on timeout,
        // so the assert after it shows the logs.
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
}
