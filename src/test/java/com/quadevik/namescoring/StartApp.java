/*
 * Resolves the launch intent to its activity class and builds it with that intent through setup.
 * It then fires the launch video's completion listener by hand and opens the intent that this
 * starts in the same way. The screen it lands on has its content view printed depth first, one
 * line per visible view, indented two spaces per level.
 */
package com.quadevik.namescoring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: the launcher activity from the manifest, its video
 * played to the end, then prints the screen it lands on. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity lunch = open(launch);
        shadowOf((VideoView) lunch.findViewById(ViewIds.lunchVideo)).getOnCompletionListener().onCompletion(null);
        Activity screen = open(shadowOf(lunch).getNextStartedActivity());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.findViewById(android.R.id.content), "");
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // Passing the intent keeps its extras and flags on the built activity.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with everything below it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print none, since looking up NO_ID would throw.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
