package unnamed;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ActivityScope {
	public final Activity activity;
	public final Lazy lazyComponent;
	public final Function0 dependency;

	public ActivityScope(Activity activity, Function0 lazyAction) {
		this.activity = activity;
		this.dependency = lazyAction;
		this.lazyComponent = LazyKt.lazy(new SwitchCallable(this, 12));
	}

	/**
	 * The progress dialog shown while images are shared, created on first use.
	 */
	public Lazy getShareDialog() {
		return this.lazyComponent;
	}
}
