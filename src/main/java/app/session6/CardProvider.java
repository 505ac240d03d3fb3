/*
 * Card loading and action submission take Kotlin Continuation parameters and return Object; cancel
 * takes neither.
 */
package app.session6;

import app.action.CardAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardProvider {

    Object loadCards(Continuation<? super Unit> $completion);

    Object submitAction(CardAction action, Continuation<? super Unit> $completion);

    public void cancel();
}
