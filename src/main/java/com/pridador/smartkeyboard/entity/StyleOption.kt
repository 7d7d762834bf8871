/*
 * Holds a single non-null label string.
 */
package com.pridador.smartkeyboard.entity

data class StyleOption(
    val label: String
)
