/*
 * Drives one app-wide MediaPlayer and keeps a set of bound views in step with it. init() releases
 * any earlier player and prepares the new uri synchronously. Each setter binds a view, wires its
 * click or drag handler and paints the current state at once. A main-looper Runnable repeats once
 * a second while playing to move the seek bar and the runtime text, and pause, completion and
 * release all remove it. Listeners added through the add methods run after the built-in handling,
 * and release() clears them.
 */
package com.ralvato.freejiyomusic.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared MediaPlayer with play/pause views, a seek bar and two time views. Call init() first,
 * then the setters in any order; each setter applies the current state to its view.
 */
public class AudioWife {
    private static final String TAG = AudioWife.class.getSimpleName();

    // How often the seek bar and runtime view follow playback.
    private static final long UPDATE_INTERVAL_MS = 1000;

    /**
     * Created by the first getInstance() call and reused after that. init() replaces the player
     * inside this instance rather than making a new instance.
     */
    private static AudioWife sInstance;

    /**
     * Bound to the main looper, so the progress runnable touches views on the UI thread whichever
     * thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaPlayer mMediaPlayer;
    // False until prepare() succeeds; the player is not queried before that.
    private boolean mPrepared;

    private View mPlayView;
    private View mPauseView;
    private SeekBar mSeekBar;
    private TextView mRuntimeView;
    private TextView mTotalTimeView;

    private final List<MediaPlayer.OnCompletionListener> mCompletionListeners = new ArrayList<>();
    private final List<View.OnClickListener> mPlayListeners = new ArrayList<>();
    private final List<View.OnClickListener> mPauseListeners = new ArrayList<>();

    /**
     * Reposts itself only while playing. After a pause or the end of the track, it stops after one
     * last update.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isPlaying()) {
                mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public static AudioWife getInstance() {
        if (sInstance == null) {
            sInstance = new AudioWife();
        }
        return sInstance;
    }

    /**
     * Releases any earlier player, with its views and listeners, and prepares uri. A failure is
     * logged; the views then show a zero duration and clicks do not play.
     */
    public AudioWife init(Context context, Uri uri) {
        // Releasing first frees the player from an earlier init() and unhooks its views before new
        // ones are bound.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The updates stop, the player rewinds to 0, and the views show 00:00 and the play
                // button before outside listeners run.
                mHandler.removeCallbacks(mProgressUpdater);
                mp.seekTo(0);
                updateProgress();
                updatePlayPauseViews();
                for (MediaPlayer.OnCompletionListener listener : mCompletionListeners) {
                    listener.onCompletion(mp);
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(context, uri);
            // prepare() blocks until the source is ready, so getDuration() and
            // getCurrentPosition() are valid once mPrepared is true.
            mMediaPlayer.prepare();
            mPrepared = true;
        } catch (IOException e) {
            Log.e(TAG, "init: cannot prepare " + uri, e);
        }
        return this;
    }

    public AudioWife setPlayView(View playView) {
        mPlayView = playView;
        // Replaces any click listener already on the view. play() runs before the registered play
        // listeners, so they see playback already started.
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
                for (View.OnClickListener listener : mPlayListeners) {
                    listener.onClick(v);
                }
            }
        });
        // Applied at once, so a view bound while audio is already playing shows pause rather than
        // play.
        updatePlayPauseViews();
        return this;
    }

    public AudioWife setPauseView(View pauseView) {
        mPauseView = pauseView;
        pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
                for (View.OnClickListener listener : mPauseListeners) {
                    listener.onClick(v);
                }
            }
        });
        updatePlayPauseViews();
        return this;
    }

    public AudioWife setSeekBar(SeekBar seekBar) {
        mSeekBar = seekBar;
        // The max is the duration in ms, so progress and seekTo share units. For example, a 215000
        // ms track gives a bar from 0 to 215000.
        seekBar.setMax(mPrepared ? mMediaPlayer.getDuration() : 0);
        seekBar.setProgress(getCurrentPosition());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set by the updates is ignored; only a drag moves the player.
                if (fromUser && mPrepared) {
                    mMediaPlayer.seekTo(progress);
                    // Sets the runtime text at once rather than waiting up to a second for the
                    // next tick.
                    setTime(mRuntimeView, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return this;
    }

    public AudioWife setRuntimeView(TextView runtimeView) {
        mRuntimeView = runtimeView;
        setTime(runtimeView, getCurrentPosition());
        return this;
    }

    public AudioWife setTotalTimeView(TextView totalTimeView) {
        mTotalTimeView = totalTimeView;
        setTime(totalTimeView, mPrepared ? mMediaPlayer.getDuration() : 0);
        return this;
    }

    public AudioWife addOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mCompletionListeners.add(listener);
        return this;
    }

    /** Called with the clicked view, after playback has started. */
    public AudioWife addOnPlayClickListener(View.OnClickListener listener) {
        mPlayListeners.add(listener);
        return this;
    }

    /** Called with the clicked view, after playback has paused. */
    public AudioWife addOnPauseClickListener(View.OnClickListener listener) {
        mPauseListeners.add(listener);
        return this;
    }

    public void pause() {
        // The guard keeps pause() off an unprepared or idle player. The views and progress are
        // refreshed either way.
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeCallbacks(mProgressUpdater);
        updateProgress();
        updatePlayPauseViews();
    }

    /**
     * Stops the updates, releases the player and forgets the views and listeners. The views are
     * left in the not-playing state and no longer control anything.
     */
    public void release() {
        mHandler.removeCallbacks(mProgressUpdater);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Cleared so that isPlaying() and getCurrentPosition() no longer touch the released
        // player.
        mPrepared = false;
        // Runs before the view fields are nulled, so the old views are left with play visible and
        // pause gone.
        updatePlayPauseViews();
        if (mPlayView != null) {
            mPlayView.setOnClickListener(null);
        }
        if (mPauseView != null) {
            mPauseView.setOnClickListener(null);
        }
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(null);
        }
        mPlayView = null;
        mPauseView = null;
        mSeekBar = null;
        mRuntimeView = null;
        mTotalTimeView = null;
        mCompletionListeners.clear();
        mPlayListeners.clear();
        mPauseListeners.clear();
    }

    private void play() {
        if (!mPrepared) {
            return;
        }
        mMediaPlayer.start();
        updatePlayPauseViews();
        // Removing before posting means repeated play clicks never leave two update loops running.
        mHandler.removeCallbacks(mProgressUpdater);
        mHandler.post(mProgressUpdater);
    }

    private boolean isPlaying() {
        // mPrepared is checked first because the player may be null or not yet prepared.
        return mPrepared && mMediaPlayer.isPlaying();
    }

    private int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    private void updateProgress() {
        int position = getCurrentPosition();
        if (mSeekBar != null) {
            mSeekBar.setProgress(position);
        }
        setTime(mRuntimeView, position);
    }

    private void updatePlayPauseViews() {
        boolean playing = isPlaying();
        if (mPlayView != null) {
            mPlayView.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (mPauseView != null) {
            mPauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    // Shows ms as "00:00" (or "0:00:00" from an hour up).
    private static void setTime(TextView view, int ms) {
        if (view != null) {
            // formatElapsedTime takes whole seconds, and ms / 1000 truncates. For example, 65999
            // ms shows "01:05".
            view.setText(DateUtils.formatElapsedTime(ms / 1000));
        }
    }
}
