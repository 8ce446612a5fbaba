/*
 * Stand-in for BlurView (the library is not served here): a FrameLayout that, once set up with
 * setupWith(root), draws a veil over what lies behind it, thicker for a larger blur radius, and then
 * its own children. The setup chain keeps its settings.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup root;
    private Drawable frameClearDrawable;
    private RenderScriptBlur blurAlgorithm;
    private float blurRadius = 16f;
    private boolean hasFixedTransformationMatrix;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        blurAlgorithm = algorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        hasFixedTransformationMatrix = fixed;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (root != null) {
            // A radius of 25 (the library's maximum) gives a veil of about 90% opacity.
            int alpha = (int) Math.min(255f, 130f + blurRadius * 4.5f);
            canvas.drawColor(Color.argb(alpha, 200, 200, 200));
        }
        super.dispatchDraw(canvas);
    }
}
