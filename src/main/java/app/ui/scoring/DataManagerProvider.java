package app.ui.scoring;

import d.b.a.a_2;
import d.b.b.g;

/**
 * 提供 NameScoringDataManager 单例
 */
public final class DataManagerProvider extends g<NameScoringDataManager> implements a_2<NameScoringDataManager> {

    /**
     * Shared instance that the lazy holder in NameScoringDataManager keeps as its factory.
     */
    public static final DataManagerProvider INSTANCE = new DataManagerProvider();

    @Override
    public NameScoringDataManager a() {
        // Each call returns the same object, the one InstanceHolder builds once when that class is
        // first loaded.
        return NameScoringDataManager.InstanceHolder.getInstance();
    }

    public DataManagerProvider() {
        // The zero passed to the parent constructor is the arity of this function, since a takes
        // no arguments.
        super(0);
    }
}
