/*
 * Runs one end-to-end pass and prints what comes back. It prints an OwnerActivity's registry state
 * after create, start and resume, and the hex form of the packed constraints for widths 10..20 and
 * heights 30..40. Last, it prints an AES-GCM key parsed from a serialized 16-byte key with prefix
 * 2 (TINK) and id 42.
 */
package io.sentry.hints

import com.google.android.gms.internal.ads.a21
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The host's part, run by `mvn -q test -Dtest=Example`: it calls e_2 and prints what came back. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val controller = Robolectric.buildActivity(OwnerActivity::class.java).create()
        val registry = controller.get().registry
        println("after create: ${registry.state}")
        controller.start()
        println("after start: ${registry.state}")
        controller.resume()
        println("after resume: ${registry.state}")
        println("constraints 10..20 x 30..40: 0x" + java.lang.Long.toHexString(e_2.x(10, 20, 30, 40)))
        // The bytes hold field 1 (version 0), then field 3 with 16 key bytes numbered 0 to 15.
        val serialized = byteArrayOf(8, 0, 0x1a, 16) + ByteArray(16) { it.toByte() }
        val key = e_2().z(a21("type.googleapis.com/google.crypto.tink.AesGcmKey", serialized, 2, 42))!!
        println("key: ${key.parameters}, ${key.keyBytes.bytes.size} key bytes, id ${key.idRequirement}")
    }
}
