package com.tools.base

import android.app.Application
import android.content.Context

/**
 * Architecture: Application Base
 * Description: 全局 Application 基类，提供全局 Context 访问及基础初始化逻辑。
 */
open class BaseApplication : Application() {

    /**
     * Until onCreate sets application, getAppContext throws NullPointerException from the !!
     * access.
     */
    companion object {
        /** 全局 Application 静态引用 */
        private var application: Application? = null

        /**
         * 获取全局 ApplicationContext
         */
        fun getAppContext(): Context = application!!.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
