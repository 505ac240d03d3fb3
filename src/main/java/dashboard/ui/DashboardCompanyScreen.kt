/*
 * Shows the dashboard company card, handing the given logo and company name straight to
 * CompanyCard.
 */
package dashboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.cards.CompanyCard

@Composable
fun DashboardCompanyScreen(logo: ImageBitmap, company: String,) {
    CompanyCard(
        logo = logo,
        company = company
    )
}
