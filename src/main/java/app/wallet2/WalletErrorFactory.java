/*
 * Wraps the GetWalletCardsError constructor so callers build a wallet error from an icon and a
 * message.
 */
package app.wallet2;

import android.graphics.drawable.Icon;
import android.service.quickaccesswallet.GetWalletCardsError;

public final class WalletErrorFactory {
    public static GetWalletCardsError createError(Icon icon, CharSequence message) {
        return new GetWalletCardsError(icon, message);
    }
}
