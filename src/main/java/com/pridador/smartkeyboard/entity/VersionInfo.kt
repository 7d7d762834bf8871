package com.pridador.smartkeyboard.entity

/**
 * updateType: 0 no prompt, 1 at most once a day, any other value on every check.
 */
data class VersionInfo(
    val updateVersion: String?,
    val updateType: Int
)
