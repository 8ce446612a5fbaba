/*
 * Bottom sheet that shows a post caption and offers two copy buttons. One puts the whole caption
 * on the clipboard; the other pulls out its hashtags and copies them joined by spaces. The caption
 * is held in a field that newInstance sets, not in the arguments bundle. Both click handlers
 * swallow every exception, so a failed copy shows no toast and no error.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.garlazo.ins.unfollowers.report.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.regex.Pattern

class PostTextBottomsheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The caption goes into the field directly, so it is available when onCreateView fills the
         * text view.
         */
        fun newInstance(caption: String): PostTextBottomsheetDialog {
            val dialog = PostTextBottomsheetDialog()
            dialog.caption = caption
            return dialog
        }
    }

    var caption: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is not used; the returned view is the one inflated from the sheet's own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_post_text, container, false)

        view.findViewById<TextView>(R.id.txt_caption).text = caption
        // This copies the caption exactly as it is shown, with its hashtags included, and confirms
        // with a long toast.
        view.findViewById<TextView>(R.id.btn_copy).setOnClickListener {
            try {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("insta-downloader", caption)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.copy_clipboard_message),
                    Toast.LENGTH_LONG
                ).show()
            } catch (_: Exception) {
            }
        }

        view.findViewById<TextView>(R.id.btn_copy_hash).setOnClickListener {
            try {
                // With a null caption nothing is copied and no toast appears.
                caption?.let {
                    // Collect the hashtags of the caption, separated by spaces
                    val hashtagList = ArrayList<String>()
                    // \w matches ASCII letters, digits and underscore. For "Sunset #sea_view,
                    // #x2!" the matches are #sea_view and #x2, so "#sea_view #x2" is copied. A
                    // letter outside ASCII ends a tag early, and a caption with no tags copies an
                    // empty string.
                    val pattern = Pattern.compile("(#\\w+)")
                    val matcher = pattern.matcher(it)

                    while (matcher.find()) {
                        matcher.group(1)?.let { item -> hashtagList.add(item) }
                    }

                    val hashttags = hashtagList.joinToString(" ")

                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("insta-downloader", hashttags)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.copy_clipboard_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (_: Exception) {
            }
        }

        return view
    }

}
