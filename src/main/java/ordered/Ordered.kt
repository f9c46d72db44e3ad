package ordered

import hashmap.TrieMap
import immutable.ImmutableSet

/** A set kept in insertion order: [map] holds each element's [Links]; ChainEnd marks the ends. */
class OrderedSet(val first: Any?, val last: Any?, val map: TrieMap) : ImmutableSet

class Links(val previous: Any?, val next: Any?)
