/*
 * Shows a list of category strings as a row of tab-like items with exactly one marked as selected.
 * convert picks selected or unselected styling for each item and swaps in end-cap backgrounds for
 * the first and last positions. setSelectedIndex moves the highlight, and getSelectedType reads
 * the current choice back for the caller.
 */
package com.fensazo.dubtts.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.zlhx.mixing.R;

import java.util.List;

public class FeedTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int selectedIndex = 0; // 选中的索引，默认第一个被选中

    public FeedTypeAdapter(List<String> data, Context context) {
        super(R.layout.su_item_typelayout,data);
        this.context = context;
    }

    public String getSelectedType() {
        if (mData != null && mData.size() > selectedIndex) {
            return mData.get(selectedIndex);
        }
        return "其他"; // 如果索引无效，返回默认值
    }



    public void setSelectedIndex(int index) {
        int lastSelectIndex=selectedIndex;
        selectedIndex = index;
        // Both the old and the new position are redrawn so convert runs for each: the old item
        // loses the highlight and the new one gains it. If the index is unchanged, the same item
        // is just redrawn twice.
        notifyItemChanged(lastSelectIndex);
        notifyItemChanged(selectedIndex);
    }




   @SuppressLint("ResourceAsColor")
   @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_type,s);
       TextView tv_title=holder.getView(R.id.tv_type);
       if(holder.getAdapterPosition()==selectedIndex){
           tv_title.setTextColor(context.getResources().getColor(R.color.white));
           holder.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_select);
           // The plain background is set first and then replaced at the ends: position 0 gets a
           // left variant and the last position gets a right variant. With a single item, the
           // right variant wins because it is applied last.
           if(holder.getAdapterPosition()==0){
               holder.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_selec_left);
           }
           if(holder.getAdapterPosition()==getData().size()-1){
               holder.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_selec_rigth);
           }
       }else {
           // Unselected items follow the same end-cap override order as selected ones.
           holder.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_unselect);
           tv_title.setTextColor(context.getResources().getColor(R.color.hui));
           if(holder.getAdapterPosition()==0){
               holder.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_unselect_left);
           }
           if(holder.getAdapterPosition()==getData().size()-1){
               holder.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_unselect_right);
           }
       }
    }
}
