/*
 * Shows one service record. The record id comes from the launching intent. SupplierApi fetches the
 * details through SuDetailsCallback, and showDetail fills the header text, a three-column image
 * grid and a reply list. The reply button opens SuRebackActivity with request code 121, and a
 * RESULT_OK return reloads the same id. The end control calls HttpUtils.endService and, on
 * success, closes this screen with RESULT_OK. The package-visible progressBar is shared with
 * SuDetailsCallback, which shows and hides it around each detail request.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.dubtts.utils.SupplierApi;
import com.sc.zlhx.mixing.R;

import java.util.Collections;

import network.HttpCallback;
import okhttp3.Request;
import okhttp3.Response;

public class SuDetailsActivity extends AppCompatActivity {

    private RecyclerView chatRecyclerView;
    private ImageView closeImage;
    private NestedScrollView scrollView;
    private RecyclerView imageRecyclerView;
    private ImageAdapter imageAdapter;
    private ReplyBeanAdapter replyAdapter;
    private TextView timeText;
    private TextView stateText;
    private TextView typeText;
    private TextView titleText;
    private TextView contentText;
    private Button replyButton;
    private RelativeLayout bottomLayout;
    private TextView endText;
    ProgressBar progressBar;
    /**
     * A value of -1 means no id was passed, and initData then skips the detail request.
     */
    private int serviceId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window = getWindow();
        setContentView(R.layout.su_activity_su_details);
        // From API 21 the status bar turns transparent and the layout draws beneath it. API 19 and
        // 20 get the translucent-status flag instead, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
        initData();
    }

    private void initData() {
        // The "data" key is the same one openReply uses to hand the id to SuRebackActivity.
        serviceId = getIntent().getIntExtra("data", -1);
        if (serviceId != -1) {
            loadDetail(serviceId);
        }
    }

    private void loadDetail(int id) {
        // SuDetailsCallback passes the payload back to showDetail only when the response reports
        // success.
        SupplierApi.getServiceDetails(id, new SuDetailsCallback(this));
    }

    /**
     * This is package-visible so SuDetailsCallback can call it. A null record only shows a toast
     * and leaves every view as it was.
     */
    final void showDetail(ServiceDetailBean data) {
        if (data == null) {
            ToastUtils.showToast("数据无效");
            return;
        }
        timeText.setText("创建于: " + data.getAddtime());
        String state;
        // Statuses 0 and 1 and any unlisted value get the pending label, and 2 gets the replied
        // label. Status 99 also hides the end control and the bottom reply bar, so a resolved
        // record offers neither action.
        switch (data.getStatus()) {
            case 0:
            case 1:
                state = "待回复";
                break;
            case 2:
                state = "已回复";
                break;
            case 99:
                state = "已解决";
                endText.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            default:
                state = "待回复";
        }
        stateText.setText(state);
        typeText.setText(data.getType() + "");
        typeText.setText(data.getType() + "");
        // Each known type string picks a coloured background. Any other type keeps the background
        // set in the layout.
        switch (data.getType()) {

            case "网络问题":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_cheng));
                break;
            case "程序BUG":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_hon));
                break;
            case "功能建议":
            case "内容建议":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_lan));
                break;
            case "其他":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_lv));
                break;
        }
        titleText.setText(data.getTitle());
        contentText.setText(data.getDescribe());
        imageAdapter.setNewData(data.getImg());

        // The reply list is reversed in place before it reaches the adapter. Replies delivered as
        // a, b, c are therefore listed c, b, a.
        Collections.reverse(data.getReply());
        replyAdapter.setNewData(data.getReply());
        // Posting defers the scroll until the new items have been laid out, so fullScroll reaches
        // the real bottom.
        scrollView.post(this::scrollDown);
    }

    private void initView() {
        closeImage = findViewById(R.id.iv_dis);
        TextView title2Text = findViewById(R.id.tv_title2);

        endText = findViewById(R.id.tv_end);
        ConstraintLayout rootLayout = findViewById(R.id.cl_);
        timeText = findViewById(R.id.tv_time);
        stateText = findViewById(R.id.tv_state);
        typeText = findViewById(R.id.tv_type);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        imageRecyclerView = findViewById(R.id.rc_imag);
        chatRecyclerView = findViewById(R.id.rc_chat);
        scrollView = findViewById(R.id.ns);
        progressBar = findViewById(R.id.progressBar2);
        replyButton = findViewById(R.id.bt_bottom);
        bottomLayout = findViewById(R.id.relativeLayout);

        replyButton.setText("回复");
        replyButton.setOnClickListener(this::openReply);
        closeImage.setOnClickListener(this::onBackClick);


        imageAdapter = new ImageAdapter(null, this);
        // The grid shows three images per row, so five images fill one full row and two cells of a
        // second.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setAdapter(imageAdapter);

        // Both lists have nested scrolling turned off, so the surrounding NestedScrollView scrolls
        // everything as one page.
        chatRecyclerView.setNestedScrollingEnabled(false);
        imageRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        chatRecyclerView.setLayoutManager(llm);
        replyAdapter = new ReplyBeanAdapter(null, this);
        chatRecyclerView.setAdapter(replyAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SuDetailsActivity.this, ImagesVIewActivity.class);
                intent.putExtra("pos", position);
                // The viewer gets the whole image list as JSON plus the tapped position, so it can
                // open at that image and page through the rest.
                intent.putExtra("datas", new Gson().toJson(imageAdapter.getData()));
                startActivity(intent);
            }
        });
        endText.setOnClickListener(this::onEndClick);
    }

    private void onEndClick(View v) {
        endService();
    }

    private void endService() {
        // The progress bar appears before the request and is hidden on every outcome. Only a
        // result whose success flag is set shows the toast and closes the screen; any other result
        // leaves the screen open without a message.
        HttpUtils.getInstance().endService(serviceId, new HttpCallback<ResultBean>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                progressBar.setVisibility(View.GONE);
                if (data != null && data.isIssucc()) {
                    ToastUtils.showToast("服务已结束");
                    // RESULT_OK lets the launching screen know the record's state has changed.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openReply(View view) {
        Intent intent = new Intent(this, SuRebackActivity.class);
        intent.putExtra("data", serviceId);
        // Request code 121 is the value onActivityResult checks for before reloading.
        startActivityForResult(intent, 121);
    }

    private void scrollDown() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the reply screen triggers a reload. Other results keep the
        // content already shown.
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                loadDetail(serviceId);
            }
        }
    }
}
