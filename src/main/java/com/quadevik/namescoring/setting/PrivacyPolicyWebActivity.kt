/*
 * Shows the privacy policy screen. onCreate inflates the layout, then moves the toolbar below the
 * status bar and sends its navigation clicks to a PolicyCloseClickListener built with this
 * activity. Finally it loads the policy page into the web view. setContentView must run first, or
 * neither view lookup finds its view.
 */
package com.quadevik.namescoring.setting

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ViewIds
import app.privacy.PolicyCloseClickListener
import com.quadevik.namescoring.R

class PrivacyPolicyWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy_web)
        findViewById<Toolbar>(ViewIds.privacyPolicyToolBar).apply {

            // Apply a margin at the top of the tool bar, so it's not behind the status bar.
            (layoutParams as ConstraintLayout.LayoutParams).let {
                // getIdentifier returns 0 when the platform defines no status_bar_height
                // dimension, and the check below treats that as not found.
                val resourceId: Int = this@PrivacyPolicyWebActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    this@PrivacyPolicyWebActivity.resources.getDimensionPixelSize(resourceId)
                } else {
                    // This fallback is used as raw pixels, with no density scaling.
                    20
                }
                it.topMargin = statusBarHeight
                // Assigning the params back makes the toolbar request a new layout, so the changed
                // margin takes effect.
                layoutParams = it
            }

            setNavigationOnClickListener(PolicyCloseClickListener(this@PrivacyPolicyWebActivity))
        }

        findViewById<WebView>(ViewIds.privacyPolicyWebView).apply {
            loadUrl("https://app.example/privacy-policy/")
        }
    }
}
