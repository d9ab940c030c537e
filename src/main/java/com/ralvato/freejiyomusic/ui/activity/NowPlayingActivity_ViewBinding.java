/*
 * Connects NowPlayingActivity's fields to views in its layout and wires three click handlers. The
 * set-ringtone button, the create-ringtone button and the back image call setRingtone,
 * createRingtone and finishActivity on the activity. The clickable views are also kept in private
 * fields, so unbind can remove their listeners after nulling the activity's fields. A lookup fails
 * with IllegalStateException naming the field when an id is missing or a view has the wrong type.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvato.freejiyomusic.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ralvato.freejiyomusic.custom.CircularSeekBar;

public class NowPlayingActivity_ViewBinding implements Unbinder {
  private NowPlayingActivity target;

  /**
   * Kept separately from the activity's field so unbind can still detach the listener after
   * target.btnSetRingtone has been nulled.
   */
  private View viewBtnSetRingtone;

  private View viewBtnCreateRingtone;

  private View viewImgBack;

  @UiThread
  public NowPlayingActivity_ViewBinding(NowPlayingActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowPlayingActivity_ViewBinding(final NowPlayingActivity target, View source) {
    this.target = target;

    View view;
    target.txtSongTitle = Utils.findRequiredViewAsType(source, R.id.song_title, "field 'txtSongTitle'", AppCompatTextView.class);
    target.txtSongArtist = Utils.findRequiredViewAsType(source, R.id.song_artist, "field 'txtSongArtist'", AppCompatTextView.class);
    target.txtSongAlbum = Utils.findRequiredViewAsType(source, R.id.song_album, "field 'txtSongAlbum'", AppCompatTextView.class);
    target.txtElapsedTime = Utils.findRequiredViewAsType(source, R.id.song_elapsed_time, "field 'txtElapsedTime'", AppCompatTextView.class);
    target.txtSongDuration = Utils.findRequiredViewAsType(source, R.id.song_duration, "field 'txtSongDuration'", AppCompatTextView.class);
    target.seekSongProgress = Utils.findRequiredViewAsType(source, R.id.song_progress, "field 'seekSongProgress'", AppCompatSeekBar.class);
    // findRequiredView followed by castView, rather than one typed lookup, keeps the plain View
    // for the listener as well as the typed field. The message names both the field and the
    // method, so a missing id can be traced from either.
    view = Utils.findRequiredView(source, R.id.btnSetRingtone, "field 'btnSetRingtone' and method 'setRingtone'");
    target.btnSetRingtone = Utils.castView(view, R.id.btnSetRingtone, "field 'btnSetRingtone'", AppCompatButton.class);
    viewBtnSetRingtone = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs its queued
    // re-enable, so a quick double tap calls setRingtone only once. Its enabled flag is shared by
    // every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setRingtone(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateRingtone, "field 'btnCreateRingtone' and method 'createRingtone'");
    target.btnCreateRingtone = Utils.castView(view, R.id.btnCreateRingtone, "field 'btnCreateRingtone'", AppCompatButton.class);
    viewBtnCreateRingtone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createRingtone(clicked);
      }
    });
    target.seekCircular = Utils.findRequiredViewAsType(source, R.id.song_progress_circular, "field 'seekCircular'", CircularSeekBar.class);
    target.cIVAlbumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'cIVAlbumArt'", CircleImageView.class);
    // Same pattern as the buttons: the back image must exist in the layout, and a tap on it ends
    // up in finishActivity.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'finishActivity'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishActivity(clicked);
      }
    });
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", AppCompatImageView.class);
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.imgPause, "field 'imgPause'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching fields that are already
    // cleared.
    this.target = null;

    target.txtSongTitle = null;
    target.txtSongArtist = null;
    target.txtSongAlbum = null;
    target.txtElapsedTime = null;
    target.txtSongDuration = null;
    target.seekSongProgress = null;
    target.btnSetRingtone = null;
    target.btnCreateRingtone = null;
    target.seekCircular = null;
    target.cIVAlbumArt = null;
    target.imgBack = null;
    target.imgPlay = null;
    target.imgPause = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    viewBtnSetRingtone.setOnClickListener(null);
    viewBtnSetRingtone = null;
    viewBtnCreateRingtone.setOnClickListener(null);
    viewBtnCreateRingtone = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
