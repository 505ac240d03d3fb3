package app.cardactivation.screen

import androidx.compose.runtime.Composable
import colors.Colors
import com.guerdons.prinefen.R
import i1.d_2
import k0.u_2
import w1.j_2

/**
 * Close icon content of the card activation success screen.
 */
@JvmField
val content: @Composable () -> Unit = {
    u_2.b(
        j_2.b(
            d_2.k,
            R.drawable.new_close_ic_pluxee
        ),
        "close", tint = Colors.n()
    )
}
