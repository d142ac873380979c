/*
 * A closed set of three selection modes. Each subclass has no state, so any two instances of the
 * same class are equal and share a fixed hash, and they can stand in for singletons in comparisons
 * and maps.
 */
package unnamed

/**
 * The gallery's selection state: no selection (IdleState), or images being picked for sharing
 * (ShareState) or for deleting (DeleteState).
 */
sealed class EditState

class IdleState : EditState() {
    override fun equals(other: Any?): Boolean = other is IdleState

    override fun hashCode(): Int = 0

    override fun toString(): String = "IdleState"
}

class ShareState : EditState() {
    override fun equals(other: Any?): Boolean = other is ShareState

    override fun hashCode(): Int = 1

    override fun toString(): String = "ShareState"
}

class DeleteState : EditState() {
    override fun equals(other: Any?): Boolean = other is DeleteState

    override fun hashCode(): Int = 2

    override fun toString(): String = "DeleteState"
}
