/*
 * Entry screen that routes to the main screen when a default user exists, and otherwise shows the
 * intro layout, where the login area opens the login screen.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import com.garlazo.ins.unfollowers.report.R

class IntroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher: a stored account goes straight to the main screen.
        if (defaultUser != null) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing keeps back from the main screen from returning here.
            finish()
            return
        }
        setContentView(R.layout.activity_intro)

        findViewById<RelativeLayout>(R.id.layoutLogin).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

}
