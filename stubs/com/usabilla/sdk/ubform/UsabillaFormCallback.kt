// Stand-in for the Usabilla / GetFeedback SDK (not served): the callback a shown form reports to.
package com.usabilla.sdk.ubform

interface UsabillaFormCallback {
    fun mainButtonTextUpdated(text: String)
}
