/*
 * Full-screen viewer for a list of images passed in the starting Intent as a JSON string under
 * "datas", opening at index "pos". A MutipleTouchViewPager pages through ImagePagerAdapter views,
 * and a label shows the current page out of the total. Tapping an image or the exit button closes
 * the screen.
 */
package com.fensazo.dubtts.feed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.sc.zlhx.mixing.R;

import java.io.File;
import java.util.List;

public class ImagesVIewActivity extends AppCompatActivity {

    private MutipleTouchViewPager viewPager;
    private TextView pageText;
    private ImageView exitButton;

    private int position = 0;
    private List<ImageBean> images;
    private ImagePagerAdapter adapter;

    private void closeActivity(){
        finish();
    }
    private void  onExitClick(View view){
        finish();
    }

    protected void initData() {
        position = getIntent().getIntExtra("pos", 0);
        images = JsonUtils.parseList(getIntent().getStringExtra("datas"), ImageBean.class);
        // A null or empty list ends the screen with a toast before any view is filled.
        if (images == null || images.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        // File.separator is "/" on Android, so three images start with the label "1/3".
        pageText.setText("1" + File.separator + String.valueOf(images.size()));
        adapter = new ImagePagerAdapter(ImagesVIewActivity.this, images);
        adapter.setOnItemClickListener(() -> closeActivity());
        viewPager.setAdapter(adapter);
        // An index past the end falls back to the first image: pos 5 with 3 images opens image 0.
        viewPager.setCurrentItem(position < images.size() ? position : 0);
    }


    protected void initView() {
        viewPager = findViewById(R.id.vp_images);
        pageText = findViewById(R.id.tv_image_page);
        exitButton = findViewById(R.id.iv_exit);
        // Registered before initData creates the adapter; the listener reads adapter only when a
        // page is selected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {
            }
            @Override
            public void onPageSelected(int page) {
                // The page index is zero-based, so page 0 is shown as 1.
                pageText.setText(String.valueOf(page + 1) + File.separator + String.valueOf(adapter.getImageCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        exitButton.setOnClickListener(v -> onExitClick(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_images_view);
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        }
        // initView must run first, because initData writes to pageText and viewPager, which are
        // looked up there.
        initView();
        initData();
    }
}
