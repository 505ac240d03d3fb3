// Stand-in for the wallet SDK's wallet-event interface (a shrunk name in the SDK, kept as the app
// imports it). Its members are those its implementer in the app overrides; the stand-in's engine
// (WalletStore) calls a on a lock, b on an unlock, d on a wallet notification and j when the
// wallet's cards change, on the main thread. The others are declared for the implementer and never
// called here.
package fr.welvivik.sdk;

import android.content.Context;

import java.util.Date;
import java.util.List;

import app.card.f_2;

public interface s_2 {

    void a(Context context, WalletLockReason reason);

    void b(Context context);

    void c(Context context);

    void d(Context context);

    void e(Context context);

    void f(Context context);

    void g(Context context);

    void h(Context context, Date date);

    void i(Context context);

    void j(Context context);

    void k(Context context);

    void l(Context context, String cardId, List<f_2> list);

    void m(Context context);
}
