package com.pridador.smartkeyboard.utils

/** FlowBus 的事件键 */
object Event {
    /** Data.prepare 拿到套餐配置后发送（粘性） */
    object PkgConfigLoadedEvent
}
