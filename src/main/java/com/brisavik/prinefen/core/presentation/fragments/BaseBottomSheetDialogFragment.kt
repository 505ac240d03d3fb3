/*
 * Gives bottom sheet dialogs a Toothpick scope tied to the fragment's life: onCreate opens a scope
 * for this fragment beneath the application scope and injects into the fragment, and onDestroy
 * closes that scope, so injected members are usable only from onCreate onward.
 */
package com.brisavik.prinefen.core.presentation.fragments

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.viewmodel.BaseBottomSheetViewModel
import toothpick.Toothpick

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    lateinit var baseViewModel: BaseBottomSheetViewModel
    private val brisavikActivity: BaseBrisavikActivity<*>? = activity as? BaseBrisavikActivity<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = Toothpick.openScopes(requireActivity().application, this)
        Toothpick.inject(this, scope)
    }

    override fun onDestroy() {
        super.onDestroy()
        Toothpick.closeScope(this)
    }
}
