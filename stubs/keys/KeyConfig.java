// Plain stand-in for the key settings of the maker's encrypt helper (not served): alias, password, size and transformation of the app's key.
package keys;

public final class KeyConfig {
    /** The key store alias, a String. */
    public Object alias;
    /** The key entry's password, a char[] or null. */
    public Object password;
    public int keySize;
    public String algorithm;
    public String blockMode;
    public String padding;
}
