/* Stand-in for Google Mobile Ads, which no registry serves here: it serves no ad; every load reports a failure to load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
