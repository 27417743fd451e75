package com.galsaria.rate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws text with inline markup into a box. A space ends a word, ';' breaks the line, '%' ends the
 * page, and a word that starts with '#' takes an icon's room. nextIndex is -1 once the text
 * is used up; otherwise it holds the index to continue from.
 */
public final class TextRenderer {
  private static int originX;
  private static int originY;
  private static int maxWidth;
  private static int maxHeight;
  private static int startIndex;
  private static int nextIndex;
  private static int[] scratch;
  private static int lineIndex;
  /** The 20x20 icons that '#' and a digit draw, side by side; none is given, so none is drawn. */
  public static Bitmap icons;
  Rect dstRect = new Rect();
  Rect srcRect = new Rect();

  public TextRenderer() {
    super();
    TextRenderer.nextIndex = -1;
    scratch = new int[100];
    TextRenderer.scratch[0] = 0;
    lineIndex = 0;
  }
  
  public static void reset() {
    TextRenderer.startIndex = 0;
    lineIndex = 0;
    // The box starts at (8,8) and is 385x58. Words wrap past x 393, and drawing stops past y 66.
    originX = 8;
    originY = 8;
    maxWidth = 385;
    maxHeight = 58;
  }
  
  public final void drawMarkupText(final StringBuffer text, final Canvas canvas, final Paint paint) {
    final int lastIndex = text.length() - 1;
    // A word, including its trailing space, must fit in 32 chars, or getChars throws.
    final char[] word = new char[32];
    int wordStart = startIndex;
    boolean done = false;
    int cursorY = (int)(originY + paint.getTextSize());
    int wordEnd = wordStart;
    int cursorX = originX;
    
    while (!done) {
      // Scan for word end
      while (wordEnd < lastIndex && text.charAt(wordEnd) != ' ' && text.charAt(wordEnd) != ';' && text.charAt(wordEnd) != '%') {
        wordEnd++;
      }
      
      // A trailing space belongs to the word; ';' and '%' are handled below
      if (text.charAt(wordEnd) != ';' && text.charAt(wordEnd) != '%' && wordEnd <= lastIndex) {
        wordEnd++;
      }
      
      text.getChars(wordStart, wordEnd, word, 0);
      if (word[0] == '#') {
        // '#' followed by a digit draws a 20x20 icon from icons
        this.dstRect.set(cursorX, cursorY - 20, cursorX + 20, cursorY);
        // Digit d selects source x d*20, so "#3" copies x 60 to 80.
        this.srcRect.set((word[1] - '0') * 20, 0, (word[1] - '0') * 20 + 20, 20);
        if (icons != null) canvas.drawBitmap(icons, this.srcRect, this.dstRect, paint);
        cursorX += 20;
      } else {
        if (cursorX + paint.measureText(word, 0, wordEnd - wordStart) > originX + maxWidth) {
          cursorY = (int)(cursorY + paint.getTextSize());
          cursorX = originX;
        }
        // With text size 16, the baselines are 24, 40 and 56. At 56, 56+16 exceeds 66, so only two
        // lines are drawn.
        if (cursorY + paint.getTextSize() <= originY + maxHeight) {
          canvas.drawText(word, 0, wordEnd - wordStart, cursorX, cursorY, paint);
          cursorX += paint.measureText(word, 0, wordEnd - wordStart);
        } else {
          wordEnd = wordStart - 1;
          done = true;
        }
      }
      if (wordEnd < lastIndex && text.charAt(wordEnd) == ';') {
        cursorY = (int)(cursorY + paint.getTextSize());
        if (wordEnd < lastIndex) {
          wordEnd++;
          cursorX = originX;
        } else {
          cursorX = originX;
        }
      }
      if (wordEnd < lastIndex && text.charAt(wordEnd) == '%') {
        if (wordEnd < lastIndex) {
          wordEnd++;
        }
        done = true;
      }
      
      if (cursorY + paint.getTextSize() > originY + maxHeight || !(wordEnd < lastIndex)) {
        done = true;
      }
      
      wordStart = wordEnd;
    }
    
    if (!(wordEnd < lastIndex)) {
      TextRenderer.nextIndex = -1;
    } else {
      TextRenderer.nextIndex = wordEnd;
    }
  }
}
