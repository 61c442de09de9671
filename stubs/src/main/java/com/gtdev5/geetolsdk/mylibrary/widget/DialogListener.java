package com.gtdev5.geetolsdk.mylibrary.widget;

/**
 * Stand-in for the geetol SDK's DialogListener (not served): the two buttons of a tip dialog.
 */
public interface DialogListener {
    void OnDialogExit();

    void OnDialogOK();
}
