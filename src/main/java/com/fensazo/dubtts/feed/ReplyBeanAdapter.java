/*
 * Lists the replies of one ticket, one row per ServiceDetailBean.Reply. Each row that has images
 * gets its own ImageAdapter grid nested inside it.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.sc.zlhx.mixing.R;

import java.util.List;

/**
 * The reply thread of a ticket: who wrote (type 2 is customer service, else the user), when, the
 * text and the reply's images.
 */
public class ReplyBeanAdapter extends BaseQuickAdapter<ServiceDetailBean.Reply, BaseViewHolder> {
    private Context context;

    public ReplyBeanAdapter(List<ServiceDetailBean.Reply> data, Context context) {
        super(R.layout.su_item_reply_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailBean.Reply item) {
        // Any type other than 2 shows the user's label.
        helper.setText(R.id.tv_name, item.getType() == 2 ? "客服" : "我");
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_content, item.getContent());
        RecyclerView images = helper.getView(R.id.rc_imag);
        // A null or empty image list hides the grid. It is hidden explicitly because a recycled
        // row may still show an earlier reply's images.
        boolean hasImages = item.getImg() != null && item.getImg().size() > 0;
        images.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        if (hasImages) {
            // A new three-column layout manager and adapter are set on every bind, so a recycled
            // row shows only this reply's images.
            images.setLayoutManager(new GridLayoutManager(context, 3));
            images.setAdapter(new ImageAdapter(item.getImg(), context));
        }
    }
}
