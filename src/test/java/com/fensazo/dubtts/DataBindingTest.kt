/*
 * Robolectric tests that inflate real layouts under AppTheme and check the bindings. The binding
 * fields must be the same view objects that findViewById returns, and an included title must get
 * its own binding. A bound variable and a TitleListenter must reach the views after
 * executePendingBindings. A LiveData change must reach a view only while the lifecycle owner is at
 * least STARTED.
 */
package com.fensazo.dubtts

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.ui.binding.ExportBaseBinding
import app.ui.binding.SpeedItemBinding
import app.ui.binding.TabRecyclerBinding
import app.ui.binding.TabRecyclerBindingImpl
import app.ui.binding.TitleTabBinding
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.databinding.PublicTitleBindingImpl
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.binding.SettingBinding
import com.fensazo.dubtts.my.model.SettingModel
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The hand-written bindings as the app's screens use them, through DataBindingUtil and
 * com.fensazo.dubtts.DataBinderMapperImpl.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The theme wrapper lets AppCompat and Material views inflate without an Activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutInflatesToItsBindingWithItsViews() {
        val binding: TabRecyclerBinding = DataBindingUtil.inflate(inflater, R.layout.activity_dubbing_list, null, false)
        // Checking the concrete class shows which binding the mapper chose for this layout.
        assertTrue(binding is TabRecyclerBindingImpl)
        assertTrue(binding.publicTitle is PublicTitleBindingImpl)
        // assertSame checks identity: the field must be the very view in the tree.
        assertSame(binding.root.findViewById<View>(R.id.recyclerView), binding.recyclerView)
        assertSame(binding.root.findViewById<View>(R.id.tab_recyclerView), binding.tabRecyclerView)
        assertSame(binding.root.findViewById<View>(R.id.title), binding.publicTitle.titleText)
        // Binding an already bound root returns the existing binding, not a new one.
        assertSame(binding, DataBindingUtil.bind<TabRecyclerBinding>(binding.root))
        val export: ExportBaseBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_export, null, false)
        assertSame(export.root.findViewById<View>(R.id.linear_copy_link), export.linearCopyLink)
        assertSame(export.root.findViewById<View>(R.id.tv_cancel), export.tvCancel)
    }

    @Test
    fun variableShowsAfterExecutePendingBindings() {
        val binding = SpeedItemBinding.inflate(inflater, null, false)
        // Setting the variable only schedules an update; the text is applied on the next line.
        binding.text = "1.2"
        binding.executePendingBindings()
        // The layout appends x to the value, so "1.2" shows as 1.2x.
        assertEquals("1.2x", binding.textView.text.toString())
    }

    @Test
    fun includedTitlePassesItsListenerClick() {
        // The title bar is an include; a click on its right text must reach onclickRight through
        // the outer binding's titleListener.
        val binding: TitleTabBinding = DataBindingUtil.inflate(inflater, R.layout.activity_musiclist, null, false)
        val clicked = ArrayList<String>()
        binding.titleListener = object : TitleListenter {
            override fun onclickLeft(view: View) { clicked.add("left") }
            override fun onclickRight(view: View) { clicked.add("right") }
        }
        binding.executePendingBindings()
        binding.titleBar.rightText.performClick()
        // Only "right" is recorded, so the click must not reach onclickLeft as well.
        assertEquals(listOf("right"), clicked)
    }

    @Test
    fun liveDataChangeRebindsOnceTheOwnerIsStarted() {
        // A hand-made owner lets the test move the lifecycle state one step at a time.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // CREATED is below STARTED, so the binding's LiveData observers stay inactive.
        owner.registry.currentState = Lifecycle.State.CREATED
        val model = SettingModel(context)
        val binding: SettingBinding = DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false)
        binding.settingModel = model
        binding.lifecycleOwner = owner
        binding.executePendingBindings()
        model.strVersion.value = "2.0"
        shadowOf(Looper.getMainLooper()).idle()
        // Still empty while the owner is only CREATED.
        assertEquals("", binding.versionText.text.toString())
        owner.registry.currentState = Lifecycle.State.STARTED
        // Reaching STARTED activates the observer, which delivers the latest value, 2.0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2.0", binding.versionText.text.toString())
        model.strVersion.value = "2.1"
        shadowOf(Looper.getMainLooper()).idle()
        // Once the observer is active, each new value shows after the looper idles.
        assertEquals("2.1", binding.versionText.text.toString())
    }
}
