/*
 * Shows either the privacy policy or the terms and conditions as a web page under a title, in a
 * full-screen cancelable dialog. newInstance stores the choice in the arguments. onCreateView
 * reads it back through type to pick the title and URL, then sets how the WebView scales the page.
 * onStart stretches the dialog window to the whole screen, and the close icon dismisses it.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.garlazo.ins.unfollowers.report.R

class PrivacyPolicyDialogFragment : DialogFragment() {
    /**
     * 1 selects the privacy policy; any other value, including the default 0, shows the terms and
     * conditions. It is kept in the arguments, so a dialog the system recreates keeps it.
     */
    val type: Int get() = arguments?.getInt("type") ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_privacy_policy, container, false)

        // For example, newInstance(1) loads the privacy URL with the privacy title, while
        // newInstance(0) or newInstance(2) loads the terms URL.
        if(type == 1){
            v.findViewById<TextView>(R.id.tv_main_tool_fullname).text = getString(R.string.purchase_dialog_privacy)
            v.findViewById<WebView>(R.id.webview).loadUrl(getString(R.string.privacy_policy_url))
        } else {
            v.findViewById<TextView>(R.id.tv_main_tool_fullname).text = getString(R.string.purchase_dialog_terms)
            v.findViewById<WebView>(R.id.webview).loadUrl(getString(R.string.terms_conditions_url))
        }

        val webview = v.findViewById<WebView>(R.id.webview)
        // A wide viewport lets the page's own viewport setting choose the layout width, and with
        // overview mode off the page is not zoomed out to fit the screen.
        webview!!.settings.loadWithOverviewMode = false
        webview.settings.useWideViewPort = true

        v.findViewById<ImageView>(R.id.nav_menu).setOnClickListener {
            dismiss()
        }

        return v
    }

    override fun onStart() {
        super.onStart()
        // Sizing the window here, once the dialog exists, makes it fill the screen in both
        // directions.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }

    }

    companion object {

        /**
         * The type goes into the arguments, which is where the type property reads it back.
         */
        fun newInstance(type: Int): PrivacyPolicyDialogFragment {
            val f = PrivacyPolicyDialogFragment()
            f.arguments = Bundle().apply { putInt("type", type) }
            return f

        }

    }


}
