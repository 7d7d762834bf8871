/*
 * Does nothing when no auth helper is stored; otherwise asks it to pre-fetch with a 5000 timeout
 * and a PreLoginCallback.
 */
package app.login

import app.login.support.PreLoginCallback
import kotlinx.coroutines.CoroutineScope
import loginstate.AppGlobals

/** 挂起体：环境检查通过后预取号，加快授权页拉起 */
class TokenCheckCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppGlobals.mPhoneNumberAuthHelper?.accelerateLoginPage(5000, PreLoginCallback())
    }
}
