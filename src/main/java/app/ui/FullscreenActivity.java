/*
 * Hides the status and navigation bars by setting system UI flags on the window's decor view, with
 * the flag set chosen by platform version. onCreate does nothing beyond the parent, so the bars
 * stay visible until hideSystemUi is called.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

/**
 * 全屏
 */
public class FullscreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void hideSystemUi() {
        int flags;
        Window w;
        View v;
        // Below API 19 the status and navigation bars are hidden without the immersive treatment
        // used on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            w = this.getWindow();
            // If getWindow returned null, this Kotlin check throws before the decor view is read.
            Intrinsics.checkExpressionValueIsNotNull(w, "this.window");
            v = w.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            // Without the sticky immersive flag, the platform clears the hide-navigation flag on
            // the first user touch and the bars come back.
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            v.setSystemUiVisibility(flags);
        } else {
            w = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(w, "window");
            v = w.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(v, "decorView");
            // 沉浸式粘性模式
            flags =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            v.setSystemUiVisibility(flags);
        }
    }
}
