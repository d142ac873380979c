/*
 * Implements the Cronet engine builder interface by recording options in fields of
 * CronetEngineBuilderBase, then handing itself to FallbackCronetEngine in build. Every setter
 * returns this builder for chaining, except setStoragePath given a path that is not an existing
 * directory. Some options are accepted but not stored: enableSdch, setLibraryLoader and
 * setThreadPriority change nothing, and parts of the pin, QUIC hint and cache arguments are
 * dropped. build fills in the default user agent when none was set.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ICronetEngineBuilder;
import org.chromium.net.ProxyOptions;

public class FallbackCronetEngineBuilder extends CronetEngineBuilderBase {
	/**
	 * Process-wide: it holds the first non-zero id handed out by getLogCronetInitializationRef for
	 * all builders.
	 */
	public static final AtomicLong initializationRef = new AtomicLong(0);

	public FallbackCronetEngineBuilder(Context context) {
		super(context, CronetSource.CRONET_SOURCE_FALLBACK);
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder addPublicKeyPins(String hostName, Set pins, boolean includeSubdomains, Date expirationDate) {
		addPins(hostName, pins, expirationDate);
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder addQuicHint(String host, int port, int alternatePort) {
		addQuicHost(host);
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ExperimentalCronetEngine build() {
		if (this.userAgent == null) {
			this.userAgent = getDefaultUserAgent();
		}
		return new FallbackCronetEngine(this);
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enableBrotli(boolean enabled) {
		this.brotliEnabled = enabled;
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enableHttp2(boolean enabled) {
		this.http2Enabled = enabled;
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enableHttpCache(int cacheMode, long maxSize) {
		setHttpCacheMode(cacheMode);
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enableNetworkQualityEstimator(boolean enabled) {
		this.networkQualityEstimatorEnabled = enabled;
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean enabled) {
		this.pinningBypassForLocalTrustAnchorsEnabled = enabled;
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enableQuic(boolean enabled) {
		this.quicEnabled = enabled;
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder enableSdch(boolean enabled) {
		// Accepted for the interface; nothing is stored.
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final long getLogCronetInitializationRef() {
		// A new id is drawn on every call, but compareAndSet from 0 keeps the first non-zero one,
		// so later calls keep returning it.
		long id = this.idSource.nextId();
		AtomicLong atomicLong = initializationRef;
		// only the first generated id is kept
		atomicLong.compareAndSet(0L, id);
		return atomicLong.get();
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder setExperimentalOptions(String options) {
		this.experimentalOptions = options;
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder setLibraryLoader(CronetEngine.Builder.LibraryLoader libraryLoader) {
		// Ignored; returns the builder unchanged.
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder setProxyOptions(ProxyOptions proxyOptions) {
		applyProxyOptions(proxyOptions);
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder setStoragePath(String path) {
		// Only an existing directory is stored. Anything else is passed to
		// Logger2.reportInvalidArgument, after which null is returned instead of the builder.
		if (new File(path).isDirectory()) {
			this.storagePath = path;
			return this;
		}
		Logger2.reportInvalidArgument("Storage path must be set to existing directory");
		return null;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder setThreadPriority(int priority) {
		// Ignored; returns the builder unchanged.
		return this;
	}

	@Override // org.chromium.net.ICronetEngineBuilder
	public final ICronetEngineBuilder setUserAgent(String userAgent) {
		this.userAgent = userAgent;
		return this;
	}
}
