/*
 * Declares four empty classes and four one-method interfaces over buffered input streams, an
 * output stream and those classes.
 */
package io.sentry

import java.io.BufferedInputStream
import java.io.OutputStream

class b3_2

class d2_2

class l0_2

class o1_2

interface d0_2 {
    fun i(stream: BufferedInputStream?): d2_2?
}

interface j0_2 {
    fun h(d2: d2_2?, stream: OutputStream?)
}

interface m0_2 {
    fun p(stream: BufferedInputStream?): d2_2?
}

interface r3_2 {
    fun k(envelope: b3_2?)
}
