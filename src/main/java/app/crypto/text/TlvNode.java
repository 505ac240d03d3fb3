/*
 * Parses and builds BER-style tag-length-value byte structures and the tag-and-length lists used
 * with them. parse and parseLimited go through parseRecursive, which uses parseNodes to split one
 * array into sibling nodes and then descends into the values of constructed nodes, so the result
 * is one flat list in depth-first order with each node's depth recorded. The builders encodeTlv,
 * encodeTagged, encodeWithByte, concatWithByte and concat write tag, length and value bytes.
 * parseTagLengths and encodeTagLengths convert between a tag-and-length byte list and an ordered
 * map. Format patterns, display text and reflective method names are produced at run time by
 * private decoders; these share static key fields and ReflectionCache.methods, so the static
 * initializer must set those fields before any of them runs.
 */
package app.crypto.text;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.crypto.ByteCodec;
import app.crypto7.CharPermuter;
import app.crypto7.SizedChar;
import app.reflect.ReflectionCache;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.support2.LocaleCharset;

public final class TlvNode {
    
    /**
     * Table that decodeTableString reads its per-step increments from; initBytes assigns it.
     */
    public static byte[] emptyBytes;
    /**
     * Set to 249 by initBytes; its bits masked with 7 or 0xe give the start value passed to
     * decodeTableString when two cached method names are resolved.
     */
    public static int seedByte;
    /**
     * cursorA and cursorB are stepped by the TLV methods and cursorC and cursorD by the string
     * decoders; every assignment takes the result modulo 128, so from their starting values of 0
     * and 1 they stay in 0..127.
     */
    private static int cursorC;
    private static int cursorD;
    private static int cursorA;
    private static int cursorB;
    /**
     * The four key fields are set by initConstants and are XORed with fixed masks inside
     * xorDecodeString and permuteDecodeString, so both decoders depend on the static initializer
     * having run first.
     */
    private static char xorChar;
    private static int xorInt;
    private static long xorLongA;
    private static long xorLongB;
    /**
     * All tag bytes packed big-endian into one int, e.g. tag bytes 9F 02 give 0x9F02; -1 only on a
     * node that parseNodes has not filled in.
     */
    private int tag = -1;
    /**
     * Decoded value length, or -1 when the input ended before a length byte or a long-form length
     * could not be read.
     */
    private int length = -1;
    /**
     * Taken from bit 0x20 of the first tag byte; parseRecursive descends only into nodes with this
     * flag and a value.
     */
    private boolean constructed = false;
    /**
     * Whole encoding of the node (tag, length bytes and value) when the value was cut out,
     * otherwise everything from this tag to the end of the input.
     */
    private byte[] rawBytes = null;
    /**
     * Value bytes only; null when the length was -1 or zero or larger than the bytes remaining.
     */
    private byte[] value = null;
    /**
     * Nesting level set by parseRecursive; nodes at the top level of the parsed array have depth
     * 0.
     */
    private int depth = 0;

    static {
        // initBytes and initConstants run here before any decoder can be called, since both
        // decoders read the table, seed and keys they set.
        seedByte = 0;
        initBytes();
        cursorC = 0;
        cursorD = 1;
        cursorA = 0;
        cursorB = 1;
        initConstants();
        ViewConfiguration.getScrollFriction();
        int tmp = cursorB + 97;
        cursorA = tmp % 128;
        int tmp2 = tmp % 2;
    }

    /**
     * BigInteger with signum 1 reads the bytes as an unsigned magnitude, so a first byte of 0x80
     * still prints as a positive number. The format pattern is a decoded prefix, then twice the
     * byte count (a 3-byte value adds 6, two hex digits per byte), then a decoded suffix.
     */
    private static String bytesToHex(byte[] data) {
        BigInteger bi = new BigInteger(1, data);
        StringBuilder builder = new StringBuilder();
        int prefixLength = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] prefix = new Object[1];
        permuteDecodeString("", prefixLength, prefix);
        // The format pattern is assembled from decoded fragments around the doubled byte count.
        StringBuilder pattern = builder.append(((String) prefix[0]).intern()).append(data.length << 1);
        char salt = (char) (MotionEvent.axisFromString("") + 48960);
        int offset = -1509220069 - TextUtils.getCapsMode("", 0, 0);
        Object[] suffix = new Object[1];
        xorDecodeString(salt, offset, "", "", "", suffix);
        String str = String.format(pattern.append(((String) suffix[0]).intern()).toString(), bi);
        int tmp = cursorB + 9;
        cursorA = tmp % 128;
        int tmp1 = tmp % 2;
        return str;
    }

    TlvNode() {
    }

    /**
     * Parses the whole input with no practical limit on descent and returns every node at every
     * depth, parents before their children.
     */
    public static ArrayList<TlvNode> parse(byte[] data) {
        int tmp = cursorA + 43;
        cursorB = tmp % 128;
        if (tmp % 2 == 0) {
        }
        return parseRecursive(data, 0, Integer.MAX_VALUE);
    }

    /**
     * maxNodes limits descent: each constructed node with a value uses one unit at its level, and
     * its children are parsed only while units remain. The count is passed down by value, so each
     * subtree gets its own copy of what is left rather than sharing one budget, and primitive
     * nodes use none.
     */
    public static ArrayList<TlvNode> parseLimited(byte[] data, int maxNodes) {
        int tmp = cursorB + 115;
        cursorA = tmp % 128;
        int tmp2 = tmp % 2;
        ArrayList<TlvNode> parseRecursive = parseRecursive(data, 0, maxNodes);
        int tmp3 = cursorA + 65;
        cursorB = tmp3 % 128;
        int tmp4 = tmp3 % 2;
        return parseRecursive;
    }

    /**
     * Each node is added before the nodes parsed from its value, so a parent always precedes its
     * descendants. For 6F 03 84 01 AA the list is 6F at depth 0, then 84 at depth 1. A null result
     * from parseNodes (null or empty input) gives an empty list.
     */
    private static ArrayList<TlvNode> parseRecursive(byte[] data, int depth, int maxNodes) {
        ArrayList<TlvNode> nodes = new ArrayList<>();
        ArrayList<TlvNode> flat = parseNodes(data);
        if (flat == null) {
            return nodes;
        }
        for (int i = 0; i < flat.size(); i++) {
            int tmp = cursorB + 97;
            cursorA = tmp % 128;
            if (tmp % 2 != 0) {
            }
            // Depth is written on every node at this level, including ones whose value could not
            // be cut out.
            flat.get(i).depth = depth;
            if (flat.get(i).value != null) {
                int tmp2 = cursorB + 57;
                cursorA = tmp2 % 128;
                if (tmp2 % 2 != 0) {
                    boolean flag = flat.get(i).constructed;
                    throw null;
                }
                // Only constructed nodes that have a value are descended into; primitive nodes and
                // nodes without a value are added as they are.
                if (flat.get(i).constructed) {
                    int tmp3 = cursorB + 105;
                    cursorA = tmp3 % 128;
                    boolean z = tmp3 % 2 != 0;
                    if (!z) {
                        nodes.add(flat.get(i));
                        maxNodes--;
                        if (maxNodes > 0) {
                            nodes.addAll(parseRecursive(flat.get(i).getValue(), depth + 1, maxNodes));
                        }
                    } else {
                        nodes.add(flat.get(i));
                        maxNodes += 60;
                        if (maxNodes > 0) {
                            nodes.addAll(parseRecursive(flat.get(i).getValue(), depth + 1, maxNodes));
                        }
                    }
                } else {
                    nodes.add(flat.get(i));
                }
            } else {
                nodes.add(flat.get(i));
            }
            int tmp4 = cursorA + 77;
            cursorB = tmp4 % 128;
            int tmp5 = tmp4 % 2;
        }
        return nodes;
    }

    /**
     * Builds a TLV with a one-byte value: the tag bytes, length byte 1, then b. For tag 9F 35 and
     * b 0x22 the result is 9F 35 01 22.
     */
    private static byte[] concatWithByte(byte[] tlv, byte b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(tlv);
            out.write(1);
            out.write(b);
        } catch (IOException e) {
            // A write failure yields an empty array rather than partial output.
            FloatHelper.isReady();
            return new byte[0];
        }
        int tmp = cursorA + 63;
        cursorB = tmp % 128;
        byte[] byteArray;
        if (tmp % 2 != 0) {
            byteArray = out.toByteArray();
        } else {
            byteArray = out.toByteArray();
            int unused = 65 / 0;
        }
        return byteArray;
    }

    /**
     * Returns a1 followed by a2 in one new array, or an empty array if a write fails.
     */
    public static byte[] concat(byte[] a1, byte[] a2) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(a1);
            out.write(a2);
            byte[] byteArray = out.toByteArray();
            int tmp = cursorA + 11;
            cursorB = tmp % 128;
            if (tmp % 2 == 0) {
            }
            return byteArray;
        } catch (IOException e) {
            FloatHelper.isReady();
            return new byte[0];
        }
    }

    /**
     * Reads tag and single length-byte pairs with no value bytes between them into an
     * insertion-ordered map from the ByteCodec.bytesToText form of each tag to its length. A
     * repeated tag keeps the position of its first entry but takes the length of the last, as
     * LinkedHashMap.put does.
     */
    public static LinkedHashMap<String, Integer> parseTagLengths(byte[] data) {
        int tmp = cursorB + 85;
        cursorA = tmp % 128;
        if (tmp % 2 != 0) {
            int length = data.length;
            throw null;
        }
        if (data.length == 0) {
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, Integer> linkedHashMap2 = new LinkedHashMap<>();
        int i2 = 0;
        while (i2 < data.length) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(data[i2]);
            int k = i2 + 1;
            int tag = data[i2] & 255;
            // A first byte whose low five bits are all set, such as 0x9F, means at least one more
            // tag byte follows.
            if ((tag & 31) == 31 && k < data.length) {
                // Multi-byte tag: keep reading while the continuation bit is set.
                while (true) {
                    int k2 = k + 1;
                    stream.write(data[k]);
                    // tag accumulates every byte read, but only the low byte, the one just read,
                    // is tested for the continuation bit 0x80. For 9F 02 the loop reads 02, finds
                    // bit 0x80 clear and stops.
                    tag = (tag << 8) | (data[k] & 255);
                    if ((tag & 128) != 128) {
                        k = k2;
                        break;
                    }
                    int tmp6 = cursorB + 115;
                    cursorA = tmp6 % 128;
                    int tmp7 = tmp6 % 2;
                    // Reading stops at the end of input even when the last tag byte asked for
                    // more.
                    if (k2 >= data.length) {
                        k = k2;
                        break;
                    }
                    k = k2;
                }
            }
            int len;
            // The length here is always a single byte and long forms are not expanded, so 0x81 is
            // stored as 129; a tag at the very end of the input with no length byte gets 0.
            if (k < data.length) {
                i2 = k + 1;
                len = data[k] & 255;
            } else {
                i2 = k;
                len = 0;
            }
            // The key is the text form of exactly the tag bytes read, so the same tag always maps
            // to the same entry.
            linkedHashMap2.put(ByteCodec.bytesToText(stream.toByteArray()), len);
        }
        return linkedHashMap2;
    }

    /**
     * Inverse of parseTagLengths: for each entry in insertion order the key text is appended, then
     * the length formatted with a pattern decoded at run time, and the joined text is turned into
     * bytes with ByteCodec.hexToBytes. Each length is narrowed to a byte first, so only its low 8
     * bits are kept; 300 becomes 44.
     */
    public static byte[] encodeTagLengths(LinkedHashMap<String, Integer> map) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
        boolean z = !it.hasNext();
        while (true) {
            if (z) {
                return ByteCodec.hexToBytes(sb.toString());
            }
            int tmp = cursorB + 49;
            cursorA = tmp % 128;
            int tmp2 = tmp % 2;
            Map.Entry<String, Integer> next = it.next();
            sb.append(next.getKey());
            int formatLength = 1 - TextUtils.indexOf("", "", 0, 0);
            Object[] format = new Object[1];
            permuteDecodeString("", formatLength, format);
            sb.append(String.format(((String) format[0]).intern(), Byte.valueOf(next.getValue().byteValue())));
            int tmp3 = cursorB + 73;
            cursorA = tmp3 % 128;
            if (tmp3 % 2 != 0) {
            }
            z = !it.hasNext();
        }
    }

    /**
     * Joins the non-null parts into the value, then writes tag, length and value. When every part
     * is null or empty, or vParts is null, the result is an empty array, not a tag with length
     * zero.
     */
    public static byte[] encodeTlv(byte[] tag, byte[]... vParts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (vParts != null) {
                for (byte[] p : vParts) {
                    int tmp = cursorB + 91;
                    cursorA = tmp % 128;
                    if (tmp % 2 != 0) {
                        throw null;
                    }
                    if (p != null) {
                        body.write(p);
                    }
                }
            }
            if (body.size() > 0) {
                int tmp3 = cursorA + 107;
                cursorB = tmp3 % 128;
                if (tmp3 % 2 != 0) {
                }
                out.write(tag);
                // Value lengths over 255 are written as 0x82 and two bytes, 128 to 255 as 0x81 and
                // one byte, smaller ones as a single byte. A 300-byte value gives 82 01 2C.
                if (body.size() > 255) {
                    out.write(-126);
                    out.write(body.size() >> 8);
                } else if (body.size() > 127) {
                    out.write(-127);
                }
                // write(int) keeps only the low byte, so this is the last length byte in all three
                // forms, e.g. 0x2C for 300.
                out.write((byte) body.size());
                out.write(body.toByteArray());
                int tmp4 = cursorA + 63;
                cursorB = tmp4 % 128;
                int tmp5 = tmp4 % 2;
            }
            byte[] byteArray = out.toByteArray();
            int tmp6 = cursorA + 23;
            cursorB = tmp6 % 128;
            int tmp7 = tmp6 % 2;
            return byteArray;
        } catch (IOException e) {
            FloatHelper.isReady();
            return new byte[0];
        }
    }

    /**
     * Splits one array into consecutive sibling nodes without descending, and returns null for
     * null or empty input. Each pass reads tag, length and value from start and then moves start
     * to where the next node begins. Since pos is always past start, the loop ends, and any
     * trailing bytes become nodes, possibly without a value.
     */
    private static ArrayList<TlvNode> parseNodes(byte[] data) {
        int tmp = cursorA + 125;
        cursorB = tmp % 128;
        if (tmp % 2 == 0) {
            int unused = 51 / 0;
            if (data == null) {
                return null;
            }
        } else if (data == null) {
            return null;
        }
        if (data.length == 0) {
            return null;
        }
        ArrayList<TlvNode> nodes = new ArrayList<>();
        int start = 0;
        while (start < data.length) {
            TlvNode node = new TlvNode();
            int pos = start + 1;
            boolean constructed;
            // Bit 0x20 of the first tag byte marks a constructed encoding whose value holds
            // further nodes.
            if (((node.tag = data[start] & 0xff) & 0x20) == 32) {
                int tmp1 = cursorB + 27;
                cursorA = tmp1 % 128;
                constructed = tmp1 % 2 == 0;
            } else {
                constructed = false;
            }
            node.constructed = constructed;
            while (true) {
                int tag = node.tag;
                // A first byte with its low five bits set is followed by tag bytes while their high bit is set.
                if ((tag <= 0xff ? (tag & 0x1f) != 31 : (tag & 0x80) == 0) || pos >= data.length) {
                    break;
                }
                // Tag bytes are shifted in big-endian, so 5F 2A gives 0x5F2A. Once tag exceeds
                // 0xFF the loop test switches to the high bit of the latest byte, and reading also
                // stops at the end of input.
                node.tag = data[pos] & 0xff | tag << 8;
                pos++;
            }
            // With no byte left for the length, length stays -1.
            if (pos < data.length) {
                node.length = data[pos] & 0xff;
                pos++;
            }
            int lengthByte = node.length;
            // Long form: the low bits give how many following bytes hold the length.
            if (lengthByte != -1 && (lengthByte & 0x80) == 128) {
                lengthRead: {
                    // Masking with 0x83 keeps the long-form bit and the two low count bits, so
                    // 0x81 means one length byte, 0x82 two and 0x83 three. Other counts, such as
                    // 0x84, fall through to length -1.
                    if ((lengthByte & 0x83) == 129) {
                        int tmp2 = cursorA + 5;
                        cursorB = tmp2 % 128;
                        if (tmp2 % 2 == 0) {
                            throw null;
                        }
                        if (pos < data.length) {
                            node.length = data[pos] & 0xff;
                            pos++;
                            break lengthRead;
                        }
                    }
                    // Two length bytes are read big-endian, e.g. 82 01 2C gives 300; two bytes
                    // must remain after pos.
                    if ((lengthByte & 0x83) == 130 && pos < data.length - 1) {
                        int tmp2 = cursorB + 71;
                        cursorA = tmp2 % 128;
                        int tmp3 = tmp2 % 2;
                        int next = pos + 1;
                        node.length = (data[pos] & 0xff) << 8 | data[next] & 0xff;
                        pos = next + 1;
                    } else if ((lengthByte & 0x83) == 131) {
                        int tmp2 = cursorA + 79;
                        cursorB = tmp2 % 128;
                        if (tmp2 % 2 == 0 ? pos < data.length + 3 : pos < data.length - 2) {
                            int second = pos + 1;
                            // Three length bytes form a 24-bit value, e.g. 83 01 00 00 gives
                            // 65536.
                            int high = (data[pos] & 0xff) << 16;
                            int third = second + 1;
                            int middle = high | (data[second] & 0xff) << 8;
                            pos = third + 1;
                            node.length = middle | data[third] & 0xff;
                        } else {
                            node.length = -1;
                            FloatHelper.isReady();
                        }
                    } else {
                        // An unsupported count, or a length byte count the input cannot supply,
                        // leaves the node with length -1.
                        node.length = -1;
                        FloatHelper.isReady();
                    }
                }
                FloatHelper.isReady();
            }
            int bodyLength = node.length;
            valueRead: {
                // A value is cut out only when the length is known, non-zero and fits in the bytes
                // remaining; rawBytes then covers tag, length and value exactly.
                if (bodyLength != -1) {
                    int counter = cursorB;
                    int tmp2 = counter + 123;
                    cursorA = tmp2 % 128;
                    if (tmp2 % 2 != 0) {
                        throw null;
                    }
                    if (bodyLength != 0 && bodyLength <= data.length - pos) {
                        counter += 27;
                        cursorA = counter % 128;
                        int tmp3 = counter % 2;
                        byte[] value = node.value = new byte[bodyLength];
                        node.rawBytes = new byte[bodyLength + pos - start];
                        System.arraycopy(data, pos, value, 0, bodyLength);
                        System.arraycopy(data, start, node.rawBytes, 0, node.length + pos - start);
                        // Moves past the value, so the next node starts at the byte right after
                        // it.
                        pos += node.length;
                        break valueRead;
                    }
                }
                // In every other case the value stays null and rawBytes holds everything from this
                // tag to the end of input.
                int remaining = data.length - pos;
                node.value = null;
                // When the length fits, which includes 0 and -1, pos stays after the length bytes
                // and what follows is read as further siblings. For 84 00 9F 02 that gives 84 with
                // no value, then a node with tag 0x9F02.
                if (bodyLength <= remaining) {
                    System.arraycopy(data, start, node.rawBytes = new byte[data.length - start], 0, data.length - start);
                    int tmp2 = cursorA + 3;
                    cursorB = tmp2 % 128;
                    int tmp3 = tmp2 % 2;
                } else {
                    System.arraycopy(data, start, node.rawBytes = new byte[data.length - start], 0, data.length - start);
                    // A declared length longer than the input moves pos past the end, so this node
                    // is the last one returned.
                    pos += node.length;
                }
            }
            start = pos;
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Returns the value formatted by bytesToHex, or a fixed string decoded at run time when the
     * node has no value.
     */
    public final String getDisplayString() {
        byte[] value = this.value;
        if (value != null) {
            int tmp = cursorA + 81;
            cursorB = tmp % 128;
            int tmp2 = tmp % 2;
            return bytesToHex(value);
        }
        // The salt and offset computed here decide which text the decoder produces, so they must
        // not change.
        char salt = (char) (ExpandableListView.getPackedPositionChild(0L) + 27171);
        int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] out = new Object[1];
        xorDecodeString(salt, offset, "", "", "", out);
        String xorDecodeString = ((String) out[0]).intern();
        int tmp = cursorA + 97;
        cursorB = tmp % 128;
        int i = tmp % 2;
        return xorDecodeString;
    }

    /**
     * Renders the packed tag as upper-case hex with no leading zeros, so 0x9F02 gives "9F02" and
     * 0x04 gives "4"; findByTag and findValueByTags compare tags in this form.
     */
    public final String getTagHex() {
        int tmp = cursorB + 89;
        cursorA = tmp % 128;
        if (tmp % 2 != 0) {
            Integer.toHexString(this.tag).toUpperCase(LocaleCharset.getLocale());
            throw null;
        }
        return Integer.toHexString(this.tag).toUpperCase(LocaleCharset.getLocale());
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes it changes this node.
     */
    public final byte[] getValue() {
        int tmp = cursorB + 83;
        cursorA = tmp % 128;
        int tmp2 = tmp % 2;
        byte[] bArr = this.value;
        int tmp3 = cursorB + 105;
        cursorA = tmp3 % 128;
        int tmp4 = tmp3 % 2;
        return bArr;
    }

    /**
     * Returns the stored encoding array itself, not a copy.
     */
    public final byte[] getRawBytes() {
        int tmp = cursorA + 37;
        cursorB = tmp % 128;
        byte[] rawBytes;
        if (tmp % 2 != 0) {
            rawBytes = this.rawBytes;
        } else {
            rawBytes = this.rawBytes;
            int unused = 14 / 0;
        }
        return rawBytes;
    }

    /**
     * Linear search returning the first node whose tag text equals tagHex exactly, or null. The
     * comparison is case-sensitive and getTagHex drops leading zeros, so callers must pass e.g.
     * "9F02" rather than "9f02".
     */
    public static TlvNode findByTag(String tagHex, List<TlvNode> nodes) {
        int tmp = cursorB + 1;
        cursorA = tmp % 128;
        if (tmp % 2 != 0) {
            nodes.iterator();
            throw null;
        }
        Iterator<TlvNode> it2 = nodes.iterator();
        int tmp2 = cursorA + 45;
        cursorB = tmp2 % 128;
        int i = tmp2 % 2;
        while (it2.hasNext()) {
            TlvNode node = it2.next();
            if (node.getTagHex().equals(tagHex)) {
                return node;
            }
        }
        int tmp3 = cursorB + 111;
        cursorA = tmp3 % 128;
        int tmp4 = tmp3 % 2;
        return null;
    }

    /**
     * Text-tag form of concatWithByte: the tag text is converted with ByteCodec.hexToBytes and
     * followed by length 1 and extra.
     */
    public static byte[] encodeWithByte(String tagHex, byte extra) {
        int tmp = cursorA + 111;
        cursorB = tmp % 128;
        if (tmp % 2 == 0) {
        }
        byte[] concatWithByte = concatWithByte(ByteCodec.hexToBytes(tagHex), extra);
        int tmp2 = cursorA + 25;
        cursorB = tmp2 % 128;
        if (tmp2 % 2 == 0) {
            int unused = 91 / 0;
        }
        return concatWithByte;
    }

    /**
     * Text-tag form of encodeTlv: the tag text is converted with ByteCodec.hexToBytes and the
     * fields are joined into the value, with the same length rules and the same empty result when
     * no field has bytes.
     */
    public static byte[] encodeTagged(String tagHex, byte[]... fields) {
        int tmp = cursorB + 91;
        cursorA = tmp % 128;
        boolean z = tmp % 2 != 0;
        byte[] hexToBytes = ByteCodec.hexToBytes(tagHex);
        byte[] encoded;
        if (!z) {
            encoded = encodeTlv(hexToBytes, fields);
        } else {
            encoded = encodeTlv(hexToBytes, fields);
            int unused = 96 / 0;
        }
        return encoded;
    }

    /**
     * Parses root fully and returns the value of the first node, in depth-first order, whose tag
     * matches any of tagHexes ignoring case, or null when none matches. A matching node without a
     * readable value also gives null, which callers cannot tell apart from no match.
     */
    public static byte[] findValueByTags(byte[] root, String... tagHexes) {
        int tmp = cursorB + 47;
        cursorA = tmp % 128;
        boolean z = tmp % 2 != 0;
        Iterator<TlvNode> it = parse(root).iterator();
        if (z) {
            int unused = 96 / 0;
        }
        while (it.hasNext()) {
            TlvNode next = it.next();
            if (GeneralUtils.Validator.equalsAnyIgnoreCase(next.getTagHex(), tagHexes)) {
                return next.getValue();
            }
            int tmp2 = cursorB + 103;
            cursorA = tmp2 % 128;
            int tmp3 = tmp2 % 2;
        }
        return null;
    }

    /**
     * Called by the static initializer before any decoding; decodeTableString and the method-name
     * lookups read the values set here.
     */
    static void initBytes() {
        emptyBytes = new byte[]{};
        seedByte = 249;
    }

    /**
     * Supplies the keys that the decoders XOR with fixed masks; nothing in this class assigns them
     * again.
     */
    static void initConstants() {
        xorChar = '\u5c44';
        xorInt = -542483388;
        xorLongA = 3025851662747505165L;
        xorLongB = 1949207660933858877L;
    }

    /**
     * Decodes data one char at a time using a running key array built from seed, with its first
     * char XORed with salt, and a mix table built from table, with its third entry raised by
     * offset. Each step calls four reflectively found helpers that share one SizedChar state. The
     * output char is state.result XORed with the data char and with values derived from the static
     * keys, and the decoded text is returned through out[0].
     */
    private static void xorDecodeString(char salt, int offset, String data, String table, String seed, Object[] out) {
        try {
            char[] seedChars;
            if (seed != null) {
                seedChars = seed.toCharArray();
                int tmp = cursorD + 29;
                cursorC = tmp % 128;
                int tmp2 = tmp % 2;
            } else {
                seedChars = null;
            }
            char[] tableChars;
            if (table != null) {
                int tmp = cursorC + 51;
                cursorD = tmp % 128;
                if (tmp % 2 == 0) {
                    table.toCharArray();
                    throw null;
                }
                tableChars = table.toCharArray();
            } else {
                tableChars = null;
            }
            char[] dataChars;
            if (data != null) {
                int tmp = cursorD + 107;
                cursorC = tmp % 128;
                if (tmp % 2 != 0) {
                    data.toCharArray();
                    throw null;
                }
                dataChars = data.toCharArray();
            } else {
                dataChars = null;
            }
            // The copies let keys and mixTable be changed below without touching the caller's
            // strings.
            SizedChar state = new SizedChar();
            int seedLength = seedChars.length;
            char[] keys = new char[seedLength];
            int tableLength = tableChars.length;
            char[] mixTable = new char[tableLength];
            System.arraycopy(seedChars, 0, keys, 0, seedLength);
            System.arraycopy(tableChars, 0, mixTable, 0, tableLength);
            // seed must be non-null with at least one char and table non-null with at least three,
            // or this throws before any decoding; data of four chars or more also needs four seed
            // chars for keys[state.index % 4] below.
            keys[0] ^= salt;
            mixTable[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                int tmp = cursorC + 17;
                cursorD = tmp % 128;
                int tmp2 = tmp % 2;
                // Each step resolves its helper method once and caches it by id.
                Map<Integer, Object> methods;
                int first;
                try {
                    Object[] args = {state};
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-1679625808);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(596 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (char) (packed < 0L ? -1 : packed == 0L ? 0 : 1),
                                10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("", Object.class);
                        methods.put(-1679625808, method);
                    }
                    // The first helper's result is used below as the index into mixTable.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective failures are unwrapped, so the helper's own exception, not the
                    // InvocationTargetException wrapper, reaches the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = methods.get(-977634737);
                    if (method == null) {
                        int classIndex = 295 - Color.alpha(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class holder = (Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                MotionEvent.axisFromString("") + 11);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeTableString(b, b1, (byte) (b1 - 1), name);
                        method = holder.getMethod((String) name[0], Object.class);
                        methods.put(-977634737, method);
                    }
                    // The second helper's result indexes both keys and mixTable in the rest of
                    // this step.
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedMix = keys[state.index % 4] * 32718;
                char tableChar = mixTable[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = seedMix;
                    args[0] = state;
                    Object method = methods.get(-1462986592);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(369 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (49011 - Drawable.resolveOpacity(0, 0)), Color.alpha(0) + 11);
                        byte b = (byte) (seedByte & 7);
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeTableString(b, b1, (byte) (b1 - 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[3];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        method = holder.getMethod(methodName, types);
                        methods.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyMix = keys[second] * 32718;
                char tableChar2 = mixTable[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = keyMix;
                    Object method = methods.get(-2030753849);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holder = (Class) ReflectionCache.resolveClass(31
                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = holder.getMethod("", types);
                        methods.put(-2030753849, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed char replaces a table entry and the key entry takes state.result, so
                // each step depends on all earlier ones and chars cannot be decoded out of order.
                mixTable[second] = mixed;
                char current = keys[second] = state.result;
                int index = state.index;
                // Only the low 16 bits of the XOR survive the final char cast.
                decoded[index] = (char) (int) (current ^ dataChars[index] ^ (xorLongA ^ 0x9cfe9443dfaa5c44L) ^ (int) (xorInt ^ 0x9cfe9443dfaa5c44L)
                        ^ (char) (int) (xorChar ^ 0x9cfe9443dfaa5c44L));
                state.index = index + 1;
            }
            String result = new String(decoded);
            int tmp = cursorC + 9;
            cursorD = tmp % 128;
            int tmp2 = tmp % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs CharPermuter.permute with a key derived from xorLongB, then decodes the chars from
     * index 4 on: each is XORed with the key-block char at index % 4 and passed, with its output
     * position and xorLongB, to a reflectively found helper. A second helper receives the permuter
     * twice. Nothing in this method moves permuter.index after it is set, so the loop ends only
     * through that helper.
     */
    private static void permuteDecodeString(String data, int length, Object[] out) {
        try {
            char[] chars = data != null ? data.toCharArray() : null;
            CharPermuter permuter = new CharPermuter();
            char[] decoded = CharPermuter.permute(xorLongB ^ 0x63423ed69f43729aL, chars, length);
            // Output starts after the four-char key block at the front of the permuted array.
            permuter.index = 4;
            int tmp = cursorD + 97;
            cursorC = tmp % 128;
            int tmp2 = tmp % 2;
            while (true) {
                int index = permuter.index;
                if (index >= decoded.length) {
                    // The first four chars are the key block, not output.
                    out[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                int tmp3 = cursorD + 13;
                cursorC = tmp3 % 128;
                int tmp4 = tmp3 % 2;
                // offset records the zero-based output position, so the fifth permuted char is
                // position 0.
                int position = permuter.offset = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long positionLong = position;
                long key = xorLongB;
                Map<Integer, Object> methods;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = positionLong;
                    args[0] = mixed;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-1316453390);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(Color.red(0) + 221, (char) (View.getDefaultSize(0, 0) + 49859),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11);
                        byte b = (byte) (seedByte & 0xe);
                        byte b1 = (byte) 0;
                        Object[] name = new Object[1];
                        decodeTableString(b, b1, (byte) (b1 - 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[3];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        method = holder.getMethod(methodName, types);
                        methods.put(-1316453390, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = permuter;
                    args[0] = permuter;
                    Object method = methods.get(-235972900);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(509 - TextUtils.getOffsetAfter("", 0),
                                (char) (40970 - (ViewConfiguration.getScrollBarSize() >> 8)), 12 - Color.alpha(0));
                        byte b = (byte) 0;
                        Object[] name = new Object[1];
                        decodeTableString((byte) 11, b, (byte) (b - 1), name);
                        method = holder.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-235972900, method);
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces 1 - 2*lengthSeed bytes: the first is start*2+99 cut to a byte, and each later one
     * adds the next table entry, read from index offset+5 onward. With lengthSeed 0 the length is
     * 1 and no table entry is read. new String(bytes, 0) maps each byte to a char from 0 to 255.
     */
    private static void decodeTableString(int start, int lengthSeed, int offset, Object[] out) {
        int current = start * 2 + 99;
        byte[] table = TlvNode.emptyBytes;
        int index = offset + 4;
        int length = 1 - lengthSeed * 2;
        byte[] bytes = new byte[length];
        int pos;
        if (table == null) {
            current = length + index;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each output byte is the running sum of the table entries read so far.
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) current;
            index++;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte b = table[index];
            pos = next;
            current = b + current;
        }
    }

    /**
     * T is inferred at each call site as an unchecked type, so the cast lets any Throwable through
     * unchanged; the RuntimeException return type lets callers write throw rethrow(e) where the
     * compiler expects a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
