/*
 * Binds each ServiceItemBean feedback entry to a feed_list_item row. Time, type, title and
 * description go straight into text views, the numeric status becomes a state label, and the type
 * string picks the background drawable of the type tag.
 */
package com.fensazo.dubtts.feed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.sc.zlhx.mixing.R;

import java.util.List;

public class FeedListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {


    public FeedListAdapter(List<ServiceItemBean> list) {
        super(R.layout.feed_list_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {

        helper.setText(R.id.tv_time,item.getAddtime());
        helper.setText(R.id.tv_feed_type,item.getType());
        helper.setText(R.id.tv_title,item.getTitle());
        String content = item.getDescribe();
        helper.setText(R.id.tv_content,content);
        int state = item.getStatus();
        String mStatus;
        // Statuses 0 and 1 share the pending-reply label, 2 means replied and 99 means resolved.
        // Any other value leaves tv_state with whatever text the view already holds.
        switch (state){
            case 0:
            case 1:
                mStatus = "待回复";
                helper.setText(R.id.tv_state,mStatus);
                break;
            case 2:
                mStatus = "已回复";
                helper.setText(R.id.tv_state,mStatus);
                break;
            case 99:
                mStatus = "已解决";
                helper.setText(R.id.tv_state,mStatus);
                break;
            default:
                break;
        }
        int bg = R.drawable.feed_item_lan;
        // Both suggestion types share one drawable. For a type outside the five listed, the method
        // returns here and the tag's background is not set.
        switch (item.getType()){
            case "内容建议":
                bg = R.drawable.feed_item_lan;
                break;
            case "功能建议":
                bg = R.drawable.feed_item_lan;
                break;
            case "程序BUG":
                bg = R.drawable.feed_item_hon;
                break;
            case "网络问题":
                bg = R.drawable.feed_item_cheng;
                break;
            case "其他":
                bg = R.drawable.feed_item_lv;
                break;
            default:
                return;
        }
        helper.setBackgroundRes(R.id.tv_feed_type,bg);

    }
}
