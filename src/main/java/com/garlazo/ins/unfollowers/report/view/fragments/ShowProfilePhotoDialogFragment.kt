/*
 * Shows one user's profile picture full screen in a zoomable PhotoView inside a cancelable dialog.
 * newInstance serializes a FriendModel into the arguments, and the user property reads it back on
 * each access. onCreateView chooses the high-resolution URL, loads it into the view, and fills a
 * FeedNodeModel that describes the picture as a single image post. onCreate sets the full-screen
 * style and onStart stretches the window, in the same way as the privacy policy dialog.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.github.chrisbanes.photoview.PhotoView
import com.pritador.instalib.models.FeedNodeModel
import com.pritador.instalib.models.FriendModel

class ShowProfilePhotoDialogFragment : DialogFragment() {
    /**
     * Set only through newInstance, in the arguments, so a dialog the system recreates keeps it;
     * when null, every lookup below yields null and no photo URL is found.
     */
    val user: FriendModel? get() = arguments?.getSerializable("user") as FriendModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_show_profile_photo_dialog, container, false)

        // Prefer the HD picture info, otherwise fall back to the last listed HD version
        val photoUrl = if(user?.hd_profile_pic_url_info != null){
            // If the picture info is present but has a null url, the result is null, and the
            // versions list is not tried.
            user?.hd_profile_pic_url_info?.url
        }else{
            // last() throws NoSuchElementException on an empty versions list; the safe call only
            // covers a null list.
            user?.hd_profile_pic_versions?.last()?.url
        }

        val photoView = v.findViewById<PhotoView>(R.id.imgview)
        photoView.loadFromUrl(photoUrl)

        // The GraphImage type is the one SidecarPagerFragment draws from sourceUrl in a PhotoView.
        // sourceUrl holds the high-resolution URL chosen above, thumbnailUrl and
        // userProfilePicture both hold the small profile_pic_url, and id is a fixed "0".
        post = FeedNodeModel().apply {
            __typename = "GraphImage"

            fullName = user?.full_name

            id = "0"

            sourceUrl = photoUrl

            thumbnailUrl = user?.profile_pic_url

            userId = user?.pk

            userName = user?.username

            userProfilePicture = user?.profile_pic_url

        }


        return v
    }

    private var post : FeedNodeModel? = null

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }

    }

    companion object {

        /**
         * Returns the base DialogFragment type; putSerializable accepts the user, so FriendModel
         * is Serializable, and a null user is stored as null.
         */
        fun newInstance(user: FriendModel?): DialogFragment {
            val f = ShowProfilePhotoDialogFragment()
            f.arguments = Bundle().apply { putSerializable("user", user) }
            return f

        }

    }


}
