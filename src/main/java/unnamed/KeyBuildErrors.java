package unnamed;

import java.security.GeneralSecurityException;

/** Raises the error of a key builder that was given inconsistent parts. */
public final class KeyBuildErrors {
    private KeyBuildErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(new GeneralSecurityException(message));
    }
}
