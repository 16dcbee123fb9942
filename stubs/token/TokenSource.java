// Stand-in for firebase-iid's legacy token role under an invented package.
package token;

public interface TokenSource {
    String getLegacyToken(String senderId, String scope);
}
