// Shim: okhttp3.MultipartBody under an invented name; delegates to the real multipart body.
package app.http;

import java.io.IOException;

import a8.E_2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.BufferedSink;

public final class RequestParams extends E_2 {
    public static final MediaType FORM = MultipartBody.FORM;

    public final MultipartBody body;

    RequestParams(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
