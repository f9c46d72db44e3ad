// Stands in for the ads library's bundled crypto classes on the AES-GCM key path of e_2.z: the
// serialized key, the key proto and its parser, the parameters and key builders.
package com.google.android.gms.internal.ads

import crypto.ParsedKey

/** A serialized key. */
interface d21

/** [q] type URL, [s] serialized key, [u] output prefix type (unboxed), [v] id requirement. */
class a21(val q: String, val s: ByteArray, val u: Int, val v: Int?) : d21

/** The key registry. */
class b01 {
    companion object {
        @JvmField
        val a = b01()
    }
}

/** The protobuf extension registry. */
class h81 {
    companion object {
        @JvmField
        val b = h81()
    }
}

/** A malformed protobuf message. */
class b91(message: String) : Exception(message)

/** An immutable byte string. */
class k71(private val bytes: ByteArray) {
    fun o(): Int {
        return bytes.size
    }

    fun f(): ByteArray {
        return bytes.copyOf()
    }

    companion object {
        @JvmStatic
        fun a(bytes: ByteArray?): k71? {
            return if (bytes == null) null else k71(bytes.copyOf())
        }
    }
}

/** The AES-GCM key proto: field 1 the version (varint), field 3 the key value (bytes). */
class g41 private constructor(private val version: Int, private val keyValue: k71) {
    fun w(): Int {
        return version
    }

    fun A(): k71 {
        return keyValue
    }

    companion object {
        @JvmStatic
        @Throws(b91::class)
        fun z(bytes: ByteArray, registry: h81): g41 {
            var position = 0
            fun varint(): Long {
                var result = 0L
                for (shift in 0 until 64 step 7) {
                    if (position >= bytes.size) {
                        throw b91("Truncated message")
                    }
                    val b = bytes[position++].toInt()
                    result = result or ((b and 0x7f).toLong() shl shift)
                    if (b and 0x80 == 0) {
                        return result
                    }
                }
                throw b91("Malformed varint")
            }
            fun skip(count: Long): Int {
                if (count < 0 || count > bytes.size - position) {
                    throw b91("Truncated message")
                }
                position += count.toInt()
                return position
            }
            var version = 0
            var keyValue = ByteArray(0)
            while (position < bytes.size) {
                val tag = varint()
                val field = tag ushr 3
                // The low 3 bits are the wire type; field number 0 is never valid.
                when (if (field == 0L) -1 else (tag and 7).toInt()) {
                    0 -> {
                        val value = varint()
                        if (field == 1L) version = value.toInt()
                    }
                    1 -> skip(8)
                    2 -> {
                        val length = varint()
                        val start = position
                        val end = skip(length)
                        if (field == 3L) keyValue = bytes.copyOfRange(start, end)
                    }
                    5 -> skip(4)
                    else -> throw b91("Invalid tag")
                }
            }
            return g41(version, k71(keyValue))
        }
    }
}

/** Output prefix variants: [b] TINK, [c] CRUNCHY, [d] NO_PREFIX. */
enum class yz0(private val label: String) {
    b("TINK"), c("CRUNCHY"), d("NO_PREFIX");

    override fun toString(): String {
        return label
    }
}

/** AES-GCM parameters: key, IV and tag sizes in bytes, and the variant. */
data class zz0(val keySize: Int, val ivSize: Int, val tagSize: Int, val variant: yz0)

/** Builds [zz0]: [q] key size, [r] IV size, [s] tag size, [t] variant. */
class ul0(marker: Any?) {
    var q: Int? = null
    var r: Int? = null
    var s: Int? = null
    var t: yz0? = null

    fun x0(): zz0 {
        return zz0(q!!, r!!, s!!, t!!)
    }
}

/** Secret key bytes. */
class j7_2 private constructor(val bytes: ByteArray) {
    companion object {
        @JvmStatic
        fun e(bytes: ByteArray): j7_2 {
            return j7_2(bytes.copyOf())
        }
    }
}

/** Builds the key: [r] parameters, [s] key bytes, [t] id requirement. */
class fn0(marker: Any?) {
    var r: zz0? = null
    var s: j7_2? = null
    var t: Int? = null

    fun z(): ParsedKey {
        return ParsedKey(r!!, s!!, t)
    }
}
