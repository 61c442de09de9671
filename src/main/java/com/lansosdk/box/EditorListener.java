/*
 * Method-free marker type, which WavConverter passes to BoxVideoEditor.setListener.
 */
package com.lansosdk.box;

public interface EditorListener {
}
