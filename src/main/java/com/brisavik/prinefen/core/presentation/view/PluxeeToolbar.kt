package com.brisavik.prinefen.core.presentation.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroupStyleApplier
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.airbnb.paris.ExtendableStyleBuilder
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import app.binding.ToolbarPluxeeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class PluxeeToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Assigned only in onFinishInflate; every setup path checks it first, so calls made before
     * inflation silently do nothing.
     */
    private lateinit var binding: ToolbarPluxeeBinding

    /**
     * This function sets up the secondary toolbar with specified title and redirection.
     *
     * @param title The title to be displayed in the toolbar.
     * @param redirection The destination for the navigation button click.
     */
    fun setSecondary(title: String?, redirection: String?) {
        if (::binding.isInitialized) {
            configure(false, title, redirection)
        }
    }

    /**
     * This function sets up the toolbar based on whether it's the main toolbar or a secondary one.
     *
     * @param isMainToolbar Whether this toolbar is the main toolbar.
     * @param title The title to be displayed in the toolbar.
     * @param redirection The destination for the navigation button click.
     */
    fun configure(isMainToolbar: Boolean = true, title: String? = null, redirection: String? = null) {
        if (::binding.isInitialized) {
            if (isMainToolbar) {
                applyMainStyle()
            } else {
                applySecondaryStyle(title, redirection)
            }
        }
    }

    /**
     * Applies the style for the main toolbar by launching a coroutine on the main thread.
     */
    private fun applyMainStyle() {
        if (::binding.isInitialized) {
            rootView.let {
                // Nothing runs when no lifecycle owner is attached to the root view, and the work
                // is dropped once that lifecycle is destroyed.
                it.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
                    binding.pictoImage.visibility = View.VISIBLE
                    // Clears the built-in Toolbar title, since the visible text lives in
                    // titleText.
                    title = null
                    binding.titleText.text = null
                    navigationIcon = null
                    ExtendableStyleBuilder<PluxeeToolbar>().apply {
                        add(R.style.PluxeeTheme_MainToolbar)
                    }.build().also(ViewGroupStyleApplier(this@PluxeeToolbar)::apply)
                }
            }
        }
    }

    /**
     * Applies the style for the secondary toolbar by launching a coroutine on the main thread.
     *
     * @param title The title for the secondary toolbar.
     * @param redirection The destination for the navigation button click.
     */
    private fun applySecondaryStyle(title: String?, redirection: String?) {
        if (::binding.isInitialized) {
            rootView.let {
                it.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
                    binding.pictoImage.visibility = View.GONE
                    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_new_plx_toolbar_back)

                    binding.titleText.apply {
                        text = title
                        setTextColor(context.getColor(R.color.white))
                    }
                    // The listener captures this redirection; a later secondary setup replaces it.
                    setNavigationOnClickListener { view ->
                        onNavigationClick(redirection, view)
                    }
                    ExtendableStyleBuilder<PluxeeToolbar>().apply {
                        add(R.style.PluxeeTheme_SecondaryToolbar)
                    }.build().also(ViewGroupStyleApplier(this@PluxeeToolbar)::apply)
                }
            }
        }
    }

    /**
     * Handles navigation button click based on the provided redirection.
     *
     * @param redirection The destination to navigate to upon button click.
     * @param view The view that was clicked.
     */
    private fun onNavigationClick(redirection: String?, view: View) {
        // A null redirection means going back: through the activity when possible, otherwise
        // through the navigation call below.
        if (redirection == null && context is BaseBrisavikActivity<*>) {
            return (context as BaseBrisavikActivity<*>).onBackPressed()
        } else if (redirection == null) {
            try {
                findNavController().navigateUp()
            } catch (e: Exception) {
                Timber.d(e, "Error while navigating back")
                // If going back throws, the user is sent to MainActivity with the home target
                // instead.
                val intent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK discards the existing task, so back no longer
                    // returns to the screens left behind.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("EXTRA_REDIRECTION_INTENT", "HOME_EXTRA")
                }
                ContextCompat.startActivity(this@PluxeeToolbar.context, intent, null)
            }
        } else {
            val intent = Intent(this@PluxeeToolbar.context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // A non-null redirection is forwarded unchanged for MainActivity to interpret.
                putExtra("EXTRA_REDIRECTION_INTENT", redirection)
            }
            ContextCompat.startActivity(this@PluxeeToolbar.context, intent, null)
        }
    }

    /**
     * Binds the toolbar's child views once they have been inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ToolbarPluxeeBinding.bind(this)
    }
}
