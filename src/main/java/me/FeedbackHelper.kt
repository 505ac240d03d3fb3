package me

import androidx.appcompat.app.AppCompatActivity

/**
 * In-app feedback forms shown over an activity.
 */
interface FeedbackHelper {
    fun launchFeedback(activity: AppCompatActivity, containerId: Int, event: String)
    fun initUsabilla(activity: AppCompatActivity, containerId: Int)
    fun mainButtonTextUpdated(text: String)
    fun onUsabillaInitialized()
}
