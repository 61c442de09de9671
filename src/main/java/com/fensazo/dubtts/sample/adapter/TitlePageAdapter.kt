/*
 * Serves a fixed list of fragments as pager pages, and titleList gives the tab label at the same
 * index.
 */
package com.fensazo.dubtts.sample.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 带标题的分页适配器
 */
@Suppress("DEPRECATION")
class TitlePageAdapter(
    fm: FragmentManager,
    fragmentList: List<Fragment>,
    val titleList: List<String>
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList: List<Fragment> = fragmentList

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]


    /**
     * getCount uses fragmentList, so a titleList shorter than fragmentList throws here.
     */
    override fun getPageTitle(position: Int): CharSequence = titleList[position]


}
