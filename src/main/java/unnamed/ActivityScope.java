package unnamed;

import android.app.Activity;

public final class ActivityScope {
	public final Activity activity;
	public final LazyValue lazyComponent;
	public final LazyAction dependency;

	public ActivityScope(Activity activity, LazyAction lazyAction) {
		this.activity = activity;
		this.dependency = lazyAction;
		this.lazyComponent = Lazies.create(new SwitchCallable(this, 12));
	}
}
