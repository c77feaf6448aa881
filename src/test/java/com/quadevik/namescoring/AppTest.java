/*
 * Walks the app's screens under Robolectric: the launch video that leads to the main screen, the
 * monospace font chosen by locale, the main screen's plate animation and buttons, and the settings
 * and policy pages with their tool bars. Screens that get started are read back from the shadow's
 * queue of started intents and resolved to classes. Each read consumes one intent, so a null means
 * nothing further was started.
 */
package com.quadevik.namescoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import app.ui.ViewIds;

import com.quadevik.namescoring.fortuneTellingSticks.ShakeSticksActivity;
import com.quadevik.namescoring.nameScoring.NameInputActivity;
import com.quadevik.namescoring.setting.PrivacyPolicyWebActivity;
import com.quadevik.namescoring.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Builds the activity through its full setup lifecycle, so the screen is created, started and
     * resumed before use.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Turns a started intent's component into its class so screens compare by type; a missing
     * class fails the test instead of escaping as a checked exception.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startPlaysTheLaunchVideoThenOpensTheMainScreenOffTheBackStack() {
        assertSame(RuntimeEnvironment.getApplication(), DestinyApplication.getInstance());
        // Under the default locale the monospace typeface carries the Lora asset; the zh-rCN test
        // below expects the Chinese font instead.
        assertEquals("fonts/Lora.ttf", monospaceFont());
        LunchActivity lunch = open(LunchActivity.class);
        VideoView video = lunch.findViewById(ViewIds.lunchVideo);
        assertTrue(video.isPlaying());
        // Nothing is started while the video still plays.
        assertNull(shadowOf(lunch).getNextStartedActivity());
        // Calling the completion listener by hand simulates the video reaching its end.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Intent main = shadowOf(lunch).getNextStartedActivity();
        assertEquals(MainActivity.class, classOf(main));
        // Exactly these two flags, so the launch screen is cleared from the back stack when the
        // main screen opens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLocaleTakesTheChineseFont() {
        assertEquals("fonts/FZKTK.TTF", monospaceFont());
    }

    static String monospaceFont() {
        // The legacy typeface shadow records the font description a typeface was made from, so its
        // family name shows which asset MONOSPACE was built from.
        return ((ShadowLegacyTypeface) Shadow.extract(Typeface.MONOSPACE)).getFontDescription().getFamilyName();
    }

    @Test
    public void mainScreenTurnsThePlateAndOpensEachScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The plate's animation must repeat without end.
        Animation turn = main.findViewById(ViewIds.fengshuipan).getAnimation();
        assertEquals(Animation.INFINITE, turn.getRepeatCount());
        // Idling the main looper runs the posted work before the background image is checked.
        shadowOf(main.getMainLooper()).idle();
        assertNotNull(((ImageView) main.findViewById(ViewIds.mainBgImageView)).getDrawable());
        int[] buttons = {ViewIds.cardView01, ViewIds.cardView02, ViewIds.settingBtn};
        Class<?>[] screens = {NameInputActivity.class, ShakeSticksActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], classOf(shadowOf(main).getNextStartedActivity()));
            // Taps after the first open nothing until the main screen resumes, as the next test
            // shows, so each round pauses and resumes it.
            controller.pause().resume();
        }
    }

    @Test
    public void secondTapWhileAScreenOpensOpensNothingUntilTheMainScreenResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(ViewIds.cardView01).performClick();
        main.findViewById(ViewIds.cardView02).performClick();
        main.findViewById(ViewIds.settingBtn).performClick();
        assertEquals(NameInputActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        // The second and third taps started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Resuming lets the next tap through again.
        controller.pause().resume();
        main.findViewById(ViewIds.cardView02).performClick();
        assertEquals(ShakeSticksActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void settingsOpenThePolicyAndTheToolBarClosesThem() {
        SettingActivity settings = open(SettingActivity.class);
        Toolbar bar = settings.findViewById(ViewIds.settingToolBar);
        // The tool bar is pushed down by a positive top margin.
        assertTrue(((android.view.ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin > 0);
        settings.findViewById(ViewIds.privacyPolicyBtn).performClick();
        assertEquals(PrivacyPolicyWebActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        // The navigation button finishes the settings screen.
        clickNavigation(bar);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void policyPageLoadsThePolicyAndTheToolBarClosesIt() {
        PrivacyPolicyWebActivity policy = open(PrivacyPolicyWebActivity.class);
        WebView web = policy.findViewById(ViewIds.privacyPolicyWebView);
        assertEquals("https://app.example/privacy-policy/", shadowOf(web).getLastLoadedUrl());
        clickNavigation(policy.findViewById(ViewIds.privacyPolicyToolBar));
        assertTrue(policy.isFinishing());
    }

    /**
     * Clicks the tool bar's first ImageButton child, which is where the navigation icon sits, and
     * fails if the bar has none.
     */
    static void clickNavigation(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }
}
