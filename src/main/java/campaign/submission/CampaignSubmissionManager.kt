/*
 * Sends a campaign's form feedback to a service: a post creates the entry and returns a feedback
 * id, which later patch calls send along with the campaign id. Payloads are built from the form
 * model by the payload generator, and each submission runs as its own coroutine on the given
 * scope. Errors are logged and end the flow without being rethrown.
 */
package campaign.submission

import app.scope.PayloadGenerator
import appinfo.AppInfo
import com.usabilla.sdk.ubform.Logger
import com.usabilla.sdk.ubform.sdk.form.model.FormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class CampaignSubmissionManager(
    private val appInfo: AppInfo,
    private val service: CampaignService,
    private val payloadGenerator: PayloadGenerator,
    private val scope: CoroutineScope
) {

    var patchEnabled = false
    /**
     * Set only from the post's result, so a patch sent before that arrives carries the initial
     * value.
     */
    private var feedbackId: String = ""
    var campaignId: String = ""

    private fun submitCampaignPatch(patch: JSONObject): Flow<Unit> =
        service.patch(feedbackId, campaignId, patch).catch {
            Logger.logInfo(
                it.localizedMessage
                    ?: "Failure submitting a campaign patch for feedbackId $feedbackId"
            )
        }

    fun submitFinalPatch(formModel: FormModel) {
        val patch = payloadGenerator.buildPatch(formModel, useInitialPages = true)
        // When the generator returns null, no coroutine is launched and nothing is sent.
        patch?.run { scope.launch { submitCampaignPatch(this@run).collect() } }
    }

    fun submitUpdatePatch(formModel: FormModel) {
        val patch = payloadGenerator.buildPatch(formModel, useInitialPages = false)
        patch?.run { scope.launch { submitCampaignPatch(this@run).collect() } }
    }

    fun submitPost(formModel: FormModel) {
        // A null post falls back to an empty JSON object, so the post request is still made.
        val post = payloadGenerator.buildPost(appInfo, formModel, false)
            ?: JSONObject()
        scope.launch {
            service.post(campaignId, post)
                .catch {
                    Logger.logInfo(it.localizedMessage)
                }
                // The post answers with the feedback id used by later patches
                .map {
                    feedbackId = it
                    // The first patch is collected inside the map, so it runs only after the
                    // feedback id has been stored.
                    if (patchEnabled) {
                        payloadGenerator.buildPatch(formModel, useInitialPages = true)
                            ?.let { payload -> submitCampaignPatch(payload).collect() }
                    } else flowOf(Unit)
                }
                .collect()
        }
    }
}
