package com.garberen.engine;

import com.openfeint.api.resource.Score;

final class BlobDownloadCallback extends Score.DownloadBlobCB {

  final LeaderboardScoresCallback parent;

  BlobDownloadCallback(LeaderboardScoresCallback p) {
    parent = p;
  }

  @Override
  public void onSuccess() {
    // Clears friendBlobPending. Friend scores reload only in game mode 43 or 52.
    parent.canvas.friendBlobPending = false;
    if ((parent.canvas.mode == 43) || (parent.canvas.mode == 52)) {
      parent.canvas.placeFriendGhosts();
    }
  }

}
