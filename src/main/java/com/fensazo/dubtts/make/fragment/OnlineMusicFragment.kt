/*
 * Shows the tracks of one online music group in a list and stops playback when the screen is
 * paused. It uses two instances of the same model class: one scoped to the activity supplies the
 * group titles, and one scoped to this fragment holds and loads the track list. initData sets up
 * the adapter, fills it from cached data or asks the model to load, then follows later list
 * changes. onPause releases the player and clears the playing flag of the current item.
 */
package com.fensazo.dubtts.make.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerBaseBinding
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.make.adapter.OnlineMusicAdapter
import com.fensazo.dubtts.make.model.OnlineMusicModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer

class OnlineMusicFragment() :
    BaseFragmentKt<RecyclerBaseBinding>(){
    /** The group index goes in the arguments, so a fragment the system restores keeps it. */
    constructor(c_index: Int) : this() { arguments = Bundle().apply { putInt("c_index", c_index) } }
    /**
     * Read from the arguments on each access; requireArguments throws if no arguments were ever
     * set.
     */
    val c_index: Int get() = requireArguments().getInt("c_index")
    /**
     * Scoped to this fragment, so each instance of it keeps its own track list and play position.
     */
    val viewModel: OnlineMusicModel by lazy {
        ViewModelProviders.of(
            this,
            CoreViewModelFactory(requireContext())
        )[OnlineMusicModel::class.java]
    }
    /**
     * Scoped to the activity, so every fragment asking for it gets the same instance; only its
     * titles are read here.
     */
    val viewModelmain: OnlineMusicModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            CoreViewModelFactory(requireContext())
        )[OnlineMusicModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            com.sc.zlhx.mixing.R.layout.fragment_onlinemusic,
            container,
            false
        )
    }

    override fun initView() {

    }

    override fun initData() {
        val adapter = OnlineMusicAdapter(requireContext(), viewModel)
        var recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // The activity's titles must already be loaded, because the !! throws if titles has no
        // value or the entry at c_index or its value is null.
        var group = viewModelmain.titles.value?.get(c_index)?.value!!
        // A non-empty list already held by the fragment-scoped model is shown as it is, so a
        // recreated view does not reload it.
        if ((viewModel.lisdata_01.value != null) && (viewModel.lisdata_01.value!!.size > 0)) {
            adapter.submitList(viewModel.lisdata_01.value)
            adapter.notifyDataSetChanged()
        } else {

            viewModel.getData(group)

        }
        viewModel.lisdata_01.observe(this, Observer {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        })
    }


    override fun onPause() {
        super.onPause()
        MusicPlayer.get().release()
        // The list may not be loaded yet when the fragment is paused
        val list = viewModel.lisdata_01.value
        // Guards against an unloaded list and a position outside it, such as -1. With five items
        // and play_position 3, only item 3 is checked.
        if (list != null && viewModel.play_position in list.indices &&
            list.get(viewModel.play_position).c_play) {
            list.get(viewModel.play_position).c_play = false
            // Assigning the same list back makes LiveData notify its observers, so the adapter
            // redraws the cleared flag.
            viewModel.lisdata_01.value = viewModel.lisdata_01.value
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
