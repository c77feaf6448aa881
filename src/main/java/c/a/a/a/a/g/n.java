package c.a.a.a.a.g;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import c.a.a.a.a.b.l;
import app.kit.KitLogger;
import app.kit.KitManager;

public class n {
  public static n a(Context context, String applicationName) {
    // A null name returns null, and so does any exception, which is logged as an error instead of
    // thrown.
    if (applicationName != null) {
      try {
        int iconResId = l.d(context);
        KitLogger logger = KitManager.getLogger();
        String message = "App icon resource ID is " + iconResId;
        if (logger.isLoggable("Fabric", Log.DEBUG)) {
          Log.d("Fabric", message, null);
        }

        // Only read the bitmap's dimensions, without decoding its pixels
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeResource skip pixel allocation and fill only outWidth and
        // outHeight, so the icon size is read cheaply.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), iconResId, opts);

        return new n(applicationName, iconResId, opts.outWidth, opts.outHeight);
      } catch (Exception e) {
        if (KitManager.getLogger().isLoggable("Fabric", Log.ERROR)) {
          Log.e("Fabric", "Failed to load icon", e);
        }
      }
    }
    return null;
  }

  public final int d;
  public final String a;
  public final int b;
  public final int c_4;

  /**
   * Width goes to c_4 and height to d, not in declaration order.
   */
  public n(String appLabel, int appIconResId, int appIconWidth, int appIconHeight) {
    this.a = appLabel;
    this.b = appIconResId;
    this.c_4 = appIconWidth;
    this.d = appIconHeight;
  }
}
