/*
 * Declares one method that turns a KeyProtoBase into a KeyResult and may throw
 * GeneralSecurityException.
 */
package keys;

import java.security.GeneralSecurityException;

import app.main.KeyProtoBase;
import result.KeyResult;

public interface KeyParser {
    KeyResult parseKey(KeyProtoBase keyProtoBase) throws GeneralSecurityException;
}
