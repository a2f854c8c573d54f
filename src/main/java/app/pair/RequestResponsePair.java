/*
 * Holds one OkHttp request together with the response it received, both fixed at construction.
 */
package app.pair;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestResponsePair {

    public final Request request;
    public final Response response;

    public RequestResponsePair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
