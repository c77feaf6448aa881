package app.kit;

import android.util.Log;

/**
 * The kit's logger: messages below its level are not logged.
 */
public class KitLogger {
    public int logLevel = Log.INFO;

    public boolean isLoggable(String tag, int level) {
        // Levels at or above logLevel pass: at INFO, WARN is logged and DEBUG is not.
        return logLevel <= level;
    }
}
