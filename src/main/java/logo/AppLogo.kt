package logo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.guerdons.prinefen.R

/**
 * The app's logo.
 */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    // The null description makes screen readers skip the logo as decorative.
    Image(painter = painterResource(R.drawable.app_logo), contentDescription = null, modifier = modifier)
}
