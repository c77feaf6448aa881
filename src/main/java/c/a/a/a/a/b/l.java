package c.a.a.a.a.b;

import android.content.Context;

public class l {
  /** The app icon's resource id, as the manifest gives it. */
  public static int d(Context context) {
    // Zero when the manifest sets no icon.
    return context.getApplicationInfo().icon;
  }
}
