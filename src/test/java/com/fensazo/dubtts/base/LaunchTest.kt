/*
 * Drives SplashActivity with Robolectric on three paths: a first run where the agreement is
 * accepted, a first run where it is refused, and a later run. Each test writes the agreement and
 * registration flags, builds the splash and works the agreement dialogs through their sa_agree and
 * sa_disagree buttons. Robolectric records started intents instead of launching them, so the tests
 * follow them by hand. The first test also builds MainActivity from the recorded intent and visits
 * all four bottom tabs.
 */
package com.fensazo.dubtts.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.NavMakeFragment
import com.fensazo.dubtts.my.NavMyFragment
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.product.NavProductFragment
import com.fensazo.dubtts.sample.NavSampleFragment
import com.fensazo.dubtts.utils.AppConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /** Lets the main looper and the background work run until [done] holds, for up to 20 s. */
    private fun <T> waitFor(done: () -> T?): T? {
        // 200 rounds of 100 ms; each round idles the main looper first, so posted work and results
        // from background threads can land.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null result ends the wait early; Boolean checks use takeIf to turn false into
            // null and keep waiting.
            done()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The preferences outlive a test here (the SDK keeps its first context), so each run sets them. */
    private fun install(agreed: Boolean) {
        SharedPrefsManager.getInstance().putBoolean(AppConfig.IS_CONFIRM_USER_AGREEMENT, agreed)
        SharedPrefsManager.getInstance().putBoolean("geetol_first_register", !agreed)
        // Starts false so the first test can see MainActivity switch it on.
        SharedPrefsManager.getInstance().putBoolean("isOpen", false)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one recorded start.
     */
    private fun nextStarted(activity: Activity): Intent? = waitFor { shadowOf(activity).nextStartedActivity }

    private fun shownTab(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    @Test
    fun firstRunShowsTheAgreementAndAgreeingOpensTheFourTabs() {
        install(agreed = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        // On a first run, setup() alone is enough to bring up the agreement dialog.
        assertTrue(agreement.isShowing)
        agreement.findViewById<View>(R.id.sa_agree).performClick()
        // Agreeing must save the flag before the app moves on.
        assertTrue(SharedPrefsManager.getInstance().getBoolean(AppConfig.IS_CONFIRM_USER_AGREEMENT, false))

        val next = nextStarted(splash)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // finish() follows startActivity on the delay's background thread.
        assertNotNull(waitFor { splash.isFinishing.takeIf { it } })
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The VIP switch that MainActivity fetches is stored: the stand-in's gate is on.
        assertNotNull(waitFor { SharedPrefsManager.getInstance().getBoolean("isOpen", false).takeIf { it } })

        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // Four items: make, sample, product and my.
        assertEquals(4, bar.menu.size())
        val make = shownTab(main)
        assertTrue(make is NavMakeFragment)
        for ((item, tab) in listOf(R.id.navSampleFragment to NavSampleFragment::class.java,
            R.id.navProductFragment to NavProductFragment::class.java, R.id.navMyFragment to NavMyFragment::class.java)) {
            bar.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            // Each selection must show the fragment class mapped to that item.
            assertEquals(tab, shownTab(main).javaClass)
        }
        // Coming back to the make tab shows the same fragment, with its state kept.
        bar.selectedItemId = R.id.navHomeFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(make, shownTab(main))
    }

    @Test
    fun disagreeingOffersToCloseOrToReadAgainAndTheLinksOpenThePages() {
        install(agreed = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        // The agreement text carries clickable spans for the two documents.
        val content = agreement.findViewById<TextView>(R.id.sa_content).text as Spanned
        content.getSpans(0, content.length, ClickableSpan::class.java)
            .forEach { it.onClick(agreement.findViewById(R.id.sa_content)) }
        // Two removals, one for each recorded start.
        val pages = listOf(shadowOf(splash).nextStartedActivity, shadowOf(splash).nextStartedActivity)
        // The name extra tells the two pages apart; comparing sets leaves their order free.
        assertEquals(setOf("用户协议", "隐私政策"), pages.map { it.getStringExtra("name") }.toSet())
        assertTrue(pages.all { it.component!!.className == BrowserUsActivity::class.java.name })

        // Disagreeing opens a second dialog whose agree button reads 查看协议.
        agreement.findViewById<View>(R.id.sa_disagree).performClick()
        val second = ShadowDialog.getLatestDialog()
        assertEquals("查看协议", second.findViewById<TextView>(R.id.sa_agree).text.toString())
        // That choice reopens the agreement, with 同意 on its agree button again.
        second.findViewById<View>(R.id.sa_agree).performClick()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing)
        assertEquals("同意", again.findViewById<TextView>(R.id.sa_agree).text.toString())
        // Disagreeing on the agreement and then on the second dialog finishes the splash.
        again.findViewById<View>(R.id.sa_disagree).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sa_disagree).performClick()
        assertTrue(splash.isFinishing)
        // Refusing never sets the agreement flag.
        assertFalse(SharedPrefsManager.getInstance().getBoolean(AppConfig.IS_CONFIRM_USER_AGREEMENT, false))
    }

    @Test
    fun aLaterLaunchGoesStraightOn() {
        install(agreed = true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Once agreed, no dialog is shown and the splash starts MainActivity directly.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }
}
