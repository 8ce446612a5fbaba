/*
 * WebView whose shorter constructors chain into the three-argument one, which hands the superclass
 * a context from getLollipopFixWebView and makes the view focusable, including in touch mode.
 */
package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixWebView : WebView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context.getLollipopFixWebView(), attrs,
        defStyleAttr
    ) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

}
