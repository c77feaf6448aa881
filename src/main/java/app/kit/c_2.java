package app.kit;

import android.util.Log;

/**
 * The kit's logger: messages below its level are not logged.
 */
public class c_2 {
    public int logLevel = Log.INFO;

    public boolean a(String tag, int level) {
        return logLevel <= level;
    }
}
