/*
 * Shows sample texts as tabs. The view model publishes a list of groups, and each group's name
 * becomes a tab title. Each group also gets a SampleTextFragment that is given the group's index.
 * The two lists are kept in the activity, handed to TitlePageAdapter, and filled when the data
 * arrives.
 */
package com.fensazo.dubtts.make.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.ui.binding.SampleTabBinding
import com.google.android.material.tabs.TabLayout
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.fragment.SampleTextFragment
import com.fensazo.dubtts.make.model.SampleTextModel
import com.fensazo.dubtts.sample.adapter.TitlePageAdapter
import com.fensazo.dubtts.utils.CoreViewModelFactory

class SampleTextListActivity : BaseActivity<SampleTabBinding>() {
    /**
     * Created on first access through CoreViewModelFactory; ViewModelProviders scopes the instance
     * to this activity, so later lookups get the same object.
     */
    val viewModel: SampleTextModel by lazy {
        ViewModelProviders.of(
            this,
            CoreViewModelFactory(this)
        ).get(SampleTextModel::class.java)
    }
    /**
     * Filled by the titles observer and passed to TitlePageAdapter in initView; the observer only
     * appends, so entries from an earlier emission stay in place.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()
    private lateinit var pageAdapter: TitlePageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.sc.zlhx.mixing.R.layout.activity_text_sample)

    }

    override fun initData() {
        // Runs on every titles emission; a null or empty list leaves the tabs unchanged.
        viewModel.titles.observe(this, androidx.lifecycle.Observer<List<GroupBean>> {
            it?.let {
                var titles = mutableListOf<String>()
                if (it.size > 0) {
                    for (group in it) {
                        titles.add(group.name)
                    }

                    titleList.addAll(titles)
                    // The index matches the group's place in the list, so three groups give
                    // fragments 0, 1 and 2, in the same order as their titles.
                    var position = 0;
                    for (title in titles) {
                        val fragment = SampleTextFragment(position)
                        fragmentList.add(fragment)
                        position++;
                    }
                    // pageAdapter is lateinit, so initView must have run before the first
                    // emission, or this line throws UninitializedPropertyAccessException.
                    pageAdapter.notifyDataSetChanged()
                }
            }
        })
        // The observer is registered first, so the data that loadData produces reaches it.
        viewModel.loadData()
    }

    override fun initView() {
        binding.titleBar.titleText.text = "文本范例"
        binding.titleBar.rightText.visibility = View.INVISIBLE
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.sampleTextModel = viewModel
        // The lifecycle owner lets the layout's bindings observe LiveData on sampleTextModel.
        binding.lifecycleOwner = this
        pageAdapter = TitlePageAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager_sample).adapter = pageAdapter
        // Builds the tabs from the adapter's page titles for the same ViewPager.
        findViewById<TabLayout>(R.id.tl_select_type).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager_sample))
    }

}
