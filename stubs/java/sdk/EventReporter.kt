// Stand-in for a third event reporter that ReportManager hands each event to (unknown SDK, not served). It
// writes the event to the log.
package sdk

import android.content.Context
import android.util.Log

object EventReporter {
    fun report(event: String, context: Context) {
        Log.d("EventReporter", event)
    }
}
