// Stands in for Compose UI's AndroidComposeView: only the cached class and method that e_2.t uses.
package androidx.compose.ui.platform

import java.lang.reflect.Method

class AndroidComposeView {
    companion object {
        @JvmField
        var F0: Class<*>? = null
        @JvmField
        var G0: Method? = null
    }
}
