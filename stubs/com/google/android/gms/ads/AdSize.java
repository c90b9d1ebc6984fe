// Stand-in for the ads library's banner size: ads are not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
