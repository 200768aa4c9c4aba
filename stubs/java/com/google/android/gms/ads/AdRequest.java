/* Stand-in for Google Mobile Ads, which no registry serves here: it serves no ad; every load reports a failure to load. */
package com.google.android.gms.ads;

public class AdRequest {
    static final LoadAdError NO_FILL = new LoadAdError("No ad config.");

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
