package app.kit;

import android.os.AsyncTask;

import java.util.concurrent.CancellationException;

/**
 * Runs a task's doInBackground off the main thread and hands the result to the task and its
 * callback on the main thread.
 */
public class KitInitTask<Result> extends AsyncTask<Void, Void, Result> {
    public final PriorityTask<Result> task;

    public KitInitTask(PriorityTask<Result> task) {
        this.task = task;
    }

    @Override
    protected Result doInBackground(Void... voids) {
        return task.doInBackground();
    }

    @Override
    protected void onPostExecute(Result result) {
        // The task sees the result before its callback does, and both run on the main thread.
        task.onPostExecute(result);
        task.callback.onSuccess(result);
    }

    @Override
    protected void onCancelled(Result result) {
        // A cancelled run never reaches onSuccess; the callback gets a CancellationException
        // naming the task instead.
        task.onCancelled(result);
        task.callback.onFailure(new CancellationException(task.getIdentifier() + " was cancelled"));
    }
}
