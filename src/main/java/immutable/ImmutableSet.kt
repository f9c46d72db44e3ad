/*
 * Declares an empty marker interface, which OrderedSet implements.
 */
package immutable

interface ImmutableSet
