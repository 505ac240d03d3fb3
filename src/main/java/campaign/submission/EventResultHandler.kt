package campaign.submission

import event.EventResult

/**
 * Every result passed in is dropped without any effect.
 */
class EventResultHandler {
    // Intentionally ignores the result
    fun handleEventResult(eventResult: EventResult) {}
}
