/*
 * Loads one AdMob native ad, in the app-install or the content format, and builds a populated view
 * for it. internalLoadAd builds an AdLoader with both format listeners, muted video and every
 * registered extras bundle, then reports the requesting status. Whichever format listener fires
 * stores the ad in nativeAd and calls notifyLoaded, while NativeAdsListener reports failures,
 * status changes and heartbeats. getAdViewWrapper inflates the layout for the stored ad's type and
 * binds its assets. Once that view is attached, nativeAd is cleared, so isAdLoaded stays false
 * until the next load. The surrogate and the extras map are static, so all instances share them.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.admob.utils.ErrorCodeHelper;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.mediation.MediationAdapter;

import d0.d.a.b;
import d0.d.a.d_2;
import d0.d.a.f;
import d0.d.a.f$a;
import d0.d.a.k.v.c.i;
import d0.d.a.k.v.c.k;
import d0.d.a.k.v.c.p;
import d0.d.a.o.a;
import d0.d.a.q.j;
import d0.f.b.b.m;
import d0.f.b.c.t.c;
import d0.f.b.c.t.h;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdMobNativeAdUnit extends NativeAdUnit {
    private static final e log = g.a("AdMobNativeAdUnit");
    /**
     * Read only in internalLoadAd, and only when the d0.f.b.o.c.c() check passes; a null value
     * keeps the configured ad unit id.
     */
    private static DebugSurrogateNative surrogate;
    private Context context;
    /**
     * Non-null means an ad is ready to show. A format listener sets it; destroyAd and the attach
     * of the populated view clear it.
     */
    private NativeAd nativeAd;
    /**
     * Shared by all instances and keyed by adapter class, so a second registration for the same
     * class replaces the first bundle. Every entry is copied into each later ad request.
     */
    private static Map<Class<? extends MediationAdapter>, Bundle> networkExtraBundles = new HashMap<>();
    private String adUnitId;

    public interface DebugSurrogateNative {
        String getAdUnitId();
    }

    /**
     * Each callback runs the logging superclass first and then refreshes this unit's heartbeat.
     * onAdLoaded here only reports the received status; the ad object itself arrives through the
     * format listeners in internalLoadAd.
     */
    public class NativeAdsListener extends LoggingNativeAdsListener {
        public NativeAdsListener(m logger) {
            super(logger);
        }

        @Override
        public String decodeErrorCode(int errorCode) {
            // Turns the raw SDK error integer into the helper's readable message for the logging
            // superclass.
            return ErrorCodeHelper.getErrorFromCode(errorCode).getMessage();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            AdMobNativeAdUnit.this.updateHeartbeat();
            d0.f.b.c.i.a().d();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            AdMobNativeAdUnit.this.updateHeartbeat();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // The failure is reported to the unit's listeners before the heartbeat and the failed
            // status are updated.
            AdMobNativeAdUnit.this.notifyFailed(ErrorCodeHelper.getErrorFromCode(errorCode));
            AdMobNativeAdUnit adMobNativeAdUnit = AdMobNativeAdUnit.this;
            adMobNativeAdUnit.updateHeartbeat();
            adMobNativeAdUnit.onStatusUpdate(adMobNativeAdUnit.getName(), AdStatus.failed());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            AdMobNativeAdUnit.this.updateHeartbeat();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            AdMobNativeAdUnit.this.updateHeartbeat();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            AdMobNativeAdUnit.this.updateHeartbeat();
            AdMobNativeAdUnit adMobNativeAdUnit = AdMobNativeAdUnit.this;
            // No notifyLoaded here, because the format listener has already called it with
            // nativeAd set.
            adMobNativeAdUnit.onStatusUpdate(adMobNativeAdUnit.getName(), AdStatus.received());
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            AdMobNativeAdUnit.this.updateHeartbeat();
            d0.f.b.c.i.a().d();
        }
    }

    public AdMobNativeAdUnit(Context context, String adUnitId) {
        super(log);
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Affects every load started after the call, on any instance, and does not affect requests
     * already built.
     */
    public static void addNetworkExtraBundle(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
        networkExtraBundles.put(adapterClass, bundle);
    }

    /**
     * Lets the anonymous format listeners reach the superclass notifyLoaded through one private
     * method.
     */
    private void onAdLoaded() {
        super.notifyLoaded();
    }

    /**
     * Registers the asset views by id and fills in the headline, body, call to action and icon. It
     * then shows either the first image or, if there is none, the media view, and attaches the ad
     * with setNativeAd after all asset views are registered. Last, it hands h.a a Runnable that
     * applies text configs to the headline and body views.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, final NativeAppInstallAdView nativeAppInstallAdView) {
        // The callback only forwards onVideoEnd to its superclass, so video end changes no state
        // here.
        nativeAppInstallAd.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // The asset views must be registered here, before setNativeAd, so that setNativeAd sees
        // the views it should bind to.
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.ad_appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.ad_appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.ad_appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.ad_appinstall_app_icon));
        nativeAppInstallAdView.setImageView(nativeAppInstallAdView.findViewById(R.id.ad_appinstall_image));
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // The icon is optional; without one the icon view keeps whatever its layout gives it.
        if (nativeAppInstallAd.getIcon() != null) {
            ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        }
        // Only the first image is used. An empty list switches to the media view branch below.
        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        if (images.size() > 0) {
            // When the first image has a drawable it is shown directly; otherwise it is loaded
            // from its URI.
            Drawable drawable = images.get(0).getDrawable();
            if (drawable != null) {
                ((ImageView) nativeAppInstallAdView.getImageView()).setImageDrawable(drawable);
            } else {
                // Load the image from its URI, transformed to match the view's scale type
                d0.d.a.g requestManager = b.d(this.context);
                Uri uri = images.get(0).getUri();
                Objects.requireNonNull(requestManager);
                // The request is built for Drawable.class from fields of the request manager.
                // Setting J stores the URI, and setting M to true marks that value as set.
                f request = new f(requestManager.a_4, requestManager, Drawable.class, requestManager.b);
                request.J = uri;
                request.M = true;
                ImageView imageView = (ImageView) nativeAppInstallAdView.getImageView();
                j.a();
                Objects.requireNonNull(imageView, "Argument must not be null");
                a options;
                // Scale-type options apply only when the a.e test on 2048 fails, request.r is true
                // and the view has a scale type; in any other case the request is used unchanged.
                if (!a.e(request.a_4, 2048) && request.r && imageView.getScaleType() != null) {
                    // Each option set starts from request.b_4(). Case 1 uses k.c with i; cases 2
                    // and 6 use k.b with j; cases 3 to 5 use k.a with p. Every case but case 1
                    // also sets C to true, and any other ordinal keeps the plain request.
                    switch (f$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                        case 1:
                            options = request.b_4().f(k.c, new i());
                            break;
                        case 2:
                            options = request.b_4().f(k.b, new d0.d.a.k.v.c.j());
                            options.C = true;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            options = request.b_4().f(k.a, new p());
                            options.C = true;
                            break;
                        case 6:
                            options = request.b_4().f(k.b, new d0.d.a.k.v.c.j());
                            options.C = true;
                            break;
                        default:
                            options = request;
                            break;
                    }
                } else {
                    options = request;
                }
                // The target depends on the request's resource class G: Bitmap gets a b target,
                // and any Drawable subtype gets a d_2 target. Any other class throws
                // IllegalArgumentException before the load starts.
                d_2 requestContext = request.H;
                Class resourceClass = request.G;
                Objects.requireNonNull(requestContext.c);
                d0.d.a.o.h.e target;
                if (Bitmap.class.equals(resourceClass)) {
                    target = new d0.d.a.o.h.b(imageView);
                } else {
                    if (!Drawable.class.isAssignableFrom(resourceClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + resourceClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    target = new d0.d.a.o.h.d_2(imageView);
                }
                request.r(target, null, options, d0.d.a.q.e.a);
            }
            // 0 is View.VISIBLE, so the image view is shown whether the drawable was set directly
            // or is still loading.
            nativeAppInstallAdView.getImageView().setVisibility(0);
        } else {
            // With no images the media view is registered and made visible, and the image view
            // keeps its layout default.
            nativeAppInstallAdView.setMediaView((MediaView) nativeAppInstallAdView.findViewById(R.id.ad_appinstall_media));
            nativeAppInstallAdView.getMediaView().setVisibility(0);
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        // The headline text gets a copy of the defaults c.a.h with e set to 0.9, and the body text
        // gets a copy with e set to 0.8.
        h.a(nativeAppInstallAdView, new Runnable() {
            @Override
            public void run() {
                TextView headlineView = (TextView) nativeAppInstallAdView.getHeadlineView();
                c.a defaults = c.a.h;
                c.a headlineConfig = new c.a(defaults);
                headlineConfig.e = 0.9F;
                c.a(headlineView, headlineConfig);
                TextView bodyView = (TextView) nativeAppInstallAdView.getBodyView();
                c.a bodyConfig = new c.a(defaults);
                bodyConfig.e = 0.8F;
                c.a(bodyView, bodyConfig);
            }
        });
    }

    /**
     * Works like the app-install binding but has no icon or media view. It binds the headline,
     * body, call to action and advertiser text, the first image, and the optional logo. Then it
     * attaches the ad and adjusts the advertiser text through h.a.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd, final NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_content_headline));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.ad_content_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_content_body));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_content_call_to_action));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_content_logo));
        nativeContentAdView.setAdvertiserView(nativeContentAdView.findViewById(R.id.ad_content_advertiser));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) nativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) nativeContentAdView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logo = nativeContentAd.getLogo();
        // 4 is View.INVISIBLE, so a missing logo hides the view but keeps its space in the layout;
        // a present logo is set and shown with 0, View.VISIBLE.
        if (logo == null) {
            nativeContentAdView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(0);
        }
        nativeContentAdView.setNativeAd(nativeContentAd);
        // Only the advertiser text is adjusted here, with a copy of c.a.h whose e is 0.8.
        h.a(nativeContentAdView, new Runnable() {
            @Override
            public void run() {
                TextView advertiserView = (TextView) nativeContentAdView.getAdvertiserView();
                c.a defaults = c.a.h;
                c.a advertiserConfig = new c.a(defaults);
                advertiserConfig.e = 0.8F;
                c.a(advertiserView, advertiserConfig);
            }
        });
    }

    /**
     * Returns null when no ad is stored. Otherwise each call inflates a new layout with no parent
     * for the stored ad's format and fills it from that ad.
     */
    private NativeAdViewWrapper populateNativeAdView() {
        if (this.nativeAd == null) {
            return null;
        }
        LayoutInflater from = LayoutInflater.from(this.context);
        NativeAdView nativeAdView = null;
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd instanceof NativeAppInstallAd) {
            nativeAdView = (NativeAdView) from.inflate(R.layout.ad_app_install, null);
            populateAppInstallAdView((NativeAppInstallAd) this.nativeAd, (NativeAppInstallAdView) nativeAdView);
        } else if (nativeAd instanceof NativeContentAd) {
            nativeAdView = (NativeAdView) from.inflate(R.layout.ad_content, null);
            populateContentAdView((NativeContentAd) this.nativeAd, (NativeContentAdView) nativeAdView);
        }
        // Attaching the view counts as showing: nativeAd is cleared, so isAdLoaded is false and a
        // later getAdViewWrapper returns null until a new load. Detaching reports a dismissal and
        // the dismissing status.
        nativeAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                AdMobNativeAdUnit.this.nativeAd = null;
                AdMobNativeAdUnit adMobNativeAdUnit = AdMobNativeAdUnit.this;
                adMobNativeAdUnit.onStatusUpdate(adMobNativeAdUnit.getName(), AdStatus.showing());
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                AdMobNativeAdUnit.this.notifyDismissed();
                AdMobNativeAdUnit adMobNativeAdUnit = AdMobNativeAdUnit.this;
                adMobNativeAdUnit.onStatusUpdate(adMobNativeAdUnit.getName(), AdStatus.dismissing());
            }
        });
        return new NativeAdViewWrapper(nativeAdView);
    }

    /**
     * A static setting that applies to all instances; passing null goes back to each unit's own ad
     * unit id.
     */
    public static void setDebugSurrogate(DebugSurrogateNative debugSurrogateNative) {
        surrogate = debugSurrogateNative;
    }

    /**
     * Only drops the reference to the stored ad, so isAdLoaded becomes false; the ad object itself
     * is not called.
     */
    @Override
    public void destroyAd() {
        this.nativeAd = null;
    }

    @Override
    public INativeAdViewWrapper getAdViewWrapper() {
        // Builds a new view each time it is called instead of caching one.
        return populateNativeAdView();
    }

    @Override
    public String getName() {
        // Serves as the name in every status update, for example an adUnitId of "abc" gives
        // "AdMobNative, abc". It always uses the configured id, even when a surrogate id is
        // loaded.
        return "AdMobNative, " + this.adUnitId;
    }

    @Override
    public void internalLoadAd() {
        String adUnitId;
        DebugSurrogateNative debugSurrogateNative;
        // The surrogate id is used only when both the f() check is true and a surrogate is set;
        // otherwise the configured id is used.
        if (((d0.f.b.c.q.g) d0.f.b.o.c.c()).f() && (debugSurrogateNative = surrogate) != null) {
            adUnitId = debugSurrogateNative.getAdUnitId();
        } else {
            adUnitId = this.adUnitId;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this.context, adUnitId);
        // Both formats are registered, so either kind can fill the request, and the ad that
        // arrives replaces nativeAd before notifyLoaded runs.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                // The debug line is written only when the log target's b flag is on.
                d0.f.b.i.f.b logTarget = log.a_4;
                if (logTarget.b) {
                    logTarget.c("DEBUG", "Native install ad loaded");
                }
                AdMobNativeAdUnit.this.nativeAd = nativeAppInstallAd;
                AdMobNativeAdUnit.this.onAdLoaded();
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                d0.f.b.i.f.b logTarget = log.a_4;
                if (logTarget.b) {
                    logTarget.c("DEBUG", "Native content ad loaded");
                }
                AdMobNativeAdUnit.this.nativeAd = nativeContentAd;
                AdMobNativeAdUnit.this.onAdLoaded();
            }
        });
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        // The failure, status and heartbeat listener gets its logger from d0.f.b.c.d_2.f().
        AdLoader loader = builder.withAdListener(new NativeAdsListener(d0.f.b.c.d_2.f())).build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Every registered bundle is attached to this request under its adapter class.
        if (!networkExtraBundles.isEmpty()) {
            for (Map.Entry<Class<? extends MediationAdapter>, Bundle> entry : networkExtraBundles.entrySet()) {
                requestBuilder.addNetworkExtrasBundle(entry.getKey(), entry.getValue());
            }
        }
        loader.loadAd(requestBuilder.build());
        // The requesting status is reported after loadAd has been called.
        onStatusUpdate(getName(), AdStatus.requesting());
    }

    @Override
    public boolean isAdLoaded() {
        return this.nativeAd != null;
    }
}
