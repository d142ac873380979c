/*
 * Plain constants with no fields, ordered SHARE then DELETE.
 */
package com.zenrolio.zenvetec.feature.gallery.internal

/**
 * What a selection in the gallery is for: the selected images are shared or deleted. The dots
 * menu offers both; the bottom panel then shows the matching button.
 */
enum class SelectionMode {
    SHARE,
    DELETE,
}
