package app.launcher;

/**
 * An installation auth token.
 */
public final class AuthTokenResult {
    public final String token;

    public AuthTokenResult(String token) {
        // The token is held as given; null is not rejected.
        this.token = token;
    }
}
