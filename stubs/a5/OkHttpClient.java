// Replacement for OkHttp's client under the shrunk name ApiClient uses: it holds the real one.
package a5;

public final class OkHttpClient {
    // Not final, so a test can put in a client with an interceptor.
    public okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
}
