// Stand-in for the StartApp SDK: serves no ad; every load or show reports no ad.
package com.startapp.android.publish.adsCommon;

/** Base of the ad objects handed to the listeners. */
public abstract class Ad {
}
