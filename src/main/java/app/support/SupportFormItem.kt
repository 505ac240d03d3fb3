package app.support

/**
 * Plain class, so two items with equal fields are still unequal; selected defaults to true.
 */
class SupportFormItem(
    val itemId: Int,
    val position: Int? = null,
    val titleRes: String,
    val description: String? = null,
    val selected: Boolean = true,
    val type: String,
    val extraInfo: String? = null
)
