// Stand-in for the library's math helper: clamping an int to a range.
package androidx.core.math;

public final class MathUtils {

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
