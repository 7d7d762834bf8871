/*
 * Reads one Settings.Secure string by name; gives null when unset.
 */
package com.pridador.smartkeyboard.utils

import android.content.ContentResolver
import android.provider.Settings

object Hook { fun getSecureString(cr: ContentResolver, name: String): String? = Settings.Secure.getString(cr, name) }
