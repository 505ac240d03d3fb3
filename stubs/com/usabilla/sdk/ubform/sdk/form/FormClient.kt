// Stand-in for the Usabilla / GetFeedback SDK (not served): a shown form and its fragment.
package com.usabilla.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

interface FormClient {
    val fragment: Fragment
}
