package com.fensazo.dubtts

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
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
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The data-binding runtime stand-in as the app's bindings and screens use it. Ignored until
 * com.fensazo.dubtts.DataBinderMapperImpl compiles: DataBindingUtil makes every binding through it.
 */
@Ignore("needs com.fensazo.dubtts.DataBinderMapperImpl in the build")
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutInflatesToItsBindingWithItsViews() {
        val binding: TabRecyclerBinding = DataBindingUtil.inflate(inflater, R.layout.activity_dubbing_list, null, false)
        assertTrue(binding is TabRecyclerBindingImpl)
        assertTrue(binding.publicTitle is PublicTitleBindingImpl)
        assertSame(binding.root.findViewById<View>(R.id.recyclerView), binding.recyclerView)
        assertSame(binding.root.findViewById<View>(R.id.tab_recyclerView), binding.tabRecyclerView)
        assertSame(binding.root.findViewById<View>(R.id.title), binding.publicTitle.titleText)
        assertSame(binding, DataBindingUtil.bind<TabRecyclerBinding>(binding.root))
    }

    @Test
    fun variableShowsAfterExecutePendingBindings() {
        val binding = SpeedItemBinding.inflate(inflater, null, false)
        binding.text = "1.2"
        binding.executePendingBindings()
        assertEquals("1.2x", binding.textView.text.toString())
    }

    @Test
    fun includedTitlePassesItsListenerClick() {
        val binding: TitleTabBinding = DataBindingUtil.inflate(inflater, R.layout.activity_musiclist, null, false)
        val clicked = ArrayList<String>()
        binding.titleListener = object : TitleListenter {
            override fun onclickLeft(view: View) { clicked.add("left") }
            override fun onclickRight(view: View) { clicked.add("right") }
        }
        binding.executePendingBindings()
        binding.titleBar.rightText.performClick()
        assertEquals(listOf("right"), clicked)
    }
}
