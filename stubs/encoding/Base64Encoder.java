// Plain stand-in for Guava's BaseEncoding.base64() (the merged gRPC code's copy): standard Base64 with padding.
package encoding;

import android.util.Base64;

public final class Base64Encoder {
    public static final Base64Encoder standard = new Base64Encoder();

    private Base64Encoder() {
    }

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
