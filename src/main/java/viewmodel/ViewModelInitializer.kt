package viewmodel

import androidx.lifecycle.d1_2

/**
 * Pairs a view model class with the lambda that builds it from extras.
 */
class ViewModelInitializer<T : d1_2> (
    internal val clazz: Class<T>,
    internal val initializer: (CreationExtras) -> T
)
