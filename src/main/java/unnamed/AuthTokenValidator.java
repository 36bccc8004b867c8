/*
 * Decides whether an auth token must be refreshed. An empty token, or one whose expiry falls
 * within the next hour of system time, needs refresh.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class AuthTokenValidator {
    public static final Pattern PATTERN = Pattern.compile("");
    public static AuthTokenValidator instance;
    public final Clock clock;

    public AuthTokenValidator(Clock clock) {
        this.clock = clock;
    }

    public final boolean needsRefresh(AuthToken authToken) {
        if (!TextUtils.isEmpty(authToken.token)) {
            // Expiry is issue time plus lifetime, in seconds. Issued at 1000 with 7200 to live
            // gives 8200, which stays valid until now passes 4600.
            long expiresAt = authToken.expiresInSeconds + authToken.issuedAtSeconds;
            // the token stays valid if it lasts at least one more hour
            if (expiresAt >= (System.currentTimeMillis() / 1000) + 3600) {
                return false;
            }
        }
        return true;
    }
}
