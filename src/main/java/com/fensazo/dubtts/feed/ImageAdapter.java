/*
 * Fills a grid of image rows from ImageBean items, loading each item's path with Glide into the
 * row's ImageView, center-cropped.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.sc.zlhx.mixing.R;

import java.util.List;

/**
 * Thumbnails of a ticket's images, each loaded from its URL.
 */
public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    private Context context;

    public ImageAdapter(List<ImageBean> data, Context context) {
        super(R.layout.su_item_image_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // The load is bound to the stored context. into() replaces any earlier request on a
        // recycled view, so the row shows the new item's image.
        Glide.with(context).load(item.getPath()).centerCrop().into((ImageView) helper.getView(R.id.iv));
    }
}
