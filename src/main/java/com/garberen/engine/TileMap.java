/*
 * Holds a 30-column by 20-row tile grid and draws it with autotiling, choosing each cell's image
 * from a sprite sheet by looking at its neighbours. Cells are stored row-major at index y*30+x;
 * values 1 and 2 count as solid, 2 is also drawn half-transparent, and 3 and 100 have their own
 * images. The edit methods fill, clear and set cells, and both draw methods call selectSourceRect
 * per cell, which writes the shared static srcRect that the next drawBitmap reads. drawTiles draws
 * a scrolled window at 32 pixels per cell, drawGrid the whole grid at 16 pixels per cell.
 */
package com.garberen.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

public final class TileMap
{
	/**
	 * The shown methods only address indices 0 to 599 (y*30+x with x below 30 and y below 20).
	 */
	public int cells[] = new int[651];
	/**
	 * Shared by every TileMap; each draw step sets srcRect and dstRect and uses them right away.
	 */
	private static Rect dstRect;
	private static Rect srcRect;
	public int originX;
	public int originY;
	static 
	{
		srcRect = new Rect();
		dstRect = new Rect();
	}
	
	/**
	 * Picks a 16 by 16 area of the sheet into srcRect for cell (i, j); for any other value, such
	 * as 0, srcRect keeps whatever the last call left.
	 */
	private final void selectSourceRect(final int value, final int i, final int j)
	{
	    // Every neighbour test is preceded by a bounds test on i or j, so isBlocked is never asked
	    // about a cell off the grid.
	    if(value > 0 && value < 3)
	    {
	        // Default image for a solid cell with no open side; the checks below are tried in
	        // order and the first match replaces it.
	        srcRect.set(16, 16, 32, 32);
        	// Single tile
	        if(i > 0 && j > 0 && i < 29 && j < 19 && !isBlocked(i - 1, j)&& !isBlocked(i, j - 1) && !isBlocked(i, j + 1) && !isBlocked(i + 1, j)) 
	        {
	            // Example: cell (5,5) with all four neighbours empty matches here; a cell on any
	            // grid edge can never match.
	            srcRect.set(80, 16, 96, 32);
	        } 
        	// Vertical strip tile
	        else
	        	if(i > 0 && i < 29 && !isBlocked(i - 1, j) && !isBlocked(i + 1, j)) 
	        	{
	        		// Left and right are open; a later open-below test overwrites the open-above
	        		// one, so with both open the (112, 32) image wins.
	        		srcRect.set(112, 64, 128, 80);
	        		if(j > 0 && !isBlocked(i, j - 1)) {
	        			srcRect.set(112, 0, 128, 16);
	        		}
	        		if(j < 19 && !isBlocked(i, j + 1)) {
	        			srcRect.set(112, 32, 128, 48);
	        		}
				}
        	// Horizontal strip tile
	        else
	        	if(j > 0 && j < 19 && !isBlocked(i, j - 1) && !isBlocked(i, j + 1)) 
	        	{
	        		// Above and below are open; as in the vertical case, an open right side
	        		// overwrites an open left one.
	        		srcRect.set(128, 0, 144, 16);
	        		if(i > 0 && !isBlocked(i - 1, j)) {
	        			srcRect.set(112, 16, 128, 32);
	        		}

	        		if(i < 29 && !isBlocked(i + 1, j)) {
	        			srcRect.set(112, 48, 128, 64);
	        		}
	        	}
        	// Closed
	        else
	        	if(j > 0 && i > 0 && i < 29 && isBlocked(i, j - 1) && isBlocked(i - 1, j) && isBlocked(i + 1, j) && !isBlocked(i - 1, j - 1) && !isBlocked(i + 1, j - 1)) 
	        	{
	        		// These four cases match a cell solid on three sides whose two diagonals on
	        		// the fourth side are both open.
	        		srcRect.set(128, 16, 144, 32);
	        	}
        	// Closed
	        else
	        	if(j < 19 && i > 0 && i < 29 && isBlocked(i, j + 1) && isBlocked(i - 1, j) && isBlocked(i + 1, j) && !isBlocked(i - 1, j + 1) && !isBlocked(i + 1, j + 1)) 
	        	{
	        		srcRect.set(128, 32, 144, 48);
	        	}
        	// Closed
	        else
	        	if(j > 0 && i > 0 && j < 19 && isBlocked(i - 1, j) && isBlocked(i, j - 1) && isBlocked(i, j + 1) && !isBlocked(i - 1, j - 1) && !isBlocked(i - 1, j + 1)) 
	        	{
	        		srcRect.set(128, 64, 144, 80);
	        	}
        	// Closed
	        else
	        	if(j > 0 && i < 29 && j < 19 && isBlocked(i + 1, j) && isBlocked(i, j - 1) && isBlocked(i, j + 1) && !isBlocked(i + 1, j - 1) && !isBlocked(i + 1, j + 1)) 
	        	{
	        		srcRect.set(128, 48, 144, 64);
	        	}
        	// Bottom edge tile
	        else
	        	if(j < 19 && !isBlocked(i, j + 1)) {
	        		// Open below; an open left side is tested last, so when both sides are open
	        		// (0, 32) wins over (32, 32).
	        		srcRect.set(16, 32, 32, 48);
	        		if(i < 29 && !isBlocked(i + 1, j)) {
	        			srcRect.set(32, 32, 48, 48);
	        		}

	        		if(i > 0 && !isBlocked(i - 1, j)) {
	        			srcRect.set(0, 32, 16, 48);
	        		}
	        	}
        	// Top edge tile
	        else
	        	if(j > 0 && !isBlocked(i, j - 1)) 
	        	{
	        		srcRect.set(16, 0, 32, 16);
	        		if(i < 29 && !isBlocked(i + 1, j)) {
	        			srcRect.set(32, 0, 48, 16);
	        		}
	        		if(i > 0 && !isBlocked(i - 1, j)) {
	        			srcRect.set(0, 0, 16, 16);
	        		}
	        	}
	        // Right edge tile
	        else 
	        	if(i < 29 && !isBlocked(i + 1, j)) 
	        	{
	        		// Only one side open: right is tested before left.
	        		srcRect.set(32, 16, 48, 32);
	        	} 
	        else
	        	if(i > 0 && !isBlocked(i - 1, j)) 
	        	{
	        		srcRect.set(0, 16, 16, 32);
	        	}
	        // Lower right corner tile
	        else 
	        	if(i < 29 && j < 19 && !isBlocked(i + 1, j + 1)) 
	        	{
	        	// No side open but a diagonal is; the diagonals are tried below-right, below-left,
	        	// above-right, above-left.
	        	srcRect.set(48, 0, 64, 16);
	        	}
	        // Lower left corner tile
	        else
	        	if(i > 0 && j < 19 && !isBlocked(i - 1, j + 1)) 
	        	{
	        		srcRect.set(64, 0, 80, 16);
	        	}
	        // Upper right corner tile
	        else
	        	if(i < 29 && j > 0 && !isBlocked(i + 1, j - 1)) 
	        	{
	        		srcRect.set(48, 16, 64, 32);
	        	}
	        // Upper left corner tile
	        else
	        	if(i > 0 && j > 0 && !isBlocked(i - 1, j - 1))
	        	{
	        		srcRect.set(64, 16, 80, 32);
	        	}
	    }
	    else 
	    	if(value == 3)
	    	{
	    		// Value 3 picks its image from which neighbour is solid, tested above, then below,
	    		// then left.
	    		if(j > 0 && isBlocked(i, j - 1))
	    		{
	    			srcRect.set(96, 32, 112, 48);
	    		}
	    		else 
	    			if(j < 19 && isBlocked(i, j + 1))
	    			{
	    				srcRect.set(80, 0, 96, 16);
	    			}
	            else
	            	if(i > 0 && isBlocked(i - 1, j))
	            	{
	            		srcRect.set(96, 0, 112, 16);
	            	}
	            else 
	            {
	            	// Used when none of the three tested neighbours is solid, including when the
	            	// cell sits on the grid edge.
	            	srcRect.set(96, 16, 112, 32);
	            }
	    	}
	    	else if(value == 100)
	    	{
	    		// Value 100 always uses one fixed image, whatever its neighbours.
	    		srcRect.set(32, 64, 48, 80);
	    	}
	}
	
	/**
	 * Both 1 and 2 count as solid; there is no bounds check, so callers must keep x in 0..29 and y
	 * in 0..19.
	 */
	private final boolean isBlocked(final int x, final int y)
	{
		return cells[y * 30 + x] == 1 || cells[y * 30 + x] == 2;
	}
	
	/**
	 * Counts down from 599 to 0 setting each cell to 1; indices 600 and up are left as they are.
	 */
	public final void fillSolid()
	{
	    int i = 600;
	    do
	    {
	        if(--i < 0)
	            return;
	        cells[i] = 1;
	    } while(true);
	}
	
	/**
	 * Sets every cell equal to i back to 0; for example clearType(2) removes all half-transparent
	 * solid cells.
	 */
	public final void clearType(final int i)
	{
	    for(int j = 0; j < 30; j++)
	    {
	        for(int k = 0; k < 20; k++)
	        {
	            if(cells[k * 30 + j] == i)
	                cells[k * 30 + j] = 0;
	        }

	    }

	}

	public final void setOrigin(int x, int y)
	{
	    originX = x;
	    originY = y;
	}
	
	public final void setTile(final int x, final int y, final int type)
	{
	    cells[y * 30 + x] = type;
	}
	
	/**
	 * The loops stop at the first out-of-range column or row, so a negative x or y clears nothing,
	 * while the far side is clipped: clearRect(28, 0, 5, 1) clears columns 28 and 29 only.
	 */
	public final void clearRect(int x, final int y, int cx, int cy)
	{
	    for(int j = x; j < x + cx && j >= 0 && j < 30; j++)
	    {
	        for(int i = y; i < y + cy && i >= 0 && i < 20; i++)
	        {
	        	cells[i * 30 + j] = 0;
	        }

	    }

	}
	
	/**
	 * Same clipping as clearRect: negative x or y writes nothing, overhang past column 29 or row
	 * 19 is dropped.
	 */
	public final void fillRect(int x, final int y, int cx, int cy, final int type)
	{
	    for(int j = x; j < x + cx && j >= 0 && j < 30; j++)
	    {
	        for(int i = y; i < y + cy && i >= 0 && i < 20; i++)
	        	cells[i * 30 + j] = type;
	    }
	}

	/**
	 * tx and ty are the first column and row drawn; each 16-pixel source tile is stretched to 32
	 * pixels, so a 480-pixel-wide canvas shows 15 columns from tx.
	 */
	public final void drawTiles(final int tx, final int ty, final Bitmap source, final Canvas c, final Paint p)
	{
		 int screenTileXOffset = 0;
		    int width = c.getWidth();
		    int height = c.getHeight();
		    int x = tx;
		    while(x < 30 && screenTileXOffset < width) 
		    {
		        int screenTileYOffset = 0;
		        for(int screenTileY = ty; screenTileY < 20 && screenTileYOffset < height; screenTileY++)
		        {
			         int cellValue = cells[screenTileY * 30 + x];
			         // Runs even for value 0, which leaves srcRect unchanged; such cells are not
			         // drawn.
			         selectSourceRect(cellValue, x, screenTileY);
			         dstRect.set(screenTileXOffset, screenTileYOffset, screenTileXOffset + 32, screenTileYOffset + 32);
			         if(cellValue != 0)
			         {
			             // Alpha is set back to 255 afterwards, not to the paint's earlier value.
			             if(cellValue == 2)
			            	 p.setAlpha(128);
			             c.drawBitmap(source, srcRect, dstRect, p);
			             if(cellValue == 2)
			            	 p.setAlpha(255);
			         }
				     screenTileYOffset += 32;
				 }
				 screenTileXOffset += 32;
				 x++;
		    }
	}

	// Draw a tiled version of the grid
	public final void drawGrid(final Bitmap source, final Canvas c, final Paint p)
	{
		// Clearing the whole target first keeps empty cells transparent.
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		for(int x = 0; x < 30; x++)
		{
			for(int y = 0; y < 20; y++)
			{
				int cellValue = cells[y * 30 + x];
				selectSourceRect(cellValue, x, y);
				// Shifting by 4 multiplies by 16, so the full grid covers 480 by 320 pixels.
				dstRect.set(x << 4, y << 4, (x << 4) + 16, (y << 4) + 16);
				 if(cellValue != 0)
				 {
				     c.drawBitmap(source, srcRect, dstRect, p);
				 }
			}
		}
	}

	/**
	 * i is the column and j the row; there is no bounds check.
	 */
	public final int getTile(int i, int j)
	{
		return cells[j * 30 + i];
	}
}
