/*
 * Starts with every field null; RequestExceptionHandler reads onError.
 */
package app.login.support

/** 一次请求的内容与回调：block 为请求体，onResult 接收非空结果，onError 接收异常 */
class TaskHolder {
    var block: (suspend () -> Any?)? = null
    var onResult: ((Any) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
