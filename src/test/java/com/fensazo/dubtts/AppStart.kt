/*
 * Walks the app's start chain. It resolves the launcher intent, builds each activity with
 * Robolectric, then polls the main looper until that activity starts another. A dialog that shows
 * along the way is captured; if it has the agree button that button is clicked, otherwise polling
 * stops. The last activity reached is captured as the final screen.
 */
package com.fensazo.dubtts

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sc.zlhx.mixing.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start: Robolectric as the host boots the app as Android does (the Application, then
 * the launcher activity, following each activity it starts), prints the texts on screen and saves
 * a screenshot to target/start.png. It is run only by the start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Null when there is no launcher activity; the loop is then skipped and activity!! below
        // throws.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("start: " + type.name)
            // setup() runs create, start, postCreate, resume and visible.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = null
            // 50 rounds of 100 ms give each activity about 5 s to start the next one.
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity
                // A started activity ends this round, and the outer loop builds it next.
                if (intent != null) break
                val dialog = ShadowDialog.getLatestDialog()
                if (dialog != null && dialog.isShowing) {
                    show(dialog.window!!.decorView, "dialog")
                    // The user agrees to the first-run agreement, and the launch goes on.
                    dialog.findViewById<View>(R.id.sa_agree)?.performClick() ?: break
                }
                Thread.sleep(100)
            }
        }
        show(activity!!.window.decorView, "screen")
    }

    private fun show(root: View, what: String) {
        println("== $what texts:")
        texts(root)
        // maxOf(..., 1) keeps a view with zero width or height from making createBitmap throw.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Written relative to the working directory as start-dialog.png and start-screen.png; a
        // later dialog overwrites an earlier one.
        val file = File("target/start-$what.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: " + file.absolutePath)
    }

    private fun texts(view: View) {
        // Hidden and gone subtrees are skipped entirely.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
