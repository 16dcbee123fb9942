// Stand-in for play-services' IAccountAccessor.Stub under an invented package.
package auth;

public final class AccountAccessorStub {
    public static final int VERSION = 1;

    private AccountAccessorStub() {
    }
}
