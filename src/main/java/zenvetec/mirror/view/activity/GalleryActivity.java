/*
 * Hosts the gallery screen and closes it when a permission result comes back refused. A view model
 * scoped to this activity is created lazily through the three provider functions and exposes a
 * command channel. onCreate turns that channel into a flow and collects it in the lifecycle scope,
 * passing each command to handleCommand. The view model is first built when onCreate calls
 * getValue, so the activity is already attached by then.
 */
package zenvetec.mirror.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import zenvetec.mirror.free.R;

import unnamed.ActivityInsetsApplier;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.DefaultLifecycleBinding;
import unnamed.FunctionReferenceAdapter;
import unnamed.InsetsUtils;
import unnamed.TransformingFlow;
import unnamed.PermissionResultEvent;
import unnamed.ViewFinder;

public final class GalleryActivity extends BaseActivity {
    public static final int INITIAL_INDEX;
    public final ViewModelLazy viewModel;

    static {
        INITIAL_INDEX = 0;
    }

    public GalleryActivity() {
        DefaultViewModelFactoryProvider factory = new DefaultViewModelFactoryProvider(this);
        // ViewModelLazy defers creation until getValue. The store, factory and extras lookups all
        // run against this activity at that time, not while the constructor is running.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DefaultLifecycleBinding.class), new ViewModelStoreProvider(this), factory, new CreationExtrasProvider(null, this));
    }

    @Override // unnamed.BaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setupViews();
        // Forward view model commands to handleCommand within the lifecycle scope
        Channel commands = ((DefaultLifecycleBinding) this.viewModel.getValue()).leftChannel;
        // With receiveAsFlow, each channel element is received by only one collector, so every
        // command is consumed once.
        Flow commandFlow = FlowKt.receiveAsFlow(commands);
        FunctionReferenceAdapter handleCommand = new FunctionReferenceAdapter(2, this, GalleryActivity.class, "handleCommand",
                "handleCommand(Lmmapps/mirror/view/activity/GalleryCommand;)V", 4, 4);
        // Collection runs in the activity's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed and no command reaches a destroyed activity.
        CoroutineUtils.launchIn(new TransformingFlow(commandFlow, handleCommand), CoroutineUtils.getLifecycleScope(this));
        View contentView = ViewFinder.requireViewById(this, android.R.id.content);
        View childAt = ((ViewGroup) contentView).getChildAt(0);
        InsetsUtils.applyWindowInsets(childAt, new ActivityInsetsApplier(this, 1));
    }

    /**
     * Commands from the gallery fragment: without the storage permission the gallery has nothing
     * to show, so a refusal closes it.
     */
    public final void handleCommand(Object command) {
        if (command instanceof PermissionResultEvent && !((PermissionResultEvent) command).getGranted()) {
            finish();
        }
    }
}
