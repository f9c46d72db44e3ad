/*
 * Holds one shared state flow, starting as an empty ordered set whose ends are ChainEnd.
 */
package runtime

import common.ChainEnd
import flows.StateFlow
import hashmap.TrieMap
import ordered.OrderedSet

object RecomposerState {
    @JvmField
    val runningRecomposers = StateFlow(OrderedSet(ChainEnd.INSTANCE, ChainEnd.INSTANCE, TrieMap.EMPTY))
}
