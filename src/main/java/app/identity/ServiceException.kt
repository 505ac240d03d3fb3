/*
 * An Exception whose only payload is the TaskError it is built with.
 */
package app.identity

import com.brisavik.prinefen.models.common.TaskError

class ServiceException(
    val taskError: TaskError
) : Exception()
