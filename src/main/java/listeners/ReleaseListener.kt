/*
 * Declares an interface with one method taking any nullable value.
 */
package listeners

interface ReleaseListener {
    fun f_4(o: Any?)
}
