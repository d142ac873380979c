/*
 * Gallery UI state for no active selection, holding only a selectedCount. Equality, hashing and
 * the text form all depend on that count alone.
 */
package unnamed;

public final class NoneSelection implements GalleryUiState {
	public final int selectedCount;

	public NoneSelection() {
		this(0, 1, null);
	}

	public NoneSelection(int selectedCount) {
		this.selectedCount = selectedCount;
	}

	public NoneSelection(int selectedCount, int any, ConfigSource config) {
		// Bit 0 of the mask requests the default count. The no-argument form passes (0, 1, null)
		// and gets 0, while mask 0 keeps the given count.
		this((any & 1) != 0 ? 0 : selectedCount);
	}

	@Override
	public final int getSelectedCount() {
		return this.selectedCount;
	}


	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NoneSelection)) {
			return false;
		} else {
			return this.selectedCount == ((NoneSelection) other).selectedCount;
		}
	}


	@Override
	public final int hashCode() {
		return Integer.hashCode(this.selectedCount);
	}


	@Override
	public final String toString() {
		return IntCodes.wrapValue(this.selectedCount, "None(selectedCount=", ")");
	}
}
