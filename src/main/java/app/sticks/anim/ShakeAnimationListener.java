package app.sticks.anim;

import android.view.animation.Animation;

import com.quadevik.namescoring.fortuneTellingSticks.ShakeSticksActivity;

public final class ShakeAnimationListener implements Animation.AnimationListener {
    public final ShakeSticksActivity activity;

    public ShakeAnimationListener(ShakeSticksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * When one flip of the cup ends, the next one starts, so the cup keeps following the
     * accelerometer.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ShakeSticksActivity.Companion.animateStickFrom(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
