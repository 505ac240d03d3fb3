package standin

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSpinner
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import java.time.Duration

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
    // requestCode is -1 when no result was asked. resumed is the host's record of the activity's
    // state, so pause and resume each act once.
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    val application: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Entry>()
    private var lastActivity: Activity? = null
    // Fragments already handed to onFragment; a Set keeps it to once per instance.
    private val shown = mutableSetOf<Fragment>()
    // Redirects are not followed so their Location can be read and handed to the app as an intent.
    private val browser = OkHttpClient.Builder().followRedirects(false).build()
    /** The intent and request code of the page the browser shows over the app, while it shows one. */
    private var browsing: Pair<Intent, Int>? = null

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
        // A VIEW filter for http and https with DEFAULT and BROWSABLE, so web links resolve to
        // this package, which deliver then routes to browse.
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
        // -1: the sender asks for no result.
        deliver(intent, -1)
        settle()
    }

    /** The launcher's intent. */
    fun launch() = start(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)

    /** The launcher, then the sign-in button through the stand-in provider, up to MainActivity. */
    fun signIn(): MainActivity {
        launch()
        step("authenticate_button")
        // Throws if MainActivity is not on top within 30 s.
        return waitFor { top as? MainActivity }
    }

    /**
     * Runs the main looper and the started activities until nothing new happens for [quietMillis],
     * or [until] holds.
     */
    fun settle(quietMillis: Long = 2000, until: () -> Boolean = { false }) {
        // The quiet timer restarts whenever a round does something, so settle ends only after
        // quietMillis with nothing new.
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            // The device's clock runs on while the host waits, so delayed work (a debounce) comes due.
            if (step()) quietSince = System.currentTimeMillis() else Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        }
    }

    /** Waits up to [seconds] for [probe] to give a value. */
    fun <T> waitFor(seconds: Int = 30, probe: () -> T?): T {
        var value: T? = null
        val deadline = System.currentTimeMillis() + seconds * 1000L
        // until also gives up at the deadline, since a busy app keeps resetting settle's quiet
        // timer; no value then throws.
        settle(seconds * 1000L) { value = probe(); value != null || System.currentTimeMillis() > deadline }
        return value ?: throw AssertionError("nothing came within $seconds s")
    }

    /**
     * One user action once its target shows: a view's id name (`name` or `name#n` for the n-th
     * shown), `text:Label` (the shown text, or the nearest clickable parent of it; in a Compose
     * screen too), `back`, `link:uri` (a link opened from outside the app), `type:name=text` (typed
     * into a field, named by its id, its hint, or in Compose its label or hint), `swipe:name` (to a
     * pager's next page, or a drag from right to left across another view), or `pick:name=Label`
     * (a drop-down list's item). A tap on a disabled view, or on one with no size on screen, fails.
     */
    fun step(action: String) {
        when {
            // While a page is shown, back returns to the app: a caller that asked for a result
            // gets RESULT_CANCELED, then the top resumes.
            action == "back" && browsing != null -> {
                // From the browser's page back to the app, which gets no result from it.
                val (intent, requestCode) = browsing!!
                browsing = null
                stack.lastOrNull()?.let { entry ->
                    if (requestCode >= 0) shadowOf(entry.activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
                    resume(entry)
                }
            }
            action == "back" -> {
                val activity = top!!
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
            }
            action.startsWith("link:") -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(action.removePrefix("link:"))), -1)
            action.startsWith("type:") -> {
                // limit = 2 keeps any '=' in the typed text.
                val (name, text) = action.removePrefix("type:").split('=', limit = 2)
                // A field named by its hint, or a Compose field by its label or hint.
                val field = waitFor<Any> { hinted(name) ?: composeField(name) ?: runCatching { find(name) }.getOrNull() }
                (field as? SemanticsNode)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                    ?: run { (field as TextView).text = text }
            }
            action.startsWith("swipe:") -> {
                // A swipe to the next page of a pager, or a finger's drag across another view (a carousel).
                when (val view = waitFor { find(action.removePrefix("swipe:")) }) {
                    is ViewPager -> view.setCurrentItem(view.currentItem + 1, false)
                    else -> drag(view)
                }
            }
            action.startsWith("pick:") -> {
                // The drop-down list's choice: what its popup does with the item tapped.
                val (name, label) = action.removePrefix("pick:").split('=', limit = 2)
                val item = {
                    (find(name) as? AbsSpinner)?.let { list ->
                        (0 until list.count).firstOrNull { list.getItemAtPosition(it).toString() == label }?.let { list to it }
                    }
                }
                // Waits for the item, lets the screen settle, then looks it up again so its
                // position is the current one.
                waitFor(probe = item)
                settle(500)
                val (list, position) = item()!!
                // As on a device: the list lays out its new choice, then tells its listener.
                System.setProperty("robolectric.useRealSpinnerSelection", "true")
                list.setSelection(position)
            }
            else -> {
                // Waits for either a view or a Compose click, then settles 500 ms and finds again,
                // since the layout may have changed.
                val found = waitFor { find(action) ?: composeClick(action) }
                settle(500)
                // With no view now, the Compose click runs (fetched again, else the one found
                // before), then settle; this early return skips the final settle.
                val view = find(action) ?: found as? View ?: return (composeClick(action) ?: found as () -> Unit)().also { settle() }
                // The tap goes to the nearest clickable ancestor, or to the view itself if none
                // is.
                val target = generateSequence(view) { it.parent as? View }
                    .firstOrNull { it.hasOnClickListeners() || it.isClickable } ?: view
                if (!target.isEnabled) throw AssertionError("$action is disabled")
                // Size is checked on the named view, enabled state on the view that takes the tap.
                if (view.width == 0 || view.height == 0) throw AssertionError("$action has no size on screen")
                target.performClick()
            }
        }
        settle()
    }

    /**
     * A finger put on [view] at three quarters of its width, moved to a quarter, held there and
     * lifted, as the window hands it on.
     */
    private fun drag(view: View) {
        // The drag runs across the view's vertical middle in window coordinates.
        val at = IntArray(2).also(view::getLocationInWindow)
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, time: Long) {
            // x is left plus a fraction of the width: for width 400 at left 0, down at 300, ten
            // moves of 20 px every 20 ms to 100 by 200 ms, held until 1000 ms, lifted at 100.
            val event = MotionEvent.obtain(down, down + time, action, at[0] + x * view.width, y, 0)
            // Dispatched from the root view so parents can intercept it as the window would let
            // them.
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0.75f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 0.75f - it * 0.05f, it * 20L) }
        touch(MotionEvent.ACTION_MOVE, 0.25f, 1000)
        touch(MotionEvent.ACTION_UP, 0.25f, 1000)
    }

    /** The shown view [action] names (see [step]), in a dialog on top or in the top activity. */
    fun find(action: String): View? {
        val activity = top ?: return null
        // Dialogs come before the activity's own views, so a view in a dialog on top is found
        // first.
        val roots = shownDialogs(activity).mapNotNull { it.window?.decorView } + activity.window.decorView
        for (root in roots) {
            val views = if (action.startsWith("text:")) {
                val text = action.removePrefix("text:")
                views(root).filter { it is TextView && it.text?.toString()?.trim().equals(text, ignoreCase = true) }
            } else {
                val name = action.substringBefore('#')
                val id = application.resources.getIdentifier(name, "id", application.packageName)
                // An unknown id name fails the step at once instead of waiting out the timeout.
                if (id == 0) throw IllegalArgumentException("no id named $name")
                views(root).filter { it.id == id }
            }.filter { it.isShown }
            // name#2 is the third shown match; a suffix that is not a number falls back to the
            // first.
            views.getOrNull(action.substringAfter('#', "0").toIntOrNull() ?: 0)?.let { return it }
        }
        return null
    }

    /**
     * For `text:Label` in a Compose screen: the click of the topmost clickable node under the
     * text's middle, as a finger scrolled to it would hit it, else of the text's nearest clickable
     * parent; a disabled one, or one with no size, takes no tap.
     */
    private fun composeClick(action: String): (() -> Unit)? {
        val text = action.takeIf { it.startsWith("text:") }?.removePrefix("text:") ?: return null
        val activity = top ?: return null
        // Only DialogFragments' dialogs are searched here, unlike find, which also takes plain
        // shown dialogs.
        val roots = dialogs(activity).mapNotNull { it.dialog?.window?.decorView } + activity.window.decorView
        // Every view in each tree is checked, since a Compose root may sit anywhere in it.
        for (root in roots.flatMap { views(it) }) {
            val owner = (root as? ViewRootForTest)?.semanticsOwner ?: continue
            // The unmerged tree keeps a text inside a clickable node as its own node.
            val all = nodes(owner.unmergedRootSemanticsNode)
            // Where the nodes lie in the scrolled content, hidden parts included.
            fun area(node: SemanticsNode) = Rect(node.positionInRoot, node.size.toSize())
            for (node in all.filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim().equals(text, ignoreCase = true) } == true }) {
                // Tree order lists later-drawn nodes last, so the last clickable node over the
                // text's center is taken as the topmost.
                val hit = all.lastOrNull { SemanticsActions.OnClick in it.config && area(it).contains(area(node).center) }
                    ?: generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: continue
                // Disabled is checked now; size only at the tap, once laid out.
                if (SemanticsProperties.Disabled in hit.config) throw AssertionError("$action is disabled")
                return {
                    // Checked at the tap, once the screen is laid out.
                    if (hit.size.width == 0 || hit.size.height == 0) throw AssertionError("$action has no size on screen")
                    hit.config[SemanticsActions.OnClick].action!!()
                }
            }
        }
        return null
    }

    /** A shown Compose text field labelled or hinted [label]. */
    private fun composeField(label: String): SemanticsNode? {
        val activity = top ?: return null
        // The merged tree here, unlike composeClick, so a field's label and its SetText action sit
        // on one node.
        return views(activity.window.decorView).mapNotNull { (it as? ViewRootForTest)?.semanticsOwner }
            .flatMap { nodes(it.rootSemanticsNode) }
            .firstOrNull { node ->
                SemanticsActions.SetText in node.config &&
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim().equals(label, ignoreCase = true) } == true
            }
    }

    /** A shown text field hinted [hint] in the top activity. */
    private fun hinted(hint: String): EditText? =
        top?.let { views(it.window.decorView) }.orEmpty().filterIsInstance<EditText>()
            .firstOrNull { it.isShown && it.hint?.toString().equals(hint, ignoreCase = true) }

    // Pre-order: a node comes before its children.
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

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
                // A result goes back only when the finished activity was started with a request
                // code.
                if (below != null && top.requestCode >= 0) {
                    shadowOf(below.activity).receiveResult(top.intent, shadowOf(top.activity).resultCode, shadowOf(top.activity).resultIntent)
                }
                below?.let { resume(it) }
                return true
            }
            // Child fragments included; shown.add is false for fragments already seen.
            val fragments = (top.activity as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments) }.orEmpty()
            val new = fragments.filter { shown.add(it) }
            new.forEach(onFragment)
            if (new.isNotEmpty()) return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(intent: Intent, requestCode: Int) {
        // An implicit intent resolves through the manifest filters; no match, or the browser
        // package, goes to browse.
        val component = intent.component
            ?: application.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName == BROWSER) {
            browse(intent, requestCode)
            return
        }
        // CLEAR_TOP or SINGLE_TOP reuses the newest matching entry and closes those above it;
        // without either flag a new instance is built.
        val existing = stack.lastOrNull { it.activity.componentName.className == component.className }
        if (existing != null && intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            while (stack.last() !== existing) close(stack.removeAt(stack.size - 1))
            // newIntent reaches a paused activity, as on a device: a resumed one is paused, a
            // stopped one restarted first.
            if (existing.resumed) existing.controller.pause() else existing.controller.restart()
            existing.controller.newIntent(intent).resume()
            existing.resumed = true
            return
        }
        // The old top stops before setup() creates, starts and resumes the new one.
        stack.lastOrNull()?.let { pause(it) }
        val activityClass = Class.forName(component.className) as Class<Activity>
        val entry = Entry(Robolectric.buildActivity(activityClass, intent.setComponent(component)).setup(), intent, requestCode)
        stack.add(entry)
        // The activity most recently built, not necessarily the top after a pop; step() reads new
        // starts from it.
        lastActivity = entry.activity
        onActivity(entry.activity)
    }

    /**
     * The browser: a stand-in's page (on this machine) that redirects goes back to the app as a
     * link; any other page is just shown until `back`.
     */
    private fun browse(intent: Intent, requestCode: Int) {
        val url = intent.data?.toString() ?: return
        println("browser $url")
        stack.lastOrNull()?.let { pause(it) }
        // Only pages on localhost are fetched; any other page stays shown until back.
        val location = if (intent.data?.host != "localhost") null
            else browser.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location") }
        // The redirect reaches the app as a browsable VIEW link with no request code; the page's
        // own request code is dropped.
        if (location != null) deliver(Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE), -1)
        else browsing = intent to requestCode
    }

    private fun pause(entry: Entry) {
        // Does nothing for an entry already paused, so close after pause stays safe to call.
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
            // A finishing activity is left paused; the next round removes it.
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

        /** The dialogs shown over [activity], its fragments' and its own, the newest first. */
        fun shownDialogs(activity: Activity): List<Dialog> =
            (dialogs(activity).mapNotNull { it.dialog } + ShadowDialog.getShownDialogs().reversed()).distinct()
                .filter { it.isShowing && owner(it.context) === activity }

        /**
         * Unwraps ContextWrappers down to an Activity; null when the chain has none.
         */
        private fun owner(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

        /**
         * Depth first: each fragment comes before its children.
         */
        fun fragments(list: List<Fragment>): List<Fragment> =
            list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
    }
}
