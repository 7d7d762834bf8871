// Stand-in for the data-collection switch of a second Firebase product (crash reporting, it seems), which
// ReportManager turns on after Analytics' (an outside SDK, not served here). It keeps the switch and reports
// nothing.
package sdk

import com.google.firebase.Firebase

class FirebaseCollectionSwitch private constructor() {
    var collectionEnabled = false
        private set

    fun setCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCollectionSwitch()

        @JvmStatic
        fun getInstance(firebase: Firebase): FirebaseCollectionSwitch = instance
    }
}
