/*
 * Base for background tasks that are ordered by declared dependencies, bound to their environment
 * and run on the manager's executor. A subclass names the task types it needs through the
 * DependsOn annotation, which dependsOn and compareTo read so that dependents sort after what they
 * need. init must be called before execute, because execute reads the executor from the manager
 * stored there.
 */
package app.kit;

import android.content.Context;

import sdk.platform.base.kit.support.ids.IdManager;

import java.io.File;

public abstract class PriorityTask<Result> implements Comparable {

    /**
     * Read once per instance from the runtime subclass, so each subclass carries its own
     * dependency list; it is null when the subclass has no annotation.
     */
    public final sdk.platform.base.kit.support.annotations.DependsOn annotation = this.getClass().getAnnotation(sdk.platform.base.kit.support.annotations.DependsOn.class);
    public Context context;
    public IdManager idManager;
    public KitCallback<Result> callback;
    public KitManager fabric;
    public KitInitTask<Result> worker = new KitInitTask<>(this);

    // Tasks that depend on others sort after them; annotated tasks sort after plain ones.
    @Override
    public int compareTo(Object another) {
        final PriorityTask<?> task = (PriorityTask) another;

        final boolean dependsOnOther = this.dependsOn(task);
        final boolean otherDependsOnThis = task.dependsOn(this);

        // If A declares DependsOn(B.class), A.compareTo(B) returns 1 and B.compareTo(A) returns
        // -1, so A sorts after B; with no link either way, an annotated task still sorts after a
        // plain one.
        if (dependsOnOther) {
            return 1;
        } else if (otherDependsOnThis) {
            return -1;
        } else if (this.isAnnotated() && !task.isAnnotated()) {
            return 1;
        } else if (!this.isAnnotated() && task.isAnnotated()) {
            return -1;
        } else {
            return 0;
        }
    }

    public boolean isEnabled() {
        return true;
    }

    public final void execute() {
        worker.executeOnExecutor(fabric.executorService, new Void[]{null});
    }

    public void init(Context context, KitManager fabric, KitCallback<Result> callback, IdManager idManager) {
        this.fabric = fabric;
        this.context = new KitContext(context, this.getIdentifier(), this.getCachePath());
        this.callback = callback;
        this.idManager = idManager;
    }

    public boolean dependsOn(PriorityTask task) {
        if (this.isAnnotated()) {
            for (Class<?> cls : this.annotation.value()) {
                // isAssignableFrom also matches subclasses, so listing a base type makes this task
                // depend on every task of that type.
                if (cls.isAssignableFrom(task.getClass())) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isAnnotated() {
        return this.annotation != null;
    }

    public abstract Result doInBackground();

    public void onPostExecute(Result result) {
    }

    public void onCancelled(Result result) {
    }

    public abstract String getIdentifier();

    public abstract String getVersion();

    public String getCachePath() {
        return ".Fabric" + File.separator + getIdentifier();
    }
}
