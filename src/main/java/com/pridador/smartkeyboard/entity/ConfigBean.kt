/*
 * Wraps one non-null config value and carries no other data.
 */
package com.pridador.smartkeyboard.entity

data class ConfigBean(
    val config: Config
)
