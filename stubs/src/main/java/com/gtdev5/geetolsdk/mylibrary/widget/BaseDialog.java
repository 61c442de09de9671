package com.gtdev5.geetolsdk.mylibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the geetol SDK's BaseDialog (not served): a dialog showing the subclass's layout at
 * setWidthScale() of the screen width, with init() run once the views exist and the optional enter
 * and exit animations played on its content.
 */
public abstract class BaseDialog extends Dialog {
    private View contentView;

    public BaseDialog(Activity activity) {
        super(activity);
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract AnimatorSet setEnterAnim();

    protected abstract AnimatorSet setExitAnim();

    protected abstract float setWidthScale();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(getContentViewId(), null);
        setContentView(contentView);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout((int) (width * setWidthScale()), ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    @Override
    public void show() {
        super.show();
        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.setTarget(contentView);
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        if (exit == null || contentView == null) {
            super.dismiss();
            return;
        }
        exit.setTarget(contentView);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BaseDialog.super.dismiss();
            }
        });
        exit.start();
    }
}
