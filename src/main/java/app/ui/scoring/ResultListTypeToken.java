/*
 * Gson reads the generic superclass of this subclass, so it can deserialize a JSON array into a
 * list of NameScoringResultData.
 */
package app.ui.scoring;

import com.google.gson.reflect.TypeToken;

import com.quadevik.namescoring.data.nameScoring.bean.NameScoringResultData;

import java.util.List;

/**
 * 姓名评分结果列表的泛型类型
 */
public final class ResultListTypeToken extends TypeToken<List<? extends NameScoringResultData>> {
    public ResultListTypeToken() {
        super();
    }
}
