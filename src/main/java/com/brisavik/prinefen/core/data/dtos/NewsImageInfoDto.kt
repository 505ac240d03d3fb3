package com.brisavik.prinefen.core.data.dtos

/**
 * The image of a news item or deal.
 */
data class NewsImageInfoDto(
    val url: String?,
    val width: Int,
    val height: Int
)
