/*
 * Pairs an integer id with a title; equality compares both fields.
 */
package model2

data class OnlineMerchant(
    val id: Int,
    val title: String,
)
