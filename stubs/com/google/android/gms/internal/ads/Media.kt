// Stands in for the ads library's media classes: extractors, codec info and the values e_2 reads.
package com.google.android.gms.internal.ads

import java.nio.charset.Charset
import java.util.regex.Pattern

/** A media extractor. */
interface tm1

class x1_2 : tm1

class w0_2 : tm1

class t1_2 : tm1

object fs {
    @JvmField
    val J = 0
}

object b_2 {
    @JvmField
    val a = Any()
}

object cj {
    @JvmField
    val a: Charset = Charsets.UTF_8
}

/** A codec's info: [a] is its name. */
class di1(val a: String)

object oi1 {
    @JvmField
    val a: Pattern = Pattern.compile("OMX\\.google\\..*")
}
