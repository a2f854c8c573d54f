// Stand-in for the ad SDK's ad request and its builder; a request carries nothing here.
package s1;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
