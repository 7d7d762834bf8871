/*
 * Loads strings and drawables through the application context held by PhoneLoginHelper, so no
 * activity theme or activity-level configuration is applied.
 */
package app.login.support

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.callaren.phonelogin.PhoneLoginHelper

object ResourceUtils {

    fun loadString(@StringRes resId: Int): String {
        return PhoneLoginHelper.application.getString(resId)
    }

    fun loadDrawable(@DrawableRes resId: Int): Drawable {
        return PhoneLoginHelper.application.resources.getDrawable(resId)
    }
}
