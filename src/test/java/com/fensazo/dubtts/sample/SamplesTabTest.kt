/*
 * Checks the samples tab's first page. Every name in Run.works("1") must show, and the headings
 * 合成样音 and 真人样音 appear once each. The second play button starts and then releases the MusicPlayer,
 * and tapping the first sample starts VoiceDetailActivity with that sample as its "bean" extra.
 */
package com.fensazo.dubtts.sample

import com.fensazo.dubtts.product.Run
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.utils.MusicPlayer
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SamplesTabTest {
    @Test
    fun firstPageListsTheSystemWorksPlaysOneAndOpensItsDetail() {
        val main = Run.boot().get()
        val root = Run.tab(main, R.id.navSampleFragment)
        val samples = Run.works("1").map { it.opus_name }
        Run.waitFor("the samples") { samples.all { Run.texts(root, it).isNotEmpty() } }
        listOf("合成样音", "真人样音").forEach { assertEquals(1, Run.texts(root, it).size) }
        // Index 1 is the second play match; a second tap on the same one must release the player
        // rather than restart it.
        Run.click(root, "播放", 1)
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        Run.click(root, "播放", 1)
        assertNull(MusicPlayer.get().mediaPlayer)
        Run.click(root, samples[0])
        val intent = Run.started()!!
        assertEquals(VoiceDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(samples[0], (intent.getSerializableExtra("bean") as ProductBean).opus_name)
    }
}
