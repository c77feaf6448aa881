/*
 * Shows the name-entry screen. It loads a banner ad and hands clicks on the begin button to a
 * NameInputClickListener that holds this activity. Views are reached through findView, which
 * caches each lookup by id, and the same AdView is resumed and destroyed along with the activity.
 */
package com.quadevik.namescoring.nameScoring;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.ui.ViewIds;
import app.naming.NameInputClickListener;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quadevik.namescoring.R;

import java.util.HashMap;

public final class NameInputActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findView call, because lookups made earlier find
        // nothing.
        setContentView(R.layout.activity_name_input);

        final AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) this.findView(ViewIds.enterNameAdView)).loadAd(adRequest);

        ((Button) this.findView(ViewIds.beginTestBtn)).setOnClickListener(new NameInputClickListener(this));

    }

    /**
     * Created on the first findView call. It maps a boxed view id to the View found for it and
     * lasts as long as this activity.
     */
    public HashMap viewCache;

    // 缓存已查找过的视图，避免重复调用 findViewById
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(id);
        // A null entry counts as a miss, so an id that findViewById cannot resolve is looked up
        // again on every call.
        if (cacheView == null) {
            cacheView = findViewById(id);
            this.viewCache.put(id, cacheView);
        }

        return cacheView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AdView) this.findView(ViewIds.enterNameAdView)).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AdView) this.findView(ViewIds.enterNameAdView)).resume();
    }

}
