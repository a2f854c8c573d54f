// Replacement for OkHttp's call under the shrunk name ApiClient uses: it hands the request to
// okhttp3 and the answer back as an a5.Response.
package e5;

import a5.Callback;
import a5.OkHttpClient;
import a5.Request;
import a5.Response;

import java.io.IOException;

import okhttp3.RequestBody;

public final class RealCall {
    public final OkHttpClient client;
    public final Request request;

    // Web sockets are never asked for here, so forWebSocket is not kept.
    public RealCall(OkHttpClient client, Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    // Sends in the background; the callback is told on OkHttp's thread.
    public final void e(final Callback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(request.url.url)
                .method(request.method, (RequestBody) request.body);
        if (request.headers != null) {
            builder.headers(request.headers.headers);
        }
        client.client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(RealCall.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                Response answer;
                try (okhttp3.Response closed = response) {
                    answer = new Response(closed.code(), closed.body().string());
                }
                callback.onResponse(RealCall.this, answer);
            }
        });
    }
}
