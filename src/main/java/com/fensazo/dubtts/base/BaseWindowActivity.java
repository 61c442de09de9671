/*
 * Base activity that removes the title bar, pans the window when the keyboard opens, and runs a
 * fixed setup order: the layout first, then initParams, initView and initListener, then optionally
 * a transparent status bar. Subclasses supply the layout id and the three init steps, and can
 * override isImmersiveStatusBar to skip the status bar change.
 */
package com.fensazo.dubtts.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 用于去除标题栏和设置沉浸式状态栏
 */

public abstract class BaseWindowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();// 弹出键盘时平移窗口
        // The no-title feature must be requested before setContentView adds content, or Android
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayoutId());
        // The init hooks run after setContentView, so initView can look up views in the layout.
        initParams();
        initView();
        initListener();
        if (isImmersiveStatusBar()) {
            setTransparentForWindow();
        }
    }

    /**
     * 获取布局Id
     *
     * @return 布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化参数
     */
    protected abstract void initParams();

    protected boolean isImmersiveStatusBar() {
        return true;
    }


    /**
     * 初始化View
     */
    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    //全面屏设置
    //初始化样式
    private void setTransparentForWindow() {
        Window window = getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // API 21 and up clears the status bar color and lets the layout extend beneath the bar;
        // API 19 and 20 can only set the translucent status flag, and older versions are left
        // unchanged.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
