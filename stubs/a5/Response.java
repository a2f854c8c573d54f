// Replacement for OkHttp's Response under the shrunk name the app uses: the status and the whole body
// as text.
package a5;

public final class Response {
    public final int code;
    public final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
