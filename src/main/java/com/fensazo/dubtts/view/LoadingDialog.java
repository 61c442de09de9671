/*
 * Non-cancelable dialog, centered at wrap-content size, that shows the dialog_loading layout with
 * a message text that can be set from any thread.
 */
package com.fensazo.dubtts.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sc.zlhx.mixing.R;

public class LoadingDialog extends Dialog {

    TextView messageView;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.myLoadingDialog);
        this.context = context;
    }

    /**
     * The context must be an Activity, because of the cast. Text set before onCreate inflates
     * messageView is dropped.
     */
    public void showMessage(final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageView != null)messageView.setText(message);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(context, R.layout.dialog_loading, null);
        messageView = contentView.findViewById(R.id.tv_message);
        // Neither back nor a touch outside dismisses it, so the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(contentView);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
