/*
 * Builds the settings screen. onCreate inflates the layout and moves the toolbar below the status
 * bar, as the privacy policy screen does. It then sends both the toolbar navigation click and the
 * privacy policy button click to SettingClickListener instances, which differ only by their
 * integer action code. setContentView must come first so the view lookups resolve.
 */
package com.quadevik.namescoring.setting

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ViewIds
import com.quadevik.namescoring.R
import unnamed.SettingClickListener

class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<Toolbar>(ViewIds.settingToolBar).apply {

            // Apply a margin at the top of the tool bar, so it's not behind the status bar.
            (layoutParams as ConstraintLayout.LayoutParams).let {
                val resourceId: Int = this@SettingActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    this@SettingActivity.resources.getDimensionPixelSize(resourceId)
                } else {
                    // This fallback is used as raw pixels, with no density scaling, when the
                    // lookup returned 0.
                    20
                }
                it.topMargin = statusBarHeight
                // Changing topMargin alone does not request a layout, but writing the params back
                // does.
                layoutParams = it
            }

            // 0: tool bar navigation action
            setNavigationOnClickListener(
                SettingClickListener(
                    0,
                    this@SettingActivity,
                )
            )

        }

        // 1: privacy policy button action
        findViewById<ConstraintLayout>(ViewIds.privacyPolicyBtn).setOnClickListener(
            SettingClickListener(
                1,
                this@SettingActivity,
            )
        )
    }
}
