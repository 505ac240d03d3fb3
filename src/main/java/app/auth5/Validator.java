/*
 * Default checks that turn a failed test on a named field into a ProtocolException with
 * ErrorCode.InvalidFormat, which is built by invalidFormat.
 */
package app.auth5;

import app.protocol.ErrorCode;
import app.protocol.ProtocolException;
import app.support2.GeneralUtils;

// Basic validation helpers.
public interface Validator {
  default void checkBytes(byte[] bytes, int maxLen, String name) throws ProtocolException {
    if (!GeneralUtils.Validator.byteLengthInRange(bytes, 0, maxLen)) throw invalidFormat(name);
  }

  /**
   * Only builds the exception and leaves throwing it to the caller; name goes in as the field
   * detail beside a fixed context string.
   */
  default ProtocolException invalidFormat(final String name) {
    return new ProtocolException(ErrorCode.InvalidFormat, "CreateCardRequestBuilder", name);
  }

  default <T> void checkNotNull(T obj, String name) throws ProtocolException {
    // A null obj gives 97 and reaches the throw, while any other value gives 93 and returns.
    int i0 = obj == null ? 97 : 93;
    if (i0 == 93) return;
    throw invalidFormat(name);
  }

  default void checkRange(int min, int max, int num, String name) throws ProtocolException {
    if (!GeneralUtils.Validator.inRange(min, max, num)) throw invalidFormat(name);
  }

  // A null string passes; only a present string is checked.
  default void checkSubstring(String str, int beginIndex, int endIndex, String name) throws ProtocolException {
    if (str != null && !GeneralUtils.Validator.lengthInRange(str, beginIndex, endIndex)) throw invalidFormat(name);
  }
}
