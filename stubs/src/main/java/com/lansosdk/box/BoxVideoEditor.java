// Stand-in for com.lansosdk.box.BoxVideoEditor (not served): only the members the box classes call.
package com.lansosdk.box;

/**
 * The LanSo native command runner. The library is not here: a command runs nothing and fails
 * (-1), and nothing is reported to a listener.
 */
public class BoxVideoEditor {

    static final String TAG = "BoxVideoEditor";

    public void setListener(EditorListener listener) {
    }

    public int executeCommand(String[] cmd) {
        return -1;
    }

    void notifyExecuteCompleted(int result) {
    }
}
