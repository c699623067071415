// Stands in for the blur library's RenderScript algorithm (see BlurView): no blur, no renderer is rebuilt.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
