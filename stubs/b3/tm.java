// Stand-in for the VPN library's manager object, which HomeActivity only creates.
package b3;

public final class tm {
}
