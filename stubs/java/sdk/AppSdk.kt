// Stand-in for the outside SDK that SplashActivity initialises through sdk.AppSdk (unknown, not served).
// A task runs at once on the calling thread; init has nothing to set up.
package sdk

import android.app.Activity
import android.app.Application

object AppSdk {
    fun addTask(activity: Activity, task: () -> Unit) {
        task()
    }

    fun init(application: Application) {}
}
