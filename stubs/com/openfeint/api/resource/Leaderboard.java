// Stand-in for the OpenFeint SDK (com.openfeint.api.resource.Leaderboard). Here each board id has
// an in-memory list holding the best score submitted by each user.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
	public static abstract class GetScoresCB {
		public abstract void onSuccess(List<Score> scores);
	}

	private static final Map<String, List<Score>> boards = new HashMap<String, List<Score>>();

	private final String id;

	public Leaderboard(String id) {
		this.id = id;
	}

	/** Hands fresh copies of this board's kept scores (blobs not yet downloaded) to cb.onSuccess(). */
	public void getFriendScores(GetScoresCB cb) {
		// Every kept user's score is returned without asking any server, unlike OpenFeint, which
		// fetches friends' scores over the network.
		List<Score> result = new ArrayList<Score>();
		synchronized (boards) {
			List<Score> kept = boards.get(id);
			if (kept != null)
				for (Score s : kept)
					result.add(s.copy());
		}
		if (cb != null)
			cb.onSuccess(result);
	}

	/** Keeps score as its user's entry unless that user already has a higher one here. */
	void keep(Score score) {
		synchronized (boards) {
			List<Score> kept = boards.get(id);
			if (kept == null) {
				kept = new ArrayList<Score>();
				boards.put(id, kept);
			}
			for (int n = 0; n < kept.size(); n++) {
				if (kept.get(n).a.userID().equals(score.a.userID())) {
					if (kept.get(n).b <= score.b)
						kept.set(n, score);
					return;
				}
			}
			kept.add(score);
		}
	}
}
