/*
 * Bundles unrelated callbacks into one class. Each interface method casts the receiver and
 * argument fields to the types that callback needs and works on them. So an instance must be built
 * with a receiver and argument matching the interface it is handed to; a mismatch shows up as
 * ClassCastException only when the callback fires. The type field picks a branch only in call()
 * and then(); every other method ignores it.
 */
package unnamed;

import ads_mobile_sdk.na;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.common.io.BaseEncoding;
import com.google.crypto.tink.internal.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * All fields are final and set once in the constructor, so one instance serves a single callback
 * role for its whole life.
 */
public final class TaggedTask implements OnFailureListener, CancelListener, Continuation, CallbackToFutureAdapter.Resolver, TypedSupplier, AcknowledgePurchaseResponseListener, IoRunnable, PrimitiveWrapper.PrimitiveFactory, Callable, Signal, OnCompleteListener {
    /**
     * Read only by call() and then(). In call(), 2 opens a connection and any other value forwards
     * a response-started event. In then(), 4 goes to the fetch handler and any other value goes to
     * the realtime client.
     */
    public final int type;
    public final Object receiver;
    public final Object argument;

    public TaggedTask(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Consumes the purchase for the clicked product. It needs a ready billing client and a stored
     * purchase token; each missing precondition ends with a short toast instead of a request.
     */
    @Override
    public void handlePreferenceClick(FragmentActivity host, Preference preference) {
        PlayBillingStore playBillingStore = (PlayBillingStore) this.receiver;
        Product.Purchase purchase = (Product.Purchase) this.argument;
        boolean debugEnabled = PlayBillingStore.debug;
        preference.getClass();
        if (!playBillingStore.isReady()) {
            BaseApplication instance = BaseApplication.getInstance();
            // The toast is posted through a main-looper Handler, so it is shown on the main thread
            // whatever thread runs this.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(instance, "The purchase client is not ready", 0));
            return;
        }
        // ownedProducts maps a product to its purchase token; a product with no entry yields null
        // and stops here.
        String str = (String) playBillingStore.ownedProducts.get(purchase);
        if (str == null) {
            BaseApplication instance = BaseApplication.getInstance();
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(instance, "No purchase token for the product", 0));
            return;
        }
        ConsumeParams build = ConsumeParams.newBuilder().setPurchaseToken(str).build();
        build.getClass();
        // Consumption is asynchronous; its outcome goes to the SharedCallbacks listener, not back
        // to this method.
        playBillingStore.requireBillingClient().consumeAsync(build, new SharedCallbacks(7));
    }

    /**
     * Re-raises the signal on the given executor by wrapping the target Signal in a
     * TaskDispatcher, so the target runs there rather than on the caller's thread.
     */
    @Override
    public void signal() {
        Executor executor = (Executor) this.receiver;
        Signal target = (Signal) this.argument;
        executor.execute(new TaskDispatcher(target, 20));
    }

    /**
     * Completes the future with the result of a checksum check of this app's package against a
     * list of certificates. The returned empty string is the label CallbackToFutureAdapter
     * attaches to the future, not the result.
     */
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Context context = (Context) this.receiver;
        na config = (na) this.argument;
        // Below API 31 no check is attempted and the future completes at once with an empty
        // string.
        if (Build.VERSION.SDK_INT < 31) {
            completer.set("");
            return "";
        }
        try {
            String packageName = context.getPackageName();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // The configured certificate comes first and the embedded hex certificate is the
            // fallback.
            String[] candidates = new String[2];
            String configured = config.R();
            int i = 0;
            candidates[0] = configured;
            candidates[1] = "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a";
            // use the first non-empty certificate
            int index = 0;
            String selected;
            // If both candidates are empty, the loop ends at index 2 with an empty selection,
            // which still goes on to decoding and parsing.
            while (true) {
                if (index >= 2) {
                    selected = "";
                    break;
                }
                selected = candidates[index];
                if (!TextUtils.isEmpty(selected)) {
                    break;
                }
                index++;
            }
            // The candidates must be lower-case hexadecimal; a decode failure throws
            // IllegalArgumentException, which is not among the caught exceptions.
            byte[] decoded = BaseEncoding.base16().lowerCase().decode(selected);
            ArrayList certificates = new ArrayList<>();
            // Parses the decoded bytes into a certificate; a parse failure throws
            // CertificateException, which the catch below turns into an empty result.
            certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(decoded)));
            // builds other than "user" also accept a second certificate
            if (!Build.TYPE.equals("user")) {
                // Same first-non-empty selection as above, now over the second configured value
                // and a second embedded certificate.
                String[] debugCandidates = {config.B(),
                        "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                String debugSelected;
                // Reuses i, still 0 from its declaration, as the index for this search.
                while (true) {
                    if (i >= 2) {
                        debugSelected = "";
                        break;
                    }
                    debugSelected = debugCandidates[i];
                    if (!TextUtils.isEmpty(debugSelected)) {
                        break;
                    }
                    i++;
                }
                byte[] debugDecoded = BaseEncoding.base16().lowerCase().decode(debugSelected);
                certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(debugDecoded)));
            }
            // The completer is handed to ChecksumCallback, so the future completes when the check
            // reports back, not when this method returns.
            PackageChecksums.verify(context.getPackageManager(), packageName, certificates, new ChecksumCallback(completer));
            return "";
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError e) {
            completer.set("");
            return "";
        }
    }

    /**
     * Builds the primitive for one keyset entry by asking the registry for the entry's key as the
     * wrapper's input primitive class. Registry errors surface as GeneralSecurityException.
     */
    public Object create(KeysetHandleInterface.Entry entry) throws GeneralSecurityException {
        return ((PrimitiveRegistry) this.receiver).getPrimitive(entry.getKey(), ((PrimitiveWrapper) this.argument).getInputPrimitiveClass());
    }

    /**
     * Clears every queued callback and message on the scheduler's handler (a null token matches
     * all of them). It then hands an IndexedRunnable built with 4 to the executor.
     */
    public void cancelPending() {
        MainThreadHandler scheduler = (MainThreadHandler) this.receiver;
        Executor executor = (Executor) this.argument;
        scheduler.handler.removeCallbacksAndMessages(null);
        executor.execute(new IndexedRunnable(4));
    }

    /**
     * Records the products of an acknowledged purchase. On failure it logs the status and reports
     * an exception without touching any state.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        PlayBillingStore playBillingStore = (PlayBillingStore) this.receiver;
        Purchase purchase = (Purchase) this.argument;
        boolean debugEnabled = PlayBillingStore.debug;
        result.getClass();
        // A response code of 0 is the billing library's OK; any other code counts as failure.
        if (result.getResponseCode() != 0) {
            PlayBillingStore.logMessage("Failed to acknowledge purchase, status code: " + result.getResponseCode());
            RuntimeException runtimeException = new RuntimeException("Failed to acknowledge purchase");
            LogSink.INSTANCE.reportError(runtimeException);
            return;
        }
        ArrayList acknowledgedSkus = playBillingStore.acknowledgedSkus;
        List<String> products = purchase.getProducts();
        products.getClass();
        // acknowledgedSkus is an ArrayList, so an acknowledgement delivered twice adds the same
        // product ids twice.
        acknowledgedSkus.addAll((Collection) products);
    }

    /**
     * Ends the animator at once, which jumps it to its final values, then logs the cancellation.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.receiver;
        // The fragment library's pending operation; only its text is used.
        Object operation = this.argument;
        animator.end();
        // Level 2 is the verbose level, so this message appears only when verbose fragment logging
        // is on.
        if (FragmentAccess.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Drops the completion source from the owner's collection once its task completes, whatever
     * the outcome.
     */
    @Override
    public void onComplete(Task task) {
        ads_mobile_sdk.lc3 owner = (ads_mobile_sdk.lc3) this.receiver;
        TaskCompletionSource source = (TaskCompletionSource) this.argument;
        // The removal holds the owner's lock object, so it does not interleave with other code
        // synchronizing on the same object.
        synchronized (owner.f) {
            owner.e.remove(source);
            return;
        }
    }

    /**
     * Handles a failed feature-module install. It logs an analytics event with the error code,
     * detaches the listener and resets the installer. It then either treats the module as
     * installed or hands over to failure handling.
     */
    @Override
    public void onFailure(Exception e) {
        DynamicFeatureInstaller installer = (DynamicFeatureInstaller) this.receiver;
        SplitInstallStateUpdatedListener listener = (SplitInstallStateUpdatedListener) this.argument;
        DynamicFeatureInstaller.Companion companion = DynamicFeatureInstaller.Companion;
        e.getClass();
        SplitInstallException installException;
        if (e instanceof SplitInstallException) {
            installException = (SplitInstallException) e;
        } else {
            installException = null;
        }
        // Non-install exceptions map to -999: a plain IOException gives an event with status -999,
        // while a SplitInstallException gives its own error code.
        int errorCode = installException != null ? installException.getErrorCode() : -999;
        LogSink sink = LogSink.INSTANCE;
        AnalyticsParam.Companion.getClass();
        AnalyticsParam[] params = new AnalyticsParam[1];
        Integer status = errorCode;
        params[0] = new AnalyticsParam("status", status, null);
        sink.logEvent(new AnalyticsEvent("DFFailedToInstall", params));
        // The listener removal and state reset happen before the installed-modules check, so both
        // outcomes start from a PENDING installer with no pending request.
        installer.splitInstallManager.unregisterListener(listener);
        installer.pendingRequest = null;
        installer.state = InstallState.PENDING;
        // The module may already be present despite the failure. In that case the installer runs
        // its success path, moves to IDLE and notifies listeners.
        if (installer.splitInstallManager.getInstalledModules().contains(installer.moduleName)) {
            installer.onModuleInstalled();
            installer.state = InstallState.IDLE;
            installer.notifyListeners();
            return;
        }
        // Otherwise failure handling takes over from the PENDING state set above.
        installer.handleFailure();
    }

    /**
     * Runs one of two blocking actions chosen by type. For type 2 it returns the opened
     * connection; for any other type it forwards the response-started event and returns null.
     */
    @Override
    public Object call() throws IOException {
        try {
            int type = this.type;
            Object argument = this.argument;
            Object receiver = this.receiver;
            switch (type) {
                case 2:
                    {
                        UrlConnectionOpener opener = (UrlConnectionOpener) receiver;
                        URL url = (URL) argument;
                        return opener.engine.openConnection(url);
                    }
                default:
                    {
                        RequestCallbackAdapter forwarder = (RequestCallbackAdapter) receiver;
                        // The response info is wrapped before forwarding, because
                        // onResponseStarted here takes the wrapper type.
                        ResponseInfoWrapper info = ResponseInfoWrapper.from((UrlResponseInfo) argument);
                        forwarder.callback.onResponseStarted(forwarder.request, info);
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, checked exceptions included,
            // so callers see the real error rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs one read into the buffer. Data goes to the read-completed callback, while end of
     * stream closes the channel and finishes the request.
     */
    @Override
    public void run() throws IOException {
        ConnectionController request = (ConnectionController) this.receiver;
        ByteBuffer buffer = (ByteBuffer) this.argument;
        ReadableByteChannel channel = request.channel;
        int read;
        // A missing channel is treated like end of stream (-1); readCount rises only for real
        // reads.
        if (channel != null) {
            request.readCount++;
            read = channel.read(buffer);
        } else {
            read = -1;
        }
        RequestCallbackAdapter dispatcher = request.dispatcher;
        // Any count other than -1, including 0, is posted as a completed read with the same
        // buffer.
        if (read != -1) {
            org.chromium.net.UrlResponseInfo responseInfo = request.responseInfo;
            dispatcher.getClass();
            dispatcher.post(new ArgsRunnable(dispatcher, responseInfo, buffer, 11), "onReadCompleted");
            return;
        }
        Channel openChannel = request.channel;
        if (openChannel != null) {
            openChannel.close();
        }
        // Only the caller that moves the state from 5 to 7 fires the disconnect and success
        // callbacks, so a second end-of-stream pass does not report success twice.
        if (request.state.compareAndSet(5, 7)) {
            request.runTask("fireDisconnect", new RequestTask(request, 2));
            org.chromium.net.UrlResponseInfo responseInfo = request.responseInfo;
            dispatcher.getClass();
            dispatcher.execute("onSucceeded", new CallbackTask(dispatcher, responseInfo, 1));
        }
    }

    /**
     * Continuation that passes the receiver, argument and completed task to a static helper chosen
     * by type: 4 selects the fetch handler's helper and anything else selects the realtime
     * client's.
     */
    @Override
    public Object then(Task task) {
        int type = this.type;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (type) {
            case 4:
                return ConfigFetchHandler.d((ConfigFetchHandler) receiver, (HashMap) argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) receiver, (Task) argument, task);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape a method that does not declare it; the cast
     * is unchecked, so nothing is wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
