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
    // The list is stored and accelReady raised before any blob download starts, and only while
    // some score has a blob whose download will report back.
    canvas.fieldList = friendlist;
    int last = -1;
    for(int c = 0; c < canvas.fieldList.size(); c++) {
      if (canvas.fieldList.get(c).hasBlob()) last = c;
    }
    canvas.accelReady = last != -1;

    // only the last score with a blob gets a completion callback
    for(int c = 0; c < canvas.fieldList.size(); c++) {
      if (canvas.fieldList.get(c).hasBlob()) {
        if (c == last) {
          canvas.fieldList.get(c).downloadBlob(new BlobDownloadCallback(this));
        } else {
          canvas.fieldList.get(c).downloadBlob(null);
        }
      }
    }
  }
}
