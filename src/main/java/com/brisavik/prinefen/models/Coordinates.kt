package com.brisavik.prinefen.models

/**
 * A position in decimal degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
