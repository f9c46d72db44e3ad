/*
 * Declares an empty options class and an interface returning a nullable o1_2.
 */
package io.sentry.android.core

import io.sentry.l0_2
import io.sentry.o1_2

class SentryAndroidOptions

interface f0_2 {
    fun c(l0: l0_2?, list: List<Any?>?): o1_2?
}
