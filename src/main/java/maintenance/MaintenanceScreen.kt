package maintenance

import a0.x_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.guerdons.prinefen.R
import designsystem.buttons.OutlinedPrimaryButton
import e1.n1_2
import java.util.Locale
import k0.w0_2
import m0.k0_2
import m0.x2_2
import typography.Typography
import w1.b_2
import w1.e_2
import w1.f_2 as dimens
import w1.i_2
import y0.g_2

@Composable
fun MaintenanceScreen(
    timestampFlow: eo.f_2<Long>,
    onClick: () -> Unit,
) {
    // Starts at 0, which hides the countdown and enables the refresh button until a positive value
    // arrives.
    var elapsed by remember { x2_2.a(0L) }
    k0_2.c(timestampFlow) {
        // Every emitted value overwrites elapsed, so the latest one always wins.
        timestampFlow.collect { timestamp ->
            elapsed = timestamp
        }
    }

    Column(
        modifier = c_2.b(k_2.d(k_2.f(g_2.a_5)), n1_2.b.f()),
        horizontalAlignment = y0.b_2.a.c(),
        verticalArrangement = d0.a_2.a.f()
    ) {
        Box(
            modifier = c_2.b(k_2.h(k_2.r(g_2.a_5)), b_2.a(R.color.orange_1)),
            contentAlignment = y0.b_2.a.g()

        ) {
            x_2.a(
                e_2.d(R.drawable.new_maintenance_ic_pluxee),
                "maintenance",
                f_2.a.a(
                    h_2.j(
                        g_2.a_5,
                        vertical = dimens.a(R.dimen.margin_medium_xxxlarge)
                    ),
                    y0.b_2.a.b()
                ),
                y0.b_2.a.b()
            )
        }
        w0_2.b(
            text = i_2.a(R.string.maintenance_title),
            modifier = h_2.h(g_2.a_5, dimens.a(R.dimen.margin_xlarge)),
            style = Typography.l()
        )
        w0_2.b(
            text = i_2.a(R.string.maintenance_description),
            modifier = h_2.j(
                g_2.a_5,
                horizontal = dimens.a(R.dimen.margin_xlarge)
            ),
            style = Typography.c()
        )
        Column(
            modifier = k_2.d(k_2.v(g_2.a_5)),
            horizontalAlignment = y0.b_2.a.c(),
            verticalArrangement = d0.a_2.a.a()
        ) {
            // The countdown shows only while elapsed is positive. The button below is enabled only
            // when it is not, so the two are never active together.
            if (elapsed > 0) {
                w0_2.b(
                    text = i_2.b(
                        R.string.maintenance_time_remaining,
                        formatTime(elapsed)
                    ),
                    modifier = h_2.j(d0.e_2.a.c(g_2.a_5, y0.b_2.a.c()), vertical = dimens.a(R.dimen.margin_large))
                )

            }
            val padding = dimens.a(R.dimen.margin_xlarge)
            OutlinedPrimaryButton(
                h_2.i(
                    g_2.a_5,
                    dimens.a(R.dimen.margin_large),
                    padding
                ), R.string.maintenance_button, onClick = { onClick() }, contentDescription = "Raffraichir",
                icon = R.drawable.new_refresh_pluxee_ic,
                isEnable = elapsed<=0
            )
        }


    }
}

fun formatTime(millis: Long): String {
    // Integer division drops sub-second remainders. For example, 1999 ms shows as "00:01".
    val totalSeconds = millis / 1000
    // Minutes are not capped at 59. For example, 3725000 ms gives 3725 s, which shows as "62:05".
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    // The default locale decides the digits, so some locales render non-ASCII numerals. Negative
    // millis would give negative fields, but the screen only calls this with positive values.
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}
