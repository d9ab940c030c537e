/*
 * Shows one song in a full-screen player and lets the user set it as the phone ringtone or open it
 * in the ringtone editor, with interstitial ads shown at several points. onCreate reads the intent
 * in init, and the "condition" extra then picks a branch. "mysongs" looks up a device song in the
 * passed list and plays its file path; "jiyoring" plays a raw resource bundled with the app.
 * Playback goes to the AudioWife singleton, which is bound to the play/pause views, seek bar and
 * time labels and is released on back press. The ad flows share the pass and backpass fields, so
 * that ad-close callbacks know whether to go on into the editor.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.adsManager.AdManager;
import com.ralvato.freejiyomusic.adsManager.BannerAdsSinglton;
import com.ralvato.freejiyomusic.adsManager.NetworkStatus;
import com.ralvato.freejiyomusic.constant.MusicConstant;
import com.ralvato.freejiyomusic.custom.AudioWife;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ralvato.freejiyomusic.custom.CircularSeekBar;
import com.ralvato.freejiyomusic.model.Song;
import com.ralvato.freejiyomusic.ui.activity.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.snatik.storage.Storage;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import umairayub.madialog.MaDialog;
import umairayub.madialog.MaDialogListener;

public class NowPlayingActivity extends BaseActivity{
	private Uri songUri;
	private long songDuration;
	private String songPath;
	private Uri songResUri;
	private String title;
	private int length;
	/**
	 * Song id from the "songs_id" extra (0 when absent); in the mysongs branch it is matched
	 * against Song.id and also used as the MediaStore id in setRingtone.
	 */
	private int songsID;
	/**
	 * Raw resource id from the "songs" extra; in the jiyoring branch it builds the playback URI,
	 * and saveas uses it both to open the resource and as the output file name.
	 */
	private int songResId;
	private String songTitle, songArtist, songAlbum;
	private int albumID;
	MediaPlayer mediaPlayer;
	/**
	 * The intent must carry a condition extra, because onCreate calls equals on it directly; path
	 * is the alarms folder that saveas writes into.
	 */
	private String condition, path;
	protected ArrayList<Song> arrSongsList = new ArrayList<Song>();
	private String filePath;

	private AdView mFbBannerAdView;

	@BindView(R.id.imgPlay)
	AppCompatImageView imgPlay;
	@BindView(R.id.imgPause)
	AppCompatImageView imgPause;
	@BindView(R.id.song_progress)
	AppCompatSeekBar seekSongProgress;
	@BindView(R.id.btnSetRingtone)
	AppCompatButton btnSetRingtone;
	@BindView(R.id.btnCreateRingtone)
	AppCompatButton btnCreateRingtone;
	@BindView(R.id.song_elapsed_time)
	AppCompatTextView txtElapsedTime;
	@BindView(R.id.song_duration)
	AppCompatTextView txtSongDuration;
	@BindView(R.id.song_title)
	AppCompatTextView txtSongTitle;
	@BindView(R.id.song_artist)
	AppCompatTextView txtSongArtist;
	@BindView(R.id.song_album)
	AppCompatTextView txtSongAlbum;
	@BindView(R.id.album_art)
	CircleImageView cIVAlbumArt;
	@BindView(R.id.imgBack)
	AppCompatImageView imgBack;
	@BindView(R.id.song_progress_circular)
	CircularSeekBar seekCircular;

	private final String TAG = NowPlayingActivity.class.getSimpleName();
	private StartAppAd startAppAd = new StartAppAd(this);

	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	/**
	 * Set to 2 by FbFullAds and 1 by AdmobFullAds; the StartApp fallback only continues into the
	 * editor when it is 1.
	 */
	private int pass;
	private String fb_interstitial = "";
	private InterstitialAd interstitialAd;
	private String admob_interstitial = "";
	/**
	 * Set to 1 when the create-ringtone button starts the ad flow and 2 when back press does;
	 * ad-close callbacks open the editor only for 1.
	 */
	private int backpass;
	private View mView;
	private LinearLayout llAdView;
	private StartAppAd mStartAppAd;
	Banner startAppBannerAds;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_now_playing);
		ButterKnife.bind(this);
		llAdView = findViewById(R.id.llAdView);
		mStartAppAd = new StartAppAd(getApplicationContext());

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/media/alarms/";
		// getColor(int, Theme) needs API 23, so Lollipop and Lollipop MR1 use the older
		// one-argument form; below Lollipop the status bar colour is left alone, since
		// setStatusBarColor does not exist there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark, getTheme()));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}

		// Constant.fb_ad is flipped on every creation, so the Facebook interstitial is requested
		// only on alternate openings of this screen.
		if(Constant.fb_ad){
			Constant.fb_ad = false;
			FbFullAds(this);
		}else {
			Constant.fb_ad = true;
		}

		// Must run before the branch checks below, because it is what assigns condition.
		init();

		// A condition other than these two values leaves the player and text views unconfigured.
		if (condition.equals("mysongs")){
			setSongDetails();

		}

		if (condition.equals("jiyoring")){
			jiyoring();
			// passactivity only opens the editor for mysongs, so the create button is hidden for
			// bundled tones.
			btnCreateRingtone.setVisibility(View.GONE);
		}
		NetworkStatus.FbNativebanner(this, llAdView);

	}

	private void init() {

		Intent intent = getIntent();
		songsID = intent.getIntExtra("songs_id", 0);
		songResId = intent.getIntExtra("songs", 0);
		// Returns null when the extra is missing, and setSongDetails iterates this list, so the
		// mysongs branch needs it present.
		arrSongsList = intent.getParcelableArrayListExtra("songs_list");
		condition = intent.getStringExtra("condition");
		title = intent.getStringExtra("title");


		startAppBannerAds = findViewById(R.id.startAppBanner);
		startAppBannerAds.hideBanner();


		// the circular seek bar is display-only, so swallow all touches
		seekCircular.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

	}

	/*****
	 * Banner Ad
	 */
	private void showFacebookBannerAds() {
		/*** Facebook  BannerADs**/
		BannerAdsSinglton.getInstance();
		mFbBannerAdView = BannerAdsSinglton.getBannerAdView();
		mView = getWindow().getDecorView().getRootView();
		BannerAdsSinglton.createFBLoadBanner(getApplicationContext(), mView);
	}

	@Override
	protected void onDestroy() {
		// mFbBannerAdView is only assigned in showFacebookBannerAds, so it can still be null here.
		if (mFbBannerAdView != null) {
			mFbBannerAdView.destroy();
		}
		super.onDestroy();
	}

	@OnClick(R.id.btnSetRingtone)
	public void setRingtone(View view) {


		// Writing the default ringtone changes system settings and needs the write-settings grant;
		// without it, the dialog offers the settings screen instead.
		if (!checkSystemWritePermission(getApplicationContext()))
			showAlertDialog(getResources().getString(R.string.write_setting_perm_title),
					getResources().getString(R.string.write_setting_perm_content),getResources().getString(R.string.okay),getResources().getString(R.string.cancel));
		else {
			new MaDialog.Builder(this)
					.setTitle(getResources().getString(R.string.action_set_as_ringtone))
					.setMessage("Would you like to use Ringtone Cutter first?")
					.setPositiveButtonText("Set Directly")
					.setNegativeButtonText("Cancel")
					.setButtonOrientation(LinearLayout.HORIZONTAL)
					.setPositiveButtonListener(new MaDialogListener() {
						@Override
						public void onClick() {
							// mysongs copies the device file and registers it through MediaStore;
							// jiyoring copies the bundled resource through saveas. The negative
							// button only closes the dialog.
							if (condition.equals("mysongs"))  setRingtone(getApplicationContext(), songsID);
							if (condition.equals("jiyoring"))  {
								saveas(1);
							}
						}
					})
					.setNegativeButtonListener(new MaDialogListener() {
						@Override
						public void onClick() {
						}
					})
					.build();
		}

	}


	@OnClick(R.id.btnCreateRingtone)
	public void createRingtone(View view) {
		// Marks this ad flow as coming from the create button, so the AdMob close callback, or the
		// StartApp fallback, goes on into passactivity.
		backpass = 1;
		AdmobFullAds();

	}


	public void passactivity() {


		// Playback is paused before the editor opens, so the two screens do not play at once.
		AudioWife.getInstance().pause();

		if (!checkSystemWritePermission(getApplicationContext()))
			showAlertDialog(getResources().getString(R.string.write_setting_perm_title),
					getResources().getString(R.string.write_setting_perm_content),getResources().getString(R.string.okay),getResources().getString(R.string.cancel));
		else {
			if (condition.equals("mysongs")){

				// The editor receives the filesystem path resolved in setSongDetails.
				Intent intent = new Intent(getApplicationContext(), RingdroidEditActivity.class);
				intent.putExtra("FILE_PATH", songPath);
				startActivity(intent);
				Log.d(TAG, "createRingtone111: " + songPath);
			}
			if (condition.equals("jiyoring")) {
			}

		}

	}

	@OnClick(R.id.imgBack)
	public void finishActivity(View view) {
		// Sends the back arrow through onBackPressed, so it shares the same player release and ad
		// logic as the system back key.
		onBackPressed();
	}

	private void setSongDetails() {

		// Linear scan; if several entries share the id the last one wins, and if none matches the
		// fields keep their default values.
		for (int i = 0; i < arrSongsList.size(); i++) {

			if (arrSongsList.get(i).id == songsID) {

				songTitle = arrSongsList.get(i).title;
				songArtist = getSongText(arrSongsList.get(i));
				songAlbum = arrSongsList.get(i).albumName;
				songDuration = arrSongsList.get(i).duration;
				albumID = arrSongsList.get(i).albumId;

				songPath = arrSongsList.get(i).data;
			}

		}

		updateSongDetails();
	}



	private void updateSongDetails() {
		txtSongTitle.setText(songTitle);
		txtSongArtist.setText(songArtist);
		txtSongAlbum.setText(songAlbum);

		// Placeholder and error drawables are both img_music. In the listener, returning false
		// lets Glide go on to apply its error drawable after onLoadFailed has set the default
		// round art.
		Glide.with(getApplicationContext())
				.load(getAlbumArtUri(albumID).toString())
				.placeholder(R.drawable.img_music)
				.error(R.drawable.img_music)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						Uri uri = Uri
								.parse("android.resource://"
										+ getPackageName()
										+ "/drawable/default_round_album_art");
						cIVAlbumArt.setImageURI(uri);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				})
				.into(cIVAlbumArt);
		// Duration is stored in milliseconds and converted to seconds before formatting, e.g.
		// 215000 ms becomes 215.
		txtSongDuration.setText(makeShortTimeString(getApplicationContext(),
				songDuration / 1000));
		txtElapsedTime.setText("00:00");

		// The DATA column holds a plain file path, so this Uri has no scheme; it is a local
		// variable and does not touch the songUri field.
		Uri songUri = Uri.parse(songPath);
		// init must come first in the chain, since the setters bind views to the player it
		// creates.
		AudioWife.getInstance()
				.init(getApplicationContext(), songUri)
				.setPlayView(imgPlay)
				.setPauseView(imgPause)
				.setSeekBar(seekSongProgress)
				.setRuntimeView(txtElapsedTime)
				.setTotalTimeView(txtSongDuration);

		AudioWife.getInstance().addOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
					}
				});

		AudioWife.getInstance().addOnPlayClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});

		AudioWife.getInstance().addOnPauseClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
	}


	@SuppressLint("ResourceType")
    private void jiyoring() {

		if (condition.equals("jiyoring")) {
			songUri = Uri.parse(String.valueOf(songResId));


			songResUri = Uri.parse("android.resource://" + getPackageName() + "/" + songResId);
			txtSongTitle.setText(title);
			// Bundled tones have no album entry, so the generic art is shown directly instead of
			// going through Glide.
			cIVAlbumArt.setImageResource(R.drawable.img_music);

			AudioWife.getInstance()
					.init(getApplicationContext(), songResUri)
					.setSeekBar(seekSongProgress)
					.setPlayView(imgPlay)
					.setRuntimeView(txtElapsedTime)
					.setTotalTimeView(txtSongDuration)
					.setPauseView(imgPause);


			/*****[END-MEDIA PLAYER SETTINGS]*****/
			File file = new File(String.valueOf(songResUri));
			filePath = file.getPath();
			Log.d(TAG, "createRingtone: " + filePath);
		}

	}


	/**
	 * ACTION_MANAGE_WRITE_SETTINGS exists from API 23. FLAG_ACTIVITY_NEW_TASK is required because
	 * callers pass the application context rather than an activity.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private static void openAndroidPermissionsMenu(Context context) {
		Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}




	/**
	 * Generic two-button dialog; the positive button always opens the write-settings screen for
	 * this app, and the negative one only closes it.
	 */
	public void  showAlertDialog(String title, String message,String positiveBtntext,String negativeBtntxt) {



		new MaDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButtonText(positiveBtntext)
				.setNegativeButtonText(negativeBtntxt)
				.setButtonOrientation(LinearLayout.HORIZONTAL)
				.setPositiveButtonListener(new MaDialogListener() {
					@Override
					public void onClick() {
						openAndroidPermissionsMenu(getApplicationContext());
					}
				})
				.setNegativeButtonListener(new MaDialogListener() {
					@Override
					public void onClick() {
					}
				})
				.build();

	}






	/**
	 * Copies the raw resource into the alarms folder as a file named with the decimal resource id,
	 * inserts a MediaStore row flagged as a ringtone, and makes that row the default ringtone. It
	 * returns false on read or write errors.
	 */
	public boolean saveas(int option) {
		InputStream fIn = getBaseContext().getResources().openRawResource(
				this.songResId);
		int size = 0;
		byte[] buffer = null;

		try {
			size = fIn.available();

			buffer = new byte[size];

			fIn.read(buffer);
			fIn.close();
		} catch (IOException e) {

			return false;
		}

		String fileName = String.valueOf(songResId);

		// mkdirs creates every missing parent directory, not just the last one.
		boolean exists = (new File(path)).exists();
		if (!exists) {
			new File(path).mkdirs();
		}

		FileOutputStream save = null;

		try {
			save = new FileOutputStream(path + fileName);

			save.write(buffer);

			save.flush();
			save.close();
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			// The stream was opened by this point, because a failed open throws
			// FileNotFoundException, which is handled above.
			try {
				save.close();
			} catch (IOException ignored) {
			}
			return false;
		}

		File file = new File(path, fileName);

		// The 4 is only an initial capacity hint; the map grows to hold the nine values put below.
		ContentValues values = new ContentValues(4);
		long current = System.currentTimeMillis();
		values.put(MediaStore.Audio.Media.DATA, path + fileName);
		values.put(MediaStore.Audio.Media.TITLE, fileName);
		// DATE_ADDED is in seconds, hence the division of the millisecond clock by 1000.
		values.put(MediaStore.Audio.Media.DATE_ADDED, (int) (current / 1000));
		values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");

		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Picks the media collection that matches where the file was written.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());


		Uri newUri = this.getContentResolver().insert(uri, values);

		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);

		Log.d(TAG, "saveas: " + newUri);

		return true;
	}



	/**
	 * Copies the device song into a JiyoMusic folder on external storage under the same name,
	 * inserts it into MediaStore and sets it as the default. It then looks up the new row by path,
	 * sets the ringtone again with the id-based URI and shows a toast for the result.
	 */
	public static void setRingtone(Context context, long songId) {

		final Storage storage = new Storage(context);
		ContentValues values;


		final Uri oldFileUri = getSongUri(context, songId);
		final String path = oldFileUri == null ? null : oldFileUri.getPath();

		// Returns silently when the song id has no MediaStore row or its path cannot be read.
		if (path == null) {
			return;
		}
		File oldFile = new File(path);
		File newfile = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "JiyoMusic" + File.separator
				+ oldFile.getName());

		storage.copy(path, newfile.getPath());
		values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, newfile.getAbsolutePath());
		// Keeps only the text after the last slash, e.g. "/storage/emulated/0/JiyoMusic/song.mp3"
		// gives "song.mp3".
		values.put(MediaStore.MediaColumns.TITLE, newfile.getPath().substring(newfile.getAbsolutePath().lastIndexOf("/") + 1));
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.MediaColumns.SIZE, newfile.length());
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);


		final Uri newUri = MediaStore.Audio.Media.getContentUriForPath(newfile.getAbsolutePath());
		final Uri ringtoneUri = context.getContentResolver().insert(newUri, values);

		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
		// Finds the row just inserted by matching its DATA column against the copied file's path.
		Cursor cursor = context.getContentResolver().query(newUri, null,
				MediaStore.MediaColumns.DATA + "=?",
				new String[]{newfile.getPath()}, null);

		if (cursor != null
				&& cursor.moveToFirst()
				&& cursor.getCount() > 0) {

			String _id = cursor.getString(0);

			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

			context.getContentResolver().update(newUri,
					values,
					MediaStore.MediaColumns.DATA + "=?",
					new String[]{newfile.getPath()});
			// Builds the content URI for the row, e.g. its collection URI followed by "/42" for
			// row 42.
			final Uri uri = ContentUris.withAppendedId(newUri,
					Long.valueOf(_id));
			//set new song to ringtone
			try {

				// Any failure here is caught and only printed, so the method still closes the
				// cursor.
				RingtoneManager.setActualDefaultRingtoneUri(
						context,
						RingtoneManager.TYPE_RINGTONE,
						uri);
				Toast.makeText(context, "Set as Ringtone Successfully.", Toast.LENGTH_SHORT).show();
			} catch (Throwable e) {
				e.printStackTrace();

			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			// Reached when the lookup returns no cursor or no rows.
			Toast.makeText(context, "May your device not supported this features!", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Queries the external audio table for the single id and returns its DATA path as a Uri. If no
	 * row matches, getString throws on the empty cursor, and the catch turns that into null; a
	 * null cursor also gives null.
	 */
	public static Uri getSongUri(Context context, long songId) {
		String[] proj = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID};
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Audio.Media._ID + " IN (" + songId + ")", null, null);

		if (cursor == null) { // query failed, handle error.
			return null;
		}
		cursor.moveToFirst();

		try {
			// column 1 of the projection is DATA
			Uri value = Uri.parse(cursor.getString(1));
			cursor.close();
			return value;

		} catch (Exception e) {
			e.printStackTrace();
			cursor.close();
		}
		return null;
	}

	public Uri getAlbumArtUri(int album_id) {
		Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
		Uri artUri = ContentUris.withAppendedId(artworkUri, album_id);
		File f = new File(artUri.getPath());
		if (f.length() != 0) {

			artUri = Uri
					.parse("android.resource://"
							+ getPackageName()
							+ "/drawable/default_round_album_art");
		}

		return artUri;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Turns off StartApp's automatic interstitial and splash, so leaving does not trigger one,
		// and frees the shared player.
		StartAppAd.disableAutoInterstitial();
		StartAppAd.disableSplash();
		AudioWife.getInstance().release();

		// When MusicConstant reports a zero back count, backpass is set to 2 so the shown ad's
		// close handler does not open the editor.
		if(MusicConstant.isBackCountZero()){

			backpass =2;
			loadAds() ;
		} else{
			finish();
		}
	}
	public void FbFullAds(final Context context) {
		pass=2;
		Utill.progress(context);
		// Falls back to the ad unit id in string resources when the stored preference is empty.
		fb_interstitial = Preference.getFb_interstitial();

		if (fb_interstitial.equals("")) {
			fb_interstitial = context.getString(R.string.FbInterstitialAds);
		}
		interstitialAd = new InterstitialAd(context, fb_interstitial);

		// Create listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				Log.e("intrestitial", "Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				Log.e("intrestitial", "Interstitial ad dismissed.");
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// On failure the progress dialog is closed and StartApp is tried instead; with
				// pass at 2, that fallback never opens the editor.
				Constant.dis_progressDialog();
				showStartAppAds();
				Log.e("intrestitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Constant.dis_progressDialog();
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
				Log.d("intrestitial", "Interstitial ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				Log.d("intrestitial", "Interstitial ad impression logged!");
			}
		};

		// The listener is attached before loadAd, so the load callbacks reach it.
		interstitialAd.setAdListener(interstitialAdListener);
		interstitialAd.loadAd();


	}

	private void loadAds() {

		try {

			// Reuses the interstitial preloaded by the shared AdManager. If it is not ready yet, a
			// new one is requested and the progress dialog is dismissed; any exception, including
			// a null from getAd, is only printed.
			AdManager adManager = AdManager.getInstance();
			com.google.android.gms.ads.InterstitialAd mInterstitialAd = adManager.getAd();
			Utill.progress(this);

			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				preLoadAdMobInterstitial();
				Utill.progressDialog.dismiss();
				Log.d("TAG", "loadAds: Admob ads is not loading");
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdFailedToLoad(int i) {
					// A failed load asks AdManager for a fresh ad so that a later call has one
					// ready.
					adManager.createAd(NowPlayingActivity.this);
					Log.d("TAG", "onAdFailedToLoad: Ads Fail222");
					Utill.progressDialog.dismiss();


				}

				@Override
				public void onAdOpened() {

				}

				@Override
				public void onAdClicked() {

				}

				@Override
				public void onAdLeftApplication() {
				}

				@Override
				public void onAdClosed() {
					Utill.progressDialog.dismiss();
					// Preloads the next interstitial as soon as this one closes.
					preLoadAdMobInterstitial();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
	private void preLoadAdMobInterstitial() {
		AdManager adManager = AdManager.getInstance();
		adManager.createAd(NowPlayingActivity.this);

	}
	/**
	 * Builds a new AdMob interstitial on each call; the unit id comes from preferences, or from
	 * string resources when that is empty, and pass becomes 1 for the StartApp fallback.
	 */
	private void AdmobFullAds() {
		pass=1;
		admob_interstitial = Preference.getAdmob_interstitial();
		if (admob_interstitial.equals("")) {
			admob_interstitial = getString(R.string.admob_interstitial_ads);
		}

		Utill.progress(this);
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitialAd.setAdUnitId(admob_interstitial);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());


		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				Utill.progressDialog.dismiss();
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();

				} else {
					showStartAppAds();
					Log.d("TAG", "The interstitial wasn't loaded yet.");
				}


			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// With pass at 1, StartApp's hidden or not-displayed callbacks then continue into
				// passactivity.
				showStartAppAds();

				Utill.progressDialog.dismiss();

			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdClicked() {

			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
				// Only the create-ringtone flow goes on to the editor; closing the ad in any other
				// flow does nothing further.
				if(backpass==1){
					passactivity();
				}
			}
		});

	}
	private void showStartAppAds() {
		// Both adHidden and adNotDisplayed take the same path, so the editor opens whether or not
		// the StartApp ad actually appears.
		mStartAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
				StartAppAd.disableAutoInterstitial();
				StartAppAd.disableSplash();
				if(pass==1&&backpass==1){
					passactivity();
				}
			}

			@Override
			public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

			}

			@Override
			public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
			}

			@Override
			public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
				StartAppAd.disableAutoInterstitial();
				StartAppAd.disableSplash();
				if(pass==1&&backpass==1){
					passactivity();
				}
			}
		});
	}
}
