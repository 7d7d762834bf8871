// Stand-in for a third event reporter ReportManager calls as U4.a_2.a.a(event, context) (unknown SDK, not
// served). It writes the event to the log.
package U4

import android.content.Context
import android.util.Log

class a_2 private constructor() {
    fun a(event: String, context: Context) {
        Log.d("U4", event)
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
