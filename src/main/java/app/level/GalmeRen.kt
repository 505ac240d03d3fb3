/*
 * Immutable description of a popin: its text, logo, level, display periods and redirect target.
 */
package app.level

/**
 * Only screenTag and ctaTag may be null.
 */
data class GalmeRen(val title: String,
                    val logo: String,
                    val text: String,
                    val level: Level,
                    val periods: List<PopinPeriod>,
                    val redirect: String,
                    val screenTag: String?,
                    val ctaTag: String?)
