// Stand-in for the ads library's banner view: ads are not rebuilt here. It is an empty view that
// takes its size and unit id and shows no ad when asked to load one.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad is ever shown, so the banner takes no room from the pages above it.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
