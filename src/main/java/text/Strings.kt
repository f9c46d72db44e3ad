package text

object Strings {
    private val outputPrefixTypes = arrayOf("UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY", "UNRECOGNIZED")

    /** The name of an unboxed OutputPrefixType value (ordinal + 1); "null" for 0. */
    @JvmStatic
    fun outputPrefixTypeName(value: Int): String {
        return outputPrefixTypes.getOrNull(value - 1) ?: "null"
    }
}
