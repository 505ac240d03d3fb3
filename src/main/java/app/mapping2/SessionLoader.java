package app.mapping2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.account.IndexHolder;
import app.cache.StringDecoder;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.CountHolder;
import app.crypto7.RangeHolder;
import app.reflect.ReflectionCache;
import app.support2.GeneralUtils;

public final class SessionLoader extends BaseTask {
   private static long cipherKey;
   private static char[] cipherChars;
   private static long cipherKeyAlt;
   public static byte[] cipherTable = null;
   public static int cipherOffset;
   private static int stateA2;
   private static int stateB2;
   private static int stateC2;
   private static int stateD2;

   static {
      cipherOffset = 0;
      initByteTable();
      stateA2 = 0;
      stateB2 = 1;
      stateC2 = 0;
      stateD2 = 1;
      initKeys();
      TextUtils.indexOf("", '0', 0);
      int i = stateC2 + 87;
      stateD2 = i % 128;
      int i1 = i % 2;
   }

   static void initByteTable() {
      cipherTable = new byte[]{};
      cipherOffset = 242;
   }

   static void initKeys() {
      cipherKey = 3768339721779080107L;
      cipherChars = new char[]{};
      cipherKeyAlt = -2586428064804528626L;
   }

   @Override
   protected final Object readItem(Document data) {
      int i = stateC2 + 7;
      stateD2 = i % 128;
      Object result;
      if(i % 2 == 0) {
         result = buildConfig(data);
         throw null;
      } else {
         result = buildConfig(data);
         return result;
      }
   }

   @Override
   protected final Document unwrap(Object source) {
      int i = stateC2 + 103;
      stateD2 = i % 128;
      boolean z;
      if(i % 2 == 0) {
         z = true;
      } else {
         z = false;
      }

      IndexHolder config = (IndexHolder)source;
      if(z) {
         buildBundle(config);
         throw null;
      } else {
         return buildBundle(config);
      }
   }

   @Override
   public final void reset() {
      int i = stateD2 + 1;
      stateC2 = i % 128;
      int i2 = i % 2;
      super.reset();
      int i3 = stateC2 + 21;
      stateD2 = i3 % 128;
      int i4 = i3 % 2;
   }

   private static IndexHolder buildConfig(Document source) {
      try {
         int i = stateD2 + 87;
         stateC2 = i % 128;
         int i2 = i % 2;
         long threadTime = SystemClock.currentThreadTimeMillis();
         Object[] obj2 = new Object[1];
         decodeString("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29206, obj2);
         IndexHolder.Auth auth = source.getObject(IndexHolder.Auth.class, ((String)obj2[0]).intern());
         Object[] obj3 = new Object[1];
         decodeString("", (android.os.Process.myPid() >> 22) + 50909, obj3);
         String endpoint = source.getRequiredString(((String)obj3[0]).intern());
         Object[] obj4 = new Object[1];
         char c = (char)(Color.rgb(0, 0, 0) + 16781822);
         decodeChars(-1 - TextUtils.lastIndexOf("", '0'), 22 - Color.blue(0), c, obj4);
         String token = source.getString(((String)obj4[0]).intern());
         Object[] obj5 = new Object[1];
         decodeChars(22 - (ViewConfiguration.getPressedStateDuration() >> 16), 9 + (ViewConfiguration.getKeyRepeatDelay() >> 16), (char)(ViewConfiguration.getPressedStateDuration() >> 16), obj5);
         String address = source.getString(((String)obj5[0]).intern());
         Object[] obj7 = new Object[1];
         decodeString("", 53231 - (ViewConfiguration.getJumpTapTimeout() >> 16), obj7);
         String label = source.getRequiredString(((String)obj7[0]).intern());
         Object[] obj8 = new Object[1];
         decodeString("", 21211 + (android.os.Process.myPid() >> 22), obj8);
         String region = source.getString(((String)obj8[0]).intern());
         Object[] obj9 = new Object[1];
         decodeString("", 65519 - Color.blue(0), obj9);
         String clientValue = source.getString(((String)obj9[0]).intern());
         StringDecoder client = null;
         if(clientValue != null) {
            client = new StringDecoder(clientValue);
            int i3 = stateC2 + 113;
            stateD2 = i3 % 128;
            int i4 = i3 % 2;
         }

         float length = PointF.length(0.0F, 0.0F);
         Object[] obj10 = new Object[1];
         decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54721, obj10);
         String versionName = source.getString(((String)obj10[0]).intern());
         IndexHolder.BusinessRepository version;
         if((versionName != null?'\u001e':'A') != '\u001e') {
            version = null;
         } else {
            version = GeneralUtils.findEnumByName(IndexHolder.BusinessRepository.class, versionName);
            if(version == null) {
               Object[] obj11 = new Object[1];
               char c3 = (char)(ImageFormat.getBitsPerPixel(0) + 1);
               decodeChars(51 - TextUtils.getCapsMode("", 0, 0), 34 - Drawable.resolveOpacity(0, 0), c3, obj11);
               throw new CryptoException(((String)obj11[0]).intern());
            }
         }

         float maxVolume = AudioTrack.getMaxVolume();
         float scrollFriction = ViewConfiguration.getScrollFriction();
         Object[] obj12 = new Object[1];
         char c4 = (char)((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 44545);
         decodeChars(31 - TextUtils.getOffsetBefore("", 0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3, c4, obj12);
         String settingsName = source.getString(((String)obj12[0]).intern());
         IndexHolder.Settings settings;
         if(settingsName != null) {
            settings = GeneralUtils.findEnumByName(IndexHolder.Settings.class, settingsName);
            if(settings == null) {
               float friction = ViewConfiguration.getScrollFriction();
               Object[] obj13 = new Object[1];
               decodeChars(85 - TextUtils.getOffsetBefore("", 0), (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 19, (char)(28368 + TextUtils.lastIndexOf("", '0', 0, 0)), obj13);
               throw new CryptoException(((String)obj13[0]).intern());
            }
         } else {
            settings = null;
         }

         long threadTime2 = SystemClock.currentThreadTimeMillis();
         float scrollFriction2 = ViewConfiguration.getScrollFriction();
         Object[] obj14 = new Object[1];
         char c5 = (char)((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) - 1);
         decodeChars(TextUtils.getOffsetAfter("", 0) + 35, (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1) + 5, c5, obj14);
         String documentTypeName = source.getString(((String)obj14[0]).intern());
         IndexHolder.DocumentType documentType;
         if((documentTypeName != null?'\u0000':'B') != '\u0000') {
            documentType = null;
         } else {
            documentType = GeneralUtils.findEnumByName(IndexHolder.DocumentType.class, documentTypeName);
            if(documentType == null) {
               long threadTime3 = SystemClock.currentThreadTimeMillis();
               Object[] obj15 = new Object[1];
               decodeString("", 6620 - (threadTime3 < -1L ? -1 : threadTime3 == -1L ? 0 : 1), obj15);
               throw new CryptoException(((String)obj15[0]).intern());
            }
         }

         Object[] obj16 = new Object[1];
         decodeString("", 39827 + View.MeasureSpec.getMode(0), obj16);
         Long accountId = source.getLong(((String)obj16[0]).intern());
         long cpuTime = android.os.Process.getElapsedCpuTime();
         Object[] obj17 = new Object[1];
         char c6 = (char)(ViewConfiguration.getMaximumFlingVelocity() >> 16);
         decodeChars(42 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), TextUtils.indexOf("", '0', 0) + 11, c6, obj17);
         String extra = source.getString(((String)obj17[0]).intern());
         Object[] obj18 = new Object[1];
         decodeString("", 14929 - View.MeasureSpec.makeMeasureSpec(0, 0), obj18);
         String tag = source.getRequiredString(((String)obj18[0]).intern());
         return new IndexHolder(auth, endpoint, token, address, label, region, client, version, settings, documentType, accountId, extra, tag);
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Document buildBundle(IndexHolder entity) {
      Document result = new Document();
      Object[] obj = new Object[1];
      decodeString("", 29207 - View.resolveSizeAndState(0, 0, 0), obj);
      String authKey = ((String)obj[0]).intern();
      String tokenValue;
      if(entity.getAuth() == null) {
         tokenValue = null;
      } else {
         int i = stateC2 + 47;
         stateD2 = i % 128;
         if(i % 2 == 0) {
            entity.getAuth().getToken();
            throw null;
         }

         tokenValue = entity.getAuth().getToken();
      }

      result.put(authKey, tokenValue);
      float length = PointF.length(0.0F, 0.0F);
      Object[] obj2 = new Object[1];
      decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 50909, obj2);
      result.put(((String)obj2[0]).intern(), entity.getEndpoint());
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      Object[] obj3 = new Object[1];
      decodeChars(-1 - ImageFormat.getBitsPerPixel(0), 21 - ExpandableListView.getPackedPositionChild(0L), (char)(4605 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), obj3);
      result.put(((String)obj3[0]).intern(), entity.getToken());
      float complexValue = TypedValue.complexToFloat(0);
      Object[] obj5 = new Object[1];
      decodeChars(22 + KeyEvent.keyCodeFromString(""), 9 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), (char)Color.red(0), obj5);
      result.put(((String)obj5[0]).intern(), entity.getAddress());
      Object[] obj4 = new Object[1];
      decodeString("", 53231 - (ViewConfiguration.getJumpTapTimeout() >> 16), obj4);
      result.put(((String)obj4[0]).intern(), entity.getLabel());
      Object[] obj6 = new Object[1];
      decodeString("", 21211 - Drawable.resolveOpacity(0, 0), obj6);
      result.put(((String)obj6[0]).intern(), entity.getRegion());
      long elapsed = SystemClock.elapsedRealtime();
      Object[] obj7 = new Object[1];
      decodeString("", (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 65518, obj7);
      result.put(((String)obj7[0]).intern(), entity.getClient());
      Object[] obj8 = new Object[1];
      decodeString("", 54722 + MotionEvent.axisFromString(""), obj8);
      String versionKey = ((String)obj8[0]).intern();
      String versionToken;
      if(entity.getVersion() != null) {
         int i2 = stateD2 + 103;
         stateC2 = i2 % 128;
         if(i2 % 2 != 0) {
            entity.getVersion().getToken();
            throw null;
         }

         versionToken = entity.getVersion().getToken();
      } else {
         versionToken = null;
      }

      result.put(versionKey, versionToken);
      Object[] obj9 = new Object[1];
      decodeChars(ExpandableListView.getPackedPositionChild(0L) + 32, 4 - Color.red(0), (char)(44546 - Color.argb(0, 0, 0, 0)), obj9);
      String secretKey = ((String)obj9[0]).intern();
      String profileToken;
      if(entity.getSecret() == null) {
         int i3 = stateC2 + 41;
         stateD2 = i3 % 128;
         int i4 = i3 % 2;
         profileToken = null;
      } else {
         profileToken = entity.getSecret().getToken();
      }

      result.put(secretKey, profileToken);
      Object[] obj10 = new Object[1];
      char c = (char)View.MeasureSpec.getMode(0);
      decodeChars(35 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 6 - View.combineMeasuredStates(0, 0), c, obj10);
      String profileKey = ((String)obj10[0]).intern();
      String localeToken = null;
      if(entity.getProfile() != null) {
         int i5 = stateC2 + 67;
         stateD2 = i5 % 128;
         if(i5 % 2 == 0) {
            entity.getProfile().getToken();
            throw null;
         }

         localeToken = entity.getProfile().getToken();
      }

      result.put(profileKey, localeToken);
      Object[] obj12 = new Object[1];
      decodeString("", 39827 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), obj12);
      result.put(((String)obj12[0]).intern(), entity.getAccount());
      Object[] obj13 = new Object[1];
      decodeChars(41 + View.resolveSize(0, 0), 10 + ExpandableListView.getPackedPositionType(0L), (char)(-1 - TextUtils.indexOf("", '0', 0)), obj13);
      result.put(((String)obj13[0]).intern(), entity.getExtra());
      Object[] obj14 = new Object[1];
      decodeString("", 14930 + TextUtils.indexOf("", '0', 0, 0), obj14);
      result.put(((String)obj14[0]).intern(), entity.getTag());
      return result;
   }

   private static void decodeString(String data, int checksum, Object[] out) {
      try {
         int i = stateA2 + 125;
         stateB2 = i % 128;
         int i2 = i % 2;
         char[] source = (char[])((data != null ? 8 : 54) != 54 ? data.toCharArray() : data);
         RangeHolder offset = new RangeHolder();
         offset.start = checksum;
         int length = source.length;
         long[] result = new long[length];
         offset.end = 0;

         while(offset.end < source.length) {
            int index = offset.end;
            char currentChar = source[index];
            Map<Integer, Object> methods;
            long entry;
            try {
               Object[] args = new Object[3];
               args[2] = offset;
               args[1] = offset;
               args[0] = (int)currentChar;
               methods = ReflectionCache.methods;
               // resolved methods are cached under fixed ids
               Object method = methods.get(-885631466);
               if(method == null) {
                  Class type = (Class)ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 315, (char)(android.os.Process.getGidForName("") + 23922), View.resolveSizeAndState(0, 0, 0) + 11);
                  byte b = (byte)3;
                  byte b1 = (byte)(b - 3);
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  method = type.getMethod((String)name[0], int.class, Object.class, Object.class);
                  methods.put(-885631466, method);
               }

               entry = (Long)((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            result[index] = entry ^ (cipherKey ^ 0xd5059aae7ea675dL);
            try {
               Object[] args = new Object[2];
               args[1] = offset;
               args[0] = offset;
               Object method = methods.get(-1456424226);
               if(method == null) {
                  float complexValue = TypedValue.complexToFloat(0);
                  Class type = (Class)ReflectionCache.loadClass(232 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), (char)(8048 - AndroidCharacter.getMirror('0')), TextUtils.indexOf("", "", 0, 0) + 11);
                  byte b = (byte)1;
                  byte b1 = (byte)(b - 1);
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  method = type.getMethod((String)name[0], Object.class, Object.class);
                  methods.put(-1456424226, method);
               }

               ((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }
         }

         char[] result1 = new char[length];
         offset.end = 0;
         int i8 = stateA2 + 87;
         stateB2 = i8 % 128;
         int i9 = i8 % 2;

         while(offset.end < source.length) {
            result1[offset.end] = (char)((int)result[offset.end]);
            try {
               Object[] args = new Object[2];
               args[1] = offset;
               args[0] = offset;
               Map<Integer, Object> methods = ReflectionCache.methods;
               Object method = methods.get(-1456424226);
               if(method == null) {
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class type = (Class)ReflectionCache.loadClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 231, (char)(7999 - TextUtils.indexOf("", '0', 0)), Color.green(0) + 11);
                  byte b = (byte)1;
                  byte b1 = (byte)(b - 1);
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  method = type.getMethod((String)name[0], Object.class, Object.class);
                  methods.put(-1456424226, method);
               }

               ((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }
         }

         out[0] = new String(result1);
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static void decodeChars(int offset, int limit, char key, Object[] out) {
      try {
         CountHolder keys = new CountHolder();
         long[] values = new long[limit];
         keys.count = 0;

         while(keys.count < limit) {
            int i6 = stateB2 + 3;
            stateA2 = i6 % 128;
            int i7 = i6 % 2;
            int index = keys.count;
            char ch = cipherChars[offset + index];
            Map<Integer, Object> methods;
            long intChar;
            try {
               Object[] args = {(int)ch};
               methods = ReflectionCache.methods;
               Object method = methods.get(-432259014);
               if(method == null) {
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  Class type = (Class)ReflectionCache.loadClass(327 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), (char)(431 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 11 - KeyEvent.getDeadChar(0, 0));
                  byte b = (byte)0;
                  byte b1 = (byte)b;
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  method = type.getMethod((String)name[0], int.class);
                  methods.put(-432259014, method);
               }

               intChar = (Long)((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            long position = keys.count;
            long keyAlt = cipherKeyAlt;
            long result;
            try {
               Object[] args = new Object[4];
               args[3] = (int)key;
               args[2] = keyAlt;
               args[1] = position;
               args[0] = intChar;
               Object method = methods.get(-1543183762);
               if(method == null) {
                  Class type = (Class)ReflectionCache.loadClass(326 - TextUtils.getTrimmedLength(""), (char)(Color.red(0) + 431), 11 - Color.blue(0));
                  byte b = (byte)(cipherOffset & 0xf);
                  byte b1 = (byte)(b - 2);
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  String methodName = (String)name[0];
                  Class[] types = new Class[4];
                  Class<Long> longType = long.class;
                  types[0] = longType;
                  types[1] = longType;
                  types[2] = longType;
                  types[3] = int.class;
                  method = type.getMethod(methodName, types);
                  methods.put(-1543183762, method);
               }

               result = (Long)((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            values[index] = result;
            try {
               Object[] args = new Object[2];
               args[1] = keys;
               args[0] = keys;
               Object method = methods.get(1588276246);
               if(method == null) {
                  float length = PointF.length(0.0F, 0.0F);
                  Class type = (Class)ReflectionCache.loadClass(263 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char)(ViewConfiguration.getDoubleTapTimeout() >> 16), 11 - Drawable.resolveOpacity(0, 0));
                  byte b = (byte)cipherTable.length;
                  byte b1 = (byte)(b - 4);
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  method = type.getMethod((String)name[0], Object.class, Object.class);
                  methods.put(1588276246, method);
               }

               ((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }
         }

         char[] chars = new char[limit];
         keys.count = 0;

         while(keys.count < limit) {
            int i = stateB2 + 11;
            stateA2 = i % 128;
            int i2 = i % 2;
            chars[keys.count] = (char)((int)values[keys.count]);
            try {
               Object[] args = new Object[2];
               args[1] = keys;
               args[0] = keys;
               Map<Integer, Object> methods = ReflectionCache.methods;
               Object method = methods.get(1588276246);
               if(method == null) {
                  Class type = (Class)ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 263, (char)(-1 - MotionEvent.axisFromString("")), 10 - ImageFormat.getBitsPerPixel(0));
                  byte b = (byte)cipherTable.length;
                  byte b1 = (byte)(b - 4);
                  Object[] name = new Object[1];
                  decodeName(b, b1, (byte)b1, name);
                  method = type.getMethod((String)name[0], Object.class, Object.class);
                  methods.put(1588276246, method);
               }

               ((Method)method).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }
         }

         out[0] = new String(chars);
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // builds a reflective method name from the byte table
   private static void decodeName(byte base, byte start, byte size, Object[] out) {
      int index = start * 4 + 4;
      byte[] table = cipherTable;
      int value = base + 102;
      int count = 1 - size * 4;
      byte[] bytes = new byte[count];
      int last = count - 1;
      int pos;
      if(table == null) {
         value = index + -last;
         index++;
         pos = 0;
      } else {
         pos = 0;
      }

      while(true) {
         bytes[pos] = (byte)value;
         if(pos == last) {
            out[0] = new String(bytes, 0);
            return;
         }

         pos++;
         value += -table[index];
         index++;
      }
   }

   // throws any Throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
