/*
 * Decodes the first video track of a file onto a Surface with MediaCodec. Callers run prepare,
 * then start or startAt, then loop feedInputBuffer and decodeFrame, and finally release.
 * decodeFrame drops output earlier than a startAt target and returns the timestamp of each frame
 * it renders.
 */
package com.lansosdk.box;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

final public class VideoDecoder  {
	private String sourcePath;
	private MediaExtractor extractor;
	private MediaCodec decoder = null;
	private Surface outputSurface;
	private boolean started = false;
    /**
     * A value of 0 or less means no frames are skipped; startAt sets it to the target, so
     * decodeFrame discards earlier output.
     */
    private long seekTimeUs = -1;
	  
    private boolean outputEnded = false;
    private boolean inputEnded = false;
    private long stallStartMs = 0;
  
    private long lastPresentationUs = 0;
    
    public VideoDecoder(Surface s,String path) {
    	sourcePath=path;
    	outputSurface=s;
    	started=false;
	}
    
	public final boolean prepare(){
		 extractor = new MediaExtractor();
		 
		 MediaFormat format = null;
	     String mime = null;
	     
	     // This ends equal to trackCount when no track's MIME starts with video/, which the check
	     // below treats as having no video.
	     int trackIndex = 0;
	                
	     int trackCount=0;
		 try {
			 extractor.setDataSource(sourcePath);
		
			 trackCount=extractor.getTrackCount();
			 for (trackIndex = 0; trackIndex < trackCount; trackIndex++) {
	                 format =extractor.getTrackFormat(trackIndex);
	                 mime = format.getString(MediaFormat.KEY_MIME);
	                 if (mime.startsWith("video/")) {
	                     break;
	                 }
			 }
	         
		} catch (Exception e) {
			Log.e("TAG", "e:" + e.toString());
			format = null;
			mime = null;
			// Zeroing trackCount makes the trackIndex check below fail even if the exception hit
			// mid-loop.
			trackCount=0;
		}

		if (trackIndex >= trackCount) {
			// 没有视频轨道
			format = null;
			mime = null;
		} else {
			try {
				extractor.selectTrack(trackIndex);
			} catch (Exception e) {
				Log.e("TAG", "e:" + e.toString());
			}
		}

		if(format==null || mime==null)
		{
			return false;
		}
		try {
			decoder = MediaCodec.createDecoderByType(mime);
			decoder.configure(format, outputSurface, null, 0);
			return true;
		} catch (IOException ioe) {
			Log.e("TAG", ioe.toString()); 
			return false;
		}
	 }
	
	 public final void release(){
		 if (decoder != null) {
				if(started){
					decoder.stop();
					started = false;
				}
				decoder.release();
				decoder = null;
		 }
			if(extractor!=null){
				extractor.release();
				extractor=null;
			}
	  }
	 
	 public final void start(){
		    decoder.start();
		    seekTimeUs=0;
		    started=true;
		    inputEnded = false;
		    stallStartMs = 0;
	  }
	 public final void startAt(long timeUs){
		    decoder.start();
		    seekTimeUs = timeUs;
		    // Decoding must begin at a key frame, so the extractor goes back to the previous sync
		    // sample; e.g. a 5 s target with a key frame at 4 s decodes 4–5 s only to discard it.
		    extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
		    started=true;
		    inputEnded = false;
		    stallStartMs = 0;
	  }

	  public final synchronized boolean isEndOfOutput(){
		    return outputEnded;
  }
	  /**
	   * Queues at most one sample: it returns true when a buffer was filled or end-of-stream was
	   * queued, and false when not started, already ended, or no input buffer freed within 100 µs.
	   */
	  public final boolean feedInputBuffer(){
		    if (outputEnded || inputEnded || !started) {
		        return false;
		    }
		    ByteBuffer[] inputBuffers = decoder.getInputBuffers();

		    int index = decoder.dequeueInputBuffer(100);
		    boolean advanced = false;
		    if (index >= 0) {
		        ByteBuffer buffer = inputBuffers[index];   
		        buffer.clear();
		        int size = extractor.readSampleData(buffer, 0);
		        // A read of 0 or less marks the end of the track; queuing an empty buffer with the
		        // end-of-stream flag lets the codec flush its remaining frames.
		        if (size <= 0)
		        {
		            decoder.queueInputBuffer(index, 0, 0, 0,
		                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
		            inputEnded = true;
		        }
		        else {
		        	decoder.queueInputBuffer(index, 0, size,
		        			extractor.getSampleTime(), 0);
		        	extractor.advance();  
		        }
		        advanced = true;
		    }
		    return advanced;
  }
    
    /**
     * Returns the timestamp of a frame it rendered, the last rendered timestamp once output has
     * ended, and -1 for every other poll, including dropped or empty buffers.
     */
    public final long decodeFrame(){
        if (outputEnded) {
            return lastPresentationUs;
        }
        if (!started) {
            return -1;
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int decoderStatus = decoder.dequeueOutputBuffer(bufferInfo, 100);

        if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
           
            if (inputEnded) {
                long now = System.currentTimeMillis();
                if (stallStartMs == 0) {
                    stallStartMs = now;
                } else if (now - stallStartMs > 20) {
                    outputEnded = true;
                }
            }
        } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
           
        } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            decoder.getOutputFormat();
        } else if (decoderStatus < 0) {
            Log.e("TAG", "unexpected result from decoder.dequeueOutputBuffer: " + decoderStatus);
        } else {
            stallStartMs = 0;
            if(seekTimeUs > 0 && seekTimeUs > bufferInfo.presentationTimeUs) {
                decoder.releaseOutputBuffer(decoderStatus, false);
            } else {
              // Empty buffers are released undrawn and leave lastPresentationUs unchanged.
              boolean doRender = (bufferInfo.size != 0);
                decoder.releaseOutputBuffer(decoderStatus, doRender);
              if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                  synchronized (this)
                  {
                      this.outputEnded = true;
                  }
              }
              if (doRender) {
                lastPresentationUs = bufferInfo.presentationTimeUs;
                return lastPresentationUs;
              }
            }
         
        }
        return -1;
}
}
