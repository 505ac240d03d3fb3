/*
 * Final quick-access wallet service that inherits all of its behaviour from WalletCardService.
 */
package fr.welvivik.exposed;

import wallet.card.WalletCardService;

public final class WelvivikQuickAccessWalletService extends WalletCardService {

}
