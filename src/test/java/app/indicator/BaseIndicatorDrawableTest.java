/*
 * Checks the BaseIndicatorDrawable contract through Pulse, a minimal subclass that counts
 * createAnimators calls, records the paint that draw hands it and stores the animated value its
 * listener receives. The first test shows that a second start builds no new animators and that
 * listeners added through addUpdateListener run as the looper advances. The second shows that
 * setBounds feeds getDrawBounds and that draw passes the shared paint field.
 */
package app.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.gartavik.mitronguidefree.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BaseIndicatorDrawableTest {

    static class Pulse extends BaseIndicatorDrawable {
        int created;
        float scale;
        Paint drawnWith;

        @Override
        public void drawIndicator(Canvas canvas, Paint paint) {
            drawnWith = paint;
        }

        @Override
        public ArrayList<ValueAnimator> createAnimators() {
            created++;
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(100);
            // Repeating forever keeps the animator running, so isRunning stays true until stop.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // scale stays 0 until this listener fires, and that is what the first test checks.
            addUpdateListener(animator, a -> scale = (float) a.getAnimatedValue());
            ArrayList<ValueAnimator> animators = new ArrayList<>();
            animators.add(animator);
            return animators;
        }
    }

    @Test
    public void startCreatesAnimatorsOnceAndRunsThemWithTheirListenersUntilStop() {
        Pulse pulse = new Pulse();
        assertFalse(pulse.isRunning());
        pulse.start();
        // A second start must not build a second set of animators, so created stays 1.
        pulse.start();
        assertEquals(1, pulse.created);
        assertTrue(pulse.isRunning());
        // 50 ms of looper time is half of the 100 ms duration, which is enough to move scale above
        // 0.
        AppRun.idleFor(50);
        assertTrue(pulse.scale > 0);
        pulse.stop();
        assertFalse(pulse.isRunning());
    }

    @Test
    public void drawsWithTheSharedPaintWithinItsBounds() {
        Pulse pulse = new Pulse();
        pulse.setBounds(1, 2, 30, 40);
        assertEquals(new Rect(1, 2, 30, 40), pulse.getDrawBounds());
        pulse.draw(new Canvas());
        assertSame(pulse.paint, pulse.drawnWith);
    }
}
