// Stand-in for the Usabilla / GetFeedback SDK (not served): the callback told when the SDK is ready.
package com.usabilla.sdk.ubform

interface UsabillaReadyCallback {
    fun onUsabillaInitialized()
}
