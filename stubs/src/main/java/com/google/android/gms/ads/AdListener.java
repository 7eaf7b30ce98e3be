// Stand-in for the ads SDK's listener (the SDK is not served).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
