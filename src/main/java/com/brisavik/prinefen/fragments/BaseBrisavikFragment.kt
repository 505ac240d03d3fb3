/*
 * Base fragment that injects its dependencies with Toothpick, inflates a view binding its
 * subclasses supply, and starts their observers once the view exists. The shared
 * BaseFragmentViewModel is built lazily from the injected factory, so it must not be read before
 * onCreate has injected it. The binding is non-null only between onCreateView and onDestroyView,
 * and the host's toolbar is configured on creation and has its title cleared on teardown.
 */
package com.brisavik.prinefen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.viewmodel.BaseFragmentViewModel
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toothpick.Toothpick
import ui.fragment.BaseInjectedFragment

abstract class BaseBrisavikFragment<VB : ViewBinding> : BaseInjectedFragment() {

    private val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    /**
     * The factory lambda reads the lateinit baseViewModelFactory only on first access to
     * baseViewModel, so that access must come after injection.
     */
    private val viewModelLazy: Lazy<BaseFragmentViewModel> = createViewModelLazy(
        viewModelClass = BaseFragmentViewModel::class,
        storeProducer = { storeOwner.viewModelStore },
        extrasProducer = {
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        },
        { baseViewModelFactory }
    )

    @Inject
    lateinit var baseViewModelFactory: ViewModelFactory

    val baseViewModel: BaseFragmentViewModel by viewModelLazy

    protected var binding: VB? = null
        private set

    abstract fun initObservable(scope: CoroutineScope)

    abstract fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB

    // Resolved on each access: the host activity is not yet attached while the fragment is constructed.
    val brisavikActivity: BaseBrisavikActivity<*>?
        get() = activity as? BaseBrisavikActivity<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens a scope chain from the application down to this fragment, then fills the @Inject
        // fields from it.
        Toothpick.inject(this, Toothpick.openScopes(requireActivity().application, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment manager.
        binding = createBindingInflater().invoke(inflater, container, false)
        brisavikActivity?.toolbar?.let { toolbar ->
            toolbar.configure(true)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        brisavikActivity?.toolbar?.configure(true)
        brisavikActivity?.toolbar?.title = null
        // Dropping the reference keeps views from outliving the fragment's view, so subclasses
        // must treat the binding as null after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This scope is cancelled when the view is destroyed, so observers restart with each new
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            initObservable(this)
        }
    }

}
