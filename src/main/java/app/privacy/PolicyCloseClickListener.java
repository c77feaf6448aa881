/*
 * Closes the privacy policy screen when the attached view is clicked, returning to the screen
 * beneath it.
 */
package app.privacy;

import android.view.View;

import com.quadevik.namescoring.setting.PrivacyPolicyWebActivity;

public final class PolicyCloseClickListener implements View.OnClickListener {
    public final PrivacyPolicyWebActivity activity;

    public PolicyCloseClickListener(PrivacyPolicyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
