/*
 * Checks and changes this keyboard's status as a system input method. isImeEnabled and
 * isImeDefault compare the ImeService identity with what InputMethodManager or the secure settings
 * report. showImePicker and openImeSettings send the user to the system screens for switching or
 * enabling. Both service names are built once, when the object is first used, so the application
 * context must be ready by then.
 */
package com.pridador.smartkeyboard.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.blankj.utilcode.util.RomUtils
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.tools.base.BaseApplication

object InputMethodUtil {
    @kotlin.jvm.JvmField
    val serviceClassName: String = ImeService::class.java.name
    /**
     * Short flattened component form, compared with the DEFAULT_INPUT_METHOD setting below API 34.
     */
    @kotlin.jvm.JvmField
    val serviceShortName: String = ComponentName(
        BaseApplication.getAppContext(),
        ImeService::class.java
    ).flattenToShortString()

    /**
     * Nullable shared reference with no logic here; readers must handle null.
     */
    @kotlin.jvm.JvmField
    var inputView: InputView?= null

    /**
     * Matches both the package and the service class, so another input method from this package
     * would not count.
     */
    val isImeEnabled: Boolean
        /**
         * 判断输入法是否已启用
         */
        get() = getInputMethodManager(BaseApplication.getAppContext())
            .getEnabledInputMethodList()
            .any { it.packageName == BaseApplication.getAppContext().packageName && it.serviceName == serviceClassName }


    val isImeDefault: Boolean
        /**
         * 判断输入法是否已设为默认
         */
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            // getCurrentInputMethodInfo is used only from API 34, and a null info counts as not
            // default; older versions read the secure setting through Hook.getSecureString
            // instead.
            getInputMethodManager(BaseApplication.getAppContext())
                .getCurrentInputMethodInfo()
                ?.let { it.packageName == BaseApplication.getAppContext().packageName && it.serviceName == serviceClassName } ?: false
        }
        else{
            Hook.getSecureString(BaseApplication.getAppContext().contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) == serviceShortName
        }

    /**
     * 打开输入法选择器
     */
    fun showImePicker() {
        val map: MutableMap<String, Any> =
            LinkedHashMap<String, Any>()
        // The device maker is reported with the event before the picker opens.
        map.put("brand", Build.MANUFACTURER)
        ReportManager.reportEvent("home_SwitchKeyboard", map)
        getInputMethodManager(BaseApplication.getAppContext())
            .showInputMethodPicker()
    }

    /**
     * 打开输入法（启用/设为默认等功能）设置界面
     */
    fun openImeSettings(context: Context) {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        // Starting an activity from a non-Activity context needs NEW_TASK. Here the flag is added
        // only when RomUtils.isXiaomi() returns true.
        if (RomUtils.isXiaomi()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
