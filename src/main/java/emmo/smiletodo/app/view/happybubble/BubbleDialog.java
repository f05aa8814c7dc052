/*
 * The setters only store settings; show() does the work. It moves the content view into the
 * BubbleLayout and makes that layout the dialog's content. When a clicked view is set, place()
 * measures the bubble against the screen, picks the side and writes the window's size and screen
 * position before the dialog appears. Settings changed after show() therefore take effect only at
 * the next show().
 */
package emmo.smiletodo.app.view.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog shown as a bubble next to the clicked view, its arrow pointing at the view's centre.
 * The side is the one set by setPosition, or with autoPosition(UP_AND_DOWN) below the view when
 * the bubble fits there and above it otherwise. Offsets move the bubble by that many px.
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        TOP, BOTTOM
    }

    private BubbleLayout mBubbleLayout;
    private View mContentView;
    private View mClickedView;
    /**
     * Used as is unless autoPosition(UP_AND_DOWN) is set, which overrides it on each placement.
     */
    private Position mPosition = Position.BOTTOM;
    private Auto mAuto;
    private int mOffsetX;
    private int mOffsetY;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBubbleLayout = new BubbleLayout(context);
    }

    public BubbleDialog setPosition(Position position) {
        mPosition = position;
        return this;
    }

    public BubbleDialog autoPosition(Auto auto) {
        mAuto = auto;
        return this;
    }

    /**
     * No window background and no dimming, so only the bubble shows.
     */
    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return this;
    }

    public BubbleDialog setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog setBubbleContentView(View view) {
        mContentView = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    @Override
    public void show() {
        // A view can have only one parent, so the content view is removed from any earlier one
        // before it is added to the bubble.
        if (mContentView != null && mContentView.getParent() != mBubbleLayout) {
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mBubbleLayout.addView(mContentView);
        }
        // Only the first show attaches the layout; later shows reuse it.
        if (mBubbleLayout.getParent() == null) {
            setContentView(mBubbleLayout);
        }
        Window window = getWindow();
        // Without a clicked view, the window keeps the dialog's default size and place.
        if (window != null && mClickedView != null) {
            place(window);
        }
        super.show();
    }

    private void place(Window window) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int[] location = new int[2];
        mClickedView.getLocationOnScreen(location);
        int viewTop = location[1];
        int viewBottom = location[1] + mClickedView.getHeight();
        int viewCenterX = location[0] + mClickedView.getWidth() / 2;

        // Measuring with the screen as the upper bound gives the bubble's size before layout.
        // setLook later moves the arrow's padding from one edge to the other but keeps the total,
        // so this height holds for either side.
        mBubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int width = mBubbleLayout.getMeasuredWidth();
        int height = mBubbleLayout.getMeasuredHeight();

        Position position = mPosition;
        if (mAuto == Auto.UP_AND_DOWN) {
            // Example on a 2000 px high screen with a 400 px bubble and no offset: a view ending
            // at 1500 gives 1900, which fits, so BOTTOM. A view ending at 1700 gives 2100, so TOP.
            position = viewBottom + height + mOffsetY <= dm.heightPixels ? Position.BOTTOM : Position.TOP;
        }
        // Centres the bubble on the view, then keeps it on screen. With a 1080 px screen, a 300 px
        // bubble and a view centre at 1000, the start of 850 is pulled back to 780.
        int x = Math.max(0, Math.min(dm.widthPixels - width, viewCenterX - width / 2 + mOffsetX));
        int y;
        if (position == Position.BOTTOM) {
            mBubbleLayout.setLook(BubbleLayout.Look.TOP);
            y = viewBottom + mOffsetY;
        } else {
            mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
            // mOffsetY moves the bubble away from the view on either side.
            y = viewTop - height - mOffsetY;
        }
        // The arrow position is relative to the bubble. In the example above it is 1000 − 780 =
        // 220 px from the bubble's left edge, still under the view's centre.
        mBubbleLayout.setLookPosition(viewCenterX - x);

        // getLocationOnScreen gives coordinates from the screen's edge. This flag lets the window
        // be placed in those same coordinates, ignoring the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        // With TOP|START gravity, x and y are offsets from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        // Exact sizes, so the dialog theme's minimum width does not stretch the bubble.
        params.width = width;
        params.height = height;
        params.x = x;
        // A bubble above a view near the top would start above the screen, so it is pinned to 0.
        params.y = Math.max(0, y);
        window.setAttributes(params);
    }
}
