// Shim: okhttp3.ResponseBody under an invented name.
package app.http;

import okio.BufferedSource;

public final class ResponseBody {
    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public BufferedSource source() {
        return body.source();
    }
}
