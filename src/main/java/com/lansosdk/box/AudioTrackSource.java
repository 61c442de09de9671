package com.lansosdk.box;

import com.lansosdk.videoeditor.MediaInfo;

/**
 * Audio source that decodes the audio track of a media file, or generates silence of a given
 * length.
 */
public final class AudioTrackSource extends AudioSourceBase {
  private MediaInfo mediaInfo = null;

  /** Media file associated with source; null for a silent source */
  private String inputPath;
  /** Converted file used for mono input; deleted on release */
  private String outputPath;
  /** Buffer filled by the decoder; stays zero-filled for a silent source */
  private byte[] zeroBuffer = new byte[4 << 10];
  /** Output of the volume adjustment */
  private byte[] scratchBuffer = new byte[4 << 10];

  /** True if silence is to be synthesized here */
  private boolean silent;
  /** Goal length of silent source, in seconds */
  private float durationSec;
  /** Start position handed to the decoder when positive */
  private long startUs;
  private long durationUs;

  /**
   * Constructs a decoded audio source from a media file.
   *
   * @param inputPath the relative or absolute path to a media file with a valid audio track
   */
  public AudioTrackSource(String inputPath) {
    this.inputPath = inputPath;
  }

  /**
   * Constructs a synthesized audio source which generates zero-filled audio.
   *
   * @param lengthSec the playback duration, in seconds
   * @param wantsSampleRate not used
   */
  public AudioTrackSource(float lengthSec, int wantsSampleRate) {
    // A non-positive length leaves silent false and inputPath null, so prepare then takes the
    // media-file branch.
    if (lengthSec > 0.0f) {
      for (int i = 0; i < zeroBuffer.length; ++i) {
        zeroBuffer[i] = 0; // redundant in Java, but make clear this is a static buffer
      }
      silent = true;
      durationSec = lengthSec;
    }
    inputPath = null;
    volume = 1.0f;
  }

  /**
   * Starts the decoder, from the start position when it is positive.
   */
  @Override
  public final void start() {
    if (decoder != null && !silent && !endReached) {
      if (startUs > 0) {
        decoder.startAt(startUs, durationUs);
      } else {
        decoder.startFromBeginning();
      }
    }
  }

  /**
   * Deletes the converted file and releases the decoder.
   */
  @Override
  public final void release() {
    FileUtils2.deleteFile(outputPath);
    if (decoder != null) {
      decoder.release();
      decoder = null;
    }
  }

  /**
   * Prepares the source for reading.
   *
   * @param wantsSampleRate output sample rate of a silent source; 44100 when not positive
   * @return false if the source cannot be read
   */
  public final boolean prepare(int wantsSampleRate) {
    if (silent) {
      if (durationSec > 0.0f) {
        sampleRate = wantsSampleRate > 0 ? wantsSampleRate : 44100;
        return true;
      }
    } else {
      mediaInfo = new MediaInfo(inputPath);
      if (!mediaInfo.prepare() || !mediaInfo.hasAudio()) {
        return false;
      }

      // The decoder uses the sample rate of the media.
      sampleRate = mediaInfo.audioSampleRate;
      if (mediaInfo != null) {
        // mono sources are converted first
        if (mediaInfo.audioChannels == 1) {
          WavConverter wavConverter = new WavConverter();
          outputPath = wavConverter.convertToWav(inputPath, sampleRate);

          decoder = new AudioDecoder(outputPath, sampleRate);
        } else {
          // create a decoder to feed this source
          decoder = new AudioDecoder(inputPath, sampleRate);
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Emits the next block of audio data.
   *
   * @return true if audio data was emitted, false once the end has been reached
   */
  public final boolean writeNextSample() {
    if (silent) {
      // Each block holds 1024 samples.
      long nextPtsUs = (long) ((sampleCount << 10) * 1E06 / sampleRate);
      long capPtsUs = (long) (durationSec * 1000.0f * 1000.0f);
      // Blocks continue up to 30 ms past the goal. For 1 s at 44100 Hz, blocks 0 to 44 are
      // emitted, the last one at 1,021,678 µs.
      long capPtsLeeway = 30000L;
      ++sampleCount;
      if (nextPtsUs < capPtsUs + capPtsLeeway) {
        deliver(zeroBuffer, nextPtsUs);
        return true;
      } else {
        return false;
      }
    } else {
      return writeNextChunk();
    }
  }

  /**
   * Emits the next decoded block, adjusted to the volume when needed.
   *
   * @return false once no more data can be emitted
   */
  private boolean writeNextChunk() {
    long atPtsUs = getElapsedUs();
    // Once the target is reached, outputBuffer is emitted again without decoding.
    if (isPastEnd(atPtsUs - timeOffsetUs)) {
      deliver(outputBuffer, atPtsUs);
      return true;
    } else if (!endReached) {
      if (decoder.fillBuffer(zeroBuffer)) {
        // A pending offset takes effect only after a block has decoded, and it is applied once.
        if (pendingOffsetUs != 0) {
          timeOffsetUs += pendingOffsetUs;
          pendingOffsetUs = 0;
        }
		
        // A volume of exactly 1 or a negative volume skips the gain. Otherwise gain is written to
        // scratchBuffer and zeroBuffer keeps the decoded data.
        if (volume >= 0 && volume != 1.0f) {
          synchronized (volumeLock) {
            AudioGain.applyVolume(2,zeroBuffer,volume,scratchBuffer);
          }
          deliver(scratchBuffer, atPtsUs);
        } else {
          deliver(zeroBuffer, atPtsUs);
        }

        return true;
      } else {
        return false;
      }
    }
    // After the decoder ends, output is padded until the media duration plus the offset.
    if (atPtsUs <= (long) (mediaInfo.aDuration * 1000 * 1000 + timeOffsetUs)) {
      // After the end of the stream, keep emitting the output buffer until the media duration
      // is reached.
      deliver(outputBuffer, atPtsUs);
      return true;
    } else {
      return false;
    }
  }
}
