/*
 * Converts a platform Signature to its raw bytes through Signature.toByteArray.
 */
package signing

import android.content.pm.Signature

object SignatureBytes {
    @JvmStatic
    fun toBytes(signature: Signature): ByteArray? {
        return signature.toByteArray()
    }
}
