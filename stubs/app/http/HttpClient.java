// Shim: okhttp3.OkHttpClient under an invented name (new HttpClient(builder) is builder.build()).
package app.http;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        client = builder.builder.build();
    }
}
