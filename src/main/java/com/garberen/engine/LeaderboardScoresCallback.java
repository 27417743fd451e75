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
    // The list is stored and friendBlobPending raised before any blob download starts, and only
    // while some score has a blob whose download will report back.
    canvas.friendScores = friendlist;
    int last = -1;
    for(int c = 0; c < canvas.friendScores.size(); c++) {
      if (canvas.friendScores.get(c).hasBlob()) last = c;
    }
    canvas.friendBlobPending = last != -1;

    // only the last score with a blob gets a completion callback
    for(int c = 0; c < canvas.friendScores.size(); c++) {
      if (canvas.friendScores.get(c).hasBlob()) {
        if (c == last) {
          canvas.friendScores.get(c).downloadBlob(new BlobDownloadCallback(this));
        } else {
          canvas.friendScores.get(c).downloadBlob(null);
        }
      }
    }
  }
}
