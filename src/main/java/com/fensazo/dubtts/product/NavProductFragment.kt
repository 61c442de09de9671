/*
 * Shows the list of works in a RecyclerView fed by ProductModel, which is scoped to the host
 * activity, so other fragments of that activity get the same model instance. initData asks the
 * model to load, while initView sets up the title bar and two observers. One observer pushes each
 * new list into the adapter, refreshes the delete count and switches between the list and the
 * empty-state view. The other rebuilds the adapter whenever is_delete changes and relabels the
 * title bar's right button.
 */
package com.fensazo.dubtts.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductBinding
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.product.adapter.ProductAdapter
import com.fensazo.dubtts.product.model.ProductModel
import com.fensazo.dubtts.utils.CoreViewModelFactory

class NavProductFragment :
    BaseFragmentKt<ProductBinding>(){

    override fun initData() {
        viewmodel.loadData()
    }
    /**
     * Lazy, so requireActivity and requireContext only run once the fragment is attached; the
     * factory hands the context to the model.
     */
    private val viewmodel: ProductModel by lazy {

        ViewModelProviders.of(requireActivity(), CoreViewModelFactory(requireContext()))
            .get(ProductModel::class.java)
    }
    var adapter: ProductAdapter?=null
    override fun initView() {
        binding.mPublicTitle.rightText.setText("批量删除")
        binding.mPublicTitle.titleText.setText("作品")
        binding.mPublicTitle.backButton.visibility=View.INVISIBLE

        binding.setLifecycleOwner(this)
        adapter= ProductAdapter(requireContext(),viewmodel)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Seeds the adapter with whatever list the model already holds.
        adapter?.submitList(viewmodel.lisdata.value)
        viewmodel.lisdata.observe(this) {

            adapter?.submitList(it)
            adapter?.notifyDataSetChanged()
            viewmodel.notifiDeleteSize()
            // A null or empty list hides the RecyclerView and shows mTitle in its place.
            if(it!=null&&it.size>0){
                binding.mRecyclerView.visibility=View.VISIBLE
                binding.mTitle.visibility=View.GONE
            }else{
                binding.mRecyclerView.visibility=View.GONE
                binding.mTitle.visibility=View.VISIBLE
            }
        }
        // The model itself serves as the layout's click listener.
        binding.listener=viewmodel
        viewmodel.is_delete.observe(this) {
            // A fresh adapter is built on every change, so every row is bound again from scratch.
            adapter=null
            adapter= ProductAdapter(requireContext(),viewmodel)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            adapter?.submitList(viewmodel.lisdata.value)
            if(it){
                binding.mPublicTitle.rightText.setText("完成")
            }else{
                binding.mPublicTitle.rightText.setText("批量删除")
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from an R class in a different package from this module's own R.
        return inflater.inflate(com.sc.zlhx.mixing.R.layout.fragment_product, container, false)
    }


}
