package com.garberen.engine;

import com.openfeint.api.resource.Score;

final class BlobDownloadCallback extends Score.DownloadBlobCB {

  final LeaderboardScoresCallback parent;

  BlobDownloadCallback(LeaderboardScoresCallback p) {
    parent = p;
  }

  @Override
  public void onSuccess() {
    // Clears accelReady. Friend scores reload only in game mode 43 or 52.
    parent.canvas.accelReady = false;
    if ((parent.canvas.mode == 43) || (parent.canvas.mode == 52)) {
      parent.canvas.placeFriendGhosts();
    }
  }

}
