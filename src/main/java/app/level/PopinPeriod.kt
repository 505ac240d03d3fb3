/*
 * Pairs a start and end Calendar to mark one popin period.
 */
package app.level

import java.util.Calendar

data class PopinPeriod(val startDate: Calendar, val endDate: Calendar)
