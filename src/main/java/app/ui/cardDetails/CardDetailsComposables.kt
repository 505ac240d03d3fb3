/*
 * Holds one composable lambda that draws the card expiration content; it is created once and
 * reused. When the changed flags in i allow it and the composer is skipping, the lambda keeps its
 * earlier output. Otherwise it calls CardDetailsExpiration, with a trace section around the call
 * while tracing is active.
 */
package app.ui.cardDetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object CardDetailsComposables {
    @Suppress("UNCHECKED_CAST")
    val expirationLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1514139910,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            // Skipping leaves the content from the previous composition in place without running
            // CardDetailsExpiration again.
            composer.skipToGroupEnd()
        } else {
            // The start and end events are emitted only while a trace is being recorded, and they
            // bracket the call so that the recorded section covers its drawing.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1514139910,
                    i,
                    -1,
                    "com.brisavik.prinefen.cardDetails.presentation.fragments.ComposableSingletons\$CardDetailsExpirationFragmentKt.lambda-1.<anonymous> (CardDetailsExpirationFragment.kt:54)"
                )
            }
            CardDetailsExpiration(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
