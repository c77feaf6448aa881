/*
 * Sets up the app on process start: initializes mobile ads, stores itself in a static instance
 * that getInstance returns (null until onCreate has run), and writes a bundled font over
 * Typeface.MONOSPACE by reflection so later MONOSPACE lookups get it.
 */
package com.quadevik.namescoring;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.Locale;

public final class DestinyApplication extends Application {
  public static DestinyApplication instance;

  public static DestinyApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    instance = this;
    String systemDefaultLanguage = Locale.getDefault().toString();
    // A default locale such as zh_CN yields zh, which selects the Chinese font; any other
    // two-letter prefix gets the English one.
    String defaultLanguage = systemDefaultLanguage.substring(0, 2);
    Typeface tf;
    if (Intrinsics.areEqual(defaultLanguage, "zh")) { //使用中文
      Log.i("NameScoring", "使用中文");
      tf = Typeface.createFromAsset(getAssets(), "fonts/FZKTK.TTF");
    } else {
      Log.i("NameScoring", "使用英文");
      tf = Typeface.createFromAsset(getAssets(), "fonts/Lora.ttf");
    }
    // Replace the system MONOSPACE typeface with the chosen font
    try {
      Field staticField = Typeface.class.getDeclaredField("MONOSPACE");
      staticField.setAccessible(true);
      staticField.set(null, tf);
    } catch (NoSuchFieldException e) {
      // On either failure the system MONOSPACE is kept.
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
