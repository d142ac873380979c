/*
 * Runs one of two Firebase Remote Config calls as a Callable, chosen by id. Id 0 passes receiver
 * and argument to ConfigCacheClient.b; any other id passes them to FirebaseRemoteConfig.a.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
  // selects which task this callable runs
  public final int id;

  public final Object receiver;

  public final Object argument;

  @Override // java.util.concurrent.Callable
  public final Object call() {
    // Both fields are cast here, so their types must match the id or call() throws
    // ClassCastException.
    switch (this.id) {
      case 0:
        return ConfigCacheClient.b((ConfigCacheClient) this.receiver, (ConfigContainer) this.argument);
      // Every id other than 0 lands here, negatives included.
      default:
        return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.receiver,
            (FirebaseRemoteConfigSettings) this.argument);
    }
  }

  public ConfigCallable(int callbackCode, Object obj, Object obj2) {
    this.id = callbackCode;
    this.receiver = obj;
    this.argument = obj2;
  }
}
