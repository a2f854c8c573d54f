// Replacement for OkHttp's Request under the shrunk name ApiClient uses; e5.RealCall turns it into an
// okhttp3.Request.
package a5;

public final class Request {
    public final HttpUrl url;
    public final Headers headers;
    public final String method;
    // An okhttp3.RequestBody, or null for GET.
    public final Object body;

    public Request(Builder builder) {
        url = builder.a;
        headers = builder.c;
        method = builder.method;
        body = builder.body;
    }

    public static final class Builder {
        public HttpUrl a;
        public Headers c;
        public String method = "GET";
        public Object body;

        public final Builder c(String method, Object body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public final Request a() {
            return new Request(this);
        }
    }
}
