/*
 * Shows a two-tab pager of sample fragments titled synthetic samples and real-voice samples under
 * a fixed header. initView builds pageAdapter over the still-empty fragmentList and titleList;
 * initData then fills both lists in the same order, notifies the adapter and starts the shared
 * model's load. initData therefore needs initView to have run first, since pageAdapter is
 * lateinit.
 */
package com.fensazo.dubtts.sample

import app.ui.binding.TabPagerBaseBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.sample.adapter.TitlePageAdapter
import com.fensazo.dubtts.sample.fragment.SampleFragmentOne
import com.fensazo.dubtts.sample.fragment.SampleFragmentTwo
import com.fensazo.dubtts.sample.model.SampleModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.view.NoScrollViewPager

class NavSampleFragment : BaseFragmentKt<TabPagerBaseBinding>() {

    private lateinit var pageAdapter: TitlePageAdapter
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()

    /**
     * Scoped to the activity, so every fragment that asks the activity's provider for SampleModel
     * gets this same instance; it is created on first use in initData.
     */
    private val sampleModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            CoreViewModelFactory(requireActivity())
        )
            .get(SampleModel::class.java)
    }


    override fun initData() {
        titleList.add("合成样音")
        titleList.add("真人样音")

        fragmentList.add(SampleFragmentOne())
        fragmentList.add(SampleFragmentTwo())

        // The adapter was built over these lists while they were empty, so it must be told they
        // now hold two entries.
        pageAdapter.notifyDataSetChanged()
        sampleModel.loadData()
    }

    override fun initView() {
        binding.mPublicTitle.backButton.visibility = View.INVISIBLE
        binding.mPublicTitle.titleText.text = "示例"
        binding.mPublicTitle.rightText.visibility = View.INVISIBLE

        pageAdapter = TitlePageAdapter(childFragmentManager,fragmentList,titleList)
        // The view!! calls need onCreateView to have returned a view before initView runs.
        view!!.findViewById<NoScrollViewPager>(R.id.view_pager).adapter = pageAdapter
        // The tabs take their labels and count from the same view pager.
        view!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view!!.findViewById<NoScrollViewPager>(R.id.view_pager))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Layout comes from the com.sc.zlhx.mixing resources rather than com.fensazo.dubtts.R.
        return inflater.inflate(com.sc.zlhx.mixing.R.layout.fragment_sample, container, false)
    }



}
