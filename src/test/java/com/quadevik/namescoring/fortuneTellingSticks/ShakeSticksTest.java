/*
 * Runs one full shake with the frame clock paused and advanced by hand. The drawn fortune and its
 * text are set at once, and the cup's flip animation is replaced as time passes. Twelve
 * alternating accelerometer jolts reveal the stick, and five seconds later the result text and the
 * done button appear.
 */
package com.quadevik.namescoring.fortuneTellingSticks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ui.ViewIds;

import com.quadevik.namescoring.R;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeSticksTest {

    @Test
    public void twelveJoltsRevealTheDrawnFortuneAndDoneCloses() {
        // The cup's flips chain without end: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Registering an accelerometer before setup gives the activity a sensor to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        ShakeSticksActivity sticks = Robolectric.buildActivity(ShakeSticksActivity.class).setup().get();

        String fortune = ((TextView) sticks.findViewById(ViewIds.qianDes)).getText().toString();
        List<String> fortunes = Arrays.asList("大\n吉", "中\n吉", "小\n吉", "小\n兇");
        int[] texts = {R.string.lackest_des, R.string.lucky_des, R.string.just_fine_des, R.string.not_so_good_des};
        // The drawn fortune is one of four, and the result text is the entry at the same index in
        // texts.
        assertTrue(fortune, fortunes.contains(fortune));
        assertEquals(sticks.getString(texts[fortunes.indexOf(fortune)]),
                ((TextView) sticks.findViewById(ViewIds.resultDes)).getText().toString());

        View cup = sticks.findViewById(ViewIds.qiantong);
        Animation flip = cup.getAnimation();
        // After a second the cup runs a new animation object, so the flips chain one after
        // another.
        advance(1000);
        assertNotSame(flip, cup.getAnimation());

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < 12; i++) {
            assertEquals(View.INVISIBLE, sticks.findViewById(ViewIds.qian).getVisibility());
            // The sign alternates so each reading swings the opposite way from the one before.
            float jolt = i % 2 == 0 ? 18f : -18f;
            shadowSensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, jolt, 9.8f}).build());
            // Each of the first eleven jolts buzzes for 20 ms, and the twelfth gives a 300 ms
            // buzz.
            assertEquals(i < 11 ? 20 : 300, shadowOf(vibrator).getMilliseconds());
        }
        assertEquals(View.VISIBLE, sticks.findViewById(ViewIds.qian).getVisibility());
        // The stick shows at once, but its text waits.
        assertEquals(View.INVISIBLE, sticks.findViewById(ViewIds.resultDes).getVisibility());

        advance(5000);
        assertEquals(View.VISIBLE, sticks.findViewById(ViewIds.resultDes).getVisibility());
        View done = sticks.findViewById(ViewIds.sticksDoneBtn);
        assertEquals(View.VISIBLE, done.getVisibility());
        // The done button ends fully opaque.
        assertEquals(1f, done.getAlpha(), 0.01f);
        done.performClick();
        assertTrue(sticks.isFinishing());
    }

    /** Advances the clock a frame's time at a time, as a phone's would run. */
    static void advance(int millis) {
        // Steps of 16 ms until the total reaches millis, so 1000 runs 63 steps, 1008 ms in all.
        for (int time = 0; time < millis; time += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }
}
