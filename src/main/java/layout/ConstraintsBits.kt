package layout

object ConstraintsBits {
    /** Where minHeight starts, indexed by the low two bits: 2 + the width's 16, 18, 15 or 13 bits. */
    @JvmField
    val minHeightOffsets = intArrayOf(18, 20, 17, 15)
}
