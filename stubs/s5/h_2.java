// Stand-in for the VPN library's log line: its text.
package s5;

public final class h_2 {
    public final String text;

    public h_2(String text) {
        this.text = text;
    }
}
