/*
 * Handles the end of the launch animation's playback by opening MainActivity from the held
 * LunchActivity.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;

import com.quadevik.namescoring.LunchActivity;
import com.quadevik.namescoring.MainActivity;

/**
 * 启动动画播放完成后回调
 */
public final class LaunchCompletionListener implements MediaPlayer.OnCompletionListener {

    public final LunchActivity activity;

    public LaunchCompletionListener(LunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Intent startIntent = new Intent(activity, MainActivity.class);
        // Clearing the task leaves MainActivity as the only activity in it, so Back cannot return
        // to the launch screen.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(startIntent);
    }
}
