/*
 * Selects the given position on the picker, passing true, but only while the picker is enabled.
 */
package zenvetec.mirror.view.custom

class HorizontalModePickerListener(private val picker: HorizontalModePicker) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (picker.isEnabled) {
            picker.selectItem(position, true)
        }
    }
}
