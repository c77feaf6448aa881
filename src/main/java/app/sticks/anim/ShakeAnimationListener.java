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
     * Chains the next stage: when the shake animation ends, the result animation starts through
     * the activity's static entry point.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ShakeSticksActivity.playResultAnimation(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
