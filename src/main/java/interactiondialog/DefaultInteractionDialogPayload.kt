/*
 * Has no fields, so all instances are equal, hash alike by their class and print one fixed name;
 * serialVersionUID pins the serialized form's version.
 */
package interactiondialog

/**
 * The payload of a config whose caller attaches no data of its own.
 */
class DefaultInteractionDialogPayload : InteractionDialogPayload {
    override fun equals(other: Any?): Boolean = other is DefaultInteractionDialogPayload

    override fun hashCode(): Int = DefaultInteractionDialogPayload::class.java.hashCode()

    override fun toString(): String = "DefaultInteractionDialogPayload"

    private companion object {
        private const val serialVersionUID = 1L
    }
}
