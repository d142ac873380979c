/*
 * A stateless singleton whose toString returns its fixed name.
 */
package interactiondialog

/**
 * An InteractionDialog finished, whichever way it was closed. Posted on AnalyticsHub.events.
 */
object DialogClosed {
    override fun toString(): String = "DialogClosed"
}
