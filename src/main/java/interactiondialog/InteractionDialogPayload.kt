package interactiondialog

import java.io.Serializable

/**
 * Caller data carried through the dialog config unchanged; parcelled with writeSerializable.
 */
interface InteractionDialogPayload : Serializable
