// Stands in for the blur library's settings facade (see BlurView): no blur, so the settings change nothing.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public class BlurViewFacade {
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }
}
