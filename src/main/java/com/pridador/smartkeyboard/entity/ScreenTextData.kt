/*
 * Holds one piece of screen text with its bounds, identifiers and accessibility visibility flags.
 */
package com.pridador.smartkeyboard.entity

import android.graphics.Rect

data class ScreenTextData(
    val uuid: String,
    val text: String,
    val rect: Rect,
    val isContentDescription:Boolean,
    val redId: String,
    val isImportantForAccessibility: Boolean,
    val isVisibleToUser: Boolean
) {


}
