package flows

import java.util.concurrent.atomic.AtomicReference

object Symbols {
    /** Stands for a null value inside a flow. */
    @JvmField
    val NULL_VALUE = Any()
}

/** A state flow's value, with null stored as [Symbols.NULL_VALUE]. */
class StateFlow(initial: Any?) {
    private val state = AtomicReference<Any?>(initial ?: Symbols.NULL_VALUE)

    val value: Any?
        get() {
            val stored = state.get()
            return if (stored === Symbols.NULL_VALUE) null else stored
        }

    /** Atomically replaces the stored value with [update] if it is still [expect] (by identity). */
    fun l(expect: Any?, update: Any?): Boolean {
        return state.compareAndSet(expect, update ?: Symbols.NULL_VALUE)
    }
}
