/*
 * Full-screen splash screen that plays a bundled raw video in a VideoView and hands its completion
 * to LaunchCompletionListener; views are found once and cached by id in a map created on first
 * use.
 */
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
  public HashMap viewCache;

  public View findView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // A missing view is cached as null too, so each later call for that id repeats findViewById.
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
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
    ((VideoView)this.findView(ViewIds.lunchVideo)).setVideoURI(Uri.parse(videoUrl));
    ((VideoView)this.findView(ViewIds.lunchVideo)).requestFocus();
    ((VideoView)this.findView(ViewIds.lunchVideo)).setOnCompletionListener(new LaunchCompletionListener(this));
    ((VideoView)this.findView(ViewIds.lunchVideo)).start();
  }
}
