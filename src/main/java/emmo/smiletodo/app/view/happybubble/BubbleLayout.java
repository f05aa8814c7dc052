/*
 * Draws a rounded body and a triangular arrow behind its children. setLook sets the arrow's side
 * and setLookPosition its x. The arrow's length is derived from its width, and updatePadding
 * reserves that length on the arrow's edge so the children never cover the arrow. Setters that
 * change only the shape just redraw; those that change the arrow's length or side also reset the
 * padding.
 */
package emmo.smiletodo.app.view.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Rounded bubble with a small arrow ("look") on its top or bottom edge that points at
 * lookPosition (px from the left). The content view sits inside, clear of the arrow.
 * The arrow tip is rounded by arrowTopLeft/RightRadius, its joints with the bubble by
 * arrowDownLeft/RightRadius.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look {
        TOP, BOTTOM
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private Look mLook = Look.TOP;
    private int mLookPosition = 0;
    private int mBubbleColor = Color.WHITE;
    private int mBubbleRadius;
    private int mLookWidth;
    private int mArrowTopLeftRadius;
    private int mArrowTopRightRadius;
    private int mArrowDownLeftRadius;
    private int mArrowDownRightRadius;
    /**
     * 4 dp on every side, plus the arrow length on the arrow's edge.
     */
    private final int mBubblePadding;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this line the bubble would not be painted.
        setWillNotDraw(false);
        mBubbleRadius = Util.dpToPx(context, 8f);
        mLookWidth = Util.dpToPx(context, 16f);
        mBubblePadding = Util.dpToPx(context, 4f);
        mPaint.setColor(mBubbleColor);
        updatePadding();
    }

    /**
     * Height of the arrow, from the bubble edge to its tip.
     */
    public int getLookLength() {
        // Integer arithmetic: a 48 px width gives 48 * 3 / 5 = 28 px, with the fraction dropped.
        return mLookWidth * 3 / 5;
    }

    private void updatePadding() {
        int look = getLookLength();
        // The arrow length is added only on the edge the arrow sits on, so top plus bottom padding
        // is the same for either Look.
        setPadding(mBubblePadding, mBubblePadding + (mLook == Look.TOP ? look : 0),
                mBubblePadding, mBubblePadding + (mLook == Look.BOTTOM ? look : 0));
        invalidate();
    }

    public Look getLook() {
        return mLook;
    }

    public void setLook(Look look) {
        mLook = look;
        updatePadding();
    }

    public int getLookPosition() {
        return mLookPosition;
    }

    public void setLookPosition(int lookPosition) {
        mLookPosition = lookPosition;
        invalidate();
    }

    public int getBubbleColor() {
        return mBubbleColor;
    }

    public void setBubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
        mPaint.setColor(bubbleColor);
        invalidate();
    }

    public int getBubbleRadius() {
        return mBubbleRadius;
    }

    public void setBubbleRadius(int bubbleRadius) {
        mBubbleRadius = bubbleRadius;
        invalidate();
    }

    public int getLookWidth() {
        return mLookWidth;
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
        // The arrow's length follows its width, so the padding must be recomputed, not only
        // redrawn.
        updatePadding();
    }

    public int getArrowTopLeftRadius() {
        return mArrowTopLeftRadius;
    }

    public void setArrowTopLeftRadius(int arrowTopLeftRadius) {
        mArrowTopLeftRadius = arrowTopLeftRadius;
        invalidate();
    }

    public int getArrowTopRightRadius() {
        return mArrowTopRightRadius;
    }

    public void setArrowTopRightRadius(int arrowTopRightRadius) {
        mArrowTopRightRadius = arrowTopRightRadius;
        invalidate();
    }

    public int getArrowDownLeftRadius() {
        return mArrowDownLeftRadius;
    }

    public void setArrowDownLeftRadius(int arrowDownLeftRadius) {
        mArrowDownLeftRadius = arrowDownLeftRadius;
        invalidate();
    }

    public int getArrowDownRightRadius() {
        return mArrowDownRightRadius;
    }

    public void setArrowDownRightRadius(int arrowDownRightRadius) {
        mArrowDownRightRadius = arrowDownRightRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the bubble paints behind the content.
        super.onDraw(canvas);
        int look = getLookLength();
        float top = mLook == Look.TOP ? look : 0;
        float bottom = getHeight() - (mLook == Look.BOTTOM ? look : 0);
        // The corner radius is capped at half the body's height, so a short bubble still draws as
        // a pill.
        float radius = Math.min(mBubbleRadius, (bottom - top) / 2f);
        mRect.set(0, top, getWidth(), bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // With no arrow length, only the body is drawn.
        if (look <= 0) {
            return;
        }
        // The arrow stays clear of the bubble's rounded corners.
        float half = mLookWidth / 2f;
        // With width 300, radius 24 and half 24, x lies in 48..252, so a lookPosition of 10 is
        // drawn at 48.
        float x = Math.max(radius + half, Math.min(getWidth() - radius - half, mLookPosition));
        float edge = mLook == Look.TOP ? top : bottom;
        float tipY = mLook == Look.TOP ? 0 : getHeight();
        // A little overlap with the bubble hides the seam.
        float inside = mLook == Look.TOP ? 1 : -1;
        mPath.reset();
        // The path starts inside the body left of the arrow's base, widened by the down-left
        // radius. It goes up to the edge, curves round the left joint and runs straight to near
        // the tip. It then curves round the tip, runs down the right side, curves round the right
        // joint and returns into the body.
        mPath.moveTo(x - half - mArrowDownLeftRadius, edge + inside);
        mPath.lineTo(x - half - mArrowDownLeftRadius, edge);
        mPath.quadTo(x - half, edge, along(x - half, edge, x, tipY, mArrowDownLeftRadius, true),
                along(x - half, edge, x, tipY, mArrowDownLeftRadius, false));
        mPath.lineTo(along(x, tipY, x - half, edge, mArrowTopLeftRadius, true),
                along(x, tipY, x - half, edge, mArrowTopLeftRadius, false));
        mPath.quadTo(x, tipY, along(x, tipY, x + half, edge, mArrowTopRightRadius, true),
                along(x, tipY, x + half, edge, mArrowTopRightRadius, false));
        mPath.lineTo(along(x + half, edge, x, tipY, mArrowDownRightRadius, true),
                along(x + half, edge, x, tipY, mArrowDownRightRadius, false));
        mPath.quadTo(x + half, edge, x + half + mArrowDownRightRadius, edge);
        mPath.lineTo(x + half + mArrowDownRightRadius, edge + inside);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * The x (or y) of the point at distance d from (x1, y1) towards (x2, y2), at most halfway.
     */
    private static float along(float x1, float y1, float x2, float y2, float d, boolean wantX) {
        // For a side of zero length, t stays 0 and the start point is returned, with no division
        // by zero.
        float len = (float) Math.hypot(x2 - x1, y2 - y1);
        // Capping t at 0.5 keeps two roundings on the same side from crossing. On a side of about
        // 37 px, d = 6 gives t ≈ 0.16 and d = 30 gives 0.5.
        float t = len == 0 ? 0 : Math.min(0.5f, d / len);
        return wantX ? x1 + (x2 - x1) * t : y1 + (y2 - y1) * t;
    }
}
