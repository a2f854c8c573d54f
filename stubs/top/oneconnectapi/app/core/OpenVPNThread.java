// Stand-in for the VPN library's holder of the running tunnel and its service.
package top.oneconnectapi.app.core;

public final class OpenVPNThread {
    public static Tunnel process;
    public static OpenVPNService service;

    // No tunnel runs here; this one only knows whether it has been ended.
    public static final class Tunnel {
        public boolean running = true;

        public final void destroy() {
            running = false;
        }
    }
}
