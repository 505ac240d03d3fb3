package standin

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * For the start runner and tests: Android's part around the app under Robolectric. It runs an
 * intent and every activity the app starts after it, keeps the back stack (pausing, stopping,
 * resuming and destroying as Android does), hands results back to the activity that asked for
 * them, resolves implicit intents through the manifest's filters, and plays the browser: a page
 * that answers with a redirect (the OIDC stand-in's sign-in and sign-out) has its redirect handed
 * back to the app as Android would. A user's taps are [step]s.
 */
class AppHost(
    private val onActivity: (Activity) -> Unit = {},
    private val onFragment: (Fragment) -> Unit = {},
    private val onLeave: (Activity) -> Unit = {},
) {
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    val application: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Entry>()
    private var lastActivity: Activity? = null
    private val shown = mutableSetOf<Fragment>()
    private val browser = OkHttpClient.Builder().followRedirects(false).build()

    init {
        // A browser on the device, so that AppAuth has one to open its requests in.
        val packageManager = shadowOf(application.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = BROWSER
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        })
        val component = ComponentName(BROWSER, "$BROWSER.Browser")
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** The activity on top of the stack. */
    val top: Activity? get() = stack.lastOrNull()?.activity

    /** Hands [intent] to the system, as a launcher, a notification or another app would. */
    fun start(intent: Intent) {
        deliver(intent, -1)
        settle()
    }

    /** The launcher's intent. */
    fun launch() = start(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)

    /**
     * Runs the main looper and the started activities until nothing new happens for [quietMillis],
     * or [until] holds.
     */
    fun settle(quietMillis: Long = 2000, until: () -> Boolean = { false }) {
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            if (step()) quietSince = System.currentTimeMillis() else Thread.sleep(50)
        }
    }

    /** Waits up to [seconds] for [probe] to give a value. */
    fun <T> waitFor(seconds: Int = 30, probe: () -> T?): T {
        var value: T? = null
        val deadline = System.currentTimeMillis() + seconds * 1000L
        settle(seconds * 1000L) { value = probe(); value != null || System.currentTimeMillis() > deadline }
        return value ?: throw AssertionError("nothing came within $seconds s")
    }

    /**
     * One user action once its target shows: a view's id name (`name` or `name#n` for the n-th
     * shown), `text:Label` (the shown text, or the nearest clickable parent of it; in a Compose
     * screen the node showing it, if enabled), `type:Label=words` (typed into the text field
     * hinted so, or the Compose field labelled or hinted so), `back`, or `link:uri` (a link opened
     * from outside the app).
     */
    fun step(action: String) {
        when {
            action == "back" -> {
                val activity = top!!
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
            }
            action.startsWith("link:") -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(action.removePrefix("link:"))), -1)
            action.startsWith("type:") -> {
                val (label, words) = action.removePrefix("type:").split('=', limit = 2)
                when (val field = waitFor<Any> { editText(label) ?: composeNode(label, SemanticsActions.SetText) }) {
                    is EditText -> field.setText(words)
                    else -> (field as SemanticsNode).config[SemanticsActions.SetText].action!!(AnnotatedString(words))
                }
            }
            else -> {
                val shown = waitFor<Any> {
                    find(action) ?: action.takeIf { it.startsWith("text:") }?.let { composeNode(it.removePrefix("text:"), SemanticsActions.OnClick) }
                }
                if (shown is SemanticsNode) {
                    if (SemanticsProperties.Disabled in shown.config) throw AssertionError("$action is disabled")
                    shown.config[SemanticsActions.OnClick].action!!()
                    settle()
                    return
                }
                val view = shown as View
                settle(500)
                val target = generateSequence(find(action) ?: view) { it.parent as? View }
                    .firstOrNull { it.hasOnClickListeners() || it.isClickable } ?: view
                target.performClick()
            }
        }
        settle()
    }

    /** The shown view [action] names (see [step]), in a dialog on top or in the top activity. */
    fun find(action: String): View? {
        val activity = top ?: return null
        val roots = dialogs(activity).mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView } +
            ShadowDialog.getShownDialogs().filter { dialog ->
                dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
            }.map { it.window!!.decorView } +
            activity.window.decorView
        for (root in roots) {
            val views = if (action.startsWith("text:")) {
                val text = action.removePrefix("text:")
                views(root).filter { it is TextView && it.text?.toString()?.trim().equals(text, ignoreCase = true) }
            } else {
                val name = action.substringBefore('#')
                val id = application.resources.getIdentifier(name, "id", application.packageName)
                if (id == 0) throw IllegalArgumentException("no id named $name")
                views(root).filter { it.id == id }
            }.filter { it.isShown }
            views.getOrNull(action.substringAfter('#', "0").toIntOrNull() ?: 0)?.let { return it }
        }
        return null
    }

    /**
     * In a shown Compose screen, the node that takes [action] where [text] shows: for a click the
     * topmost clickable node under the text's middle, as a finger would hit it once it is in view.
     */
    private fun composeNode(text: String, action: SemanticsPropertyKey<*>): SemanticsNode? {
        val activity = top ?: return null
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        for (root in views(activity.window.decorView).filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }) {
            val all = nodes(root.semanticsOwner.rootSemanticsNode)
            val shown = all.firstOrNull { node ->
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
                    .any { it.text.trim().equals(text, ignoreCase = true) }
            } ?: continue
            if (action in shown.config && action != SemanticsActions.OnClick) return shown
            // Where the nodes lie in the scrolled content: a user scrolls the text into view first.
            fun area(node: SemanticsNode) = Rect(node.positionInRoot, node.size.toSize())
            val middle = area(shown).center
            return all.lastOrNull { action in it.config && area(it).contains(middle) }
        }
        return null
    }

    /** The shown text field hinted [hint] in the top activity. */
    private fun editText(hint: String): EditText? =
        top?.let { views(it.window.decorView) }.orEmpty().filterIsInstance<EditText>()
            .firstOrNull { it.isShown && it.hint?.toString().equals(hint, ignoreCase = true) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    /** One round of the system's work; true when something happened. */
    private fun step(): Boolean {
        // What the app started, with the request code it asked a result under (-1: none).
        lastActivity?.let { shadowOf(it).nextStartedActivityForResult }?.let { started ->
            shadowOf(application).nextStartedActivity
            deliver(started.intent, started.requestCode)
            return true
        }
        stack.lastOrNull()?.let { top ->
            // Activities below the top that finished themselves leave the stack.
            stack.filter { it !== top && it.activity.isFinishing }.forEach {
                stack.remove(it)
                close(it)
            }
            if (top.activity.isFinishing) {
                stack.remove(top)
                close(top)
                val below = stack.lastOrNull()
                if (below != null && top.requestCode >= 0) {
                    shadowOf(below.activity).receiveResult(top.intent, shadowOf(top.activity).resultCode, shadowOf(top.activity).resultIntent)
                }
                below?.let { resume(it) }
                return true
            }
            val fragments = (top.activity as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments) }.orEmpty()
            val new = fragments.filter { shown.add(it) }
            new.forEach(onFragment)
            if (new.isNotEmpty()) return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(intent: Intent, requestCode: Int) {
        val component = intent.component
            ?: application.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName == BROWSER) {
            browse(intent)
            return
        }
        val existing = stack.lastOrNull { it.activity.componentName.className == component.className }
        if (existing != null && intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            while (stack.last() !== existing) close(stack.removeAt(stack.size - 1))
            if (existing.resumed) existing.controller.pause() else existing.controller.restart()
            existing.controller.newIntent(intent).resume()
            existing.resumed = true
            return
        }
        stack.lastOrNull()?.let { pause(it) }
        val activityClass = Class.forName(component.className) as Class<Activity>
        val entry = Entry(Robolectric.buildActivity(activityClass, intent.setComponent(component)).setup(), intent, requestCode)
        stack.add(entry)
        lastActivity = entry.activity
        onActivity(entry.activity)
    }

    /** The browser: a redirect goes back to the app as a link; any other page is just shown. */
    private fun browse(intent: Intent) {
        val url = intent.data?.toString() ?: return
        println("browser $url")
        stack.lastOrNull()?.let { pause(it) }
        // Only pages on this machine load; a page elsewhere is just shown.
        if (!url.startsWith("http") || Uri.parse(url).host != "localhost") return
        val location = browser.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location") }
        location?.let { deliver(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE), -1) }
    }

    private fun pause(entry: Entry) {
        if (entry.resumed) {
            onLeave(entry.activity)
            entry.controller.pause().stop()
            entry.resumed = false
        }
    }

    private fun close(entry: Entry) {
        pause(entry)
        entry.controller.destroy()
    }

    private fun resume(entry: Entry) {
        if (!entry.resumed) {
            if (entry.controller.get().isFinishing) return
            entry.controller.restart().resume()
            entry.resumed = true
        }
    }

    companion object {
        private const val BROWSER = "standin.browser"

        /** The dialogs shown over [activity], the newest first. */
        fun dialogs(activity: Activity): List<DialogFragment> =
            (activity as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments) }.orEmpty()
                .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }.reversed()

        fun fragments(list: List<Fragment>): List<Fragment> =
            list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
    }
}
