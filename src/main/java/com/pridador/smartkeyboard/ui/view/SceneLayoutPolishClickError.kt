package com.pridador.smartkeyboard.ui.view

/** 上报出错：忽略异常。 */
internal suspend fun onPolishClickError() {}
