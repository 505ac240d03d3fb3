/*
 * Models one transaction rule: a type, an amount, an account, an optional money limit and an
 * optional cap on the number of payments, plus two running values (the sum paid against the limit
 * and the number of payments counted). addPayment updates the running values. getRemaining derives
 * how much can still be taken from them. reset and applyLimits set them to the empty or the
 * used-up state. getHandle and setHandle move them to and from a Document under text keys, and
 * toString and getText build their text at run time with decodeString and decodeWide. Those two
 * helpers read static tables that the static initializer fills, and class loading runs it before
 * any instance exists.
 */
package app.input;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto.text.Account;
import app.crypto7.BlowfishState;
import app.crypto7.CountHolder;
import app.model.AccountType;
import app.reflect.ReflectionCache;
import app.support2.FloatHelper;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

/**
 * Only the configuration fields (type, amount, account, limit, maxCount) are fixed by the
 * constructor. paid and count change as payments are recorded. Both are never null, because they
 * start as ZERO_AMOUNT and 0 and every later assignment in this class stores a value that is
 * non-null or has just been checked.
 */
public final class TransactionRecord implements TextSource
{
    /**
     * Char table that decodeWide reads at offset + position, so each call needs offset + length to
     * be no larger than its size.
     */
    private static char[] decodeChars;
    /**
     * Key that decodeWide passes unchanged into the reflective call for every character it
     * decodes.
     */
    private static long decodeKey;
    /**
     * Key words for decodeString. Each call transforms copies of them, so the static array itself
     * is never modified.
     */
    private static int[] decodeInts;
    /**
     * Byte table that decodeMethodName walks to build method names. If it is null, a different
     * starting value is used.
     */
    public static byte[] decodeBytes;
    public static int decodeSeed;

    // Rolling counters that select between equivalent code paths.
    private static int seqA;
    private static int seqB;
    private static int seqC;
    private static int seqD;

    /**
     * Shared zero amount that serves as the empty value of paid. It is assigned inside the static
     * block, and that block finishes before any constructor runs, so the instance initializer for
     * paid always sees BigDecimal.ZERO.
     */
    private static final BigDecimal ZERO_AMOUNT;

    /**
     * Running total applied against limit. It changes only when limit is non-null, except in
     * copyFrom, which clears it when the copied limit is null.
     */
    private BigDecimal     paid  = ZERO_AMOUNT;
    /**
     * Number of non-zero payments recorded. It is incremented only while maxCount is non-null, and
     * nothing stops it from going past maxCount.
     */
    private Integer        count = 0;
    private short          type;
    private BigDecimal     amount;
    private AccountType    account;
    private BigDecimal     limit;
    /**
     * A null limit means no money limit, and a null maxCount means no cap on the number of
     * payments. getRemaining, reset, applyLimits, addPayment, getHandle and setHandle each check
     * these two fields for null before touching paid or count.
     */
    private Integer        maxCount;

    /**
     * Fills the byte and decode tables first, because the decode helpers read them and every
     * string this class builds goes through those helpers.
     */
    static
    {
        initDecodeBytes();
        seqA = 0;
        seqB = 1;
        seqC = 0;
        seqD = 1;
        initDecodeTables();
        TextUtils.indexOf("", "", 0, 0);
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getLongPressTimeout();
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getScrollFriction();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        KeyEvent.getDeadChar(0, 0);
        ZERO_AMOUNT = BigDecimal.ZERO;
        int step = seqD + 15;
        seqC = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores the configuration with no checks. amount, limit and maxCount may all be null, and
     * getRemaining handles each null case separately.
     */
    public TransactionRecord(short type, BigDecimal amount, AccountType account, BigDecimal limit, Integer maxCount)
    {
        this.type = type;
        this.amount = amount;
        this.account = account;
        this.limit = limit;
        this.maxCount = maxCount;
    }

    /**
     * Sets the byte table read by decodeMethodName and the seed value stored beside it.
     */
    static void initDecodeBytes()
    {
        decodeBytes = new byte[]{};
        decodeSeed = 198;
    }

    /**
     * Sets the char table and long key read by decodeWide, and the int key words read by
     * decodeString.
     */
    static void initDecodeTables()
    {
        decodeChars = new char[]{};
        decodeKey = -2792779713708747531L;
        decodeInts = new int[]{};
    }

    public final short getType()
    {
        int current = seqC;
        int step = current + 35;
        seqD = step % 128;
        int parity = step % 2;
        short value = this.type;
        int next = current + 95;
        seqD = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Builds the text by running decodeString over an int array. intern() returns the canonical
     * String instance, so repeated calls give the same object.
     */
    @Override
    public final String getText()
    {
        int step = seqC + 113;
        seqD = step % 128;
        int parity = step % 2;
        int[] data = {};
        int length = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] result = new Object[1];
        decodeString(data, length, result);
        String text = ((String) result[0]).intern();
        int next = seqD + 85;
        seqC = next % 128;
        if (next % 2 != 0)
        {
            int failure = 17 / 0;
        }
        return text;
    }

    /**
     * Returns the configured amount, which may be null. getRemaining treats a null amount as "no
     * per-transaction amount", limited only by limit.
     */
    public final BigDecimal getAmount()
    {
        int step = seqC + 99;
        int next = step % 128;
        seqD = next;
        if (step % 2 == 0)
        {
            throw null;
        }
        BigDecimal value = this.amount;
        next += 85;
        seqC = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Returns the configured limit. A null result means no money limit, so paid is neither added
     * to nor reported.
     */
    public final BigDecimal getLimit()
    {
        int current = seqC;
        int step = current + 37;
        seqD = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
        BigDecimal value = this.limit;
        current += 49;
        seqD = current % 128;
        int parity = current % 2;
        return value;
    }

    /**
     * Works out how much money may still be taken. A reached payment cap wins over everything
     * else. Without a limit the result is just amount. With a limit it is limit minus paid, also
     * capped by amount when one is set, and never below zero.
     */
    public final BigDecimal getRemaining()
    {
        Integer max = this.maxCount;
        if (max != null)
        {
            int step = seqD + 49;
            seqC = step % 128;
            int parity = step % 2;
            // The comparison uses <= rather than ==, so the result is still zero when count has
            // been pushed past maxCount by extra addPayment calls. For example, maxCount 3 and
            // count 3 or 4 both return BigDecimal.ZERO.
            if (max.intValue() <= count.intValue())
            {
                return BigDecimal.ZERO;
            }
        }

        BigDecimal currentLimit = this.limit;
        BigDecimal avilable;
        // With no limit the configured amount is returned unchanged, so the result is null when
        // amount is null too.
        if (currentLimit == null)
        {
            int step = seqD + 23;
            seqC = step % 128;
            int parity = step % 2;
            avilable = this.amount;
        }
        else
        {
            // Money still allowed under the limit. For example, limit 100 and paid 30 give 70.
            // This value becomes negative once paid exceeds the limit.
            BigDecimal left = currentLimit.subtract(paid);
            BigDecimal currentAmount = this.amount;
            if (currentAmount == null)
            {
                int step = seqD + 105;
                seqC = step % 128;
                if (step % 2 != 0)
                {
                    left.max(BigDecimal.ZERO);
                    throw null;
                }
                // With a limit but no amount the result is the leftover limit, floored at zero.
                // For example, limit 100 and paid 120 give -20, which becomes 0.
                avilable = left.max(BigDecimal.ZERO);
                int next = seqC + 81;
                seqD = next % 128;
                int parity = next % 2;
            }
            else
            {
                // Takes the smaller of the leftover limit and the amount, then floors it at zero.
                // For example, limit 100, paid 30 and amount 50 give min(70, 50) = 50. Paid 120
                // gives min(-20, 50) = -20, which becomes 0.
                avilable = left.min(currentAmount).max(BigDecimal.ZERO);
            }
        }

        return avilable;
    }

    /**
     * Returns the payment cap. A null result means payments are not counted.
     */
    public final Integer getMaxCount()
    {
        int step = seqC + 55;
        seqD = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
        return maxCount;
    }

    /**
     * Returns the running total against the limit. It stays at zero while limit is null, because
     * nothing adds to it then.
     */
    public final BigDecimal getPaid()
    {
        int current = seqC;
        int step = current + 93;
        seqD = step % 128;
        int parity = step % 2;
        BigDecimal value = this.paid;
        int next = current + 125;
        seqD = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns how many non-zero payments were recorded. It stays at 0 while maxCount is null.
     */
    public final Integer getCount()
    {
        int current = seqD;
        int step = current + 95;
        seqC = step % 128;
        int parity = step % 2;
        Integer value = this.count;
        int next = current + 101;
        seqC = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns the configured account type. equals compares this field by reference.
     */
    public final AccountType getAccount()
    {
        int step = seqC + 31;
        int next = seqD = step % 128;
        int parity = step % 2;
        AccountType value = this.account;
        int after = next + 35;
        seqC = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Returns the running values to their starting state, but only for the dimensions that are
     * configured. With a null limit, paid is left as it is. With a null maxCount, count is left as
     * it is.
     */
    public final void reset()
    {
        int step = seqD + 101;
        seqC = step % 128;
        int parity = step % 2;
        if (limit != null)
        {
            paid = ZERO_AMOUNT;
            FloatHelper.isReady();
        }

        if (maxCount != null)
        {
            int next = seqD + 9;
            seqC = next % 128;
            int nextParity = next % 2;
            count = 0;
            FloatHelper.isReady();
        }
    }

    /**
     * Marks the record as used up. paid becomes limit, so getRemaining's limit minus paid is 0.
     * count becomes maxCount, so getRemaining's cap check returns zero straight away.
     * Configuration that is null is left alone.
     */
    public final void applyLimits()
    {
        BigDecimal currentLimit = this.limit;
        if (currentLimit != null)
        {
            int step = seqC + 97;
            seqD = step % 128;
            boolean even = step % 2 == 0;
            paid = currentLimit;
            FloatHelper.isReady();
            if (even)
            {
                throw null;
            }
        }

        Integer currentMax = this.maxCount;
        if (currentMax != null)
        {
            int step = seqD + 119;
            seqC = step % 128;
            int parity = step % 2;
            count = currentMax;
            FloatHelper.isReady();
            int next = seqD + 55;
            seqC = next % 128;
            int nextParity = next % 2;
        }

        int step = seqD + 105;
        seqC = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Ignores any payment equal to BigDecimal.ZERO. BigDecimal.equals also compares scale, so a
     * payment of 0.00 is not equal to BigDecimal.ZERO and still goes through. A null payment or a
     * null otherAccount throws NullPointerException from the equals calls.
     */
    public final void addPayment(BigDecimal payment, Account account, Account otherAccount)
    {
        if (!payment.equals(BigDecimal.ZERO))
        {
            // The money is added to paid only when the two accounts are equal and a limit exists.
            // Payments between different accounts still reach the count step below.
            if (otherAccount.equals(account))
            {
                int step = seqC + 123;
                seqD = step % 128;
                if (step % 2 == 0)
                {
                    BigDecimal currentLimit = this.limit;
                    int failure = 78 / 0;
                    if (currentLimit != null)
                    {
                        paid = paid.add(payment);
                        FloatHelper.isReady();
                    }
                }
                else if (this.limit != null)
                {
                    paid = paid.add(payment);
                    FloatHelper.isReady();
                }
            }

            // Every non-zero payment counts toward the cap, whether or not the accounts matched.
            if (maxCount != null)
            {
                int step = seqC + 65;
                seqD = step % 128;
                int parity = step % 2;
                count = count.intValue() + 1;
                FloatHelper.isReady();
            }
        }
    }

    /**
     * Writes the running values to a new Document: paid as a double when a limit exists and count
     * as an integer when a cap exists. doubleValue can round amounts that have many digits. If a
     * CryptoException is thrown, a new empty Document is returned instead, so callers never see
     * the exception.
     */
    @Override
    public final Document getHandle()
    {
        try
        {
            Document document = new Document();
            if (limit != null)
            {
                int step = seqC + 73;
                seqD = step % 128;
                int parity = step % 2;
                // The key for paid is built at run time by decodeWide. setHandle must produce
                // exactly the same text, or stored values will not be found when read back.
                String key;
                if (parity == 0)
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int offset = 88 / (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    int length = 60 >> View.combineMeasuredStates(1, 0);
                    char seed = (char) (29711 >> TextUtils.getTrimmedLength(""));
                    Object[] result = new Object[1];
                    decodeWide(offset, length, seed, result);
                    key = ((String) result[0]).intern();
                }
                else
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int offset = 66 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    int length = 30 - View.combineMeasuredStates(0, 0);
                    char seed = (char) (TextUtils.getTrimmedLength("") + 16458);
                    Object[] result = new Object[1];
                    decodeWide(offset, length, seed, result);
                    key = ((String) result[0]).intern();
                }
                document.putDouble(key, paid.doubleValue());
            }

            if (maxCount != null)
            {
                int step = seqC + 61;
                seqD = step % 128;
                int parity = step % 2;
                // The key for count comes from decodeString. setHandle decodes its own copy, and
                // the two must agree for a value to be read back.
                String key;
                if (parity == 0)
                {
                    int[] data = {};
                    int length = Color.alpha(1) + 6;
                    Object[] result = new Object[1];
                    decodeString(data, length, result);
                    key = ((String) result[0]).intern();
                }
                else
                {
                    int[] data = {};
                    int length = 20 - Color.alpha(0);
                    Object[] result = new Object[1];
                    decodeString(data, length, result);
                    key = ((String) result[0]).intern();
                }
                document.putInteger(key, count);
            }
            FloatHelper.isReady();
            return document;
        }
        catch (CryptoException e)
        {
            FloatHelper.isReady();
            return new Document();
        }
    }

    /**
     * Reads paid and count back from a Document written by getHandle. A null document leaves the
     * record unchanged. A stored value is applied only when it is present and the matching limit
     * or maxCount is configured, so a document from a record with a different configuration cannot
     * create state for a dimension this record does not track.
     */
    @Override
    public final void setHandle(Document document)
    {
        int step = seqC + 23;
        seqD = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }

        if (document == null)
        {
            FloatHelper.isReady();
            return;
        }

        // Decodes the same key that getHandle uses for paid, so a change to one key has to be made
        // in both methods.
        int offset = 65 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int wideLength = TextUtils.indexOf("", '0', 0) + 31;
        char seed = (char) (16458 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] paidKey = new Object[1];
        decodeWide(offset, wideLength, seed, paidKey);
        BigDecimal storedPaid = document.optBigDecimal(((String) paidKey[0]).intern());

        if (storedPaid != null)
        {
            int next = seqD + 105;
            seqC = next % 128;
            int parity = next % 2;
            if (limit != null)
            {
                FloatHelper.isReady();
                paid = storedPaid;
            }
        }

        // Decodes the key for count. It must match the text getHandle used when storing it.
        int[] data = {};
        int length = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] countKey = new Object[1];
        decodeString(data, length, countKey);
        Integer storedCount = document.optInteger(((String) countKey[0]).intern());

        if (storedCount != null && maxCount != null)
        {
            FloatHelper.isReady();
            count = storedCount;
        }
    }

    /**
     * Joins three decoded labels with type, amount and account, then closes with '}'.
     * StringBuilder.append writes "null" for a null amount or account. limit, maxCount, paid and
     * count are not included in the text.
     */
    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        int[] data = {};
        float pointLength = PointF.length(0.0F, 0.0F);
        int size = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 26;
        Object[] result = new Object[1];
        decodeString(data, size, result);
        StringBuilder withType = builder.append(((String) result[0]).intern()).append(type);

        int offset = android.os.Process.getGidForName("") + 488;
        int wideLength = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] wideResult = new Object[1];
        decodeWide(offset, wideLength, seed, wideResult);
        StringBuilder withAmount = withType.append(((String) wideResult[0]).intern()).append(amount);

        int[] data1 = {};
        int size1 = 27 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result1 = new Object[1];
        decodeString(data1, size1, result1);
        String text = withAmount.append(((String) result1[0]).intern()).append(account).append('}').toString();

        int step = seqC + 37;
        seqD = step % 128;
        int parity = step % 2;
        return text;
    }

    /**
     * Two records are equal when their type, amount, limit, maxCount and account match. account is
     * compared with ==, so two different but equivalent AccountType objects make records unequal.
     * paid and count are not compared, so records with different progress can still be equal.
     */
    @Override
    public final boolean equals(Object o)
    {
        int current = seqD;
        int step = current + 27;
        seqC = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }

        if (this == o)
        {
            int next = current + 65;
            seqC = next % 128;
            int parity = next % 2;
            return true;
        }

        if (o != null)
        {
            // Requires the exact class TransactionRecord, so objects of any other TextSource type
            // are never equal to this one.
            Class<?> otherClass = o.getClass();
            if (TransactionRecord.class == otherClass)
            {
                TransactionRecord that = (TransactionRecord) o;
                // Objects.equals on BigDecimal keeps scale, so amounts of 5.0 and 5.00 make two
                // records unequal.
                if (type == that.type && Objects.equals(amount, that.amount))
                {
                    int next = seqD + 77;
                    seqC = next % 128;
                    int parity = next % 2;
                    if (Objects.equals(limit, that.limit))
                    {
                        int after = seqC + 25;
                        seqD = after % 128;
                        if (after % 2 == 0)
                        {
                            Objects.equals(maxCount, that.maxCount);
                            throw null;
                        }
                        if (Objects.equals(maxCount, that.maxCount) && account == that.account)
                        {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Copies the configuration from another TransactionRecord. A null source or a source of any
     * other type is ignored because instanceof fails. The running values are kept unless the new
     * limit or maxCount is null, in which case paid or count is cleared. So copying from a record
     * that has a limit keeps this record's current paid.
     */
    @Override
    public final void copyFrom(TextSource source)
    {
        int step = seqC + 117;
        seqD = step % 128;
        int parity = step % 2;
        if (!(source instanceof TransactionRecord))
            return;

        FloatHelper.isReady();
        TransactionRecord that = (TransactionRecord) source;
        type = that.type;
        amount = that.amount;
        account = that.account;
        BigDecimal newLimit = limit = that.limit;
        Integer newMaxCount = maxCount = that.maxCount;

        if (newLimit == null)
        {
            int current = seqC;
            int first = current + 69;
            seqD = first % 128;
            int firstParity = first % 2;
            paid = ZERO_AMOUNT;
            int second = current + 39;
            seqD = second % 128;
            int secondParity = second % 2;
        }
        if (newMaxCount == null)
            count = 0;
    }

    // Decodes an obfuscated string with the block cipher key tables; the result is put in output[0].
    private static void decodeString(int[] data, int length, Object[] output)
    {
        // Works on 64-bit blocks, each packed into two ints. Each block runs through sixteen
        // rounds in which the left half is mixed with a key word and sent through sBoxLookup and a
        // reflective round call, and then the halves are swapped. Each block yields four chars,
        // and the first length of them become the result.
        try
        {
            BlowfishState state = new BlowfishState();
            char[] out = new char[4];
            // Two chars per input int, so the buffer holds exactly four chars for each two-int
            // block.
            char[] in = new char[data.length * 2];
            int[] as = decodeInts;

            // Each key word is passed through a reflective transform into a new array, which
            // leaves the static decodeInts unchanged for the next call.
            if (as != null)
            {
                int step = seqB + 103;
                seqA = step % 128;
                int parity = step % 2;
                int n = as.length;
                int[] dup = new int[n];
                for (int i = 0; i < n; i++)
                {
                    int val = as[i];
                    int transformed;
                    try
                    {
                        Object[] args = {val};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The reflected Method is stored in ReflectionCache.methodCache under a
                        // fixed id. Only the first use pays for loadClass and getMethod, and later
                        // calls reuse the cached entry.
                        Object method = cache.get(-1941348160);
                        if (method == null)
                        {
                            int classIndex = 10 - TextUtils.getOffsetAfter("", 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (45739 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10))
                                    .getMethod("", int.class);
                            cache.put(-1941348160, method);
                        }
                        transformed = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        // Method.invoke wraps what the target throws, so the cause is rethrown
                        // where one exists. Callers then see the original exception rather than
                        // the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    dup[i] = transformed;
                }
                int next = seqA + 5;
                seqB = next % 128;
                int nextParity = next % 2;
                as = dup;
            }

            // The key array copied below must hold at least eighteen words, because the rounds
            // read indexes 0 to 15 and the final step reads 16 and 17.
            int keyCount = as.length;
            int[] decodedByte = new int[keyCount];
            int[] dup2 = decodeInts;
            if (dup2 != null)
            {
                int n = dup2.length;
                int[] dup = new int[n];
                for (int k = 0; k < n; k++)
                {
                    int val1 = dup2[k];
                    int transformed;
                    try
                    {
                        Object[] args = {val1};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1941348160);
                        if (method == null)
                        {
                            int classIndex = TextUtils.lastIndexOf("", '0', 0) + 11;
                            char classKey = (char) (45738 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            cache.put(-1941348160, method);
                        }
                        transformed = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    dup[k] = transformed;
                }
                dup2 = dup;
            }
            // Copies keyCount transformed words into the working key array. decodeInts is read a
            // second time here, so this copy is built separately from the one above.
            System.arraycopy(dup2, 0, decodedByte, 0, keyCount);

            state.index = 0;
            while (state.index < data.length)
            {
                int position = state.index;
                int step = seqB + 117;
                seqA = step % 128;
                int parity = step % 2;
                // Each pass reads data[position] and data[position + 1] as one block, so data must
                // have an even length.
                int word = data[position];
                char high1 = out[0] = (char) (word >> 16);
                char low1 = out[1] = (char) word;
                char high2 = out[2] = (char) (data[position + 1] >> 16);
                position++;
                char low2 = out[3] = (char) data[position];

                // Rebuilds the two 32-bit halves from their 16-bit parts. For example, high part
                // 0x0001 and low part 0x0002 give 0x00010002.
                state.left = (high1 << 16) + low1;
                state.right = (high2 << 16) + low2;
                // The key array is reversed before the rounds and reversed again after them, so
                // the rounds use the key words in reverse order while each new block starts from
                // the original order.
                BlowfishState.reverseArray(decodedByte);

                int round = 0;
                while (round < 16)
                {
                    int roundStep = seqB + 117;
                    seqA = roundStep % 128;
                    if (roundStep % 2 == 0)
                    {
                        int lookup = BlowfishState.sBoxLookup(state.left ^= decodedByte[round]);
                        int mixed;
                        try
                        {
                            Object[] args = {state, lookup, state, state};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1999335721);
                            if (method == null)
                            {
                                int classIndex = TextUtils.indexOf("", '0', 0, 0) + 244;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 45686),
                                        9 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                                method = target.getMethod((String) name[0], Object.class, int.class, Object.class,
                                        Object.class);
                                cache.put(1999335721, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            Throwable cause = e.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw e;
                        }
                        // Feistel swap: the old right half becomes the new left, and the round
                        // output becomes the new right.
                        state.left = state.right;
                        state.right = mixed;
                        round++;
                        continue;
                    }

                    int lookup = BlowfishState.sBoxLookup(state.left ^= decodedByte[round]);
                    int mixed;
                    try
                    {
                        Object[] args = {state, lookup, state, state};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1999335721);
                        if (method == null)
                        {
                            Class target = (Class) ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 243,
                                    (char) (View.combineMeasuredStates(0, 0) + 45686),
                                    10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                            method = target.getMethod((String) name[0], Object.class, int.class, Object.class,
                                    Object.class);
                            cache.put(1999335721, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = mixed;
                    round += 46;
                }

                // After the last round the halves are swapped back and each is XORed with one of
                // the two final key words. Index 16 goes to the new right half and index 17 to the
                // new left.
                int left = state.left;
                int right = state.right;
                int newRight = left ^ decodedByte[16];
                state.right = newRight;
                int newLeft = right ^ decodedByte[17];
                state.left = newLeft;

                // Splits each 32-bit half into its high and low 16 bits with an unsigned shift,
                // giving four chars in the order left-high, left-low, right-high, right-low.
                out[0] = (char) (newLeft >>> 16);
                out[1] = (char) newLeft;
                out[2] = (char) (newRight >>> 16);
                out[3] = (char) newRight;
                BlowfishState.reverseArray(decodedByte);

                int blockIndex = state.index;
                // Writes the four chars at index * 2. They stay inside the buffer only when index
                // moves through even positions, because index * 2 + 3 must stay below data.length
                // * 2.
                in[blockIndex * 2] = out[0];
                in[blockIndex * 2 + 1] = out[1];
                in[blockIndex * 2 + 2] = out[2];
                in[blockIndex * 2 + 3] = out[3];

                // Advances the block index.
                try
                {
                    Object[] args = {state, state};
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(-931898020);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 10,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45738),
                                10 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-931898020, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Only the first length chars are kept, so length must not exceed data.length * 2, and
            // any chars after length are dropped.
            output[0] = new String(in, 0, length);
        }
        catch (Throwable undeclared)
        {
            // Hands any Throwable to sneakyThrow. Checked exceptions from reflection then leave
            // this method without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the char table; the result is put in output[0].
    private static void decodeWide(int offset, int length, char seed, Object[] output)
    {
        try
        {
            // Holder for the shared position. A reflective call advances it in both passes.
            CountHolder holder = new CountHolder();
            // One long per output char. The first pass fills these, and the second pass narrows
            // them to chars.
            long[] decodedlongs = new long[length];
            holder.index = 0;
            int step = seqB + 51;
            seqA = step % 128;
            int parity = step % 2;

            while (holder.index < length)
            {
                int position = holder.index;
                // Reads the source char at offset + position. An offset or length past the end of
                // decodeChars throws ArrayIndexOutOfBoundsException.
                char t = decodeChars[offset + position];
                Map<Integer, Object> cache;
                long tmp;
                try
                {
                    Object[] args = {(int) t};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-432259014);
                    if (method == null)
                    {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int classIndex = 327 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char classKey = (char) (431 - (android.os.Process.myPid() >> 22));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class target = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10);
                        byte nameOffset = (byte) -1;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 18, nameOffset, (byte) (nameOffset + 1), name);
                        method = target.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    tmp = (Long) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }

                long val1 = holder.index;
                long k = decodeKey;
                long temp;
                try
                {
                    // The second reflective call combines the converted char with its position,
                    // the static key and the seed. The same char can therefore decode differently
                    // at different positions or with a different seed.
                    Object[] args = {tmp, val1, k, (int) seed};
                    Object method = cache.get(-1543183762);
                    if (method == null)
                    {
                        Class target = (Class) ReflectionCache.loadClass(
                                326 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (431 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                TextUtils.getOffsetAfter("", 0) + 11);
                        byte nameOffset = (byte) -1;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 19, nameOffset, (byte) (nameOffset + 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        cache.put(-1543183762, method);
                    }
                    temp = (Long) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                decodedlongs[position] = temp;

                // Advances the holder index.
                try
                {
                    Object[] args = {holder, holder};
                    Object method = cache.get(1588276246);
                    if (method == null)
                    {
                        int classIndex = 263 - TextUtils.getOffsetAfter("", 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class target = (Class) ReflectionCache.loadClass(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        - 1), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11);
                        byte nameOffset = (byte) -1;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 20, nameOffset, (byte) (nameOffset + 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Second pass. Each long is narrowed to a char, which keeps its low 16 bits, and once
            // the index reaches length the chars become the result. With a length of 0 both passes
            // are skipped and the result is an empty string.
            char[] chars = new char[length];
            holder.index = 0;
            while (true)
            {
                int position = holder.index;
                if (position >= length)
                {
                    output[0] = new String(chars);
                    return;
                }

                int next = seqB + 105;
                seqA = next % 128;
                if (next % 2 != 0)
                {
                    chars[position] = (char) (int) decodedlongs[position];
                    try
                    {
                        Object[] args = {holder, holder};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1588276246);
                        if (method == null)
                        {
                            Class target = (Class) ReflectionCache.loadClass(263 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    11 - KeyEvent.keyCodeFromString(""));
                            byte nameOffset = (byte) -1;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 20, nameOffset, (byte) (nameOffset + 1), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1588276246, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }

                chars[position] = (char) (int) decodedlongs[position];
                try
                {
                    Object[] args = {holder, holder};
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(1588276246);
                    if (method == null)
                    {
                        Class target = (Class) ReflectionCache.loadClass(263 - TextUtils.indexOf("", "", 0, 0),
                                (char) KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11);
                        byte nameOffset = (byte) -1;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 20, nameOffset, (byte) (nameOffset + 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }
        }
        catch (Throwable undeclared)
        {
            // Passes any failure, including a checked one, through sneakyThrow to the caller
            // without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the byte table; the result is put in output[0].
    private static void decodeMethodName(byte seed, int offset, int count, Object[] output)
    {
        // Builds the name byte by byte. The first byte is seed * 2 + 66, and each later byte is
        // the previous value minus the next table entry. The name is 1 - count * 4 bytes long.
        byte[] table = decodeBytes;
        // With count 0, as every call in this class passes, size is 1. The loop then stores a
        // single byte and returns before it ever reads the table.
        int size = 1 - count * 4;
        int position = offset + 4;
        int value = seed * 2 + 66;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index = 0;
        if (table == null)
        {
            // If the table is null, the starting value is last minus position instead of the
            // seed-based value.
            value = -position + last;
        }
        while (true)
        {
            bytes[index] = (byte) value;
            if (index == last)
            {
                // This String constructor takes 0 as the high byte, so each char equals its byte
                // value masked to 0 to 255.
                output[0] = new String(bytes, 0);
                return;
            }
            position++;
            index++;
            value = -table[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the compiler does not check it and any Throwable
        // is thrown as it is. This method never returns. Its return type only lets callers write
        // throw sneakyThrow(e), so the compiler sees that control flow ends there.
        throw (T) thrown;
    }
}
