/*
 * Declares an interface with one method returning a nullable Metadata.
 */
package io.sentry.util.thread

import common.Metadata

interface b_2 {
    fun a_3(): Metadata?
}
