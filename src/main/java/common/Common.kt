package common

/** Marks either end of an ordered chain. */
class ChainEnd private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ChainEnd()
    }
}

interface Disposable {
    fun dispose()
}

class Metadata
