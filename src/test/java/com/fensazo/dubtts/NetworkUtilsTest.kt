/*
 * Checks that NetworkUtils reports Robolectric's default network as connected. After the active
 * network is replaced with a disconnected Wi-Fi one, it must report false and show the offline
 * toast.
 */
package com.fensazo.dubtts

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.fensazo.dubtts.utils.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {
    @Test
    fun offlineIsReportedWithAToast() {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric starts with a connected active network, so this holds without setup.
        assertTrue(NetworkUtils.get().isNetworkConnected(context))
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The arguments are detailed state, type, subtype 0, availability and state; both states
        // say disconnected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertFalse(NetworkUtils.get().isNetworkConnected(context))
        // The toast is raised by isNetworkConnected itself on the offline path.
        assertEquals("当前网络不可用，请检查网络后重试", ShadowToast.getTextOfLatestToast())
    }
}
