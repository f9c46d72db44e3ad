package hashmap

/** A persistent hash map: every change returns a new map and leaves this one as it is. */
class TrieMap(val root: TrieNode, val size: Int) {
    fun get(key: Any?): Any? {
        return root.find(hashOf(key), key, 0)?.value
    }

    fun put(key: Any?, value: Any?): TrieMap {
        val hash = hashOf(key)
        val added = if (root.find(hash, key, 0) == null) 1 else 0
        return TrieMap(root.put(hash, key, value, 0), size + added)
    }

    companion object {
        @JvmField
        val EMPTY = TrieMap(TrieNode(0, arrayOf()), 0)

        // A null key hashes to 0.
        internal fun hashOf(key: Any?): Int {
            return key?.hashCode() ?: 0
        }
    }
}
