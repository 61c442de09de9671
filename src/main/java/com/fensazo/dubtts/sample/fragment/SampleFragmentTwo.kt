/*
 * Shows SampleModel's lisdata_02 in a RecyclerView through a SampleTwoAdapter, reading the value
 * once in initView rather than observing it.
 */
package com.fensazo.dubtts.sample.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.RecyclerBinding
import com.fensazo.barrage.base.BaseFragmentKt
import com.sc.zlhx.mixing.R
import com.fensazo.dubtts.sample.adapter.SampleTwoAdapter
import com.fensazo.dubtts.sample.model.SampleModel
import kotlinx.android.synthetic.main.fragment_sample_two.*

class SampleFragmentTwo : BaseFragmentKt<RecyclerBinding>() {
    // The same activity-scoped SampleModel that SampleFragmentOne uses.
    private val viewmodel by lazy {
        ViewModelProviders.of(requireActivity())[SampleModel::class.java]
    }
    override fun initData() {

    }

    override fun initView() {
        val adapter = SampleTwoAdapter(requireContext())
        recyclerView.adapter = adapter
        // Takes only the current value, so later changes to lisdata_02 never reach the adapter,
        // and a null value goes straight to submitList.
        adapter?.submitList(viewmodel?.lisdata_02?.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sample_two, container, false)
    }
}
