// Stands in for the blur library's RenderEffect algorithm (see BlurView): no blur, no renderer is rebuilt.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
