// Replacement for OkHttp's Callback under the shrunk name the app uses.
package a5;

import e5.RealCall;

import java.io.IOException;

public interface Callback {

    void onFailure(RealCall call, IOException e);

    void onResponse(RealCall call, Response response) throws IOException;
}
