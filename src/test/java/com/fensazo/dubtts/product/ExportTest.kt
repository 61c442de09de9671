/*
 * Exports works from the samples tab, the works tab and the detail screen, with and without VIP.
 * Without VIP the latest dialog must be a VipDialog. With VIP it is the export dialog of that
 * screen, and shares checks that each option starts a send intent whose content URI belongs to the
 * app's FileProvider and points at a file over 1000 bytes. Native graphics mode applies to the
 * whole class.
 */
package com.fensazo.dubtts.product

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.fensazo.dubtts.base.openVipActivity
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.view.ExportDialog
import com.fensazo.dubtts.view.ExportDialogDetaail
import com.fensazo.dubtts.view.ExportDialogSample
import com.fensazo.dubtts.view.VipDialog
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Export behind the VIP gate (the stand-in's getPs.do switch is on), from the three screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportTest {
    /**
     * Read on each use, so it is always the dialog shown most recently.
     */
    private val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    /**
     * Boots with the given VIP end and selects the samples tab. At least one visible export button
     * means the list has loaded.
     */
    private fun samples(vip: String): View {
        val root = Run.tab(Run.boot(vip).get(), R.id.navSampleFragment)
        Run.waitFor("the samples") { Run.texts(root, "导出").isNotEmpty() }
        return root
    }

    /** Picks [option] in the export dialog; the share it starts carries a file of that type. */
    private fun Dialog.shares(option: String, ending: String, type: String) {
        // The share starts asynchronously, so the wait polls the started-intent queue until an
        // intent appears.
        Run.click(window!!.decorView, option)
        var share: Intent? = null
        Run.waitFor("the $ending share") { share = Run.started(); share != null }
        assertEquals(Intent.ACTION_SEND, share!!.action)
        assertEquals(type, share!!.type)
        val uri = share!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority must be the app's FileProvider, and a query on the URI must report a size
        // over 1000 bytes, so an empty or missing export fails here.
        assertEquals("com.sc.zlhx.mixing.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith(ending))
        Run.app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertTrue(it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 1000)
        }
    }

    private fun Dialog.copiesLink(url: String) {
        // The copy option must put exactly url on the clipboard.
        Run.click(window!!.decorView, "复制链接")
        val clip = Run.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutVipExportShowsVipDialogWhoseOpenButtonOpensTheVipPage() {
        // An empty vip grants nothing, so export has to stop at the VIP dialog.
        Run.click(samples(""), "导出")
        assertTrue(dialog is VipDialog)
        dialog.findViewById<View>(R.id.tv_open).performClick()
        assertEquals(openVipActivity::class.java.name, Run.started()!!.component!!.className)
    }

    @Test
    fun withVipTheSamplesListExportsMp3Mp4AndLink() {
        Run.click(samples("永久"), "导出")
        val export = dialog as ExportDialogSample
        export.shares("导出MP3", ".mp3", "audio/*")
        export.shares("导出MP4", ".mp4", "video/*")
        // The expected link is the first sample's mp3 URL, read separately through HttpDefine.
        export.copiesLink(Run.works("1")[0].mp3_url)
    }

    @Test
    fun withVipTheWorksListExportsMp3() {
        // A far-future end date grants VIP. Run.upload then saves the first sample as one of this
        // device's works under the name that is looked for below.
        val c = Run.boot("2099-12-31 23:59:59")
        Run.upload("我的作品")
        // Pausing and resuming comes after the upload, so the works tab can show a work added
        // after boot.
        c.pause().resume()
        val root = Run.tab(c.get(), R.id.navProductFragment)
        Run.waitFor("the work") { Run.texts(root, "我的作品").isNotEmpty() }
        Run.click(root, "导出")
        (dialog as ExportDialog).shares("导出MP3", ".mp3", "audio/*")
    }

    @Test
    fun withVipTheDetailScreenExportsMp4AndLink() {
        val root = samples("永久")
        val sample = Run.works("1")[0]
        // The sample is opened by clicking its name, and the detail screen's export button opens
        // that screen's own dialog variant.
        Run.click(root, sample.opus_name)
        val detail = Run.open(VoiceDetailActivity::class.java, Run.started()!!)
        detail.findViewById<View>(R.id.tv_export).performClick()
        val export = dialog as ExportDialogDetaail
        export.shares("导出MP4", ".mp4", "video/*")
        export.copiesLink(sample.mp3_url)
    }
}
