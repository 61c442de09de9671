/*
 * Robolectric tests of MainActivity's works tab. Each test uploads 作品一 then 作品二 with Run.upload,
 * brings the activity back and opens the tab. It then checks listing, play and stop, expanding,
 * renaming, single and batch deletion, editing in the make tab and opening the detail screen.
 * Run.works("0") reads the list back after each change, and the tab shows the later upload first.
 */
package com.fensazo.dubtts.product

import android.view.View
import android.widget.EditText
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WorksTabTest {
    /**
     * The controller is kept so worksTab can pause and resume the activity; main fetches the
     * activity from it on each use.
     */
    private val c = Run.boot()
    private val main get() = c.get()

    /**
     * Two of this device's works, then back to the app and its works tab, once every list reload
     * that the resume and the tab asked for has come back (a later one would redraw the rows).
     */
    private fun worksTab(): View {
        Run.upload("作品一")
        Run.upload("作品二")
        c.pause().resume()
        val root = Run.tab(main, R.id.navProductFragment)
        Run.settle()
        Run.waitFor("the works") { Run.texts(root, "作品一").isNotEmpty() }
        return root
    }

    @Test
    fun listsMyWorksAndPlaysStopsAndExpandsARow() {
        val root = worksTab()
        assertEquals(listOf("作品二", "作品一"), main.producmodel.lisdata.value!!.map { it.opus_name })
        Run.click(root, "播放")
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        Run.click(root, "播放")
        // A second tap on the same play button releases the player instead of restarting it.
        assertNull(MusicPlayer.get().mediaPlayer)
        Run.click(root, "更多")
        assertEquals(1, Run.texts(root, "收起").size)
    }

    @Test
    fun renamesAWork() {
        val root = worksTab()
        // The index picks among the matching buttons in list order: 1 is the second row, 作品一, so
        // the server list becomes 作品二 followed by the new name.
        Run.click(root, "重命名", 1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("改过的名字")
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        Run.waitFor("the new name") { Run.texts(root, "改过的名字").isNotEmpty() }
        assertEquals(listOf("作品二", "改过的名字"), Run.works("0").map { it.opus_name })
    }

    @Test
    fun deletesAWork() {
        val root = worksTab()
        // Index 0 is the first row, 作品二, which leaves only 作品一.
        Run.click(root, "删除", 0)
        Run.waitFor("one work left") { Run.texts(root, "作品二").isEmpty() }
        assertEquals(listOf("作品一"), Run.works("0").map { it.opus_name })
    }

    @Test
    fun batchDeletesWithSelectAllAndNone() {
        val root = worksTab()
        Run.click(root, "批量删除")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_bottom).visibility)
        Run.click(root, "作品一")
        // The delete button counts the checked rows: 1 after one row, 2 after select all, 0 after
        // select none.
        assertEquals(1, Run.texts(root, "删除（1）").size)
        Run.click(root, "全选")
        assertEquals(1, Run.texts(root, "删除（2）").size)
        Run.click(root, "取消全选")
        assertEquals(1, Run.texts(root, "删除（0）").size)
        Run.click(root, "全选")
        Run.click(root, "删除（2）")
        // The list is expected to empty only after the confirmation dialog's sure button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        Run.waitFor("no works") { Run.texts(root, "还没有作品").isNotEmpty() }
        assertEquals(0, Run.works("0").size)
        Run.click(root, "完成")
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun editTakesTheWorkBackToTheMakeTab() {
        val root = worksTab()
        Run.click(root, "编辑", 1)
        // Edit on the second row, 作品一, must switch the bottom navigation to navHomeFragment.
        Run.waitFor("the make tab") { main.binding.bottomNavigationView.selectedItemId == R.id.navHomeFragment }
        Run.waitFor("the work's text") { Run.texts(root, "作品一").isNotEmpty() }
    }

    @Test
    fun aRowOpensItsDetail() {
        val root = worksTab()
        Run.click(root, "作品一")
        val intent = Run.started()!!
        assertEquals(VoiceDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("作品一", (intent.getSerializableExtra("bean") as ProductBean).opus_name)
    }
}
