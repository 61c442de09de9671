/*
 * Lets the user write a reply to the item whose id comes in the "data" intent extra, attach images
 * picked with Matisse, and submit it. On submit the text is checked and the progress bar is shown.
 * With no images the reply is sent at once with an empty image string. Otherwise every picked
 * image is first uploaded to the OSS bucket named in the session's AliOssBean, and the resulting
 * object URLs are sent as a comma-terminated list. Picker results return in onActivityResult under
 * code 114 to append images, or 115 to replace the image at selectedPosition. progressBar,
 * contentEdit, imageAdapter and dataId are package-visible because ReplyRunnable reads them.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;
import com.fensazo.dubtts.bean.PicInfo;
import com.fensazo.dubtts.utils.AliOssBatchPicUtils;
import com.fensazo.dubtts.utils.OssUrlUtils;
import com.fensazo.dubtts.utils.SupplierApi;
import com.fensazo.dubtts.utils.UriPathUtils;
import com.fensazo.dubtts.utils.GlideImageLoader;
import com.sc.zlhx.mixing.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import network.HttpCallback;
import okhttp3.Request;
import okhttp3.Response;

public class SuRebackActivity extends AppCompatActivity {
    ProgressBar progressBar;
    private ImageView closeImage;
    private TextView titleText;
    EditText contentEdit;
    private RecyclerView imageRecycler;
    private RecyclerView typeRecycler;
    private LinearLayout optionLayout;
    private Button submitButton;

    /**
     * Grid position of the image tapped for replacement. It is set before the 115 picker opens and
     * read when that picker's result returns.
     */
    private int selectedPosition;
    private EditText titleEdit;
    /**
     * Upload list rebuilt on each submit that has images. It is cleared first so a second submit
     * does not upload earlier entries again.
     */
    private List<PicInfo> picInfos = new ArrayList<>();
    ImageChoseAdapter imageAdapter;
    /**
     * Stays -1 until setupImageList reads the "data" extra, and is also -1 when that extra is
     * absent. The value is sent as-is to addReply.
     */
    int dataId = -1;

    private void submitReply() {

        String content = contentEdit.getText().toString();
        // Blank content stops the submit before the progress bar is shown, so there is nothing to
        // hide.
        if (UserSessionUtils.isNullOrEmpty(content)) {
            ToastUtils.show("回复内容不能为空哦");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        List<String> data = imageAdapter.getImages();
        if (data.size() > 0) {
            picInfos.clear();
            // Each picked path gets an upload name made from its encoded file name plus ".jpg",
            // e.g. "a.png" becomes encodeName("a.png") + ".jpg". The original path is kept so the
            // file can be read.
            for (String path : data) {
                File file = new File(path);
                PicInfo picInfo = new PicInfo(FileNameUtils.encodeName(file.getName()) + ".jpg", path);
                picInfos.add(picInfo);
            }

            AliOssBean aliOssBean = UserSessionUtils.getAliOssBean();
            // Without stored OSS settings no upload is tried and no reply is sent.
            if (aliOssBean != null) {
                // The callback receives the uploaded and the failed lists. handleUploadResult
                // sends the reply if at least one upload succeeded.
                AliOssBatchPicUtils.getInstance(this).uploadBatch(aliOssBean.getBucketName(), picInfos, (objectList, failList) ->
                        SuRebackActivity.this.handleUploadResult(aliOssBean, content, objectList, failList));
            } else {
                progressBar.setVisibility(View.GONE);
                ToastUtils.show("图片上传失败");
            }
        } else {
            // With no images the reply goes out at once, and its image field is empty.
            sendReply(content, "");
        }
    }

    /**
     * Sends the reply through SupplierApi. The toasts in the callbacks are posted through a
     * Handler on the main looper so they run on the UI thread.
     */
    private void sendReply(String content, String imageUrls) {
        SupplierApi.addReply(dataId, content, imageUrls, new HttpCallback<ResultBean>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progressBar.setVisibility(View.GONE);
                new Handler(getMainLooper()).post(() ->
                        ToastUtils.show("回复失败" + e.toString()));
            }

            @Override
            public void onFailure(Request request, Exception e) {
                new Handler(getMainLooper()).post(() -> {
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.show("回复失败" + e.toString());
                });
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The progress bar is hidden before the branch. On success the caller receives
                // RESULT_OK and the screen closes. On failure the screen stays open so the user
                // can submit again.
                progressBar.setVisibility(View.GONE);
                if (resultBean.isIssucc()) {
                    ToastUtils.show("回复成功！");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new Handler(getMainLooper()).post(() ->
                            ToastUtils.show("回复失败" + resultBean.getMsg()));
                }
            }
        });
    }

    private void setupImageList() {
        Intent intent = getIntent();
        // dataId is read here, so it is only set once initView has run from onCreate.
        dataId = intent.getIntExtra("data", -1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecycler.setLayoutManager(layoutManager);
        // Tapping the add cell opens the picker with code 114 to append images. Tapping an image
        // first records its position, then opens the picker with code 115 to replace that image.
        imageAdapter = new ImageChoseAdapter(this, 3, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnAddItemClick(int position) {
                openImagePicker(114);
            }

            @Override
            public void OnItemClick(int position) {
                selectedPosition = position;
                openImagePicker(115);
            }
        });
        imageRecycler.setAdapter(imageAdapter);
    }

    private void openImagePicker(int requestCode) {
        // The picker offers JPEG and PNG only, up to 3 per pick, with no camera capture. The
        // choice returns to onActivityResult under the given requestCode.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(3)
                .gridExpectedSize(getResources()
                        .getDimensionPixelSize(R.dimen.d120))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideImageLoader())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true,
                        "com.fensazo.bookkeeping.fileprovider"))
                .forResult(requestCode);
    }

    private void handleUploadResult(AliOssBean aliOssBean, String content,
                                   List<PicInfo> objectName, List<String> failList) {
        // Failed uploads are left out of the reply. For example, if two of three images upload,
        // only their two URLs are sent as "u1,u2,". The reply is dropped only when no image
        // uploaded.
        if (objectName != null && objectName.size() > 0) {
            StringBuilder sbb = new StringBuilder("");
            for (PicInfo s : objectName) {
                // Each URL is built from the bucket name and the object name chosen in
                // submitReply.
                sbb.append(OssUrlUtils.buildOssUrl(aliOssBean.getBucketName(), s.getName()));
                sbb.append(",");
            }
            sendReply(content, sbb.toString());
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.show("图片上传失败");
        }
    }

    private void onSubmitClick(View view) {
        submitReply();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void initView() {
        closeImage = findViewById(R.id.iv_dis);
        titleText = findViewById(R.id.tv_title);
        ConstraintLayout constraintLayout = findViewById(R.id.cl_);
        titleEdit = findViewById(R.id.et_title);
        contentEdit = findViewById(R.id.et_content);
        imageRecycler = findViewById(R.id.rc_imag);
        LinearLayout linearLayout1 = findViewById(R.id.ll);
        typeRecycler = findViewById(R.id.rc_type);
        optionLayout = findViewById(R.id.ll_);
        submitButton = findViewById(R.id.bt_bottom);
        progressBar = findViewById(R.id.progressBar);
        // The title field, type list and option row are hidden, so this screen shows only the
        // content field and the image grid.
        titleEdit.setVisibility(View.GONE);
        typeRecycler.setVisibility(View.GONE);
        contentEdit.setHint("回复内容");
        optionLayout.setVisibility(View.GONE);
        setupImageList();
        submitButton.setOnClickListener(view -> SuRebackActivity.this.onSubmitClick(view));
        submitButton.setText("回复");
        titleText.setText("回复");
        closeImage.setOnClickListener(view -> SuRebackActivity.this.onCloseClick(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing result data changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 114:
                    List<Uri> selectedImage = Matisse.obtainResult(data);
                    if (selectedImage != null) {
                        if (selectedImage.size() > 0) {
                            List<String> images = new ArrayList<>();
                            for (Uri uri : selectedImage) {
                                // Each Uri is turned into a file path, because submitReply opens
                                // the images as files by path.
                                images.add(UriPathUtils.getPath(this, uri));
                            }
                            imageAdapter.addImages(images);
                        }
                    }
                    break;
                case 115:
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null) {
                        if (uris.size() > 0) {
                            // Only the first selected image replaces the tapped one, even when
                            // several were chosen.
                            imageAdapter.replaceImage(UriPathUtils.getPath(this, uris.get(0)),
                                    selectedPosition);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window = getWindow();
        setContentView(R.layout.su_activity_su_reback);

        // From Lollipop on, the status bar is made transparent and the layout is drawn behind it.
        // On KitKat the translucent status flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限申请回调
        if (requestCode == 1113) {
            // For request code 1113: a grant shows a toast. A plain denial explains why and asks
            // again with the same code, which brings the result back to this callback. A denial
            // marked "don't ask again" opens the app settings.
            PermissionUtils.checkPermissionResult(this, PhotoPicker.PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ToastUtils.show("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ToastUtils.show("授予此权限才能添加照片哦,点击确定继续授权。");
                    PermissionUtils.requestPermission(SuRebackActivity.this, PhotoPicker.PERMISSIONS, 1113);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ToastUtils.show("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    PermissionUtils.openAppSettings(SuRebackActivity.this);
                }
            });
        }
    }
}
