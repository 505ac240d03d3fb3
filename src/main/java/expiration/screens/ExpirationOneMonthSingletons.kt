/*
 * Holds one composable lambda that draws the close icon. It loads the drawable through j_2.b and
 * passes it to u_2.b with the "close" description and the theme icon tint. Because it is an object
 * property, the lambda is created once and shared by every use.
 */
package expiration.screens

import com.guerdons.prinefen.R
import i1.d_2
import k0.u_2
import m0.l_2
import m0.o_2
import theme.Colors
import u0.c_2
import w1.j_2

object ExpirationOneMonthSingletons {
    val closeButtonContent =
        c_2.c(-12072541, false) { composer: l_2, changed: Int ->
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.p()) {
                // When the lambda is skipped, composer.x() runs in place of drawing.
                composer.x()
            } else {
                // o_2.S only runs when o_2.H() is true, and o_2.R at the end uses the same check,
                // so the two calls stay paired.
                if (o_2.H()) o_2.S(
                    -12072541,
                    changed,
                    -1,
                    "com.example.prinefen.expiration.presentation.screens.ComposableSingletons\$ExpirationOneMonthScreenKt.lambda-1.<anonymous> (ExpirationOneMonthScreen.kt:55)",
                )
                u_2.b(
                    j_2.b(
                        d_2.k,
                        R.drawable.new_close_ic_pluxee,
                        composer,
                        56,
                    ),
                    "close",
                    null,
                    Colors.iconTint,
                    composer,
                    48,
                    4,
                );
                if (o_2.H()) o_2.R()
            }
        }
}
