// Shim: okhttp3.ResponseBody under an invented name.
package web;

import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ReplyBody {
    private final ResponseBody body;

    public ReplyBody(ResponseBody body) {
        this.body = body;
    }

    public BufferedSource source() {
        return body.source();
    }

    public long contentLength() {
        return body.contentLength();
    }
}
