/*
 * Shows an animated GIF from a raw resource or a file path using android.graphics.Movie, and falls
 * back to a plain ImageView bitmap when the data does not decode as a movie. Loading decodes the
 * data and sets the duration; play() resets the clock. onDraw then turns elapsed uptime into a
 * frame time, sets it on the movie, draws it scaled and schedules the next frame while it is
 * playing, not paused and visible. onMeasure derives the draw scale from the movie size and exact
 * measure specs. The visibility callbacks share one flag that gates redraw requests.
 */
package com.fensazo.dubtts.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fensazo.dubtts.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * 播放资源文件或本地路径中的 GIF，无法按 GIF 解码时按普通图片显示。
 */
@SuppressLint("AppCompatCustomView")
public class GifImageView extends ImageView {

    /**
     * 宽、高方向的缩放倍率
     */
    private float widthScale = 1f;
    private float heightScale = 1f;
    /**
     * 绘制缩放倍率，测量时计算
     */
    private float scale = 1f;
    /**
     * Null when nothing is loaded or decoding failed; onDraw, onMeasure, getDuration and
     * setPercent all check it before use.
     */
    private Movie movie;
    /**
     * 动画播放开始的时间
     */
    private long startTime;
    /**
     * 播放时间轴的偏移量
     */
    private long elapsedOffset;
    /**
     * 动画播放时长
     */
    private int duration;
    /**
     * 播放次数， -1为无限循环(默认)
     */
    private int playCount = -1;
    /**
     * 是否倒放
     */
    private volatile boolean reverse = false;
    /**
     * View 是否可视
     */
    private boolean visible = true;
    /**
     * 播放结束是否停留在最后一帧
     * true: 停留在最后一帧
     * false: 停留在第0帧(默认)
     */
    private boolean showLastFrame = false;
    /**
     * 暂停动画
     */
    private volatile boolean paused;
    /**
     * Set by resetPlayback and cleared when the play count runs out or auto-play is off; while
     * false, onDraw redraws the last time set on the movie without scheduling another frame.
     */
    private volatile boolean playing;
    private OnPlayListener playListener;

    public GifImageView(Context context) {
        this(context, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * 按缩放倍率绘制当前帧
     */
    private void drawFrame(Canvas canvas) {
        canvas.save();
        // Drawing at 1/scale shrinks the movie to fit. For example, a 200x100 movie in an exact
        // 100x100 view gives scale max(2, 1) = 2, so it is drawn 100x50 from the top-left corner.
        canvas.scale(1 / this.scale, 1 / this.scale);
        this.movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    /**
     * 可见时请求重绘
     */
    private void postInvalidateIfVisible() {
        if (this.visible) {
            // Posting for the next animation frame is what keeps onDraw looping while playing.
            postInvalidateOnAnimation();
        }
    }

    /**
     * 重置未开始播放的动画属性
     */
    private void resetPlayback() {
        this.reverse = false;
        this.startTime = SystemClock.uptimeMillis();
        this.paused = false;
        playing = true;
        this.elapsedOffset = 0;
    }

    /**
     * 初始化自定义属性
     *
     * @param context  ctx
     * @param attrs    属性值的入参
     * @param defStyle 自定义属性的默认值
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifImageView, defStyle, 0);
        // A missing source yields 0, and then nothing is loaded.
        int source = array.getResourceId(R.styleable.GifImageView_gifSource, 0);
        boolean autoPlay = array.getBoolean(R.styleable.GifImageView_gifAutoPlay, true);
        this.playCount = array.getInt(R.styleable.GifImageView_gifTimes, -1);
        this.showLastFrame = array.getBoolean(R.styleable.GifImageView_gifLastFrame, false);
        // setGifResource calls resetPlayback, which sets playing, so the else branch must run
        // after loading.
        if (source > 0) {
            //加载图片
            setGifResource(source, null);
            //自动播放
            if (autoPlay) {
                play(this.playCount);
            } else {
                // Loading sets playing, so without auto-play the first frame is held.
                playing = false;
            }
        }
        array.recycle();
        // A software layer makes Movie.draw paint onto a software-backed canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 计算当前帧在动画中的时间，并回调播放进度
     */
    private int getCurrentFrameTime() {
        if (duration == 0) {
            return 0;
        }
        // For duration 1000 and elapsed 2500, time is 2 completed loops, position 500 and percent
        // 0.5. With playCount 2 that call ends playback and returns 0, or 1000 when showLastFrame
        // is set.
        long elapsed = SystemClock.uptimeMillis() - elapsedOffset - startTime;
        int time = (int) (elapsed / duration);
        if (playCount != -1 && time >= playCount) {
            playing = false;
            if (playListener != null) {
                playListener.onPlayEnd();
            }
            return showLastFrame ? duration : 0;
        }
        float position = elapsed % duration;
        percent = position / duration;
        if (playListener != null && playing) {
            // Rounds half-up to two decimals and reports 0.99 as 1.0, because position stays below
            // duration. For example, 0.994 becomes 0.99, which is then reported as 1.0.
            BigDecimal bigDecimal = new BigDecimal(percent);
            double v = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (v == 0.99) {
                v = 1.0f;
            }
            playListener.onPlaying((float) v);
        }
        return (int) position;
    }

    /**
     * 播放GIF
     *
     * @param count 播放次数，-1为无限循环
     */
    public void play(int count) {
        this.playCount = count;
        resetPlayback();
        if (playListener != null) {
            playListener.onPlayStart();
        }
        // invalidate triggers the first onDraw of the loop.
        invalidate();
    }

    /**
     * 获取动画时长
     */
    public int getDuration() {
        // Returns the raw movie duration, which can be 0, unlike the duration field, which falls
        // back to 1000.
        return movie != null ? movie.duration() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            if (!paused && playing) {
                // Reverse maps t to duration − t. If this call ends playback, the frame is still
                // drawn and one more redraw is posted, which then takes the else branch.
                movie.setTime(reverse ? duration - getCurrentFrameTime() : getCurrentFrameTime());
                drawFrame(canvas);
                postInvalidateIfVisible();
            } else {
                // Paused or stopped: redraws the time last set, including one set by setPercent.
                drawFrame(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth;
        int desiredHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (this.movie != null) {
            desiredWidth = movie.width();
            desiredHeight = movie.height();

            //支持wrap_content和固定值（math_parent同固定）
            if (widthMode == MeasureSpec.EXACTLY) {
                // EXACTLY covers fixed sizes and match_parent; a dimension that is not exact keeps
                // its previous scale.
                this.widthScale = (float) desiredWidth / widthSize;
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                this.heightScale = (float) desiredHeight / heightSize;
            }
            // The larger ratio makes both dimensions fit.
            this.scale = Math.max(this.widthScale, this.heightScale);

            // Any dimension that is not exact takes the movie's natural size.
            setMeasuredDimension((widthMode != MeasureSpec.EXACTLY) ? desiredWidth : widthSize,
                    (heightMode != MeasureSpec.EXACTLY) ? desiredHeight : heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 监听屏幕亮灭
     */
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        this.visible = SCREEN_STATE_ON == screenState;
        postInvalidateIfVisible();
    }

    /**
     * 监听View（显示/隐藏）
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be this view or an ancestor.
        this.visible = View.VISIBLE == visibility;
        postInvalidateIfVisible();
    }

    /**
     * 监听窗体（显示/隐藏）
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.visible = View.VISIBLE == visibility;
        postInvalidateIfVisible();
    }

    /**
     * 加载gif
     */
    public void setGifResource(int resId) {
        this.setGifResource(resId, null);
    }

    /**
     * 加载gif
     */
    public void setGifResource(int resId, OnPlayListener playListener) {
        // Passing null keeps the earlier listener; the path overload replaces it even with null.
        if (playListener != null) {
            this.playListener = playListener;
        }
        resetPlayback();
        InputStream inputStream = getResources().openRawResource(resId);
        // decodeStream yields null when the data is not a movie.
        this.movie = Movie.decodeStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        if (movie == null) {
            // The resource is decoded again as an ordinary bitmap, and ImageView shows it, since
            // onDraw skips a null movie.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
            return;
        } else {
            // Clears a bitmap from an earlier fallback so it does not show under the movie.
            setImageBitmap(null);
        }
        // A zero movie duration is treated as 1000 ms, so a still GIF gets a one-second timeline.
        duration = movie.duration() == 0 ? 1000 : movie.duration();
        // Re-measures so onMeasure recomputes size and scale for the new movie.
        requestLayout();
    }

    /**
     * 加载gif
     *
     * @param resPath      gif图片路径
     * @param playListener 播放监听
     */
    public void setGifResource(String resPath, OnPlayListener playListener) {
        this.movie = Movie.decodeFile(resPath);

        this.playListener = playListener;
        resetPlayback();
        if (movie == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(resPath);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
            return;
        }
        duration = movie.duration() == 0 ? 1000 : movie.duration();
        requestLayout();

        // This overload fires onPlayStart itself after a successful decode.
        if (playListener != null) {
            playListener.onPlayStart();
        }

    }

    /**
     * 设置动画播放进度
     *
     * @param percent 当前进度  0.00-1.00
     */
    public void setPercent(float percent) {
        if (movie != null && duration > 0) {
            this.percent = percent;
            // For duration 2000, a percent of 0.25 sets time 500. While playing, the next onDraw
            // overwrites it from the clock, so the seek only holds when paused or stopped.
            movie.setTime((int) (duration * percent));
            postInvalidateIfVisible();
            if (playListener != null) {
                playListener.onPlaying(percent);
            }
        }
    }

    /**
     * 当前播放进度
     */
    float percent;

    /**
     * onPlayStart comes from play and the path overload, onPlaying from getCurrentFrameTime and
     * setPercent, and onPlayEnd when the play count is reached.
     */
    public interface OnPlayListener {

        void onPlayStart();

        void onPlaying(float percent);

        void onPlayPause(boolean isPause);

        void onPlayEnd();

        void onPlayRestart();
    }
}
