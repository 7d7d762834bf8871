/*
 * One process-wide mutable list shared by every caller of listeners.
 */
package app.login.support

import com.callaren.phonelogin.data.PlPageListener

/** 打开中的登录页 */
object ListenerRegistry {
    val listeners: MutableList<PlPageListener> = mutableListOf()
}
