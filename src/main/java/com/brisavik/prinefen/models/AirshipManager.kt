/*
 * Wraps Airship and Firebase calls for the signed-in user. start and stop switch Airship's privacy
 * manager on and off with the same value. updateUserId links the client id to the Airship contact
 * and to Firebase Analytics. It then copies profile data from PersistenceManager into contact
 * attributes and agreement flags into channel tags.
 */
package com.brisavik.prinefen.models

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.firebase.analytics.FirebaseAnalytics
import com.urbanairship.UAirship
import java.util.Date
import storage.PersistenceManager
import timber.log.Timber

@Keep
class AirshipManager(private val mPersistenceManager: PersistenceManager) {

    fun start() {
        UAirship.shared().privacyManager.enable(255)
    }

    fun stop() {
        UAirship.shared().privacyManager.disable(255)
    }

    @SuppressLint("RestrictedApi")
    fun updateUserId(firebaseAnalytics: FirebaseAnalytics, clientId: String?) {
        // A null client id makes the whole call do nothing, so no earlier identity, attributes or
        // tags are cleared.
        if (clientId != null) {
            UAirship.shared().contact.identify(clientId)
            firebaseAnalytics.setUserId(clientId)
            Timber.d("FireBase  ciam_id = %s", clientId)
            val lastName = mPersistenceManager.userInformation.lastName
            // Attributes are written only when a last name is stored; the first name is then read
            // without a matching check.
            if (lastName != null) {
                UAirship.shared().contact.editAttributes()
                    .setAttribute("lastname", lastName)
                    .setAttribute("firstname", mPersistenceManager.userInformation.getFirstName())
                    .setAttribute("id_client", clientId)
                    .setAttribute("last_user_update", Date())
                    .setAttribute("build", 252161519)
                    .apply()
            }
            // Each agreement is handled on its own, by its active flag, and followed by its own
            // call to updateRegistration().
            val agreements = mPersistenceManager.userInformation.agreements
            if (agreements != null) {
                for (agreement in agreements) {
                    if (agreement.isActive) UAirship.shared().channel.editTags()
                        .addTag(agreement.code).apply() else UAirship.shared().channel.editTags()
                        .removeTag(agreement.code).apply()
                    UAirship.shared().channel.updateRegistration()
                }
            }
        }
    }
}
