/*
 * Handles the report screen's buttons, with the action code choosing among paging forward, paging
 * back, restarting name input and leaving through an interstitial ad. The target must be a
 * NameScoringReportActivity. Every case uses its static accessors for the step counter, report
 * refresh and ad, and its findView for widgets. Paging changes the step first, then refreshes the
 * report, scrolls to the top and updates the Previous button's visibility, so the refresh sees the
 * new step.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import app.ui.ViewIds;

import com.quadevik.namescoring.MainActivity;
import com.quadevik.namescoring.nameScoring.NameInputActivity;
import com.quadevik.namescoring.nameScoring.NameScoringReportActivity;

public final class NameScoringClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NameScoringClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // show the next report, or go back to the main screen after the last one
                if (NameScoringReportActivity.getStep((NameScoringReportActivity) target) < 5) {
                    // refresh report
                    NameScoringReportActivity.setStep(((NameScoringReportActivity) target), NameScoringReportActivity.getStep(((NameScoringReportActivity) target)) + 1);
                    // A click at step 4 sets the step to 5 and refreshes the report, while a click
                    // at step 5 falls to the else branch and leaves the report instead.
                    NameScoringReportActivity.callRefreshReport(((NameScoringReportActivity) target));
                    ((ScrollView) ((NameScoringReportActivity) target).findView(ViewIds.wuGeScrollView)).scrollTo(0, 0);
                    // show the Previous button
                    if (NameScoringReportActivity.getStep(((NameScoringReportActivity) target)) > 0) {
                        Button wuGePrevious = (Button) ((NameScoringReportActivity) target).findView(ViewIds.wuGePrevious);
                        wuGePrevious.setVisibility(View.VISIBLE);
                    }
                } else {
                    // end
                    Intent intent = new Intent(((NameScoringReportActivity) target), MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity
                    // starts as the only activity and Back does not return to the report.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ((NameScoringReportActivity) target).startActivity(intent);
                }

                break;

            case 1:
                // show the previous report
                if (NameScoringReportActivity.getStep(((NameScoringReportActivity) target)) > 0) {
                    // refresh report
                    NameScoringReportActivity.setStep(((NameScoringReportActivity) target), NameScoringReportActivity.getStep(((NameScoringReportActivity) target)) - 1);
                    NameScoringReportActivity.callRefreshReport(((NameScoringReportActivity) target));
                    ((ScrollView) ((NameScoringReportActivity) target).findView(ViewIds.wuGeScrollView)).scrollTo(0, 0);
                    // if Step is 0 then hide the previous button
                    if (NameScoringReportActivity.getStep(((NameScoringReportActivity) target)) == 0) {
                        Button wuGePrevious = (Button) ((NameScoringReportActivity) target).findView(ViewIds.wuGePrevious);
                        // INVISIBLE keeps the button's layout space, so the other widgets do not
                        // shift when it hides.
                        wuGePrevious.setVisibility(View.INVISIBLE);
                    }
                }

                break;

            case 2:
                Intent intent = new Intent(((NameScoringReportActivity) target), NameInputActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((NameScoringReportActivity) target).startActivity(intent);

                break;

            case 3:
                // If the ad is not loaded yet, the activity returns to main directly so the click
                // still leaves the report. When the ad is loaded, only show() is called here.
                if (NameScoringReportActivity.getInterstitialAd(((NameScoringReportActivity) target)).isLoaded()) {
                    NameScoringReportActivity.getInterstitialAd(((NameScoringReportActivity) target)).show();
                } else {
                    NameScoringReportActivity.callReturnToMain(((NameScoringReportActivity) target));
                    Log.d("hdlx", "The interstitial wasn't loaded yet.");
                }

                break;

            default:
                // Any other action code throws a NullPointerException through throw null.
                throw null;
        }
    }
}
