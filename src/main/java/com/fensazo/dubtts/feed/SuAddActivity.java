/*
 * Composes a feedback ticket. initView builds the five-type grid and the image grid, whose taps
 * open the Matisse picker; onActivityResult then adds or replaces the returned paths in
 * ImageChoseAdapter. submit checks the content, uploads any images as one batch and joins their
 * URLs. sendTicket posts the URLs with the selected type, title and content through SupplierApi.
 * The progress bar shows from submit until every path that ends the request hides it again.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;
import com.fensazo.dubtts.bean.PicInfo;
import com.fensazo.dubtts.utils.AliOssBatchPicUtils;
import com.fensazo.dubtts.utils.GlideImageLoader;
import com.fensazo.dubtts.utils.OssUrlUtils;
import com.fensazo.dubtts.utils.SupplierApi;
import com.fensazo.dubtts.utils.UriPathUtils;
import com.sc.zlhx.mixing.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.HttpCallback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * New feedback ticket: a type, a title, the description and up to three images. The images go to
 * OSS first, then the ticket is posted with their URLs; on success the list gets RESULT_OK.
 */
public class SuAddActivity extends AppCompatActivity {
    ProgressBar progressBar;
    private EditText titleEdit;
    private EditText contentEdit;
    private FeedTypeAdapter typeAdapter;
    private ImageChoseAdapter imageAdapter;
    /**
     * The slot tapped for replacement, read when the single-image pick with code 115 returns.
     */
    private int selectedPosition;

    private void submit() {
        String content = contentEdit.getText().toString();
        // Only the content is required; an empty title is sent as it is.
        if (UserSessionUtils.isNullOrEmpty(content)) {
            ToastUtils.show("反馈内容不能为空哦");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        List<String> data = imageAdapter.getImages();
        if (data.size() > 0) {
            List<PicInfo> picInfos = new ArrayList<>();
            for (String path : data) {
                // Each upload's object name is an encoded form of the file's name plus .jpg,
                // whatever the picked format. The same name builds the URL below.
                picInfos.add(new PicInfo(FileNameUtils.encodeName(new File(path).getName()) + ".jpg", path));
            }
            AliOssBean aliOssBean = UserSessionUtils.getAliOssBean();
            // Without stored OSS settings nothing can be uploaded, so the submit ends here before
            // any request.
            if (aliOssBean == null) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.show("图片上传失败");
                return;
            }
            AliOssBatchPicUtils.getInstance(this).uploadBatch(aliOssBean.getBucketName(), picInfos, (objectList, failList) -> {
                // Only objects in objectList go into the ticket, and entries in failList are left
                // out. The ticket is posted as long as at least one image uploaded.
                if (objectList != null && objectList.size() > 0) {
                    StringBuilder urls = new StringBuilder();
                    for (PicInfo s : objectList) {
                        // Every URL is followed by a comma, so two images give "url1,url2," with a
                        // trailing comma.
                        urls.append(OssUrlUtils.buildOssUrl(aliOssBean.getBucketName(), s.getName())).append(",");
                    }
                    sendTicket(content, urls.toString());
                } else {
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.show("图片上传失败");
                }
            });
        } else {
            // With no images, the ticket goes out with an empty URL string.
            sendTicket(content, "");
        }
    }

    private void sendTicket(String content, String imageUrls) {
        // The title is read at send time, after any upload has finished.
        SupplierApi.addService(typeAdapter.getSelectedType(), titleEdit.getText().toString(), content, imageUrls,
                new HttpCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.show("提交失败，请检查网络");
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.show("提交失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        progressBar.setVisibility(View.GONE);
                        // RESULT_OK tells the opening screen that a ticket was added. A refused
                        // answer keeps the screen open with the server's message, and a null
                        // answer only hides the progress bar.
                        if (resultBean != null && resultBean.isIssucc()) {
                            ToastUtils.show("提交成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else if (resultBean != null) {
                            ToastUtils.show("提交失败" + resultBean.getMsg());
                        }
                    }
                });
    }

    private void openImagePicker(int requestCode, int maxCount) {
        // countable numbers the picks and maxSelectable caps them. requestCode tells
        // onActivityResult whether to add (114) or replace (115).
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(maxCount)
                .imageEngine(new GlideImageLoader())
                .forResult(requestCode);
    }

    private void initView() {
        ImageView closeImage = findViewById(R.id.iv_dis);
        TextView titleText = findViewById(R.id.tv_title);
        titleEdit = findViewById(R.id.et_title);
        contentEdit = findViewById(R.id.et_content);
        RecyclerView imageRecycler = findViewById(R.id.rc_imag);
        RecyclerView typeRecycler = findViewById(R.id.rc_type);
        Button submitButton = findViewById(R.id.bt_bottom);
        progressBar = findViewById(R.id.progressBar);
        titleText.setText("意见反馈");
        submitButton.setText("提交");

        // The order of this list is the order of the types the adapter reports. Five columns keep
        // all five types on one row.
        typeAdapter = new FeedTypeAdapter(Arrays.asList("内容建议", "功能建议", "程序BUG", "网络问题", "其他"), this);
        typeRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        typeRecycler.setAdapter(typeAdapter);
        // A tap only moves the selection; nothing is sent until submit.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.setSelectedIndex(position));

        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // 3 caps the number of images. The count the add tile reports becomes the picker's limit.
        imageAdapter = new ImageChoseAdapter(this, 3, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                selectedPosition = pos;
                // Replacing an image allows only one pick.
                openImagePicker(115, 1);
            }

            @Override
            public void OnAddItemClick(int maxCount) {
                openImagePicker(114, maxCount);
            }
        });
        imageRecycler.setAdapter(imageAdapter);
        submitButton.setOnClickListener(v -> submit());
        closeImage.setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = Matisse.obtainResult(data);
        if (requestCode == 114 && uris.size() > 0) {
            List<String> images = new ArrayList<>();
            for (Uri uri : uris) {
                // Each content URI is turned into a file path, because submit later opens the
                // images as Files by path.
                images.add(UriPathUtils.getPath(this, uri));
            }
            imageAdapter.addImages(images);
        } else if (requestCode == 115 && uris.size() > 0) {
            // Only the first pick is used, and it goes into the slot remembered in
            // selectedPosition.
            imageAdapter.replaceImage(UriPathUtils.getPath(this, uris.get(0)), selectedPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requestWindowFeature fails once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.su_activity_su_reback);
        initView();
    }
}
