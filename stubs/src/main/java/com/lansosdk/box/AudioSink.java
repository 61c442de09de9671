// Stand-in for com.lansosdk.box.AudioSink (not served): the type AudioDecodeWorker creates.
package com.lansosdk.box;

/** Where a decoder puts its PCM; nothing is kept here. */
public class AudioSink {
}
