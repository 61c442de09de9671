/*
 * Grid adapter for choosing up to maxCount images. It shows each chosen path through Glide with a
 * delete button, plus one trailing add tile while there is room. Taps on the add tile report how
 * many slots remain, and taps on an image report its index. The host feeds picked or edited paths
 * back through addImages and replaceImage.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;
import com.sc.zlhx.mixing.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChoseAdapter extends RecyclerView.Adapter<ImageChoseAdapter.MyViewHolder> {

    private int maxCount;
    private Context context;
    private List<String> images;

    private OnItemClickListener listener;

    public ImageChoseAdapter(Context context,int maxCount,List<String> images,OnItemClickListener listener) {
        this.maxCount = maxCount;
        this.images = images;
        this.context = context;
        this.listener = listener;
        // A null list is swapped for an empty one, so every later call can use images without a
        // null check.
        if (images==null){
            this.images = new ArrayList<>();
        }
    }

    private void removeImage(int pos,View view){
        images.remove(pos);
        notifyDataSetChanged();

    }

    private void onAddClick(View view){
        // Passes the number of free slots, not maxCount: with maxCount 9 and 4 images the listener
        // receives 5.
        listener.OnAddItemClick(maxCount - images.size());
    }
    private void onImageClick(int pos,View view){
        listener.OnItemClick(pos);
    }

    public List<String> getImages(){
        return images;
    }

    public void addImages(List<String> images){
        if (images!=null){
            this.images.addAll(images);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the slot at index images.size() reaches this branch, since getItemCount adds just
        // one extra item.
        if (position >= images.size()) {
            holder.iv_del.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.su_tianjia_new);
            holder.imageView.setOnClickListener(v -> onAddClick(v));
        } else {
            Glide.with(context).load(images.get(position)).centerCrop().into(holder.imageView);
            holder.imageView.setOnClickListener(v -> onImageClick(position,v));
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(v -> removeImage(position,v));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new MyViewHolder(view);
    }

    public void replaceImage(String newPath,int pos){
        // Out-of-range positions and empty paths are ignored. The list size does not change, so
        // only that one item is refreshed.
        if (UserSessionUtils.isNotNullOrEmpty(newPath) && pos<images.size()){
            images.remove(pos);
            images.add(pos,newPath);
            notifyItemChanged(pos);
        }
    }


    @Override
    public int getItemCount() {
        // The add tile exists only below the limit. With maxCount 3 and 2 images this gives 3
        // items, the last being the tile; with 3 images it gives 3 image items and no tile.
        return images.size()<maxCount ? images.size()+1 : images.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView iv_del;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }

    public interface OnItemClickListener{

        void OnItemClick(int pos);

        void OnAddItemClick(int maxCount);
    }
}
