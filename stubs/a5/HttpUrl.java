// Replacement for OkHttp's HttpUrl under the shrunk name ApiClient uses: it hands the work to
// okhttp3.HttpUrl.
package a5;

public final class HttpUrl {
    public final okhttp3.HttpUrl url;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public final Builder f() {
        return new Builder(url.newBuilder());
    }

    public static final class Builder {
        public okhttp3.HttpUrl.Builder builder;

        public Builder() {
            this(new okhttp3.HttpUrl.Builder());
        }

        public Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        // Throws IllegalArgumentException for a URL that does not parse.
        public final Builder e(HttpUrl base, String url) {
            okhttp3.HttpUrl parsed = base == null ? okhttp3.HttpUrl.get(url) : base.url.resolve(url);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + url);
            }
            builder = parsed.newBuilder();
            return this;
        }

        public final Builder a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public final HttpUrl b() {
            return new HttpUrl(builder.build());
        }
    }
}
