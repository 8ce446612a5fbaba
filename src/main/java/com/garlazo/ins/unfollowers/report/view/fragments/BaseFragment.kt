/*
 * Supplies shared fragment behaviour. The view model is taken from the host activity in onCreate,
 * and the created view is kept for reuse. Helpers open a user profile and test connectivity. The
 * connectivity test answers false at once when no network is active; otherwise it resolves a host
 * name on a background coroutine and delivers the result on the main thread through LiveData.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.viewmodel.MainViewModel
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseFragment: Fragment() {
    /**
     * Kept after onViewCreated so a subclass can return the same view from onCreateView instead of
     * inflating again.
     */
    var renderedView: View? = null
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit getViewModel
     * below.
     */
    @get:JvmName("getViewModelProp")
    lateinit var viewModel: MainViewModel

    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the host is not a BaseActivity; the fragment shares the activity's view model
        // instead of creating its own.
        viewModel = (requireActivity() as BaseActivity).viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderedView = view
    }


    fun openInstagram(userName: String?) {
        val uri = Uri.parse("http://instagram.com/_u/$userName")
        val insta = Intent(Intent.ACTION_VIEW, uri)
        // Targets the installed app with the _u path; without that app startActivity throws, and
        // the catch opens the plain web profile URL instead.
        insta.setPackage("com.instagram.android")

        try {
            startActivity(insta)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/$userName")
                )
            )
        }
    }



    private fun isOnline(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the result is true only for cellular, Wi-Fi or VPN transport; no
        // active network or no capabilities falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork
            activeNetwork?.let {
                cm.getNetworkCapabilities(it)?.let {
                    return (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || it.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                }
            }

        } else {
            val activeNetworkInfo = cm.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
        return false
    }

    fun checkInternetConnection(): LiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        // When offline, the value is set before returning, so an observer sees false as soon as it
        // subscribes.
        if (isOnline()) {

            GlobalScope.launch {
                var isReachable = false
                try {
                    val address = InetAddress.getByName("google.com")
                    isReachable = !address.equals("")
                } catch (ce: Exception) {
                    // lookup failed: reported as offline
                }

                withContext(Dispatchers.Main) {
                    response.value = isReachable
                }
            }
        } else
            response.value = false
        return response
    }

}
