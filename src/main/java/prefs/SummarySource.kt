/*
 * Declares an interface that maps a Preference to nullable CharSequence text.
 */
package prefs

import androidx.preference.Preference

interface SummarySource {
    fun r(preference: Preference): CharSequence?
}
