/*
 * Shows a maintenance screen whose countdown text and refresh button depend on the latest value
 * from a flow of millisecond amounts. The flow is collected into local state, and each new value
 * recomposes the screen. While that value is positive, the remaining time shows, formatted as
 * minutes and seconds by formatTime, and the button is disabled. At zero or below, the text is
 * hidden and the button can be pressed, which calls onClick.
 */
package maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.guerdons.prinefen.R
import designsystem.buttons.PluxeeOutlinedPrimaryButton
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import typography.Typography

@Composable
fun MaintenanceScreen(
    timestampFlow: Flow<Long>,
    onClick: () -> Unit,
) {
    // Starts at 0, so until the flow first emits, no remaining time shows and the button is
    // enabled.
    var elapsed by remember { mutableStateOf(0L) }
    // Keyed on the flow instance, so passing a different Flow cancels the old collection and
    // starts a new one, while recompositions with the same instance keep the running collector.
    LaunchedEffect(timestampFlow) {
        timestampFlow.collect { timestamp ->
            elapsed = timestamp
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().background(colorResource(R.color.orange_1)),
            contentAlignment = Alignment.Center

        ) {
            Image(
                painterResource(R.drawable.new_maintenance_ic_pluxee),
                "maintenance",
                Modifier.padding(
                        vertical = dimensionResource(R.dimen.margin_medium_xxxlarge)
                    ).align(Alignment.Center),
                Alignment.Center
            )
        }
        Text(
            text = stringResource(R.string.maintenance_title),
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_xlarge)),
            style = Typography.title
        )
        Text(
            text = stringResource(R.string.maintenance_description),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.margin_xlarge)
            ),
            style = Typography.body
        )
        // The inner column fills the space left below the texts, and its Bottom arrangement pins
        // the remaining time and the button to the bottom of the screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // Only strictly positive values show the text, and that is the same condition under
            // which the button below is disabled, so the two always switch together.
            if (elapsed > 0) {
                Text(
                    text = stringResource(
                        R.string.maintenance_time_remaining,
                        formatTime(elapsed)
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = dimensionResource(R.dimen.margin_large))
                )

            }
            val padding = dimensionResource(R.dimen.margin_xlarge)
            PluxeeOutlinedPrimaryButton(
                Modifier.padding(
                    dimensionResource(R.dimen.margin_large),
                    padding
                ), R.string.maintenance_button, onClick = { onClick() }, contentDescription = "Raffraichir",
                iconRes = R.drawable.new_refresh_pluxee_ic,
                enabled = elapsed<=0
            )
        }


    }
}

/**
 * Integer division drops partial seconds, and minutes are not wrapped into hours, so 125_900 ms
 * gives 125 s and "02:05", while 3_600_000 ms gives "60:00".
 */
fun formatTime(millis: Long): String {
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}
