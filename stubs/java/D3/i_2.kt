// Stand-in for the crash-reporting switch ReportManager calls as D3.i_2.a(Firebase).e(enabled) (an outside
// SDK not served here). It keeps the switch and reports nothing.
package D3

import com.google.firebase.Firebase

class i_2 private constructor() {
    var collectionEnabled = false
        private set

    fun e(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = i_2()

        @JvmStatic
        fun a(firebase: Firebase): i_2 = instance
    }
}
