/*
 * Callbacks a task reports through: an error Event, a submit with auth and account managers, a
 * batch of Payload responses, and finish or cancel for a Phase; most of them carry the
 * EmvTransaction.
 */
package app.tasks;

import app.session4.AuthManager;
import events.Event;
import messages.Payload;
import app.crypto3.EmvTransaction;
import app.crypto3.PurchaseDetails;
import welvivik.session.AccountManager;

import java.util.List;

public interface TaskListener {
    void onError(Event error);

    void onSubmit(AuthManager resumer, AccountManager accounts, EmvTransaction<?> tx);

    void onBatch(Request request, List<Payload> responses, PurchaseDetails purchase, EmvTransaction<?> tx);

    void onFinish(Phase phase, PurchaseDetails purchase, EmvTransaction<?> tx);

    void onCancel(Phase phase, EmvTransaction<?> tx);
}
