package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The home loading banner's text: a new text fades in over the old one.
 */
class FadingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun changeTextWithAnimation(text: String) {
        animate().alpha(0f).setDuration(300).withEndAction {
            this.text = text
            animate().alpha(1f).setDuration(300)
        }
    }
}
