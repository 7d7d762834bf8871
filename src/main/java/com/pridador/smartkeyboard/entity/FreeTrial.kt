/*
 * Nests an integer quota inside a non-null suggest object.
 */
package com.pridador.smartkeyboard.entity

data class FreeTrial(
    val suggest: Suggest
) {
    data class Suggest(
        val quota: Int
    )
}
