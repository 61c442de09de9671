/*
 * Drives the feedback screens end to end under Robolectric: the ticket list, the add form, ticket
 * details, the picture viewer and the reply form. No screen launches the next one by itself, so
 * each is built by hand from the intent the previous screen recorded. Results are handed back with
 * receiveResult. Helpers lay out lists so rows get bound, answer the picture picker with a cache
 * file, and fake vertical drags. The detail helper reads a ticket straight from the API so the
 * tests can compare what the server stored with what was typed, and waitFor lets background
 * requests finish before each check.
 */
package com.fensazo.dubtts.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.dubtts.my.Rec
import com.fensazo.dubtts.my.launchSession
import com.fensazo.dubtts.my.nextStarted
import com.fensazo.dubtts.my.waitFor
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.SupplierApi
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.SdkManager
import java.io.File
import java.net.URL

/** Feedback as the me tab opens it: my tickets, a new ticket, its detail, a reply, the end. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs launchSession before every test; the tests assume it leaves no tickets, since the first
     * waits for the empty view and the third expects exactly one row.
     */
    @Before
    fun setUp() = launchSession()

    /**
     * setup() takes the screen through create, start and resume; a passed intent is used as is, so
     * extras the caller put there reach the new screen.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /**
     * The activities are never attached to a window, so the list is measured and laid out by hand
     * at 480x4000 to bind rows; call it again before each read so rows added since then show up.
     */
    private fun rows(activity: Activity, id: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id).apply { measure(480, 4000); layout(0, 0, 480, 4000) }

    /** The picker answers with one picture file. */
    private fun pick(activity: Activity, name: String): ByteArray {
        // Takes the intent the screen just started and checks it is a content pick, so a click
        // that opened anything else fails here.
        val picked = nextStarted(activity)
        assertEquals(Intent.ACTION_GET_CONTENT, picked.action)
        // 64 known bytes (0 to 63) give the picture a content that can be compared byte for byte
        // after upload.
        val bytes = ByteArray(64) { it.toByte() }
        val file = File(app.cacheDir, name).apply { writeBytes(bytes) }
        // Answers the pick with RESULT_OK and the file's URI, as the system picker would.
        shadowOf(activity).receiveResult(picked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return bytes
    }

    /**
     * One down, two moves and an up at x=100, all with one timestamp: with dy=-600 the finger goes
     * 300, 0, -300 (drag up, load more); with +600 it goes 300, 600, 900 (pull down, refresh).
     */
    private fun swipe(layout: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 300f + dy / 2,
                MotionEvent.ACTION_MOVE to 300f + dy, MotionEvent.ACTION_UP to 300f + dy)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    /**
     * Fetches one ticket by id and blocks until the callback sets done; the !! makes a failed
     * request throw here instead of returning null data.
     */
    private fun detail(id: Int): ServiceDetailBean {
        val rec = object : Rec<DataResultBean<ServiceDetailBean>>() {}
        SupplierApi.getServiceDetails(id, rec)
        waitFor { rec.done }
        return rec.value!!.data
    }

    @Test
    fun newTicketWithPictureShowsInTheList() {
        val list = start(FeedbackListActivity::class.java)
        // The empty view showing is the sign that the first load came back with no tickets.
        waitFor { list.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        list.findViewById<View>(R.id.tv_add).performClick()
        // Kept so the same intent both builds the add screen and carries its result back to the
        // list.
        val addIntent = nextStarted(list)
        val add = start(SuAddActivity::class.java, addIntent)
        // Position 2 in the type list is the one the row later shows as 程序BUG.
        rows(add, R.id.rc_type).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        add.findViewById<EditText>(R.id.et_title).setText("导出失败")
        add.findViewById<EditText>(R.id.et_content).setText("导出MP3时没有反应")
        // The picker opens from the first picture slot's iv child, not from the row itself.
        rows(add, R.id.rc_imag).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv).performClick()
        val picture = pick(add, "shot.png")
        add.findViewById<View>(R.id.bt_bottom).performClick()
        // Submitting runs in the background, and the form finishes with RESULT_OK once it is done.
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // Returning OK to the list makes it load again, after which it holds exactly the new
        // ticket.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null)
        waitFor { rows(list, R.id.recyclerView).childCount == 1 }
        val row = rows(list, R.id.recyclerView).getChildAt(0)
        assertEquals("程序BUG", row.findViewById<TextView>(R.id.tv_feed_type).text.toString())
        assertEquals("待回复", row.findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals("导出MP3时没有反应", row.findViewById<TextView>(R.id.tv_content).text.toString())
        // The id comes from the adapter's first item, so the stored description and picture can be
        // checked on the server side.
        val ticket = detail((list.findViewById<RecyclerView>(R.id.recyclerView).adapter as FeedListAdapter).data[0].id)
        assertEquals("导出MP3时没有反应", ticket.describe)
        // The stored picture is downloaded and must equal the 64 picked bytes.
        assertTrue(picture.contentEquals(URL(ticket.img[0].path).readBytes()))
    }

    /**
     * 23 tickets fill two pages: the first load shows 20, a load more adds the last 3, and a
     * refresh brings the list back to 20.
     */
    @Test
    fun listRefreshesAndLoadsMorePages() {
        repeat(23) { i ->
            val rec = object : Rec<ResultBean>() {}
            SupplierApi.addService("其他", "反馈$i", "内容$i", "", rec)
            waitFor { rec.done }
        }
        val list = start(FeedbackListActivity::class.java)
        val refresh = list.findViewById<PullToRefreshLayout>(R.id.pullToRefresh)
        waitFor { rows(list, R.id.recyclerView).adapter!!.itemCount == 20 }
        // A load-more that cannot reach the server leaves the next one asking for the same page.
        SdkManager.initWithCommonUrl(app, "http://127.0.0.1:1/app/")
        // Scrolling to the last loaded row lets an upward drag reach the end and ask for more
        // instead of refreshing.
        rows(list, R.id.recyclerView).scrollToPosition(19)
        swipe(refresh, -600f)
        // The progress bar going away marks the failed load more as finished.
        waitFor { list.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // Back on the working base URL, the next upward drag fetches page 2 and brings the count
        // to 23.
        SdkManager.initWithCommonUrl(app, "http://api.example/app/")
        swipe(refresh, -600f)
        waitFor { rows(list, R.id.recyclerView).adapter!!.itemCount == 23 }
        rows(list, R.id.recyclerView).scrollToPosition(0)
        // At the top, a downward drag refreshes and replaces everything with page 1.
        swipe(refresh, 600f)
        waitFor { rows(list, R.id.recyclerView).adapter!!.itemCount == 20 }
    }

    /**
     * The ticket's picture string has one URL and a trailing comma; the viewer's 1/1 shows this
     * counts as one picture.
     */
    @Test
    fun detailShowsPicturesTakesRepliesWithPicturesAndEnds() {
        val rec = object : Rec<ResultBean>() {}
        SupplierApi.addService("网络问题", "连不上", "一直转圈", "http://files.example/a.jpg,", rec)
        waitFor { rec.done }
        val list = start(FeedbackListActivity::class.java)
        waitFor { rows(list, R.id.recyclerView).childCount == 1 }
        // The detail intent carries the ticket id as the int extra data, which is read back at the
        // end.
        rows(list, R.id.recyclerView).getChildAt(0).performClick()
        val details = start(SuDetailsActivity::class.java, nextStarted(list))
        waitFor { details.findViewById<TextView>(R.id.tv_content).text.toString() == "一直转圈" }

        rows(details, R.id.rc_imag).getChildAt(0).performClick()
        val viewer = start(ImagesVIewActivity::class.java, nextStarted(details))
        assertEquals("1/1", viewer.findViewById<TextView>(R.id.tv_image_page).text.toString())

        // The reply intent is kept so the form's result can be handed back to the details screen.
        details.findViewById<View>(R.id.bt_bottom).performClick()
        val replyIntent = nextStarted(details)
        val reply = start(SuRebackActivity::class.java, replyIntent)
        reply.findViewById<EditText>(R.id.et_content).setText("还是不行")
        // Slots 0 and 1 each get a picture, so the reply carries two.
        repeat(2) { i ->
            rows(reply, R.id.rc_imag).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv).performClick()
            pick(reply, "reply$i.png")
        }
        // Without stored OSS settings the reply stops at once; the OSS helper made meanwhile
        // gets its client once they are back.
        val oss = SharedPrefsManager.getInstance().getString("ali_oss_param")
        // The settings read into oss are restored below; an empty value stands in their place for
        // the first tap.
        UserSessionUtils.saveAliOssParam("")
        AliOssBatchPicUtils.getInstance(app)
        reply.findViewById<View>(R.id.bt_bottom).performClick()
        // With no settings the submit stops before any background work, so the progress bar is
        // already gone when the click returns.
        assertEquals(View.GONE, reply.findViewById<View>(R.id.progressBar).visibility)
        UserSessionUtils.saveAliOssParam(oss)
        reply.findViewById<View>(R.id.bt_bottom).performClick()
        waitFor { reply.isFinishing }
        // Returning OK to the details screen reloads it, and the reply appears as the only chat
        // row.
        shadowOf(details).receiveResult(replyIntent, Activity.RESULT_OK, null)
        waitFor { rows(details, R.id.rc_chat).childCount == 1 }
        val replyRow = rows(details, R.id.rc_chat).getChildAt(0)
        assertEquals("还是不行", replyRow.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(2, replyRow.findViewById<RecyclerView>(R.id.rc_imag).adapter!!.itemCount)

        details.findViewById<View>(R.id.tv_end).performClick()
        waitFor { details.isFinishing }
        // The id comes back from the details intent (-1 if absent), and the server must now report
        // status 99 for it.
        assertEquals(99, detail(details.intent.getIntExtra("data", -1)).status)
    }
}
