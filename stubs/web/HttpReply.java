// Shim: okhttp3.Response under an invented name (field body is body()).
package web;

import okhttp3.Response;

public final class HttpReply {
    public final ReplyBody body;

    public HttpReply(Response response) {
        body = response.body() == null ? null : new ReplyBody(response.body());
    }
}
