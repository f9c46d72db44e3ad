/*
 * Declares an interface with a single method that takes no arguments and returns nothing.
 */
package profiles

interface InstallCallback {
    fun m()
}
