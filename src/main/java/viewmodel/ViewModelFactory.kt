/*
 * Builds a view model by looking for initializers whose class equals the requested one and calling
 * the match with the given extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory (private vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at a match, so when two initializers share a class, the later one
        // wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer(extras) as? T
            }
        }
        // Throws IllegalArgumentException naming the class when no initializer matched.
        require(viewModel != null) { "No initializer set for given class ${modelClass.name}" }
        return viewModel as T
    }
}
