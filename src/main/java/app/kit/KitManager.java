/*
 * Holds the executor that tasks may use, an initialised flag that starts false, and the callback
 * to tell; the logger is one static instance shared by every manager. The flag and callback are
 * private, so the static getters take a manager and return its own AtomicBoolean and callback.
 * That lets other code set the flag and signal completion.
 */
package app.kit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the kit's tasks on its executor and tells its callback once all are initialised.
 */
public class KitManager {
    private static final KitLogger logger = new KitLogger();

    public final ExecutorService executorService;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final KitCallback<KitManager> initializationCallback;

    public KitManager(ExecutorService executorService, KitCallback<KitManager> initializationCallback) {
        this.executorService = executorService;
        this.initializationCallback = initializationCallback;
    }

    public static KitLogger getLogger() {
        return logger;
    }

    public static AtomicBoolean getInitialized(KitManager manager) {
        return manager.initialized;
    }

    public static KitCallback<KitManager> getInitializationCallback(KitManager manager) {
        return manager.initializationCallback;
    }
}
