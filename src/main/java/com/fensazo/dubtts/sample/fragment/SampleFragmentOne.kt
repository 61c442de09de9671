/*
 * Shows a list from the activity-scoped SampleModel in a RecyclerView. initData asks the model to
 * load its data, and initView attaches a SampleOneAdapter that gets the list again each time
 * lisdata changes.
 */
package com.fensazo.dubtts.sample.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.RecyclerListBinding
import com.fensazo.barrage.base.BaseFragmentKt
import com.sc.zlhx.mixing.R
import com.fensazo.dubtts.sample.adapter.SampleOneAdapter
import com.fensazo.dubtts.sample.model.SampleModel
import kotlinx.android.synthetic.main.fragment_sample_one.*

class SampleFragmentOne : BaseFragmentKt<RecyclerListBinding>() {
    // Scoped to the activity, so this fragment and SampleFragmentTwo share one SampleModel
    // instance and its data.
    private val viewmodel by lazy {
        ViewModelProviders.of(requireActivity())[SampleModel::class.java]
    }

    override fun initData() {
        viewmodel?.loadData()
    }

    override fun initView() {
        val adapter = SampleOneAdapter(requireContext(),viewmodel)
        recyclerView.adapter = adapter

        viewmodel?.lisdata?.observe(this, Observer {
            adapter?.submitList(it)
            // Rebinds every row, not only the items that submitList finds changed.
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sample_one, container, false)
    }

}
