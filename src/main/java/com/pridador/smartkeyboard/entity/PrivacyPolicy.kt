/*
 * Carries one privacy policy entry's name and description, marked for kotlinx serialization.
 */
package com.pridador.smartkeyboard.entity

import kotlinx.serialization.Serializable

@Serializable
class PrivacyPolicy(
    val name: String,
    val description: String
) {

}
