/*
 * Holds one shared name-scoring state: five grade numbers, the result list, the simplified and
 * traditional forms of the name, and per-character stroke counts. Shared access goes through
 * Companion.getInstance, which reads a lazy value built by DataManagerProvider from
 * InstanceHolder. The public no-argument constructor can still create separate instances.
 * wuXingName maps a grade number to an element label from resources, and the two grade checks
 * accept either a Chinese or an English label.
 */
package app.ui.scoring;

import android.content.Context;

import com.quadevik.namescoring.R;
import com.quadevik.namescoring.data.nameScoring.bean.NameScoringResultData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

/**
 * 姓名评分数据管理器（单例）
 */
public final class NameScoringDataManager {

    public static final Companion Companion = new Companion(null);

    // 单例的惰性初始化
    public static final Lazy<NameScoringDataManager> instanceProvider;

    static {
        // The lazy runs DataManagerProvider only on the first getValue. It returns the holder's
        // instance, and every later call reuses that cached value.
        instanceProvider = LazyKt.lazy(DataManagerProvider.INSTANCE);
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = null;
        /**
         * This is built once, by the holder's static initializer, when the holder class is first
         * used.
         */
        public static final NameScoringDataManager instance = new NameScoringDataManager(null);

        public static final NameScoringDataManager getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    public static final class Companion {
        public static final KProperty[] delegatedProperties;

        public final NameScoringDataManager getInstance() {
            return instanceProvider.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        static {
            KProperty[] properties = new KProperty[1];
            // This records a Kotlin reflection descriptor for the delegated instance property.
            // Nothing in these files reads it.
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/quadevik/namescoring/data/nameScoring/NameScoringDataManager;");
            Reflection.property1(property);
            properties[0] = property;
            delegatedProperties = properties;
        }
    }

    public NameScoringDataManager(DefaultConstructorMarker constructorMarker) {
    }

    // 姓名评分成绩
    public int diGe;
    public int zongGe;
    public int renGe;
    public int waiGe;
    public int tianGe;
    public List<NameScoringResultData> results;

    public String surname = "";
    public String givenName = "";
    public String traditionalSurname = "";
    public String traditionalGivenName = "";
    /**
     * getStrokeCounts returns this map itself, not a copy, so a caller's changes alter the shared
     * instance.
     */
    public HashMap<String, Integer> strokeCounts = new HashMap<>();

    public final String wuXingName(int ge, Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        String elementName;
        // Only the last digit decides the element, so 23 gives 3, which is fire, and 30 gives 0,
        // which is water. A negative ge gives a negative remainder and returns an empty string.
        switch(ge % 10) {
            case 0:
            case 9:
                elementName = context.getResources().getString(R.string.water);
                break;
            case 1:
            case 2:
                elementName = context.getResources().getString(R.string.wood);
                break;
            case 3:
            case 4:
                elementName = context.getResources().getString(R.string.fire);
                break;
            case 5:
            case 6:
                elementName = context.getResources().getString(R.string.earth);
                break;
            case 7:
            case 8:
                elementName = context.getResources().getString(R.string.metal);
                break;
            default:
                return "";
        }

        return elementName;
    }

    public NameScoringDataManager() {
    }

    public final String getGivenName() {
        return givenName;
    }

    public final boolean isSemiAuspicious(String grade) {
        // areEqual tolerates null, so a null grade yields false here and in isAuspicious.
        return Intrinsics.areEqual(grade, "半吉") || Intrinsics.areEqual(grade, "NORMAL");
    }

    public final String getTraditionalGivenName() {
        return traditionalGivenName;
    }

    public final boolean isAuspicious(String grade) {
        return Intrinsics.areEqual(grade, "吉") || Intrinsics.areEqual(grade, "AUSPICIOUS");
    }

    public final String getTraditionalSurname() {
        return traditionalSurname;
    }

    public final HashMap<String, Integer> getStrokeCounts() {
        return strokeCounts;
    }
}
