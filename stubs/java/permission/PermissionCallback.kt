// Stand-in for the permission library's result callback (see PermissionHelper).
package permission

fun interface PermissionCallback {
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
