package io.sentry.hints

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.s_2
import androidx.lifecycle.u_2

/** An activity with its own lifecycle registry that turns on lifecycle reporting as it is created. */
class OwnerActivity : Activity(), s_2 {
    val registry = u_2()

    override fun e(): Any {
        return registry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        e_2.E(this)
    }
}
