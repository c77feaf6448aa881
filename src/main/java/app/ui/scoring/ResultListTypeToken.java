package app.ui.scoring;

import b.d.d.c.a_2;

import com.quadevik.namescoring.data.nameScoring.bean.NameScoringResultData;

import java.util.List;

/**
 * 姓名评分结果列表的泛型类型
 */
public final class ResultListTypeToken extends a_2<List<? extends NameScoringResultData>> {
    /**
     * Being a subclass keeps the full generic type List of NameScoringResultData at runtime, which
     * a plain Class object would lose.
     */
    public ResultListTypeToken() {
        super();
    }
}
