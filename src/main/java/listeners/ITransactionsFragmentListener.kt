package listeners

/**
 * Marks the activities that can host the transactions screen.
 */
interface ITransactionsFragmentListener
