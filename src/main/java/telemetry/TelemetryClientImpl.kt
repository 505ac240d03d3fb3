/*
 * Gathers telemetry logs from recorders and persists them through a CountSource, queueing
 * recorders in pendingRecorders until a store is set. Each recorder from createRecorder gets a
 * callback that attaches the app info and then either writes its log to the store or joins the
 * queue. setLogStore flushes that queue. getLogs reads the stored strings and passes those that
 * carry "i" to the LogSerializer. bindFeatureFlags reads the tracking level asynchronously and
 * pushes it to queued recorders.
 */
package telemetry

import app.count.CountSource
import appinfo.AppInfo
import com.usabilla.sdk.ubform.sdk.form.model.VariableName
import com.usabilla.sdk.ubform.telemetry.UbTelemetryRecorder
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class TelemetryClientImpl(
        private val scope: CoroutineScope,
        private val mapper: LogSerializer) : TelemetryClient {
    private var appInfo: AppInfo? = null
    private var featureFlags: FeatureFlags? = null
    private val pendingRecorders = mutableListOf<TelemetryRecorder>()
    private var trackingLevel: Int = TrackingType.ALL.value
    private var logStore: CountSource? = null

    private fun storeLogInDb(countSource: CountSource, logs: List<JSONObject>) {
        // Empty JSON objects are dropped. The write is launched in scope only when something
        // remains, so callers return before it finishes.
        val filteredLogs = logs.filter { it.length() > 0 }
        if (filteredLogs.isNotEmpty()) {
            scope.launch {
                countSource.countMatching(filteredLogs.map { it.toString() }).collect()
            }
        }
    }

    override fun setAppInfo(appInfo: AppInfo?) {
        this.appInfo = appInfo
        // Only recorders still queued receive the new info, and a null appInfo leaves them
        // unchanged.
        pendingRecorders.forEach { recorder ->
            appInfo?.let { recorder.setAppInfo(it) }
        }
    }

    override fun getLogs(): Flow<String> =
    logStore?.let { daoReal: CountSource ->
        daoReal.getAll().map { logList ->
            daoReal.fetchCount().first()
            // only logs carrying an "i" entry are serialized
            val logsWithId = logList.filter {
                // This is a plain substring test, so a nested "i" key also counts.
                it.contains("\"i\":")
            }
            if (logsWithId.isEmpty()) {
                ""
            } else {
                mapper.serialize(logsWithId)
            }
        }
    } ?: flowOf("")


    override fun setLogStore(daoReal: CountSource?) {
        logStore = daoReal
        daoReal?.let {store ->
            val logs = pendingRecorders.map { it.getLog() }
            storeLogInDb(store, logs)
        }
        // The queue is cleared even when daoReal is null, which discards the recorders queued so
        // far.
        pendingRecorders.clear()
    }

    override fun createRecorder(log: JSONObject): TelemetryRecorder {
        // trackingLevel is read once, when the recorder is created. Later flag changes reach only
        // recorders that are still queued.
        return UbTelemetryRecorder(trackingLevel, log) { recorder ->
            appInfo?.let { recorder.setAppInfo(it) }
            logStore?.also { dao ->
                storeLogInDb(dao, listOf(recorder.getLog()))
            } ?: run {
                pendingRecorders.add(recorder)
            }
        }
    }

    override fun bindFeatureFlags(featureFlags: FeatureFlags?) {
        featureFlags?.let { flags ->
            scope.launch {
                trackingLevel = flags.getFeatureFlag(
                        VariableName.TELEMETRY,
                        TrackingType.NO_TRACKING.value
                )
                // When the flag yields 0, queued recorders are discarded and the store's
                // fetchCount flow is collected before the level is applied.
                if (trackingLevel == 0) {
                    pendingRecorders.clear()
                    logStore?.let { dao ->
                        dao.fetchCount().collect()
                    }
                }

                pendingRecorders.forEach { recorder ->
                    recorder.setTrackingLevel(trackingLevel)
                }

                // featureFlags is assigned only once the launched block has run, not when this
                // method returns.
                this@TelemetryClientImpl.featureFlags = flags
            }
        }
    }
}
