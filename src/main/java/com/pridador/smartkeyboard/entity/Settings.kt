/*
 * Holds nullable translateLabel and service_url plus a non-null integer user_popular_count.
 */
package com.pridador.smartkeyboard.entity

data class Settings(
    val translateLabel: String?,
    val service_url: String?,
    val user_popular_count: Int
)
