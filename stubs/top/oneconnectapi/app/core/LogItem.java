// Stand-in for the VPN library's log line: its text.
package top.oneconnectapi.app.core;

public final class LogItem {
    public final String text;

    public LogItem(String text) {
        this.text = text;
    }
}
