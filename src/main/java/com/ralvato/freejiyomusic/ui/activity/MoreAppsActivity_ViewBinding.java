/*
 * Binds the native-ad views in MoreAppsActivity's layout to its fields, and unbind clears them
 * again. Each lookup throws if the id is missing or the view has the wrong type, and the quoted
 * field name is used in the error message.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvato.freejiyomusic.R;

public class MoreAppsActivity_ViewBinding implements Unbinder {
  private MoreAppsActivity target;

  @UiThread
  public MoreAppsActivity_ViewBinding(MoreAppsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppsActivity_ViewBinding(MoreAppsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails fast with IllegalStateException naming the field. A
    // renamed layout id therefore shows up at bind time rather than as a NullPointerException
    // later on.
    target.imgSecondaryIcon = Utils.findRequiredViewAsType(source, R.id.ad_secondary_icon, "field 'imgSecondaryIcon'", ImageView.class);
    target.txtAdsTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'txtAdsTitle'", TextView.class);
    target.txtAdvertiser = Utils.findRequiredViewAsType(source, R.id.ad_advertiser, "field 'txtAdvertiser'", TextView.class);
    target.ratingAdStars = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingAdStars'", RatingBar.class);
    target.txtAdsDesc = Utils.findRequiredViewAsType(source, R.id.ad_description, "field 'txtAdsDesc'", TextView.class);
    target.imgPrimaryBanner = Utils.findRequiredViewAsType(source, R.id.ad_primary_image, "field 'imgPrimaryBanner'", ImageView.class);
    target.txtAdInstalls = Utils.findRequiredViewAsType(source, R.id.ad_installs, "field 'txtAdInstalls'", TextView.class);
    target.txtAdCategory = Utils.findRequiredViewAsType(source, R.id.ad_category, "field 'txtAdCategory'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.ad_call_to_action, "field 'btnAction'", Button.class);
    target.viewDivider = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewDivider'", LinearLayout.class);
    target.llStartAppAds = Utils.findRequiredViewAsType(source, R.id.llStartAppAds, "field 'llStartAppAds'", LinearLayout.class);
    target.llnative = Utils.findRequiredViewAsType(source, R.id.llnative, "field 'llnative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call. The fields are set to
    // null so the activity stops holding these views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondaryIcon = null;
    target.txtAdsTitle = null;
    target.txtAdvertiser = null;
    target.ratingAdStars = null;
    target.txtAdsDesc = null;
    target.imgPrimaryBanner = null;
    target.txtAdInstalls = null;
    target.txtAdCategory = null;
    target.btnAction = null;
    target.viewDivider = null;
    target.llStartAppAds = null;
    target.llnative = null;
  }
}
