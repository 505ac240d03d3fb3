package app.emv.flow;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.loading.AdLoader;
import ads.loading.AdResult;
import app.auth7.AuthMode;
import app.auth7.ItemRegistry;
import app.auth7.ProfileStore;
import app.auth7.RankComparator;
import app.connection.RequestChannel;
import app.crypto.ByteCodec;
import app.crypto.StringDecoder;
import app.crypto.text.Account;
import app.crypto3.PurchaseDetails;
import app.hce.CardRecord;
import app.loader.CacheLoader;
import app.loader.SessionEntries;
import app.loader.ThemeResources;
import app.support2.GeneralUtils;
import app.support2.LogHelper;
import app.tasks.Phase;

/**
 * Drives the verification flow of a {@link Session} based on the card's flag byte
 * and the session's capabilities.
 */
public final class PlaybackStateMachine {

    /** Backing controller. */
    private final Session controller;

    /**
     * @param controller the controller providing the collaborators
     */
    PlaybackStateMachine(Session controller) {
        this.controller = controller;
    }

    /**
     * Appends the given profiles to the pending list, keeping it sorted when it already had entries.
     * @param profileStores the profiles to add; ignored when null or empty
     */
    private void addResults(List<ProfileStore> profileStores) {
        if (profileStores != null && !profileStores.isEmpty()) {
            if (controller.getPending().isEmpty()) {
                controller.getPending().addAll(profileStores);
            } else {
                controller.getPending().addAll(profileStores);
                Collections.sort(controller.getPending(), new RankComparator());
            }
        }
    }

    /**
     * Handles a response and steers the controller to the next state.
     * @param consumedAny the response channel
     */
    final void onResponse(RequestChannel consumedAny) {
        LogHelper.check();
        new AdLoader();
        AdResult result = AdLoader.loadAd(
                controller.getEnvironment(),
                consumedAny,
                controller.getChannel().getCardInfo(),
                controller.getChannel().getTerminalInfo(),
                controller.getPurchaseDetails());
        LogHelper.check();
        if (result.getStatus() == AdResult.CandidateStatus.APPROVED) {
            controller.setPaused(false);
            controller.setToken(result.getToken());
            return;
        } else if (result.getStatus() == AdResult.CandidateStatus.ALTERNATIVES) {
            List<ProfileStore> consumedProfiles = new ArrayList<>();
            ItemRegistry registry = ItemRegistry.getInstance();
            for (AuthMode modeId : result.getModes()) {
                ProfileStore consumedProfile = (ProfileStore) registry.getEntries().get(modeId);
                if (consumedProfile != null) {
                    consumedProfiles.add(consumedProfile);
                } else {
                    LogHelper.check();
                }
            }
            if (!consumedProfiles.isEmpty()) {
                controller.setPending(consumedProfiles);
                controller.setReady(true);
                controller.getCipher().reset();
                controller.getCipher().clear();
                controller.resetMode();
                controller.getHandler().onFailure();
                return;
            }
            LogHelper.check();
            controller.setPaused(true);
        } else {
            controller.setPaused(true);
        }
        controller.getCipher().reset();
        controller.resetMode();
        controller.getHandler().onFailure();
    }

    /**
     * Runs the loader for the basic authentication mode only.
     * @param account the account to load for
     * @return whether loading succeeded
     */
    private boolean loadSingle(Account account) {
        LogHelper.check();
        List<AuthMode> modeIds = new ArrayList<>();
        modeIds.add(AuthMode.BASIC);
        Channels consumedChannels = new Channels(account, modeIds);
        controller.getEnvironment();
        PurchaseDetails consumedAny = controller.getPurchaseDetails();
        CacheLoader loader = new CacheLoader(account, consumedChannels, consumedAny);
        new ThemeResources();
        SessionEntries result = loader.loadResult(ThemeResources.getInstance());
        controller.setChannel(result);
        if (!result.isSuccess()) {
            LogHelper.check();
            controller.setReady(true);
            addResults(result.getCandidates());
            return false;
        }
        LogHelper.check();
        controller.setReady(false);
        return true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable consumedSfv) throws T {
        throw (T) consumedSfv;
    }

    /**
     * Runs the loader for the extended and fallback authentication modes.
     * @param account the account to load for
     * @return whether loading succeeded
     */
    private boolean loadPair(Account account) {
        LogHelper.check();
        List<AuthMode> modeIds = new ArrayList<>();
        modeIds.add(AuthMode.EXTENDED);
        modeIds.add(AuthMode.FALLBACK);
        Channels consumedChannels = new Channels(account, modeIds);
        controller.getEnvironment();
        PurchaseDetails consumedAny = controller.getPurchaseDetails();
        CacheLoader loader = new CacheLoader(account, consumedChannels, consumedAny);
        new ThemeResources();
        SessionEntries result = loader.loadResult(ThemeResources.getInstance());
        controller.setChannel(result);
        boolean success = result.isSuccess();
        LogHelper.check();
        if (success) {
            controller.setReady(false);
            return true;
        }
        controller.setReady(true);
        addResults(result.getCandidates());
        return false;
    }

    /**
     * Chooses the next step from the card's flag byte.
     * @param isLast whether the capability-driven handling applies
     */
    final void handleState(boolean isLast) {
        byte old;
        if (Arrays.equals(
                ByteCodec.bitwiseAnd(
                        Arrays.copyOfRange(controller.getHandler().getData(), 2, 5), controller.getCardProfile().getTrailer()),
                StringDecoder.getPadding3())) {
            old = controller.getCardProfile().getSessionKey().getBytes()[0];
        } else {
            old = controller.getCardProfile().getSessionKey().getBytes()[2];
        }
        if (!isLast) {
            if (!handleFlags(old, false)) {
                if (loadPair(controller.getAccount())) {
                    return;
                }
                controller.getCipher().reset();
                controller.getCipher().clear();
                controller.resetMode();
                controller.getHandler().onFailure();
            }
            return;
        }
        LogHelper.check();
        LogHelper.check();
        if ((old & 1) == 1) {
            if (controller.getCapabilities().isConfirmationEnabled() && (old & 0x04) == 0x04) {
                controller.finish();
                controller.getCipher().onAccepted();
                controller.getHandler().onAccepted();
                return;
            }
            if ((controller.getCapabilities().isUserAuthEnabled() || !controller.getCapabilities().isDeviceAuthEnabled())
                    && (old & 0x30) != 0) {
                handleFlags(old, true);
                return;
            }
            if (controller.getCapabilities().isDeferralEnabled() && (old & 0x08) == 0x08) {
                controller.defer();
                controller.getCipher().onDeferred();
                controller.getHandler().onDeferred();
                return;
            }
            LogHelper.check();
            controller.setState(Phase.SelectionFailed);
            controller.getCipher().reset();
            controller.resetMode();
            controller.getHandler().onFailure();
            controller.getHandler().onRejected();
        } else if ((controller.getCapabilities().isUserAuthEnabled() || !controller.getCapabilities().isDeviceAuthEnabled())
                && (old & 0x30) != 0) {
            handleFlags(old, true);
        } else if (controller.getCapabilities().isConfirmationEnabled()
                && (old & 0x04) == 0x04) {
            controller.getCipher().onAccepted();
            controller.getHandler().onAccepted();
        } else if (controller.getCapabilities().isDeferralEnabled() && (old & 0x08) == 0x08) {
            controller.getCipher().onDeferred();
            controller.getHandler().onDeferred();
        } else {
            LogHelper.check();
            controller.setState(Phase.SelectionFailed);
            controller.getCipher().reset();
            controller.resetMode();
            controller.getHandler().onFailure();
            controller.getHandler().onRejected();
        }
    }

    /**
     * Chooses the next step from the card's flag byte and the repository's options.
     * @param isLast whether to go straight to the flag handling
     * @param repository the options to apply
     */
    final void handleUpdate(boolean isLast, CardRepository repository) {
        byte old;
        if (Arrays.equals(
                ByteCodec.bitwiseAnd(
                        Arrays.copyOfRange(controller.getHandler().getData(), 2, 5), controller.getCardProfile().getTrailer()),
                StringDecoder.getPadding3())) {
            old = controller.getCardProfile().getSessionKey().getBytes()[0];
        } else {
            old = controller.getCardProfile().getSessionKey().getBytes()[2];
        }
        if (isLast) {
            LogHelper.check();
            handleFlags(old, true);
            return;
        }
        if (!repository.hasConfirmation() && !repository.hasUserAuth() || !repository.allowsAcceptance()) {
            if (!repository.hasConfirmation() && !repository.hasUserAuth() || !repository.allowsDeferral()) {
                if (!handleFlags(old, false)) {
                    if (loadPair(controller.getAccount())) {
                        return;
                    }
                    controller.getCipher().reset();
                    controller.getCipher().clear();
                    controller.resetMode();
                    controller.getHandler().onFailure();
                }
                return;
            }
            LogHelper.check();
            controller.getHandler().onDeferred();
            controller.getHandler().onCompleted();
            controller.finish();
            return;
        }
        LogHelper.check();
        controller.getHandler().onAccepted();
        controller.getHandler().onCompleted();
        controller.finish();
    }

    /**
     * Runs the authentication selected by bits 0x10 and 0x20 of the flag byte.
     * @param flags the card's flag byte
     * @param reportFailure whether to reset the flow when no authentication succeeded
     * @return whether an authentication succeeded
     */
    private boolean handleFlags(byte flags, boolean reportFailure) {
        if ((flags & 0x10) == 0x10 && loadSingle(controller.getAccount())) {
            LogHelper.check();
            controller.getCipher().onAuthenticated();
            controller.getHandler().onPrimaryAuth();
            return true;
        }
        if ((flags & 0x20) == 0x20 && loadQueue(controller.getAccount())) {
            LogHelper.check();
            controller.getCipher().onAuthenticated();
            controller.getHandler().onAlternateAuth();
            byte reasonCode = CardRecord.toCode(controller.getChannel().getCardInfo().getType());
            controller.getHandler().setReasonCode(reasonCode);
            return true;
        }
        if (reportFailure) {
            LogHelper.check();
            if ((flags & 0x10) != 0x10 && (flags & 0x20) != 0x20) {
                controller.setState(Phase.SelectionFailed);
            }
            controller.getCipher().reset();
            controller.getCipher().clear();
            controller.resetMode();
            controller.getHandler().onFailure();
        }
        return false;
    }

    /**
     * Runs the loader for every authentication mode except basic, extended and fallback.
     * @param account the account to load for
     * @return whether loading succeeded
     */
    private boolean loadQueue(Account account) {
        LogHelper.check();
        List<AuthMode> modeIds = new ArrayList<>();
        for (AuthMode modeId : AuthMode.values()) {
            if (!GeneralUtils.Validator.containsObject(modeId, new AuthMode[] {AuthMode.BASIC, AuthMode.EXTENDED, AuthMode.FALLBACK})) {
                modeIds.add(modeId);
            }
        }
        Channels consumedChannels = new Channels(account, modeIds);
        controller.getEnvironment();
        PurchaseDetails consumedAny = controller.getPurchaseDetails();
        CacheLoader loader = new CacheLoader(account, consumedChannels, consumedAny);
        new ThemeResources();
        SessionEntries result = loader.loadResult(ThemeResources.getInstance());
        controller.setChannel(result);
        if (!result.isSuccess()) {
            LogHelper.check();
            controller.setReady(true);
            addResults(result.getCandidates());
            return false;
        }
        LogHelper.check();
        controller.setReady(false);
        return true;
    }

    private static char[] table;

    static {
        initTable();
    }

    private static long key;

    static void initTable() {
        try {
            char[] chars = new char[1556];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1556);
            table = chars;
            key = -5012480222984434032L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
