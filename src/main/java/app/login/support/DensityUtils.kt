/*
 * Converts dp to pixels with the system display metrics, so 12dp at density 3 gives 36px.
 */
package app.login.support

import android.content.res.Resources
import android.util.TypedValue

object DensityUtils {
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
