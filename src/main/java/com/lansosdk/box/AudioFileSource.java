/*
 * Mixes a decoded audio file into the PCM stream passing through processData. prepareDecoder must
 * run first to build the AudioDecoder, and it converts the file to a stereo WAV at the target rate
 * when needed. start then either starts decoding at once or, with a seek offset, defers it until
 * incoming timestamps pass seekUs. Each processData call mixes one 4096-byte block of file PCM
 * with the incoming buffer and delivers the result. It passes the input through unchanged when
 * bypassed, before seekUs, or once the file runs out.
 */
package com.lansosdk.box;

import android.util.Log;

import com.lansosdk.videoeditor.MediaInfo;

/**
 * 读取音频文件源;
 * 
 */
final public class AudioFileSource extends AudioSourceBase implements AudioDataSink {

	private long seekUs=0;  //跳转的位置
	private boolean pendingStart = false;   // 还没有开始, 等待到达跳转位置
	
	private String  sourcePath;     // 本地的音频或视频文件.
	
	private MediaInfo mediaInfo = null;   //本地音频文件或视频文件的信息.
	
	private byte[] pcmBuffer = new byte[4096];  //源pcm数据
	private byte[] mixBuffer = new byte[4096];  //混合时临时使用

	private byte[]  currentBuffer=null;
	
	private long startUs=0;  // 这个音频播放局部的开始点
	private long durationUs=0;
	
	private String convertedPath;
	
	protected AudioFileSource(String path){    //全长播放;
		this.sourcePath=path;
	}
	
	
	//path路径, seekUS, 开始时间, 时长
	  protected AudioFileSource(String path,long seekUs,long startUs,long durationUs){
			this.sourcePath=path;
			this.seekUs=seekUs;
			this.durationUs=durationUs;
			this.startUs=startUs;
		}
	  
	  /**
	   *   准备音频解码工作; 采样率或声道数不符合时, 先转换成Wav文件再解码。
	   *   
	   * @param audioRate
	   */
	  protected final boolean prepareDecoder(int audioRate){
		  mediaInfo = new MediaInfo(sourcePath);
		  sampleRate=audioRate;
		  if(mediaInfo.prepare() && mediaInfo.hasAudio()){
			 
			  // Any rate mismatch or non-stereo source is converted first, e.g. a 48000 Hz mono
			  // file for a 44100 pad becomes a stereo 44100 WAV.
			  if( (mediaInfo.audioSampleRate != audioRate) || (mediaInfo.audioChannels != 2) ){
				  convertedPath=new WavConverter().convertToWav(sourcePath,audioRate);
				  decoder = new AudioDecoder(convertedPath,audioRate);
			  }else{
				  decoder =new AudioDecoder(sourcePath,audioRate);
			  }
			  return true;
		  }else{
			 return false;
		  }
	  }
	  
	/**
	 * 有跳转位置时, 等数据时间超过跳转位置后再启动解码.
	 */
	@Override
	protected final void start(){ 
	
		if(decoder!=null){
			if(seekUs>0){
				pendingStart =true;
			}else{
				startDecoder();
			}
		}
	}
	private void startDecoder(){
		if(decoder!=null){
			
			//如果不需要跳转, 就直接从头开始播放
			if(startUs <=0  &&  durationUs==0){  //从0开始.
				decoder.startFromBeginning();
			}else{
				decoder.startAt(startUs,durationUs);    //从某个点开始
			}
		
			pendingStart =false; 
		}else{
			Log.e("lansosdk","start audio decoder error. decode is null");
		}
	}
	
	/**
	 * 
	 * 需要判断seekUs的跳转位置, 
	 * 
	 * 1,判断此时是否需要启动解码
	 * 2, 是否需要一直解码
	 * 3,是否直接渲染丢弃掉了.
	 * 
	 */
	
	@Override
	public final void processData(byte[] buffer, long timeUs) {   

		currentBuffer=buffer;
		
		// This is the position inside the file's own timeline, used together with timeOffsetUs for
		// the end check.
		long positionUs = getElapsedUs() + startUs;
	
		if(pendingStart){     //要去跳转
			if(timeUs > seekUs){    //第一帧时间是0, 所以要大于的
				startDecoder();          //有数据了. 再启动.
				pendingStart=false;
			}
		}

		
		if(bypass){
			 deliver(currentBuffer, timeUs);
			 return ;
		}
		
		if(timeUs > seekUs){
			if(isPastEnd(positionUs - timeOffsetUs))/////大于了时间
			{
				deliver(emptyBuffer, timeUs);
				return ;
			}
			// A false fillBuffer is treated as exhaustion: the decoder is released, and from then
			// on every buffer is passed through unmixed.
			if(decoder!=null && decoder.fillBuffer(pcmBuffer)  ){
				
				if(pendingOffsetUs!=0){
					 timeOffsetUs+=pendingOffsetUs;   //叠加时间戳
					 pendingOffsetUs=0;
					}
				
				synchronized (volumeLock) {
					AudioGain.mix(2,pcmBuffer,buffer, volume,1.0F,mixBuffer);
					}
				deliver(mixBuffer, timeUs);
			}
			else{
				if(decoder!=null){
					decoder.release();
					decoder=null;
				}
				deliver(currentBuffer, timeUs);
			}
		}else{
			deliver(currentBuffer, timeUs);
		}
	} 
	
	

	@Override
	public final void release() {
		super.release();
		FileUtils2.deleteFile(convertedPath);
		if(decoder!=null)
		{
			decoder.release();
			decoder=null;
		}
	}
}
