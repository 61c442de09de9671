/*
 * Pager adapter for a full-screen image viewer. Each page is a new zoomable PhotoView that Glide
 * fills from an ImageBean path, and an optional click listener lets the host react to a tap.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {


    private List<ImageBean> images;
    private Context context;

    private OnItemClickListener listener;


    public ImagePagerAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Attached only while listener is non-null, so it never runs without one.
     */
    private void onPageClick(View v){
        listener.OnItemclick();
    }

    /**
     * 获取资源图片总数
     */
    public int getImageCount() {
        return images != null ? images.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as no longer present makes the pager rebuild all pages after
        // notifyDataSetChanged instead of reusing them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView pv = new PhotoView(context);
        // The listener is read when a page is built, so it must be set before the pager creates
        // pages. Pages built earlier keep no click handler.
        if (listener!=null){
            pv.setOnClickListener(v -> onPageClick(v));
        }
        Glide.with(context)
                .load(images.get(position).getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pv);
        container.addView(pv);
        return pv;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as its key, so key and view are compared
        // directly.
        return view == obj;
    }

    public interface OnItemClickListener{

        void OnItemclick();
    }
}
