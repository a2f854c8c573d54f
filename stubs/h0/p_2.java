// Stand-in for the view helpers' per-view record; the code only names it as a map's value type.
package h0;

public final class p_2 {
}
