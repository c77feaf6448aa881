/*
 * Covers name scoring end to end under Robolectric: the entry screen's input checks, the training
 * screen, the stroke database's copy on failure, the locale's choice of data file, five-element
 * names, and the report screen's steps, table, score bands and exits. The training screen fills
 * the shared NameScoringDataManager with grids and stroke counts. Every screen and test shares
 * that one instance, so tests seed its fields directly and clear its loaded results before each
 * test.
 */
package com.quadevik.namescoring.nameScoring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.gridlayout.widget.GridLayout;

import app.ui.ViewIds;
import app.ui.scoring.ChineseStrokeDatabase;
import app.ui.scoring.NameScoringDataManager;

import com.quadevik.namescoring.MainActivity;
import com.quadevik.namescoring.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameScoringTest {
    /**
     * These are the only bits that opens compares, so other flags on an intent never affect the
     * check.
     */
    static final int CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    final NameScoringDataManager data = NameScoringDataManager.Companion.getInstance();

    @Before
    public void forgetTheLoadedData() {
        // Dropping the results makes the next training load the data file again, which the locale
        // test relies on.
        data.results = null;
    }

    /**
     * The name is seeded on the shared data before setup, and the grids can be read as soon as
     * this returns.
     */
    NameTrainingActivity train(String surname, String name) {
        data.surname = surname;
        data.givenName = name;
        return Robolectric.buildActivity(NameTrainingActivity.class).setup().get();
    }

    /**
     * Grids in the order tian, ren, di, zong, wai, matching the expected arrays.
     */
    int[] grids() {
        return new int[] {data.tianGe, data.renGe, data.diGe, data.zongGe, data.waiGe};
    }

    static NameScoringReportActivity report() {
        return Robolectric.buildActivity(NameScoringReportActivity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent; a flags value of 0 means neither clear-task bit was set.
     */
    static void opens(Class<?> screen, int flags, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(flags, intent.getFlags() & CLEAR_TASK);
    }

    static String begin(NameInputActivity input, String surname, String name) {
        // Toasts are reset first, so a null result means the tap showed none.
        ShadowToast.reset();
        ((EditText) input.findViewById(ViewIds.lastNameEt)).setText(surname);
        ((EditText) input.findViewById(ViewIds.firstNameEt)).setText(name);
        input.findViewById(ViewIds.beginTestBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aValidNameOpensTheTraining() {
        NameInputActivity input = Robolectric.buildActivity(NameInputActivity.class).setup().get();
        assertNull(begin(input, "欧阳", "娜娜"));
        assertEquals("欧阳", data.surname);
        assertEquals("娜娜", data.givenName);
        opens(NameTrainingActivity.class, 0, input);
    }

    @Test
    public void inputChecksRunInOrderEachWithItsOwnToast() {
        NameInputActivity input = Robolectric.buildActivity(NameInputActivity.class).setup().get();
        // The checks run in order: an empty part fails first, even beside a three-character
        // surname. Next, a part of three characters is too long, even in Latin letters. Only after
        // that are non-Chinese characters refused, whether letters or digits.
        String[][] cases = {{"", "明"}, {"欧阳娜", ""}, {"李", "abc"}, {"abc", "明"}, {"李", "m"}, {"1", "明"}};
        int[] messages = {R.string.error_input_name_null, R.string.error_input_name_null,
            R.string.error_input_name_out_length, R.string.error_input_name_out_length,
            R.string.error_input_name_not_zh, R.string.error_input_name_not_zh};
        for (int i = 0; i < cases.length; i++) {
            assertEquals(input.getString(messages[i]), begin(input, cases[i][0], cases[i][1]));
        }
        // No case got through to the training screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void trainingComputesTheFiveGridsThenOpensTheReport() {
        NameTrainingActivity training = train("李", "明");
        // The expected grids agree with 李 at 7 strokes and 明 at 8, as the report table shows: 8 is
        // 7+1, 15 is 7+8 and 9 is 8+1.
        assertArrayEquals(new int[] {8, 15, 9, 15, 2}, grids());
        VideoView video = training.findViewById(ViewIds.nameScoringTrainingVideo);
        assertTrue(video.isPlaying());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // The end of the video opens the report with both clear-task bits.
        opens(NameScoringReportActivity.class, CLEAR_TASK, training);
    }

    @Test
    public void twoCharacterPartsCountTheirTraditionalFormsStrokes() {
        train("欧阳", "娜娜");
        // Strokes come from the traditional form: 欧阳 becomes 歐陽, and 歐 counts 15.
        assertEquals("歐陽", data.traditionalSurname);
        assertEquals(15, (int) data.strokeCounts.get("歐"));
        assertArrayEquals(new int[] {26, 20, 18, 44, 24}, grids());
    }

    @Test
    public void aCharacterMissingFromTheStrokeTableCountsNoStrokes() {
        train("王", "〇");
        // 〇 counts 0, so 人格 and 总格 come to 4 from 王 alone and 地格 is 1.
        assertEquals(0, (int) data.strokeCounts.get("〇"));
        assertArrayEquals(new int[] {5, 4, 1, 4, 2}, grids());
    }

    @Test
    public void aFailedCopyOfTheStrokeDatabaseLeavesNoPartFileAndTheNextQueryCopiesAgain() {
        // A context whose class loader serves every resource as a stream of 4096 zero bytes that
        // throws on the 4097th read, so the database copy fails partway.
        ContextWrapper failingDisk = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ClassLoader getClassLoader() {
                return new ClassLoader(null) {
                    @Override
                    public InputStream getResourceAsStream(String name) {
                        return new InputStream() {
                            int left = 4096;

                            @Override
                            public int read() throws IOException {
                                if (left-- == 0) throw new IOException("read error");
                                return 0;
                            }
                        };
                    }
                };
            }
        };
        ChineseStrokeDatabase failed = new ChineseStrokeDatabase(failingDisk);
        File file = new File(failed.dbPath);
        // Deleting any earlier copy forces the query to copy afresh.
        file.delete();
        assertThrows(RuntimeException.class, () -> failed.queryStrokeSum('李'));
        // The failed copy leaves nothing at dbPath, so a fresh database on the real application
        // copies again and finds 7 strokes for 李.
        assertFalse(file.exists());
        assertEquals(7, new ChineseStrokeDatabase(RuntimeEnvironment.getApplication()).queryStrokeSum('李'));
    }

    @Test
    public void theLocaleChoosesTheDataFile() {
        // Simplified Chinese and bare zh take the simplified file; Taiwan, Hong Kong and Hant
        // Macau take the traditional one; US English and French take the English one.
        Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.TAIWAN, new Locale("zh", "HK"),
            Locale.forLanguageTag("zh-Hant-MO"), Locale.US, new Locale("zh"), new Locale("fr")};
        String[] names = {"太极之数", "太極之數", "太極之數", "太極之數", "Number of the Supreme Ultimate",
            "太极之数", "Number of the Supreme Ultimate"};
        Locale before = Locale.getDefault();
        try {
            for (int i = 0; i < locales.length; i++) {
                Locale.setDefault(locales[i]);
                // Cleared each round so the training loads the file for the new locale.
                data.results = null;
                train("李", "明");
                assertEquals(81, data.results.size());
                assertEquals(names[i], data.results.get(0).getName());
            }
        } finally {
            // The default locale is restored so later tests keep theirs.
            Locale.setDefault(before);
        }
    }

    @Test
    public void wuXingNameFollowsTheLastDigit() {
        // Indexed by the last digit: 1 and 2 give 木, 3 and 4 火, 5 and 6 土, 7 and 8 金, 9 and 0 水,
        // so 13 gives 火.
        String[] elements = {"水", "木", "木", "火", "火", "土", "土", "金", "金", "水"};
        for (int number = 10; number < 20; number++) {
            assertEquals(elements[number % 10], data.wuXingName(number, Robolectric.setupActivity(Activity.class)));
        }
    }

    @Test
    public void reportWalksTheGridsThenDrawsTheTableOnce() {
        train("李", "明");
        NameScoringReportActivity report = report();
        String[] titles = {"天格", "人格", "地格", "总格", "外格"};
        int[] numbers = {8, 15, 9, 15, 2};
        String[] elements = {"(金)", "(土)", "(水)", "(土)", "(木)"};
        for (int step = 0; step < 5; step++) {
            assertEquals(titles[step], text(report, ViewIds.wuGeTitle));
            assertEquals(String.valueOf(numbers[step]), text(report, ViewIds.wuGeNumber));
            assertEquals(elements[step], text(report, ViewIds.wuGeWuXing));
            // Each Next click moves one grid on, and the shown text is the results entry at number
            // minus one, so 8 reads results.get(7).
            assertEquals(data.results.get(numbers[step] - 1).toString(), text(report, ViewIds.wuGeShuLi));
            report.findViewById(ViewIds.wuGeNext).performClick();
        }
        // After the fifth click the grid pages give way to the sanCai page and the stroke table.
        assertEquals(View.GONE, report.findViewById(ViewIds.wuGeScrollView).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(ViewIds.sanCaiScrollView).getVisibility());
        GridLayout table = report.findViewById(ViewIds.biHuaGrid);
        // Three cells per character, the last being its stroke count.
        String[] cells = {"李", "李", "7", "明", "明", "8"};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], ((TextView) table.getChildAt(i)).getText().toString());
        }
        String score = text(report, ViewIds.totalScore);
        assertEquals(8, Integer.parseInt(score) / 10);
        // A score in the 80s takes the 80 band's text.
        assertEquals(report.getString(R.string.total_score_des_80), text(report, ViewIds.totalScoreDes));
        report.findViewById(ViewIds.wuGePrevious).performClick();
        report.findViewById(ViewIds.wuGeNext).performClick();
        // Going back a page and forward again neither adds cells nor changes the score.
        assertEquals(cells.length, table.getChildCount());
        assertEquals(score, text(report, ViewIds.totalScore));
    }

    @Test
    public void previousShowsFromStepOneAndHidesAtStepZero() {
        train("李", "明");
        NameScoringReportActivity report = report();
        View previous = report.findViewById(ViewIds.wuGePrevious);
        // Hidden on the first grid.
        assertEquals(View.INVISIBLE, previous.getVisibility());
        report.findViewById(ViewIds.wuGeNext).performClick();
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        // The second click, made at step 0, leaves the report on the first grid.
        previous.performClick();
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals("天格", text(report, ViewIds.wuGeTitle));
    }

    @Test
    public void theScoreFallsInTheBandThatTheGridsGiveWithThatBandsText() {
        train("李", "明");
        // The name parts are blanked so the score rests on the grid numbers set below.
        data.surname = data.givenName = data.traditionalSurname = data.traditionalGivenName = "";
        int[][] cases = {{2, 2, 2, 2, 2}, {1, 2, 2, 27, 27}, {1, 1, 2, 2, 27}, {1, 1, 1, 1, 1}};
        int[] texts = {R.string.total_score_des_60, R.string.total_score_des_70,
            R.string.total_score_des_80, R.string.total_score_des_90};
        for (int i = 0; i < cases.length; i++) {
            data.tianGe = cases[i][0];
            data.renGe = cases[i][1];
            data.diGe = cases[i][2];
            data.zongGe = cases[i][3];
            data.waiGe = cases[i][4];
            NameScoringReportActivity report = report();
            // Jumping to step 5 and refreshing draws the final page without clicking through.
            NameScoringReportActivity.setStep(report, 5);
            NameScoringReportActivity.callRefreshReport(report);
            // Case i lands in the band starting at 60 + 10i, from the 60s up to the 90s.
            assertEquals(6 + i, Integer.parseInt(text(report, ViewIds.totalScore)) / 10);
            assertEquals(report.getString(texts[i]), text(report, ViewIds.totalScoreDes));
        }
    }

    @Test
    public void doneShowsTheLoadedAdAndReturnsWhenItClosesOrAtOnceWithoutOne() {
        train("李", "明");
        NameScoringReportActivity report = report();
        // The ad is loaded when the report opens.
        assertTrue(NameScoringReportActivity.getInterstitialAd(report).isLoaded());
        report.findViewById(ViewIds.nameScoringDoneBtn).performClick();
        opens(MainActivity.class, CLEAR_TASK, report);
        // After the first done click the ad is no longer loaded, and the second click still
        // returns to the main screen.
        assertFalse(NameScoringReportActivity.getInterstitialAd(report).isLoaded());
        report.findViewById(ViewIds.nameScoringDoneBtn).performClick();
        opens(MainActivity.class, CLEAR_TASK, report);
        report.findViewById(ViewIds.nameScoringTryAgain).performClick();
        // Try again goes back to the entry screen and back returns to the main screen, both with
        // the clear-task bits.
        opens(NameInputActivity.class, CLEAR_TASK, report);
        report.onBackPressed();
        opens(MainActivity.class, CLEAR_TASK, report);
    }
}
