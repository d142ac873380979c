/*
 * Turns a checked-state change into a click: the click listener is called with the host as the
 * clicked view, and the new checked value is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
	public final View.OnClickListener clickListener;
	public final CheckableHost host;

	public CheckedChangeForwarder(CheckableHost checkableHost,
			View.OnClickListener onClickListener) {
		this.host = checkableHost;
		this.clickListener = onClickListener;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		this.clickListener.onClick(this.host);
	}
}
