// Stand-in for the VPN library's holder of the running tunnel and its service.
package s5;

import top.oneconnectapi.app.core.OpenVPNService;

public final class k {
    public static Tunnel r;
    public static OpenVPNService s;

    // No tunnel runs here; this one only knows whether it has been ended.
    public static final class Tunnel {
        public boolean running = true;

        public final void destroy() {
            running = false;
        }
    }
}
