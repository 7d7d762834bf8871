/*
 * Forwards only activity resumes to the given lambda once registered on the Application; every
 * other lifecycle event is ignored.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** App-wide lifecycle hook that reports every resumed activity. */
class ActivityResumeCallbacks(private val onResumed: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = onResumed(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

/**
 * False once finish() has been called or the activity is destroyed; check it before touching the
 * activity's windows.
 */
fun Activity.isActivityAlive(): Boolean = !isFinishing && !isDestroyed
