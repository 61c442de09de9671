/*
 * Shows DeleteProductDialog over a bare activity and checks that its tv_sure view reads 确定, and
 * that clicking it runs the constructor's callback and dismisses the dialog. The captured flag
 * records the callback, which returns nothing.
 */
package com.fensazo.dubtts.geetol

import android.app.Activity
import android.widget.TextView
import com.fensazo.dubtts.view.DeleteProductDialog
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteProductDialogTest {
    @Test
    fun showsItsLayoutAndConfirmCallsBackThenCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = false
        val dialog = DeleteProductDialog(activity, object : DeleteProductDialog.CallbackListenter {
            override fun onCallback() {
                confirmed = true
            }
        })
        dialog.show()
        val sure = dialog.findViewById<TextView>(R.id.tv_sure)
        assertEquals("确定", sure.text.toString())
        sure.performClick()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
    }
}
