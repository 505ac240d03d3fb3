/*
 * Shows which payment prerequisites are still unmet (NFC, permissions, payment configuration,
 * device security) and links each one to a way of fixing it. On every resume it asks the view
 * model whether payment can start and closes itself if so, otherwise showing only the sections
 * whose check fails. Buttons record a tracking event, then open a settings screen or the tutorial,
 * or run an action through a view model fix step. When the view is torn down or the dialog
 * dismissed, it refreshes virtual cards and reports RESULT_OK or RESULT_CANCELED to the callback
 * given to newInstance.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.TutorialsActivity
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.PayFixBinding as FragmentDialogBrisavikPayFixBinding
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import dialog.DialogType
import ui.visibility.setVisible
import payment.Accumulator

class PluxeePayFixFragment : BaseDialogFragment<FragmentDialogBrisavikPayFixBinding>() {

	/**
	 * Receives an Activity result code; read when the dialog closes, by the NFC settings button
	 * and when the payment settings screen fails to open.
	 */
	var onDismissCallback: ((Int) -> Unit)? = null
	/**
	 * The caller must assign this before the dialog resumes or any button is clicked, or lateinit
	 * access throws.
	 */
	lateinit var viewModel: PluxeePayViewModel
	/**
	 * Registered when the fragment is constructed, as the result API requires before the fragment
	 * starts. The map holds one granted flag per requested permission: any false shows an error
	 * popin that closes this dialog when dismissed, otherwise the dialog closes at once.
	 */
	private val permissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
			if (map.containsValue(false)) {
				PopinDialogFragment.createStatusPopin(DialogType.ERROR, getString(R.string.brisavik_pay_fix_permissions_label)) {
					dismissAllowingStateLoss()
				}
			} else {
				dismissAllowingStateLoss()
			}
		}

	override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogBrisavikPayFixBinding = FragmentDialogBrisavikPayFixBinding::inflate

	private fun bindClickListeners() {
		// Because binding is nullable, any listener whose view is absent is simply not set.
		binding?.payFixNfcAction1?.setOnClickListener(::onNfcSettingsClick)
		binding?.payFixNfcAction2?.setOnClickListener(::onNfcHelpClick)
		binding?.payFixPaymentConfigurationAction1?.setOnClickListener(::onOptionsSettingsClick)
		binding?.payFixPaymentConfigurationAction2?.setOnClickListener(::onOptionsHelpClick)
		binding?.payFixPermissionsAction1?.setOnClickListener(::onPermissionsClick)
		binding?.payFixSecureDeviceAction1?.setOnClickListener(::onSecuritySettingsClick)
	}

	private fun onNfcSettingsClick(view: View) {
		baseFragmentViewModel.trackButtonClick(R.string.tag_pluxee_click_pay_nfc_settings)
		// Does nothing when no callback was set; otherwise the view model receives the callback
		// before the NFC settings screen opens.
		onDismissCallback?.let {
			viewModel.fixNfc(it)
			startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
		}
	}

	private fun onNfcHelpClick(view: View) {
		baseFragmentViewModel.trackButtonClick(R.string.tag_pluxee_click_pay_nfc_help)
		openTutorial()
	}

	private fun onOptionsHelpClick(view: View) {
		baseFragmentViewModel.trackButtonClick(R.string.tag_pluxee_click_pay_options_help)
		openTutorial()
	}

	private fun onPermissionsClick(view: View) {
		baseFragmentViewModel.trackButtonClick(R.string.tag_pluxee_click_pay_permissions)
		requestPermissions()
	}

	private fun onOptionsSettingsClick(view: View) {
		baseFragmentViewModel.trackButtonClick(R.string.tag_pluxee_click_pay_options_settings)
		requestNfcEnable()
	}

	private fun onSecuritySettingsClick(view: View) {
		openSecuritySettings()
	}

	private fun openTutorial() {
		val intent = Intent(requireContext(), TutorialsActivity::class.java)
		intent.putExtra("EXTRA_TUTORIAL_ID", "TUTORIAL_ID_BRISAVIK_PAY")
		startActivity(intent)
	}

	private fun requestNfcEnable() {
		// The settings launch runs inside the view model's fix step; if it throws, the error popin
		// passes its result code on to the dismiss callback.
		viewModel.fixPaymentConfiguration {
			try {
				// 22168 is the request code used for the payment settings screen
				Accumulator.openPaymentSettings(requireActivity(), 22168)
			} catch (e: Exception) {
				PopinDialogFragment.createStatusPopin(DialogType.ERROR, getString(R.string.brisavik_pay_fix_nfc_error)) {
					onDismissCallback?.invoke(it)
				}
			}
		}
	}

	private fun requestPermissions() {
		// The result of this request arrives in permissionLauncher's callback.
		viewModel.fixPermissions {
			permissionLauncher.launch(
				arrayOf(
					Manifest.permission.NFC,
					Manifest.permission.INTERNET,
					Manifest.permission.ACCESS_NETWORK_STATE,
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.WAKE_LOCK,
					Manifest.permission.RECEIVE_BOOT_COMPLETED,
					Manifest.permission.USE_BIOMETRIC
				)
			)
		}
	}

	private fun openSecuritySettings() {
		startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
	}

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// Called in onCreate because a dialog style must be set before the dialog is created.
		setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		bindClickListeners()
		return binding?.root
	}

	override fun onDestroyView() {
		// Cards are refreshed first, then RESULT_OK is reported when payment can start and
		// RESULT_CANCELED otherwise; onDismiss does the same.
		viewModel.refreshVirtualCards()
		onDismissCallback?.invoke(if (viewModel.canStartPayment()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
		super.onDestroyView()
	}

	override fun onDismiss(dialog: DialogInterface) {
		viewModel.refreshVirtualCards()
		onDismissCallback?.invoke(if (viewModel.canStartPayment()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
		super.onDismiss(dialog)
	}

	override fun onResume() {
		super.onResume()
		// Runs again on return from any settings screen, so every check is re-read. For example,
		// after NFC is switched on its section hides, and once canStartPayment is true the dialog
		// closes.
		baseFragmentViewModel.trackPage(activity, R.string.tag_pluxee_screen_pay_config)
		if (viewModel.canStartPayment()) {
			dismissAllowingStateLoss()
		} else {
			binding?.payFixNfc?.also { setVisible(it, !viewModel.isNfcActive()) }
			binding?.payFixPermissions?.also { setVisible(it, !viewModel.hasMandatoryPermissions()) }
			binding?.payFixPaymentConfiguration?.also { setVisible(it, !viewModel.canAppBeUsedForPayment()) }
			binding?.payFixSecureDevice?.also { setVisible(it, !viewModel.isDeviceSecure()) }
		}
	}

	companion object {

		/**
		 * The callback is kept in a plain property, not in the arguments bundle, so a fragment
		 * recreated by the system starts with it null.
		 */
		fun newInstance(onDismiss: (Int) -> Unit): PluxeePayFixFragment {
			val fragment = PluxeePayFixFragment()
			fragment.onDismissCallback = onDismiss
			return fragment
		}
	}
}
