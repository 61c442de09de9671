/*
 * Shows the sample texts of one group in a list. The group name comes from the titles of an
 * activity-scoped SampleTextModel, and the texts come from a separate SampleTextModel scoped to
 * this fragment. initData creates the adapter, shows texts that are already loaded or starts a
 * load, and then redraws whenever the list changes. onResume redraws the list again.
 */
package com.fensazo.dubtts.make.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerOnlyBinding
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.make.adapter.SampleTextAdapter
import com.fensazo.dubtts.make.model.SampleTextModel
import com.fensazo.dubtts.utils.CoreViewModelFactory

class SampleTextFragment() :
    BaseFragmentKt<RecyclerOnlyBinding>() {
    /** The group index goes in the arguments, so a fragment the system restores keeps it. */
    constructor(c_index: Int) : this() { arguments = Bundle().apply { putInt("c_index", c_index) } }
    /**
     * Read from the arguments on each access; requireArguments throws if no arguments were set.
     */
    val c_index: Int get() = requireArguments().getInt("c_index")
    /**
     * Scoped to this fragment, so its loaded texts outlive a recreated view but not the fragment
     * itself.
     */
    private   val viewModel: SampleTextModel by lazy {
        ViewModelProviders.of(
            this,
            CoreViewModelFactory(requireActivity())
        )[SampleTextModel::class.java]
    }
    /**
     * Stays null until initData creates it, which is why every use goes through ?.
     */
    var adapter: SampleTextAdapter? = null
    /**
     * Scoped to the activity and shared with every fragment asking for it; only its titles are
     * read here.
     */
    val viewModelmain: SampleTextModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            CoreViewModelFactory(requireContext())
        )[SampleTextModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            com.sc.zlhx.mixing.R.layout.fragment_text_sample,
            container,
            false
        )
    }

    override fun initView() {

    }

    override fun initData() {
        adapter = SampleTextAdapter(requireContext())
        var recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // The !! throws if the activity's titles are not loaded or the entry at c_index or its
        // value is null.
        var group = viewModelmain.titles.value?.get(c_index)?.value!!
            // Texts that are already loaded are shown at once, and a load for the group starts
            // only when the list is null or empty.
            if ((viewModel.lisdata.value != null) && (viewModel.lisdata.value!!.size > 0)) {
                adapter?.submitList(viewModel.lisdata.value)
                adapter?.notifyDataSetChanged()
            } else {
                viewModel.getData(group)
            }
        // The observer is tied to the fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.lisdata.observe(this, Observer {
            adapter?.submitList(it)
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on each resume. It does nothing before initData has created the
        // adapter.
        adapter?.notifyDataSetChanged()
    }
}
