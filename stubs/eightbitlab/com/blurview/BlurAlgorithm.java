// Stands in for the blur library's algorithm type (see BlurView): no blur, no renderer is rebuilt.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
