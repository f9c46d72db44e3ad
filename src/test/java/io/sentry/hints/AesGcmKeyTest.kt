/*
 * Tests e_2.z, which turns a serialized AES-GCM key template into a ParsedKey. Each case builds a
 * key proto of a chosen version and size and wraps it in an a21 with a type URL, a prefix type and
 * id requirement 7. It then checks the resulting parameters, bytes and id, or the exception raised
 * for a wrong type URL, version, size or a malformed message.
 */
package io.sentry.hints

import com.google.android.gms.internal.ads.a21
import com.google.android.gms.internal.ads.yz0
import com.google.android.gms.internal.ads.zz0
import crypto.ParsedKey
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesGcmKeyTest {
    /** The key proto: version (field 1) and a key value (field 3) of [size] bytes. */
    private fun proto(version: Int, size: Int): ByteArray {
        // Byte 8 is field 1 as a varint and 0x1a is field 3 as length-delimited bytes. The key
        // bytes count up from 0, and size must stay below 128 to fit in one varint byte.
        return byteArrayOf(8, version.toByte(), 0x1a, size.toByte()) + ByteArray(size) { it.toByte() }
    }

    /** Prefix types are unboxed: 1 UNKNOWN_PREFIX, 2 TINK, 3 LEGACY, 4 RAW, 5 CRUNCHY, 6 UNRECOGNIZED. */
    private fun parse(
        bytes: ByteArray = proto(0, 16),
        prefix: Int = 2,
        typeUrl: String = "type.googleapis.com/google.crypto.tink.AesGcmKey"
    ): ParsedKey {
        // The id requirement is 7 in every case, and the !! fails the test if z returns null.
        return e_2().z(a21(typeUrl, bytes, prefix, 7))!!
    }

    @Test
    fun parsesAKey() {
        val key = parse(proto(0, 32))
        // A 32-byte key gives key size 32 with a 12-byte IV and a 16-byte tag, and prefix 2 (TINK)
        // gives variant yz0.b.
        assertEquals(zz0(32, 12, 16, yz0.b), key.parameters)
        assertArrayEquals(ByteArray(32) { it.toByte() }, key.keyBytes.bytes)
        assertEquals(7, key.idRequirement)
    }

    @Test
    fun mapsEachPrefixType() {
        // LEGACY (3) and CRUNCHY (5) both map to yz0.c, and RAW (4) maps to yz0.d.
        assertEquals(yz0.c, parse(prefix = 3).parameters.variant)
        assertEquals(yz0.d, parse(prefix = 4).parameters.variant)
        assertEquals(yz0.c, parse(prefix = 5).parameters.variant)
        // Prefixes 1 and 6 have no variant, so z throws with the type's name in its message.
        for ((prefix, name) in listOf(1 to "UNKNOWN_PREFIX", 6 to "UNRECOGNIZED")) {
            val error = assertThrows(GeneralSecurityException::class.java) { parse(prefix = prefix) }
            assertEquals("Unable to parse OutputPrefixType: $name", error.message)
        }
    }

    @Test
    fun rejectsBadKeys() {
        // A type URL for another key type throws IllegalArgumentException, not
        // GeneralSecurityException.
        assertThrows(IllegalArgumentException::class.java) { parse(typeUrl = "type.googleapis.com/google.crypto.tink.AesCtrKey") }
        val version = assertThrows(GeneralSecurityException::class.java) { parse(proto(1, 16)) }
        assertEquals("Only version 0 keys are accepted", version.message)
        // 20 bytes is not an AES key size, so that key value is refused with
        // InvalidAlgorithmParameterException.
        assertThrows(InvalidAlgorithmParameterException::class.java) { parse(proto(0, 20)) }
        // Cut to 10 bytes, the message declares a 16-byte key value but holds only 6, so parsing
        // fails and z reports it with its own message.
        val malformed = assertThrows(GeneralSecurityException::class.java) { parse(proto(0, 16).copyOf(10)) }
        assertEquals("Parsing AesGcmKey failed", malformed.message)
    }
}
