/*
 * Holds a single read-only Int that is fixed at construction.
 */
package holders

class IntHolder(val value: Int)
