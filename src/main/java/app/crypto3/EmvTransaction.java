/*
 * Collects the inputs of one card payment transaction (injected collaborators, amounts,
 * references, verification outcomes and flags) and folds them into a new PurchaseDetails in
 * createTransactionData. Most methods also advance the static counters sequence and parity, which
 * all instances share. Many of them throw a NullPointerException or ArithmeticException when a
 * counter has a given parity, so whether a call succeeds depends on every earlier call on any
 * instance. setKernelContext must be called before createTransactionData, which dereferences
 * kernelContext without a check. The default terminal configuration is read once in the
 * constructor and can stay null.
 */
package app.crypto3;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Date;

import app.account.Account;
import app.account.EntryGroup;
import app.connection.RequestChannel;
import app.crypto.TerminalConfig;
import app.auth7.ProfileStore;
import app.command.CommandHandler;
import app.engine.Callback;
import app.hce.SecurePacket;
import app.net2.ByteCodeTable;
import welvivik.session.AccountManager;
import welvivik.session.InvalidPayloadException;
import app.session4.AuthManager;
import app.tasks.TaskListener;

public abstract class EmvTransaction<EmvApp extends SecurePacket> {
    // Shared counters stirred by every accessor; certain parities throw.
    private static int sequence = 0;
    /**
     * Both counters stay within 0..127 because every update takes the remainder by 128 of a
     * non-negative sum. The forms (a ^ b) + ((a & b) << 1), ((a | b) << 1) - (a ^ b) and (a & b) +
     * (a | b) used below each equal a + b.
     */
    private static int parity = 1;

    private final RequestChannel terminalInfo;
    private final EmvApp application;
    private final EntryGroup transactionOptions;
    private final Account transactionSettings;
    private final AuthManager protocol;
    private final ByteCodeTable terminalStore;
    private final TaskListener cardReader;
    private final AccountManager cardChannel;
    private final Callback timer;
    private final Context context;
    private boolean onlineRequested;
    private PurchaseDetails transactionData;
    private BigDecimal amount;
    private BigDecimal otherAmount;
    private TerminalConfig terminalConfig;
    private boolean restartRequired;
    private String transactionRef;
    private boolean pinBypassed;
    private BlobKind cvmResult;
    private boolean cardholderVerified;
    private boolean approved;
    private boolean declined;
    private boolean fallback;
    private byte[] signedData;
    private String sessionLabel;

    private ProfileStore cardResponse;
    /**
     * Fixed at construction from the card channel's settings; it is null when that read failed,
     * and getDefaultConfig returns it unchanged.
     */
    private final TerminalConfig defaultConfig;

    /**
     * Must be set through setKernelContext before createTransactionData, which calls getPage on it
     * twice.
     */
    private CommandHandler kernelContext;


    public EmvTransaction(
            Context context, RequestChannel terminalInfo,
            TaskListener cardReader, AuthManager protocol, AccountManager cardChannel, ByteCodeTable terminalStore,
            Callback timer, Account transactionSettings, EntryGroup transactionOptions, EmvApp application) {
        this.context = context;
        this.terminalInfo = terminalInfo;
        this.cardReader = cardReader;
        this.timer = timer;
        this.protocol = protocol;
        this.cardChannel = cardChannel;
        this.terminalStore = terminalStore;
        this.transactionSettings = transactionSettings;
        this.transactionOptions = transactionOptions;
        this.application = application;
        TerminalConfig defaultConfig = null;
        try {
            // Only InvalidPayloadException is caught, so a null anywhere along this chain, or any
            // other runtime exception, escapes the constructor.
            defaultConfig = cardChannel.getConfig().getSettings().getTerminalConfig();
        } catch (InvalidPayloadException ex) {
            // left null when the configuration cannot be read
        }
        this.defaultConfig = defaultConfig;
    }

    public final void setAmount(BigDecimal amount) {
        int current = sequence;
        // next is sequence + 95. From the initial sequence 0, state and parity become 95 and after
        // becomes 98, which is even, so the call returns with sequence at 98. An odd after throws
        // a NullPointerException after the amount is already stored.
        int next = (current ^ 0x5F) + ((current & 0x5F) << 1);
        int state = next % 128;
        parity = state;
        int bit = next % 2;
        this.amount = amount;
        int after = (state ^ 0x3) + ((state & 0x3) << 1);
        sequence = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    public final void setTransactionRef(String transactionRef) {
        int current = parity;
        // next is parity + 65 and after is state + 47. From the initial parity 1, sequence becomes
        // 66 and parity 113; since 113 is odd, nothing is thrown. An even after throws with the
        // reference already stored.
        int next = (current ^ 0x41) + ((current & 0x41) << 1);
        int state = next % 128;
        sequence = state;
        int bit = next % 2;
        this.transactionRef = transactionRef;
        int after = (state & 0x2F) + (state | 0x2F);
        parity = after % 128;
        if ((after % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public final void setTransactionData(PurchaseDetails transactionData) {
        int current = sequence;
        // The field is assigned before the check. When sequence + 33 is even, the data is kept but
        // the call throws before sequence advances. From sequence 0, next is 33, marker is 96 and
        // the call completes.
        int next = ((current | 0x21) << 1) - (current ^ 0x21);
        int state = next % 128;
        parity = state;
        int marker = next % 2 == 0 ? 32 : 96;
        this.transactionData = transactionData;
        if (marker == 32) {
            throw null;
        }
        int after = ((state | 0x3) << 1) - (state ^ 0x3);
        sequence = after % 128;
        int afterBit = after % 2;
    }

    public final void setTerminalConfig(TerminalConfig terminalConfig) {
        int current = parity;
        // Never throws: sequence becomes parity + 93, and parity becomes that plus 61, each mod
        // 128.
        int next = (current & 0x5D) + (current | 0x5D);
        int state = next % 128;
        sequence = state;
        int bit = next % 2;
        this.terminalConfig = terminalConfig;
        int after = (state & 0x3D) + (state | 0x3D);
        parity = after % 128;
        int afterBit = after % 2;
    }

    public final void setCardResponse(ProfileStore cardResponse) {
        int next = sequence + 0x23;
        int state = next % 128;
        parity = state;
        int bit = next % 2;
        this.cardResponse = cardResponse;
        int after = ((state | 0x1F) << 1) - (state ^ 0x1F);
        sequence = after % 128;
        // after is parity + 35 + 31 mod 128. An even after returns early; an odd one reaches the
        // division by zero below, so the response stays stored but the call ends in an
        // ArithmeticException.
        if ((after % 2 != 0 ? 32 : 42) != 32) {
            return;
        }
        int trap = 92 / 0;
    }

    public final void setCvmResult(BlobKind cvmResult) {
        int current = sequence;
        int next = ((current | 0x73) << 1) - (current ^ 0x73);
        parity = next % 128;
        int bit = next % 2;
        this.cvmResult = cvmResult;
        // after is built from the original sequence rather than from state, so parity ends at
        // sequence + 67 mod 128 and replaces the value written above; sequence itself is
        // unchanged. An even after throws with cvmResult already stored.
        int after = (current & 0x43) + (current | 0x43);
        parity = after % 128;
        if ((after % 2 == 0 ? 75 : 54) == 75) {
            throw null;
        }
    }

    public final void setPinBypassed(boolean pinBypassed) {
        // sequence becomes parity + 75, and parity becomes that plus 23. When the latter is even,
        // the division below throws an ArithmeticException after pinBypassed has been stored.
        int next = parity + 0x4B;
        int state = sequence = next % 128;
        int bit = next % 2;
        this.pinBypassed = pinBypassed;
        int after = state + 0x17;
        parity = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            int trap = 99 / 0;
        }
    }

    public final void setFallback(boolean fallback) {
        int current = parity;
        // Both writes target sequence, so only the second survives: sequence ends at parity + 35
        // mod 128 and parity is untouched. An odd sum throws after fallback is stored.
        int next = (current ^ 0x11) + ((current & 0x11) << 1);
        sequence = next % 128;
        int bit = next % 2;
        this.fallback = fallback;
        int after = ((current | 0x23) << 1) - (current ^ 0x23);
        sequence = after % 128;
        if ((after % 2 != 0 ? 19 : 77) != 77) {
            throw null;
        }
    }

    public final void setSignedData(byte[] signedData) {
        // sequence becomes parity + 39, and parity becomes that plus 97. An even result throws
        // with the array already stored.
        int next = parity + 0x27;
        int state = sequence = next % 128;
        int bit = next % 2;
        this.signedData = signedData;
        int after = state + 0X61;
        parity = after % 128;
        if ((after % 2 == 0 ? 46 : 67) == 46) {
            throw null;
        }
    }

    public final void setOnlineRequested(boolean onlineRequested) {
        int current = parity;
        // Never throws: sequence becomes parity + 53, and parity becomes that plus 41, each mod
        // 128.
        int next = (current & 0x35) + (current | 0x35);
        int state = next % 128;
        sequence = state;
        int bit = next % 2;
        this.onlineRequested = onlineRequested;
        int after = (state ^ 0x29) + ((state & 0x29) << 1);
        parity = after % 128;
        int afterBit = after % 2;
    }

    public final PurchaseDetails createTransactionData() {
        // Builds a new object on each call from the current fields and does not update the
        // transactionData field, which only setTransactionData writes. Unset amounts, references
        // and flags pass through as null or false.
        PurchaseDetails transactionData = new PurchaseDetails();
        transactionData.setTracker(Mode.DEFAULT);
        transactionData.setPrice(amount);
        transactionData.setTaxAmount(otherAmount);
        transactionData.setPriceInfo(terminalConfig);
        transactionData.setTransactionId(transactionSettings.getAccountId());
        transactionData.setMerchantName(transactionSettings.getLabel());
        transactionData.setOrderId(transactionSettings.getBrand());
        transactionData.setSkuId(transactionOptions.getLabel());
        transactionData.setProductName(transactionOptions.getPath());
        transactionData.setPurchaseToken(SecurePacket.extractSegment(this.application.getIdentifier()));
        transactionData.setQuantity(kernelContext.getPage());
        transactionData.setPaymentMethod(transactionRef);
        // Currency code and description are copied only when the settings carry info. Title,
        // subtitle and details are copied only when they carry a handler. Either group is skipped
        // silently when absent.
        int infoMarker = transactionSettings.getInfo() != null ? 96 : 22;
        int flag = 1;
        if (infoMarker == 96) {
            int current = sequence;
            int next = ((current | 0x9) << 1) - (current ^ 0x9);
            parity = next % 128;
            int bit = next % 2;
            transactionData.setCurrencyCode(transactionSettings.getInfo().getCode());
            transactionData.setDescription(transactionSettings.getInfo().getValue());
        }
        // Both optional blocks and the final check read sequence, which this method never writes,
        // so they agree. With an odd sequence, sequence + 105 and sequence + 27 are both even and
        // the method throws a NullPointerException: in the handler block if there is a handler,
        // otherwise at the end. With an even sequence it returns.
        if ((transactionSettings.getHandler() != null ? 0 : 1) == 0) {
            int next = sequence + 0x69;
            parity = next % 128;
            int shouldThrow = next % 2 != 0 ? 0 : flag;
            transactionData.setTitle(transactionSettings.getHandler().getCode());
            transactionData.setSubtitle(transactionSettings.getHandler().getValue());
            transactionData.setDetails(transactionSettings.getHandler().getDetails());
            if (shouldThrow != 0) {
                throw null;
            }
        }

        transactionData.setPurchaseDate(new Date());

        // One generated reference, derived from the application identifier and the kernel context
        // page, fills both transactionRef and applicationId. The transactionRef field set by
        // setTransactionRef goes into the payment method instead.
        String reference = ReferenceGenerator.generate(this.application.getIdentifier(), kernelContext.getPage());
        transactionData.setTransactionRef(reference);
        transactionData.setApplicationId(reference);
        transactionData.setPayload(signedData);
        transactionData.setCallback(cvmResult);
        transactionData.setTestMode(onlineRequested);
        transactionData.setPersonalized(fallback);
        transactionData.setChildDirected(pinBypassed);
        transactionData.setDebugEnabled(approved);
        transactionData.setLocationRequired(declined);
        transactionData.setHostname(sessionLabel);
        // From sequence 0, next is 27, which is odd, so the object is returned and parity ends at
        // 27.
        int current = sequence;
        int next = (current & 0x1B) + (current | 0x1B);
        parity = next % 128;
        if ((next % 2 == 0 ? 14 : 80) == 14) {
            throw null;
        }
        return transactionData;
    }

    public final TaskListener getCardReader() {
        int current = sequence;
        // Throws when sequence + 31 is even, that is when sequence is odd; otherwise parity ends
        // at sequence + 113 mod 128.
        int next = current + 0x1F;
        parity = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        TaskListener cardReader = this.cardReader;
        int after = (current ^ 0x71) + ((current & 0x71) << 1);
        parity = after % 128;
        int afterBit = after % 2;
        return cardReader;
    }

    public final PurchaseDetails getTransactionData() {
        int current = parity;
        // Throws when parity + 121 is odd, that is when parity is even. Once that check passes,
        // state is even, so state + 33 is odd and the second check can never throw. The value
        // returned is the one stored by setTransactionData.
        int next = (current & 0x79) + (current | 0x79);
        int state = next % 128;
        sequence = state;
        if ((next % 2 != 0 ? 8 : 16) != 16) {
            throw null;
        }
        PurchaseDetails transactionData = this.transactionData;
        int after = (state & 0x21) + (state | 0x21);
        parity = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return transactionData;
    }

    public final BigDecimal getAmount() {
        int current = sequence;
        // Never throws; parity ends at sequence + 33 mod 128, overwriting the first assignment.
        int next = current + 0x1A - 1;
        parity = next % 128;
        int bit = next % 2;
        BigDecimal amount = this.amount;
        int after = current + 0x21;
        parity = after % 128;
        int afterBit = after % 2;
        return amount;
    }

    public final RequestChannel getTerminalInfo() {
        int current = parity;
        // Throws when parity is even, because parity + 19 is then odd. Otherwise sequence becomes
        // parity + 19, and parity becomes that plus 49.
        int next = (current & 0x13) + (current | 0x13);
        int state = next % 128;
        sequence = state;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        RequestChannel terminalInfo = this.terminalInfo;
        state += 0x31;
        parity = state % 128;
        int afterBit = state % 2;
        return terminalInfo;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public final Context getContext() {
        int current = parity;
        // Throws when parity + 69 is odd, that is when parity is even. From the initial parity 1,
        // next is 70 and the context is returned.
        int next = (current & 0x45) + (current | 0x45);
        sequence = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return context;
    }

    public final TerminalConfig getTerminalConfig() {
        int current = sequence;
        // Never throws; parity ends at sequence + 75 mod 128.
        int next = ((current | 0x61) << 1) - (current ^ 0x61);
        parity = next % 128;
        int bit = next % 2;
        TerminalConfig terminalConfig = this.terminalConfig;
        int after = current + 0x4B;
        parity = after % 128;
        int afterBit = after % 2;
        return terminalConfig;
    }

    public final Callback getTimer() {
        int current = parity;
        // An odd parity + 11 (an even parity) leads to a division by zero. Otherwise parity + 15
        // is even too, so the second check never fires, and sequence ends at parity + 15 mod 128.
        int next = current + 0xB;
        sequence = next % 128;
        Callback timer;
        if ((next % 2 != 0 ? 64 : 39) != 39) {
            timer = this.timer;
            int trap = 66 / 0;
        } else {
            timer = this.timer;
        }
        current += 0xF;
        sequence = current % 128;
        if ((current % 2 != 0 ? 63 : 98) != 98) {
            int trap = 95 / 0;
        }
        return timer;
    }

    public final EmvApp getApplication() {
        int current = sequence;
        // parity ends at sequence + 43 mod 128. An odd sequence makes that even and throws.
        int next = ((current | 0x9) << 1) - (current ^ 0x9);
        parity = next % 128;
        int bit = next % 2;
        EmvApp application = this.application;
        int after = ((current | 0x2B) << 1) - (current ^ 0x2B);
        parity = after % 128;
        if ((after % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return application;
    }

    public final CommandHandler getKernelContext() {
        int current = parity;
        // Throws when parity + 115 is odd, that is when parity is even. The returned handler is
        // null until setKernelContext is called.
        int next = (current & 0x73) + (current | 0x73);
        sequence = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return kernelContext;
    }

    public final ByteCodeTable getTerminalStore() {
        // Throws when parity is even, because parity + 79 is then odd. Otherwise sequence becomes
        // parity + 79, and parity becomes that plus 59.
        int next = parity + 0x50 - 1;
        int state = next % 128;
        sequence = state;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        ByteCodeTable terminalStore = this.terminalStore;
        state += 0x3B;
        parity = state % 128;
        int afterBit = state % 2;
        return terminalStore;
    }

    public final void evaluateRestart() {
        int current = sequence;
        // restartRequired depends only on the parity of sequence: sequence + 81 is odd when
        // sequence is even, which gives true. An odd sequence stores false and then throws, since
        // sequence + 59 is even, so a normal return always leaves the flag true. From sequence 0
        // the values are 81 and 59.
        int next = current + 0x51;
        parity = next % 128;
        int bit = next % 2;
        int zero = 0;
        if ((bit == 0 ? 1 : 0) != 1) {
            restartRequired = true;
        } else {
            restartRequired = false;
        }

        int after = (current ^ 0x3B) + ((current & 0x3B) << 1);
        parity = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
    }

    public final AccountManager getCardChannel() {
        // Throws when parity + 87 is odd, that is when parity is even.
        int next = parity + 0x57;
        sequence = next % 128;
        if ((next % 2 != 0 ? 64 : 32) == 64) {
            throw null;
        }
        return this.cardChannel;
    }

    public final byte[] getSignedData() {
        int current = parity;
        // Throws when parity is even. Once that passes, parity + 65 is even, so the division by
        // zero below is never reached. The stored array reference itself is returned.
        int next = (current & 0x6B) + (current | 0x6B);
        sequence = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        byte[] signedData = this.signedData;
        int after = ((current | 0x41) << 1) - (current ^ 0x41);
        sequence = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            int trap = 59 / 0;
        }
        return signedData;
    }

    public final TerminalConfig getDefaultConfig() {
        int current = parity;
        // The first write to sequence is replaced by parity + 61 mod 128. An odd value, which
        // comes from an even parity, throws.
        int next = ((current | 0x61) << 1) - (current ^ 0x61);
        sequence = next % 128;
        int bit = next % 2;
        TerminalConfig defaultConfig = this.defaultConfig;
        int after = current + 0x3E - 1;
        sequence = after % 128;
        if ((after % 2 != 0 ? 74 : 0) != 0) {
            throw null;
        }
        return defaultConfig;
    }

    public final boolean getRestartRequired() {
        int current = sequence;
        // Throws when sequence + 107 is even, that is when sequence is odd. Returns the flag last
        // written by evaluateRestart, which is false until then.
        int next = (current & 0x6B) + (current | 0x6B);
        parity = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return restartRequired;
    }

    public final boolean getOnlineRequested() {
        // Never throws; parity becomes sequence + 25, and sequence becomes that plus 23, each mod
        // 128.
        int next = sequence + 0x1A - 1;
        int state = next % 128;
        parity = state;
        int bit = next % 2;
        boolean onlineRequested = this.onlineRequested;
        int after = (state ^ 0x17) + ((state & 0x17) << 1);
        sequence = after % 128;
        int afterBit = after % 2;
        return onlineRequested;
    }

    public final AuthManager getProtocol() {
        int current = sequence;
        // parity ends at sequence + 111 mod 128. An odd sequence makes that even and throws.
        int next = ((current | 0x1) << 1) - (current ^ 0x1);
        parity = next % 128;
        int bit = next % 2;
        AuthManager protocol = this.protocol;
        int after = (current ^ 0x6F) + ((current & 0x6F) << 1);
        parity = after % 128;
        if ((after % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return protocol;
    }

    public final boolean getPinBypassed() {
        // Never throws; sequence becomes parity + 35, and parity becomes that plus 51.
        int next = parity + 0x24 - 1;
        int state = sequence = next % 128;
        int bit = next % 2;
        boolean pinBypassed = this.pinBypassed;
        int after = state + 0x34 - 1;
        parity = after % 128;
        int afterBit = after % 2;
        return pinBypassed;
    }

    public final BlobKind getCvmResult() {
        int current = sequence;
        // Throws when sequence + 63 is even, that is when sequence is odd.
        int next = (current ^ 0x3F) + ((current & 0x3F) << 1);
        parity = next % 128;
        if ((next % 2 == 0 ? 19 : 8) == 19) {
            throw null;
        }
        return this.cvmResult;
    }

    public final void markDeclined() {
        // Sets a one-way flag: nothing in the class clears declined or approved, and each is set
        // independently of the other.
        int current = parity;
        int next = (current & 0x77) + (current | 0x77);
        sequence = next % 128;
        if (next % 2 != 0) {
        }
        this.declined = true;
    }

    public final ProfileStore getCardResponse() {
        // An odd sequence makes sequence + 119 even and reaches the division by zero. An even
        // sequence returns the stored response, which is null until setCardResponse runs.
        int next = sequence + 0x77;
        parity = next % 128;
        ProfileStore cardResponse;
        if ((next % 2 == 0 ? 28 : 22) != 28) {
            cardResponse = this.cardResponse;
        } else {
            cardResponse = this.cardResponse;
            int trap = 76 / 0;
        }
        return cardResponse;
    }

    public final void markApproved() {
        // Never throws; parity becomes sequence + 83, and sequence becomes that plus 71.
        int next = sequence + 0x54 - 1;
        int state = next % 128;
        parity = state;
        int bit = next % 2;
        this.approved = true;
        int after = (state ^ 0x47) + ((state & 0x47) << 1);
        sequence = after % 128;
        int afterBit = after % 2;
    }

    public final boolean getCardholderVerified() {
        int current = parity;
        // Throws when parity is even: parity + 5 is then odd and state + 87 is even.
        int next = (current & 0x5) + (current | 0x5);
        int state = sequence = next % 128;
        int bit = next % 2;
        boolean cardholderVerified = this.cardholderVerified;
        int after = state + 0x58 - 1;
        parity = after % 128;
        if ((after % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return cardholderVerified;
    }

    public final void markCardholderVerified() {
        // Only sequence moves, to parity + 113 mod 128. The flag becomes true whatever the
        // counters hold and is never cleared.
        int next = parity + 0x72 - 1;
        sequence = next % 128;
        if (next % 2 != 0) {
        }
        this.cardholderVerified = true;
    }

    public final void setOtherAmount(BigDecimal otherAmount) {
        int current = sequence;
        // Throws when sequence is odd, because sequence + 23 is then even, with otherAmount
        // already stored. Otherwise parity ends at sequence + 21.
        int next = current + 0x18 - 1;
        parity = next % 128;
        int marker = next % 2 == 0 ? 21 : 34;
        this.otherAmount = otherAmount;
        if (marker != 34) {
            throw null;
        }
        int after = ((current | 0x15) << 1) - (current ^ 0x15);
        parity = after % 128;
        int afterBit = after % 2;
    }

    public final void setKernelContext(CommandHandler kernelContext) {
        int current = parity;
        // Never throws; both writes give sequence the same value, parity + 39 mod 128.
        int next = current + 0x27;
        sequence = next % 128;
        int bit = next % 2;
        this.kernelContext = kernelContext;
        int after = current + 0x28 - 1;
        sequence = after % 128;
        int afterBit = after % 2;
    }

    public final void setSessionLabel(String sessionLabel) {
        int current = sequence;
        // parity becomes sequence + 37 mod 128. An odd sequence makes that even and divides by
        // zero after the label is stored.
        int next = (current ^ 0x25) + ((current & 0x25) << 1);
        parity = next % 128;
        int marker = next % 2 == 0 ? 56 : 86;
        this.sessionLabel = sessionLabel;
        if (marker != 86) {
            int trap = 24 / 0;
        }
    }
}
