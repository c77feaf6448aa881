/*
 * Opens the report screen once the training audio finishes playing. The flags start the report in
 * a fresh task and clear the old one, so pressing back from the report does not return to training
 * or input.
 */
package app.naming;

import android.content.Intent;
import android.media.MediaPlayer;

import com.quadevik.namescoring.nameScoring.NameScoringReportActivity;
import com.quadevik.namescoring.nameScoring.NameTrainingActivity;

public final class TrainingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NameTrainingActivity activity;

    public TrainingCompletionListener(NameTrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent(activity, NameScoringReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
