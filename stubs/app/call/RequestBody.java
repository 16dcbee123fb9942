// Shim: okhttp3's RealCall under an invented name; new RequestBody(client, request, false) is client.newCall(request).
package app.call;

import java.io.IOException;

import app.http.HttpClient;
import app.http.Response;
import app.net.HttpRequest;
import okhttp3.Call;

public final class RequestBody {
    private final Call call;

    public RequestBody(HttpClient client, HttpRequest request, boolean forWebSocket) {
        call = client.client.newCall(request.request);
    }

    public Response execute() throws IOException {
        return new Response(call.execute());
    }
}
