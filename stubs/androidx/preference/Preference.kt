// Stands in for androidx.preference: a preference that holds its context, and its stored text.
package androidx.preference

import android.content.Context

open class Preference(val q: Context)

class EditTextPreference(context: Context) : Preference(context) {
    var text: String? = null
}
