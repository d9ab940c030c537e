// Stand-in for the Facebook Audience Network SDK: serves no ad; every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

/** An empty view where an ad's icon would go. */
public class AdIconView extends MediaView {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
