/*
 * Closes the stick-shaking screen when the attached view is clicked, returning to the screen below
 * it in the back stack.
 */
package app.sticks.anim;

import android.view.View;

import com.quadevik.namescoring.fortuneTellingSticks.ShakeSticksActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final ShakeSticksActivity activity;

    public FinishOnClickListener(ShakeSticksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
