// Stand-in for the library's math helper: clamping an int to a range.
package w4;

public final class c_2 {

    public static int e(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
