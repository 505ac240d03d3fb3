/*
 * Shows one transaction's details in a bottom sheet. onCreateView reads a serialized
 * UiTransactionDetail from the fragment arguments under a fixed key and hosts
 * TransactionDetailsScreen in a ComposeView whose back action dismisses the dialog. onResume
 * records a screen view through the base view model.
 */
package com.brisavik.prinefen.transactionDetails.presentation.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.transaction.UiTransactionDetail
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseBottomSheetDialogFragment
import composables.TransactionDetailsScreen

class TransactionDetailFragment : BaseBottomSheetDialogFragment() {

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The typed getSerializable overload is used on API 33 and later and a cast on older
        // versions; a missing argument or one of another type yields null, so the sheet is
        // dismissed and no view is created.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "EXTRA_TRANSACTION_DETAIL_OBJECT",
                UiTransactionDetail::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("EXTRA_TRANSACTION_DETAIL_OBJECT") as? UiTransactionDetail
        } ?: return null.also {
            dialog?.dismiss()
            return null
        }

        // No view is returned when the fragment has no context.
        return context?.let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    TransactionDetailsScreen(
                        transaction = transaction,
                        onBackClick = {
                            dialog?.dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_transaction_detail)
    }

}
