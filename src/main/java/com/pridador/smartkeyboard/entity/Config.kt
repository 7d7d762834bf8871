/*
 * Holds app configuration: free trial and settings data, SKU page lists per device type, review
 * flags and a retention switch. Version entries stay as untyped Gson JsonElement values, and
 * clarity_sample defaults to 0.
 */
package com.pridador.smartkeyboard.entity

import com.google.gson.JsonElement

data class Config(
    val free_trial: FreeTrial,
    val settings: Settings,
    val devicetype_skupage_config: Map<String, Array<String>>?,
    val in_review: Map<String, String>?,
    val retention: Boolean,
    val version: Map<String, JsonElement>?,
    val clarity_sample: Int? = 0
)
