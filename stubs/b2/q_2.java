// Stand-in for a library class HomeActivity only names, for its package name.
package b2;

public final class q_2 {
}
