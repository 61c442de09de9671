// Stand-in for com.lansosdk.box.AudioOutputStream (not served): the type the box classes name.
package com.lansosdk.box;

/** Where an AudioPad writes its mix; nothing is written here. */
public class AudioOutputStream {
}
