/*
 * Shows a full-screen dialog whose only view is a web view that signIn drives with this fragment
 * and the view model. newInstance must create it, because that is where the view model and the
 * success callback are set; a successful sign-in closes the dialog and then runs that callback.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.LollipopFixWebView
import com.garlazo.ins.unfollowers.report.view.activities.signIn
import com.garlazo.ins.unfollowers.report.viewmodel.MainViewModel

/**
 * Signs in one more account from the home screen, the same way LoginActivity does.
 */
class LoginDialogFragment : DialogFragment() {
    /**
     * Read in onCreateView, so newInstance must set it first; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MainViewModel
    private var onSuccess: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LollipopFixWebView(requireContext()).apply {
            signIn(this@LoginDialogFragment, viewModel) {
                dismiss()
                onSuccess()
            }
        }

    companion object {
        fun newInstance(viewModel: MainViewModel, onSuccess: () -> Unit) =
            LoginDialogFragment().apply {
                this.viewModel = viewModel
                this.onSuccess = onSuccess
            }
    }
}
