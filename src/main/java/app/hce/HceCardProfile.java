package app.hce;

import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import app.aid.AidRecord;
import app.codec2.AbstractEntryStore;
import app.codec2.RuleGroup;
import app.crypto.ByteCodec;
import app.emv.HceApplicationType;
import app.engine.Defaults;
import app.support2.LocaleCharset;
import provider.Session;

public class HceCardProfile extends CardRepository
{
    private static long tableSeed = -5708065813921228679L;
    // Step counters advanced on every accessor call and checked for parity.
    private static int oddStep = 1;
    private static char[] charTable = null;
    private static int evenStep = 0;
    private String label;
    private byte[] responseBuffer;
    private String alias;
    private byte[] key;
    private boolean active;
    private int retryCount;
    private boolean enabled;
    private int status;
    private boolean finished;
    private byte[] sharedSecret;
    private int timeout;
    private int maxLength;
    private int sequence;
    private byte[] cmdBuffer;
    private int cursor;

    static
    {
        initTable();
        Process.getGidForName("");
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", '0', 0);
        oddStep = (evenStep + 49) % 128;
    }

    public HceCardProfile(String accountId, String deviceId, int flags, String phone)
    {
        super(accountId, Defaults.HCE, deviceId, flags, phone);
        this.finished = false;
        this.enabled = true;
        this.active = true;
    }

    static void initTable()
    {
        charTable = new char[]{};
        tableSeed = -5708065813921228679L;
    }

    public final String getLabel2()
    {
        oddStep = (evenStep + 93) % 128;
        String label = this.label;
        evenStep = (oddStep + 47) % 128;
        return label;
    }

    public final void setLabel2(String str)
    {
        int i = oddStep + 69;
        evenStep = i % 128;
        String lowerCase = str.toLowerCase(LocaleCharset.getLocale());
        this.label = lowerCase;
        lowerCase = ByteCodec.trimOrNull(str);
        setNormalizedLabel(lowerCase);
        if (i % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final boolean isEnabled3()
    {
        int step = oddStep;
        evenStep = (step + 41) % 128;
        boolean z = this.enabled;
        evenStep = (step + 89) % 128;
        return z;
    }

    public final void setEnabled2(boolean z)
    {
        int step = oddStep;
        evenStep = (step + 125) % 128;
        this.enabled = z;
        int i = step + 97;
        evenStep = i % 128;
        if (i % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
    }

    public final boolean isActive2()
    {
        int step = oddStep;
        evenStep = (step + 85) % 128;
        boolean z = this.active;
        int i = step + 55;
        evenStep = i % 128;
        if (i % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return z;
    }

    public final void setActive2(boolean z)
    {
        int step = evenStep;
        oddStep = (step + 29) % 128;
        this.active = z;
        oddStep = (step + 59) % 128;
    }

    public final int getTimeout()
    {
        int step = evenStep;
        oddStep = (step + 25) % 128;
        int i = this.timeout;
        oddStep = (step + 47) % 128;
        return i;
    }

    public final void setTimeout(int i)
    {
        int i2 = evenStep + 63;
        oddStep = i2 % 128;
        this.timeout = i;
        if (i2 % 2 == 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
        evenStep = (oddStep + 25) % 128;
    }

    public final int getMaxLength()
    {
        int i2 = evenStep + 33;
        oddStep = i2 % 128;
        int i = this.maxLength;
        if (i2 % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return i;
    }

    public final void setMaxLength(int i)
    {
        oddStep = (evenStep + 81) % 128;
        this.maxLength = i;
        evenStep = (oddStep + 95) % 128;
    }

    public final int getRetryCount()
    {
        evenStep = (oddStep + 105) % 128;
        int i = this.retryCount;
        oddStep = (evenStep + 107) % 128;
        return i;
    }

    public final void setRetryCount(int i)
    {
        int i2 = evenStep + 39;
        oddStep = i2 % 128;
        this.retryCount = i;
        if (i2 % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
    }

    public final int getCursor()
    {
        int i2 = oddStep + 99;
        evenStep = i2 % 128;
        int i = this.cursor;
        if (i2 % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return i;
    }

    public final void setCursor(int i)
    {
        int step = evenStep;
        oddStep = (step + 39) % 128;
        this.cursor = i;
        oddStep = (step + 11) % 128;
    }

    public final int getSequence()
    {
        int i2 = evenStep + 97;
        oddStep = i2 % 128;
        int i = this.sequence;
        if (i2 % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return i;
    }

    public final void setSequence(int i)
    {
        int step = evenStep;
        oddStep = (step + 83) % 128;
        this.sequence = i;
        int i2 = step + 43;
        oddStep = i2 % 128;
        if (i2 % 2 == 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final int getStatus()
    {
        int step = oddStep;
        int i2 = step + 57;
        evenStep = i2 % 128;
        int i = this.status;
        if (i2 % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        step += 85;
        evenStep = step % 128;
        if (step % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return i;
    }

    public final void setStatus(int i)
    {
        int i2 = oddStep + 95;
        int step = i2 % 128;
        evenStep = step;
        this.status = i;
        if (i2 % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        step += 61;
        oddStep = step % 128;
        if (step % 2 == 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final byte[] getCmdBuffer()
    {
        int i = oddStep + 93;
        evenStep = i % 128;
        if (i % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return this.cmdBuffer;
    }

    public final void setCmdBuffer(byte[] bArr)
    {
        int i = oddStep + 69;
        evenStep = i % 128;
        this.cmdBuffer = bArr;
        if (i % 2 == 0)
        {
            return;
        }
        throw new ArithmeticException("/ by zero");
    }

    public final byte[] getResponseBuffer()
    {
        int step = oddStep;
        evenStep = (step + 17) % 128;
        byte[] bArr = this.responseBuffer;
        evenStep = (step + 89) % 128;
        return bArr;
    }

    public final void setResponseBuffer(byte[] bArr)
    {
        oddStep = (evenStep + 73) % 128;
        this.responseBuffer = bArr;
        int i = oddStep + 59;
        evenStep = i % 128;
        if (i % 2 == 0)
        {
            return;
        }
        throw new ArithmeticException("/ by zero");
    }

    public final String getAlias()
    {
        int step = evenStep;
        oddStep = (step + 105) % 128;
        String str = this.alias;
        oddStep = (step + 67) % 128;
        return str;
    }

    public final void setAlias(String str)
    {
        evenStep = (oddStep + 73) % 128;
        this.alias = str;
        int i = evenStep + 93;
        oddStep = i % 128;
        if (i % 2 == 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final byte[] getKey()
    {
        int step = evenStep;
        oddStep = (step + 3) % 128;
        byte[] bArr = this.key;
        oddStep = (step + 95) % 128;
        return bArr;
    }

    public final void setKey(byte[] bArr)
    {
        int i = oddStep + 119;
        evenStep = i % 128;
        this.key = bArr;
        if (!(i % 2 != 0))
        {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    public final byte[] getSharedSecret()
    {
        int i = evenStep + 49;
        int step = i % 128;
        oddStep = step;
        byte[] bArr = this.sharedSecret;
        if (i % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        step += 31;
        evenStep = step % 128;
        if (step % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    public final void setSharedSecret(byte[] bArr)
    {
        oddStep = (evenStep + 91) % 128;
        this.sharedSecret = bArr;
        int i = oddStep + 113;
        evenStep = i % 128;
        if (i % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final boolean isFinished()
    {
        int step = evenStep;
        int i = step + 41;
        oddStep = i % 128;
        boolean z = this.finished;
        if (i % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        step += 113;
        oddStep = step % 128;
        if (step % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return z;
    }

    public final void markFinished()
    {
        int step = oddStep;
        evenStep = (step + 93) % 128;
        this.finished = true;
        int i = step + 69;
        evenStep = i % 128;
        if (i % 2 != 0)
        {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public HceApplicationType getApplicationType()
    {
        int i = oddStep + 109;
        evenStep = i % 128;
        if (i % 2 != 0)
        {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return HceApplicationType.HceIssuerMastercard;
    }

    public AbstractEntryStore<? extends AidRecord> openChannel(String str)
    {
        AbstractEntryStore<? extends AidRecord> session = new Session(getAccountId(), str, false);
        int i = evenStep + 95;
        oddStep = i % 128;
        if (i % 2 == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        return session;
    }

    @Override
    public RuleGroup createLoader(String str)
    {
        evenStep = (oddStep + 17) % 128;
        AbstractEntryStore<? extends AidRecord> loader = openChannel(str);
        oddStep = (evenStep + 9) % 128;
        return loader;
    }

    @Override
    protected CardRepository createSession(String name, String lang, int i, String salt)
    {
        HceCardProfile HceCardProfile = new HceCardProfile(name, lang, i, salt);
        evenStep = (oddStep + 69) % 128;
        return HceCardProfile;
    }
}
