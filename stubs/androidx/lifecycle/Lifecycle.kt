// Stands in for androidx.lifecycle (not served under these names): the lifecycle event, owner
// and registry, the activity callbacks and the report fragment that e_2 uses.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.os.Bundle
import io.sentry.hints.e_2

enum class l_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}

/** A lifecycle owner. */
interface s_2 {
    fun e(): Any
}

/** The lifecycle registry: it keeps the last event that reached it as its state. */
class u_2 {
    var state: l_2? = null
        private set

    fun l1(event: l_2) {
        state = event
    }
}

/** Hands an activity's lifecycle to e_2.y after create, start and resume, and before pause, stop and destroy. */
class f0_2 : Application.ActivityLifecycleCallbacks {
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        e_2.y(activity, l_2.ON_CREATE)
    }

    override fun onActivityPostStarted(activity: Activity) {
        e_2.y(activity, l_2.ON_START)
    }

    override fun onActivityPostResumed(activity: Activity) {
        e_2.y(activity, l_2.ON_RESUME)
    }

    override fun onActivityPrePaused(activity: Activity) {
        e_2.y(activity, l_2.ON_PAUSE)
    }

    override fun onActivityPreStopped(activity: Activity) {
        e_2.y(activity, l_2.ON_STOP)
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        e_2.y(activity, l_2.ON_DESTROY)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

/** The report fragment that e_2.E adds once per activity. */
class g0_2 : Fragment()
