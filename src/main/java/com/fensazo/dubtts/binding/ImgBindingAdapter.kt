/*
 * Data-binding adapter for the loadImgBinding attribute, loading an image URL into an ImageView.
 */
package com.fensazo.dubtts.binding

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.sc.zlhx.mixing.R

@BindingAdapter("loadImgBinding")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
    // Glide loads the image as a center-cropped bitmap and shows the dubbing_player drawable while
    // loading and on failure.
    Glide.with(view.context)
        .asBitmap()
        .load(imageUrl)
        .placeholder(R.drawable.dubbing_player)
        .error(R.drawable.dubbing_player)
        .centerCrop()
        .into(view)
}
