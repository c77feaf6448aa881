// Stand-in for Google's mobile ads SDK, which is not served here: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Starts nothing: there is no ad service behind this stand-in. */
    public static void initialize(Context context, String applicationId) {
    }
}
