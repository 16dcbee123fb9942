// Shim: okhttp3.OkHttpClient.Builder under an invented name.
package app.http;

import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
}
