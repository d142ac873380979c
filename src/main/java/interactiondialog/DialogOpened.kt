/*
 * Stateless singleton; toString gives its fixed name.
 */
package interactiondialog

/**
 * An InteractionDialog was opened (not posted again on recreation). Posted on AnalyticsHub.events.
 */
object DialogOpened {
    override fun toString(): String = "DialogOpened"
}
