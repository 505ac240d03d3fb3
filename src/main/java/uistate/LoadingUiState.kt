package uistate

import com.brisavik.prinefen.models.CustomerCustomization
import com.brisavik.prinefen.models.UserInformation

/**
 * What the loading screen knows of the user when it starts: whether someone is signed in, their
 * profile and their company's customization.
 */
class LoadingUiState(
    private val loggedIn: Boolean,
    private val information: UserInformation?,
    private val companyCustomization: CustomerCustomization?,
) {
    /**
     * Values are fixed at construction, and the state is read-only.
     */
    fun isLoggedIn() = loggedIn

    fun userInformation() = information

    fun customization() = companyCustomization
}
