package com.galsaria.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.garberen.engine.R;

/**
 * Wraps one looping MediaPlayer for the tune1 resource. After release() the player is null, so
 * play, duck, stop and pause do nothing and isPlaying reports false.
 */
public final class MusicPlayer {
  float volume;
  private MediaPlayer player;
  
  public MusicPlayer(final Context context) {
    this.volume = 1.0F;
    if (this.player != null) {
      this.release();
    }
    this.player = MediaPlayer.create(context, R.raw.tune1);
  }
  
  /**
   * Stores 0.6 as the volume, but it reaches the player only if it is playing right now.
   */
  public final void duck() {
    this.volume = 0.6F;
    if (this.player != null && this.player.isPlaying()) {
      this.player.setVolume(this.volume, this.volume);
    }
  }
  
  public final void play() {
    if (this.player != null && !this.player.isPlaying()) {
      this.player.setLooping(true);
      this.player.start();
    }
  }
  
  /**
   * False once release() has cleared the player, or when MediaPlayer.create returned null.
   */
  public final boolean isReady() {
    return this.player != null;
  }
  
  public final boolean isPlaying() {
    return this.player == null ? false : this.player.isPlaying();
  }
  
  public final void stop() {
    if (this.player != null && this.player.isPlaying()) {
      this.player.stop();
    }
  }
  
  public final void pause() {
    if (this.player != null && this.player.isPlaying()) {
      this.player.pause();
    }
  }
  
  /**
   * Exceptions from stop or release are swallowed. The player is set to null only when both calls
   * return normally.
   */
  public final void release() {
    try {
      if (this.player != null) {
        this.player.stop();
        this.player.release();
        this.player = null;
      }
    } catch (Exception ex) {
    }
  }
}
