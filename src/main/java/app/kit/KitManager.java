package app.kit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the kit's tasks on its executor and tells its callback once all are initialised.
 */
public class KitManager {
    private static final c_2 logger = new c_2();

    public final ExecutorService executorService;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final KitCallback<KitManager> initializationCallback;

    public KitManager(ExecutorService executorService, KitCallback<KitManager> initializationCallback) {
        this.executorService = executorService;
        this.initializationCallback = initializationCallback;
    }

    public static c_2 getLogger() {
        return logger;
    }

    public static AtomicBoolean getInitialized(KitManager manager) {
        return manager.initialized;
    }

    public static KitCallback<KitManager> getInitializationCallback(KitManager manager) {
        return manager.initializationCallback;
    }
}
