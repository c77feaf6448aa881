package app.ui.scoring;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供 NameScoringDataManager 单例
 */
public final class DataManagerProvider extends Lambda<NameScoringDataManager> implements Function0<NameScoringDataManager> {

    /**
     * Shared instance that the lazy holder in NameScoringDataManager keeps as its factory.
     */
    public static final DataManagerProvider INSTANCE = new DataManagerProvider();

    @Override
    public NameScoringDataManager invoke() {
        // Each call returns the same object, the one InstanceHolder builds once when that class is
        // first loaded.
        return NameScoringDataManager.InstanceHolder.getInstance();
    }

    public DataManagerProvider() {
        // The zero passed to the parent constructor is the arity of this function, since invoke takes
        // no arguments.
        super(0);
    }
}
