package enums

/** Unboxed enum values are ordinal + 1; 0 stands for null. */
object EnumValues {
    @JvmStatic
    fun ordinal(value: Int): Int {
        return value - 1
    }
}
