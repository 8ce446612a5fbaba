/*
 * Shows the stored app users in a bottom sheet and lets the user pick one as the default, add a
 * new one, or log out. onCreateView inflates the layout and returns it at once. A background
 * coroutine then loads the users, builds an AppUserListAdapter with three callbacks (select, add,
 * logout), and attaches it to the RecyclerView on the main thread. Selecting a user updates the
 * stored default flags, then dismisses the sheet and reports the choice through userChanged.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.adapters.AppUserListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppUserAddBottomSheetDialog : BottomSheetDialogFragment(){
    /**
     * Run by the adapter's add action; if null, the tap does nothing.
     */
    var openAddNewUser : (() -> Unit) ?= null
    /**
     * Receives the selected user after the sheet is dismissed.
     */
    var userChanged : ((AppUserModel?) -> Unit) ?= null
    companion object{
        /**
         * Both callbacks are set on the instance directly, so either may be null.
         */
        fun newInstance(addUser : (() -> Unit)?, userChanged : ((AppUserModel?) -> Unit)?) : AppUserAddBottomSheetDialog {
            val appUserAddBottomSheetDialog = AppUserAddBottomSheetDialog()
            appUserAddBottomSheetDialog.openAddNewUser = addUser
            appUserAddBottomSheetDialog.userChanged = userChanged
            return appUserAddBottomSheetDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootview = inflater.inflate(R.layout.fragment_bottom_sheet_app_user_add, container, false)
        GlobalScope.launch {
            // Runs on GlobalScope's default dispatcher, off the main thread.
            val list = InstalibSDK.repository.getAllUsers()
            val adapter = AppUserListAdapter(list, {

                // Make the selected user the only default one
                GlobalScope.launch {
                    // Clearing every default before saving the chosen user leaves it as the only
                    // default; in the reverse order it would be cleared as well.
                    InstalibSDK.repository.updateAllDefaultToFalse()
                    it?.default = true
                    InstalibSDK.repository.updateAppUser(it)
                    withContext(Dispatchers.Main) {
                        dialog?.dismiss()
                        userChanged?.invoke(it)
                    }
                }

            }, {openAddNewUser?.invoke()}, {
                (requireActivity() as BaseActivity).logout()
            })
            // RecyclerView setup must happen on the main thread.
            withContext(Dispatchers.Main) {
                val layoutmanager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                rootview?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.layoutManager = layoutmanager
                rootview?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.setHasFixedSize(true)
                rootview?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.adapter = adapter

            }
        }
        // Returned before the users load, so the list stays empty until the coroutine attaches the
        // adapter.
        return rootview
    }
}
