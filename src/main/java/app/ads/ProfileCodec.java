package app.ads;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec2.Provider;
import app.codec2.RuleGroup;
import app.command.ChannelState;
import app.command.CommandHandler;
import app.crypto.ByteCodec;
import app.crypto.error.ConfigList;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.SizedChar;
import app.crypto7.TripleHolder;
import app.messages.Conversation;
import app.messages.Conversation.Message2;
import app.reflection.ReflectionCache;

public final class ProfileCodec extends Provider {
  public static byte[] keyBytes;
  private final String nameKey;
  public static int defaultMode;
  private final String pathKey;
  private final String idKey;
  private final String valueKey;
  private final String titleKey;
  private final String sizeKey;
  private final String flagKey;
  private final String typeKey;
  private final String lengthKey;
  private final String stampKey;

  static {
    initBytes();
    initKeys();
  }

  public ProfileCodec() {
    Object[] out = new Object[1];
    decodeString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 40861), TextUtils.indexOf("", '0', 0) - 687488980,
        "", "", "", out);
    idKey = ((String) out[0]).intern();
    float minVolume = AudioTrack.getMinVolume();
    out = new Object[1];
    decodeChars(17 - Long.signum(ViewConfiguration.getZoomControlsTimeout()),
        5 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), "", true,
        176 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), out);
    lengthKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeChars(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 2,
        3 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), "", true,
        176 - (android.os.Process.myPid() >> 22), out);
    nameKey = ((String) out[0]).intern();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    out = new Object[1];
    decodeString((char) (54118 - View.MeasureSpec.getSize(0)),
        1745056868 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "", "", "", out);
    flagKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeChars(Color.alpha(0) + 3, 3 - TextUtils.indexOf("", ""), "", false, 176 - TextUtils.indexOf("", ""), out);
    pathKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeString((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 289),
        (android.os.Process.myTid() >> 22) - 1448351633, "", "", "", out);
    titleKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeChars(ExpandableListView.getPackedPositionChild(0L) + 17,
        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4, "", false, 178 - TextUtils.getCapsMode("", 0, 0), out);
    sizeKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeChars(19 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2, "", false,
        177 - View.getDefaultSize(0, 0), out);
    valueKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeString((char) (ExpandableListView.getPackedPositionType(0L) + 44548),
        -794117981 - TextUtils.indexOf("", '0'), "", "", "", out);
    stampKey = ((String) out[0]).intern();
    out = new Object[1];
    decodeChars(6 - Color.alpha(0), TextUtils.indexOf("", '0', 0) + 4, "", true,
        185 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), out);
    typeKey = ((String) out[0]).intern();
  }

  static void initBytes() {
    keyBytes = new byte[] {
    };
    defaultMode = 156;
  }
  @Override
  public final CodecMode getMode() {
    CodecMode result = CodecMode.PROFILE;
    return result;
  }
  static void initKeys() {
    xorKeyChar = '\u5c44';               // char
    xorKeyInt = -542483388;              // integer
    xorKeyLong = -8542355786809303359L;  // long
    xorKeyE = -1668652849; // integer
  }
  @Override
  public final CommandHandler decodeCommand(Document docEntity) {
    CommandHandler resultHandler = readRecord(docEntity);
    return resultHandler;
  }
  @Override
  public final Document encodeCommand(CommandHandler cmd) {
    Conversation invEntity = (Conversation)cmd;
    Document docEntity = fillFromRecord(invEntity);
    return docEntity;
  }
  private Document fillFromRecord(Conversation invEntity) {
    Document docEntity = super.encodeCommand(invEntity);
    docEntity.putInt(idKey, invEntity.getPageNumber());
    docEntity.putInt(lengthKey, invEntity.getPageCount());
    docEntity.put(pathKey, invEntity.getBaseUrl());
    Object[] format = new Object[1];
    decodeString((char) (51822 - TextUtils.indexOf("", "", 0, 0)), KeyEvent.keyCodeFromString(""), "", "", "",
        format);
    docEntity.put(nameKey, String.format(((String) format[0]).intern(), Byte.valueOf(invEntity.getCacheMode())));
    ConfigList invItemList = null;
    if (invEntity.getEntries() != null) {
      invItemList = new ConfigList();
      // ** Fill item entities
      for (Message2 invItem : invEntity.getEntries()) {
        Document detEntity = new Document();
        detEntity.put(titleKey, invItem.getName());
        detEntity.put(valueKey,
          ByteCodec.bytesToText(invItem.getData()));
        detEntity.putLong(sizeKey, invItem.getSize());
        detEntity.putInt(stampKey, invItem.getEntityType());
        detEntity.put(typeKey,
            invItem.getState().getName());
        invItemList.add(detEntity);
      }
    }
    docEntity.put(flagKey, invItemList);
    return docEntity;
  }
  private Conversation readRecord(Document docEntity) {
    try {
      Conversation invEntity = (Conversation) super.decodeCommand(docEntity);
      invEntity.setPageNumber(docEntity.getInt(idKey).intValue());
      invEntity.setPageCount(docEntity.getShort(lengthKey).shortValue());
      invEntity.setBaseUrl(docEntity.getString(pathKey));
      invEntity.setCacheMode(docEntity.getByte(nameKey).byteValue());
      // ** Fill item list
      List<Message2> invItemList = null;
      if (docEntity.has(flagKey)) {
        ConfigList invItemDocList = docEntity.getArray(flagKey);
        invItemList = new ArrayList<>();
        // ** Fill item entities
        for (int i = 0; i < invItemDocList.length(); i++) {
          Document invItemDocEntity = invItemDocList.get(i);
          String name = invItemDocEntity.getString(titleKey);
          long size = invItemDocEntity.getLong(sizeKey).longValue();
          byte[] type = invItemDocEntity.getBytes(valueKey);
          int entityType = invItemDocEntity.getInt(stampKey).intValue();
          ChannelState state;
          try {
            state = ChannelState.fromName(invItemDocEntity.getString(typeKey));
          } catch (IllegalArgumentException e) {
            Object[] message = new Object[1];
            decodeString((char) Color.alpha(0), KeyEvent.getDeadChar(0, 0), "", "", "", message);
            throw new CryptoException(((String) message[0]).intern());
          }
          Message2 invItemEntity = new Message2(name, size, type, entityType, state);
          invItemList.add(invItemEntity);
        }
      }
      invEntity.setEntries(invItemList);
      return invEntity;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  @Override
  public final RuleGroup createGroup(String name, String groupId, boolean isFixed) {
    AdLoader entry = newEntry(name, groupId, isFixed);
    return entry;
  }
  @Override
  public final Document encodeGroup(RuleGroup entry) {
    final AdLoader loader;
    loader = (AdLoader)entry;
    Document doc = fillDescriptor(loader);
    return doc;
  }
  @Override
  public final RuleGroup decodeGroup(Document docEntity) {
    AdLoader loader = readEntry(docEntity);
    return loader;
  }
  private Document fillDescriptor(AdLoader loader) {
    Document doc = super.encodeGroup(loader);
    Object[] key = new Object[1];
    decodeString((char) ((ViewConfiguration.getTapTimeout() >> 16) + 2895), Color.red(0), "", "", "", key);
    doc.putInt(((String) key[0]).intern(), loader.getPosition());
    return doc;
  }
  private static AdLoader newEntry(String name, String groupId, boolean isFixed) {
    AdLoader loader = new AdLoader(name, groupId, isFixed);
    return loader;
  }
  private AdLoader readEntry(Document docEntity) {
    AdLoader loader = (AdLoader)super.decodeGroup(docEntity);
    Object[] key = new Object[1];
    decodeString((char) (2895 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
        1 - Long.signum(SystemClock.elapsedRealtime()), "", "", "", key);
    loader.setPosition(docEntity.getInt(((String) key[0]).intern()).intValue());
    return loader;
  }
  @Override
  public final CommandHandler createCommand(ChannelState currMqEntity, short qty) {
    Conversation invEntity = newRecord(false, currMqEntity, qty);
    return invEntity;
  }
  // Factory method (class specific)
  private static Conversation newRecord(boolean isInstall, ChannelState
      currMqEntity, short secretQty) {
    Conversation invEntity = new Conversation(false, currMqEntity, secretQty);
    return invEntity;
  }

  // ******************************
  // Specific methods for the class
  // ******************************
  private static int xorKeyE;
  private static long xorKeyLong;
  private static char xorKeyChar;
  private static int xorKeyInt;

  // Decodes an obfuscated string into out[0], mixing key and table chars through reflected helpers
  private static void decodeString(char cVal, int iVal, String payload, String strHolder, String strKey, Object[] out) {
    try {
      char[] keySource = strKey != null ? strKey.toCharArray() : null;
      char[] holderSource = strHolder != null ? strHolder.toCharArray() : null;
      char[] payloadChars = payload != null ? payload.toCharArray() : null;
      SizedChar state = new SizedChar();
      int keyLength = keySource.length;
      char[] keyChars = new char[keyLength];
      int holderLength = holderSource.length;
      char[] holderChars = new char[holderLength];
      System.arraycopy(keySource, 0, keyChars, 0, keyLength);
      System.arraycopy(holderSource, 0, holderChars, 0, holderLength);
      keyChars[0] ^= cVal;
      holderChars[2] += (char) iVal;
      int length = payloadChars.length;
      char[] result = new char[length];
      state.size = 0;
      while (state.size < length) {
        Map<Integer, Object> cache = ReflectionCache.methodCache;
        int holderIndex;
        try {
          Object method = cache.get(-1679625808);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.resolveClass(595 - TextUtils.indexOf("", '0', 0),
                (char) TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 11))
                .getMethod("", Object.class);
            cache.put(-1679625808, method);
          }
          holderIndex = (Integer) ((Method) method).invoke(null, new Object[] {state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int keyIndex;
        try {
          Object method = cache.get(-977634737);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.resolveClass(
                296 - Long.signum(android.os.Process.getElapsedCpuTime()), (char) Color.blue(0),
                Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 9);
            Object[] name = new Object[1];
            decodeBytes((byte) 0, (byte) 0, (byte) -1, name);
            method = type.getMethod((String) name[0], Object.class);
            cache.put(-977634737, method);
          }
          keyIndex = (Integer) ((Method) method).invoke(null, new Object[] {state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int keyPart = keyChars[state.size % 4] * 32718;
        char holderChar = holderChars[holderIndex];
        try {
          Object method = cache.get(-1462986592);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.resolveClass((android.os.Process.myPid() >> 22) + 369,
                (char) (Color.green(0) + 49011), 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            Object[] name = new Object[1];
            decodeBytes((byte) 0, (byte) 1, (byte) -1, name);
            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
            cache.put(-1462986592, method);
          }
          ((Method) method).invoke(null, new Object[] {state, keyPart, (int) holderChar});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int mixPart = keyChars[keyIndex] * 32718;
        char mixChar = holderChars[holderIndex];
        char mixed;
        try {
          Object method = cache.get(-2030753849);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 31,
                (char) (1 - Long.signum(SystemClock.uptimeMillis())),
                11 - (ViewConfiguration.getTouchSlop() >> 8));
            method = type.getMethod("", int.class, int.class);
            cache.put(-2030753849, method);
          }
          mixed = (Character) ((Method) method).invoke(null, new Object[] {mixPart, (int) mixChar});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        holderChars[keyIndex] = mixed;
        char keyChar = keyChars[keyIndex] = state.tag;
        int position = state.size;
        result[position] = (char) (int) (keyChar ^ payloadChars[position] ^ (xorKeyLong ^ 0x9cfe9443dfaa5c44L)
            ^ (int) (xorKeyInt ^ 0x9cfe9443dfaa5c44L) ^ (char) (int) (xorKeyChar ^ 0x9cfe9443dfaa5c44L));
        state.size = position + 1;
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  // Builds a method name from keyBytes into out[0]
  private static void decodeBytes(short countSeed, short valueSeed, short indexSeed, Object[] out) {
    int length = countSeed * 3 + 1;
    int value = valueSeed * 2 + 99;
    int index = indexSeed + 4;
    byte[] source = keyBytes;
    byte[] result = new byte[length];
    int position;
    if (source == null) {
      value += index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      result[position] = (byte) value;
      if (++position == length) {
        out[0] = new String(result, 0);
        return;
      }
      value += source[index];
    }
  }

  // Decodes an obfuscated string into out[0]: offset and mix each char, rotate by shift, optionally reverse
  private static void decodeChars(int length, int shift, String payload, boolean reverse, int offset, Object[] out) {
    try {
      char[] payloadChars = payload != null ? payload.toCharArray() : null;
      TripleHolder state = new TripleHolder();
      char[] result = new char[length];
      state.extra = 0;
      while (state.extra < length) {
        int index = state.extra;
        char shifted = result[index] = (char) (offset + (state.step = payloadChars[index]));
        Map<Integer, Object> cache = ReflectionCache.methodCache;
        char mixed;
        try {
          Object method = cache.get(1896407990);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Class<?> type = (Class<?>) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 369,
                (char) (View.combineMeasuredStates(0, 0) + 49011),
                11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            byte keyLength = (byte) keyBytes.length;
            Object[] name = new Object[1];
            decodeBytes((byte) 0, keyLength, (byte) (keyLength - 5), name);
            method = type.getMethod((String) name[0], int.class, int.class);
            cache.put(1896407990, method);
          }
          mixed = (Character) ((Method) method).invoke(null, new Object[] {(int) shifted, xorKeyE});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        result[index] = mixed;
        try {
          Object method = cache.get(-992976466);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.resolveClass(461 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) View.MeasureSpec.getSize(0), 12 - KeyEvent.normalizeMetaState(0));
            Object[] name = new Object[1];
            decodeBytes((byte) 0, (byte) 5, (byte) -1, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            cache.put(-992976466, method);
          }
          ((Method) method).invoke(null, new Object[] {state, state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }

      if (shift > 0) {
        state.mark = shift;
        char[] cTemp = new char[length];
        System.arraycopy(result, 0, cTemp, 0, length);
        System.arraycopy(cTemp, 0, result, length - state.mark, state.mark);
        System.arraycopy(cTemp, state.mark, result, 0, length - state.mark);
      }

      if (reverse) {
        char[] cTemp = new char[length];
        state.extra = 0;
        while (state.extra < length) {
          int index = state.extra;
          cTemp[index] = result[length - index - 1];
          try {
            Map<Integer, Object> cache = ReflectionCache.methodCache;
            Object method = cache.get(-992976466);
            if (method == null) {
              Class<?> type = (Class<?>) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 463,
                  (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                  13 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()));
              Object[] name = new Object[1];
              decodeBytes((byte) 0, (byte) 5, (byte) -1, name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              cache.put(-992976466, method);
            }
            ((Method) method).invoke(null, new Object[] {state, state});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        result = cTemp;
      }

      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
