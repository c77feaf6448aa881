package app.kit;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * A context scoped to one task: its files and cache folders lie under the task's cache path.
 */
public class KitContext extends ContextWrapper {
    public final String cachePath;

    public KitContext(Context base, String identifier, String cachePath) {
        super(base);
        this.cachePath = cachePath;
    }

    @Override
    public File getFilesDir() {
        return scoped(super.getFilesDir());
    }

    @Override
    public File getCacheDir() {
        return scoped(super.getCacheDir());
    }

    /**
     * Puts cachePath under the given folder and creates it, so callers get a folder that exists; a
     * failed mkdirs still returns the path.
     */
    private File scoped(File dir) {
        File scoped = new File(dir, cachePath);
        scoped.mkdirs();
        return scoped;
    }
}
