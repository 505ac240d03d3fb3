/*
 * Builds a help screen of three card sections (support, FAQ and user guide). Each section is a
 * vertical RecyclerView fed by its own MenuItemAdapter, and tapping an entry starts another
 * activity. The FAQ and guide lists are submitted once in onCreate. The support list is rebuilt on
 * every Boolean emitted by the view model's PIN flow. On each resume, an optional intent selection
 * opens one entry directly, and handleCardProblem maps a string resource to a problem code and a
 * target form.
 */
package com.brisavik.prinefen.help.presentation.activity

import app.ui.menu.MenuItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HelpBinding
import app.binding.ViewGenericCardRvTitleBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.activities.TutorialsActivity
import com.brisavik.prinefen.contact.presentation.activity.ContactActivity
import com.brisavik.prinefen.faq.presentation.activity.FaqTopicsActivity
import com.brisavik.prinefen.help.presentation.viewModel.HelpViewModel
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.support.presentation.activity.SupportFormActivity
import com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.account.status.UiNavigateItem
import app.account.status.ViewItem
import app.recycler.DividerDecoration

@SuppressLint("NonConstantResourceId")
class HelpActivity : BaseBrisavikActivity<HelpBinding>() {

    companion object {}

    /**
     * Must be assigned before onCreate runs initSupportPart, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HelpViewModel
        internal set

    /**
     * One adapter per section; all three are created in onCreate before any list is submitted to
     * them.
     */
    private lateinit var supportAdapter: MenuItemAdapter
    private lateinit var faqAdapter: MenuItemAdapter
    private lateinit var userGuideAdapter: MenuItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar?.configure(false, getString(R.string.help_center_title))

        // The adapters are created before setupRecyclerSection and initContent, which attach them
        // and submit lists; any other order would touch unset lateinit fields.
        userGuideAdapter = MenuItemAdapter()
        supportAdapter = MenuItemAdapter()
        faqAdapter = MenuItemAdapter()

        // If binding is null, the extension still runs with a null receiver and every view step
        // inside it is skipped.
        binding?.supportCard.setupRecyclerSection(R.string.help_center_subtitle_subtitle_support, supportAdapter)
        binding?.faqCard.setupRecyclerSection(R.string.help_center_subtitle_subtitle_faq, faqAdapter)
        binding?.userGuideCard.setupRecyclerSection(R.string.help_center_subtitle_subtitle_user_guide, userGuideAdapter)

        initContent()
    }

    /**
     * The extension takes a nullable receiver, so every view access is safe-called and a missing
     * card or RecyclerView is silently ignored.
     */
    private fun ViewGenericCardRvTitleBinding?.setupRecyclerSection(
        @StringRes titleRes: Int,
        adapter: MenuItemAdapter,
    ) {
        this?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        // Vertical and not reversed, so entries render top to bottom in list order.
        this?.recyclerView?.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        this?.recyclerView?.adapter = adapter

        // The divider is added only when the drawable resolves; otherwise the list shows no
        // separators.
        ContextCompat.getDrawable(baseContext, R.drawable.divider)?.let { d ->
            this?.recyclerView?.addItemDecoration(DividerDecoration(d))
        }

        this?.titleView?.text = getString(titleRes)
    }

    /**
     * The support part only launches a collection and may fill its list later, while the guide and
     * FAQ parts fill their lists right away.
     */
    private fun initContent() {
        initSupportPart()
        initUserGuidePart()
        initFaqPart()
    }

    // Rebuilds the support entries; the PIN entry is only added when the flow emits true.
    private inner class SupportItemsCollector : FlowCollector<Boolean> {
        /**
         * Each emission rebuilds the whole support list, so a later false removes a PIN entry that
         * an earlier true had added.
         */
        override suspend fun emit(value: Boolean) {
            submitSupportItems(value)
        }

        /**
         * For example, hasPin = false gives eight entries and true gives nine, with the PIN entry
         * always last.
         */
        private fun submitSupportItems(hasPin: Boolean) {
            mutableListOf<ViewItem>()
                .apply {
                    // Every entry forwards false for isFromQuickAccess; only deep links in
                    // onResume can pass true. The not-credited entry also records a click before
                    // opening its form.
                    addAll(
                        listOf(
                            UiNavigateItem(R.string.help_center_stolen, onItemClick = {
                                handleCardProblem(R.string.help_center_stolen, false)
                            }),
                            UiNavigateItem(R.string.help_center_lost, onItemClick = {
                                handleCardProblem(R.string.help_center_lost, false)
                            }),
                            UiNavigateItem(R.string.help_center_unreceived, onItemClick = {
                                handleCardProblem(R.string.help_center_unreceived, false)
                            }),
                            UiNavigateItem(R.string.help_center_activate, onItemClick = {
                                handleCardProblem(R.string.help_center_activate, false)
                            }),
                            UiNavigateItem(R.string.help_center_payment_problems, onItemClick = {
                                handleCardProblem(R.string.help_center_payment_problems, false)
                            }),
                            UiNavigateItem(R.string.help_center_mobile_payment_problems, onItemClick = {
                                handleCardProblem(R.string.help_center_mobile_payment_problems, false)
                            }),
                            UiNavigateItem(R.string.help_center_mobile_block_unblock, onItemClick = {
                                handleCardProblem(R.string.help_center_mobile_block_unblock, false)
                            }),
                            UiNavigateItem(R.string.help_center_not_credited, onItemClick = {
                                baseViewModel.trackButtonClick(R.string.tag_pluxee_click_help_not_credited)
                                handleCardProblem(R.string.help_center_not_credited, false)
                            })
                        )
                    )
                    if (hasPin) {
                        add(UiNavigateItem(R.string.help_center_pin, onItemClick = {
                            handleCardProblem(R.string.help_center_pin, false)
                        }))
                    }
                }.also { supportAdapter.submitList(it) }
        }
    }

    /**
     * Fixed two-entry list, submitted once with no dependency on the view model.
     */
    private fun initFaqPart() {
        mutableListOf<ViewItem>()
            .apply {
                addAll(
                    listOf(
                        UiNavigateItem(R.string.help_center_faq, onItemClick = {
                            openFaq()
                        }),
                        UiNavigateItem(R.string.help_center_contact_us, onItemClick = {
                            openContact()
                        })
                    )
                )
            }.also { faqAdapter.submitList(it) }
    }

    /**
     * The collection runs in lifecycleScope, so it is cancelled when the activity is destroyed;
     * launch returns at once and initContent does not wait for the first emission.
     */
    private fun initSupportPart() {
        lifecycleScope.launch {
            viewModel.observeHasPin().collect(
                SupportItemsCollector()
            )
        }
    }

    /**
     * Fixed two-entry list; both entries open TutorialsActivity with different tutorial ids.
     */
    private fun initUserGuidePart() {
        mutableListOf<ViewItem>()
            .apply {
                addAll(
                    listOf(
                        UiNavigateItem(R.string.help_center_tutorial, onItemClick = {
                            openTutorial()
                        }),
                        UiNavigateItem(R.string.help_center_pluxee_pay_guide, onItemClick = {
                            openPayTutorial()
                        })
                    )
                )
            }.also { userGuideAdapter.submitList(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the forms this screen opens, so the page is
        // tracked each time.
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_help)

        intent?.apply {
            // This flag is not removed from the intent, so it stays set on later resumes, but it
            // only matters when a selection is present.
            val isFromQuickAccess = getBooleanExtra("EXTRA_IS_FROM_QUICK_ACCESS", false)
            val selection = getStringExtra("EXTRA_INITIAL_SELECTION")
            // Removing the selection after reading it makes the deep link fire once; without this,
            // coming back from the opened form would open it again.
            removeExtra("EXTRA_INITIAL_SELECTION")
            selection?.also {
                // Values map to the same actions as the list entries. An unknown value does
                // nothing. "sos" and "soscartes" pass null, which matches no branch in
                // handleCardProblem, so the list stays shown.
                when (it) {
                    "sos", "soscartes" -> handleCardProblem(null, false)
                    "activateCard" -> handleCardProblem(R.string.help_center_activate, false)
                    "lostCard" -> handleCardProblem(R.string.help_center_lost, false)
                    "unreceivedCard" -> handleCardProblem(R.string.help_center_unreceived, false)
                    "stolenCard" -> handleCardProblem(R.string.help_center_stolen, false)
                    "paymentProblems" -> handleCardProblem(R.string.help_center_payment_problems, isFromQuickAccess)
                    "blockOrUnblockCard" -> handleCardProblem(R.string.help_center_mobile_block_unblock, isFromQuickAccess)
                    "faq" -> openFaq()
                    "tutorial" -> openTutorial()
                    "mobilePaymentProblems" -> handleCardProblem(R.string.help_center_mobile_payment_problems, isFromQuickAccess)
                    "notCreditedCard" -> handleCardProblem(R.string.help_center_not_credited, false)
                    "cardPin" -> handleCardProblem(R.string.help_center_pin, false)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Opens the older form with no extras; used for the PIN entry.
     */
    private fun openSupportForm() {
        startActivity(Intent(this, SupportFormActivity::class.java))
    }

    private fun openCardProblemForm(
        problem: CardProblemObject,
        isCardStolen: Boolean,
        isFromQuickAccess: Boolean = false,
    ) {
        // Five codes go to SupportFormActivityNew and the rest go to SupportFormActivity. For
        // example, lost leads to CODE4, which goes to the older form, while activate leads to
        // CODE12, which goes to the new one.
        val targetClass = when (problem) {
            CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD,
            CardProblemObject.CODE12_ACTIVATE_CARD_PROBLEM,
            CardProblemObject.CODE13_MOBILE_PAYMENT_PROBLEM,
            CardProblemObject.CODE14_CARD_ROBBERY_OR_LOST,
            CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION -> SupportFormActivityNew::class.java

            else -> SupportFormActivity::class.java
        }

        // Both form activities receive the same three extras, whichever class is chosen.
        startActivity(Intent(this, targetClass).apply {
            putExtra("EXTRA_SUPPORT_CARD_PROBLEM", problem)
            putExtra("EXTRA_SUPPORT_IS_CARD_STOLEN", isCardStolen)
            putExtra("EXTRA_IS_FROM_QUICK_ACCESS", isFromQuickAccess)
        })
    }

    /**
     * Like the other open helpers below, this records the click before starting the next screen.
     */
    private fun openContact() {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_help_contact)
        startActivity(Intent(this, ContactActivity::class.java))
    }

    private fun openFaq() {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_help_faq)
        startActivity(Intent(this, FaqTopicsActivity::class.java))
    }

    private fun openPayTutorial() {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_help_pay_tutorial)
        startActivity(Intent(this, TutorialsActivity::class.java).apply {
            // The tutorial id is the only difference from openTutorial and selects which tutorial
            // TutorialsActivity shows.
            putExtra("EXTRA_TUTORIAL_ID", "TUTORIAL_ID_BRISAVIK_PAY")
        })
    }

    private fun openTutorial() {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_help_tutorial)
        startActivity(Intent(this, TutorialsActivity::class.java).apply {
            putExtra("EXTRA_TUTORIAL_ID", "TUTORIAL_ID_DEFAULT")
        })
    }

    /**
     * action is the same string resource used as the entry's label, so list taps and deep links
     * share this single mapping; null or an unmatched id does nothing.
     */
    fun handleCardProblem(@StringRes action: Int?, isFromQuickAccess: Boolean = false) {
        when (action) {
            R.string.help_center_lost -> openCardProblemForm(CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT, false)
            // Lost and stolen share CODE4 and differ only in the isCardStolen extra.
            R.string.help_center_stolen -> openCardProblemForm(CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT, true)
            R.string.help_center_unreceived -> openCardProblemForm(CardProblemObject.CODE5_CARD_NOT_RECEIVED, false)
            R.string.help_center_activate -> openCardProblemForm(CardProblemObject.CODE12_ACTIVATE_CARD_PROBLEM, false)
            R.string.help_center_not_credited -> openCardProblemForm(CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD, false)
            // Only this branch forwards isFromQuickAccess; every other form opens with false even
            // when onResume passes true.
            R.string.help_center_payment_problems -> openCardProblemForm(CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION, false, isFromQuickAccess = isFromQuickAccess)
            R.string.help_center_mobile_payment_problems -> openCardProblemForm(CardProblemObject.CODE13_MOBILE_PAYMENT_PROBLEM, false)
            R.string.help_center_mobile_block_unblock -> openCardProblemForm(CardProblemObject.CODE14_CARD_ROBBERY_OR_LOST, false)
            // The PIN entry bypasses openCardProblemForm, so its form gets no problem code or
            // flags.
            R.string.help_center_pin -> openSupportForm()
            else -> Unit
        }
    }

    /**
     * The base activity declares this hook and the inflater hook below.
     */
    override fun getLayoutId() = R.layout.activity_help

    override fun getBindingInflater(): (LayoutInflater) -> HelpBinding = HelpBinding::inflate
}
