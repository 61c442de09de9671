/*
 * Tells the list adapter how to compare products: rows match by uuid, and a matched row is redrawn
 * when the two beans are not equal.
 */
package com.fensazo.dubtts.product.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.product.bean.ProductBean

class ProductDiffCallback :  DiffUtil.ItemCallback<ProductBean>(){

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ProductBean, newItem: ProductBean): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ProductBean, newItem: ProductBean): Boolean {
        return oldItem.uuid == newItem.uuid
    }

}
