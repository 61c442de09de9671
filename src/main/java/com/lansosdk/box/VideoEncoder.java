/*
 * Encodes frames drawn into an input Surface to H.264 and writes them to an MP4 file through
 * MediaMuxer. The call order is configure, getInputSurface, start or startWithOrientation, then
 * drainEncoderSafely after frames are drawn (with true once at the end), and release. The muxer is
 * created at start and gains its track when the encoder reports its output format.
 * startMuxerIfReady starts it once every expected track is added, and samples produced before that
 * are dropped.
 */
package com.lansosdk.box;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

final public class VideoEncoder {
	private int width = -1;
	private int height = -1;
	private int bitrate = -1;
	private int frameRate = -1;

	private MediaCodec videoEncoder = null;
	private MediaCodec auxCodec = null;
	private String outputPath=null;
	
	private boolean muxerStarted=false;
	private boolean hasWrittenSamples=false;
	private MediaMuxer muxer = null;
	private Object muxerLock = new Object();
	
	/**
	 * This holds the index returned by addTrack for the video format, and every sample is written
	 * to it.
	 */
	private int videoTrackIndex = -1;
	
	private boolean started=false;
	private boolean configured=false;
	private boolean hasAudioTrack = false;
	private boolean hasVideoTrack = false;
	
	private boolean videoTrackAdded = false;
	private boolean audioTrackAdded = false;
	
	private MediaFormat videoFormat;
	private MediaFormat audioFormat;

	public VideoEncoder() {
		videoFormat= null;
		audioFormat= null;
		started = false;
		configured = false;
	}
	
	public final void configure(int w, int h, int vBitrate, int frameRate,
			String path) throws IOException {
		this.width=w;
		this.height=h;
		
		// Bitrates above 2 Mbps are capped for frames smaller than 640x480: 480x360 (172800
		// pixels) at 4000000 becomes 2000000, while 640x480 itself is left alone.
		if(vBitrate>2000000 && (w*h)<640*480){  //如果小于VGA格式的, 不要超过2M.
			vBitrate=2000000;
		}
		this.bitrate=vBitrate;
		this.outputPath=path;
		this.frameRate=frameRate;
		
		if(started){
				Log.w("VE", " configure error!");
				return;
		}
		else
		{
			MediaFormat format = MediaFormat.createVideoFormat("video/avc", width,height);
			
			// The Surface color format means input arrives through getInputSurface, not through
			// input buffers.
			format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
			format.setInteger(MediaFormat.KEY_BIT_RATE, vBitrate);
			format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
			format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3); // 3秒
			format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
				
			try {
				videoEncoder = MediaCodec.createEncoderByType("video/avc");
				videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			} catch (Exception e) {
				videoEncoder = null;
				Log.e("VE", " en configure error....");
				// The codec is cleared before rethrowing, so getInputSurface and start see an
				// unconfigured encoder.
				throw e;
			}
			
			configured =true;
			hasVideoTrack=true;
		}
	}
	
    /**
     * MediaCodec allows createInputSurface only after configure and before start, so call this
     * before start; each call creates a new Surface.
     */
    public final Surface getInputSurface(){
    	  if(videoEncoder!=null && configured){
    		  return videoEncoder.createInputSurface();
    	  }
    	  else{
    		  return null;
    	  }
    }
	
 
	/**
	 * Returns false rather than propagating any exception from drainEncoder.
	 */
	public final boolean drainEncoderSafely(boolean endOfStream){
		try{
			drainEncoder(endOfStream);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}
		    
		return false;
	}

	/**
	 * 取出一个编码后的数据写入muxer; 期间处理输出缓冲和格式的变化.
	 */
	private void drainEncoder(boolean endOfStream) {
		if(!started)
		{
			return ;
		}
		
		int index=-1;
		ByteBuffer[] encodedBuffers = videoEncoder.getOutputBuffers();

		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

		// Signalling end of input makes the codec flush and finally emit a buffer flagged
		// END_OF_STREAM, which the loop below waits for.
		if (endOfStream) {
			videoEncoder.signalEndOfInputStream();
		}
		for (;;) {
		
			// Waits at most 10 ms (10000 us) for output before giving up for this call; at the end
			// of stream it keeps waiting until the encoder's END_OF_STREAM buffer.
			index = videoEncoder.dequeueOutputBuffer(info,10000);

			if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
				if (!endOfStream) break;
				continue;
			}

			if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
				encodedBuffers = videoEncoder.getOutputBuffers();
			} else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				// The encoder reports its output format before its first frame; this is where the
				// muxer track is added and the muxer is possibly started.
				videoFormat = videoEncoder.getOutputFormat();
				startMuxerIfReady();
			} else if (index < 0) {
				Log.e("VE", " encoder.dequeueOutputBuffer: "+ index);
			} else {
				ByteBuffer encodedData = encodedBuffers[index];

				// Codec-config data is already carried in the output format, so it is not written
				// as a sample. Before the end of stream, this call then ends without writing a frame.
				if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {  //屏蔽第一个数据.
					videoEncoder.releaseOutputBuffer(index, false);
					if (!endOfStream) break;
					continue;
				}
				// Frames that arrive before the muxer has started, or with a null muxer, are
				// released without being written.
				if (info.size != 0 && encodedData != null && muxer!=null) {
					if(muxerStarted)
					{
						encodedData.position(info.offset);
						encodedData.limit(info.offset + info.size);
					
						synchronized (muxerLock) {
							muxer.writeSampleData(videoTrackIndex, encodedData, info);
							  hasWrittenSamples=true;
						}
					}
				}
				videoEncoder.releaseOutputBuffer(index, false);
				// 每次只处理一个输出数据; at the end of stream every remaining frame is written.
				if (!endOfStream || (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
			}
		}
	}
	
	
    /**
     * Adds each expected track once its format is known and starts the muxer when none is still
     * missing. With only hasVideoTrack set, the first video format both adds the track and starts
     * the muxer; with both set, start waits until audio and video are both added.
     */
    private void startMuxerIfReady() {
        if (muxerStarted) {
            return;
        }
        
        if (hasVideoTrack && !videoTrackAdded && videoFormat != null) {
        	videoTrackIndex = muxer.addTrack(videoFormat);
            videoTrackAdded = true;
            if(!hasAudioTrack){
            	muxer.start();
        		muxerStarted =true;
            }
        }
        
        if (hasAudioTrack && !audioTrackAdded && audioFormat != null) {
        	muxer.addTrack(audioFormat);
        	audioTrackAdded = true;
            if(!hasVideoTrack){
            	muxer.start();
        		muxerStarted =true;
            }
        }
        
        if (hasVideoTrack && videoTrackAdded && hasAudioTrack && audioTrackAdded) {
        	muxer.start();
        	muxerStarted= true;    
        }
    }
    
	public final void startWithOrientation(int ori){
		if(started){
			Log.w("VE", "video encoder has started, invailable call!");
		}
		else if(configured && videoEncoder!=null){
			try {
					muxerStarted=false;
					muxer =new MediaMuxer(outputPath,
							MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
						
						// Only the four right-angle rotations are passed as orientation hints; any
						// other value sets no hint.
						if (ori == 0 || ori == 90 || ori == 180 ||ori == 270) {
							muxer.setOrientationHint(ori);
					  }
						videoEncoder.start();
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						started=true;
			} catch (IOException e) {
				Log.e("VE", "error while releasing muxer", e);
			}
		}
		else
		{
			Log.w("VE", "ve not configure");
		}
	}
	
	public final void start(){
		if(started){
			Log.w("VE", "video encoder has started, invailable call!");
		}
		else if(configured && videoEncoder!=null && outputPath!=null){ 
			try {
				muxerStarted=false;
				muxer = new MediaMuxer(outputPath,
						MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
				videoEncoder.start();
				if(auxCodec!=null){
					this.auxCodec.start();
				}
				started=true;
			}catch (Exception e) {
				Log.e("VE", "start encode error!", e);
			}
		}
		else
		{
			Log.w("VE", "ve not configure.");
		}
	}
	

	public final synchronized void release() {
		if (videoEncoder != null) {
			if(started)
			{
				// stop is only legal on a started codec, so an encoder that was configured but
				// never started is just released.
				videoEncoder.stop();
			}
			videoEncoder.release();
			videoEncoder = null;
		}
		if (auxCodec != null) {
			auxCodec.stop();
			auxCodec.release();
			auxCodec = null;
		}
		
		if (muxer != null) {
			try {
				// MediaMuxer.stop throws when no sample has been written, so hasWrittenSamples
				// guards it; release runs either way.
				if (muxerStarted && hasWrittenSamples) {
					muxer.stop();
					muxerStarted = false;
				}
				muxer.release();
				muxer = null;
			} catch (Exception e) {
				Log.e("VE", "error while releasing muxer", e);
			}
		}
		
		started=false;
		configured = false;
	}
}
