package app.naming;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import com.quadevik.namescoring.nameScoring.NameScoringReportActivity;

public final class ReportAdListener extends AdListener {
    public final NameScoringReportActivity activity;

    public ReportAdListener(NameScoringReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaving the report is tied to the ad closing. If the ad never loads or opens, this path
     * never runs.
     */
    @Override
    public void onAdClosed() {
        // Code to be executed when the ad is closed.
        Log.d("NameApp", "ad closed");
        NameScoringReportActivity.callReturnToMain(activity);
    }

    /**
     * A load failure is only logged; nothing here navigates away or retries.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
// Code to be executed when an ad request fails.
        Log.d("NameApp", "ad onAdFailedToLoad: error code : " + errorCode);
    }

    @Override
    public void onAdLeftApplication() {
// Code to be executed when the user has left the app.
        Log.d("NameApp", "ad onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
// Code to be executed when the ad is loaded.
        Log.d("NameApp", "ad onAdLoaded");
    }

    @Override
    public void onAdOpened() {
// Code to be executed when the ad is opened.
        Log.d("NameApp", "ad onAdOpened");
    }
}
