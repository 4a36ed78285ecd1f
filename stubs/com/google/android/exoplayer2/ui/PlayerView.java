package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer's player view: it holds the player it shows and whether its controls
 * show; it draws no video.
 */
public class PlayerView extends FrameLayout {
    public Player player;
    public boolean controllerVisible = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void hideController() {
        controllerVisible = false;
    }
}
