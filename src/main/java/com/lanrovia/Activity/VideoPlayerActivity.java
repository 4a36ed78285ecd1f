/*
 * Plays a local video whose path comes from the "path" intent extra. Taps toggle the controls,
 * horizontal swipes seek, and vertical swipes change the music volume. onCreate only wires views
 * and listeners. onResume loads the path, starts playback and starts two refresh loops: a handler
 * chain that updates the time label and a Timer that moves the seek bar. onPause stops both loops.
 * The seek bar counts whole seconds while the video view reports milliseconds, so values are
 * divided or multiplied by 1000 where they cross.
 */
package com.lanrovia.Activity;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrovia.R;
import com.lanrovia.utils.CustomVideoView;

import app.common.storage.VideoViewListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Swipe threshold in the pixel units MotionEvent reports: horizontal movement beyond it seeks,
     * vertical movement beyond it changes volume.
     */
    private static final int MIN_DISTANCE = 70;

    /**
     * When true, taps hide the three panels instead of toggling them and horizontal swipes are
     * ignored; vertical volume swipes still work.
     */
    public boolean controlsLocked = false;

    public LinearLayout upperPanel,seekPanel;
    public TextView videoNameText;
    public RelativeLayout videoPanel;
    public ImageView playButton;
    public CustomVideoView videoView;
    /**
     * True while playback runs; onResume sets it as it starts playback.
     */
    public boolean playing = true;
    public SeekBar movieSeek;
    public TextView positionText;
    public AudioManager audioManager;
    public double lastPosition;
    public Handler handler;
    public Runnable positionUpdater;
    /**
     * A new Timer is made in each onResume because onPause cancels the old one, and a cancelled
     * java.util.Timer cannot schedule again.
     */
    public Timer seekTimer;


    /**
     * Touch coordinates kept from ACTION_DOWN to ACTION_UP to measure the swipe.
     */
    public float downX, downY, upX, upY;

    public VideoViewListener videoViewListener = new VideoViewListener() {
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        playButton = findViewById(R.id.playButton);

        videoView = findViewById(R.id.customVideoView);

        videoView.setVideoViewListener(videoViewListener);

        videoPanel = findViewById(R.id.videoPanel);
        upperPanel = findViewById(R.id.uppperPanel);
        videoNameText = findViewById(R.id.videoName);
        movieSeek = findViewById(R.id.movieSeek);
        positionText = findViewById(R.id.videoPosition);
        seekPanel = findViewById(R.id.seekPanel);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        handler = new Handler();

        // The upper panel's visibility stands for all three groups: if it is hidden, all three are
        // shown, otherwise all three are hidden.
        videoPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (controlsLocked){
                    upperPanel.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    seekPanel.setVisibility(View.GONE); return;
                }
                if (upperPanel.getVisibility() != View.VISIBLE){
                    upperPanel.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    seekPanel.setVisibility(View.VISIBLE);
                }else {
                    upperPanel.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    seekPanel.setVisibility(View.GONE);
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads this flag, not the view, so every start or pause elsewhere must
                // update it, as onResume and the completion listener do.
                if (playing) {
                    playing = false;
                    videoView.pause();
                } else {
                    playing = true;
                    videoView.start();
                }
            }
        });

        videoView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
                    Point point = getCursorPosition(videoView, event);
                }
                return true;
            }
        });
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gesture is handled in two halves: ACTION_DOWN records the start point and
                // toggles the controls, and ACTION_UP measures the move. Returning true consumes
                // every event, so the video view's own touch handling never runs.
                switch (event.getAction()){
                    case  MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();

                        if (controlsLocked){
                            upperPanel.setVisibility(View.GONE);
                            playButton.setVisibility(View.GONE);
                            seekPanel.setVisibility(View.GONE);
                        }else {
                            if (upperPanel.getVisibility() != View.VISIBLE){
                                upperPanel.setVisibility(View.VISIBLE);
                                playButton.setVisibility(View.VISIBLE);
                                seekPanel.setVisibility(View.VISIBLE);
                            }else {
                                upperPanel.setVisibility(View.GONE);
                                playButton.setVisibility(View.GONE);
                                seekPanel.setVisibility(View.GONE);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        upY = event.getY();

                        // Positive deltaX is a move right and positive deltaY a move down, since
                        // screen y grows downward.
                        float deltaX = upX - downX;
                        float deltaY = upY - downY;

                        // Horizontal movement is tested first, so a diagonal swipe wider than 70
                        // px seeks and never changes volume. Example: deltaX 120 jumps ahead 10 s,
                        // and deltaX -120 jumps back 10 s.
                        if (Math.abs(deltaX) > MIN_DISTANCE) {
                            if (deltaX > MIN_DISTANCE) {
                                if (controlsLocked) return true;
                                videoView.seekTo(videoView.getCurrentPosition() + 10000);
                            }else {
                                if (controlsLocked) return true;
                                // Clamps back-seeks at the start: at 4000 ms a back swipe goes to
                                // 0 rather than -6000.
                                if (videoView.getCurrentPosition()-10000 <= 0)
                                    videoView.seekTo(0);
                                else
                                    videoView.seekTo(videoView.getCurrentPosition() - 10000);
                            }

                        }
                        else {
                            // an upward swipe raises the volume, a downward one lowers it, a tap
                            // leaves it
                            float volume_level;
                            // Steps are 3 units. Example: at 6, an upward swipe sets 9. A downward
                            // swipe at 3 or below returns unchanged, since 3 - 3 = 0 is not > 0.
                            if (deltaY < -MIN_DISTANCE
                                    && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 3 < 15){
                                volume_level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 3;
                            } else{
                                if (deltaY > MIN_DISTANCE && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 3 > 0){
                                    volume_level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 3;
                                }else {
                                    return true;
                                }
                            }
                            // Flags 0 sets the level without showing the system volume panel.
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume_level, 0);
                        }

                }
                return true;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // The range is the duration in whole seconds, known only once the media is
                // prepared; for example, 95500 ms gives a max of 95.
                movieSeek.setMax(videoView.getDuration() / 1000);
            }
        });

        movieSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not while it moves; progress 42 maps to 42000 ms.
                videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        positionUpdater = new Runnable() {
            @Override
            public void run() {
                lastPosition = videoView.getCurrentPosition();
                // Minutes, then the leftover seconds, with no zero padding: 65000 ms gives 1
                // minute and 65 - 60 = 5 seconds, shown as "1:5 ".
                positionText.setText(String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes((long) videoView.getCurrentPosition()),
                        TimeUnit.MILLISECONDS.toSeconds((long) videoView.getCurrentPosition()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) videoView.getCurrentPosition()))));
                // Reposts itself every 100 ms on handler, so the label keeps refreshing from
                // onResume until onPause removes the chain.
                handler.postDelayed(this, 100 );
            }

        };

    }

    /**
     * Converts a drag point from view-local to global coordinates by adding the top-left of the
     * view's visible rectangle. Example: a drag at (10.4, 20.6) in a view visible from (0, 200)
     * rounds to (10, 221).
     */
    public static Point getCursorPosition(View view, DragEvent event) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int cursorX = rect.left + Math.round(event.getX());
        int cursorY = rect.top + Math.round(event.getY());
        return new Point(cursorX, cursorY);
    }

    /**
     * Takes a View so it matches the signature a layout onClick attribute needs.
     */
    public void onClickFinish(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("VVV", "path : "+getIntent().getStringExtra("path"));
        // The "path" extra must be present: new File below throws NullPointerException when
        // getStringExtra returns null.
        videoView.setVideoPath(getIntent().getStringExtra("path"));

        videoView.start();
        playing = true;

        videoNameText.setText(new File(getIntent().getStringExtra("path")).getName());
        handler.postDelayed(positionUpdater, 100);

        seekTimer = new Timer();


//here you set the timer at every 20 miliseconds.
        seekTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                movieSeek.setProgress(videoView.getCurrentPosition()/1000);

            }
        }, 0, 20);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds to the start and clears playing, so the next play-button tap calls start
                // rather than pause.
                videoView.seekTo(0);
                playing = false;
                movieSeek.setProgress(0);

            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        // Stops both refresh loops; otherwise the handler chain and the timer would keep polling
        // the view after the activity leaves the foreground.
        handler.removeCallbacks(positionUpdater);
        seekTimer.cancel();
    }
}
