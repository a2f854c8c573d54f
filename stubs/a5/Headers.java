// Replacement for OkHttp's Headers under the shrunk name ApiClient uses: it hands the work to
// okhttp3.Headers.
package a5;

public final class Headers {
    public final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public final Headers i() {
        return new Headers(headers.newBuilder().build());
    }

    public static final class Builder {
        public final okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

        public final Builder a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public final Headers c() {
            return new Headers(builder.build());
        }
    }
}
