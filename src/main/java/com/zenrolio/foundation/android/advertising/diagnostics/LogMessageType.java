/*
 * Message categories for ad logging, where each label equals its constant name. AdLogManager
 * matches filter types against the label, and toString returns it.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

public enum LogMessageType {
	Status("Status"),
	RequestMetaInfo("RequestMetaInfo"),
	ResponseMetaInfo("ResponseMetaInfo"),
	RequestHeaders("RequestHeaders"),
	ResponseHeaders("ResponseHeaders"),
	Url("Url"),
	UrlResolveFailure("UrlResolveFailure"),
	WebViewLoadUrl("WebViewLoadUrl"),
	WebViewIntercept("WebViewIntercept"),
	WebViewStart("WebViewStart"),
	BackgroundDataUsage("BackgroundDataUsage"),
	InterstitialStatus("InterstitialStatus"),
	NativeStatus("NativeStatus");
	
	public String label;
	
	private LogMessageType(String label) {
		this.label = label;
	}
	
	@Override
	public String toString() {
		return label;
	}
}
