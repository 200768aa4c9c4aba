/* Stand-in for Google Mobile Ads, which no registry serves here: it serves no ad; every load reports a failure to load. */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
