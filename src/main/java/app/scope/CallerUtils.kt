package app.scope

import telemetry.Framework

/**
 * Finds the first stack frame outside the SDK and returns the label of the framework
 * whose prefix starts its simple class name, falling back to the native label.
 */
internal fun resolveCallerLibrary(stackTrace: Array<StackTraceElement>): String {
    // Skips SDK frames so the first remaining frame is the caller's.
    val classLine = stackTrace
        .filter { !it.className.startsWith("com.usabilla.sdk.ubform") }
        .firstOrNull()
        ?.className
    // Matches the prefix against the simple class name, e.g. "a.b.RNBridge" is tested as
    // "RNBridge".
    val rawFramework = Framework.values()
        .firstOrNull { framework ->
            framework.prefix()?.let { prefix -> classLine?.split('.')?.lastOrNull()?.startsWith(prefix) } ?: false
        }
        ?.label()
        ?: Framework.NATIVE.label()
    return rawFramework
}
