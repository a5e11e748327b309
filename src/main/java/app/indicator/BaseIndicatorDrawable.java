/*
 * Base for animated indicator drawables. Subclasses supply the drawing in drawIndicator and the
 * ValueAnimator list in createAnimators, while this class keeps the paint, alpha and current
 * bounds and drives the animators. start builds the animators once, attaches any listeners
 * registered with addUpdateListener, starts them and invalidates; stop ends the started animators
 * and strips their listeners. Framework bounds changes are copied into drawBounds, which the
 * center and size getters read, so those getters report an empty rect until bounds are first set.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseIndicatorDrawable extends Drawable implements Animatable {

    /**
     * Shared zero-size rect used until the first bounds change; setDrawBounds replaces it rather
     * than mutating it.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public Rect drawBounds;
    public Paint paint;
    public int alpha;
    /**
     * Listeners are only attached inside start, so a listener registered after start has run is
     * not attached until the next start.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners;
    public ArrayList<ValueAnimator> animators;
    /**
     * Set after the first createAnimators call so the list is built at most once, even when that
     * call returned null.
     */
    public boolean animatorsCreated;

    /**
     * Defaults are alpha 255 and a white anti-aliased fill.
     */
    public BaseIndicatorDrawable() {
        updateListeners = new HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>();
        alpha = 255;
        drawBounds = EMPTY_BOUNDS;

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(final Canvas canvas) {
        // Drawing is left wholly to the subclass with the shared paint; the alpha stored by
        // setAlpha is not applied to the paint here.
        drawIndicator(canvas, paint);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public int getCenterY() {
        return drawBounds.centerY();
    }

    public int getCenterX() {
        return drawBounds.centerX();
    }

    public int getHeight() {
        return drawBounds.height();
    }

    public int getWidth() {
        return drawBounds.width();
    }

    public float getExactCenterX() {
        return drawBounds.exactCenterX();
    }

    public float getExactCenterY() {
        return drawBounds.exactCenterY();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Reports the state of the first animator only; a list that is empty or was never created
     * counts as not running.
     */
    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void start() {
        // Animators must exist before they can be checked or started; if createAnimators returned
        // null, start does nothing.
        ensureAnimators();
        if (animators == null) {
            return;
        }
        // Stops a second start call from restarting animators and adding listeners twice; like
        // isRunning, it inspects only the first animator.
        if (areAnimatorsStarted()) {
            return;
        }
        startAnimators();
        // Requests a redraw so the first frame appears even before any update listener fires.
        invalidateIndicator();
    }

    @Override
    public void stop() {
        stopAnimators();
    }

    private void ensureAnimators() {
        if (!animatorsCreated) {
            animators = createAnimators();
            animatorsCreated = true;
        }
    }

    private boolean areAnimatorsStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }

        return false;
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener
            updateListener) {
        this.updateListeners.put(animator, updateListener);
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            // An animator with no registered listener still starts, but nothing here redraws for
            // it.
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    public void invalidateIndicator() {
        invalidateSelf();
    }

    private void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // Only started animators are touched; because listeners are removed, a later start
                // re-adds them from updateListeners.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    public void updateBounds(Rect bounds) {
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        // A fresh Rect is built so later changes to the framework's bounds object do not alter
        // drawBounds.
        drawBounds = new Rect(left, top, right, bottom);
    }
}
