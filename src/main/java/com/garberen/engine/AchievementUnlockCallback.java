/*
 * Load callback that unlocks an achievement once it has loaded, calling unlock only when
 * achievement.f is false; the canvas is kept but not read.
 */
package com.garberen.engine;

import com.openfeint.api.resource.Achievement;

final class AchievementUnlockCallback extends Achievement.LoadCB {
  private final Achievement achievement;

  final myCanvas canvas;
  
  AchievementUnlockCallback(myCanvas in, Achievement a) {
    canvas = in;
    achievement = a;       
  }

  @Override
  public void onSuccess() {
    if (!achievement.f) {
      achievement.unlock(null);
    }
  }
}
