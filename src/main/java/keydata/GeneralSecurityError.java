package keydata;

import java.security.GeneralSecurityException;

public final class GeneralSecurityError extends GeneralSecurityException {
    public GeneralSecurityError(String message) {
        super(message);
    }
}
