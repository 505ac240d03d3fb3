/*
 * Base for view-bound dialogs: onCreate injects the fragment through a Toothpick scope opened
 * under the application, onCreateView inflates the subclass's binding and returns its root, and
 * onDestroy drops the binding and closes the scope. Subclasses supply only the inflater function
 * and reach their views through binding.
 */
package com.brisavik.prinefen.core.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.brisavik.prinefen.core.presentation.viewmodel.BaseFragmentViewModel
import toothpick.Toothpick

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Null before onCreateView and after onDestroy, so subclasses reach views with safe calls.
     */
    protected val binding get() = _binding
    lateinit var baseFragmentViewModel: BaseFragmentViewModel

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = Toothpick.openScopes(requireActivity().application, this)
        Toothpick.inject(this, scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // False keeps the root unattached, since the fragment machinery attaches the returned view
        // itself.
        _binding = getBindingInflater().invoke(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        Toothpick.closeScope(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // State already saved: add the dialog without the state check
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // A dialog added this way is not part of the state that was already saved.
            ft.commitAllowingStateLoss()
        }
    }
}
