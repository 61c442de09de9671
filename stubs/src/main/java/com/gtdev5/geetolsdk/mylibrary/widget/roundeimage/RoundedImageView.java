package com.gtdev5.geetolsdk.mylibrary.widget.roundeimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the geetol SDK's RoundedImageView (not served): the layouts use it as an ImageView;
 * it draws the image plain, without rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
