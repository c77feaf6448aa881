package app.ui.scoring;

import android.content.Context;

import com.quadevik.namescoring.R;
import com.quadevik.namescoring.data.nameScoring.bean.NameScoringResultData;

import d.b.b.d_2;
import d.b.b.f;
import d.b.b.h;
import d.b.b.j;
import d.c_2;
import d.e_2;

import java.util.HashMap;
import java.util.List;

/**
 * 姓名评分数据管理器（单例）
 */
public final class NameScoringDataManager {

    /**
     * Callers reach the single instance through Companion.getInstance, which reads through the
     * lazy provider.
     */
    public static final Companion Companion = new Companion(null);

    // 单例的惰性初始化
    public static final c_2 instanceProvider;

    static {
        // The provider calls DataManagerProvider only on first access; after that it returns the
        // cached instance.
        instanceProvider = new e_2<>(DataManagerProvider.INSTANCE, null, 2);
    }

    /**
     * The JVM sets instance once, when this class is first loaded, so every getInstance caller
     * gets the same object.
     */
    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = null;
        public static final NameScoringDataManager instance = new NameScoringDataManager(null);

        public static final NameScoringDataManager getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    public static final class Companion {
        public static final d.d.f[] delegatedProperties;

        public final NameScoringDataManager getInstance() {
            // The cast holds because the provider wraps DataManagerProvider, whose result is
            // always a NameScoringDataManager.
            return (NameScoringDataManager) ((e_2) instanceProvider).a();
        }

        public Companion() {
        }

        public Companion(d_2 constructorMarker) {
        }

        static {
            d.d.f[] properties = new d.d.f[1];
            // The signature string describes the getter on the Companion class, and the property
            // is registered in the metadata array at index 0.
            h property = new h(j.a.a(Companion.class), "instance", "getInstance()Lcom/quadevik/namescoring/data/nameScoring/NameScoringDataManager;");
            j.a.a(property);
            properties[0] = property;
            delegatedProperties = properties;
        }
    }

    public NameScoringDataManager(d_2 constructorMarker) {
    }

    // 姓名评分成绩
    public int wuXingScore;
    public int sanCaiScore;
    public int totalScore;
    public int quality;
    public int strokeCount;
    public List<NameScoringResultData> results;

    public String surname = "";
    public String resultDes = "";
    public String totalDes = "";
    public String grade = "";
    /**
     * Starts empty, not null, so callers can add stroke counts without checking first.
     */
    public HashMap<String, Integer> strokeCounts = new HashMap<>();

    /**
     * Maps a number to an element name by its last digit, for example 23 gives fire through case 3
     * and 19 gives water through case 9.
     */
    public final String wuXingName(int ge, Context context) {
        // A null context throws before any resource is read.
        if (context == null) {
            f.a("context");
            throw null;
        }
        String elementName;
        String expressionText;
        // A negative number gives a negative remainder, such as -3 % 10 = -3, which hits the
        // default and yields an empty string.
        switch(ge % 10) {
            case 0:
            case 9:
                elementName = context.getResources().getString(R.string.water);
                expressionText = "context.resources.getString(R.string.water)";
                break;
            case 1:
            case 2:
                elementName = context.getResources().getString(R.string.wood);
                expressionText = "context.resources.getString(R.string.wood)";
                break;
            case 3:
            case 4:
                elementName = context.getResources().getString(R.string.fire);
                expressionText = "context.resources.getString(R.string.fire)";
                break;
            case 5:
            case 6:
                elementName = context.getResources().getString(R.string.earth);
                expressionText = "context.resources.getString(R.string.earth)";
                break;
            case 7:
            case 8:
                elementName = context.getResources().getString(R.string.metal);
                expressionText = "context.resources.getString(R.string.metal)";
                break;
            default:
                return "";
        }

        // Checks the resource lookup did not return null; the expression text is only the message
        // shown if it did.
        f.a(elementName, expressionText);
        return elementName;
    }

    public NameScoringDataManager() {
    }

    public final String getResultDes() {
        return resultDes;
    }

    public final boolean isSemiAuspicious(String grade) {
        // Accepts both the Chinese label and the English constant, so grades from either source
        // compare the same way.
        return f.a((Object) grade, (Object) "半吉") || f.a((Object) grade, (Object) "NORMAL");
    }

    public final String getGrade() {
        return grade;
    }

    public final boolean isAuspicious(String grade) {
        // Only an exact match counts; a grade such as 大吉 is not auspicious here.
        return f.a((Object) grade, (Object) "吉") || f.a((Object) grade, (Object) "AUSPICIOUS");
    }

    public final String getTotalDes() {
        return totalDes;
    }

    public final HashMap<String, Integer> getStrokeCounts() {
        return strokeCounts;
    }
}
