package support

interface ResultCallback {
    fun s(resultCode: Int, data: Any?)
}

object Checks {
    /** Returns [value], or throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }
}
