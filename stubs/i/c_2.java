// Stand-in for the ad SDK's full-screen callback: shown, failed to show and closed do nothing unless
// overridden.
package i;

import s1.a_2;

public abstract class c_2 {

    public void g() {
    }

    public void e(a_2 error) {
    }

    public void c() {
    }
}
