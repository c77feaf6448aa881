/*
 * Walks the user through a name's scoring report one step at a time, reading every value from the
 * NameScoringDataManager singleton. The step field picks what refreshReport draws. Steps 0 to 4
 * fill one shared set of views with a single grid's number, wuXingName text and result text. Step
 * 5 builds a stroke-count table, turns the five grid results into a randomized total score, and
 * swaps in the second scroll view. The static forwarders give holders of the activity access to
 * step, the interstitial ad, refreshReport and returnToMain, and both returnToMain and the back
 * key restart MainActivity in a cleared task.
 */
package com.quadevik.namescoring.nameScoring;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import app.ui.ViewIds;
import app.ui.scoring.NameScoringDataManager;
import app.naming.ReportAdListener;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quadevik.namescoring.MainActivity;
import com.quadevik.namescoring.R;

import java.util.HashMap;
import java.util.Random;

import unnamed.NameScoringClickListener;

public final class NameScoringReportActivity extends AppCompatActivity {

    /**
     * Selects what refreshReport shows: 0 to 4 are the single grids and 5 is the table and total
     * score. Any other value makes refreshReport return with no change. It starts at 0, so the
     * first screen is the tianGe grid.
     */
    public int step;
    //表格是否绘制完毕的标识，绘制完毕后不再绘制
    public boolean gridFilled;

    /**
     * 初始化界面，显示当前步骤的结果并加载插页广告。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_scoring_report);

        // Runs while step is still 0, so the screen opens on the tianGe grid before any button is
        // wired.
        refreshReport();

        ((Button) this.findView(ViewIds.wuGeNext)).setOnClickListener(new NameScoringClickListener(0, this));
        ((Button) this.findView(ViewIds.wuGePrevious)).setOnClickListener(new NameScoringClickListener(1, this));
        ((Button) this.findView(ViewIds.nameScoringTryAgain)).setOnClickListener(new NameScoringClickListener(2, this));
        ((Button) this.findView(ViewIds.nameScoringDoneBtn)).setOnClickListener(new NameScoringClickListener(3, this));

        // The interstitial is created and loading begins here. Callers reach it later through
        // getInterstitialAd.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = (new AdRequest.Builder()).build();
        mInterstitialAd.loadAd(adRequest);
        // ReportAdListener receives this activity, so it can act on it once ad events arrive.
        mInterstitialAd.setAdListener(new ReportAdListener(this));


    }


    public InterstitialAd mInterstitialAd;

    /**
     * These static forwarders take the activity as $this and only read or write its state or call
     * its methods.
     */
    public static final void callReturnToMain(NameScoringReportActivity $this) {
        $this.returnToMain();
    }


    /**
     * Only stores the value. The screen changes only when refreshReport runs afterwards, for
     * example through callRefreshReport.
     */
    public static final void setStep(NameScoringReportActivity $this, int step) {
        $this.step = step;
    }

    public static final InterstitialAd getInterstitialAd(NameScoringReportActivity $this) {

        return $this.mInterstitialAd;
    }


    public static final int getStep(NameScoringReportActivity $this) {
        return $this.step;
    }

    public static final void callRefreshReport(NameScoringReportActivity $this) {
        $this.refreshReport();
    }


    /**
     * Same per-activity view cache as in the name-entry screen. A null entry is treated as a miss
     * and looked up again.
     */
    public HashMap viewCache;

    // 缓存已查找过的视图，避免重复调用 findViewById
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(id);
        if (cacheView == null) {
            cacheView = this.findViewById(id);
            this.viewCache.put(id, cacheView);
        }

        return cacheView;
    }

    /**
     * 显示姓名打分的结果。
     * 第0~4步依次显示天格、人格、地格、总格、外格；第5步绘制笔划表并计算总分，总分中含有随机数。
     */
    public final void refreshReport() {
        // Assigned only in step 5, where it receives the final 0 or 60 to 99 score.
        int score1;

        // Starts at 0, and each of the five grids then adds 1, 0.5 or -1, so the sum always lies
        // between -5 and 5 in steps of 0.5.
        double scoreNumber1 = 0.0;

        // The singleton must already hold the name, the five grid numbers and the results list,
        // because this method only reads them.
        NameScoringDataManager dataManager = NameScoringDataManager.Companion.getInstance();
        TextView textView;

        // Steps 0 to 4 write the same five views. Only the title, description and the grid value
        // used for the number, wuXingName and results lookup change.
        switch (this.step) {
            case 0:
                textView = (TextView) this.findView(ViewIds.wuGeTitle);
                textView.setText(this.getResources().getText(R.string.tian_ge));
                textView = (TextView) this.findView(ViewIds.wuGeDes);
                textView.setText(this.getResources().getText(R.string.tian_ge_des));
                textView = (TextView) this.findView(ViewIds.wuGeNumber);
                // Concatenating with an empty string turns the int grid value into its decimal
                // text.
                textView.setText(("" + dataManager.tianGe));
                textView = (TextView) this.findView(ViewIds.wuGeWuXing);
                textView.setText("(" + dataManager.wuXingName(dataManager.tianGe, this.getApplicationContext()) + ")");
                textView = (TextView) this.findView(ViewIds.wuGeShuLi);
                // Grid value n reads results[n - 1], so every grid must lie between 1 and
                // results.size(). Otherwise get throws.
                textView.setText(dataManager.results.get(dataManager.tianGe - 1).toString());

                break;
            case 1:
                textView = (TextView) this.findView(ViewIds.wuGeTitle);
                textView.setText(this.getResources().getText(R.string.ren_ge));
                textView = (TextView) this.findView(ViewIds.wuGeDes);
                textView.setText(this.getResources().getText(R.string.ren_ge_des));
                textView = (TextView) this.findView(ViewIds.wuGeNumber);
                textView.setText((dataManager.renGe + ""));
                textView = (TextView) this.findView(ViewIds.wuGeWuXing);
                textView.setText(("(" + dataManager.wuXingName(dataManager.renGe, this.getApplicationContext()) + ")"));
                // Same 1-based lookup as in the other steps: renGe 1 reads results[0].
                textView = (TextView) this.findView(ViewIds.wuGeShuLi);
                textView.setText(dataManager.results.get(dataManager.renGe - 1).toString());

                break;
            case 2:
                textView = (TextView) this.findView(ViewIds.wuGeTitle);
                textView.setText(this.getResources().getText(R.string.di_ge));
                textView = (TextView) this.findView(ViewIds.wuGeDes);
                textView.setText(this.getResources().getText(R.string.di_ge_des));
                textView = (TextView) this.findView(ViewIds.wuGeNumber);
                textView.setText((dataManager.diGe + ""));
                textView = (TextView) this.findView(ViewIds.wuGeWuXing);
                textView.setText("(" + dataManager.wuXingName(dataManager.diGe, this.getApplicationContext()) + ")");
                textView = (TextView) this.findView(ViewIds.wuGeShuLi);
                textView.setText(dataManager.results.get(dataManager.diGe - 1).toString());

                break;
            case 3:
                textView = (TextView) this.findView(ViewIds.wuGeTitle);
                textView.setText(this.getResources().getText(R.string.zong_ge));
                textView = (TextView) this.findView(ViewIds.wuGeDes);
                textView.setText(this.getResources().getText(R.string.zong_ge_des));
                textView = (TextView) this.findView(ViewIds.wuGeNumber);
                textView.setText(("" + dataManager.zongGe));
                textView = (TextView) this.findView(ViewIds.wuGeWuXing);
                textView.setText(("(" + dataManager.wuXingName(dataManager.zongGe, this.getApplicationContext()) + ")"));
                textView = (TextView) this.findView(ViewIds.wuGeShuLi);
                textView.setText(dataManager.results.get(dataManager.zongGe - 1).toString());

                break;
            case 4:
                textView = (TextView) this.findView(ViewIds.wuGeTitle);
                textView.setText(this.getResources().getText(R.string.wai_ge));
                textView = (TextView) this.findView(ViewIds.wuGeDes);
                textView.setText(this.getResources().getText(R.string.wai_ge_des));
                textView = (TextView) this.findView(ViewIds.wuGeNumber);
                textView.setText((dataManager.waiGe + ""));
                textView = (TextView) this.findView(ViewIds.wuGeWuXing);
                textView.setText(("(" + dataManager.wuXingName(dataManager.waiGe, this.getApplicationContext()) + ")"));
                textView = (TextView) this.findView(ViewIds.wuGeShuLi);
                textView.setText(dataManager.results.get(dataManager.waiGe - 1).toString());
                break;
            case 5:
                if (!this.gridFilled) {    //检查表格是否绘制
                    int i = 0;

                    // One row per surname character, starting at row 1 with row 0 left free.
                    // getTraditionalSurname() must be at least as long as the surname, or charAt
                    // throws.
                    for (int bound = dataManager.surname.length(); i < bound; ++i) {
                        // Each surname row gets three cells: the character itself in column 0, the
                        // character at the same index of getTraditionalSurname in column 1, and
                        // that traditional character's stroke count in column 2.
                        TextView textViewStep1 = new TextView(this);
                        textViewStep1.setText((String.valueOf(dataManager.surname.charAt(i))));
                        textViewStep1.setTextSize(24.0F);
                        // A weight of 1 lets every filled row share the grid's spare vertical
                        // space evenly.
                        GridLayout.Spec rowSpec = GridLayout.spec(i + 1, 1.0F);
                        GridLayout.Spec colSpec = GridLayout.spec(0);
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, colSpec);
                        params.setGravity(Gravity.CENTER);
                        ((GridLayout) this.findView(ViewIds.biHuaGrid)).addView(textViewStep1, params);

                        TextView textViewStep2 = new TextView(this);
                        textViewStep2.setText(String.valueOf(dataManager.getTraditionalSurname().charAt(i)));
                        textViewStep2.setTextSize(24.0F);

                        GridLayout.Spec columnSpec = GridLayout.spec(1);
                        params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        params.setGravity(Gravity.CENTER);
                        ((GridLayout) this.findView(ViewIds.biHuaGrid)).addView(textViewStep2, params);
                        TextView textViewStep3 = new TextView(this);
                        // Stroke counts are keyed by the traditional character as a one-character
                        // String. A character with no entry is displayed as the text null.
                        textViewStep3.setText(String.valueOf(dataManager.getStrokeCounts().get(String.valueOf(dataManager.getTraditionalSurname().charAt(i)))));
                        textViewStep3.setTextSize(24.0F);
                        columnSpec = GridLayout.spec(2);
                        params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        params.setGravity(Gravity.CENTER);
                        ((GridLayout) this.findView(ViewIds.biHuaGrid)).addView(textViewStep3, params);
                    }

                    // i is reused as the given-name index, so it must restart at 0 here.
                    i = 0;

                    // These rows follow the surname rows. With a 2-character surname, the first
                    // row here is 2+0+1 = 3. getTraditionalGivenName() must be at least as long as
                    // getGivenName().
                    for (int givenNameLength = dataManager.getGivenName().length(); i < givenNameLength; ++i) {

                        TextView textViewStep4 = new TextView(this);
                        // cellText is reused for each of the three cells in this row.
                        String cellText = String.valueOf(dataManager.getGivenName().charAt(i));
                        textViewStep4.setText(cellText);
                        textViewStep4.setTextSize(24.0F);
                        GridLayout.Spec rowSpec = GridLayout.spec(dataManager.surname.length() + i + 1, 1.0F);
                        GridLayout.Spec firstColumnSpec = GridLayout.spec(0);
                        GridLayout.LayoutParams params2 = new GridLayout.LayoutParams(rowSpec, firstColumnSpec);
                        params2.setGravity(Gravity.CENTER);
                        ((GridLayout) this.findView(ViewIds.biHuaGrid)).addView(textViewStep4, params2);
                        TextView textViewStep5 = new TextView(this);
                        cellText = String.valueOf(dataManager.getTraditionalGivenName().charAt(i));
                        textViewStep5.setText((cellText));
                        textViewStep5.setTextSize(24.0F);
                        GridLayout.Spec secondColumnSpec = GridLayout.spec(1);
                        GridLayout.LayoutParams params3 = new GridLayout.LayoutParams(rowSpec, secondColumnSpec);
                        params3.setGravity(Gravity.CENTER);
                        ((GridLayout) this.findView(ViewIds.biHuaGrid)).addView(textViewStep5, params3);
                        TextView textViewStep6 = new TextView(this);
                        cellText = String.valueOf(dataManager.getStrokeCounts().get(String.valueOf(dataManager.getTraditionalGivenName().charAt(i))));
                        textViewStep6.setText(cellText);
                        textViewStep6.setTextSize(24.0F);
                        GridLayout.Spec thirdColumnSpec = GridLayout.spec(2);
                        GridLayout.LayoutParams params4 = new GridLayout.LayoutParams(rowSpec, thirdColumnSpec);
                        params4.setGravity(Gravity.CENTER);
                        ((GridLayout) this.findView(ViewIds.biHuaGrid)).addView(textViewStep6, params4);

                    }


                    // 每一格：吉加1分，半吉加0.5分，其余减1分
                    if (dataManager.isAuspicious(dataManager.results.get(dataManager.tianGe - 1).getGoodIll())) {
                        // Worked example: auspicious tianGe (+1), semi-auspicious diGe (+0.5),
                        // auspicious renGe (+1), neither for waiGe (-1) and semi-auspicious zongGe
                        // (+0.5) give 2.0. Adding the grids in a different order would not change
                        // the sum.
                        ++scoreNumber1;
                    } else {
                        if (dataManager.isSemiAuspicious(dataManager.results.get(dataManager.tianGe - 1).getGoodIll())) {
                            scoreNumber1 += 0.5;
                        } else {
                            --scoreNumber1;
                        }
                    }

                    if (dataManager.isAuspicious(dataManager.results.get(dataManager.diGe - 1).getGoodIll())) {
                        ++scoreNumber1;
                    } else {
                        if (dataManager.isSemiAuspicious(dataManager.results.get(dataManager.diGe - 1).getGoodIll())) {
                            scoreNumber1 += 0.5;
                        } else {
                            --scoreNumber1;
                        }
                    }


                    if (dataManager.isAuspicious(dataManager.results.get(dataManager.renGe - 1).getGoodIll())) {
                        ++scoreNumber1;
                    } else {
                        if (dataManager.isSemiAuspicious(dataManager.results.get(dataManager.renGe - 1).getGoodIll())) {
                            scoreNumber1 += 0.5;
                        } else {
                            --scoreNumber1;
                        }
                    }


                    if (dataManager.isAuspicious(dataManager.results.get(dataManager.waiGe - 1).getGoodIll())) {
                        ++scoreNumber1;
                    } else {
                        if (dataManager.isSemiAuspicious(dataManager.results.get(dataManager.waiGe - 1).getGoodIll())) {
                            scoreNumber1 += 0.5;
                        } else {
                            --scoreNumber1;
                        }
                    }


                    if (dataManager.isAuspicious(dataManager.results.get(dataManager.zongGe - 1).getGoodIll())) {
                        ++scoreNumber1;
                    } else {
                        if (dataManager.isSemiAuspicious(dataManager.results.get(dataManager.zongGe - 1).getGoodIll())) {
                            scoreNumber1 += 0.5;
                        } else {
                            --scoreNumber1;
                        }
                    }

                    // Logs the raw sum before it is mapped to a band.
                    Log.i("NameScoring", "中间分：" + scoreNumber1);


                    // Neighbouring bands share their edges, and the first test that matches wins.
                    // So -2.5 falls into the 60s band, 0.0 into the 70s and 2.5 into the 80s. The
                    // example sum of 2.0 lands in the 80s. Because the sum always stays within -5
                    // to 5, one of the four bands always matches.
                    if (scoreNumber1 >= -5.0 && scoreNumber1 <= -2.5) {
                        // 范围：60~69
                        score1 = new Random().nextInt(10) + 60;
                    } else if (scoreNumber1 >= -2.5 && scoreNumber1 <= 0.0) {
                        // 范围：70~79
                        score1 = new Random().nextInt(10) + 70;
                    } else if (scoreNumber1 >= 0.0 && scoreNumber1 <= 2.5) {
                        // 范围：80~89
                        score1 = new Random().nextInt(10) + 80;
                    } else if (scoreNumber1 >= 2.5 && scoreNumber1 <= 5.0) {
                        // 范围：90~99
                        score1 = new Random().nextInt(10) + 90;
                    } else {
                        // Cannot be reached by the sums computed above. If it were reached, the
                        // score would display as 0 and none of the description bands below would
                        // match.
                        score1 = 0;
                    }


                    // nextInt(10) adds 0 to 9 to the band's base value. The same name can
                    // therefore score, say, 83 in one run and 87 in the next.
                    TextView totalScoreView = (TextView) this.findView(ViewIds.totalScore);
                    totalScoreView.setText(String.valueOf(score1));

                    TextView scoreDesView;
                    // Each band's text covers its ten scores, so 70, 80 and 90 start their own band.
                    if (60 <= score1 && 70 > score1) {
                        scoreDesView = (TextView) this.findView(ViewIds.totalScoreDes);
                        scoreDesView.setText(this.getResources().getString(R.string.total_score_des_60));
                    } else if (70 <= score1 && 80 > score1) {
                        scoreDesView = (TextView) this.findView(ViewIds.totalScoreDes);
                        scoreDesView.setText(this.getResources().getString(R.string.total_score_des_70));
                    } else if (80 <= score1 && 90 > score1) {
                        scoreDesView = (TextView) this.findView(ViewIds.totalScoreDes);
                        scoreDesView.setText(this.getResources().getString(R.string.total_score_des_80));
                    } else if (90 <= score1 && 100 >= score1) {
                        scoreDesView = (TextView) this.findView(ViewIds.totalScoreDes);
                        scoreDesView.setText(this.getResources().getString(R.string.total_score_des_90));
                    }

                    // Set last, so the table and score are built together exactly once for this
                    // activity.
                    gridFilled = true;
                }

                // Runs on every step 5 visit, even when the table was already built: it hides the
                // single-grid scroll view and shows the table's scroll view.
                ScrollView scrollView = (ScrollView) this.findView(ViewIds.wuGeScrollView);
                scrollView.setVisibility(View.GONE);
                scrollView = (ScrollView) this.findView(ViewIds.sanCaiScrollView);
                scrollView.setVisibility(View.VISIBLE);
                break;
            default:
                // Any step outside 0 to 5 leaves the screen as it is.
                return;
        }

    }


    /**
     * 返回主界面。
     */
    public final void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
        // MainActivity becomes the only screen and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. MainActivity is then started in a cleared task, so
        // back lands on the main screen instead of whatever lay below in the back stack.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }
}
