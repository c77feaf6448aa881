/*
 * Second step of the stick exit sequence: slides the stick image and its caption 500 px to the
 * right over one second on an accelerating curve, then schedules ShowResultRunnable.
 */
package app.sticks.anim;

import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewIds;

public final class SlideOutRunnable implements Runnable {
    public final ShakeResultAnimatorListener listener;

    public SlideOutRunnable(ShakeResultAnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * The 1000 ms post delay matches the slide duration, so the result fades in only after both
     * views have left; the runnable is posted on the stick view.
     */
    @Override
    public final void run() {
        // 左右滑动消失
        ((ImageView) listener.activity.findView(ViewIds.qian)).animate()
                .translationX(500)
                .setDuration(1000)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(null)
                .start();
        ((TextView) listener.activity.findView(ViewIds.qianDes)).animate()
                .translationX(500)
                .setDuration(1000)
                .setInterpolator(new AccelerateInterpolator())
                .start();
        ((ImageView) listener.activity.findView(ViewIds.qian)).postDelayed(new ShowResultRunnable(this),
                1000);
    }
}
