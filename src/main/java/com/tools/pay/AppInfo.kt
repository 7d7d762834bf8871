/*
 * Small app helpers: a shared, mutable version name, an installed-package check through the
 * package manager, and a lower-case hex MD5 digest of a string.
 */
package com.tools.pay

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object AppInfo {
    var versionName: String? = null

    fun isInstalled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // Only NameNotFoundException maps to false; any other exception still propagates.
        false
    }

    /** MD5, lower-case hex. */
    fun hash(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
