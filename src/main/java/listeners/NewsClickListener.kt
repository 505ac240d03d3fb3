package listeners

/**
 * Told when a news, deal or donation row is tapped.
 */
fun interface NewsClickListener<T> {
    /**
     * As a fun interface, it can be given as a lambda.
     */
    fun onItemClicked(item: T)
}
