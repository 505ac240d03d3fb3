package com.brisavik.prinefen.models

import android.annotation.SuppressLint
import annotations.Keep
import com.google.firebase.analytics.FirebaseAnalytics
import com.urbanairship.UAirship
import java.util.Date
import logging.Logger2
import persistence.PersistenceManager

@Keep
class AirshipManager(private val mPersistenceManager: PersistenceManager) {

    fun start() {
        UAirship.shared().z().d(255)
    }

    fun stop() {
        UAirship.shared().z().c(255)
    }

    @SuppressLint("RestrictedApi")
    fun updateUserId(firebaseAnalytics: FirebaseAnalytics, clientId: String?) {
        // A null clientId leaves the user id, attributes and agreements all untouched.
        if (clientId != null) {
            UAirship.shared().u().D(clientId)
            firebaseAnalytics.setUserId(clientId)
            Logger2.log("FireBase  ciam_id = ", clientId)
            // Attributes are only pushed when a last name is stored; the first name is sent even
            // if it is null.
            val lastName = mPersistenceManager.userInformation.lastName
            if (lastName != null) {
                UAirship.shared().u().u()
                    .i("lastname", lastName)
                    .i("firstname", mPersistenceManager.userInformation.firstName)
                    .i("id_client", clientId)
                    .j("last_user_update", Date())
                    .g("build", 252161519)
                    .a()
            }
            // Each agreement is handled on its own, by its active flag, and followed by its own
            // call to T().
            val agreements = mPersistenceManager.userInformation.agreements
            if (agreements != null) {
                for (agreement in agreements) {
                    if (agreement.isActive) UAirship.shared().m().C()
                        .a(agreement.code) else UAirship.shared().m().C()
                        .e(agreement.code)
                    UAirship.shared().m().T()
                }
            }
        }
    }
}
