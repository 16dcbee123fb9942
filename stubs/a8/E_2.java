// Shim: obfuscated name of okhttp3.RequestBody (the request bodies that RequestHelper builds are of this type).
package a8;

import okhttp3.RequestBody;

public abstract class E_2 extends RequestBody {
}
