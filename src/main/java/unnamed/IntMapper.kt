/*
 * A single-method interface, so a Kotlin lambda can stand in for it.
 */
package unnamed

/**
 * Maps an int (or null) to a value.
 */
fun interface IntMapper {
    fun map(value: Int?): Any?
}
