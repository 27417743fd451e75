// Stand-in for the OpenFeint SDK (com.openfeint.api.resource.Score). Here submitTo() keeps a copy
// of the score, its blob and the signed-in user on the board, and downloadBlob() copies the kept
// blob into field i.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public class Score {
	public static abstract class SubmitToCB {
		public abstract void onSuccess();

		public void onFailure(String reason) {
		}
	}

	public static abstract class DownloadBlobCB {
		public abstract void onSuccess();

		public void onFailure(String reason) {
		}
	}

	/** The user who submitted this score. */
	public User a;
	/** The score. */
	public long b;
	/** Data attached when submitting. */
	public byte[] blob;
	/** The blob as downloaded by downloadBlob(); null until then. */
	public byte[] i;

	public Score(long score) {
		b = score;
	}

	/** Keeps this score on board for the signed-in user; fails if nobody is signed in. */
	public void submitTo(Leaderboard board, SubmitToCB cb) {
		User user = OpenFeint.getCurrentUser();
		if (user == null) {
			if (cb != null)
				cb.onFailure("no user signed in");
			return;
		}
		a = user;
		board.keep(copy());
		if (cb != null)
			cb.onSuccess();
	}

	public boolean hasBlob() {
		return blob != null;
	}

	/** Fills i from the blob, then calls cb.onSuccess() (onFailure if there is no blob). */
	public void downloadBlob(DownloadBlobCB cb) {
		if (blob == null) {
			if (cb != null)
				cb.onFailure("no blob");
			return;
		}
		// The blob is copied from the score itself, unlike OpenFeint, which downloads it over the
		// network.
		i = blob.clone();
		if (cb != null)
			cb.onSuccess();
	}

	/** A copy with the same user, score and blob, not yet downloaded. */
	Score copy() {
		Score s = new Score(b);
		s.a = a;
		s.blob = blob == null ? null : blob.clone();
		return s;
	}
}
