/*
 * Lets the user pick background music from tabbed online groups, with one OnlineMusicFragment page
 * per group title loaded by OnlineMusicModel. The page and title lists are passed by reference to
 * TitlePageAdapter, and the titles observer appends to them before notifying. The right title
 * button opens LocalMusicActivity. The sure button clears the background music in the speaker JSON
 * stored in shared preferences, sets NEEDMAKE and closes the screen. That button is shown only
 * when the stored speaker has a background music path.
 */
package com.fensazo.dubtts.make.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.fragment.OnlineMusicFragment
import com.fensazo.dubtts.make.model.OnlineMusicModel
import com.fensazo.dubtts.sample.adapter.TitlePageAdapter
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import app.ui.binding.TitleTabBinding

class MusicListActivity : BaseActivity<TitleTabBinding>(), TitleListenter {
    val viewModel: OnlineMusicModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(OnlineMusicModel::class.java)
    }
    /**
     * Assigned in initView. The titles observer uses it, so a title list must not be delivered
     * before initView has run.
     */
    private lateinit var pageAdapter: TitlePageAdapter
    /**
     * This list and titleList belong to this activity but are read by the page adapter, so they
     * must stay the same size and in the same order.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()
    override fun initData() {
        // Each non-empty emission adds its groups after the pages already present, and nothing is
        // removed first.
        viewModel.titles.observe(this, object : Observer<List<GroupBean>> {
            override fun onChanged(arrayList: List<GroupBean>?) {
                if (arrayList == null) {
                    return
                }
                if (arrayList.size > 0) {
                    val strings: MutableList<String> = ArrayList()
                    for (groupBean in arrayList) {
                        strings.add(groupBean.name)
                    }
                    titleList.addAll(strings)
                    var i = 0
                    for (string in strings) {
                        // The fragment index follows title order. For example, groups A, B and C
                        // give OnlineMusicFragment(0), (1) and (2) next to those titles.
                        fragmentList.add(OnlineMusicFragment(i))
                        i++
                    }
                    pageAdapter.notifyDataSetChanged()
                }
            }
        })
        viewModel.loadData()
    }

    override fun initView() {
        binding.titleBar.titleText.setText("选择背景音乐")
        binding.titleBar.rightText.setText("本地音乐")
        binding.titleBar.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        binding.titleListener = this
        pageAdapter = TitlePageAdapter(supportFragmentManager, fragmentList, titleList)
        // The ids come from com.fensazo.dubtts.R, while the layout is inflated from
        // com.sc.zlhx.mixing.R.
        findViewById<ViewPager>(R.id.view_pager_music).setAdapter(pageAdapter)
        findViewById<TabLayout>(R.id.tl_music_type).setupWithViewPager(
            findViewById<ViewPager>(
                R.id.view_pager_music
            )
        )
        // Offer clearing the background music only when one is set
        val dubbingBean: DubbingBean = Gson().fromJson(
            SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)
        // TextUtils.isEmpty treats a null path and an empty path the same, so either one hides the
        // button.
        if (TextUtils.isEmpty(dubbingBean.c_background_music_path)) binding.sureButton.setVisibility(View.GONE)
        else binding.sureButton.setVisibility(View.VISIBLE)

        binding.sureButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The stored JSON is read again at click time, so the edit starts from the latest
                // saved speaker rather than the copy read in initView.
                val b: DubbingBean = Gson().fromJson(
                    SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER),
                    DubbingBean::class.java
                )
                // The name is reset to the default label and the path is emptied, so this screen
                // hides the button the next time it opens.
                b.c_background_music_name = "背景音乐"
                b.c_background_music_path = ""
                SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(b))
                // NEEDMAKE is set to true in the same click, right after the cleared speaker is
                // saved.
                SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
                finish()
            }
        })
    }

    /**
     * Left unused because the back button has its own listener that finishes the screen.
     */
    override fun onclickLeft(view: View) {
    }

    override fun onclickRight(view: View) {
        // LocalMusicActivity opens on top of this screen, and this screen stays in the back stack.
        startActivity(Intent(this, LocalMusicActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.sc.zlhx.mixing.R.layout.activity_musiclist)
    }
}
