// Stand-in for play-services' SignInOptions under an invented package: the default options.
package signin;

public final class DefaultOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();
}
