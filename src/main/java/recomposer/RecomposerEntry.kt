/*
 * Declares an empty class whose instances compare by identity, as Any does.
 */
package recomposer

class RecomposerEntry
