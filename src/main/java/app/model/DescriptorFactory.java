package app.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.command.AbstractHandler;

import app.crypto7.CountHolder;
import app.crypto.error.Document;
import app.codec2.Provider;
import app.codec2.RuleGroup;
import app.layout.ListItemModel;
import app.command.ChannelState;
import runtime.ReflectionCache;

public final class DescriptorFactory extends Provider {
  @Override
  public final RuleGroup newRuleGroup(String name, String type, boolean sensitive) {
    int flow = callToggle + 77;
    callCounter = flow % 128;
    int parity = flow % 2;
    RecordStore record = newDescriptor(name, type, sensitive);

    int next = callCounter + 91;
    callToggle = next % 128;
    int nextParity = next % 2;
    return record;
  }

  private static RecordStore newDescriptor(String name, String type,
                                           boolean sensitive) {
    RecordStore recordStore = new RecordStore(name, type, sensitive);

    int flow = callCounter + 51;
    callToggle = flow % 128;
    if ((flow % 2 == 0 ? 10 : 53) != 53) {
      throw null;
    }
    return recordStore;
  }

  @Override
  public final Document fromRuleGroup(RuleGroup group) {
    int flow = callCounter + 41;
    callToggle = flow % 128;
    int parity = flow % 2 == 0 ? 0 : 1;

    RecordStore record = (RecordStore) group;
    if (parity == 0) {
      fillAttributes(record);
      throw null;
    }

    Document document = fillAttributes(record);

    int next = callToggle + 89;
    callCounter = next % 128;
    int nextParity = next % 2;
    return document;
  }

  private Document fillAttributes(RecordStore record) {
    int flow = callToggle + 7;
    callCounter = flow % 128;

    Document document;
    Object key;
    if ((flow % 2 != 0 ? 0 : 1) != 1) {
      document = super.fromRuleGroup(record);
      float complexToFloat = TypedValue.complexToFloat(1);
      int offset = (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1) * 48;
      int length = 85 >> TextUtils.getTrimmedLength("");
      char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >>> 80);
      Object[] result = new Object[1];
      decryptString(offset, length, keyChar, result);
      key = result[0];
    } else {
      document = super.fromRuleGroup(record);
      float complexToFloat = TypedValue.complexToFloat(0);
      int offset = 80 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      int length = 18 - TextUtils.getTrimmedLength("");
      char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
      Object[] result = new Object[1];
      decryptString(offset, length, keyChar, result);
      key = result[0];
    }

    document.put(((String) key).intern(), record.getIndex());

    int next = callCounter + 33;
    callToggle = next % 128;
    if ((next % 2 == 0 ? 94 : 76) != 94) {
      return document;
    }
    int trap = 49 / 0;
    return document;
  }

  @Override
  public final RuleGroup toRuleGroup(Document document) {
    int flow = callToggle + 83;
    callCounter = flow % 128;
    if ((flow % 2 != 0 ? 1 : 0) != 0) {
      toDescriptor(document);
      throw null;
    }
    return toDescriptor(document);
  }

  private RecordStore toDescriptor(Document document) {
    int flow = callCounter + 87;
    callToggle = flow % 128;
    int parity = flow % 2;

    RecordStore record = (RecordStore) super.toRuleGroup(document);

    int offset = 80 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    int length = ExpandableListView.getPackedPositionChild(0L) + 19;
    char keyChar = (char) View.getDefaultSize(0, 0);
    Object[] result = new Object[1];
    decryptString(offset, length, keyChar, result);
    record.setIndex(document.getInteger(((String) result[0]).intern()).intValue());

    int next = callCounter + 81;
    callToggle = next % 128;
    int nextParity = next % 2;
    return record;
  }

  @Override
  public final AbstractHandler newHandler(ChannelState channelMgr, short firstHandlerHash) {
    int flow = callToggle + 65;
    callCounter = flow % 128;
    int parity = flow % 2;

    ListItemModel item = newLinked(false, channelMgr, firstHandlerHash);

    int next = callCounter + 51;
    callToggle = next % 128;

    int nextParity = next % 2;
    return item;
  }

  private static ListItemModel newLinked(boolean dropPayload, ChannelState channelMgr, short firstHandlerHash) {
    ListItemModel listItemModel = new ListItemModel(false, channelMgr, firstHandlerHash);

    int flow = callCounter + 107;
    callToggle = flow % 128;

    if ((flow % 2 != 0 ? 1 : 0) == 0) {
      throw null;
    }
    return listItemModel;
  }

  @Override
  public final Document fromHandler(AbstractHandler baseHandler) {
    int flow = callCounter + 109;
    callToggle = flow % 128;
    int parity = flow % 2;
    Document document = fillLinked((ListItemModel) baseHandler);

    int next = callToggle + 57;
    callCounter = next % 128;
    int nextParity = next % 2;
    return document;
  }

  private Document fillLinked(ListItemModel item) {
    int flow = callCounter + 99;
    callToggle = flow % 128;
    int parity = flow % 2;

    Document document = super.fromHandler(item);

    int firstOffset = TextUtils.getOffsetAfter("", 0);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int firstLength = 20 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    char firstKeyChar = (char) (51054 - TextUtils.indexOf("", "", 0, 0));
    Object[] firstResult = new Object[1];
    decryptString(firstOffset, firstLength, firstKeyChar, firstResult);
    document.put(((String) firstResult[0]).intern(), item.getLimit());

    float minVolume = AudioTrack.getMinVolume();
    int secondOffset = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int secondLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 33;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char secondKeyChar = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46926);
    Object[] secondResult = new Object[1];
    decryptString(secondOffset, secondLength, secondKeyChar, secondResult);
    document.put(((String) secondResult[0]).intern(), item.getCount());

    int thirdOffset = (KeyEvent.getMaxKeyCode() >> 16) + 52;
    int thirdLength = Color.green(0) + 28;
    char thirdKeyChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
    Object[] thirdResult = new Object[1];
    decryptString(thirdOffset, thirdLength, thirdKeyChar, thirdResult);
    document.put(((String) thirdResult[0]).intern(), item.getStart());

    int next = callCounter + 13;
    callToggle = next % 128;
    if ((next % 2 == 0 ? 15 : 3) != 15) {
      return document;
    }
    int trap = 24 / 0;
    return document;
  }

  @Override
  public final AbstractHandler toHandler(Document document) {
    int flow = callToggle + 17;
    callCounter = flow % 128;
    int parity = flow % 2;
    ListItemModel item = toLinked(document);
    int next = callCounter + 69;
    callToggle = next % 128;
    int nextParity = next % 2;
    return item;
  }

  private ListItemModel toLinked(Document document) {
    int flow = callToggle + 111;
    callCounter = flow % 128;

    int parity = flow % 2;
    ListItemModel item = (ListItemModel) super.toHandler(document);

    int firstOffset = 20 - ExpandableListView.getPackedPositionType(0L);
    int firstLength = 32 - ExpandableListView.getPackedPositionType(0L);
    char firstKeyChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 46926);
    Object[] firstResult = new Object[1];
    decryptString(firstOffset, firstLength, firstKeyChar, firstResult);
    int zero = 0;
    item.setCount(document.getInteger(((String) firstResult[0]).intern()).intValue());

    int secondOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52;
    int secondLength = 28 - (ViewConfiguration.getTouchSlop() >> 8);
    char secondKeyChar = (char) Color.argb(0, 0, 0, 0);
    Object[] secondResult = new Object[1];
    decryptString(secondOffset, secondLength, secondKeyChar, secondResult);
    item.setLimit(document.getInteger(((String) secondResult[0]).intern()).intValue());

    int thirdOffset = -1 - MotionEvent.axisFromString("");
    int thirdLength = View.resolveSize(0, 0) + 20;
    char thirdKeyChar = (char) (51054 - TextUtils.indexOf("", ""));
    Object[] thirdResult = new Object[1];
    decryptString(thirdOffset, thirdLength, thirdKeyChar, thirdResult);
    item.setStart(document.getInteger(((String) thirdResult[0]).intern()).intValue());

    int next = callToggle + 89;
    callCounter = next % 128;
    if ((next % 2 != 0 ? 1 : zero) == 1) {
      throw null;
    }
    return item;
  }

  @Override
  public final Provider.CodecMode getCodecMode() {
    int flow = callToggle + 79;
    callCounter = flow % 128;

    int parity = flow % 2;
    Provider.CodecMode mode = Provider.CodecMode.DESCRIPTOR;

    int next = callToggle + 27;
    callCounter = next % 128;
    int nextParity = next % 2;
    return mode;
  }

  public static byte[] encodedBytes = null;
  public static int byteTableSize = 0;
  private static char[] encodedChars;
  private static long charKey;
  private static int decodeCounter;
  private static int decodeToggle;
  private static int callCounter;
  private static int callToggle;
  private final String nameKey;
  private final String typeKey;
  private final String valueKey;

  public DescriptorFactory() {
    int deadChar = KeyEvent.getDeadChar(0, 0);
    int nameLength = TextUtils.getOffsetBefore("", 0) + 20;
    char nameKeyChar = (char) (51054 - View.MeasureSpec.getMode(0));
    Object[] nameResult = new Object[1];
    decryptString(deadChar, nameLength, nameKeyChar, nameResult);
    nameKey = ((String) nameResult[0]).intern();

    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int typeOffset = 21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    int typeLength = TextUtils.indexOf("", '0', 0) + 33;
    char typeKeyChar = (char) (46925 - TextUtils.indexOf("", '0', 0));
    Object[] typeResult = new Object[1];
    decryptString(typeOffset, typeLength, typeKeyChar, typeResult);
    typeKey = ((String) typeResult[0]).intern();

    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int valueOffset = 53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    int valueLength = 28 - (ViewConfiguration.getTouchSlop() >> 8);
    char valueKeyChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
    Object[] valueResult = new Object[1];
    decryptString(valueOffset, valueLength, valueKeyChar, valueResult);
    valueKey = ((String) valueResult[0]).intern();
  }

  // Builds a string from encodedBytes as a running sum starting at the seed.
  private static void unpackString(int offset, byte lengthByte, byte seedByte, Object[] result) {
    int length = lengthByte * 3 + 1;
    int index = 4 - offset * 3;
    byte[] table = encodedBytes;
    int value = seedByte * 2 + 102;
    byte[] bytes = new byte[length];
    int last = length - 1;
    int position;
    if (table == null) {
      int next = index;
      next++;
      position = 0;
      value = index + value;
      index = next;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        result[0] = new String(bytes, 0);
        return;
      }
      byte delta = table[index];
      index++;
      position = next;
      value = delta + value;
    }
  }

  // Decodes a string from encodedChars; the per-char work runs through
  // reflectively resolved helper methods. The result is stored in result[0].
  private static void decryptString(int offset, int length, char key, Object[] result) {
    try {
      CountHolder counter = new CountHolder();
      long[] decoded = new long[length];
      counter.index = 0;
      while (true) {
        int position = counter.index;
        if ((position < length ? 1 : 0) != 1) {
          char[] chars = new char[length];
          counter.index = 0;
          while (true) {
            int charPosition = counter.index;
            if ((charPosition < length ? 0 : 1) != 1) {
              int charFlow = decodeCounter + 117;
              decodeToggle = charFlow % 128;
              if (charFlow % 2 == 0) {
                chars[charPosition] = (char) (int) decoded[charPosition];
                try {
                  Object[] incrementArgs = new Object[2];
                  incrementArgs[1] = counter;
                  incrementArgs[0] = counter;
                  Map<Integer, Object> cache = ReflectionCache.methodCache;
                  Object method = cache.get(1588276246);
                  if (method == null) {
                    int classOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 263;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class helperClass = (Class) ReflectionCache.loadClass(classOffset,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                        11 - View.MeasureSpec.getSize(0));
                    byte offsetByte = (byte) 0;
                    byte lengthByte = (byte) offsetByte;
                    Object[] name = new Object[1];
                    unpackString(offsetByte, lengthByte, (byte) (lengthByte + 2), name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    cache.put(1588276246, method);
                  }
                  ((Method) method).invoke(null, incrementArgs);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                int trap = 92 / 0;
                continue;
              }
              chars[charPosition] = (char) (int) decoded[charPosition];
              try {
                Object[] incrementArgs = new Object[2];
                incrementArgs[1] = counter;
                incrementArgs[0] = counter;
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1588276246);
                if (method == null) {
                  int classOffset = TextUtils.lastIndexOf("", '0') + 264;
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class helperClass = (Class) ReflectionCache.loadClass(classOffset,
                      (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                      10 - TextUtils.indexOf("", '0'));
                  byte offsetByte = (byte) 0;
                  byte lengthByte = (byte) offsetByte;
                  Object[] name = new Object[1];
                  unpackString(offsetByte, lengthByte, (byte) (lengthByte + 2), name);
                  method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                  cache.put(1588276246, method);
                }
                ((Method) method).invoke(null, incrementArgs);
                continue;
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            result[0] = new String(chars);
            return;
          }
        }
        int flow = decodeCounter + 29;
        decodeToggle = flow % 128;
        if ((flow % 2 == 0 ? 0 : 1) != 1) {
          char encoded = encodedChars[offset - position];
          Map<Integer, Object> cache;
          long charValue;
          try {
            Object[] charArgs = {(int) encoded};
            cache = ReflectionCache.methodCache;
            Object method = cache.get(-432259014);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              float maxVolume = AudioTrack.getMaxVolume();
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class helperClass = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 325,
                  (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 430),
                  (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                      + 11);
              byte offsetByte = (byte) 0;
              byte lengthByte = (byte) offsetByte;
              Object[] name = new Object[1];
              unpackString(offsetByte, lengthByte, (byte) lengthByte, name);
              method = helperClass.getMethod((String) name[0], int.class);
              cache.put(-432259014, method);
            }
            charValue = (Long) ((Method) method).invoke(null, charArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long index = counter.index;
          long seed = charKey;
          long mixed;
          try {
            Object[] mixArgs = new Object[4];
            mixArgs[3] = (int) key;
            mixArgs[2] = seed;
            mixArgs[1] = index;
            mixArgs[0] = charValue;
            Object method = cache.get(-1543183762);
            if (method == null) {
              Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 326,
                  (char) ((android.os.Process.myPid() >> 22) + 431),
                  10 - (byte) KeyEvent.getModifierMetaStateMask());
              byte offsetByte = (byte) 0;
              byte lengthByte = (byte) offsetByte;
              Object[] name = new Object[1];
              unpackString(offsetByte, lengthByte, (byte) (lengthByte + 1), name);
              String methodName = (String) name[0];
              Class[] parameterTypes = new Class[4];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              parameterTypes[3] = int.class;
              method = helperClass.getMethod(methodName, parameterTypes);
              cache.put(-1543183762, method);
            }
            mixed = (Long) ((Method) method).invoke(null, mixArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decoded[position] = mixed;
          try {
            Object[] incrementArgs = new Object[2];
            incrementArgs[1] = counter;
            incrementArgs[0] = counter;
            Object method = cache.get(1588276246);
            if (method == null) {
              Class helperClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 263,
                  (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                  (ViewConfiguration.getEdgeSlop() >> 16) + 11);
              byte offsetByte = (byte) 0;
              byte lengthByte = (byte) offsetByte;
              Object[] name = new Object[1];
              unpackString(offsetByte, lengthByte, (byte) (lengthByte + 2), name);
              method = helperClass.getMethod((String) name[0], Object.class, Object.class);
              cache.put(1588276246, method);
            }
            ((Method) method).invoke(null, incrementArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        } else {
          char encoded = encodedChars[offset + position];
          Map<Integer, Object> cache;
          long charValue;
          try {
            Object[] charArgs = {(int) encoded};
            cache = ReflectionCache.methodCache;
            Object method = cache.get(-432259014);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              Class helperClass = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 326,
                  (char) (-16776785 - Color.rgb(0, 0, 0)), (android.os.Process.myPid() >> 22) + 11);
              byte offsetByte = (byte) 0;
              byte lengthByte = (byte) offsetByte;
              Object[] name = new Object[1];
              unpackString(offsetByte, lengthByte, (byte) lengthByte, name);
              method = helperClass.getMethod((String) name[0], int.class);
              cache.put(-432259014, method);
            }
            charValue = (Long) ((Method) method).invoke(null, charArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long index = counter.index;
          long seed = charKey;
          long mixed;
          try {
            Object[] mixArgs = new Object[4];
            mixArgs[3] = (int) key;
            mixArgs[2] = seed;
            mixArgs[1] = index;
            mixArgs[0] = charValue;
            Object method = cache.get(-1543183762);
            if (method == null) {
              Class helperClass = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 326,
                  (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 431),
                  11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
              byte offsetByte = (byte) 0;
              byte lengthByte = (byte) offsetByte;
              Object[] name = new Object[1];
              unpackString(offsetByte, lengthByte, (byte) (lengthByte + 1), name);
              String methodName = (String) name[0];
              Class[] parameterTypes = new Class[4];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              parameterTypes[3] = int.class;
              method = helperClass.getMethod(methodName, parameterTypes);
              cache.put(-1543183762, method);
            }
            mixed = (Long) ((Method) method).invoke(null, mixArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decoded[position] = mixed;
          try {
            Object[] incrementArgs = new Object[2];
            incrementArgs[1] = counter;
            incrementArgs[0] = counter;
            Object method = cache.get(1588276246);
            if (method == null) {
              int classOffset = 262 - ExpandableListView.getPackedPositionChild(0L);
              char classKey = (char) TextUtils.indexOf("", "", 0, 0);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class helperClass = (Class) ReflectionCache.loadClass(classOffset, classKey,
                  12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
              byte offsetByte = (byte) 0;
              byte lengthByte = (byte) offsetByte;
              Object[] name = new Object[1];
              unpackString(offsetByte, lengthByte, (byte) (lengthByte + 2), name);
              method = helperClass.getMethod((String) name[0], Object.class, Object.class);
              cache.put(1588276246, method);
            }
            ((Method) method).invoke(null, incrementArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        int nextFlow = decodeToggle + 107;
        decodeCounter = nextFlow % 128;
        int nextParity = nextFlow % 2;
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  static void initBytes() {
    encodedBytes = new byte[]{};
    byteTableSize = 20;
  }

  static void initChars() {
    encodedChars = new char[]{};
    charKey = -1849711332837934825L;
  }

  static {
    initBytes();
    decodeCounter = 0;
    decodeToggle = 1;
    callCounter = 0;
    callToggle = 1;
    initChars();
    KeyEvent.normalizeMetaState(0);
    TextUtils.indexOf("", "");
    Color.red(0);
    int flow = callToggle + 57;
    callCounter = flow % 128;
    int parity = flow % 2;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
