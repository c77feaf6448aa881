package com.quadevik.namescoring;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import app.ui.FullscreenActivity;
import app.ui.LaunchCompletionListener;
import app.ui.ViewIds;

import java.util.HashMap;

public final class LunchActivity extends FullscreenActivity {
  public HashMap _$_findViewCache;

  /**
   * Lazily builds a map of views by id. A null result is stored but counts as a miss, so
   * findViewById is retried next time.
   */
  public View _$_findCachedViewById(int id) {
    if(this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
    if(view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.hideSystemUi();
    this.setContentView(R.layout.activity_lunch);
  }

  @Override
  public void onStart() {
    super.onStart();
    String videoUrl = new StringBuilder("android.resource://")
        .append(this.getPackageName())
        .append("/")
        .append(R.raw.lunch)
        .toString();
    ((VideoView)this._$_findCachedViewById(ViewIds.lunchVideo)).setVideoURI(Uri.parse(videoUrl));
    ((VideoView)this._$_findCachedViewById(ViewIds.lunchVideo)).requestFocus();
    ((VideoView)this._$_findCachedViewById(ViewIds.lunchVideo)).setOnCompletionListener(new LaunchCompletionListener(this));
    ((VideoView)this._$_findCachedViewById(ViewIds.lunchVideo)).start();
  }
}
