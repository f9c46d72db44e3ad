package hashmap

internal class Entry(val key: Any?, val value: Any?)

/**
 * A node of a hash trie, never changed once built. Each level takes 5 bits of the hash, from
 * `shift` up: [bitmap] has a bit for each 5-bit index in use, and [slots] holds an [Entry] or a
 * deeper node for each, in bit order. Below the last level (shift 32 and more) the hashes are
 * equal, and the node is a bucket whose slots are all entries.
 */
class TrieNode internal constructor(private val bitmap: Int, private val slots: Array<Any?>) {
    internal fun find(hash: Int, key: Any?, shift: Int): Entry? {
        if (shift >= 32) {
            return slots.getOrNull(bucketIndex(key)) as Entry?
        }
        val bit = bitOf(hash, shift)
        if (bitmap and bit == 0) {
            return null
        }
        val slot = slots[indexOf(bit)]
        if (slot is TrieNode) {
            return slot.find(hash, key, shift + 5)
        }
        return if ((slot as Entry).key == key) slot else null
    }

    internal fun put(hash: Int, key: Any?, value: Any?, shift: Int): TrieNode {
        if (shift >= 32) {
            val index = bucketIndex(key)
            return if (index < 0) TrieNode(0, slots + Entry(key, value)) else replace(index, Entry(key, value))
        }
        val bit = bitOf(hash, shift)
        val index = indexOf(bit)
        if (bitmap and bit == 0) {
            val added = arrayOfNulls<Any?>(slots.size + 1)
            slots.copyInto(added, 0, 0, index)
            added[index] = Entry(key, value)
            slots.copyInto(added, index + 1, index)
            return TrieNode(bitmap or bit, added)
        }
        val slot = slots[index]
        if (slot is TrieNode) {
            return replace(index, slot.put(hash, key, value, shift + 5))
        }
        val entry = slot as Entry
        if (entry.key == key) {
            return replace(index, Entry(key, value))
        }
        // Two keys share this index: both move one level down.
        val pair = TrieNode(0, arrayOf()).put(TrieMap.hashOf(entry.key), entry.key, entry.value, shift + 5)
        return replace(index, pair.put(hash, key, value, shift + 5))
    }

    /** Returns this node when [key] is absent, and null when nothing is left. */
    fun remove(hash: Int, key: Any?, shift: Int): TrieNode? {
        if (shift >= 32) {
            val index = bucketIndex(key)
            return if (index < 0) this else without(index, 0)
        }
        val bit = bitOf(hash, shift)
        if (bitmap and bit == 0) {
            return this
        }
        val index = indexOf(bit)
        val slot = slots[index]
        if (slot is TrieNode) {
            val child = slot.remove(hash, key, shift + 5)
            return if (child === slot) this else if (child != null) replace(index, child) else without(index, bit)
        }
        return if ((slot as Entry).key == key) without(index, bit) else this
    }

    /** Where [key] stands in a bucket, or -1. */
    private fun bucketIndex(key: Any?): Int {
        return slots.indexOfFirst { (it as Entry).key == key }
    }

    private fun replace(index: Int, slot: Any): TrieNode {
        val copy = slots.copyOf()
        copy[index] = slot
        return TrieNode(bitmap, copy)
    }

    /** This node without the slot at [index] and its [bit], or null when that was the last. */
    private fun without(index: Int, bit: Int): TrieNode? {
        if (slots.size == 1) {
            return null
        }
        val left = arrayOfNulls<Any?>(slots.size - 1)
        slots.copyInto(left, 0, 0, index)
        slots.copyInto(left, index, index + 1)
        return TrieNode(bitmap and bit.inv(), left)
    }

    private fun bitOf(hash: Int, shift: Int): Int {
        return 1 shl ((hash ushr shift) and 31)
    }

    private fun indexOf(bit: Int): Int {
        return Integer.bitCount(bitmap and (bit - 1))
    }
}
