/*
 * Load callback that pushes a stored progress value into an achievement once it has loaded,
 * calling updateProgression only when achievement.f is false and achievement.g is below that
 * value.
 */
package com.garberen.engine;

import com.openfeint.api.resource.Achievement;

final class AchievementProgressCallback extends Achievement.LoadCB {
 private final Achievement achievement; 
  private final float progress; 

  final myCanvas canvas;
  
  AchievementProgressCallback(myCanvas in, Achievement a, float p) {
    canvas = in;
    achievement = a;
    progress=p;
  } 
      
  @Override
  public void onSuccess() {
    if (!achievement.f && achievement.g < progress) {
      achievement.updateProgression(progress, null);
    }
  } 
}
