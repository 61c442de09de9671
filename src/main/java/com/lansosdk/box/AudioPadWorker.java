/*
 * Body of an AudioPad's worker thread. It starts the sources, then runs the mixer while the main
 * source has data, reporting each timestamp to the listener and to updateProgress. Afterwards it
 * releases the mixer and all sources and notifies completion.
 */
package com.lansosdk.box;

import java.util.ArrayList;

final class AudioPadWorker implements Runnable {

	AudioPadWorker(AudioPad pad) {
		audioPad = pad;
	}
	
	private AudioPad audioPad;
	
	@Override
	public final void run() {
	
		audioPad.running=true;
		
		audioPad.startSources();
		
        while(audioPad.running && audioPad.mainSource.hasMoreData()) { 
        	
               if(audioPad.mixer!=null){
            	   long ts = audioPad.mixer.process();
            	   if(audioPad.progressListener!=null){
            		  audioPad.progressListener.onProgress(audioPad,ts);
            	   }
            	   audioPad.updateProgress(ts);
               }
        }
        if (audioPad.mixer != null){
				audioPad.mixer.release();
				audioPad.mixer = null;
		}

        ArrayList<AudioSourceBase> sources = audioPad.sources;
		for (AudioSourceBase source : sources) {
			    source.release() ;
		}
		
		if (audioPad.mainSource != null){
				audioPad.mainSource.release();
				audioPad.mainSource = null;
		}
		// These are cleared before notifyCompleted, so the pad's state already shows no worker
		// when completion is announced.
		audioPad.running = false;
		audioPad.workerThread=null;
		audioPad.notifyCompleted();
	}
}
