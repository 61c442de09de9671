package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Offscreen EGL pbuffer context that receives frames through a SurfaceTexture and hands them to
 * the owner's handler as bitmaps.
 */
final class EglFrameSource implements SurfaceTexture.OnFrameAvailableListener {
  /** EGL context objects */
  EGLDisplay display;
  EGLContext eglContext;
  EGLSurface eglSurface;
  private Object frameLock;
  SurfaceTexture surfaceTexture;
  Surface inputSurface;
  ExternalTextureRenderer textureHelper;
  private boolean frameAvailable;
  private ByteBuffer pixelBuffer;
  private int width;
  private int height;

  private GlLog owner;
  private PboReader pixelReader;

  private long lastTimestamp;

  /**
   * Creates the EGL context, the pbuffer surface and the input surface.
   *
   * @param owner the GlLog instance that owns this
   * @param width the width of the pbuffer, in pixels.
   * @param height the height of the pbuffer, in pixels.
   * @param degrees rotation passed to the texture renderer.
   */
  protected EglFrameSource(GlLog owner, int width, int height, int degrees) {
    this.owner = owner;

    this.display = EGL14.EGL_NO_DISPLAY;
    this.eglContext = EGL14.EGL_NO_CONTEXT;
    this.eglSurface = EGL14.EGL_NO_SURFACE;
    this.frameLock = new Object();
    this.pixelReader = null;
    this.lastTimestamp = 0;

    // Sizes are checked before any EGL object is created.
    if (width <= 0 || height <= 0) {
      throw new IllegalArgumentException();
    }

    this.width = width;
    this.height = height;

    display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    if (display == EGL14.EGL_NO_DISPLAY) {
      Log.e(GlLog.TAG, "unable to get EGL14 display");
    } else {
      int[] version = new int[2];
      if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
        // Setup failures in this block are logged, not thrown. Construction still goes on to
        // eglMakeCurrent.
        display = null;
        Log.e(GlLog.TAG, "unable to initialize EGL14");
      } else {
        // Configure EGL for pbuffer and OpenGL ES 2.0.
        int[] attribList = {
          EGL14.EGL_RED_SIZE,
          8,
          EGL14.EGL_GREEN_SIZE,
          8,
          EGL14.EGL_BLUE_SIZE,
          8,
          EGL14.EGL_ALPHA_SIZE,
          8,
          EGL14.EGL_RENDERABLE_TYPE,
          EGL14.EGL_OPENGL_ES2_BIT,
          EGL14.EGL_SURFACE_TYPE,
          EGL14.EGL_PBUFFER_BIT,
          EGL14.EGL_NONE
        };
        int[] numConfigs = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        // Only the first matching config is requested, and configs[0] is used for both context and
        // surface.
        if (!EGL14.eglChooseConfig(display, attribList, 0, configs, 0, configs.length, numConfigs, 0)) {
          Log.e(GlLog.TAG, "unable to find RGB888+recordable ES2 EGL config");
        } else {
          // Configure context for OpenGL ES 2.0.
          int[] attrib_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
          eglContext =
              EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, attrib_list, 0);
          checkEglError("eglCreateContext");
          if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            Log.e(GlLog.TAG, "null context");
          } else {
            // Create a pbuffer surface.
            attribList = new int[] {EGL14.EGL_WIDTH, this.width, EGL14.EGL_HEIGHT, this.height, EGL14.EGL_NONE};
            eglSurface =
                EGL14.eglCreatePbufferSurface(display, configs[0], attribList, 0);
            checkEglError("eglCreatePbufferSurface");
            if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
              throw new RuntimeException("surface was null");
            }
          }
        }
      }
    }

    // The renderer creates its texture in this context, so the context must be current first.
    if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, eglContext)) {
      throw new RuntimeException("eglMakeCurrent failed");
    }

    textureHelper = new ExternalTextureRenderer(degrees);
    textureHelper.initialize();

    // Incoming frames arrive on the renderer's texture through this SurfaceTexture.
    surfaceTexture = new SurfaceTexture(textureHelper.getTextureId());
    surfaceTexture.setOnFrameAvailableListener(this);
    inputSurface = new Surface(surfaceTexture);

    // Buffer for reading RGBA pixels back from the GPU.
    pixelBuffer = ByteBuffer.allocateDirect(this.width * this.height * 4);
    pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);
  }

  /** Utility helper for dealing with persistent EGL errors. */
  private static void checkEglError(String msg) {
    int error = EGL14.eglGetError();
    if (error != EGL14.EGL_SUCCESS) {
			/*
			 EGL_SUCCESS               			0x3000
			 EGL_NOT_INITIALIZED       			0x3001
			 EGL_BAD_ACCESS            			0x3002
			 EGL_BAD_ALLOC             			0x3003
			 EGL_BAD_ATTRIBUTE         			0x3004
			 EGL_BAD_CONFIG            			0x3005
			 EGL_BAD_CONTEXT           			0x3006
			 EGL_BAD_CURRENT_SURFACE   			0x3007
			 EGL_BAD_DISPLAY           			0x3008
			 EGL_BAD_MATCH             			0x3009
			 EGL_BAD_NATIVE_PIXMAP     			0x300A
			 EGL_BAD_NATIVE_WINDOW     			0x300B
			 EGL_BAD_PARAMETER         			0x300C
			 EGL_BAD_SURFACE           			0x300D
			 EGL_CONTEXT_LOST          			0x300E
			 * */
      Log.e(GlLog.TAG, msg + ": EGL error: 0x" + Integer.toHexString(error));
    }
  }

  /** Destroys the EGL objects and releases the input surface. */
  static void release(EglFrameSource source) {
    if (source.display != EGL14.EGL_NO_DISPLAY) {
      // The surface and context are destroyed before the thread is released and the display
      // terminated.
      EGL14.eglDestroySurface(source.display, source.eglSurface);
      EGL14.eglDestroyContext(source.display, source.eglContext);
      EGL14.eglReleaseThread();
      EGL14.eglTerminate(source.display);
    }
    source.display = EGL14.EGL_NO_DISPLAY;
    source.eglContext = EGL14.EGL_NO_CONTEXT;
    source.eglSurface = EGL14.EGL_NO_SURFACE;
    source.inputSurface.release();
    source.surfaceTexture.release();
    source.textureHelper = null;
    source.inputSurface = null;
    source.surfaceTexture = null;
  }

  /**
   * Blocks until a new frame is available. Waits up to 2.5 seconds at a time.
   *
   * @return true if we actually got a new frame to render, false if the operation timed out.
   */
  final boolean awaitFrame() {
    boolean success = true;
    synchronized (frameLock) {
      // The loop also ends when owner.textureEnabled turns false. The method then returns true
      // without updating the texture.
      while (!frameAvailable && owner.textureEnabled) {
        try {
          // A single 2.5 s timeout ends the wait with false. An interrupt only logs and waits
          // again.
          frameLock.wait(2500);
          if (!frameAvailable && owner.textureEnabled) {
            // A timeout occurred.
            Log.e(GlLog.TAG, "frame wait timed out");
            success = false;
            break;
          }
        } catch (InterruptedException e) {
          // Logged and waited on again.
          Log.e(GlLog.TAG, e.toString());
        }
      }
      // Cleared on every exit, including a timeout, so the next frame can be signalled.
      frameAvailable = false;
    }

    if (owner.textureEnabled && success) {
      // Latches the newest frame into the external texture. This runs outside the lock, on the
      // thread where this context is current.
      surfaceTexture.updateTexImage();
    }

    return success;
  }

  /**
   * Delivers the content of the current rendered frame as a bitmap to the owner's handler.
   *
   * @param videoTime time stamp associated with the frame
   */
  protected final void deliverFrame(long videoTime) {
    if (owner.pixelReadback) {
      // Rewound so the read fills the buffer from position 0, then rewound again so the copy reads
      // from the start.
      pixelBuffer.rewind();
      GLES20.glReadPixels(
          0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);

      Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      pixelBuffer.rewind();
      frame.copyPixelsFromBuffer(pixelBuffer);

      if (owner.handler != null) {
        Message m = owner.handler.obtainMessage(2);
        m.obj = frame;
        // The time stamp is split into its high and low 32 bits.
        m.arg1 = (int) (videoTime >> 32);
        m.arg2 = (int) videoTime;
        owner.handler.sendMessage(m);
        GlLog.access$2800(owner, true);
        GlLog.access$2900(owner, false);
      }
    } else {
      // Before Lollipop, pixels are read synchronously and delivered with the current stamp.
      if (!SdkVersion.isLollipopOrLater()) {
        pixelBuffer.rewind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixelBuffer.rewind();
        frame.copyPixelsFromBuffer(pixelBuffer);
        if (owner.handler != null) {
          Message m = owner.handler.obtainMessage(2);
          m.obj = frame;
          m.arg1 = (int) (videoTime >> 32);
          m.arg2 = (int) videoTime;
          owner.handler.sendMessage(m);
        }
      } else {
        // Read back through a PBO reader created on first use; its data belongs to the
        // previously delivered time stamp.
        if (pixelReader == null) {
          pixelReader = new PboReader(width, height);
          GlLog.access$3200(owner, true);
        }
        // This read returns the previous frame's pixels, so the bitmap is labelled with
        // lastTimestamp. A null result sends nothing, but lastTimestamp still advances.
        ByteBuffer bmpData = pixelReader.readPixels();
        if (bmpData != null) {
          Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          frame.copyPixelsFromBuffer(bmpData);
          if (owner.handler != null) {
            Message m = owner.handler.obtainMessage(2);
            m.obj = frame;
            m.arg1 = (int) (lastTimestamp >> 32);
            m.arg2 = (int) lastTimestamp;
            owner.handler.sendMessage(m);
          }
        }
        lastTimestamp = videoTime;
      }
    }
  }

  /**
   * Draws the current frame with the texture renderer.
   *
   * @param endOfStream not used
   */
  protected final void drawFrame(boolean endOfStream) {
    // endOfStream is ignored.
    textureHelper.drawFrame();
  }

  /**
   * Notification of a new frame from the attached SurfaceTexture.
   *
   * @param surfaceTexture the registered surface texture
   */
  @Override
  public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    synchronized (frameLock) {
      // awaitFrame must consume each frame before the next one arrives, or this throws.
      if (frameAvailable) {
        throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
      }
      frameAvailable = true;
      frameLock.notifyAll();
    }
  }
}
