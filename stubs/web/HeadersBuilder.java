// Plain stand-in for okhttp3.Headers.Builder's list (an OkHttp internal): the header names and values, alternating.
package web;

import java.util.ArrayList;

public final class HeadersBuilder {
    public final ArrayList<String> entries = new ArrayList<>();
}
