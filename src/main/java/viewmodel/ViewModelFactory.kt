package viewmodel

import androidx.lifecycle.d1_2
import androidx.lifecycle.g1_2

class ViewModelFactory (private vararg val initializers: ViewModelInitializer<*>) : g1_2.b_2 {
    override fun <T : d1_2> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: d1_2? = null
        // There is no early exit, so when several initializers match, the last registered one
        // wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer(extras) as? T
            }
        }
        // Throws IllegalArgumentException when no initializer's class equals modelClass exactly;
        // subclasses never match.
        require(viewModel != null) { "No initializer set for given class ${modelClass.name}" }
        return viewModel as T
    }
}
