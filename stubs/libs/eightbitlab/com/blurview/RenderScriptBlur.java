/*
 * Stand-in for BlurView's RenderScriptBlur (the library is not served here): names the blur algorithm
 * a BlurView is set up with; the stand-in BlurView draws a veil whatever the algorithm.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public RenderScriptBlur(Context context) {
    }
}
