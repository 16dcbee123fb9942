// Plain stand-in for an AutoValue-built token result code (firebase-installations, not served), used only as a type.
package app.auth;

public final class ResultCode {
}
