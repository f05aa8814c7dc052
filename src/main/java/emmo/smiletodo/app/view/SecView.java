/*
 * Draws a stopwatch-style indicator: a stroked circle, one hand fixed pointing up and a second
 * hand at mStartAngle. Color, start angle, stroke width and auto-start are read from the
 * IndicatorView attributes at construction. A main-looper Handler reposts mAnimRunnable, which
 * changes mStartAngle and calls invalidate so onDraw repaints the moving hand. Animation starts on
 * attach when auto-start is set and is cancelled on detach.
 */
package emmo.smiletodo.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import emmo.smiletodo.app.R;

/**
 * 秒表样式的指示器：一个圆圈，一根固定指向上方的指针，另一根指针按帧转动
 */

public class SecView extends View {

    private final int mLineCount = 4;
    private final int minAlpha = 0;
    private int mColor = Color.argb(255, 0, 0, 0);
    private final int mAngleGradient = 90;
    private int mStartAngle = 270;
    private float mStrokeWidth = 2.3f;
    private Paint mPaint;

    /**
     * Fading copies of mColor with decreasing alpha, rebuilt by initialize; onDraw strokes
     * everything with index 0, the full-alpha color.
     */
    private int[] mColors = new int[mLineCount];
    private boolean isAutoStart;

    public SecView(Context context) {
        this(context, null);
    }

    public SecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs, defStyleAttr, 0);
    }

    private void setup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes are read by index, so the order of IndicatorView entries matters; auto-start
        // defaults to true.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.IndicatorView, defStyleAttr, defStyleRes);

        mColor = a.getColor(1, mColor);
        mStartAngle = a.getInt(2, mStartAngle);
        mStrokeWidth = a.getDimension(3, mStrokeWidth);
        isAutoStart = a.getBoolean(0, true);

        a.recycle();
        initialize();
    }

    private void initialize() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final int a = Color.alpha(mColor), r = Color.red(mColor),
                g = Color.green(mColor), b = Color.blue(mColor);
        // With alpha 255 and four lines, extra is 63, giving alphas 255, 192, 129 and 66.
        final int extra = (Math.abs(minAlpha + a) / mLineCount);

        for (int i = 0; i < mColors.length; i++)
            mColors[i] = Color.argb(a - i * extra, r, g, b);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // The radius is half the smaller padded side minus 12 px; for a 100×100 view without
        // padding, r is 38 and each hand is 33.
        float r = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) * .5f - 4 * 3;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mColors[0]);
        canvas.drawCircle(cx, cy, r, mPaint);
        // In canvas coordinates y grows downward, so 270 degrees gives the offset (0, -r) and this
        // hand points straight up.
        canvas.drawLine(cx, cy, cx + pointX(270, r - 5f), cy + pointY(270, r - 5f), mPaint);
        canvas.drawLine(cx, cy, cx + pointX(mStartAngle, r - 5f), cy + pointY(mStartAngle, r - 5f), mPaint);
    }

    /**
     * 获取圆周上指定角度的点相对圆心的x偏移
     */
    private float pointX(int startAngle, float r) {
        double agPI = startAngle * Math.PI / 180;
        return (float) (r * Math.cos(agPI));
    }

    /**
     * 获取圆周上指定角度的点相对圆心的y偏移
     */
    private float pointY(int startAngle, float r) {
        double agPI = startAngle * Math.PI / 180;
        return (float) (r * Math.sin(agPI));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoStart)
            start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimHandler != null)
            stop();
    }

    public void start() {
        mAnimHandler.post(mAnimRunnable);
    }

    public void stop() {
        mAnimHandler.removeCallbacksAndMessages(null);
    }

    public void setColor(int color) {
        mColor = color;
        // The paint and the color table are rebuilt because they are derived from mColor.
        initialize();
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        // No invalidate here, so the new width appears at the next redraw.
        mStrokeWidth = strokeWidth;
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
    }

    /**
     * Field initializers run before the constructor body, so the handler already exists when
     * onAttachedToWindow calls start.
     */
    private Handler mAnimHandler = new Handler(Looper.getMainLooper());
    private int mFrame = 0;

    /**
     * 每轮前6帧共转100度，第7帧回退10度，停顿后进入下一轮
     */
    private Runnable mAnimRunnable = new Runnable() {
        @Override
        public void run() {
            // Frames 1–5 add 15 degrees each and frame 6 adds 25, making 100. Frame 7 subtracts
            // 10, so each cycle turns the hand 90 degrees net.
            mFrame++;
            if (mFrame == 7) {
                mStartAngle -= 10;
                mFrame = 0;
                // After the step back, the redraw comes 60 ms later and the next cycle starts 730
                // ms after that. Other frames run 30 ms apart.
                mAnimHandler.postDelayed(() -> {
                    invalidate();
                    mAnimHandler.postDelayed(mAnimRunnable, 730);
                }, 60);
            } else {
                mStartAngle += (mFrame == 6) ? 25 : 15;
                invalidate();
                mAnimHandler.postDelayed(mAnimRunnable, 30);
            }
        }
    };


}
