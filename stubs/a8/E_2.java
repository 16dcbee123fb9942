// Shim: obfuscated name of okhttp3.RequestBody (the request bodies that T1_2 builds are of this type).
package a8;

import okhttp3.RequestBody;

public abstract class E_2 extends RequestBody {
}
