package app.login

/** 动画结束时执行的动作 */
typealias AnimationEndAction = () -> Unit

/** 弹窗按钮的回调 */
typealias DialogActionCallback = () -> Unit
