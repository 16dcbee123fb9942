// Shim: okhttp3.MultipartBody.Builder under an invented name.
package app.http;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class RequestParamsBuilder {
    private final MultipartBody.Builder builder = new MultipartBody.Builder();

    public RequestParamsBuilder setType(MediaType type) {
        builder.setType(type);
        return this;
    }

    public RequestParamsBuilder addPart(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    public RequestParams build() {
        return new RequestParams(builder.build());
    }
}
