// Stand-in for the ad service's AdListener (not served under these names): a() means the ad closed.
package com.google.android.gms.ads;

public class AdListener {

	public void a() {
	}
}
