/*
 * Home screen: an image rotates at constant speed, Glide loads the background and two card icons,
 * and two cards plus a settings button share MainClickListener, told apart by the index 0, 1 or 2.
 * A spinning flag, exposed through static accessors so code holding an instance can read and set
 * it, is cleared on every resume.
 */
package com.quadevik.namescoring;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import app.ui.FullscreenActivity;
import app.ui.ViewIds;

import unnamed.MainClickListener;

import java.util.HashMap;

public final class MainActivity extends FullscreenActivity {
  public boolean spinning = false;
  public HashMap viewCache;

  public static final void setSpinning(MainActivity $this, boolean isSpinning) {
    $this.spinning = isSpinning;
  }

  public static final boolean getSpinning(MainActivity $this) {
    return $this.spinning;
  }

  /**
   * Caches each found view by id in a map created on first use; a missing view is stored as null
   * and looked up again on the next call.
   */
  public View findView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_main);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_fengshuipan_rotate_anim);
    // Overrides any interpolator from the animation resource so the rotation speed stays even.
    animation.setInterpolator(new LinearInterpolator());
    ((ImageView)this.findView(ViewIds.fengshuipan)).startAnimation(animation);
    // Each drawable is loaded through Glide into its ImageView.
    Glide.with(this)
        .load(R.drawable.full_bg)
        .into(((ImageView)this.findView(ViewIds.mainBgImageView)));
    Glide.with(this)
        .load(R.drawable.name_scoring_icon)
        .into(((ImageView)this.findView(ViewIds.nameScoringIcon)));
    Glide.with(this)
        .load(R.drawable.fortune_telling_sticks_icon)
        .into(((ImageView)this.findView(ViewIds.nameScoringIcon2)));
    ((ConstraintLayout)this.findView(ViewIds.cardView01))
        .setOnClickListener(new MainClickListener(0, this));
    ((ConstraintLayout)this.findView(ViewIds.cardView02))
        .setOnClickListener(new MainClickListener(1, this));
    ((ImageButton)this.findView(ViewIds.settingBtn)).setOnClickListener(new MainClickListener(
        2, this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resetting here makes the flag false whenever the screen comes back to the foreground.
    this.spinning = false;
  }
}
