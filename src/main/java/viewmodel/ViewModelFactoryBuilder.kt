package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()
    
    /**
     * Add a new viewmodel initializer to this builder.
     *
     * @param clazz Class of the viewmodel you're adding the initializer for
     * @param initializer Lambda used to create an instance of given viewmodel
     *
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Keeps the Java class for equality checks in the factory. Adding the same class twice
        // keeps both, and the later one wins.
        initializers += ViewModelInitializer(clazz.java, initializer)
    }

    /**
     * Builds a ViewModel Factory with all the added initializers
     *
     * @return Factory capable of creating all registered view models
     */
    fun build(): ViewModelProvider.Factory {
        // The list is copied here, so initializers added after build never reach the returned
        // factory.
        return ViewModelFactory(*initializers.toTypedArray())
    }
}
