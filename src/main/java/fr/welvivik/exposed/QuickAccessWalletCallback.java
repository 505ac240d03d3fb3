/*
 * Deprecated quick-access wallet callback that supplies a pending intent for a card and builds a
 * wallet-cards error from a string resource.
 */
package fr.welvivik.exposed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.quickaccesswallet.GetWalletCardsError;

import app.support2.GeneralUtils;
import app.wallet2.EmptyTask;
import app.wallet2.WalletErrorFactory;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.QuickAccessCallback;
import fr.welvivik.sdk.StringResIds;

@Deprecated
public final class QuickAccessWalletCallback extends QuickAccessCallback {

    @Override
    public PendingIntent buildCardPendingIntent(Context context, String pan) {
        // The intent is empty, so the pan argument has no effect on the result.
        return GeneralUtils.createActivityPendingIntent(context, new Intent());
    }

    @Override
    public GetWalletCardsError printCardsResolutionError(Context context, WelvivikError sdkErrorCode) {
        EmptyTask.run();
        // The first argument is null and the message comes from CARD_ERROR_RES_ID; the
        // WelvivikError passed in is not used.
        return WalletErrorFactory.createError(null, context.getString(StringResIds.CARD_ERROR_RES_ID));
    }
}
