package formatting

import android.os.Bundle

/**
 * The bundle's keys and values as "{key=value, ...}", for the logs.
 */
fun Bundle.format(): String = keySet().joinToString(", ", "{", "}") { "$it=${get(it)}" }
