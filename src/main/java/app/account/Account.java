/*
 * Models one account as fixed identity fields plus a mutable credential map keyed by name, a
 * Token, a Descriptor handler and a status. Credential lookups feed each other: resolveName
 * prefers the preference-selected key, then falls back to findDefaultName, which walks the map in
 * insertion order. getActivationState folds every group's owner state with CipherMode.combine.
 * copy shares the credential map, while copyWithState copies each group. The static cursor fields
 * are read and rewritten modulo 128 by nearly every method and are shared by all instances. The
 * static keyBytes and mask fields feed decodeName and decryptString, which ensureRestricted uses
 * to build its error text before activate may send a request through client.
 */
package app.account;

import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.crypto7.IntHolder;
import app.crypto.text.StringDecoder;
import app.auth4.SdkHandle;
import app.card.CardStatus2;
import app.cache.EncodedConfig;
import app.cache.StringDecoder2;
import app.emv.EmvApplicationGroup;
import error.ErrorCode;
import error.ProtocolException;
import fr.welvivik.sdk.StatusListener;
import app.hce.SecurePacket;
import app.model3.Descriptor;
import reflect.ReflectionCache;
import app.session7.Listener;
import app.session7.SessionConnector;
import welvivik.session.AccountManager;
import welvivik.session.ConfigProvider;
import app.runtime.CipherMode;
import app.runtime.NodeContext;
import app.transfer.Navigator;

public final class Account {
  /**
   * Set by initMasks; each mask is either XORed with a long and cut to a char inside a
   * decryptString round, or passed as the fourth argument of the reflective round call.
   */
  private static char maskA;
  private static char maskB;
  private static char maskC;
  private static char maskD;

  private final String accountId;
  /**
   * Built per instance over the singleton AccountManager; only activate sends requests through it.
   */
  private final SessionConnector client = new SessionConnector(AccountManager.getInstance());
  private final String brand;
  private Status2 status;
  private final String alias;
  private final String label;
  private final String token;
  private final String mobile;
  private final String language;
  private final boolean enabled;
  private final EncodedConfig policy;
  /**
   * Map from credential name to group; insertion order matters because findDefaultName falls back
   * to the first inserted group. It stays null for constructor-built accounts until setCredentials
   * runs, while create installs an empty map.
   */
  private LinkedHashMap<String, EntryGroup> credentials;
  private ConfigProvider provider;
  private Descriptor handler;
  private Token info;
  private final String salt;
  private final StringDecoder2 mode;
  private final byte[] payload;

  /**
   * Gate checked by ensureRestricted before activate may run; also compared in isSameAs.
   */
  private final boolean restricted;

  /**
   * credentials, handler and info are not set here and start as null. Unboxing the Boolean enabled
   * throws NullPointerException if null is passed.
   */
  public Account(final String accountId, final ConfigProvider provider, final String brand,
                 final String token, final String mobile, final String label,
                 final String alias, final String language, final Boolean enabled,
                 final byte[] payload, final String salt, final EncodedConfig policy,
                 final StringDecoder2 mode, final Status2 status, boolean restricted) {
    this.accountId = accountId;
    this.provider = provider;
    this.brand = brand;
    this.token = token;
    this.mobile = mobile;
    this.label = label;
    this.alias = alias;
    this.language = language;
    this.enabled = enabled;
    this.payload = payload;
    this.salt = salt;
    this.policy = policy;
    this.mode = mode;
    this.status = status;
    this.restricted = restricted;
  }

  /**
   * Byte table read by decodeName; filled by initKeys from the first static block.
   */
  public static byte[] keyBytes = null;

  public static int keyLength;

  static {
    // Static initializers run in text order, so this runs before the cursor fields below receive
    // their values; initKeys touches only keyBytes and keyLength, so it does not depend on them.
    initKeys();
  }

  // Rolling counters; certain parities deliberately raise exceptions.
  private static int cursorZ = 0;

  private static int cursorA = 1;

  private static int cursorX = 0;

  private static int cursorY = 1;

  static {
    // With cursorX at 0, step is 23, which is odd, so the division branch is skipped and cursorY
    // becomes 23. The ExpandableListView results are discarded.
    initMasks();
    ExpandableListView.getPackedPositionType(0L);
    ExpandableListView.getPackedPositionForGroup(0);
    int step = cursorX + 23;
    cursorY = step % 128;
    if (step % 2 == 0) {
      int failure = 51 / 0;
    }
  }

  /**
   * Assigns the static table used by decodeName; must run before any decodeName call that reads
   * past its first byte.
   */
  static void initKeys() {
    keyBytes = new byte[]{15, -30, 44, 36};
    keyLength = 63;
  }

  /**
   * Assigns the four mask chars read by decryptString's mixing rounds.
   */
  static void initMasks() {
    maskB = '\ud383';
    maskC = '\u84e1';
    maskD = '\uadf1';
    maskA = '\u9b70';
  }

  /**
   * Decodes an encoded string literal into result[0]; each mixing round is
   * performed by a method that is looked up reflectively and cached.
   */
  private static void decryptString(String str, int status, Object[] result) {
    try {
      // A null str leaves cyph null, so cyph.length throws NullPointerException; the outer catch
      // rethrows it unchecked.
      char[] cyph = str != null ? str.toCharArray() : null;
      IntHolder position = new IntHolder();
      char[] cts = new char[cyph.length];
      position.value = 0;
      char[] _cyph = new char[2];
      int step = cursorA + 1;
      cursorZ = step % 128;
      // Each pass handles two chars, at index and index+1, so an odd-length input reads past the
      // end and throws. position changes only through the reflective call at the end of the body,
      // so loop termination depends on that call.
      while (position.value < cyph.length) {
        int index = position.value;
        step = cursorZ + 67;
        cursorA = step % 128;
        int dc = 58224;
        if (step % 2 != 0) {
          _cyph[0] = cyph[index];
          index++;
          _cyph[1] = cyph[index];
        } else {
          _cyph[0] = cyph[index];
          index++;
          _cyph[0] = cyph[index];
        }
        // Sixteen rounds per pair; dc starts at 58224 and drops by 40503 per round, so after all
        // 16 rounds it reaches 58224 - 648048 = -589824, well below zero as an int.
        for (int round = 0; round < 16; round++) {
          step = cursorZ + 23;
          cursorA = step % 128;
          char high = _cyph[1];
          char low = _cyph[0];
          // Because + binds tighter than ^, this is (low + dc) XOR ((low << 4) + the masked
          // constant); shifted supplies low >>> 5 separately.
          int aux = low + dc ^ (low << 4) + (char) (int) (maskC ^ 0x762d22e93c0fbdacL);
          int shifted = low >>> 5;
          Map<Integer, Object> cache;
          char charValue;
          try {
            Object[] args = new Object[]{(int) high, aux, shifted, (int) maskD};
            cache = ReflectionCache.methods;
            // Both half-rounds share cache key 60390832, so whichever path resolves the method
            // first serves both and all later strings.
            Object method = cache.get(60390832);
            if (method == null) {
              // With the usual platform values, the fading edge length shifted right by 16 gives
              // 0, so classId is 243; a zero min volume adds 0 to 45686; and PointF.length(0, 0)
              // is 0, giving 10.
              int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 243;
              float minVolume = AudioTrack.getMinVolume();
              float length = PointF.length(0.0F, 0.0F);
              Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                  (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 45686),
                  (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10);
              Object[] nameOut = new Object[1];
              decodeName((byte) 0, 1, (byte) 0, nameOut);
              String name = (String) nameOut[0];
              method = type.getMethod(name, int.class, int.class, int.class, int.class);
              cache.put(60390832, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          _cyph[1] = charValue;
          char first = _cyph[0];
          aux = charValue + dc ^ (charValue << 4) + (char) (int) (maskA ^ 0x762d22e93c0fbdacL);
          shifted = charValue >>> 5;
          char nextValue;
          try {
            Object[] args = new Object[]{(int) first, aux, shifted, (int) maskB};
            Object method = cache.get(60390832);
            if (method == null) {
              // getMirror('0') returns '0' (48) since it has no mirror, so classId is again 243.
              // getMode(0) is 0 and elapsed realtime is positive, so the arguments match the first
              // lookup: 243, 45686, 10.
              int classId = 291 - AndroidCharacter.getMirror('0');
              char classKey = (char) (45686 - View.MeasureSpec.getMode(0));
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                  (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9);
              Object[] nameOut = new Object[1];
              decodeName((byte) 0, 1, (byte) 0, nameOut);
              String name = (String) nameOut[0];
              method = type.getMethod(name, int.class, int.class, int.class, int.class);
              cache.put(60390832, method);
            }
            nextValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          _cyph[0] = nextValue;
          // Updates the round constant after both halves of the pair have been mixed.
          dc -= 40503;
        }
        int target = position.value;
        // The mixed pair overwrites the output at the same positions it was read from.
        cts[target] = _cyph[0];
        cts[target + 1] = _cyph[1];
        try {
          // Passes the same IntHolder twice under cache key -1173172528; the class is found from
          // 53 (zero degrees), 36677 (positive scroll friction) and 11 (a zero measure spec).
          Object[] args = new Object[]{position, position};
          Map<Integer, Object> cache = ReflectionCache.methods;
          Object method = cache.get(-1173172528);
          if (method == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 53,
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36676),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 11);
            Object[] nameOut = new Object[1];
            decodeName((byte) 0, 0, (byte) 0, nameOut);
            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
            cache.put(-1173172528, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // status is the output length; chars beyond it are dropped, and a value larger than the
      // input throws StringIndexOutOfBoundsException.
      result[0] = new String(cts, 0, status);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds a short ASCII name from the table in keyBytes into result[0].
   */
  private static void decodeName(final byte key, final int key16, final byte length,
                                 Object[] result) {
    // Writes size = key * 3 + 1 bytes, starting at 71 - key16 and adding keyBytes entries after
    // each byte. With key 0, as every caller here passes, size is 1, so the loop returns after one
    // byte without reading keyBytes.
    int _pos = 3 - length * 2;
    byte[] __byte = keyBytes;
    int size = key * 3 + 1;
    int _key16 = 71 - key16;
    final byte[] b = new byte[size];
    int o = -1;
    int b_length_1 = size - 1;
    // With no table, only the start value shifts; a call needing more than one byte would then
    // throw NullPointerException at the table read.
    if (__byte == null) {
      _key16 += _pos;
      o = -1;
    }
    while (true) {
      _pos++;
      o++;
      b[o] = (byte) _key16;
      if (o == b_length_1) {
        // The hibyte constructor with 0 maps each byte straight to the char with the same low
        // eight bits.
        result[0] = new String(b, 0);
        return;
      }
      _key16 += __byte[_pos];
    }
  }

  /**
   * Throws a WrongState error unless this account is restricted.
   */
  private void ensureRestricted() {
    try {
      int step = cursorY + 1;
      cursorX = step % 128;
      if (isRestricted()) {
        step = cursorY + 93;
        cursorX = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return;
      }
      ErrorCode code = ErrorCode.WrongState;
      // The computed length is passed as decryptString's output length for the four-char literal.
      int length = 4 - TextUtils.indexOf("", "", 0, 0);
      Object[] result = new Object[1];
      decryptString("\ub2c4\u06ad\ud85d\ued47", length, result);
      // Interning makes equal messages share one String instance.
      String message = ((String) result[0]).intern();
      throw new ProtocolException(code, message);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds a minimal account: every optional field is null, enabled and restricted are false, the
   * credential map is empty and the Token carries only the language.
   */
  public static Account create(String accountId, final ConfigProvider provider,
                               final String language) {
    Account account = new Account(accountId, provider, null, null, null, null, null, language,
                                  Boolean.FALSE, null, null, null, null, null, false);
    LinkedHashMap<String, EntryGroup> credentials = new LinkedHashMap<>();
    account.setCredentials(credentials);
    account.info = new Token(null, null, null, null, language);
    int step = cursorY + 93;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return account;
  }

  /**
   * Unlike copy, each group is replaced by copyFor(state) in a fresh map that keeps the original
   * key order; info and handler are still shared by reference.
   */
  private Account copyWithState(CipherMode state) {
    Account copy = new Account(accountId, provider, brand, token, mobile, label, alias, language,
                               enabled, payload, salt, policy, mode, status, restricted);
    if (credentials != null) {
      LinkedHashMap<String, EntryGroup> copies = new LinkedHashMap<>();

      for (Map.Entry<String, EntryGroup> entry : credentials.entrySet()) {
        int step = cursorY + 69;
        cursorX = step % 128;
        copies.put(entry.getKey(), entry.getValue().copyFor(state));
      }

      copy.credentials = copies;
      int step = cursorY + 1;
      cursorX = step % 128;
    }
    copy.info = info;
    copy.handler = handler;
    return copy;
  }

  /**
   * Matches group labels, not map keys, and stops at the first match; a group with a null label
   * throws NullPointerException.
   */
  public final boolean hasCredentialNamed(String name) {
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;
    if (credentials == null) {
      int step = cursorY + 103;
      cursorX = step % 128;
      return false;
    }

    for (EntryGroup group : credentials.values()) {
      if (group.getLabel().equals(name)) {
        int step = cursorX + 53;
        cursorY = step % 128;
        return true;
      }
    }
    int step = cursorX + 15;
    cursorY = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return false;
  }

  public final String getMobile() {
    int step = cursorX + 47;
    cursorY = step % 128;
    String mobile = this.mobile;
    step = cursorY + 69;
    cursorX = step % 128;
    return mobile;
  }

  public final String getLabel() {
    int base = cursorX;
    int step = base + 19;
    cursorY = step % 128;
    String label;
    if (step % 2 == 0) {
      label = this.label;
      int failure = 56 / 0;
    } else {
      label = this.label;
    }
    base += 19;
    cursorY = base % 128;
    if (base % 2 == 0) {
      int failure = 96 / 0;
    }
    return label;
  }

  public final String getLanguage() {
    int base = cursorX;
    int step = base + 33;
    cursorY = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    String language = this.language;
    base += 5;
    cursorY = base % 128;
    if (base % 2 == 0) {
      throw null;
    }
    return language;
  }

  public final StringDecoder2 getMode() {
    int base = cursorX;
    int step = base + 105;
    cursorY = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    StringDecoder2 mode = this.mode;
    base += 5;
    cursorY = base % 128;
    if (base % 2 == 0) {
      throw null;
    }
    return mode;
  }

  public final EncodedConfig getPolicy() {
    int step = cursorY + 51;
    int next = step % 128;
    cursorX = next;
    EncodedConfig policy = this.policy;
    step = next + 109;
    cursorY = step % 128;
    return policy;
  }

  public final Status2 getStatus() {
    int step = cursorX + 21;
    int next = step % 128;
    cursorY = next;
    Status2 status;
    if (step % 2 == 0) {
      status = this.status;
      int failure = 40 / 0;
    } else {
      status = this.status;
    }
    next += 95;
    cursorX = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return status;
  }

  /**
   * A null payload yields null; otherwise StringDecoder.decodeShort converts the bytes.
   */
  public final Short getShortPayload() {
    int base = cursorY;
    int step = base + 45;
    cursorX = step % 128;
    byte[] payload = this.payload;
    if (payload != null) {
      Short value = StringDecoder.decodeShort(payload);
      step = cursorY + 47;
      cursorX = step % 128;
      return value;
    }
    base += 23;
    cursorX = base % 128;
    return null;
  }

  /**
   * An unauthenticated manager yields null. The selected credential from preferences wins only if
   * it is a key of this account's map; otherwise the choice falls to findDefaultName.
   */
  public final String resolveName() {
    int step = cursorY + 21;
    cursorX = step % 128;
    if (step % 2 != 0) {
      AccountManager.getInstance().isAuthenticated();
      throw null;
    }
    final AccountManager accountManager = AccountManager.getInstance();

    if (!accountManager.isAuthenticated()) {
      return null;
    }
    String credentialName = accountManager.getRequestHandler().getPreferences()
        .getSelectedCredential(accountId);

    if (credentialName != null) {
      step = cursorY + 117;
      cursorX = step % 128;
      LinkedHashMap<String, EntryGroup> credentials = this.credentials;
      if (credentials != null && credentials.containsKey(credentialName)) {
        step = cursorX + 67;
        cursorY = step % 128;
        if (step % 2 == 0) {
          int failure = 68 / 0;
        }
        return credentialName;
      }
    }
    return findDefaultName();
  }

  public final Descriptor getHandler() {
    int step = cursorX + 97;
    int next = step % 128;
    cursorY = next;
    if (step % 2 == 0) {
      throw null;
    }
    Descriptor handler = this.handler;
    next += 51;
    cursorX = next % 128;
    return handler;
  }

  public final Token getInfo() {
    int base = cursorX;
    int step = base + 27;
    cursorY = step % 128;
    Token info = this.info;
    step = base + 45;
    cursorY = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return info;
  }

  /**
   * Tries the preference default, used only if it is a key in the map. Otherwise it takes the
   * label of the first group, in insertion order, whose hasDefaultOwner is true, then the first
   * group's label. An empty or null map yields null.
   */
  public final String findDefaultName() {
    final AccountManager accountManager = AccountManager.getInstance();

    if (!accountManager.isAuthenticated()) {
      int step = cursorX + 119;
      cursorY = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return null;
    }
    String defaultName = accountManager.getRequestHandler().getPreferences()
        .getDefaultCredential(accountId);

    if (defaultName != null) {
      int step = cursorX + 107;
      int next = step % 128;
      cursorY = next;
      LinkedHashMap<String, EntryGroup> credentials = this.credentials;
      if (credentials != null) {
        next += 71;
        cursorX = next % 128;
        if (next % 2 != 0) {
          credentials.containsKey(defaultName);
          throw null;
        }
        if (credentials.containsKey(defaultName)) {
          return defaultName;
        }
      }
    }

    LinkedHashMap<String, EntryGroup> credentials = this.credentials;
    if (credentials != null) {
      EntryGroup first = null;

      for (EntryGroup credential : credentials.values()) {
        if (first == null) {
          int step = cursorX + 63;
          cursorY = step % 128;
          first = credential;
        }

        if (credential.hasDefaultOwner()) {
          // Returns the group's label rather than its map key, so callers get the same kind of
          // name as hasCredentialNamed matches.
          return credential.getLabel();
        }
      }
      if (first == null) {
        return null;
      }
      return first.getLabel();
    }
    return null;
  }

  /**
   * Wraps each group in an EmvApplicationGroup. The HashMap drops the insertion order of
   * credentials, and a null map gives the immutable empty map.
   */
  public final Map<String, EmvApplicationGroup> toWrapperMap() {
    int base = cursorX;
    int step = base + 87;
    cursorY = step % 128;
    boolean hasCredentials;
    if (step % 2 == 0) {
      LinkedHashMap<String, EntryGroup> credentials = this.credentials;
      int failure = 24 / 0;
      hasCredentials = credentials != null;
    } else {
      hasCredentials = this.credentials != null;
    }
    if (!hasCredentials) {
      base += 13;
      cursorY = base % 128;
      if (base % 2 == 0) {
        Collections.emptyMap();
        throw null;
      }
      return Collections.emptyMap();
    }

    final Map<String, EmvApplicationGroup> wrappers = new HashMap<>();

    for (String key : this.credentials.keySet()) {
      wrappers.put(key, new EmvApplicationGroup(this.credentials.get(key)));
    }
    return wrappers;
  }

  /**
   * Returns the live map, so changes made by callers change this account and any copy that shares
   * it.
   */
  public final LinkedHashMap<String, EntryGroup> getCredentials() {
    int step = cursorX + 25;
    int next = step % 128;
    cursorY = next;
    if (step % 2 == 0) {
      throw null;
    }
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;
    next += 31;
    cursorX = next % 128;
    return credentials;
  }

  /**
   * Iterates the live groups in insertion order; a null map gives an empty iterator instead of
   * null, which findExtensionOf relies on.
   */
  public final Iterator<EntryGroup> credentialIterator() {
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;
    if (credentials != null) {
      return credentials.values().iterator();
    }
    int step = cursorX + 63;
    cursorY = step % 128;
    Iterator<EntryGroup> iterator;
    if (step % 2 == 0) {
      iterator = Collections.emptyIterator();
      int failure = 0 / 0;
    } else {
      iterator = Collections.emptyIterator();
    }
    step = cursorY + 79;
    cursorX = step % 128;
    return iterator;
  }

  /**
   * True as soon as any group reports a default owner; both a null map and an empty one give
   * false.
   */
  public final boolean hasActiveCredential() {
    int step = cursorX + 105;
    int next = step % 128;
    cursorY = next;
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;

    if (credentials != null) {
      for (EntryGroup credential : credentials.values()) {
        if (credential.hasDefaultOwner()) {
          step = cursorY + 35;
          cursorX = step % 128;
          return true;
        }

        step = cursorY + 13;
        cursorX = step % 128;
      }
      step = cursorY + 57;
      cursorX = step % 128;
      return false;
    }
    next += 53;
    cursorX = next % 128;
    return false;
  }

  /**
   * Returns the smallest maxOrder over all groups, clamped to zero. For groups reporting 5, 2 and
   * 7 the result is 2; if every group reports -1, or the map is empty so lowest stays -1, the
   * result is 0.
   */
  public final int minOrder() {
    int step = cursorX + 63;
    cursorY = step % 128;
    if (step % 2 == 0) {
      LinkedHashMap<String, EntryGroup> credentials = this.credentials;
      int failure = 39 / 0;
      if (credentials == null) {
        return 0;
      }
    } else if (this.credentials == null) {
      return 0;
    }
    int lowest = -1;
    boolean seen = false;

    for (EntryGroup credential : this.credentials.values()) {
      step = cursorY + 11;
      cursorX = step % 128;
      int order = credential.maxOrder();

      // The first group's value is always taken, even a value of -1.
      if (seen && order >= lowest) {
        continue;
      }
      lowest = order;
      seen = true;
    }
    final int result = Math.max(0, lowest);
    step = cursorY + 57;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return result;
  }

  public final boolean isRestricted() {
    int base = cursorY;
    int step = base + 3;
    cursorX = step % 128;
    final boolean restricted = this.restricted;
    step = base + 93;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return restricted;
  }

  /**
   * A null map gives null. TermsValidationRequired takes precedence over any group state.
   * Otherwise every group's combinedOwner is folded with CipherMode.combine, starting from null,
   * so an empty map, or a combined value outside the five handled cases, also gives null.
   */
  public final CardStatus2 getActivationState() {
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;
    if (credentials == null) {
      return null;
    }

    Status2 status = this.status;
    if (status != null) {
      int step = cursorY + 103;
      cursorX = step % 128;
      if (status == Status2.TermsValidationRequired) {
        return CardStatus2.TermsAndConditionsValidationRequired;
      }
    }
    CipherMode requestStatus = null;

    for (EntryGroup credential : credentials.values()) {
      requestStatus = CipherMode.combine(requestStatus, credential.combinedOwner());
    }
    if (requestStatus != null) {
      switch (requestStatus) {
        case Active:
          return CardStatus2.Active;
        case ActivationRequired: {
          CardStatus2 state = CardStatus2.ActivationRequired;
          int step = cursorX + 15;
          cursorY = step % 128;
          return state;
        }
        case Activating:
          return CardStatus2.Activating;
        case ActivationRefused:
          return CardStatus2.ActivationRefused;
        case Locked: {
          CardStatus2 state = CardStatus2.Locked;
          int step = cursorX + 27;
          cursorY = step % 128;
          return state;
        }
        default:
          return null;
      }
    }
    int step = cursorY + 123;
    cursorX = step % 128;
    return null;
  }

  /**
   * Returns copy() and does not call Object.clone, so the duplicate shares the credential map with
   * this account.
   */
  @Override
  public final Object clone() {
    int step = cursorX + 29;
    cursorY = step % 128;
    Account duplicate;
    if (step % 2 == 0) {
      duplicate = copy();
      int failure = 2 / 0;
    } else {
      duplicate = copy();
    }
    step = cursorY + 5;
    cursorX = step % 128;
    return duplicate;
  }

  /**
   * Returns the first non-null token found, scanning groups in insertion order and then each
   * group's direct children, decoded as UTF-8; null if none has one.
   */
  public final String findTokenValue() {
    int step = cursorX + 53;
    int next = step % 128;
    cursorY = next;
    if (step % 2 == 0) {
      throw null;
    }
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;

    if (credentials == null) {
      next += 97;
      cursorX = next % 128;
      if (next % 2 != 0) {
        int failure = 85 / 0;
      }
      return null;
    }
    for (EntryGroup group : credentials.values()) {
      for (SecurePacket node : group.getDirectChildren()) {
        if (node.getToken() != null) {
          return new String(node.getToken(), StandardCharsets.UTF_8);
        }
      }
    }
    step = cursorX + 41;
    cursorY = step % 128;
    return null;
  }

  public final String getAccountId() {
    int step = cursorX + 29;
    cursorY = step % 128;
    final String accountId = this.accountId;
    step = cursorY + 123;
    cursorX = step % 128;
    if (step % 2 == 0) {
      return accountId;
    }
    int failure = 93 / 0;
    return accountId;
  }

  /**
   * Compares fields one by one, payload by content through Arrays.equals. credentials, provider
   * and client are not compared. A null other throws NullPointerException at the restricted check
   * unless it is this same reference.
   */
  public final boolean isSameAs(final Account other) {
    if (this == other) {
      int step = cursorY + 31;
      cursorX = step % 128;
      return true;
    }

    if (restricted == other.restricted) {
      int step = cursorY + 41;
      cursorX = step % 128;
      if (Objects.equals(accountId, other.accountId)
          && Objects.equals(info, other.info)
          && Objects.equals(handler, other.handler)
          && Objects.equals(brand, other.brand)
          && Objects.equals(token, other.token)) {
        step = cursorY + 69;
        cursorX = step % 128;
        if (step % 2 != 0) {
          boolean samePolicy = Objects.equals(policy, other.policy);
          int failure = 13 / 0;
          if (!samePolicy) {
            return false;
          }
        } else if (!Objects.equals(policy, other.policy)) {
          return false;
        }

        if (Objects.equals(label, other.label)
            && Objects.equals(alias, other.alias)
            && Objects.equals(language, other.language)
            && Objects.equals(enabled, other.enabled)
            && Arrays.equals(payload, other.payload)
            && Objects.equals(salt, other.salt)) {
          step = cursorY + 11;
          cursorX = step % 128;
          if (Objects.equals(status, other.status)) {
            step = cursorX + 39;
            cursorY = step % 128;
            if (step % 2 == 0) {
              boolean sameMode = Objects.equals(mode, other.mode);
              int failure = 98 / 0;
              if (!sameMode) {
                return false;
              }
            } else if (!Objects.equals(mode, other.mode)) {
              return false;
            }
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Looks up by map key, unlike hasCredentialNamed, which matches labels; returns null for a
   * missing key or a null map.
   */
  public final EntryGroup getCredential(final String requestId) {
    int step = cursorY + 35;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;

    if (credentials == null) {
      return null;
    }

    final EntryGroup request = credentials.get(requestId);
    step = cursorY + 47;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return request;
  }

  /**
   * Shallow copy: the credential map, info and handler are shared, so changes to the map show
   * through both accounts. copyWithState gives independent groups.
   */
  public final Account copy() {
    Account account =
        new Account(accountId, provider, brand, token, mobile, label, alias, language,
                    enabled, payload, salt, policy, mode, status, restricted);
    account.credentials = credentials;
    account.info = info;
    account.handler = handler;
    int step = cursorX + 41;
    cursorY = step % 128;
    return account;
  }

  /**
   * Returns the first NodeContext of the requested type across all groups, in group order and then
   * node order; the isInstance check keeps the unchecked cast sound. Returns null when nothing
   * matches.
   */
  public final <T extends NodeContext> T findExtensionOf(Class<T> type) {
    Iterator<EntryGroup> it = credentialIterator();
    int step = cursorY + 11;
    cursorX = step % 128;

    while (it.hasNext()) {
      step = cursorX + 111;
      cursorY = step % 128;
      Iterator<NodeContext> nodes;
      if (step % 2 == 0) {
        nodes = it.next().iterator();
        int failure = 78 / 0;
      } else {
        nodes = it.next().iterator();
      }
      while (nodes.hasNext()) {
        NodeContext peripheral = nodes.next();
        if (type.isInstance(peripheral)) {
          return (T) peripheral;
        }
      }
    }
    return null;
  }

  public final void activate(Context context,
                             final StatusListener listener) throws ProtocolException {
    // Throws ProtocolException before any request is sent when the account is not restricted.
    ensureRestricted();

    client.loadByName(context, this.accountId, new Listener() {
      // Declared static, so these counters are shared by every listener this method creates.
      private static int key;
      private static int round = 1;

      @Override
      public final void onMessage(Navigator response) {
        int current = round;
        int step = current + 113;
        key = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        StatusListener target = listener;
        if (target != null) {
          current += 64;
          step = current - 1;
          key = step % 128;
          // A message response is parsed into a binding and reported through onError; a null
          // listener ignores it.
          target.onError(SdkHandle.parse(response).newBinding());
          step = round + 76 - 1;
          key = step % 128;
        }
        int previous = key;
        // (x ^ 0x51) + ((x & 0x51) << 1) equals x + 0x51, so a previous value of 0 gives 81.
        step = (previous ^ 0x51) + ((previous & 0x51) << 1);
        round = step % 128;
        if (step % 2 == 0) {
          int failure = 71 / 0;
        }
      }

      @Override
      public final void onFinish() {
        int step = key + 121;
        int current = step % 128;
        round = current;
        boolean notify;
        if (step % 2 != 0) {
          notify = listener != null;
        } else {
          StatusListener target = listener;
          int failure = 14 / 0;
          notify = target != null;
        }
        if (notify) {
          // ((x | 0x55) << 1) - (x ^ 0x55) equals x + 0x55; for current 10 that is 95.
          step = ((current | 0x55) << 1) - (current ^ 0x55);
          key = step % 128;
          // Completion is reported as success only when a listener was supplied.
          listener.onSuccess();
          step = round + 6 - 1;
          key = step % 128;
        }
        step = round + 19;
        key = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
      }
    });
    int step = cursorX + 95;
    cursorY = step % 128;
  }

  /**
   * Replaces the Token by reference; accounts made by copy keep the old one.
   */
  public final void setInfo(Token info) {
    int step = cursorY + 13;
    int next = step % 128;
    cursorX = next;
    boolean odd = step % 2 != 0;
    this.info = info;
    if (odd) {
      throw null;
    }
    next += 43;
    cursorY = next % 128;
  }

  public final ConfigProvider getProvider() {
    int base = cursorX;
    int step = base + 103;
    cursorY = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    ConfigProvider provider = this.provider;
    base += 29;
    cursorY = base % 128;
    return provider;
  }

  /**
   * Replaces the handler on this instance only; earlier copies keep their reference.
   */
  public final void setHandler(final Descriptor handler) {
    int base = cursorY;
    int step = base + 33;
    cursorX = step % 128;
    this.handler = handler;
    step = base + 101;
    cursorX = step % 128;
    if (step % 2 == 0) {
      return;
    }
    int failure = 63 / 0;
  }

  /**
   * Same as copyWithState with CipherMode.Default, so every group is copied for that state.
   */
  public final Account copyWithDefaultState() {
    int step = cursorX + 49;
    cursorY = step % 128;
    Account copy = copyWithState(CipherMode.Default);
    step = cursorX + 97;
    cursorY = step % 128;
    return copy;
  }

  /**
   * Stores the caller's map by reference, so later changes by the caller are seen by this account.
   */
  public final void setCredentials(final LinkedHashMap<String, EntryGroup> credentials) {
    int step = cursorX + 33;
    int next = step % 128;
    cursorY = next;
    boolean even = step % 2 == 0;
    this.credentials = credentials;
    if (even) {
      throw null;
    }
    next += 13;
    cursorX = next % 128;
  }

  /**
   * status feeds getActivationState, where TermsValidationRequired overrides all group states.
   */
  public final void setStatus(Status2 status) {
    int step = cursorX + 67;
    int next = step % 128;
    cursorY = next;
    this.status = status;
    step = next + 55;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  public final void setProvider(ConfigProvider provider) {
    int step = cursorY + 65;
    int next = step % 128;
    cursorX = next;
    boolean odd = step % 2 != 0;
    this.provider = provider;
    if (odd) {
      throw null;
    }
    next += 23;
    cursorY = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  /**
   * Asks each group's hasChildNamed, so it matches names below the groups, whereas
   * hasCredentialNamed compares the group labels themselves.
   */
  public final boolean matchesAnyCredential(String name) {
    int step = cursorY + 17;
    int next = step % 128;
    cursorX = next;
    LinkedHashMap<String, EntryGroup> credentials = this.credentials;
    if (credentials == null) {
      next += 31;
      cursorY = next % 128;
      return false;
    }

    for (final EntryGroup credential : credentials.values()) {
      if (credential.hasChildNamed(name)) {
        step = cursorX + 17;
        cursorY = step % 128;
        return true;
      }

      step = cursorX + 119;
      cursorY = step % 128;
    }
    return false;
  }

  public final String getToken() {
    int base = cursorX;
    int step = base + 117;
    cursorY = step % 128;
    final String token = this.token;
    step = base + 67;
    cursorY = step % 128;
    return token;
  }

  public final String getBrand() {
    int step = cursorY + 67;
    cursorX = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return brand;
  }

  public final String getAlias() {
    int base = cursorY;
    int step = base + 37;
    cursorX = step % 128;
    final String alias = this.alias;
    step = base + 109;
    cursorX = step % 128;
    if (step % 2 != 0) {
      int failure = 98 / 0;
    }
    return alias;
  }

  /**
   * Generic erasure makes the cast unchecked, so any Throwable, checked or not, is thrown without
   * a throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e), so
   * the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
