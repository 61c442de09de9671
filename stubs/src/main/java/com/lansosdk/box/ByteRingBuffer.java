// Stand-in for com.lansosdk.box.ByteRingBuffer (not served): the constructor the box classes call.
package com.lansosdk.box;

/** A ring of bytes of the given size; nothing is kept here. */
public class ByteRingBuffer {
    public ByteRingBuffer(int size) {
    }
}
