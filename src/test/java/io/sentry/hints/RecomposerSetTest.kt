/*
 * Tests e_2.u, which removes an entry from the running-recomposer set held in RecomposerState's
 * flow. Each test installs a chain of entries with start, calls u, and walks the result with
 * running. That walk also checks the two ends and that the map size matches the chain. The sets
 * are persistent, so a snapshot taken before a removal must still hold its entries afterwards.
 */
package io.sentry.hints

import common.ChainEnd
import hashmap.TrieMap
import ordered.Links
import ordered.OrderedSet
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recomposer.RecomposerEntry
import runtime.RecomposerState

@RunWith(RobolectricTestRunner::class)
class RecomposerSetTest {
    private val flow = RecomposerState.runningRecomposers
    private val end = ChainEnd.INSTANCE

    /** Makes [items], in this order, the running set. */
    private fun start(vararg items: Any) {
        var map = TrieMap.EMPTY
        // Each item links to its neighbours, with ChainEnd before the first and after the last, so
        // for (a, b, c), b gets Links(a, c).
        items.forEachIndexed { i, item ->
            map = map.put(item, Links(items.getOrElse(i - 1) { end }, items.getOrElse(i + 1) { end }))
        }
        // The compare-and-set expects the value just read, so it succeeds as long as nothing
        // changes the flow in between. No items gives ChainEnd for both ends.
        assertTrue(flow.l(flow.value, OrderedSet(items.firstOrNull() ?: end, items.lastOrNull() ?: end, map)))
    }

    /** The running set walked from first to last, checking the links both ways. */
    private fun running(): List<Any?> {
        val set = flow.value as OrderedSet
        val items = ArrayList<Any?>()
        var previous: Any? = end
        var item = set.first
        while (item !== end) {
            val links = set.map.get(item) as Links
            assertSame(previous, links.previous)
            items.add(item)
            previous = item
            item = links.next
        }
        assertSame(previous, set.last)
        // A map larger than the walked chain means an entry was unlinked but left in the map.
        assertEquals(items.size, set.map.size)
        return items
    }

    @Test
    fun removesAMiddleEntryAndLeavesTheOldSet() {
        val (a, b, c) = List(3) { RecomposerEntry() }
        start(a, b, c)
        val before = flow.value as OrderedSet
        e_2.u(b)
        assertEquals(listOf(a, c), running())
        // The set read before u still maps b, so u built a new set instead of changing the old
        // one.
        assertNotNull(before.map.get(b))
    }

    @Test
    fun removesTheHeadTheTailAndTheOnlyEntry() {
        val (a, b, c) = List(3) { RecomposerEntry() }
        start(a, b, c)
        e_2.u(a)
        assertEquals(listOf(b, c), running())
        e_2.u(c)
        assertEquals(listOf(b), running())
        e_2.u(b)
        assertEquals(listOf<Any?>(), running())
    }

    @Test
    fun leavesTheSameSetForAnAbsentEntry() {
        start(RecomposerEntry())
        val before = flow.value
        e_2.u(RecomposerEntry())
        // Removing an absent entry keeps the very same set object in the flow.
        assertSame(before, flow.value)
    }

    @Test
    fun removesAnEntryBetweenNeighboursOfTheSameHash() {
        val entry = RecomposerEntry()
        // Both neighbours share the entry's full hash, so all three keys fall through every trie
        // level into one bucket, and removal must work there.
        val (before, after) = List(2) { object { override fun hashCode() = entry.hashCode() } }
        start(before, entry, after)
        e_2.u(entry)
        assertEquals(listOf(before, after), running())
    }
}
