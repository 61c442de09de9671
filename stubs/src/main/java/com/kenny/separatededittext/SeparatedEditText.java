/*
 * Stand-in for SeparatedEditText (com.kenny.separatededittext, not served): the code entry field
 * this app reads with getText(), here a single-line EditText for digits.
 */
package com.kenny.separatededittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * This stub draws plain text, not the library's separate box per character.
 */
public class SeparatedEditText extends AppCompatEditText {

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
