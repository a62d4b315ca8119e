// Stand-in for the ad service's AdRequest (the ad service is not rebuilt here): Builder().build()
// builds one.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
