// Shim: okhttp3.Response under an invented name (field body is body()).
package app.http;

public final class Response {
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        body = response.body() == null ? null : new ResponseBody(response.body());
    }
}
