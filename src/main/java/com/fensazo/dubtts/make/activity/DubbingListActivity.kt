/*
 * Shows a tab row of dubbing categories above a list of players, both fed by LiveData in
 * DubbingModel. initView sets up the title bar, attaches both adapters and registers the
 * observers, then calls loadData and auth on the model. Each time a tab list arrives, the code
 * selects index 0 through loadData_checktab. onDestroy stops and then releases the model's mEngine
 * when one exists.
 */
package com.fensazo.dubtts.make.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.make.adapter.DubbingAdapter
import com.fensazo.dubtts.make.adapter.DubbingTabAdapter
import com.fensazo.dubtts.make.bean.DubbingTabBean
import com.fensazo.dubtts.make.bean.PlayerBean
import com.fensazo.dubtts.make.model.DubbingModel
import com.sc.zlhx.mixing.R
import app.ui.binding.TabRecyclerBinding

class DubbingListActivity : BaseActivity<TabRecyclerBinding>() {

    /**
     * Created on first access and scoped to this activity through ViewModelProviders with the
     * default factory, so later reads return the same instance.
     */
    val viewModel: DubbingModel by lazy {
        ViewModelProviders.of(this).get<DubbingModel>(DubbingModel::class.java)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.publicTitle.rightText.visibility = View.INVISIBLE
        binding.publicTitle.titleText.text = "合成主播"
        binding.publicTitle.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val tabAdapter: DubbingTabAdapter = DubbingTabAdapter(this@DubbingListActivity)
        binding.tabRecyclerView.adapter = tabAdapter

        // Each new tab list replaces the adapter contents and then requests tab 0, so every reload
        // moves the selection back to the first tab.
        viewModel.lidata_dubbing_tab.observe(this, object : Observer<ArrayList<DubbingTabBean>> {
            override fun onChanged(list: ArrayList<DubbingTabBean>?) {
                tabAdapter.submitList(list)
                // The full notify redraws every row even when the same list instance is submitted
                // again.
                tabAdapter.notifyDataSetChanged()
                viewModel.loadData_checktab(0)
            }
        })
        viewModel.loadData()
        val adapter: DubbingAdapter = DubbingAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.lidata_dubbing_lis.observe(this, object : Observer<ArrayList<PlayerBean>> {
            override fun onChanged(list: ArrayList<PlayerBean>?) {
                // A null list from the LiveData is passed to submitList unchanged.
                adapter.submitList(list)
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.auth(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dubbing_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine is stopped before it is released, and both steps are skipped when the model
        // never created one.
        if (viewModel.mEngine != null) {
            viewModel.mEngine?.stop()
            viewModel.mEngine?.release()
        }
    }

}
