package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Stand-in for the geetol SDK's CenterDialog (not served): a centred dialog of the given layout
 * whose views with the given ids report their clicks to one listener; dismissOnClick closes it on
 * any of those clicks as well.
 */
public class CenterDialog extends Dialog {
    private final int layoutId;
    private final int[] clickIds;
    private final boolean dismissOnClick;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onClick(CenterDialog dialog, View view);
    }

    public CenterDialog(Activity activity, int layoutId, int[] clickIds, boolean dismissOnClick) {
        super(activity);
        this.layoutId = layoutId;
        this.clickIds = clickIds;
        this.dismissOnClick = dismissOnClick;
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Works once the dialog has been shown (the views exist from then on).
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(view -> {
                if (dismissOnClick) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(this, view);
                }
            });
        }
    }
}
