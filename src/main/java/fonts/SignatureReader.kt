/*
 * Declares a call giving a package's signatures as byte arrays, or throwing NameNotFoundException.
 */
package fonts

import android.content.pm.PackageManager
import java.util.ArrayList

interface SignatureReader {
    @Throws(PackageManager.NameNotFoundException::class)
    fun e(manager: PackageManager, packageName: String): ArrayList<ByteArray>?
}
