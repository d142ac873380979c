// Stand-in for Play Feature Delivery's SplitInstallStateUpdatedListener (com.google.android.play:feature-delivery, not served): told of a split install session's progress; only its registration is used here.
package com.google.android.play.core.splitinstall;

public interface SplitInstallStateUpdatedListener {
}
