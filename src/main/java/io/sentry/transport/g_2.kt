/*
 * Declares an interface with a single method that returns a Boolean.
 */
package io.sentry.transport

interface g_2 {
    fun b(): Boolean
}
