/*
 * Builds and shows a dialog asking the player to rate the game: a message over three stacked
 * buttons for rate, remind later and decline. Each button gets its own click listener that holds
 * the dialog, and only the decline listener also receives the preference editor passed in.
 */
package com.galsaria.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Creates and shows the rate dialog.
 */
public final class RateDialog {
  public static void show(final Context context, final SharedPreferences.Editor preferenceEditor) {
    final Dialog dialog = new Dialog(context);
    dialog.setTitle("Rate Garberen Free");

    final LinearLayout layout = new LinearLayout(context);
    // The message and the three buttons stack in the order they are added.
    layout.setOrientation(LinearLayout.VERTICAL);

    final TextView message = new TextView(context);
    message.setText("If you enjoy this game and you want more games from us, please take a moment to rate it and tell your friends!. Thanks for your support!");
    // Width is in pixels and sets the width at which the message wraps.
    message.setWidth(240);
    message.setPadding(4, 0, 4, 10);
    layout.addView(message);

    final Button rateButton = new Button(context);
    rateButton.setText("Rate Garberen Free");
    rateButton.setOnClickListener(new RateClickListener(context, dialog));
    layout.addView(rateButton);

    final Button laterButton = new Button(context);
    laterButton.setText("Remind me later");
    laterButton.setOnClickListener(new RemindLaterClickListener(dialog));
    layout.addView(laterButton);

    final Button noButton = new Button(context);
    noButton.setText("No, thanks");
    noButton.setOnClickListener(new DeclineClickListener(preferenceEditor, dialog));
    layout.addView(noButton);

    // The layout becomes the whole dialog body under the title set above, and nothing appears
    // until show runs.
    dialog.setContentView(layout);
    dialog.show();
  }
}
