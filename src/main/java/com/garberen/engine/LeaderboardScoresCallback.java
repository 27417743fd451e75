package com.garberen.engine;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.List;

final class LeaderboardScoresCallback extends Leaderboard.GetScoresCB{
  final myCanvas canvas;

  LeaderboardScoresCallback(myCanvas in) {
    canvas = in;
  }
  @Override
  public void onSuccess(List<Score> friendlist) {
    // The list is stored and accelReady raised before any blob download starts.
    canvas.fieldList = friendlist;
    canvas.accelReady = true;

    // only the last score with a blob gets a completion callback
    for(int c = 0; c < canvas.fieldList.size(); c++) {
      if (canvas.fieldList.get(c).hasBlob()) {
        // Only the final list entry gets a callback. If it has no blob, no download reports back.
        if (c == (canvas.fieldList.size() - 1)) {
          canvas.fieldList.get(c).downloadBlob(new BlobDownloadCallback(this));
        } else {
          canvas.fieldList.get(c).downloadBlob(null);
        }
      }
    }
  }
}
