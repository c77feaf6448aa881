/*
 * Starts the exit of a drawn stick once the animation it listens to ends. The stick and its
 * caption fly up, the shake hint fades, and after 800 ms SlideOutRunnable slides them away before
 * ShowResultRunnable fades in the result, about 1.8 s in all.
 */
package app.sticks.anim;

import android.animation.Animator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewIds;

import com.quadevik.namescoring.fortuneTellingSticks.ShakeSticksActivity;

public final class ShakeResultAnimatorListener implements Animator.AnimatorListener {
    public final ShakeSticksActivity activity;

    public ShakeResultAnimatorListener(ShakeSticksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * The 800 ms post delay equals the flight duration, so the sideways slide starts just as the
     * upward flight finishes; setListener(null) clears any listener left on the stick view's
     * reused animator.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 往上飞出屏幕
        ((TextView) activity.findView(ViewIds.qianDes)).animate().translationY(-350)
                .setDuration(800)
                .setInterpolator(new AccelerateInterpolator())
                .start();
        ((ImageView) activity.findView(ViewIds.qian)).animate().translationY(-350)
                .setDuration(800)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(null).start();
        // 提示动画消失
        ((TextView) activity.findView(ViewIds.shakeTips)).animate().alpha(0f)
                .setDuration(800)
                .start();
        ((ImageView) activity.findView(ViewIds.qian)).postDelayed(new SlideOutRunnable(this), 800);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
