/*
 * Handles clicks on the settings screen. Action 0 closes the SettingActivity passed as target, and
 * action 1 opens the privacy policy activity on top of it. Any other code throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quadevik.namescoring.setting.PrivacyPolicyWebActivity;
import com.quadevik.namescoring.setting.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SettingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((SettingActivity) target).finish();
                break;

            case 1:
                // No flags are set, so finishing the policy screen returns to the settings.
                Intent intent = new Intent(((SettingActivity) target), PrivacyPolicyWebActivity.class);
                ((SettingActivity) target).startActivity(intent);
                break;

            default:
                throw null;
        }
    }
}
