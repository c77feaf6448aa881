/*
 * Final step of the stick exit sequence, posted by SlideOutRunnable; it reaches the activity
 * through its parent's listener and fades in the result.
 */
package app.sticks.anim;

import com.quadevik.namescoring.fortuneTellingSticks.ShakeSticksActivity;

public final class ShowResultRunnable implements Runnable {
    public final SlideOutRunnable parent;

    public ShowResultRunnable(SlideOutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ShakeSticksActivity.Companion.fadeInResultFrom(parent.listener.activity);
    }
}
