/*
 * Builds one numbered level into the given TileMap and into myCanvas, which the method uses
 * directly rather than through a parameter. loadLevel first fills the whole map solid. The switch
 * on levelNo then clears rectangles with clearRect, writes tile values with fillRect, spawns
 * sprites through myCanvas.spawnSprite (some are then moved with setPosition) and calls
 * map.setOrigin. The sargeMode and revMode flags add, drop or swap sprites and fills inside each
 * layout, and eggHunt adds a saveData-driven branch in four levels. Calls that touch the same
 * cells depend on their order, because the later call decides a cell's value.
 */
package com.garberen.engine;

/**
 * Declares no fields of its own, so every effect of loadLevel lands in the TileMap, the SaveData
 * it reads and the myCanvas object it writes to.
 */
public final class LevelLoader {

	/**
	 * Builds a level: the map is filled solid, then open areas are carved out,
	 * tiles and sprites are placed and the player's origin is set.
	 */
	public static void loadLevel(int levelNo, boolean sargeMode, TileMap map, boolean eggHunt, SaveData saveData, boolean revMode) {
		// This call has to come first, because every layout below starts from an all-solid grid
		// and only clears or overwrites parts of it. With a levelNo that no case matches, this
		// call is the only change the method makes.
		map.fillSolid();

		// Cases 1 to 40 each build a separate layout, and each one ends in break, so no layout
		// falls through into the next.
		switch (levelNo) {
		case 1:
			// SPAWN AREA
			map.clearRect( 7,  4, 10, 3);
			// The four leading arguments read as (x, y, width, height), so this clear spans x 7 to
			// 27 on rows 10 and 11. Together with (8, 12, 20, 3), which spans x 8 to 27 on rows 12
			// to 14, it forms one open band that the spawn pocket joins at x 7 and 8.
			map.clearRect( 7, 10, 21, 2);
			// The origin set at the end, (3, 16), falls inside this clear, which covers x 2 to 7
			// on rows 12 to 16.
			map.clearRect( 2, 12,  6, 5);
			map.clearRect( 8, 12, 20, 3);
			map.clearRect(11, 15,  2, 2);

			// PLATFORMS
			map.fillRect(4, 10, 3, 1, 2);
			// The cells at x 4 to 6 on rows 6 to 10 lie outside every clear above. These three
			// fills therefore turn solid cells into value 2 rather than adding anything to open
			// space.
			map.fillRect(4,  7, 1, 3, 2);
			map.fillRect(4,  6, 3, 1, 2);

			// The cells at x 17 to 20 on rows 5 to 9 are also outside the clears, just right of
			// the (7, 4, 10, 3) pocket, which ends at x 16.
			map.fillRect(17, 5, 4, 2, 2);
			map.fillRect(19, 7, 2, 3, 2);

			// This runs after the clear at (11, 15, 2, 2), so it sets the pocket's bottom row 16
			// to 3 and leaves only row 15 open.
			map.fillRect(11, 16, 2, 1, 3);

			// These three sprites sit on row 10 of the (7, 10, 21, 2) band. The eight that follow
			// fill x 8 to 15 on row 4 of the upper pocket.
			myCanvas.spawnSprite(2, 15, 10, 1, 0);
			myCanvas.spawnSprite(2, 16, 10, 1, 0);
			myCanvas.spawnSprite(2, 17, 10, 1, 0);

			myCanvas.spawnSprite(2, 8, 4, 1, 0);
			myCanvas.spawnSprite(2, 9, 4, 1, 0);
			myCanvas.spawnSprite(2, 10, 4, 1, 0);
			myCanvas.spawnSprite(2, 11, 4, 1, 0);
			myCanvas.spawnSprite(2, 12, 4, 1, 0);
			myCanvas.spawnSprite(2, 13, 4, 1, 0);
			myCanvas.spawnSprite(2, 14, 4, 1, 0);
			myCanvas.spawnSprite(2, 15, 4, 1, 0);

			// Both of these sprites land on cells that the fill (19, 7, 2, 3, 2) set to 2.
			myCanvas.spawnSprite(2, 19, 8, 1, 0);
			myCanvas.spawnSprite(2, 20, 8, 1, 0);

			// Type-4 sprites appear only without sargeMode. Their fourth argument always equals
			// the number in the hint resource, e.g. 2 with hint_02 here and 11 with hint_11 in
			// level 2. Keep the two in step when adding hints.
			if (!sargeMode) {
				myCanvas.spawnSprite(4, 14, 14, 1, R.string.hint_01);
				myCanvas.spawnSprite(4, 21, 14, 2, R.string.hint_02);
			}

			if (sargeMode) {
				// Of the four type-13 sprites, only the one at (11, 5) is in the upper pocket; the
				// other three sit on rows 11 to 12 of the lower band.
				myCanvas.spawnSprite(13,  9, 11, 6, 0);
				myCanvas.spawnSprite(13, 16, 12, 6, 0);
				myCanvas.spawnSprite(13, 11,  5, 6, 0);
				myCanvas.spawnSprite(13, 23, 11, 6, 0);
				myCanvas.spawnSprite(6, 12, 13, 1, 1);
				myCanvas.spawnSprite(6, 20, 13, 1, 1);
			}

			// (25, 14) is on row 14, the last row of the (8, 12, 20, 3) clear, which ends at x 27.
			myCanvas.spawnSprite(1, 25, 14, 1, 0);

			// Origin
			map.setOrigin(3, 16);
			break;
		case 2:
			// SPAWN AREA
			map.clearRect( 2,  2,  6, 4);

			// This shaft covers x 5 to 7 on rows 6 to 14. It links the spawn pocket (2, 2, 6, 4),
			// which ends at row 5, to the band (8, 9, 16, 6), which starts at x 8. The band covers
			// rows 9 to 14 and x 8 to 23, and (24, 9, 4, 4) extends it to x 27.
			map.clearRect( 5,  6,  3, 9);
			map.clearRect( 8,  9, 16, 6);
			map.clearRect(24, 9, 4, 4);

			// Three identical 2x2 pockets start at x 9, 14 and 19, and each has a type-2 sprite on
			// row 10 at the same x.
			map.clearRect( 9, 15,  2, 2);
			// Because this runs after the clear, it sets the pocket's row 16 to 3 and leaves row
			// 15 open. The pockets at x 14 and 19 repeat the same pair of calls.
			map.fillRect(  9, 16,  2, 1, 3);

			map.clearRect( 14, 15,  2, 2);
			map.fillRect(  14, 16,  2, 1, 3);

			map.clearRect( 19, 15,  2, 2);
			map.fillRect(  19, 16,  2, 1, 3);

			myCanvas.spawnSprite(2, 9, 10, 1, 0);
			myCanvas.spawnSprite(2, 14, 10, 1, 0);
			myCanvas.spawnSprite(2, 19, 10, 1, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(4, 6, 14, 5, R.string.hint_05);
				myCanvas.spawnSprite(4, 22, 14, 11, R.string.hint_11);
			}

			if (sargeMode) {
				// These calls give value 3 to the two outer columns of the shaft cleared at (5, 6,
				// 3, 9), x 5 and x 7, on rows 6 to 8. This block leaves x 6 in those rows
				// untouched.
				map.fillRect(5, 6, 1, 3, 3);
				map.fillRect(7, 6, 1, 3, 3);
				// Five type-8 sprites sit along row 9 at x 9 to 21, in steps of 3.
				myCanvas.spawnSprite(8, 9, 9, 3, 0);
				myCanvas.spawnSprite(8, 12, 9, 3, 0);
				myCanvas.spawnSprite(8, 15, 9, 3, 0);
				myCanvas.spawnSprite(8, 18, 9, 3, 0);
				myCanvas.spawnSprite(8, 21, 9, 3, 0);
			}

			// revMode blocks outside the sargeMode block apply to both layouts.
			if (revMode) {
				// In every type-0 and type-3 spawn in this method, a fifth argument of 0 comes
				// with setPosition(0, y) and a fifth argument of 1 comes with setPosition(x, 0).
				// Here both (6, 12) and row 7 lie in the shaft at x 5 to 7.
				myCanvas.spawnSprite(0, 6, 12, 1, 0).setPosition(0, 7);
			}

			// (25, 12) is the bottom row of the (24, 9, 4, 4) clear, which covers rows 9 to 12.
			myCanvas.spawnSprite(1, 25, 12, 1, 0);

			// Origin
			map.setOrigin(3,5);
			break;
		case 3:
			// SPAWN AREA
			map.clearRect( 3, 12, 10, 6);

			// This shaft covers x 13 to 16 on rows 4 to 14. It joins the origin area (3, 12, 10,
			// 6), which covers x 3 to 12 on rows 12 to 17 and holds the origin (4, 17). It also
			// reaches the strip (17, 4, 11, 3) on rows 4 to 6 and the lower room (17, 13, 10, 5)
			// on rows 13 to 14.
			map.clearRect(13, 4, 4, 11);
			map.clearRect(17, 13, 10, 5);

			// This pocket covers x 2 to 5 on rows 3 to 6 and is adjacent to no other clear. The
			// nearest clears start at x 13, or at row 12 lower down.
			map.clearRect( 2, 3,  4, 4);

			map.clearRect(17, 4, 11, 3);

			// PLATFORMS
			map.fillRect(6, 8, 7, 2, 2);
			// Both platform fills, x 6 to 12 on rows 8 to 9 and x 6 to 7 on rows 5 to 7, lie
			// outside every clear, so they turn solid cells into value 2.
			map.fillRect(6, 5, 2, 3, 2);

			myCanvas.spawnSprite(2, 2, 3, 1, 0);
			myCanvas.spawnSprite(2, 3, 3, 1, 0);
			myCanvas.spawnSprite(2, 4, 3, 1, 0);
			myCanvas.spawnSprite(2, 5, 3, 1, 0);

			myCanvas.spawnSprite(2, 19, 13, 1, 0);
			myCanvas.spawnSprite(2, 21, 13, 1, 0);
			myCanvas.spawnSprite(2, 23, 13, 1, 0);
			myCanvas.spawnSprite(2, 25, 13, 1, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(4, 10, 17, 3, R.string.hint_03);
				myCanvas.spawnSprite(4, 19, 17, 6, R.string.hint_06);
			}

			// The spawn row 7 and the setPosition row 14 both lie in column 14 of the shaft, which
			// is open from row 4 to row 14.
			myCanvas.spawnSprite(0, 14, 7, 1, 0).setPosition(0, 14);

			if (sargeMode) {
				myCanvas.spawnSprite(8, 18, 13, 3, 0);
				myCanvas.spawnSprite(8, 22, 13, 3, 0);
				myCanvas.spawnSprite(8, 26, 13, 3, 0);
				myCanvas.spawnSprite(8, 20, 4, 3, 0);

				myCanvas.spawnSprite(13,  4, 13, 6, 0);
				myCanvas.spawnSprite(13,  7, 12, 6, 0);
				myCanvas.spawnSprite(13, 10, 13, 6, 0);

				myCanvas.spawnSprite(6,  8, 15, 1, 1);
				myCanvas.spawnSprite(6,  9, 15, 1, 1);

				// These two type-12 sprites share row 4 but take different fifth arguments, 1 and
				// 0.
				myCanvas.spawnSprite(12,  18, 4, 1, 1);
				myCanvas.spawnSprite(12,  22, 4, 1, 0);
			}

			if (eggHunt) {
            	// saveData is read only here, in the egg-hunt branches of levels 3, 14, 26 and 39;
            	// without the egg hunt this method never touches it. The eggsFound index, the
            	// foundEgg value and the warp sprite's last argument always match: 0 here,
            	// 1 in level 14, 2 in level 26, 3 in level 39. For level 39 eggsFound needs at
            	// least four entries.
            	if(saveData.eggsFound[0]) {
            		// Once the egg is found, no warp is spawned and the map is not changed.
            		// foundEgg is assigned nowhere else in this method, so on every other
            		// path it keeps its previous value.
            		myCanvas.foundEgg = 0;
            	} else {
            		// Row 9 from x 17 to 26, and the next fill's column x 26 on rows 9 to 12, lie
            		// between the upper strip (rows 4 to 6) and the lower room (rows 13 to 17).
            		// Both fills therefore turn solid cells into value 2.
            		map.fillRect(17,  9, 10, 1, 2);

            		map.fillRect(26,  9,  1, 4, 2);

            		// Warp point
    				myCanvas.spawnSprite(15, 26, 10, 24, 0);

            		// This clear must run after the fill (26, 9, 1, 4, 2), which covers x 26 on
            		// rows 9 to 12. It reopens only (26, 10), the warp sprite's cell. Moved above
            		// that fill, it would be overwritten.
            		map.clearRect(26,  10,  1, 1);
            	}
			}

			// (25, 6) is the last row of the (17, 4, 11, 3) strip, which spans x 17 to 27.
			myCanvas.spawnSprite(1, 25, 6, 1, 0);

			// Origin
			map.setOrigin(4, 17);

			break;
		case 4:
			// SPAWN AREA
			map.clearRect( 2, 12,  4, 5);
			// The lower rooms (2, 12), (9, 12), (17, 12) and (24, 12) cover rows 12 to 16. The
			// three linkers at x 6 to 8, 14 to 16 and 21 to 23 cover rows 10 to 13, so each linker
			// meets the rooms on both sides at rows 12 and 13.
			map.clearRect( 6, 10,  3, 4);

			map.clearRect( 9, 12,  5, 5);
			map.clearRect(14, 10,  3, 4);

			map.clearRect(17, 12,  4, 5);
			map.clearRect(21, 10,  3, 4);

			map.clearRect(24, 12,  5, 5);

			// The cells at x 7 to 8 and at x 22 to 23, on rows 15 to 18, are outside every clear,
			// so these fills turn solid cells into value 2.
			map.fillRect( 7, 15, 2, 4, 2);
			map.fillRect(22, 15, 2, 4, 2);

			// Row 18 from x 9 to 25 lies below rooms that end at row 16, so row 17 stays solid in
			// between. The type-2 sprites at (10 to 12, 18) and (18 to 20, 18) sit on this value-2
			// row.
			map.fillRect( 9, 18, 17, 1, 2);

			if (!sargeMode) {
				myCanvas.spawnSprite(4, 11, 16, 7, R.string.hint_07);
			}

			// Each group of three type-2 sprites spans the full width of one linker on its top
			// row, 10.
			myCanvas.spawnSprite(2, 6, 10, 1, 0);
			myCanvas.spawnSprite(2, 7, 10, 1, 0);
			myCanvas.spawnSprite(2, 8, 10, 1, 0);

			myCanvas.spawnSprite(2, 14, 10, 1, 0);
			myCanvas.spawnSprite(2, 15, 10, 1, 0);
			myCanvas.spawnSprite(2, 16, 10, 1, 0);

			myCanvas.spawnSprite(2, 21, 10, 1, 0);
			myCanvas.spawnSprite(2, 22, 10, 1, 0);
			myCanvas.spawnSprite(2, 23, 10, 1, 0);

			myCanvas.spawnSprite(2, 10, 18, 1, 0);
			myCanvas.spawnSprite(2, 11, 18, 1, 0);
			myCanvas.spawnSprite(2, 12, 18, 1, 0);

			myCanvas.spawnSprite(2, 18, 18, 1, 0);
			myCanvas.spawnSprite(2, 19, 18, 1, 0);
			myCanvas.spawnSprite(2, 20, 18, 1, 0);

			if (sargeMode) {
				// For each sprite, the spawn row and the setPosition row are the linker's first
				// and last rows, 10 and 13, in opposite order. Both keep their x inside a linker.
				myCanvas.spawnSprite(3, 7, 13, 1, 0).setPosition(0, 10);
				myCanvas.spawnSprite(3, 15, 10, 1, 0).setPosition(0, 13);
				// The first fill is exactly the bottom row of the room (9, 12, 5, 5). The second
				// covers the bottom row of (17, 12, 4, 5), x 17 to 20, plus x 21, which was still
				// solid.
				map.fillRect( 9, 16, 5, 1, 3);
				map.fillRect(17, 16, 5, 1, 3);
			}

			// (26, 16) is on the bottom row of the room (24, 12, 5, 5). The origin (3, 16) is on
			// the bottom row of the room (2, 12, 4, 5).
			myCanvas.spawnSprite(1, 26, 16, 1, 0);

			// Origin
			map.setOrigin(3,16);
			break;
		case 5:
			// SPAWN AREA
			map.clearRect( 2,  2, 5, 2);
			map.clearRect( 2,  4, 2, 5);

			// This band covers x 4 to 25 on rows 6 to 8. The origin pocket (2, 2, 5, 2) reaches it
			// through the column (2, 4, 2, 5), which covers x 2 to 3 on rows 4 to 8.
			map.clearRect( 4,  6, 22, 3);

			map.clearRect( 5,  9, 3, 2);
			// This sets only row 10 of the pocket (5, 9, 3, 2) to 3, and the pocket at x 10
			// repeats the pattern.
			map.fillRect(  5, 10, 3, 1, 3);

			map.clearRect(10,  9, 3, 2);
			map.fillRect( 10, 10, 3, 1, 3);

			map.clearRect(15,  9, 11, 2);
			// This clear covers x 23 to 25 on rows 10 to 12. It joins (15, 9, 11, 2) above it to
			// the lower band (4, 13, 22, 3), which spans x 4 to 25 on rows 13 to 15.
			map.clearRect(23, 10,  3, 3);

			map.clearRect( 4, 13, 22, 3);
			map.clearRect( 4, 16,  8, 2);
			// This runs after (4, 16, 8, 2), so row 17 from x 4 to 11 becomes 3 and row 16 stays
			// open. The pair at x 14 does the same.
			map.fillRect( 4, 17,  8, 1, 3);
			map.clearRect(14, 16, 2, 2);
			map.fillRect( 14, 17, 2, 1, 3);

			// This clear covers x 2 to 3 on rows 13 to 15. It extends the lower band to the left
			// and holds the type-1 sprite at (2, 15).
			map.clearRect( 2, 13,  2, 3);

			myCanvas.spawnSprite(2, 16, 6, 1, 0);
			myCanvas.spawnSprite(2, 18, 6, 1, 0);
			myCanvas.spawnSprite(2, 20, 6, 1, 0);
			myCanvas.spawnSprite(2, 22, 6, 1, 0);

			myCanvas.spawnSprite(2, 17, 13, 1, 0);
			myCanvas.spawnSprite(2, 19, 13, 1, 0);
			myCanvas.spawnSprite(2, 21, 13, 1, 0);

			// Both x 5 and x 9 lie on row 16 of the clear (4, 16, 8, 2), which spans x 4 to 11.
			myCanvas.spawnSprite(0, 5, 16, 1, 1).setPosition(9, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 2, 4, 1, 2);
				// The type-6 sprite at (2, 6) is left out in rev mode; the revMode
				// block below places one at (5, 14) instead.
				if (!revMode) {
					myCanvas.spawnSprite(6, 2, 6, 1, 1);
				}
				myCanvas.spawnSprite(13, 8, 7, 6, 0);
				myCanvas.spawnSprite(13, 12, 8, 6, 0);
				// This sets the bottom row of (15, 9, 11, 2) to 3 for x 15 to 20 only, so x 21 to
				// 25 on row 10 stays open and still reaches (23, 10, 3, 3).
				map.fillRect(15, 10, 6, 1, 3);
				myCanvas.spawnSprite(8, 17, 6, 3, 0);
				myCanvas.spawnSprite(8, 8, 13, 3, 0);
				myCanvas.spawnSprite(6, 24, 15, 1, 1);
				myCanvas.spawnSprite(13, 21, 14, 6, 0);
				myCanvas.spawnSprite(13, 13, 13, 6, 0);
			}

			if (revMode) {
				// (19, 8) is on the last row of the band (4, 6, 22, 3), so only that one cell
				// changes to 1.
				map.fillRect(19,  8,  1, 1, 1);

				myCanvas.spawnSprite(6, 5, 14, 1, 1);
				// (24, 12) lies in the link clear (23, 10, 3, 3), and (2, 5) lies in the column
				// (2, 4, 2, 5).
				myCanvas.spawnSprite(5, 24, 12, 1, 0);
				myCanvas.spawnSprite(5, 2, 5, 1, 0);
			}

			myCanvas.spawnSprite(1, 2, 15, 1, 0);

			// Origin
			map.setOrigin(5,3);
			break;
		// The clears in this level are mirrored about x 13. A left clear spanning columns a to b
		// has a partner spanning 26 − b to 26 − a. For example, (3, 4, 5, 3) spans 3 to 7 and (19,
		// 4, 5, 3) spans 19 to 23. The type-3 pairs, the type-7 pairs and most of the sargeMode
		// fills follow the same rule.
		case 6:
			// SPAWN AREA
			map.clearRect( 6,  1,  4, 3);
			// This centre strip spans x 10 to 16 on rows 1 and 2, so it joins both corner pockets,
			// x 6 to 9 and x 17 to 20.
			map.clearRect(10,  1,  7, 2);
			map.clearRect(17,  1,  4, 3);

			map.clearRect( 3,  4,  5, 3);
			map.clearRect(19,  4,  5, 3);

			map.clearRect( 3,  7,  3, 4);
			map.clearRect(21,  7,  3, 4);

			map.clearRect( 6,  9, 15, 2);

			map.clearRect( 8,  11, 4, 4);
			map.clearRect(12,  11, 3, 1);
			map.clearRect(15,  11, 4, 4);
			map.clearRect(10,  15, 7, 2);

			myCanvas.spawnSprite(2, 12, 9, 1, 0);
			myCanvas.spawnSprite(2, 13, 9, 1, 0);
			myCanvas.spawnSprite(2, 14, 9, 1, 0);

			// These are mirror pairs: 8 + 18 = 26 and 11 + 15 = 26. Both rows of 12 lie in the 4x4
			// clears (8, 11) and (15, 11).
			myCanvas.spawnSprite(3, 8, 12, 1, 1).setPosition(11, 0);
			myCanvas.spawnSprite(3, 18, 12, 1, 1).setPosition(15, 0);

			if (sargeMode) {
				// (10, 17) and (16, 17) lie one row below the clear (10, 15, 7, 2), so they turn
				// solid cells into 3. The next two fills set the inner column of each upper side
				// pocket on rows 5 to 6.
				map.fillRect(10,  17, 1, 1, 3);
				map.fillRect(16,  17, 1, 1, 3);
				map.fillRect( 7,  5, 1, 2, 3);
				map.fillRect(19,  5, 1, 2, 3);
				myCanvas.spawnSprite(12, 8, 12, 1, 2);
				myCanvas.spawnSprite(12, 15, 12, 1, 2);
				myCanvas.spawnSprite(6, 13, 10, 1, 1);
				// Like every type-7 spawn in this method, each one passes 3 and 0 and is followed
				// by setPosition(x, 0), whose x differs from the spawn x. Here the pair mirrors
				// about x 13: 7 + 19 = 26 and 3 + 23 = 26.
				myCanvas.spawnSprite(7, 7, 10, 3, 0).setPosition(3, 0);
				myCanvas.spawnSprite(7, 19, 10, 3, 0).setPosition(23, 0);
			}

			myCanvas.spawnSprite(1, 12, 2, 1, 0);

			// Origin
			map.setOrigin(13,16);
			break;
		case 7:
			// SPAWN AREA
			map.clearRect(  1,  1, 16,  3);
			map.clearRect(  1,  4,  6,  1);
			map.clearRect(  3,  5,  4,  2);
			map.clearRect(  7,  6,  2,  3);
			map.clearRect(  1,  7,  6,  2);
			map.clearRect(  1,  9,  2,  4);
			map.clearRect(  3, 11,  6,  2);
			map.clearRect(  5, 13,  4,  2);
			map.clearRect(  1, 15,  8,  4);

			// The right part of the level runs downward through (13, 4, 4, 5), (17, 6, 7, 3), (20,
			// 9, 4, 2), (15, 11, 9, 3) and (15, 14, 4, 2). It ends in (15, 16, 13, 3), which spans
			// x 15 to 27 on rows 16 to 18 and holds the type-1 sprite at (25, 18).
			map.clearRect( 13,  4,  4,  5);
			map.clearRect( 17,  6,  7,  3);
			map.clearRect( 20,  9,  4,  2);
			map.clearRect( 15, 11,  9,  3);
			map.clearRect( 15, 14,  4,  2);
			map.clearRect( 15, 16, 13,  3);

			// Column 6 is open from row 13 to row 18 through (5, 13, 4, 2) and (1, 15, 8, 4), so
			// both the spawn row and the setPosition row lie in it.
			myCanvas.spawnSprite(0, 6, 18, 1, 0).setPosition(0, 13);

			// Row 5 from x 13 to 16 lies in (13, 4, 4, 5). The next sprite uses row 10, from x 20
			// to 23, inside (20, 9, 4, 2).
			myCanvas.spawnSprite(3, 13, 5, 1, 1).setPosition(16, 0);

			myCanvas.spawnSprite(3, 23, 10, 1, 1).setPosition(20, 0);

			// Column 17 is open on rows 11 to 18 through the last three right-side clears, which
			// covers both row 18 and row 11.
			myCanvas.spawnSprite(3, 17, 18, 1, 0).setPosition(0, 11);

			myCanvas.spawnSprite(2, 2, 1, 1, 0);

			myCanvas.spawnSprite(2, 7, 6, 1, 0);

			myCanvas.spawnSprite(2, 14, 1, 1, 0);
			myCanvas.spawnSprite(2, 15, 1, 1, 0);

			myCanvas.spawnSprite(2, 21, 6, 1, 0);
			myCanvas.spawnSprite(2, 22, 6, 1, 0);

			myCanvas.spawnSprite(2, 16, 11, 1, 0);
			myCanvas.spawnSprite(2, 17, 11, 1, 0);

			if (sargeMode) {
				// (5, 13) to (5, 14) is the left column of (5, 13, 4, 2). (2, 10) lies in (1, 9,
				// 2, 4), and (3, 6) lies in (3, 5, 4, 2).
				map.fillRect( 5, 13,  1, 2, 3);
				map.fillRect( 2, 10,  1, 1, 3);
				map.fillRect( 3, 6,  1, 1, 3);

				myCanvas.spawnSprite(12, 18, 6, 1, 1);
				myCanvas.spawnSprite(12, 20,  9, 1, 2);
				myCanvas.spawnSprite(12, 15, 14, 1, 2);

				myCanvas.spawnSprite(6, 5, 16, 1, 1);
				myCanvas.spawnSprite(6, 7, 7, 1, 1);

			    // revMode moves this type-6 sprite from (15, 4), in the right shaft, to (20, 12),
			    // in (15, 11, 9, 3).
			    if (!revMode) {
			    	myCanvas.spawnSprite(6, 15, 4, 1, 1);
			    } else {
			    	myCanvas.spawnSprite(6, 20, 12, 1, 1);
			    }

				// Each of these type-7 sprites keeps its spawn row and moves its x further left: 4
				// to 1, 8 to 3 and 12 to 7.
				myCanvas.spawnSprite(7, 4, 12, 3, 0).setPosition(1, 0);
				myCanvas.spawnSprite(7, 8, 8, 3, 0).setPosition(3, 0);
				myCanvas.spawnSprite(7, 12, 3, 3, 0).setPosition(7, 0);

				myCanvas.spawnSprite(13, 19, 7, 6, 0);
				myCanvas.spawnSprite(13, 21, 16, 6, 0);
				myCanvas.spawnSprite(13, 24, 17, 6, 0);
			}

			if (revMode) {
				myCanvas.spawnSprite(5, 15, 15, 1, 0);
				myCanvas.spawnSprite(5, 21, 11, 1, 0);
				myCanvas.spawnSprite(5, 14, 6, 1, 0);
				myCanvas.spawnSprite(6, 26, 16, 1, 1);
			}

			myCanvas.spawnSprite(1, 25,  18, 1, 0);

			// Origin
			map.setOrigin(2,18);
			break;
		case 8:
			// SPAWN AREA
			map.clearRect(  2,  4, 22,  3);
			// The three notches above the band (2, 4, 22, 3) cover x 6, x 10 to 12 and x 16 on
			// rows 2 to 3. The type-2 sprites placed on row 2 later fill all of them.
			map.clearRect(  6,  2,  1,  2);
			map.clearRect( 10,  2,  3,  2);
			map.clearRect( 16,  2,  1,  2);
			map.clearRect(  4,  7, 14,  3);
			// These single cells sit on row 7, the top row of (4, 7, 14, 3). The platform fill (4,
			// 9, 14, 1, 3) later sets the same clear's bottom row 9 to 3.
			map.fillRect(   6,  7,  1,  1, 1);
			map.fillRect(  10,  7,  1,  1, 1);
			map.fillRect(  14,  7,  1,  1, 1);
			// This shaft covers x 20 to 23 on rows 7 to 13. It joins the upper band, which ends at
			// x 23, to the lower band (2, 14, 22, 3), which covers rows 14 to 16.
			map.clearRect( 20,  7,  4,  7);
			map.clearRect(  2, 14, 22,  3);
			map.clearRect(  5, 17,  7,  2);
			map.clearRect( 14, 17,  7,  2);

			// x 24 to 27 on rows 11 to 12 lies right of the shaft and outside every clear. The
			// three type-2 sprites at (25 to 27, 11) sit on these value-2 cells.
			map.fillRect( 24,  11,  4,  2, 2);

			// PLATFORMS
			map.fillRect( 4,  9, 14, 1, 3);
			map.fillRect( 5, 18,  7, 1, 3);
			map.fillRect(14, 18,  7, 1, 3);

			// Each sprite stays on row 17 of its pocket: x 6 and 9 fit inside x 5 to 11, and x 18
			// and 15 fit inside x 14 to 20.
			myCanvas.spawnSprite(0, 6, 17, 1, 1).setPosition(9, 0);
			myCanvas.spawnSprite(0, 18, 17, 1, 1).setPosition(15, 0);

			// Column 21 is open from row 7 to row 16 through the shaft and the lower band.
			myCanvas.spawnSprite(0, 21, 7, 1, 0).setPosition(0, 16);

			myCanvas.spawnSprite(2, 6, 2, 1, 0);

			myCanvas.spawnSprite(2, 10, 2, 1, 0);
			myCanvas.spawnSprite(2, 11, 2, 1, 0);
			myCanvas.spawnSprite(2, 12, 2, 1, 0);

			myCanvas.spawnSprite(2, 16, 2, 1, 0);

			myCanvas.spawnSprite(2, 25, 11, 1, 0);
			myCanvas.spawnSprite(2, 26, 11, 1, 0);
			myCanvas.spawnSprite(2, 27, 11, 1, 0);

			myCanvas.spawnSprite(2, 12, 14, 1, 0);
			myCanvas.spawnSprite(2, 13, 14, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 4, 14, 1, 1);
				// This type-12 sprite sits at (20, 10), inside the shaft, with fifth argument 3.
				// The other type-12 sprite uses 1.
				myCanvas.spawnSprite(12, 20, 10, 1, 3);
				myCanvas.spawnSprite(8, 8, 14, 3, 0);
				myCanvas.spawnSprite(8, 17, 14, 3, 0);
				myCanvas.spawnSprite(8, 14, 4, 3, 0);
				myCanvas.spawnSprite(8, 8, 4, 3, 0);
			}

			// (2, 6) is on the last row of the upper band. The origin (3, 16) is on the last row
			// of the lower band.
			myCanvas.spawnSprite(1,  2,  6, 1, 0);

			// Origin
			map.setOrigin(3,16);
			break;
		case 9:
			// SPAWN AREA
			map.clearRect(  2,  2,  6,  3);
			// This shaft covers x 4 to 7 on rows 5 to 17. It joins the origin pocket (2, 2, 6, 3),
			// which holds the origin (2, 4), to the lower band (8, 14, 21, 4), which covers x 8 to
			// 28 on rows 14 to 17.
			map.clearRect(  4,  5,  4, 13);
			map.clearRect(  8, 14, 21,  4);
			map.clearRect( 25,  3,  4, 11);
			map.clearRect( 15,  3, 10,  4);
			map.clearRect( 17,  7,  6,  2);
			// Because this runs after the clear (17, 7, 6, 2), row 8 from x 17 to 22 becomes 3 and
			// row 7 stays open.
			map.fillRect(  17,  8,  6,  1, 3);

			// The cells at x 8 to 11 on rows 3 to 4, and the next fill's x 10 to 11 on rows 5 to
			// 13, lie outside all clears. They hold the type-2 pairs on rows 3, 8 and 12.
			map.fillRect(  8, 3,  4,  2, 2);
			map.fillRect( 10, 5,  2,  9, 2);

			// PLATFORMS
			myCanvas.spawnSprite(3, 4, 6, 1, 1).setPosition(7, 0);
			// All three type-3 sprites in the shaft keep both of their x values within 4 to 7, the
			// shaft's width.
			myCanvas.spawnSprite(3, 7, 9, 1, 1).setPosition(4, 0);
			myCanvas.spawnSprite(3, 5, 13, 1, 1).setPosition(7, 0);

			// Along the lower band, the spawn row and the setPosition row swap at each step:
			// 14/17, 17/14, 14/17, 17/14.
			myCanvas.spawnSprite(3, 9, 14, 1, 0).setPosition(0, 17);
			myCanvas.spawnSprite(3, 12, 17, 1, 0).setPosition(0, 14);
			myCanvas.spawnSprite(3, 16, 14, 1, 0).setPosition(0, 17);
			myCanvas.spawnSprite(3, 20, 17, 1, 0).setPosition(0, 14);

			// Exactly one of the two type-0 sprites is placed, chosen by revMode.
			if (revMode) {
				// Both choices use rows 17 and 7. (5, 17) lies in the left shaft. (26, 17) lies in
				// column 26, which is open from row 3 to row 17 through (25, 3, 4, 11) and the
				// lower band.
				myCanvas.spawnSprite(0, 5, 17, 1, 0).setPosition(0, 7);
			} else {
				myCanvas.spawnSprite(0, 26, 17, 1, 0).setPosition(0, 7);
			}

			myCanvas.spawnSprite(2, 10, 3, 1, 0);
			myCanvas.spawnSprite(2, 11, 3, 1, 0);

			myCanvas.spawnSprite(2, 10, 8, 1, 0);
			myCanvas.spawnSprite(2, 11, 8, 1, 0);

			myCanvas.spawnSprite(2, 10, 12, 1, 0);
			myCanvas.spawnSprite(2, 11, 12, 1, 0);

			myCanvas.spawnSprite(2, 14, 14, 1, 0);
			myCanvas.spawnSprite(2, 18, 14, 1, 0);
			myCanvas.spawnSprite(2, 22, 14, 1, 0);

			if (sargeMode) {
				if (revMode) {
					myCanvas.spawnSprite(6, 27, 4, 1, 1);
				}
				else {
					myCanvas.spawnSprite(6, 5, 16, 1, 1);
				}

				myCanvas.spawnSprite(13, 15, 16, 6, 0);
				myCanvas.spawnSprite(13, 23, 15, 6, 0);
				myCanvas.spawnSprite(8, 19, 3, 3, 0);
				myCanvas.spawnSprite(8, 20, 3, 3, 0);
			}

			// (15, 6) is on the bottom row of (15, 3, 10, 4), which covers rows 3 to 6.
			myCanvas.spawnSprite(1, 15, 6, 1, 0);

			// Origin
			map.setOrigin(2,4);
			break;
		case 10:
			// SPAWN AREA
			map.clearRect(  1,  2, 27,  3);
			// This clear covers x 4 to 21 on rows 5 to 8 below the top strip, which covers rows 2
			// to 4. The fill (4, 8, 18, 1, 3) later sets its last row to 3.
			map.clearRect(  4,  5, 18,  4);

			// This right shaft covers x 25 to 27 on rows 5 to 13. Through (21, 12, 5, 2), it
			// reaches the lower band (4, 14, 23, 2), which covers x 4 to 26 on rows 14 to 15.
			map.clearRect(  25,  5,  3,  9);
			map.clearRect( 21, 12,  5,  2);

			map.clearRect(  4, 14, 23,  2);

			// Three 2x2 pockets hang below the lower band. The fills that follow set each pocket's
			// row 17 to 3 and leave row 16 open.
			map.clearRect( 6, 16, 2, 2);
			map.clearRect(11, 16, 2, 2);
			map.clearRect(17, 16, 2, 2);

			map.fillRect( 6, 17, 2, 1, 3);
			map.fillRect(11, 17, 2, 1, 3);
			map.fillRect(17, 17, 2, 1, 3);

			map.fillRect( 4, 8, 18, 1, 3);
			// x 17 to 24 on row 10, x 4 to 18 on rows 11 to 12, and (4, 13) all lie outside every
			// clear, so these fills turn solid cells into value 2. The type-2 sprites on row 11
			// sit on them.
			map.fillRect(17, 10, 8, 1, 2);

			map.fillRect( 4, 11, 15, 2, 2);

			map.fillRect( 4, 13, 1, 1, 2);

			myCanvas.spawnSprite(2, 10, 2, 1, 0);
			myCanvas.spawnSprite(2, 15, 2, 1, 0);

			myCanvas.spawnSprite(2, 23, 3, 1, 0);

			myCanvas.spawnSprite(2, 6, 11, 1, 0);
			myCanvas.spawnSprite(2, 8, 11, 1, 0);
			myCanvas.spawnSprite(2, 10, 11, 1, 0);
			myCanvas.spawnSprite(2, 14, 11, 1, 0);
			myCanvas.spawnSprite(2, 15, 11, 1, 0);

			myCanvas.spawnSprite(2, 9, 14, 1, 0);
			myCanvas.spawnSprite(2, 14, 14, 1, 0);
			myCanvas.spawnSprite(2, 15, 14, 1, 0);

			// The three type-5 sprites on row 5 take fifth arguments of 0, 1 and 0.
			myCanvas.spawnSprite(5, 7, 5, 1, 0);
			myCanvas.spawnSprite(5, 12, 5, 1, 1);
			myCanvas.spawnSprite(5, 17, 5, 1, 0);

			if (sargeMode) {
				// With sargeMode, row 2 from x 4 to 21 becomes 3, and so do parts of the shaft's
				// outer columns: x 25 on rows 5 to 7 and x 27 on rows 5 to 9. x 26 keeps its full
				// height.
				map.fillRect(  4,  2, 18,  1, 3);
				map.fillRect(  25,  5,  1,  3, 3);
				map.fillRect(  27,  5,  1,  5, 3);
				map.fillRect(22, 15, 2, 1, 3);

				myCanvas.spawnSprite(12, 16, 14, 1, 1);
				myCanvas.spawnSprite(12, 13, 14, 1, 0);
				myCanvas.spawnSprite(12, 10, 14, 1, 1);
				myCanvas.spawnSprite(12, 8, 14, 1, 1);
			}

			if (revMode) {
				// Both revMode sprites use x 26, the one shaft column that the sargeMode fills
				// never touch.
				myCanvas.spawnSprite(5, 26, 10, 1, 0);
				myCanvas.spawnSprite(5, 26, 6, 1, 1);
			}

			// (4, 15) is the left end of the lower band's second row.
			myCanvas.spawnSprite(1, 4, 15, 1, 0);

			// Origin
			map.setOrigin(2,4);
			break;
		case 11:
			// SPAWN AREA
			map.clearRect(  2,  2,  4, 16);
			// This clear covers x 6 to 7 on rows 3 to 5. It joins the tall column (2, 2, 4, 16),
			// which holds the origin (3, 17), to the wide top room (8, 2, 20, 6), which covers x 8
			// to 27 on rows 2 to 7.
			map.clearRect(  6,  3,  2,  3);

			map.clearRect(  8,  2, 20,  6);

			// (15, 8, 6, 2) covers x 15 to 20. It joins the top room to the middle room (8, 10,
			// 13, 3) and matches the gap that the row-7 fills leave below.
			map.clearRect( 15, 8,  6,  2);
			map.clearRect(  8, 10, 13,  3);
			map.clearRect(  8, 13, 2, 5);

			map.clearRect( 10, 16, 18,  2);

			// The single cells at x 12, 15, 18 and 21 on row 15 are the only open cells between
			// the middle area and the bottom strip (10, 16, 18, 2).
			map.clearRect( 12, 15, 1, 1);
			map.clearRect( 15, 15, 1, 1);
			map.clearRect( 18, 15, 1, 1);
			map.clearRect( 21, 15, 1, 1);

			// These fills set the top room's last row to 3 at x 8 to 14 and x 21 to 27, so row 7
			// stays open only at x 15 to 20, above (15, 8, 6, 2).
			map.fillRect( 8, 7,  7, 1, 3);
			map.fillRect( 21, 7,  7, 1, 3);
			// x 21 to 27 on rows 9 to 10 lies outside the clears, so it turns solid cells into
			// value 2. The six type-2 sprites on row 9 sit on it.
			map.fillRect( 21, 9,  7, 2, 2);

			map.fillRect( 11,  5, 1, 1, 1);
			map.fillRect( 16,  6, 1, 1, 1);
			map.fillRect( 19,  6, 1, 1, 1);
			map.fillRect( 24,  5, 1, 1, 1);

			// These four type-5 sprites climb the tall column at x 3 in steps of 3 rows,
			// alternating fifth arguments 0 and 1.
			myCanvas.spawnSprite(5, 3, 15, 1, 0);
			myCanvas.spawnSprite(5, 3, 12, 1, 1);
			myCanvas.spawnSprite(5, 3,  9, 1, 0);
			myCanvas.spawnSprite(5, 3,  6, 1, 1);

			// Both x 15 and x 20 are the end columns of (15, 8, 6, 2) on row 8.
			myCanvas.spawnSprite(3, 15, 8, 1, 1).setPosition(20, 0);

			// These four type-3 sprites use exactly the one-cell openings at x 12, 15, 18 and 21.
			// Their spawn row and setPosition row alternate between 15 and 17.
			myCanvas.spawnSprite(3, 12, 15, 1, 0).setPosition(0, 17);
			myCanvas.spawnSprite(3, 15, 17, 1, 0).setPosition(0, 15);
			myCanvas.spawnSprite(3, 18, 15, 1, 0).setPosition(0, 17);
			myCanvas.spawnSprite(3, 21, 17, 1, 0).setPosition(0, 15);

			myCanvas.spawnSprite(2, 13,  2, 1, 0);
			myCanvas.spawnSprite(2, 14, 2, 1, 0);

			myCanvas.spawnSprite(2, 17, 2, 1, 0);
			myCanvas.spawnSprite(2, 18, 2, 1, 0);

			myCanvas.spawnSprite(2, 24, 2, 1, 0);

			myCanvas.spawnSprite(2, 22,  9, 1, 0);
			myCanvas.spawnSprite(2, 23,  9, 1, 0);
			myCanvas.spawnSprite(2, 24,  9, 1, 0);
			myCanvas.spawnSprite(2, 25,  9, 1, 0);
			myCanvas.spawnSprite(2, 26,  9, 1, 0);
			myCanvas.spawnSprite(2, 27,  9, 1, 0);

			myCanvas.spawnSprite(2, 13, 16, 1, 0);
			myCanvas.spawnSprite(2, 14, 16, 1, 0);
			myCanvas.spawnSprite(2, 16, 16, 1, 0);
			myCanvas.spawnSprite(2, 17, 16, 1, 0);
			myCanvas.spawnSprite(2, 19, 16, 1, 0);
			myCanvas.spawnSprite(2, 20, 16, 1, 0);

			if (sargeMode) {
				// (9, 13) to (9, 14) is the right column of the drop (8, 13, 2, 5).
				map.fillRect(9, 13, 1, 2, 3);

				myCanvas.spawnSprite(8, 4, 2, 3, 0);

				myCanvas.spawnSprite(12, 11, 2, 1, 1);
				myCanvas.spawnSprite(12, 19, 2, 1, 1);

				if (revMode) {
					myCanvas.spawnSprite(6, 10, 16, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 14, 11, 1, 1);
				}

				myCanvas.spawnSprite(13, 20, 11, 6, 0);
				myCanvas.spawnSprite(13, 10, 11, 6, 0);
			}

			if (revMode) {
				myCanvas.spawnSprite(5, 8, 14, 1, 0);
				myCanvas.spawnSprite(5, 17, 8, 1, 0);
			}

			// (25, 17) lies in the bottom strip, which spans x 10 to 27 on rows 16 to 17.
			myCanvas.spawnSprite(1,  25, 17, 1, 0);

			// Origin
			map.setOrigin(3, 17);
			break;
		case 12:
			// SPAWN AREA
			map.clearRect(  6,  5, 12,  5);
			// The lower strips (6, 10, 5, 2) and (15, 10, 13, 2) cover x 6 to 10 and x 15 to 27,
			// so x 11 to 14 on rows 10 to 11 stays solid between them. The origin (7, 11) lies in
			// the left strip.
			map.clearRect(  6, 10,  5, 2);
			map.clearRect( 15, 10, 13, 2);
			map.clearRect( 24,  5,  4, 5);

			// All of these value-2 fills lie outside every clear: x 3 to 22 on rows 2 to 3, x 3 to
			// 4 on rows 4 to 6, (5, 6), the block at x 20 to 22, and x 18 to 20 on row 7. The
			// type-2 sprites on rows 2 and 5 sit on them.
			map.fillRect( 3,  2, 20,  2, 2);
			map.fillRect( 3,  4,  2,  3, 2);
			map.fillRect( 5,  6,  1,  1, 2);

			map.fillRect( 20,  4,  3,  2, 2);
			map.fillRect( 20,  6,  1,  1, 2);

			map.fillRect( 18,  7,  3,  1, 2);

			myCanvas.spawnSprite(2,  3, 2, 1, 0);
			myCanvas.spawnSprite(2,  4, 2, 1, 0);

			myCanvas.spawnSprite(2,  6, 2, 1, 0);

			myCanvas.spawnSprite(2,  8, 2, 1, 0);
			myCanvas.spawnSprite(2, 10, 2, 1, 0);
			myCanvas.spawnSprite(2, 12, 2, 1, 0);
			myCanvas.spawnSprite(2, 14, 2, 1, 0);
			myCanvas.spawnSprite(2, 16, 2, 1, 0);
			myCanvas.spawnSprite(2, 18, 2, 1, 0);

			myCanvas.spawnSprite(2,  21, 2, 1, 0);
			myCanvas.spawnSprite(2,  22, 2, 1, 0);

			myCanvas.spawnSprite(2,  20, 5, 1, 0);

			if (!sargeMode) {
				// Unlike the type-6 sprites in other levels, this one is spawned only without
				// sargeMode.
				myCanvas.spawnSprite(4, 9, 11, 4, R.string.hint_04);
				myCanvas.spawnSprite(6, 12, 9, 1, 0);
			}

			// Row 11 from x 15 to 27 is the right lower strip, so both x values lie in it.
			myCanvas.spawnSprite(7, 27, 11, 3, 0).setPosition(15, 0);

			if (sargeMode) {
				// This fill covers x 15 to 16 on row 11, the left end of the right lower strip.
				map.fillRect( 15,  11,  2, 1, 3);
				myCanvas.spawnSprite(8, 11, 5, 3, 0);
				myCanvas.spawnSprite(8, 14, 5, 3, 0);
				myCanvas.spawnSprite(12, 8, 5, 1, 1);
			}

			// (25, 11) lies in the right lower strip.
			myCanvas.spawnSprite(1, 25, 11, 1, 0);

			// Origin
			map.setOrigin(7, 11);
			break;
		case 13:
			// SPAWN AREA
			map.clearRect(  2,  2, 13,  4);
			// The upper area (2, 2, 13, 4) covers x 2 to 14 on rows 2 to 5. It opens into two 4x3
			// pockets below, x 5 to 8 and x 11 to 14. The pocket at x 11 to 14 continues through
			// (15, 6, 2, 2) into (17, 6, 9, 3), which covers x 17 to 25 on rows 6 to 8.
			map.clearRect(  5,  6,  4,  3);
			map.clearRect( 11,  6,  4,  3);
			map.clearRect( 15,  6,  2,  2);
			map.clearRect( 17,  6,  9,  3);

			// This clear covers x 24 to 25 on rows 9 to 11. It joins (17, 6, 9, 3) to the lower
			// band (2, 12, 24, 4), which covers x 2 to 25 on rows 12 to 15.
			map.clearRect( 24,  9,  2,  3);

			map.clearRect(  2, 12, 24,  4);
			map.clearRect(  2, 16,  4,  2);
			map.clearRect(  9, 16,  6,  2);
			map.clearRect( 18, 16,  8,  2);

			// Row 8 is the last row of (5, 6, 4, 3). The sargeMode block does the same for (11,
			// 6, 4, 3).
			map.fillRect( 5,  8, 4, 1, 3);

			// These three fills, x 15 to 17 on row 3, x 18 to 25 on rows 2 to 4, and x 24 to 25 on
			// row 5, lie outside every clear. They give value 2 to solid cells, and the type-2
			// sprites at (18, 2) and (19, 2) sit on them.
			map.fillRect( 15,  3, 3, 1, 2);
			map.fillRect( 18,  2, 8, 3, 2);
			map.fillRect( 24,  5, 2, 1, 2);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 7, 15, 1, 0);
				myCanvas.spawnSprite(6, 16, 15, 1, 0);
				myCanvas.spawnSprite(6, 23, 8, 1, 0);
			}

			// Each type-7 sprite keeps both x values inside one clear: x 9 to 14 in (9, 16, 6, 2),
			// x 18 to 25 in (18, 16, 8, 2), and x 17 to 23 on row 8 of (17, 6, 9, 3).
			myCanvas.spawnSprite(7, 14, 17, 3, 0).setPosition(9, 0);
			myCanvas.spawnSprite(7, 18, 17, 3, 0).setPosition(25, 0);
			myCanvas.spawnSprite(7, 17, 8, 3, 0).setPosition(23, 0);

			// Column 24 is open from row 6 to row 17 through four stacked clears, so rows 17 and 9
			// both lie in it.
			myCanvas.spawnSprite(0, 24, 17, 1, 0).setPosition(0, 9);

			myCanvas.spawnSprite(2, 10, 12, 1, 0);
			myCanvas.spawnSprite(2, 11, 12, 1, 0);
			myCanvas.spawnSprite(2, 12, 12, 1, 0);
			myCanvas.spawnSprite(2, 13, 12, 1, 0);
			myCanvas.spawnSprite(2, 19, 12, 1, 0);
			myCanvas.spawnSprite(2, 20, 12, 1, 0);
			myCanvas.spawnSprite(2, 21, 12, 1, 0);
			myCanvas.spawnSprite(2, 22, 12, 1, 0);

			myCanvas.spawnSprite(2,  9,  2, 1, 0);
			myCanvas.spawnSprite(2, 10, 2, 1, 0);

			myCanvas.spawnSprite(2, 18, 2, 1, 0);
			myCanvas.spawnSprite(2, 19, 2, 1, 0);
			myCanvas.spawnSprite(2, 20, 12, 1, 0);
			myCanvas.spawnSprite(2, 21, 12, 1, 0);
			myCanvas.spawnSprite(2, 22, 12, 1, 0);
			myCanvas.spawnSprite(2, 23, 12, 1, 0);

			if (sargeMode) {
				// (5, 16) to (5, 17) is the right column of (2, 16, 4, 2), and x 11 to 12 on row
				// 17 lies in the bottom row of (9, 16, 6, 2).
				map.fillRect( 5,  16, 1, 2, 3);
				map.fillRect( 11,  17, 2, 1, 3);
				map.fillRect( 11,  8, 4, 1, 3);

				if (revMode) {
					myCanvas.spawnSprite(6, 3, 3, 1, 1);
					myCanvas.spawnSprite(6, 7, 4, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 12, 5, 1, 1);
					myCanvas.spawnSprite(6, 23, 4, 1, 1);
				}

				myCanvas.spawnSprite(13, 5, 4, 6, 0);
				myCanvas.spawnSprite(13, 6, 3, 6, 0);
				myCanvas.spawnSprite(13, 9, 4, 6, 0);

				myCanvas.spawnSprite(12, 4, 2, 1, 1);
				myCanvas.spawnSprite(12, 16, 12, 1, 1);
			}

			// (2, 5) lies in the upper area. The origin (3, 17) lies in (2, 16, 4, 2).
			myCanvas.spawnSprite(1,  2, 5, 1, 0);

			// Origin
			map.setOrigin(3,17);
			break;
		case 14:
			// SPAWN AREA
			map.clearRect(  2,  3,  2,  3);

			// This room covers x 4 to 26 on rows 3 to 18. The origin ledge (2, 3, 2, 3) joins it
			// on the left. On the right, (27, 3, 2, 2) and (27, 8, 2, 11) extend it, leaving x 27
			// to 28 solid on rows 5 to 7.
			map.clearRect(  4,  3, 23, 16);
			map.clearRect( 27,  3,  2,  2);
			map.clearRect( 27,  8,  2, 11);

			// This fill spans x 4 to 28 on row 18, so it covers the bottom row of both the room
			// and the right column (27, 8, 2, 11).
			map.fillRect( 4,  18, 25, 1, 3);

			// The seven single value-1 cells sit on rows 6 to 8 across the room, below the type-2
			// sprites on row 3.
			map.fillRect( 6,  6, 1, 1, 1);
			map.fillRect( 9,  8, 1, 1, 1);
			map.fillRect( 13,  7, 1, 1, 1);
			map.fillRect( 16,  6, 1, 1, 1);
			map.fillRect( 19,  6, 1, 1, 1);
			map.fillRect( 22,  8, 1, 1, 1);
			map.fillRect( 25,  6, 1, 1, 1);

			myCanvas.spawnSprite(2, 6, 3, 1, 0);
			myCanvas.spawnSprite(2, 11, 3, 1, 0);
			myCanvas.spawnSprite(2, 16, 3, 1, 0);
			myCanvas.spawnSprite(2, 21, 3, 1, 0);
			myCanvas.spawnSprite(2, 25, 3, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 9, 3, 1, 1);
				myCanvas.spawnSprite(12, 19, 3, 1, 1);
				myCanvas.spawnSprite(8, 14, 3, 3, 0);
			}

			// The warp sprite at (17, 15) lies inside the room (4, 3, 23, 16).
			if (eggHunt) {
            	// Same egg-hunt rule as level 3, for eggsFound[1] with warp argument 1. Here
            	// nothing on the map changes.
            	if(saveData.eggsFound[1]) {
            		myCanvas.foundEgg = 1;
            	} else {
            		// Warp point
    				myCanvas.spawnSprite(15, 17, 15, 24, 1);
            	}
			}

			// (27, 4) lies in the small right clear (27, 3, 2, 2), whose rows 3 to 4 match the
			// room's top rows. The origin (2, 5) lies in the left ledge.
			myCanvas.spawnSprite(1, 27, 4, 1, 0);

			// Origin
			map.setOrigin(2,5);
			break;
		case 15:
			// SPAWN AREA
			map.clearRect(  2,  3, 26,  3);

			// The three notches cover x 6 to 7, x 12 to 13 and x 16 to 17 on rows 1 to 2, above
			// the top band (2, 3, 26, 3). Type-2 sprites at (6, 1), (12, 1) and (16, 1) sit in
			// them.
			map.clearRect(  6,  1,  2, 2);
			map.clearRect( 12,  1,  2, 2);
			map.clearRect( 16,  1,  2, 2);

			// This clear covers x 6 to 17 on rows 6 to 7. The row-7 fills below keep only x 11
			// open, and that column continues into the single cell (11, 8).
			map.clearRect(  6,  6, 12,  2);

			map.clearRect( 11,  8,  1,  1);

			map.clearRect(  18,  3, 2,  3);
			// This clear covers x 20 to 27 on rows 3 to 7. With (25, 8, 3, 3), it joins the top
			// band to (2, 11, 26, 3), which covers rows 11 to 13.
			map.clearRect(  20,  3, 8,  5);

			map.clearRect(  25,  8, 3,  3);

			map.clearRect(  2, 11, 26,  3);

			map.clearRect(  2, 14, 20,  2);
			// (2, 14, 20, 2) covers x 2 to 21 on rows 14 to 15, and (2, 16, 7, 2) covers x 2 to 8
			// on rows 16 to 17, where the origin (3, 17) lies.
			map.clearRect(  2, 16,  7,  2);

			// Together these cover row 7 from x 6 to 17 except x 11, which leaves one open cell
			// above (11, 8).
			map.fillRect(6, 7, 5, 1, 3);
			map.fillRect(12, 7, 6, 1, 3);

			// (13, 6) and (9, 6) lie in row 6 of (6, 6, 12, 2), directly above cells that the
			// row-7 fills just set to 3.
			map.fillRect(13,  6, 1, 1, 1);
			map.fillRect(9, 6, 1, 1, 1);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 7, 17, 1, 0);
				myCanvas.spawnSprite(6, 13, 15, 1, 0);
				myCanvas.spawnSprite(6, 17, 15, 1, 0);
				myCanvas.spawnSprite(6, 24, 13, 1, 0);
			}

			// The three type-7 sprites on row 15 lie in (2, 14, 20, 2), which spans x 2 to 21.
			myCanvas.spawnSprite(7, 9, 15, 3, 0).setPosition(21, 0);

			// The returned Sprite is kept in a local because two calls follow on it. This is the
			// only spawn in the method that also gets resetBounds, and it runs after setPosition.
			Sprite bridge = myCanvas.spawnSprite(7, 15, 15, 3, 0);
			bridge.setPosition(9, 0);
			bridge.resetBounds();

			myCanvas.spawnSprite(7, 21, 15, 3, 0).setPosition(9, 0);

			// Row 7 from x 20 to 27 lies in (20, 3, 8, 5), so both 20 and 24 fall in it.
			myCanvas.spawnSprite(7, 20, 7, 3, 0).setPosition(24, 0);

			// Column 11 is open from row 3 to row 8, because the row-7 fills skip x 11 and (11, 8)
			// was cleared. That run covers rows 3 and 8.
			myCanvas.spawnSprite(3, 11, 3, 1, 0).setPosition(0, 8);

			// (25, 10) is the bottom row of (25, 8, 3, 3).
			myCanvas.spawnSprite(5, 25, 10, 1, 0);

			myCanvas.spawnSprite(2, 12, 11, 1, 0);
			myCanvas.spawnSprite(2, 14, 11, 1, 0);
			myCanvas.spawnSprite(2, 17, 11, 1, 0);
			myCanvas.spawnSprite(2, 19, 11, 1, 0);

			myCanvas.spawnSprite(2, 18, 3, 1, 0);
			myCanvas.spawnSprite(2, 19, 3, 1, 0);

			myCanvas.spawnSprite(2, 16, 1, 1, 0);
			myCanvas.spawnSprite(2, 12, 1, 1, 0);
			myCanvas.spawnSprite(2, 6, 1, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 10, 11, 1, 1);
				myCanvas.spawnSprite(12, 16, 11, 1, 0);
				myCanvas.spawnSprite(12, 23, 11, 1, 1);

				myCanvas.spawnSprite(8,  9, 3, 3, 0);
				myCanvas.spawnSprite(8,  14, 3, 3, 0);
				myCanvas.spawnSprite(8,  22, 3, 3, 0);
				myCanvas.spawnSprite(8,  13, 11, 3, 0);

				myCanvas.spawnSprite(6, 4, 12, 1, 1);
				myCanvas.spawnSprite(6, 13, 12, 1, 1);
			}

			myCanvas.spawnSprite(1, 2, 5, 1, 0);

			// Origin
			map.setOrigin(3,17);
			// timeBonus is assigned only in levels 15, 16, 17, 24, 26, 30, 36 and 37. Every
			// other level leaves whatever value it held before this call.
			myCanvas.timeBonus = 50;
			break;
		case 16:
			// SPAWN AREA
			map.clearRect(  3,  3, 7, 2);

			// The shaft (3, 5, 2, 5) and the band (5, 8, 20, 2) connect the left pocket (3, 3, 7,
			// 2) to the right pocket and shaft at x 21 to 26, along rows 8 to 9.
			map.clearRect(  3,  5,  2,  5);
			map.clearRect(  5,  8, 20,  2);

			map.clearRect( 21, 3, 6, 2);
			map.clearRect( 25,  5,  2, 5);

			// This clear covers x 11 to 18 on rows 10 to 12 below the band. The next two fills put
			// value 1 at (13, 10) and (16, 10).
			map.clearRect( 11,  10, 8, 3);
			map.fillRect( 13,  10, 1, 1, 1);
			map.fillRect( 16,  10, 1, 1, 1);

			// These three clears step down and to the left to (4, 17, 6, 2), where the origin (5,
			// 18) lies. The three clears after them mirror the steps to the right and end at (23,
			// 17, 3, 2), where the type-1 sprite (24, 18) lies.
			map.clearRect( 8, 13, 5, 3);
			map.clearRect( 7, 15, 3, 4);
			map.clearRect( 4, 17, 6, 2);

			map.clearRect( 17, 13, 5, 3);
			map.clearRect( 20, 16, 3, 3);
			map.clearRect( 23, 17, 3, 2);

			// x 14 to 20 on rows 3 to 4 lies between the two top pockets, and x 14 to 15 on rows 5
			// to 7 lies below it. Both fills turn solid cells into value 2, and the type-2 sprites
			// on rows 3 and 7 sit on them.
			map.fillRect( 14, 3, 7, 2, 2);
			map.fillRect( 14, 5, 2, 3, 2);

			// The two type-0 sprites use the same rows, 5 and 10, one in each side shaft, at x 3
			// and x 25.
			myCanvas.spawnSprite(0, 3, 5, 1, 0).setPosition(0, 10);
			myCanvas.spawnSprite(0, 25, 5, 1, 0).setPosition(0, 10);

			// Row 18 from x 20 to 25 runs through (20, 16, 3, 3) and (23, 17, 3, 2).
			myCanvas.spawnSprite(7, 20, 18, 3, 0).setPosition(25, 0);

			// Row 15 from x 7 to 12 runs through (7, 15, 3, 4) and (8, 13, 5, 3).
			myCanvas.spawnSprite(3, 7, 15, 1, 1).setPosition(12, 0);

			if (revMode) {
				myCanvas.spawnSprite(6, 23, 18, 1, 0);
			} else {
				myCanvas.spawnSprite(6, 8, 4, 1, 0);
			}

			myCanvas.spawnSprite(2,  6, 8, 1, 0);
			myCanvas.spawnSprite(2,  8, 8, 1, 0);

			myCanvas.spawnSprite(2, 14, 11, 1, 0);
			myCanvas.spawnSprite(2, 15, 11, 1, 0);

			myCanvas.spawnSprite(2, 21, 8, 1, 0);
			myCanvas.spawnSprite(2, 23, 8, 1, 0);

			myCanvas.spawnSprite(2, 14, 3, 1, 0);
			myCanvas.spawnSprite(2, 15, 3, 1, 0);
			myCanvas.spawnSprite(2, 16, 3, 1, 0);
			myCanvas.spawnSprite(2, 17, 3, 1, 0);
			myCanvas.spawnSprite(2, 18, 3, 1, 0);
			myCanvas.spawnSprite(2, 19, 3, 1, 0);
			myCanvas.spawnSprite(2, 20, 3, 1, 0);

			myCanvas.spawnSprite(2, 14, 7, 1, 0);
			myCanvas.spawnSprite(2, 15, 7, 1, 0);

			if (sargeMode) {
				// (9, 18) is the right end of (4, 17, 6, 2), and x 17 to 18 on row 15 lies in the
				// bottom row of (17, 13, 5, 3).
				map.fillRect( 9,  18, 1, 1, 3);
				map.fillRect( 17,  15, 2, 1, 3);

				myCanvas.spawnSprite(12, 5, 8, 1, 1);
				myCanvas.spawnSprite(12, 7, 8, 1, 1);
				myCanvas.spawnSprite(12, 10, 8, 1, 1);
				myCanvas.spawnSprite(12, 19, 8, 1, 1);
				myCanvas.spawnSprite(12, 22, 8, 1, 1);
				myCanvas.spawnSprite(12, 24, 8, 1, 1);

				// As with every type-9 spawn in this method, each of these sits next to a cell
				// filled with value 1, orthogonally: (13, 9) is directly above (13, 10), and (16,
				// 11) is directly below (16, 10).
				myCanvas.spawnSprite(9, 13, 9, 3, 0);
				myCanvas.spawnSprite(9, 16, 11, 3, 0);
			}

			myCanvas.spawnSprite(1, 24, 18, 1, 0);

			// Origin
			map.setOrigin(5,18);

			myCanvas.timeBonus = 40;
			break;
		case 17:
			// SPAWN AREA
			map.clearRect(  2,  4, 7, 4);

			// The lower-left room covers x 2 to 12 on rows 12 to 16. The next clear adds row 17
			// from x 4 to 12, and (13, 12, 4, 2) joins the room to the big right room (17, 7, 10,
			// 8), which covers rows 7 to 14.
			map.clearRect(  2, 12, 11, 5);
			map.clearRect(  4, 17,  9,  1);
			map.fillRect( 6, 14, 1, 1, 1);

			map.clearRect( 13, 12,  4, 2);

			map.clearRect( 17,  7, 10, 8);

			map.clearRect( 18,  5, 8, 2);
			map.clearRect( 26,  6, 1, 1);

			map.clearRect( 11,  3, 13, 2);
			map.fillRect( 20,  7,  1, 1, 1);

			// This fill covers x 8 on rows 1 to 4, and (8, 4) lies in the pocket cleared by (2, 4,
			// 7, 4). Because it runs later, that cell ends at 2. The other top fills, x 9 to 16 on
			// rows 1 to 2, lie outside the clears.
			map.fillRect(8, 1, 1, 4, 2);
			map.fillRect(9, 1, 8, 2, 2);
			map.fillRect(15, 2, 2, 1, 2);

			// x 2 on rows 8 to 11 lies between the upper pocket, which ends at row 7, and the
			// lower room, which starts at row 12. This fill changes those solid cells to 2, so no
			// clear joins the two.
			map.fillRect(2, 8, 1, 4, 2);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 6, 13, 1, 0);
				myCanvas.spawnSprite(6, 10, 17, 1, 0);

				// Placed only without sargeMode. With it, the strip this sprite uses is filled
				// back instead in the sargeMode block below.
				myCanvas.spawnSprite(7, 12, 17, 3, 0).setPosition(4, 0);
			}

			// (20, 8) sits on row 8 of the right room, directly below the value-1 cell (20, 7).
			myCanvas.spawnSprite(2, 4, 12, 1, 0);
			myCanvas.spawnSprite(2, 9, 12, 1, 0);
			myCanvas.spawnSprite(2, 10, 12, 1, 0);
			myCanvas.spawnSprite(2, 20, 8, 1, 0);

			myCanvas.spawnSprite(2, 2, 4, 1, 0);
			myCanvas.spawnSprite(2, 3, 4, 1, 0);
			myCanvas.spawnSprite(2, 4, 4, 1, 0);
			myCanvas.spawnSprite(2, 5, 4, 1, 0);
			myCanvas.spawnSprite(2, 6, 4, 1, 0);
			myCanvas.spawnSprite(2, 7, 4, 1, 0);

			myCanvas.spawnSprite(2, 21, 3, 1, 0);
			myCanvas.spawnSprite(2, 22, 3, 1, 0);
			myCanvas.spawnSprite(2, 23, 3, 1, 0);

			// Row 14 from x 17 to 26 is the last row of the right room. Column 24 is open from row
			// 7 to row 14, which covers both 14 and 8.
			myCanvas.spawnSprite(7, 17, 14, 3, 0).setPosition(26, 0);
			myCanvas.spawnSprite(0, 24, 14, 1, 0).setPosition(0, 8);

			if (sargeMode) {
				// Fills back exactly the strip cleared at (4, 17, 9, 1). Without sargeMode that
				// strip holds the type-7 sprite at (12, 17) with setPosition(4, 0); since 4 + 9 -
				// 1 = 12, its two x values are the strip's end columns.
				map.fillRect(4, 17, 9, 1, 3);

				// (15, 12) lies in the link (13, 12, 4, 2), and (16, 3) lies in the top strip (11,
				// 3, 13, 2).
				myCanvas.spawnSprite(12, 15, 12, 1, 1);
				myCanvas.spawnSprite(12, 16, 3, 1, 1);

				myCanvas.spawnSprite(9, 6, 15, 3, 0);
				myCanvas.spawnSprite(9, 21, 7, 3, 0);
			}

			myCanvas.spawnSprite(1, 11, 4, 1, 0);

			// Origin
			map.setOrigin(2,16);
			// The type-1 sprite at (11, 4) sits in the top strip, and the origin (2, 16) sits in
			// the lower-left room.
			myCanvas.timeBonus = 60;
			break;
		case 18:
			// SPAWN AREA
			map.clearRect(  1,  2, 27,  3);
			map.clearRect(  1,  5,  5,  3);
			// Both of these one-row clears are later covered by fillRect(8, 5, 4, 1, 3) and
			// fillRect(16, 5, 4, 1, 3), which span exactly the same cells, so those cells end at
			// 3.
			map.clearRect(  8,  5,  4,  1);
			map.clearRect( 16,  5,  4,  1);

			map.clearRect( 22,  5,  6,  3);

			map.clearRect(  5,  7, 2, 2);
			// From (5, 7, 2, 2), the path runs through (7, 8, 6, 5), (13, 10, 8, 2) and the shaft
			// (19, 12, 2, 6) down to the bottom room (5, 16, 14, 3), which covers x 5 to 18 on
			// rows 16 to 18.
			map.clearRect(  7,  8,  6,  5);
			map.clearRect( 13, 10,  8,  2);

			map.clearRect( 19, 12,  2,  6);

			map.clearRect(  5, 16, 14,  3);

			// These three single cells on row 15, at x 9, 12 and 15, are the only openings
			// directly above the bottom room.
			map.clearRect( 9, 15, 1, 1);
			map.clearRect( 12, 15, 1, 1);
			map.clearRect( 15, 15, 1, 1);

			map.fillRect( 3, 4, 1, 1, 1);
			map.fillRect( 9, 11, 1, 1, 1);

			map.fillRect( 8, 5, 4, 1, 3);
			map.fillRect( 16, 5, 4, 1, 3);
			// x 21 to 23 on row 14 and x 24 to 27 on rows 11 to 14 lie outside every clear. They
			// turn solid cells into 2, and the type-2 sprites at (24 to 27, 11) sit on them.
			map.fillRect( 21, 14, 3, 1, 2);
			map.fillRect( 24, 11, 4, 4, 2);

			myCanvas.spawnSprite(2, 13, 2, 1, 0);
			myCanvas.spawnSprite(2, 14, 2, 1, 0);

			myCanvas.spawnSprite(2, 20, 2, 1, 0);
			myCanvas.spawnSprite(2, 21, 2, 1, 0);

			myCanvas.spawnSprite(2, 13, 10, 1, 0);
			myCanvas.spawnSprite(2, 14, 10, 1, 0);
			myCanvas.spawnSprite(2, 15, 10, 1, 0);
			myCanvas.spawnSprite(2, 16, 10, 1, 0);
			myCanvas.spawnSprite(2, 17, 10, 1, 0);
			myCanvas.spawnSprite(2, 18, 10, 1, 0);

			myCanvas.spawnSprite(2, 24, 11, 1, 0);
			myCanvas.spawnSprite(2, 25, 11, 1, 0);
			myCanvas.spawnSprite(2, 26, 11, 1, 0);
			myCanvas.spawnSprite(2, 27, 11, 1, 0);

			// Each sprite spans rows 2 to 5: rows 2 to 4 are the top band, and row 5 at x 10 or x
			// 17 is one of the value-3 strips.
			myCanvas.spawnSprite(3, 10, 2, 1, 0).setPosition(0, 5);

			myCanvas.spawnSprite(3, 17, 2, 1, 0).setPosition(0, 5);

			// These three type-3 sprites use exactly the one-cell openings on row 15, and their
			// rows alternate 15/18, 18/15, 15/18.
			myCanvas.spawnSprite(3, 9, 15, 1, 0).setPosition(0, 18);

			myCanvas.spawnSprite(3, 12, 18, 1, 0).setPosition(0, 15);

			myCanvas.spawnSprite(3, 15, 15, 1, 0).setPosition(0, 18);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 3, 3, 1, 0);
				myCanvas.spawnSprite(6, 9, 10, 1, 0);
			}

			// Row 7 from x 1 to 5 lies in (1, 5, 5, 3), and row 12 from x 7 to 12 lies in (7, 8,
			// 6, 5).
			myCanvas.spawnSprite(7, 1, 7, 3, 0).setPosition(4, 0);
			myCanvas.spawnSprite(7, 7, 12, 3, 0).setPosition(12, 0);

			if (sargeMode) {
				// (19, 12) to (19, 14) is the left column of the shaft's upper part, and (18, 18)
				// is the right end of the bottom room's last row.
				map.fillRect( 19, 12, 1, 3, 3);
				map.fillRect( 18,  18,  1, 1, 3);

				// Without sargeMode, the same cell (3, 3) gets a type-6 sprite with fifth argument
				// 0. Here it gets 1.
				myCanvas.spawnSprite(6, 3, 3, 1, 1);

				if (revMode) {
					myCanvas.spawnSprite(6, 11, 10, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 9, 10, 1, 1);
				}

				myCanvas.spawnSprite(8, 24, 2, 3, 0);

				myCanvas.spawnSprite(12, 22, 5, 1, 2);
				myCanvas.spawnSprite(12, 7, 2, 1, 1);
				myCanvas.spawnSprite(13,  9, 9, 6, 0);
			}

			myCanvas.spawnSprite(1, 5, 18, 1, 0);

			// Origin
			map.setOrigin(26,7);
			break;
		case 19:
			// SPAWN AREA
			map.clearRect(  2,  2, 8,  2);
			// The origin (8, 3) lies in (2, 2, 8, 2). The column (2, 4, 5, 8) drops from it to row
			// 11, and (1, 5, 1, 3) adds x 1 on rows 5 to 7.
			map.clearRect(  2,  4, 5,  8);

			map.clearRect(  1, 5, 1, 3);

			map.clearRect(  6, 9, 4, 3);

			// This shaft covers x 10 to 13 on rows 6 to 14. (6, 9, 4, 3) joins it to the left
			// column, and (14, 6, 6, 4) and (14, 13, 6, 2) join it to the right.
			map.clearRect( 10,  6, 4, 9);

			map.clearRect( 14,  6, 6, 4);

			map.clearRect( 14, 13, 6, 2);

			map.clearRect( 20, 7, 2, 2);

			map.clearRect( 22, 9, 3, 2);

			map.clearRect( 22,  6, 5, 3);
			// This column covers x 27 to 28 on rows 7 to 18. (22, 6, 5, 3) links to it from above,
			// and (22, 15, 5, 4) holds the type-1 sprite at (24, 18).
			map.clearRect( 27,  7, 2, 12);

			map.clearRect( 22, 15, 5, 4);

			// x 22 to 26 on row 14 lies just above (22, 15, 5, 4) and outside every clear, so it
			// becomes 2 and holds four type-2 sprites.
			map.fillRect( 22, 14, 5, 1, 2);

			map.fillRect(23, 8, 1, 1, 1);
			// x 3 to 9 on row 14 lies below the left column, which ends at row 11, and outside
			// every clear, so the six type-2 sprites on row 14 sit on value-2 cells.
			map.fillRect(3, 14, 7, 1, 2);

			// This sets the bottom row of (22, 9, 3, 2) to 3 and leaves row 9 open.
			map.fillRect(22, 10, 3, 1, 3);

			myCanvas.spawnSprite(2, 3, 2, 1, 0);
			myCanvas.spawnSprite(2, 4, 2, 1, 0);

			myCanvas.spawnSprite(2, 16, 6, 1, 0);
			myCanvas.spawnSprite(2, 17, 6, 1, 0);

			myCanvas.spawnSprite(2, 27, 7, 1, 0);
			myCanvas.spawnSprite(2, 28, 7, 1, 0);

			myCanvas.spawnSprite(2, 3, 14, 1, 0);
			myCanvas.spawnSprite(2, 4, 14, 1, 0);
			myCanvas.spawnSprite(2, 5, 14, 1, 0);
			myCanvas.spawnSprite(2, 6, 14, 1, 0);
			myCanvas.spawnSprite(2, 7, 14, 1, 0);
			myCanvas.spawnSprite(2, 8, 14, 1, 0);

			myCanvas.spawnSprite(2, 15, 13, 1, 0);
			myCanvas.spawnSprite(2, 16, 13, 1, 0);

			myCanvas.spawnSprite(2, 22, 14, 1, 0);
			myCanvas.spawnSprite(2, 23, 14, 1, 0);
			myCanvas.spawnSprite(2, 24, 14, 1, 0);
			myCanvas.spawnSprite(2, 25, 14, 1, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 7, 11, 1, 0);
				myCanvas.spawnSprite(6, 17, 14, 1, 0);
			}

			// Row 14 from x 10 to 19 runs through the shaft and (14, 13, 6, 2), and row 9 from x
			// 14 to 19 lies in (14, 6, 6, 4).
			myCanvas.spawnSprite(7, 10, 14, 3, 0).setPosition(16, 0);
			myCanvas.spawnSprite(7, 14, 9, 3, 0).setPosition(19, 0);

			// Both sprites move along x 1 to 6, on rows 5 and 7, where the one-column clear at x 1
			// meets the left column.
			myCanvas.spawnSprite(3, 1, 5, 1, 1).setPosition(6, 0);
			myCanvas.spawnSprite(3, 6, 7, 1, 1).setPosition(1, 0);

			if (sargeMode) {
				if (revMode) {
					myCanvas.spawnSprite(6, 10, 10, 1, 1);
					myCanvas.spawnSprite(6, 23, 6, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 3, 6, 1, 1);
					myCanvas.spawnSprite(6, 14, 8, 1, 1);
				}

				myCanvas.spawnSprite(12, 8, 9, 1, 1);
				myCanvas.spawnSprite(12, 27, 9, 1, 2);
				myCanvas.spawnSprite(12, 27, 13, 1, 3);

				myCanvas.spawnSprite(9, 24, 8, 3, 0);

				myCanvas.spawnSprite(13, 6, 10, 6, 0);
				myCanvas.spawnSprite(13, 12, 7, 6, 0);
				myCanvas.spawnSprite(13, 17, 8, 6, 0);
			}

			if (revMode) {
				// (27, 15) and (27, 11) lie in the right column and alternate fifth arguments 0
				// and 1. (4, 6) lies in the left column.
				myCanvas.spawnSprite(5, 27, 15, 1, 0);
				myCanvas.spawnSprite(5, 27, 11, 1, 1);
				myCanvas.spawnSprite(5, 4, 6, 1, 0);
			}

			// (24, 18) lies in the bottom-right room (22, 15, 5, 4).
			myCanvas.spawnSprite(1,  24, 18, 1, 0);

			// Origin
			map.setOrigin(8,3);
			break;
		case 20:
			// SPAWN AREA
			map.clearRect(  2,  2, 27, 3);
			// The side column (2, 5, 3, 5) and the room (11, 5, 14, 5) both hang from the top band
			// (2, 2, 27, 3), which covers x 2 to 28.
			map.clearRect(  2,  5,  3, 5);
			map.clearRect( 11,  5, 14, 5);

			// This runs after the room clear, so row 9 from x 11 to 24 becomes 3 and rows 5 to 8
			// stay open.
			map.fillRect( 11,  9, 14, 1, 3);

			// (5, 7, 1, 3) and (6, 8, 3, 4) step down from the side column into the lower-left
			// room (4, 12, 7, 7), which covers x 4 to 10 on rows 12 to 18.
			map.clearRect( 5, 7, 1, 3);
			map.clearRect( 6,  8, 3, 4);

			map.clearRect( 4, 12, 7, 7);

			map.clearRect(11, 17, 3, 2);
			map.clearRect(14, 15, 10, 4);

			// (22, 12, 7, 4) covers x 22 to 28 on rows 12 to 15. With (14, 15, 10, 4) and (11, 17,
			// 3, 2), it joins the lower-left room to the lower-right area, and (27, 16, 2, 3)
			// extends that area down to row 18.
			map.clearRect(22, 12, 7,  4);
			map.clearRect(27, 16, 2, 3);

			// Three of these value-1 cells lie inside the room (11, 5, 14, 5). (22, 4) lies in the
			// top band.
			map.fillRect(13,  5, 1, 1, 1);
			map.fillRect(16,  6, 1, 1, 1);
			map.fillRect(19,  5, 1, 1, 1);
			map.fillRect(22,  4, 1, 1, 1);

			map.fillRect(7, 14, 1, 1, 1);

			// x 11 to 21 on rows 12 to 13 lies between the lower-left room and (22, 12, 7, 4),
			// outside every clear. It becomes 2 and holds the nine type-2 sprites on row 12.
			map.fillRect(11,  12, 11, 2, 2);

			myCanvas.spawnSprite(2, 3, 2, 1, 0);

			myCanvas.spawnSprite(2, 14, 2, 1, 0);

			myCanvas.spawnSprite(2, 17, 2, 1, 0);

			myCanvas.spawnSprite(2, 20, 2, 1, 0);

			myCanvas.spawnSprite(2, 6, 8, 1, 0);
			myCanvas.spawnSprite(2, 8, 8, 1, 0);

			myCanvas.spawnSprite(2, 27, 18, 1, 0);
			myCanvas.spawnSprite(2, 28, 18, 1, 0);

			myCanvas.spawnSprite(2, 12, 12, 1, 0);
			myCanvas.spawnSprite(2, 13, 12, 1, 0);
			myCanvas.spawnSprite(2, 14, 12, 1, 0);
			myCanvas.spawnSprite(2, 15, 12, 1, 0);
			myCanvas.spawnSprite(2, 16, 12, 1, 0);
			myCanvas.spawnSprite(2, 17, 12, 1, 0);
			myCanvas.spawnSprite(2, 18, 12, 1, 0);
			myCanvas.spawnSprite(2, 19, 12, 1, 0);
			myCanvas.spawnSprite(2, 20, 12, 1, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 26, 4, 1, 0);
				myCanvas.spawnSprite(6, 7, 13, 1, 0);
			}

			// Column 16 on rows 15 to 18 lies in (14, 15, 10, 4).
			myCanvas.spawnSprite(3, 16, 15, 1, 0).setPosition(0, 18);
			// Row 9 from x 2 to 5 runs through the side column (x 2 to 4) and (5, 7, 1, 3). Row 18
			// from x 11 to 13 is the bottom of (11, 17, 3, 2).
			myCanvas.spawnSprite(7, 2, 9, 3, 0).setPosition(5, 0);
			myCanvas.spawnSprite(7, 13, 18, 3, 0).setPosition(11, 0);

			if (sargeMode) {
				// This sets x 6 to 9 on the lower-left room's last row to 3.
				map.fillRect(6,  18, 4, 1, 3);

				myCanvas.spawnSprite(12, 16, 2, 1, 0);
				myCanvas.spawnSprite(12, 19, 2, 1, 1);
				myCanvas.spawnSprite(12, 22, 2, 1, 0);
				myCanvas.spawnSprite(12, 27, 16, 1, 2);

				myCanvas.spawnSprite(8, 7, 8, 3, 0);
				myCanvas.spawnSprite(8, 19, 15, 3, 0);
				myCanvas.spawnSprite(8, 25, 12, 3, 0);
			}

			if (revMode) {
				// (3, 6) lies in the side column (2, 5, 3, 5).
				map.fillRect(3, 6, 1, 1, 1);
				myCanvas.spawnSprite(6, 7, 13, 1, 0);
			}

			// (25, 15) lies on the last row of (22, 12, 7, 4). The origin (7, 4) lies in the top
			// band.
			myCanvas.spawnSprite(1, 25, 15, 1, 0);

			// Origin
			map.setOrigin(7,4);
			break;
		case 21:
			// SPAWN AREA
			map.clearRect(  1,  3, 10, 6);

			// (1, 9, 2, 6) drops from the upper-left room, which covers x 1 to 10 on rows 3 to 8
			// and holds the type-1 sprite (8, 8), down to row 14.
			map.clearRect(  1,  9,  2, 6);

			// Each step starts one row lower than the one before: rows 12, 13 and then 14 for (7,
			// 14, 5, 4). This leads into the lower band.
			map.clearRect(  3, 12, 2,  4);

			map.clearRect(  5, 13, 2,  4);

			map.clearRect(  7, 14, 5,  4);

			map.clearRect(  12,  16, 2, 2);

			map.clearRect(  14,  14, 6, 4);
			map.clearRect( 20, 13, 9, 5);
			// x 20 to 26 on row 18 lies one row below (20, 13, 9, 5), which ends at row 17, so
			// this fill turns solid cells into 3.
			map.fillRect(  20,  18, 7, 1, 3);

			// This column covers x 28 on rows 2 to 12. It joins the lower-right room (20, 13, 9,
			// 5) to the upper band (15, 2, 14, 3), where the origin (16, 4) lies.
			map.clearRect( 28, 2, 1, 11);

			map.clearRect(  15,  2,  14,  3);
			map.clearRect(  18,  5,  3,  3);

			map.clearRect(  23,  5,  3,  3);

			// These fills set the last row of the two pockets (18, 5, 3, 3) and (23, 5, 3, 3) to
			// 3.
			map.fillRect(  18,  7,  3,  1, 3);
			map.fillRect(  23,  7,  3,  1, 3);

			map.fillRect(  23,  15,  1,  1, 1);

			myCanvas.spawnSprite(2, 4, 3, 1, 0);
			myCanvas.spawnSprite(2, 5, 3, 1, 0);
			myCanvas.spawnSprite(2, 6, 3, 1, 0);
			myCanvas.spawnSprite(2, 7, 3, 1, 0);

			myCanvas.spawnSprite(2, 19, 2, 1, 0);

			myCanvas.spawnSprite(2, 24, 2, 1, 0);

			myCanvas.spawnSprite(2, 25, 13, 1, 0);

			myCanvas.spawnSprite(2, 15, 14, 1, 0);

			myCanvas.spawnSprite(2, 11, 14, 1, 0);

			// Column 1 is open on rows 9 to 14 through (1, 9, 2, 6).
			myCanvas.spawnSprite(0, 1, 9, 1, 0).setPosition(0, 15);

			// Row 17 from x 7 to 12 runs through (7, 14, 5, 4) and (12, 16, 2, 2). Row 17 from x
			// 14 to 19 lies in (14, 14, 6, 4).
			myCanvas.spawnSprite(7, 7, 17, 3, 0).setPosition(12, 0);

			myCanvas.spawnSprite(7, 14, 17, 3, 0).setPosition(19, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 10, 17, 1, 0);
				myCanvas.spawnSprite(6, 18, 17, 1, 0);
			}

			if (sargeMode) {
				myCanvas.spawnSprite(12, 21, 2, 1, 1);
				myCanvas.spawnSprite(12, 23, 13, 1, 1);
				myCanvas.spawnSprite(8, 25, 2, 3, 0);
				myCanvas.spawnSprite(8, 5, 13, 3, 0);
				myCanvas.spawnSprite(8,  3, 12, 3, 0);
				myCanvas.spawnSprite(13, 4, 6, 6, 0);
				myCanvas.spawnSprite(6, 28, 2, 1, 1);
				myCanvas.spawnSprite(6, 4, 13, 1, 1);
			}

			if (revMode) {
				// All three sprites use the connecting column x 28, at rows 6, 10 and 14, with
				// fifth arguments 1, 0 and 1.
				myCanvas.spawnSprite(5, 28, 6, 1, 1);
				myCanvas.spawnSprite(5, 28, 10, 1, 0);
				myCanvas.spawnSprite(5, 28, 14, 1, 1);
			}

			myCanvas.spawnSprite(1,  8, 8, 1, 0);

			// Origin
			map.setOrigin(16,4);
			break;
		case 22:
			// SPAWN AREA
			map.clearRect(  1,  2,  6,  2);

			// Three shafts, x 3 to 6, x 10 to 13 and x 17 to 20, drop from the top row toward the
			// bottom rooms (3, 14, 11, 4) and (17, 15, 11, 3).
			map.clearRect(  3,  4,  4,  10);

			map.clearRect(  3, 14, 11,  4);

			map.clearRect( 10,  2,  4,  12);

			map.clearRect( 14, 2,  3,  2);
			map.clearRect( 17, 2,  4,  13);
			map.clearRect( 17,  15,  11,  3);

			map.clearRect( 24, 2, 4, 2);

			// x 21 to 23 on rows 2 to 3 is exactly the gap between the third shaft, which ends at
			// x 20, and (24, 2, 4, 2), which starts at x 24. It stays non-zero as value 2.
			map.fillRect( 21, 2, 3, 2, 2);

			// These fills give value 3 to both outer columns of each shaft on rows 5 to 13, x 3
			// and 6, x 10 and 13, and x 17 and 20, so only the two inner columns of each shaft
			// stay untouched.
			map.fillRect(  3,  5, 1, 9, 3);
			map.fillRect(  6,  5, 1, 9, 3);

			map.fillRect(  10,  5, 1, 9, 3);
			map.fillRect(  13,  5, 1, 9, 3);

			map.fillRect(  17,  5, 1, 9, 3);
			map.fillRect(  20,  5, 1, 9, 3);

			myCanvas.spawnSprite(2, 11, 2, 1, 0);
			myCanvas.spawnSprite(2, 12, 2, 1, 0);

			myCanvas.spawnSprite(2, 18, 2, 1, 0);
			myCanvas.spawnSprite(2, 19, 2, 1, 0);

			myCanvas.spawnSprite(2, 25, 2, 1, 0);
			myCanvas.spawnSprite(2, 26, 2, 1, 0);
			myCanvas.spawnSprite(2, 27, 2, 1, 0);

			myCanvas.spawnSprite(2, 7, 14, 1, 0);
			myCanvas.spawnSprite(2, 8, 14, 1, 0);
			myCanvas.spawnSprite(2, 9, 14, 1, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 20, 17, 1, 0);
			}

			// Row 17 from x 21 to 27 lies in (17, 15, 11, 3).
			myCanvas.spawnSprite(7, 21, 17, 3, 0).setPosition(27, 0);

			if (revMode) {
				// Each type-0 sprite uses an inner shaft column, x 18, x 4 or x 11, which the
				// value-3 fills leave alone, and rows that reach into the bottom rooms.
				myCanvas.spawnSprite(0, 18, 16, 1, 0).setPosition(0, 5);
				myCanvas.spawnSprite(0, 4, 5, 1, 0).setPosition(0, 16);
			} else {
				myCanvas.spawnSprite(0, 11, 16, 1, 0).setPosition(0, 5);
			}

			if (sargeMode) {
				// (15, 3) lies in (14, 2, 3, 2). The three row-17 cells lie on the last row of (3,
				// 14, 11, 4).
				map.fillRect(15,  3,  1, 1, 3);
				map.fillRect(5,  17,  1, 1, 3);
				map.fillRect(8,  17,  1, 1, 3);
				map.fillRect(11,  17,  1, 1, 3);

				// Row 1 from x 14 to 16 lies just above (14, 2, 3, 2), outside every clear.
				map.fillRect(14, 1, 3, 1, 2);

				// These clears must come after the shaft fills at x 3, 6, 17 and 20. They reopen
				// one cell on row 11 of each of those columns. Moved earlier, the fills would
				// cover them again.
				map.clearRect(3, 11, 1, 1);
				map.clearRect(6, 11, 1, 1);
				map.clearRect(17, 11, 1, 1);
				map.clearRect(20, 11, 1, 1);

				// Two of these type-12 sprites use the cells just reopened, (3, 11) and (17, 11).
				// The third sits at (10, 4), one row above where x 10's value-3 run begins.
				myCanvas.spawnSprite(12, 3, 11, 1, 2);
				myCanvas.spawnSprite(12, 10, 4, 1, 2);
				myCanvas.spawnSprite(12, 17, 11, 1, 2);
			}

			myCanvas.spawnSprite(1, 26, 17, 1, 0);

			// Origin
			map.setOrigin(1,3);
			break;
		case 23:
			// SPAWN AREA
			map.clearRect(  1,  6, 28,  4);

			// The four pockets under the band (1, 6, 28, 4) cover rows 10 to 11 and start at x 1,
			// 9, 17 and 25, 8 columns apart.
			map.clearRect(  1, 10,  3,  2);
			map.clearRect(  9, 10,  3,  2);
			map.clearRect( 17, 10,  3,  2);

			map.clearRect( 25, 10,  3,  2);

			// x 9 to 11 and x 17 to 19 on rows 4 to 5 lie above the band and outside every clear.
			// They match the columns of the two middle pockets and hold the type-2 sprites on row
			// 4.
			map.fillRect(  9, 4, 3, 2, 2);
			map.fillRect(  17, 4, 3, 2, 2);

			myCanvas.spawnSprite(2, 4, 6, 1, 0);
			myCanvas.spawnSprite(2, 5, 6, 1, 0);

			myCanvas.spawnSprite(2, 7, 6, 1, 0);
			myCanvas.spawnSprite(2, 8, 6, 1, 0);

			myCanvas.spawnSprite(2,  9, 4, 1, 0);
			myCanvas.spawnSprite(2, 10, 4, 1, 0);
			myCanvas.spawnSprite(2, 11, 4, 1, 0);

			myCanvas.spawnSprite(2, 12, 6, 1, 0);
			myCanvas.spawnSprite(2, 13, 6, 1, 0);

			myCanvas.spawnSprite(2, 15, 6, 1, 0);
			myCanvas.spawnSprite(2, 16, 6, 1, 0);

			myCanvas.spawnSprite(2,  17, 4, 1, 0);
			myCanvas.spawnSprite(2, 18, 4, 1, 0);
			myCanvas.spawnSprite(2, 19, 4, 1, 0);

			myCanvas.spawnSprite(2, 20, 6, 1, 0);
			myCanvas.spawnSprite(2, 21, 6, 1, 0);

			myCanvas.spawnSprite(2, 23, 6, 1, 0);
			myCanvas.spawnSprite(2, 24, 6, 1, 0);

			// The type-8 sprites at x 6, 14 and 22 sit midway between neighbouring pockets: 6 is
			// the middle of the gap from x 4 to 8, and the others follow in steps of 8.
			myCanvas.spawnSprite(8,  6, 6, 3, 0);
			myCanvas.spawnSprite(8, 14, 6, 3, 0);
			myCanvas.spawnSprite(8, 22, 6, 3, 0);

			if (sargeMode) {
				// The six type-12 sprites on row 6 run from x 4 to 24 in steps of 4. The four on
				// row 10 take the left column of each pocket.
				myCanvas.spawnSprite(12,  4, 6, 1, 1);
				myCanvas.spawnSprite(12,  8, 6, 1, 1);
				myCanvas.spawnSprite(12, 12, 6, 1, 1);
				myCanvas.spawnSprite(12, 16, 6, 1, 1);
				myCanvas.spawnSprite(12, 20, 6, 1, 1);
				myCanvas.spawnSprite(12, 24, 6, 1, 1);
				myCanvas.spawnSprite(12,  1, 10, 1, 2);
				myCanvas.spawnSprite(12,  9, 10, 1, 2);
				myCanvas.spawnSprite(12, 17, 10, 1, 2);
				myCanvas.spawnSprite(12, 25, 10, 1, 2);
			}

			// The type-1 sprite (1, 11) lies in the first pocket, and the origin (26, 11) lies in
			// the last one.
			myCanvas.spawnSprite(1, 1, 11, 1, 0);

			// Origin
			map.setOrigin(26,11);
			break;
		case 24:
			// SPAWN AREA
			map.clearRect(  2,  4, 4,  5);
			// The origin-side chain runs from (2, 4, 4, 5) through (6, 7, 4, 2) and (10, 6, 7, 3)
			// into the big right room (17, 7, 12, 5), which covers x 17 to 28 on rows 7 to 11.
			map.clearRect(  6,  7, 4,  2);
			map.clearRect( 10,  6, 7,  3);

			// From the big room, (25, 12, 4, 3) and (25, 15, 3, 3) drop to row 17, which (13, 17,
			// 12, 1) continues leftward as far as x 13.
			map.clearRect( 17,  7, 12,  5);
			map.clearRect( 25,  12, 4,  3);
			map.clearRect( 25,  15, 3,  3);

			// (9, 15, 4, 3), (3, 12, 9, 3) and (2, 15, 4, 3) form the lower-left area, and the
			// origin (3, 17) lies in its last clear.
			map.clearRect( 13,  17, 12,  1);

			map.clearRect( 9, 15,  4,  3);

			map.clearRect( 3, 12,  9,  3);

			map.clearRect( 2, 15,  4,  3);
			map.clearRect( 19, 2,  9,  3);

			// x 6 to 18 on row 4 lies outside every clear, so it turns solid cells into 2.
			map.fillRect( 6, 4, 13, 1, 2);

			// (27, 5) to (27, 6) lies between the top strip (19, 2, 9, 3) and the big room, which
			// starts at row 7. It is the one non-solid column bridging them.
			map.fillRect( 27,  5,  1,  2, 2);

			// This covers x 25 on rows 12 to 16, the left column of the right drop. (25, 17) stays
			// open and meets the strip on row 17, which ends at x 24.
			map.fillRect( 25,  12,  1, 5, 3);

			myCanvas.spawnSprite(2, 6, 12, 1, 0);
			myCanvas.spawnSprite(2, 8, 12, 1, 0);

			myCanvas.spawnSprite(2, 7, 7, 1, 0);
			myCanvas.spawnSprite(2, 8, 7, 1, 0);

			myCanvas.spawnSprite(2, 12, 6, 1, 0);
			myCanvas.spawnSprite(2, 14, 6, 1, 0);

			myCanvas.spawnSprite(2, 19, 7, 1, 0);
			myCanvas.spawnSprite(2, 21, 7, 1, 0);

			myCanvas.spawnSprite(2, 19, 2, 1, 0);
			myCanvas.spawnSprite(2, 20, 2, 1, 0);
			myCanvas.spawnSprite(2, 21, 2, 1, 0);
			myCanvas.spawnSprite(2, 22, 2, 1, 0);
			myCanvas.spawnSprite(2, 23, 2, 1, 0);
			myCanvas.spawnSprite(2, 24, 2, 1, 0);
			myCanvas.spawnSprite(2, 25, 2, 1, 0);
			myCanvas.spawnSprite(2, 26, 2, 1, 0);
			myCanvas.spawnSprite(2, 27, 2, 1, 0);

			myCanvas.spawnSprite(8,  7, 12, 3, 0);
			myCanvas.spawnSprite(8,  13, 6, 3, 0);
			myCanvas.spawnSprite(8,  20, 7, 3, 0);

			// Their rows alternate 18/15, 15/18, 18/15. Only row 17 is cleared at these x values.
			myCanvas.spawnSprite(3, 15, 18, 1, 0).setPosition(0, 15);
			myCanvas.spawnSprite(3, 18, 15, 1, 0).setPosition(0, 18);
			myCanvas.spawnSprite(3, 21, 18, 1, 0).setPosition(0, 15);

			if (sargeMode) {
				if (revMode) {
					myCanvas.spawnSprite(6, 27, 12, 1, 1);
					myCanvas.spawnSprite(6, 16, 7, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 4, 13, 1, 1);
					myCanvas.spawnSprite(6, 22, 9, 1, 1);
				}

				myCanvas.spawnSprite(13, 10, 13, 6, 0);
				myCanvas.spawnSprite(13, 27, 8, 6, 0);
				myCanvas.spawnSprite(13,  19, 10, 6, 0);

				myCanvas.spawnSprite(12, 9, 7, 1, 1);
				myCanvas.spawnSprite(12, 18, 7, 1, 0);
			}

			// (3, 8) is the bottom row of (2, 4, 4, 5).
			myCanvas.spawnSprite(1, 3, 8, 1, 0);

			// Origin
			map.setOrigin(3,17);
			myCanvas.timeBonus = 45;
			break;
		case 25:
			// SPAWN AREA
			map.clearRect(  2,  6, 3,  4);
			// The room (5, 7, 11, 6) covers x 5 to 15 on rows 7 to 12. The fill (5, 12, 11, 1, 3)
			// later sets its last row to 3. The origin (3, 9) lies in the left pocket (2, 6, 3,
			// 4).
			map.clearRect(  5,  7,  11,  6);

			map.clearRect( 16,  8,  7,  2);

			// (20, 10, 3, 5), (23, 12, 4, 3) and (17, 15, 6, 3) take the path from (16, 8, 7, 2)
			// down to row 17.
			map.clearRect( 20,  10,  3,  5);
			map.clearRect( 23,  12,  4,  3);
			map.clearRect( 17,  15,  6,  3);

			// These three narrow clears, x 15 to 16, x 13 to 14 and x 11 to 12, join (17, 15, 6,
			// 3) to (2, 15, 9, 3), where the type-1 sprite (3, 17) lies.
			map.clearRect( 15,  17,  2,  1);
			map.clearRect( 13,  15,  2,  3);
			map.clearRect( 11,  17,  2,  1);

			map.clearRect( 2, 15,  9,  3);

			map.fillRect( 8,  10, 1, 1, 1);
			map.fillRect( 12,  10, 1, 1, 1);

			map.fillRect( 5,  12, 11, 1, 3);

			// These fills set x 20 on rows 10 to 14, the left column of (20, 10, 3, 5), and x 22
			// on rows 15 to 17, the right column of (17, 15, 6, 3).
			map.fillRect( 20,  10, 1, 5, 3);
			map.fillRect( 22,  15, 1, 3, 3);

			myCanvas.spawnSprite(2, 7, 7, 1, 0);
			myCanvas.spawnSprite(2, 14, 7, 1, 0);

			myCanvas.spawnSprite(2, 17, 8, 1, 0);
			myCanvas.spawnSprite(2, 18, 8, 1, 0);

			myCanvas.spawnSprite(2, 24, 12, 1, 0);
			myCanvas.spawnSprite(2, 25, 12, 1, 0);

			myCanvas.spawnSprite(2, 6, 15, 1, 0);
			myCanvas.spawnSprite(2, 8, 15, 1, 0);

			myCanvas.spawnSprite(2, 13, 15, 1, 0);
			myCanvas.spawnSprite(2, 14, 15, 1, 0);

			myCanvas.spawnSprite(8, 10, 7, 3, 0);
			myCanvas.spawnSprite(8, 7, 15, 3, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 24, 14, 1, 0);
				myCanvas.spawnSprite(6, 25, 14, 1, 0);
			}
			// (26, 14) is spawned in every mode. Its two neighbours on row 14 are spawned only
			// without sargeMode.
			myCanvas.spawnSprite(6, 26, 14, 1, 0);

			// Row 17 from x 11 to 16 runs through the three narrow clears.
			myCanvas.spawnSprite(7, 11, 17, 3, 0).setPosition(16, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 8,  7, 1, 1);
				myCanvas.spawnSprite(12, 16,  8, 1, 1);
				myCanvas.spawnSprite(12, 23,  12, 1, 1);

				// (5, 17) and (8, 17) lie in (2, 15, 9, 3), and (19, 17) lies in (17, 15, 6, 3).
				map.fillRect( 5,  17, 1, 1, 3);
				map.fillRect( 8,  17, 1, 1, 3);
				map.fillRect( 19,  17, 1, 1, 3);
			}

			if (revMode) {
				// (21, 12) is the middle column of (20, 10, 3, 5).
				map.fillRect( 21,  12, 1, 1, 1);
			}

			myCanvas.spawnSprite(1, 3, 17, 1, 0);

			// Origin
			map.setOrigin(3,9);
			break;
		case 26:
			// SPAWN AREA
			map.clearRect(  1,  1, 4,  2);
			// The left path runs down from the origin pocket (1, 1, 4, 2) through x 1 on rows 3 to
			// 6 to (1, 7, 3, 3), and then into the room (4, 5, 6, 7), which covers x 4 to 9 on
			// rows 5 to 11.
			map.clearRect(  1,  3, 1,  4);
			map.clearRect(  1,  7, 3,  3);

			// From this room, (10, 7, 4, 3), (12, 10, 2, 5) and (14, 13, 2, 2) lead to the big
			// room (16, 10, 9, 9), which covers x 16 to 24 on rows 10 to 18.
			map.clearRect(  4,  5, 6,  7);

			map.clearRect( 10,  7, 4,  3);
			map.clearRect( 12,  10, 2,  5);
			map.clearRect( 14,  13, 2,  2);

			// (24, 3, 3, 3) and (24, 6, 5, 7), followed by (20, 5, 4, 3), (17, 3, 4, 4) and (13,
			// 1, 4, 4), form the upper-right chain that ends at the type-1 sprite (14, 4).
			map.clearRect( 16,  10, 9,  9);
			map.clearRect( 25,  15, 1,  2);

			map.clearRect( 24, 3, 3, 3);
			map.clearRect( 24, 6, 5, 7);

			map.clearRect( 20, 5, 4, 3);

			map.clearRect( 17, 3, 4, 4);

			map.clearRect( 13, 1, 4, 4);

			map.fillRect( 7, 8, 1, 1, 1);
			map.fillRect( 18, 15, 1, 1, 1);
			map.fillRect( 21, 13, 1, 1, 1);
			map.fillRect( 21, 16, 1, 1, 1);
			map.fillRect( 24, 11, 1, 1, 1);
			map.fillRect( 27, 9, 1, 1, 1);

			// x 27 to 28 on rows 13 to 16 and x 26 on rows 15 to 16 lie outside every clear, next
			// to (25, 15, 1, 2). They become 2 and hold the type-2 sprites at (27, 14), (28, 14)
			// and (26, 15).
			map.fillRect( 27, 13, 2, 4, 2);
			map.fillRect( 26, 15, 1, 2, 2);

			// These set the last row of (4, 5, 6, 7) and of the big room to 3.
			map.fillRect( 4, 11, 6, 1, 3);
			map.fillRect( 16, 18, 9, 1, 3);

			myCanvas.spawnSprite(2, 10, 7, 1, 0);
			myCanvas.spawnSprite(2, 11, 7, 1, 0);
			myCanvas.spawnSprite(2, 12, 7, 1, 0);
			myCanvas.spawnSprite(2, 13, 7, 1, 0);

			myCanvas.spawnSprite(2, 17, 10, 1, 0);

			myCanvas.spawnSprite(2, 22, 10, 1, 0);

			myCanvas.spawnSprite(2, 18, 3, 1, 0);
			myCanvas.spawnSprite(2, 19, 3, 1, 0);

			myCanvas.spawnSprite(2, 24, 3, 1, 0);
			myCanvas.spawnSprite(2, 25, 3, 1, 0);
			myCanvas.spawnSprite(2, 26, 3, 1, 0);

			myCanvas.spawnSprite(2, 27, 14, 1, 0);
			myCanvas.spawnSprite(2, 28, 14, 1, 0);

			myCanvas.spawnSprite(2, 26, 15, 1, 0);

			myCanvas.spawnSprite(8, 6, 5, 3, 0);
			myCanvas.spawnSprite(8, 19, 10, 3, 0);
			myCanvas.spawnSprite(8, 22, 5, 3, 0);

			if (sargeMode) {
				if (revMode) {
					myCanvas.spawnSprite(6, 14, 2, 1, 1);
					// In rev mode, type-5 sprites go in pairs down column 12 of (12, 10, 2, 5) and
					// up the x 1 strip, each pair alternating fifth arguments 0 and 1.
					myCanvas.spawnSprite(5, 12, 10, 1, 0);
					myCanvas.spawnSprite(5, 12, 13, 1, 1);
					myCanvas.spawnSprite(5, 1, 7, 1, 0);
					myCanvas.spawnSprite(5, 1, 4, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 1, 1, 1, 1);
				}

				myCanvas.spawnSprite(6, 13, 13, 1, 1);
				myCanvas.spawnSprite(6, 27, 7, 1, 1);

				myCanvas.spawnSprite(13, 5, 9, 6, 0);
				myCanvas.spawnSprite(13, 9, 7, 6, 0);
				myCanvas.spawnSprite(13, 19, 13, 6, 0);
				myCanvas.spawnSprite(13, 27, 11, 6, 0);
				myCanvas.spawnSprite(13, 18, 5, 6, 0);

				myCanvas.spawnSprite(12, 7, 5, 1, 1);
				myCanvas.spawnSprite(12, 12, 12, 1, 2);
				myCanvas.spawnSprite(12, 21, 10, 1, 1);
			}

			if (eggHunt) {
            	// Same egg-hunt rule as level 3, for eggsFound[2] with warp argument 2.
            	if(saveData.eggsFound[2]) {
            		myCanvas.foundEgg = 2;
            	} else {
            		// Row 17 from x 2 to 15 lies outside every clear and ends right next to the
            		// big room, which starts at x 16. The warp sprite sits on its first cell.
            		map.fillRect(2, 17, 14, 1, 2);
    				// Warp point
    				myCanvas.spawnSprite(15, 2, 17, 24, 2);
            	}
			}

			myCanvas.spawnSprite(1, 14, 4, 1, 0);

			// Origin
			map.setOrigin(3,2);
			myCanvas.timeBonus = 60;
			break;
		case 27:
			// SPAWN AREA
			map.clearRect(  2,  10, 3,  4);

			// (5, 10, 6, 2) joins the origin pocket (2, 10, 3, 4) to (8, 12, 3, 6), which drops to
			// the bottom band (11, 16, 13, 2) on rows 16 to 17.
			map.clearRect(  5,  10,  6, 2);

			// (13, 14, 4, 2) and (16, 12, 2, 2) rise from the bottom band. The column (24, 4, 3,
			// 14) joins the band at its right end to the upper room (15, 4, 9, 6).
			map.clearRect(  8, 12,  3,  6);
			map.clearRect( 11, 16,  13,  2);

			map.clearRect( 13,  14,  4, 2);

			map.clearRect( 16,  12,  2, 2);

			// This column covers x 24 to 26 on rows 4 to 17. It is the clear that joins the upper
			// room to the bottom band.
			map.clearRect( 24, 4, 3, 14);
			map.clearRect( 15, 4, 9, 6);

			map.clearRect( 7,  4, 8, 2);

			map.clearRect( 7,  2, 3, 2);

			// This covers x 2 to 7 on rows 2 to 3, which includes (7, 2) and (7, 3), already
			// cleared by (7, 2, 3, 2). Because it runs later, those two cells end at 2.
			map.fillRect( 2,  2, 6, 2, 2);
			// x 2 to 4 on rows 4 to 9 lies outside every clear. Together with the fill above, it
			// holds the ten type-2 sprites placed at x 2 to 6 on rows 2 to 5.
			map.fillRect( 2,  4, 3, 6, 2);

			// This sets the last row of the upper room (15, 4, 9, 6) to 3.
			map.fillRect( 15,  9, 9, 1, 3);

			// Lines the left column of the area cleared at (8, 12, 3, 6). The sargeMode block
			// adds x = 10 for rows 12 to 15.
			map.fillRect( 8,  12, 1, 6, 3);

			myCanvas.spawnSprite(2, 9, 10, 1, 0);
			myCanvas.spawnSprite(2, 10, 10, 1, 0);

			myCanvas.spawnSprite(2, 13, 14, 1, 0);
			myCanvas.spawnSprite(2, 14, 14, 1, 0);

			myCanvas.spawnSprite(2, 12, 4, 1, 0);
			myCanvas.spawnSprite(2, 13, 4, 1, 0);

			myCanvas.spawnSprite(2,  2, 2, 1, 0);
			myCanvas.spawnSprite(2,  3, 2, 1, 0);
			myCanvas.spawnSprite(2,  5, 2, 1, 0);
			myCanvas.spawnSprite(2,  6, 2, 1, 0);
			myCanvas.spawnSprite(2,  2, 3, 1, 0);
			myCanvas.spawnSprite(2,  3, 3, 1, 0);
			myCanvas.spawnSprite(2,  3, 4, 1, 0);
			myCanvas.spawnSprite(2,  4, 4, 1, 0);
			myCanvas.spawnSprite(2,  2, 5, 1, 0);
			myCanvas.spawnSprite(2,  3, 5, 1, 0);

			myCanvas.spawnSprite(6, 5, 11, 1, 0);
			myCanvas.spawnSprite(6, 17, 13, 1, 0);

			// Row 11 from x 5 to 10 lies in (5, 10, 6, 2), and row 17 from x 17 to 23 lies in the
			// bottom band.
			myCanvas.spawnSprite(7, 7, 11, 3, 0).setPosition(5, 0);
			myCanvas.spawnSprite(7, 23, 17, 3, 0).setPosition(17, 0);

			myCanvas.spawnSprite(5, 17, 6, 1, 0);
			myCanvas.spawnSprite(5, 19, 8, 1, 1);
			myCanvas.spawnSprite(5, 22, 7, 1, 0);

			myCanvas.spawnSprite(8, 15, 14, 3, 0);
			myCanvas.spawnSprite(8, 19, 4, 3, 0);

			// Column 24 is open on rows 4 to 17, which covers both 17 and 6.
			myCanvas.spawnSprite(0, 24, 17, 1, 0).setPosition(0, 6);

			if (sargeMode) {
				map.fillRect(10,  12,  1, 4, 3);

				myCanvas.spawnSprite(12, 12, 16, 1, 1);
				myCanvas.spawnSprite(12, 17, 16, 1, 1);
				myCanvas.spawnSprite(8, 20, 16, 3, 0);
			}

			// (8, 5) is the bottom row of (7, 4, 8, 2).
			myCanvas.spawnSprite(1, 8, 5, 1, 0);

			// Origin
			map.setOrigin(3,13);
			break;
		case 28:
			// SPAWN AREA
			map.clearRect(  4,  3, 4,  2);

			// The top room (8, 2, 13, 6) covers x 8 to 20 on rows 2 to 7 and is reached from the
			// origin pocket (4, 3, 4, 2), which holds the origin (5, 4).
			map.clearRect(  8,  2, 13,  6);

			// This shaft covers x 13 to 14 on rows 8 to 11. It joins the top room to the bottom
			// room (9, 12, 11, 7), which covers x 9 to 19 on rows 12 to 18.
			map.clearRect( 13,  8,  2,  4);

			map.clearRect( 9, 12, 11,  7);

			map.clearRect( 2, 16,  7,  3);

			map.clearRect( 20, 17,  6,  2);

			map.clearRect( 23, 2, 6, 3);
			map.clearRect( 26, 5, 3, 14);

			map.fillRect( 11, 4, 1, 1, 1);
			map.fillRect( 16, 4, 1, 1, 1);

			// These two fills set row 7 from x 8 to 12 and from x 15 to 20 to 3, so only x 13 to
			// 14, above the shaft, stays open.
			map.fillRect( 8, 7, 5, 1, 3);
			map.fillRect( 15, 7, 6, 1, 3);

			// These single value-3 cells alternate between x 26 and x 28 every three rows (5, 8,
			// 11, 14) inside the right column (26, 5, 3, 14).
			map.fillRect( 26, 5, 1, 1, 3);
			map.fillRect( 28, 8, 1, 1, 3);
			map.fillRect( 26, 11, 1, 1, 3);
			map.fillRect( 28, 14, 1, 1, 3);

			// x 20 to 23 on rows 12 to 13 lies right of the bottom room and outside every clear.
			// It becomes 2 and holds four type-2 sprites.
			map.fillRect( 20, 12, 4, 2, 2);

			// The two blocks, x 10 to 12 and x 15 to 17 on rows 9 to 10, flank the shaft outside
			// every clear and hold the type-2 sprites on row 9.
			map.fillRect( 10, 9, 3, 2, 2);
			map.fillRect( 15, 9, 3, 2, 2);

			// This sets x 15 to 18 on the bottom room's last row to 3.
			map.fillRect( 15, 18, 4, 1, 3);

			myCanvas.spawnSprite(2, 11, 2, 1, 0);
			myCanvas.spawnSprite(2, 16, 2, 1, 0);

			myCanvas.spawnSprite(2, 11, 12, 1, 0);
			myCanvas.spawnSprite(2, 12, 12, 1, 0);
			myCanvas.spawnSprite(2, 15, 12, 1, 0);
			myCanvas.spawnSprite(2, 16, 12, 1, 0);

			myCanvas.spawnSprite(2, 20, 12, 1, 0);
			myCanvas.spawnSprite(2, 21, 12, 1, 0);
			myCanvas.spawnSprite(2, 22, 12, 1, 0);
			myCanvas.spawnSprite(2, 23, 12, 1, 0);

			myCanvas.spawnSprite(2,  3, 16, 1, 0);
			myCanvas.spawnSprite(2,  7, 16, 1, 0);

			myCanvas.spawnSprite(2, 21, 17, 1, 0);
			myCanvas.spawnSprite(2, 23, 17, 1, 0);
			myCanvas.spawnSprite(2, 25, 17, 1, 0);

			myCanvas.spawnSprite(2, 26, 2, 1, 0);
			myCanvas.spawnSprite(2, 27, 2, 1, 0);

			myCanvas.spawnSprite(2, 10, 9, 1, 0);
			myCanvas.spawnSprite(2, 11, 9, 1, 0);
			myCanvas.spawnSprite(2, 12, 9, 1, 0);

			myCanvas.spawnSprite(2, 15, 9, 1, 0);
			myCanvas.spawnSprite(2, 16, 9, 1, 0);
			myCanvas.spawnSprite(2, 17, 9, 1, 0);

			myCanvas.spawnSprite(8, 5, 16, 3, 0);
			myCanvas.spawnSprite(8, 14, 2, 3, 0);

			myCanvas.spawnSprite(5, 18, 14, 1, 0);
			myCanvas.spawnSprite(5, 15, 16, 1, 1);

			myCanvas.spawnSprite(6, 2, 18, 1, 0);

			if (revMode) {
				// Column 13 is open from row 2 to row 18, because row 7 skips x 13. Both type-7
				// choices end at x 20 on row 18, and rev mode starts one from x 28 instead of x
				// 25.
				myCanvas.spawnSprite(0, 13, 17, 1, 0).setPosition(0, 6);
				myCanvas.spawnSprite(7, 28, 18, 3, 0).setPosition(20, 0);
			} else {
				myCanvas.spawnSprite(7, 25, 18, 3, 0).setPosition(20, 0);
			}

			// Column 27 is open from row 2 to row 18 through (23, 2, 6, 3) and the right column.
			myCanvas.spawnSprite(0, 27, 17, 1, 0).setPosition(0, 5);

			if (sargeMode) {
				// These fills set the top room's first row to 3 except at x 13 to 15. (7, 18) lies
				// in (2, 16, 7, 3).
				map.fillRect( 8,  2,  5, 1, 3);
				map.fillRect( 16,  2,  5, 1, 3);
				map.fillRect( 7,  18,  1, 1, 3);

				myCanvas.spawnSprite(12, 13, 8, 2, 1 + 1);
				myCanvas.spawnSprite(8, 10, 12, 3, 0);
				myCanvas.spawnSprite(8, 24, 2, 3, 0);
			}

			myCanvas.spawnSprite(1, 23, 4, 1, 0);

			// Origin
			map.setOrigin(5,4);
			break;
		case 29:
			// SPAWN AREA
			map.clearRect(  1,  2, 3,  3);
			// The main room covers x 4 to 24 on rows 2 to 13, with the left columns (1, 2, 3, 3)
			// and (1, 7, 3, 7) attached to it.
			map.clearRect(  4,  2, 21,  12);

			map.clearRect(  1,  7, 3,  7);
			map.clearRect(  25,  2, 3,  4);
			// This column covers x 25 to 27 on rows 9 to 18. Because rows 14 to 15 are never
			// cleared elsewhere, it is the only clear that joins the main room to the floor pieces
			// on rows 16 to 18.
			map.clearRect( 25,  9, 3, 10);

			// Along the floor, the pieces alternate in depth: three rows deep (to row 18) at x 2
			// to 8, 11 to 13, 16 to 18 and 21 to 27, and two rows deep at x 9 to 10, 14 to 15 and
			// 19 to 20.
			map.clearRect( 2, 16,  7,  3);
			map.clearRect( 9, 16, 2, 2);
			map.clearRect( 11, 16, 3, 3);
			map.clearRect( 14, 16, 2, 2);
			map.clearRect( 16, 16, 3, 3);
			map.clearRect( 19, 16, 2, 2);
			map.clearRect( 21, 16,  7,  3);

			// This sets row 13 from x 1 to 24 to 3, which covers the last row of both the main
			// room and (1, 7, 3, 7).
			map.fillRect( 1, 13, 24, 1, 3);

			// x 24 on rows 6 to 8 is the main room's right column on exactly the rows between (25,
			// 2, 3, 4), which ends at row 5, and (25, 9, 3, 10), which starts at row 9.
			map.fillRect( 24, 6, 1, 3, 3);

			myCanvas.spawnSprite(2, 7, 2, 1, 0);
			myCanvas.spawnSprite(2, 8, 2, 1, 0);
			myCanvas.spawnSprite(2, 12, 2, 1, 0);
			myCanvas.spawnSprite(2, 13, 2, 1, 0);
			myCanvas.spawnSprite(2, 17, 2, 1, 0);
			myCanvas.spawnSprite(2, 18, 2, 1, 0);
			myCanvas.spawnSprite(2, 21, 2, 1, 0);
			myCanvas.spawnSprite(2, 22, 2, 1, 0);
			myCanvas.spawnSprite(2, 25, 2, 1, 0);
			myCanvas.spawnSprite(2, 26, 2, 1, 0);
			myCanvas.spawnSprite(2, 27, 2, 1, 0);

			myCanvas.spawnSprite(2, 7, 16, 1, 0);
			myCanvas.spawnSprite(2, 11, 16, 1, 0);
			myCanvas.spawnSprite(2, 13, 16, 1, 0);
			myCanvas.spawnSprite(2, 16, 16, 1, 0);
			myCanvas.spawnSprite(2, 18, 16, 1, 0);

			// x 12, 17 and 22 each fall in a three-deep floor piece.
			myCanvas.spawnSprite(8, 12, 16, 3, 0);
			myCanvas.spawnSprite(8, 17, 16, 3, 0);
			myCanvas.spawnSprite(8, 22, 16, 3, 0);

			myCanvas.spawnSprite(5, 7, 6, 1, 0);
			myCanvas.spawnSprite(5, 12, 5, 1, 1);
			myCanvas.spawnSprite(5, 17, 6, 1, 0);
			myCanvas.spawnSprite(5, 21, 9, 1, 1);

			if (sargeMode) {
				// This sets x 20 to 23 on the main room's first row to 3.
				map.fillRect( 20, 2, 4, 1, 3);

				if (revMode) {
					myCanvas.spawnSprite(6, 26,  3, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 2,  2, 1, 1);
				}

				myCanvas.spawnSprite(13, 10,  4, 6, 0);
				myCanvas.spawnSprite(13, 15,  3, 6, 0);

				// These type-12 sprites sit in the two-deep floor pieces, at x 9, 14 and 20.
				myCanvas.spawnSprite(12, 9, 16, 1, 1);
				myCanvas.spawnSprite(12, 14, 16, 1, 0);
				myCanvas.spawnSprite(12, 20, 16, 1, 1);
			}

			if (revMode) {
				myCanvas.spawnSprite(5, 24, 12, 1, 0);
				myCanvas.spawnSprite(5, 26, 16, 1, 1);
			}

			myCanvas.spawnSprite(1, 3, 18, 1, 0);

			// Origin
			map.setOrigin(2,4);
			break;
		case 30:
			// SPAWN AREA
			map.clearRect(  1,  1, 4,  2);
			// The left side chains from (1, 1, 4, 2), which holds the type-1 sprite (1, 2),
			// through (3, 3, 2, 4) into (4, 6, 7, 4), which covers x 4 to 10 on rows 6 to 9.
			map.clearRect(  3,  3, 2,  4);
			map.clearRect(  4,  6, 7,  4);

			map.clearRect(  7,  5, 3, 1);
			map.clearRect(  6,  10, 3, 3);
			map.clearRect(  9,  10, 2, 1);

			// Row 6 from x 11 to 18 bridges (4, 6, 7, 4), which ends at x 10, and (19, 6, 6, 4),
			// which starts at x 19. The type-7 sprites at (11, 6) and (18, 6) both move along it.
			map.clearRect( 11,  6, 8,  1);

			map.clearRect( 13,  5, 4, 2);
			map.clearRect( 4, 4, 2,  2);
			map.clearRect( 6, 5, 1, 1);

			// The right area drops from (20, 5, 3, 1) through (19, 6, 6, 4) and (19, 10, 5, 3) to
			// (19, 13, 2, 2). That last clear reaches row 14 of the floor clears.
			map.clearRect(  20, 5, 3,  1);
			map.clearRect( 19,  6, 6, 4);
			map.clearRect( 19,  10, 5, 3);
			map.clearRect( 19,  13, 2, 2);

			// (25, 1, 2, 6) and (27, 1, 2, 2) form a separate top-right pocket that holds the
			// type-2 sprites at (25, 1) and (26, 1).
			map.clearRect( 25,  1, 2, 6);
			map.clearRect( 27,  1, 2, 2);

			// The floor clears alternate between starting at row 14 and starting at row 15. (13,
			// 14, 4, 1) covers only row 14, and the origin (3, 17) lies in the first clear.
			map.clearRect( 2, 14,  3,  4);
			map.clearRect( 5, 15,  4,  3);
			map.clearRect( 9, 14,  4,  4);
			map.clearRect( 13, 14,  4,  1);
			map.clearRect( 17, 14,  4,  4);
			map.clearRect( 21, 15,  4,  3);
			map.clearRect( 25, 14,  3,  4);

			map.fillRect( 20, 9, 1, 1, 1);

			myCanvas.spawnSprite(2, 6, 5, 1, 0);
			myCanvas.spawnSprite(2, 7, 5, 1, 0);

			myCanvas.spawnSprite(2, 13, 5, 1, 0);

			myCanvas.spawnSprite(2, 16, 5, 1, 0);

			myCanvas.spawnSprite(2, 25, 1, 1, 0);
			myCanvas.spawnSprite(2, 26, 1, 1, 0);

			myCanvas.spawnSprite(2, 10, 14, 1, 0);
			myCanvas.spawnSprite(2, 11, 14, 1, 0);

			myCanvas.spawnSprite(2, 18, 14, 1, 0);

			myCanvas.spawnSprite(2, 23, 15, 1, 0);
			myCanvas.spawnSprite(2, 24, 15, 1, 0);

			myCanvas.spawnSprite(8, 8, 15, 3, 0);
			myCanvas.spawnSprite(8, 21, 15, 3, 0);
			myCanvas.spawnSprite(8, 26, 14, 3, 0);

			myCanvas.spawnSprite(8, 14, 4, 3, 0);
			myCanvas.spawnSprite(8, 15, 4, 3, 0);
			myCanvas.spawnSprite(8, 8, 5, 3, 0);

			if (revMode) {
				myCanvas.spawnSprite(6, 13, 6, 1, 1);
			} else {
				myCanvas.spawnSprite(6, 27, 2, 1, 0);
				myCanvas.spawnSprite(6, 25, 6, 1, 0);
			}

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 26, 17, 1, 0);
			}

			// Row 12 from x 6 to 8 lies in (6, 10, 3, 3), and row 12 from x 21 to 23 lies in (19,
			// 10, 5, 3).
			myCanvas.spawnSprite(7, 8, 12, 3, 0).setPosition(6, 0);
			// The two sprites on the bridge row swap ends: (11 to 18) and (18 to 12).
			myCanvas.spawnSprite(7, 11, 6, 3, 0).setPosition(18, 0);
			myCanvas.spawnSprite(7, 18, 6, 3, 0).setPosition(12, 0);
			myCanvas.spawnSprite(7, 21, 12, 3, 0).setPosition(23, 0);

			myCanvas.spawnSprite(5, 19, 15, 1, 0);

			if (sargeMode) {
				// These fills set x 11 to 12 and x 17 to 18 on row 17 to 3. Both lie on the last
				// row of a four-row floor clear.
				map.fillRect( 11,  17, 2, 1, 3);
				map.fillRect( 17,  17, 2, 1, 3);

				myCanvas.spawnSprite(12, 20, 5, 1, 1);
				myCanvas.spawnSprite(12, 25, 4, 1, 2);
				myCanvas.spawnSprite(12, 4, 8, 1, 3);
				myCanvas.spawnSprite(12, 3, 4, 1, 2);
			}

			myCanvas.spawnSprite(1, 1, 2, 1, 0);

			// Origin
			map.setOrigin(3,17);
			myCanvas.timeBonus = 45;
			break;
		case 31:
			// SPAWN AREA
			map.clearRect(  2,  7, 9,  12);
			// The big left room (2, 7, 9, 12) covers x 2 to 10 on rows 7 to 18 and holds the
			// origin (3, 18). (11, 9, 8, 2) joins it to the right area.
			map.clearRect( 11,  9, 8,  2);

			// The right side zigzags down: (19, 7, 9, 4), then x 27 on rows 11 to 12, then (19,
			// 13, 9, 2), then x 19 to 20 on rows 15 to 16, then (19, 17, 9, 2), where the type-1
			// sprite (25, 18) lies.
			map.clearRect( 19,  7, 9,  4);
			map.clearRect( 27,  11,  1, 2);

			map.clearRect( 19, 13, 9,  2);
			map.clearRect( 19, 15, 2, 2);
			map.clearRect( 19, 17, 9,  2);

			// This sets x 20 on rows 15 to 16 to 3, so only x 19 stays open in that link.
			map.fillRect(  20, 15, 1, 2, 3);

			// The three 2x2 value-1 blocks lie inside the big room. The type-9 sprites below touch
			// them: (7, 9) is above (7, 10, 2, 2), (4, 14) is below (3, 12, 2, 2), and (7, 17) is
			// right of (5, 16, 2, 2).
			map.fillRect(  5, 16, 2, 2, 1);
			map.fillRect(  3, 12, 2, 2, 1);
			map.fillRect(  7, 10, 2, 2, 1);

			// The four type-8 sprites fill x 21 to 24 on row 7 of (19, 7, 9, 4).
			myCanvas.spawnSprite(8, 21, 7, 3, 0);
			myCanvas.spawnSprite(8, 22, 7, 3, 0);
			myCanvas.spawnSprite(8, 23, 7, 3, 0);
			myCanvas.spawnSprite(8, 24, 7, 3, 0);

			myCanvas.spawnSprite(9, 4, 14, 3, 0);
			myCanvas.spawnSprite(9, 7, 9, 3, 0);
			myCanvas.spawnSprite(9, 7, 17, 3, 0);

			myCanvas.spawnSprite(2,  2, 7, 1, 0);
			myCanvas.spawnSprite(2,  3, 7, 1, 0);
			myCanvas.spawnSprite(2,  5, 7, 1, 0);
			myCanvas.spawnSprite(2,  6, 7, 1, 0);

			myCanvas.spawnSprite(2,  12, 9, 1, 0);
			myCanvas.spawnSprite(2,  13, 9, 1, 0);

			myCanvas.spawnSprite(2,  16, 9, 1, 0);
			myCanvas.spawnSprite(2,  17, 9, 1, 0);

			myCanvas.spawnSprite(2,  19, 7, 1, 0);
			myCanvas.spawnSprite(2,  20, 7, 1, 0);

			myCanvas.spawnSprite(2,  25, 7, 1, 0);
			myCanvas.spawnSprite(2,  26, 7, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12,  5, 13, 1, 2);
				myCanvas.spawnSprite(12,  11, 9, 1, 1);
				myCanvas.spawnSprite(12,  18, 9, 1, 0);

				myCanvas.spawnSprite(8,  15, 9, 3, 0);

				myCanvas.spawnSprite(8,  22, 13, 3, 0);
				myCanvas.spawnSprite(8,  25, 13, 3, 0);
			}

			myCanvas.spawnSprite(1, 25, 18, 1, 0);

			// Origin
			map.setOrigin(3,18);
			break;
		case 32:
			// SPAWN AREA
			map.clearRect(  2, 14, 22, 4);

			// The right column (24, 3, 5, 15) covers x 24 to 28 on rows 3 to 17 and joins the
			// bottom room (2, 14, 22, 4). The upper strips lead left from it to (3, 8, 13, 2),
			// where the type-1 sprite (3, 9) lies.
			map.clearRect( 24,  3, 5, 15);
			map.clearRect( 16,  3, 8, 3);
			map.clearRect( 16,  6, 3, 4);
			map.clearRect(  3,  8, 13, 2);
			map.clearRect( 11,  7, 3, 1);

			// These value-1 cells alternate between x 25 and x 27 every two rows from 5 to 15.
			// Each type-9 sprite in the column sits beside or below one of them.
			map.fillRect( 25, 5, 1, 1, 1);
			map.fillRect( 27, 7, 1, 1, 1);
			map.fillRect( 25, 9, 1, 1, 1);
			map.fillRect( 27, 11, 1, 1, 1);
			map.fillRect( 25, 13, 1, 1, 1);
			map.fillRect( 27, 15, 1, 1, 1);

			// These fills cover the bottom room's last row from x 6 to 18: value 3 at x 9 to 15,
			// and 2x2 value-1 blocks at x 6 to 8 and x 16 to 18. (12, 16) sits directly below the
			// type-9 sprite at (12, 15).
			map.fillRect( 9, 17, 7, 1, 3);
			map.fillRect( 6, 16, 3, 2, 1);
			map.fillRect( 16, 16, 3, 2, 1);
			map.fillRect( 12, 16, 1, 1, 1);

			// x 2 and x 7 on rows 11 to 13, plus row 11 from x 3 to 6, lie outside every clear.
			// These three fills give value 2 to the left, top and right sides of the still-solid
			// cells at x 3 to 6, rows 12 to 13.
			map.fillRect(  2, 11, 1, 3, 2);
			map.fillRect(  3, 11, 4, 1, 2);
			map.fillRect(  7, 11, 1, 3, 2);

			myCanvas.spawnSprite(2, 21, 3, 1, 0);
			myCanvas.spawnSprite(2, 22, 3, 1, 0);
			myCanvas.spawnSprite(2, 9, 8, 1, 0);
			myCanvas.spawnSprite(2, 10, 8, 1, 0);
			myCanvas.spawnSprite(2, 14, 8, 1, 0);
			myCanvas.spawnSprite(2, 15, 8, 1, 0);
			myCanvas.spawnSprite(2, 3, 11, 1, 0);
			myCanvas.spawnSprite(2, 4, 11, 1, 0);
			myCanvas.spawnSprite(2, 5, 11, 1, 0);
			myCanvas.spawnSprite(2, 6, 11, 1, 0);

			myCanvas.spawnSprite(2, 17, 14, 1, 0);
			myCanvas.spawnSprite(2, 18, 14, 1, 0);

			// Each type-9 sprite here is orthogonally next to a value-1 cell. For example, (26, 5)
			// is right of (25, 5), and (27, 8) is below (27, 7).
			myCanvas.spawnSprite(9, 26, 5, 3, 0);
			myCanvas.spawnSprite(9, 27, 8, 3, 0);
			myCanvas.spawnSprite(9, 26, 9, 3, 0);
			myCanvas.spawnSprite(9, 27, 12, 3, 0);
			myCanvas.spawnSprite(9, 26, 13, 3, 0);
			myCanvas.spawnSprite(9, 27, 16, 3, 0);
			myCanvas.spawnSprite(9, 12, 15, 3, 0);

			myCanvas.spawnSprite(8, 12, 7, 3, 0);
			myCanvas.spawnSprite(8, 22, 14, 3, 0);

			if (sargeMode) {
				if (revMode) {
					myCanvas.spawnSprite(6, 20, 14, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 3, 14, 1, 1);
				}

				myCanvas.spawnSprite(13, 7, 14, 6, 0);
				myCanvas.spawnSprite(8, 10, 14, 3, 0);
				myCanvas.spawnSprite(8, 14, 14, 3, 0);

				// (17, 4) lies in (16, 3, 8, 3), and the sargeMode type-9 sprite at (18, 4) sits
				// right of it.
				map.fillRect( 17, 4, 1, 1, 1);

				myCanvas.spawnSprite(9, 18, 4, 3, 0);

				myCanvas.spawnSprite(12, 23, 3, 1, 1);
				myCanvas.spawnSprite(12, 20, 3, 1, 0);
				myCanvas.spawnSprite(12, 16, 6, 1, 2);

				myCanvas.spawnSprite(2, 16, 3, 1, 0);
			}

			myCanvas.spawnSprite(1, 3, 9, 1, 0);

			// Origin
			map.setOrigin(3,17);
			break;
		case 33:
			// SPAWN AREA
			map.clearRect(  2,  3, 11, 8);

			// These two value-1 blocks, x 5 to 7 on rows 8 to 10 and x 9 to 10 on rows 5 to 6, lie
			// inside the origin room (2, 3, 11, 8), which holds the origin (3, 10).
			map.fillRect( 5, 8, 3, 3, 1);

			map.fillRect( 9, 5, 2, 2, 1);

			map.clearRect( 13,  5, 8, 2);

			map.clearRect( 21, 3, 8, 9);

			map.clearRect( 21, 12, 6, 2);
			map.clearRect( 24, 14, 3, 2);

			// (19, 16, 8, 2) covers x 19 to 26 and meets the bottom room (1, 13, 18, 6), which
			// ends at x 18, on rows 16 to 17.
			map.clearRect( 19, 16, 8, 2);

			// The bottom room covers x 1 to 18 on rows 13 to 18 and holds the type-1 sprite (1,
			// 18).
			map.clearRect( 1, 13, 18, 6);

			// The value-1 blocks here and below pair with the type-9 spawns: (7, 15) sits above
			// (6, 16, 2, 2), (12, 14) right of (10, 14, 2, 2), and (16, 16) right of (14, 16, 2,
			// 2).
			map.fillRect( 6, 16, 2, 2, 1);

			map.fillRect( 10, 14, 2, 2, 1);

			map.fillRect( 14, 16, 2, 2, 1);

			map.fillRect( 23, 5, 2, 2, 1);

			map.fillRect( 27, 6, 2, 2, 1);

			map.fillRect( 25, 9, 2, 2, 1);

			map.fillRect( 10, 18, 2, 1, 3);

			// The two type-10 sprites use fifth arguments 1 and 2. (24, 14) lies in (24, 14, 3,
			// 2).
			myCanvas.spawnSprite(10, 19, 5, 1, 1);
			myCanvas.spawnSprite(10, 24, 14, 1, 2);

			myCanvas.spawnSprite(8, 6, 3, 3, 0);

			// (9, 7) sits below (9, 5, 2, 2), (22, 5) sits left of (23, 5, 2, 2), and (27, 9) sits
			// right of (25, 9, 2, 2).
			myCanvas.spawnSprite(9, 9, 7, 3, 0);
			myCanvas.spawnSprite(9, 22, 5, 3, 0);
			myCanvas.spawnSprite(9, 27, 9, 3, 0);
			myCanvas.spawnSprite(9, 16, 16, 3, 0);
			myCanvas.spawnSprite(9, 12, 14, 3, 0);
			myCanvas.spawnSprite(9, 7, 15, 3, 0);

			myCanvas.spawnSprite(11, 17, 6, 1, 0);
			myCanvas.spawnSprite(11, 28, 5, 1, 0);

			myCanvas.spawnSprite(2, 11, 3, 1, 0);
			myCanvas.spawnSprite(2, 12, 3, 1, 0);
			myCanvas.spawnSprite(2, 21, 3, 1, 0);
			myCanvas.spawnSprite(2, 22, 3, 1, 0);
			myCanvas.spawnSprite(2, 20, 16, 1, 0);
			myCanvas.spawnSprite(2, 21, 16, 1, 0);
			myCanvas.spawnSprite(2, 16, 13, 1, 0);
			myCanvas.spawnSprite(2, 17, 13, 1, 0);
			myCanvas.spawnSprite(2, 8, 13, 1, 0);
			myCanvas.spawnSprite(2, 9, 13, 1, 0);
			myCanvas.spawnSprite(2, 4, 13, 1, 0);
			myCanvas.spawnSprite(2, 5, 13, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 2, 8, 1, 2);
				myCanvas.spawnSprite(12, 9, 3, 1, 1);
				myCanvas.spawnSprite(12, 13, 5, 1, 0);

				// These fills set the last row of several clears to 3: x 8 to 12 of the origin
				// room, x 22 to 23 of (21, 12, 6, 2), and x 27 to 28 of (21, 3, 8, 9). They also
				// set x 26 beside the block (27, 6, 2, 2) and x 14 to 15 on row 18.
				map.fillRect( 8, 10, 5, 1, 3);

				map.fillRect( 26, 6, 1, 2, 3);

				map.fillRect( 22, 13, 2, 1, 3);

				map.fillRect( 27, 11, 2, 1, 3);

				map.fillRect( 14, 18, 2, 1, 3);

				myCanvas.spawnSprite(12, 21, 9, 1, 3);
				myCanvas.spawnSprite(12, 24, 15, 1, 2);
			}

			if (!sargeMode) {
				myCanvas.spawnSprite(4, 14, 6, 8, R.string.hint_08);
			}

			if (revMode) {
				// This block runs after the sargeMode block. With both flags set, (23, 13)
				// therefore ends with value 0, though fillRect(22, 13, 2, 1, 3) above also covers
				// it (x 22 to 23). Moved earlier, the 3 would win, because the later call on a
				// cell decides its value.
				map.fillRect( 23, 13, 1, 1, 0);
				// (23, 11) is on the last row of (21, 3, 8, 9).
				map.fillRect( 23, 11, 1, 1, 1);
			}

			myCanvas.spawnSprite(1, 1, 18, 1, 0);

			// Origin
			map.setOrigin(3,10);
			break;
		case 34:
			// SPAWN AREA
			map.clearRect(  1,  1, 5,  7);

			// (14, 1, 4, 6) and (11, 3, 3, 2) form the origin area, which holds the origin (12,
			// 4). (18, 1, 11, 2) joins it at x 17 to 18.
			map.clearRect( 14,  1, 4,  6);
			map.clearRect( 11,  3, 3,  2);

			map.clearRect( 18,  1, 11,  2);

			map.clearRect( 17,  6, 2,  2);
			// This row covers x 17 to 28 on row 7. With (17, 6, 2, 2) and (26, 6, 3, 2), it links
			// the origin area down the right side to (24, 8, 2, 2) and (17, 10, 12, 2).
			map.clearRect( 17,  7, 12,  1);

			map.clearRect( 26,  6, 3,  2);
			map.clearRect( 24,  8, 2,  2);
			map.clearRect( 17,  10, 12, 2);
			map.clearRect( 17,  10, 7, 9);

			map.clearRect( 5, 11, 12, 8);
			map.clearRect( 11, 13, 3, 6);
			map.clearRect( 8, 11, 3, 8);
			map.clearRect( 5, 10, 3, 9);
			map.clearRect( 1, 10, 4, 3);

			map.fillRect( 7,  14, 2, 2, 1);
			map.fillRect( 11,  15, 2, 2, 1);
			map.fillRect( 15,  15, 2, 2, 1);
			map.fillRect( 20,  13, 2, 2, 1);

			// x 18 to 27 on row 4, and (27, 5), lie outside every clear. They become 2 and hold
			// the eight type-2 sprites on row 4.
			map.fillRect( 18,  4, 10, 1, 2);
			map.fillRect( 27,  5, 1, 1, 2);

			// This sets row 18 from x 5 to 23 to 3, which covers the last row of both (5, 11, 12,
			// 8) and (17, 10, 7, 9). Those two clears meet at x 16 and 17.
			map.fillRect( 5,  18, 19, 1, 3);
			// x 6 to 10 on rows 3 to 4 is exactly the gap between the top-left room, which ends at
			// x 5, and (11, 3, 3, 2), which starts at x 11. It becomes 2.
			map.fillRect( 6,  3, 5, 2, 2);

			// Each type-9 sprite touches one 2x2 value-1 block: (7, 13) is above (7, 14), (12, 17)
			// is below (11, 15), (15, 14) is above (15, 15), and (21, 15) is below (20, 13).
			myCanvas.spawnSprite(9, 7, 13, 3, 0);
			myCanvas.spawnSprite(9, 12, 17, 3, 0);
			myCanvas.spawnSprite(9, 15, 14, 3, 0);
			myCanvas.spawnSprite(9, 21, 15, 3, 0);

			myCanvas.spawnSprite(2, 1, 1, 1, 0);
			myCanvas.spawnSprite(2, 2, 1, 1, 0);
			myCanvas.spawnSprite(2, 3, 1, 1, 0);
			myCanvas.spawnSprite(2, 4, 1, 1, 0);
			myCanvas.spawnSprite(2, 5, 1, 1, 0);

			myCanvas.spawnSprite(2, 15, 1, 1, 0);
			myCanvas.spawnSprite(2, 16, 1, 1, 0);

			myCanvas.spawnSprite(2, 19, 4, 1, 0);
			myCanvas.spawnSprite(2, 20, 4, 1, 0);
			myCanvas.spawnSprite(2, 21, 4, 1, 0);
			myCanvas.spawnSprite(2, 22, 4, 1, 0);
			myCanvas.spawnSprite(2, 23, 4, 1, 0);
			myCanvas.spawnSprite(2, 24, 4, 1, 0);
			myCanvas.spawnSprite(2, 25, 4, 1, 0);
			myCanvas.spawnSprite(2, 26, 4, 1, 0);

			myCanvas.spawnSprite(2, 11, 11, 1, 0);
			myCanvas.spawnSprite(2, 12, 11, 1, 0);
			myCanvas.spawnSprite(2, 15, 11, 1, 0);
			myCanvas.spawnSprite(2, 16, 11, 1, 0);

			myCanvas.spawnSprite(2, 8, 11, 1, 0);
			myCanvas.spawnSprite(2, 7, 10, 1, 0);
			myCanvas.spawnSprite(2, 3, 10, 1, 0);
			myCanvas.spawnSprite(2, 4, 10, 1, 0);

			myCanvas.spawnSprite(8, 20, 1, 3, 0);
			myCanvas.spawnSprite(8, 25, 1, 3, 0);

			if (revMode) {
				myCanvas.spawnSprite(6, 28, 11, 1, 0);
			} else {
				myCanvas.spawnSprite(6, 27, 2, 1, 0);
			}

			// Row 7 from x 17 to 28 covers both 23 and 17.
			myCanvas.spawnSprite(7, 23, 7, 3, 0).setPosition(17, 0);

			if (sargeMode) {
				// The value-3 row 5 is written after the value-1 block below it. They cover
				// different rows, so their order does not matter. Both lie in the top-left room
				// (1, 1, 5, 7).
				map.fillRect(1,  6, 2, 2, 1);
				map.fillRect(1,  5, 2, 1, 3);

				myCanvas.spawnSprite(12, 13, 3, 1, 1);
				myCanvas.spawnSprite(12, 12, 11, 1, 1);
				map.fillRect(26,  7, 2, 1, 3);

				if (revMode) {
					myCanvas.spawnSprite(6, 6, 11, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 22, 11, 1, 1);
				}

				myCanvas.spawnSprite(13, 27, 10, 6, 0);
				myCanvas.spawnSprite(13, 9, 12, 6, 0);
			}

			myCanvas.spawnSprite(1, 1, 12, 1, 0);

			// Origin
			map.setOrigin(12,4);
			break;
		case 35:
			// SPAWN AREA
			map.clearRect(  2,  3,  6,  4);

			// (8, 4, 8, 2) joins the origin pocket (2, 3, 6, 4), which holds the origin (2, 6), to
			// the room (16, 3, 8, 8), which covers x 16 to 23 on rows 3 to 10.
			map.clearRect(  8,  4,  8,  2);

			map.clearRect( 16, 3, 8,  8);
			map.clearRect( 24, 3, 3, 3);
			map.clearRect( 24, 8, 1, 3);
			// This covers x 16 to 24 on row 10, the last row of both the room and (24, 8, 1, 3),
			// since that column also ends at row 10.
			map.fillRect( 16, 10, 9, 1, 3);

			map.clearRect( 4, 7, 2, 2);

			map.clearRect( 2, 9, 10,  3);

			map.clearRect( 10, 12,  2,  6);

			map.clearRect( 12, 15,  7,  3);

			// x 19 to 26 on rows 15 to 16 lies right of (12, 15, 7, 3), which ends at x 18, and
			// outside every clear. It becomes 2 and holds five type-2 sprites.
			map.fillRect( 19, 15, 8, 2, 2);

			// This sets x 10 on rows 12 to 17 to 3, so only x 11 of the drop (10, 12, 2, 6) stays
			// open.
			map.fillRect( 10, 12, 1, 6, 3);

			// The type-9 sprites at (18, 6) and (21, 6) sit below (18, 5) and above (21, 7).
			map.fillRect( 18,  5,  1,  1, 1);
			map.fillRect( 21,  7,  1,  1, 1);

			// (4, 8) lies in the link (4, 7, 2, 2), and (25, 5) lies in (24, 3, 3, 3).
			myCanvas.spawnSprite(10, 4, 8, 1, 3);
			myCanvas.spawnSprite(11, 25, 5, 1, 0);

			myCanvas.spawnSprite(2, 4, 3, 1, 0);
			myCanvas.spawnSprite(2, 5, 3, 1, 0);

			myCanvas.spawnSprite(2, 9, 4, 1, 0);
			myCanvas.spawnSprite(2, 10, 4, 1, 0);
			myCanvas.spawnSprite(2, 12, 4, 1, 0);
			myCanvas.spawnSprite(2, 13, 4, 1, 0);

			myCanvas.spawnSprite(2, 18, 3, 1, 0);
			myCanvas.spawnSprite(2, 19, 3, 1, 0);
			myCanvas.spawnSprite(2, 20, 3, 1, 0);
			myCanvas.spawnSprite(2, 21, 3, 1, 0);

			myCanvas.spawnSprite(2, 7, 9, 1, 0);
			myCanvas.spawnSprite(2, 8, 9, 1, 0);

			myCanvas.spawnSprite(2, 13, 15, 1, 0);
			myCanvas.spawnSprite(2, 14, 15, 1, 0);

			myCanvas.spawnSprite(2, 20, 15, 1, 0);
			myCanvas.spawnSprite(2, 21, 15, 1, 0);
			myCanvas.spawnSprite(2, 22, 15, 1, 0);
			myCanvas.spawnSprite(2, 23, 15, 1, 0);
			myCanvas.spawnSprite(2, 24, 15, 1, 0);

			// Row 11 from x 2 to 11 is the last row of (2, 9, 10, 3).
			myCanvas.spawnSprite(7, 9, 11, 3, 0).setPosition(2, 0);

			if (!sargeMode) {
				myCanvas.spawnSprite(6, 11, 5, 1, 0);
			}

			myCanvas.spawnSprite(9, 18, 6, 3, 0);
			myCanvas.spawnSprite(9, 21, 6, 3, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(6, 3, 3, 1, 1);
				// The same cell (11, 5) gets a type-6 sprite without sargeMode too, with fifth
				// argument 0 instead of 1.
				myCanvas.spawnSprite(6, 11, 5, 1, 1);
				myCanvas.spawnSprite(6, 12, 16, 1, 1);

				myCanvas.spawnSprite(13, 7, 4, 6, 0);
				myCanvas.spawnSprite(13, 5, 6, 6, 0);
				myCanvas.spawnSprite(13, 3, 10, 6, 0);
				myCanvas.spawnSprite(13, 16, 16, 6, 0);

				myCanvas.spawnSprite(12, 15, 4, 1, 1);
				myCanvas.spawnSprite(12, 24, 3, 1, 1);
			}

			if (revMode) {
				myCanvas.spawnSprite(6, 25, 16, 1, 1);
				myCanvas.spawnSprite(5, 10, 14, 1, 1);
				myCanvas.spawnSprite(5, 4, 9, 1, 0);
				myCanvas.spawnSprite(11, 4, 11, 1, 0);
			}

			myCanvas.spawnSprite(1, 17, 17, 1, 0);

			// Origin
			map.setOrigin(2,6);
			break;
		case 36:
			// SPAWN AREA
			map.clearRect(  2,  1,  10,  2);
			// The tall shaft covers x 12 to 16 on rows 1 to 15. It joins the top strip (2, 1, 10,
			// 2) to (17, 1, 7, 3) and reaches the floor clears at row 15.
			map.clearRect(  12,  1,  5,  15);
			map.clearRect(  17,  1,  7,  3);

			// The strip at x 2 to 4 alternates down from row 3: value 2 on rows 3 to 5, open on
			// rows 6 to 10, value 2 on rows 11 to 12, and open on rows 13 to 16. The fills land on
			// uncleared cells, and the type-2 sprites on rows 4 and 11 sit on them.
			map.fillRect( 2, 3, 3, 3, 2);
			map.clearRect( 2, 6, 3, 5);
			map.fillRect( 2, 11, 3, 2, 2);
			map.clearRect( 2, 13, 3, 4);

			// The floor runs from x 2 on row 17 to x 23, through (12, 15, 2, 3), (14, 15, 2, 1),
			// (16, 15, 6, 3) and (22, 15, 2, 2). The origin (3, 17) lies at its left end.
			map.clearRect( 2,  17,  10,  1);
			map.clearRect( 12,  15,  2,  3);
			map.clearRect( 14,  15,  2,  1);
			map.clearRect( 16,  15,  6,  3);
			map.clearRect( 22,  15,  2,  2);

			// This fill and the next set both side columns of the shaft, x 12 and x 16, to 3 on
			// rows 4 to 14, leaving x 13 to 15 open.
			map.fillRect( 12,  4,  1,  11, 3);

			map.fillRect( 16,  4,  1,  11, 3);

			// These three type-3 sprites sit on x 5, 8 and 11, and their rows alternate 18/15,
			// 15/18, 18/15.
			myCanvas.spawnSprite(3, 5, 18, 1, 0).setPosition(0, 15);

			myCanvas.spawnSprite(3, 8, 15, 1, 0).setPosition(0, 18);

			myCanvas.spawnSprite(3, 11, 18, 1, 0).setPosition(0, 15);

			// The four type-0 sprites zigzag up the shaft every three rows (14, 11, 8, 5). Their
			// starting column alternates between 12 and 15, and each moves to the other column.
			myCanvas.spawnSprite(0, 12, 14, 1, 1).setPosition(15, 0);
			myCanvas.spawnSprite(0, 15, 11, 1, 1).setPosition(12, 0);
			myCanvas.spawnSprite(0, 12, 8, 1, 1).setPosition(15, 0);
			myCanvas.spawnSprite(0, 15, 5, 1, 1).setPosition(12, 0);

			// Row 2 from x 5 to 11 lies in the top strip.
			myCanvas.spawnSprite(7, 11, 2, 3, 0).setPosition(5, 0);

			if (revMode) {
				myCanvas.spawnSprite(6, 20, 3, 1, 0);
			} else {
				myCanvas.spawnSprite(6, 22, 16, 1, 0);
			}

			if (!revMode) {
				myCanvas.spawnSprite(10, 20, 1, 1, 1);
				myCanvas.spawnSprite(11, 3, 2, 1, 0);
			}

			myCanvas.spawnSprite(8, 19, 15, 3, 0);

			myCanvas.spawnSprite(2,  5, 1, 1, 0);
			myCanvas.spawnSprite(2,  6, 1, 1, 0);
			myCanvas.spawnSprite(2,  13, 1, 1, 0);
			myCanvas.spawnSprite(2,  14, 1, 1, 0);
			myCanvas.spawnSprite(2,  15, 1, 1, 0);
			myCanvas.spawnSprite(2,  18, 1, 1, 0);
			myCanvas.spawnSprite(2,  19, 1, 1, 0);

			myCanvas.spawnSprite(2,  2, 4, 1, 0);
			myCanvas.spawnSprite(2,  3, 4, 1, 0);
			myCanvas.spawnSprite(2,  4, 4, 1, 0);

			myCanvas.spawnSprite(2,  2, 11, 1, 0);
			myCanvas.spawnSprite(2,  3, 11, 1, 0);
			myCanvas.spawnSprite(2,  4, 11, 1, 0);

			myCanvas.spawnSprite(2,  17, 15, 1, 0);
			myCanvas.spawnSprite(2,  18, 15, 1, 0);

			myCanvas.spawnSprite(2,  20, 15, 1, 0);
			myCanvas.spawnSprite(2,  21, 15, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 2, 7, 1, 2);
				myCanvas.spawnSprite(12, 11, 1, 1, 1);
				myCanvas.spawnSprite(12, 21, 1, 1, 0);

				map.fillRect( 18,  3,  1, 1, 3);
			}

			myCanvas.spawnSprite(1, 22,  3, 1, 0);

			// Origin
			map.setOrigin(3,17);
			myCanvas.timeBonus = 45;
			break;
		case 37:
			// SPAWN AREA
			map.clearRect(  5,  6,  5,  6);

			// The top row (10, 2, 18, 2) covers x 10 to 27 and meets the right shaft (26, 4, 2,
			// 13), which drops to row 16.
			map.clearRect( 10,  2, 18, 2);

			// Both (10, 7, 16, 2), which ends at x 25, and (21, 14, 5, 3), which ends at x 25,
			// reach x 26 of this shaft. The pocket (5, 6, 5, 6) touches only (10, 7, 16, 2), so it
			// reaches the lower rooms only by way of the shaft.
			map.clearRect( 26,  4,  2,  13);

			map.clearRect( 10,  7, 16, 2);

			map.clearRect( 3,  14,  10,  3);

			map.clearRect( 13, 12,  8,  5);

			map.clearRect( 14,  17,  6, 2);

			map.clearRect( 21, 14,  5, 3);

			map.fillRect( 7, 16, 2, 1, 3);
			map.fillRect( 10, 14, 2, 1, 3);

			map.fillRect( 14, 18, 6, 1, 3);
			// The type-9 sprites at (14, 15) and (19, 14) sit left of (15, 15) and right of (18,
			// 14).
			map.fillRect( 15, 15, 1, 1, 1);
			map.fillRect( 18, 14, 1, 1, 1);

			myCanvas.spawnSprite(10, 24, 7, 1, 1);

			if (revMode) {
				myCanvas.spawnSprite(11, 22, 8, 1, 0);
			} else {
				myCanvas.spawnSprite(11, 11, 3, 1, 0);
			}

			myCanvas.spawnSprite(9, 14, 15, 3, 0);
			myCanvas.spawnSprite(9, 19, 14, 3, 0);

			myCanvas.spawnSprite(8, 10, 7, 3, 0);
			myCanvas.spawnSprite(8, 16, 7, 3, 0);
			myCanvas.spawnSprite(8, 21, 7, 3, 0);

			myCanvas.spawnSprite(6,  21, 16, 1, 0);
			myCanvas.spawnSprite(6,  24, 16, 1, 0);

			// Column 26 is open from row 2 to row 16, which covers both 16 and 4.
			myCanvas.spawnSprite(0, 26, 16, 1, 0).setPosition(0, 4);

			// Both sprites run along row 3 of the top row between x 12 and x 22, with their start
			// and end columns swapped.
			myCanvas.spawnSprite(7, 22, 3, 3, 0).setPosition(12, 0);
			myCanvas.spawnSprite(7, 12, 3, 3, 0).setPosition(22, 0);

			myCanvas.spawnSprite(2, 17, 2, 1, 0);
			myCanvas.spawnSprite(2, 18, 2, 1, 0);
			myCanvas.spawnSprite(2, 12, 7, 1, 0);
			myCanvas.spawnSprite(2, 13, 7, 1, 0);
			myCanvas.spawnSprite(2, 18, 7, 1, 0);
			myCanvas.spawnSprite(2, 19, 7, 1, 0);
			myCanvas.spawnSprite(2, 15, 12, 1, 0);
			myCanvas.spawnSprite(2, 16, 12, 1, 0);
			myCanvas.spawnSprite(2, 23, 14, 1, 0);
			myCanvas.spawnSprite(2, 24, 14, 1, 0);
			myCanvas.spawnSprite(2, 7, 14, 1, 0);
			myCanvas.spawnSprite(2, 8, 14, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 15, 12, 1, 1);
				myCanvas.spawnSprite(12, 18, 12, 1, 0);
				myCanvas.spawnSprite(12, 5, 9, 1, 3);

                // These fills set one cell pair in each shaft column to 3: x 27 on rows 10 to 11
                // and x 26 on rows 5 to 6.
                map.fillRect( 27, 10, 1, 2, 3);
                map.fillRect( 26, 5, 1, 2, 3);

                // x 3 to 4 on row 7 lies left of the pocket, which starts at x 5. It becomes 2 and
                // holds the two type-2 sprites spawned next.
                map.fillRect(  3, 7, 2, 1, 2);

                myCanvas.spawnSprite(2, 3, 7, 1, 0);
                myCanvas.spawnSprite(2, 4, 7, 1, 0);
			}

			myCanvas.spawnSprite(1, 6, 11, 1, 0);

			// Origin
			map.setOrigin(4,16);
			myCanvas.timeBonus = 40;
			break;
		case 38:
			// SPAWN AREA
			map.clearRect( 2, 3, 5, 3);
			// From the origin pocket (2, 3, 5, 3), which holds the origin (2, 5), the shaft (4, 6,
			// 3, 5) drops into the room (7, 8, 13, 7), which covers x 7 to 19 on rows 8 to 14.
			// Three more clears continue right to (25, 14, 3, 2), which holds the type-1 sprite
			// (26, 15).
			map.clearRect( 4, 6, 3, 5);
			map.clearRect( 7, 8, 13, 7);
			map.clearRect( 20, 10, 2, 2);
			map.clearRect( 22, 10, 3, 7);
			map.clearRect( 25, 14, 3, 2);

			// x 6 on rows 4 to 6 and x 4 on rows 6 to 8 become 3, so on row 6 only x 5 of the
			// shaft stays untouched.
			map.fillRect( 6, 4, 1, 3, 3);
			map.fillRect( 4, 6, 1, 3, 3);

			// This sets the room's last row, x 7 to 19 on row 14, to 3. The next fill gives value
			// 3 to x 14 on rows 10 to 11 inside the room.
			map.fillRect( 7, 14, 13, 1, 3);
			map.fillRect( 14, 10, 1, 2, 3);

			map.fillRect( 22, 16, 3, 1, 3);
			map.fillRect( 24, 10, 1, 2, 3);

			// The two type-5 sprites use fifth arguments 0 and 1. The type-8 sprite sits on the
			// room's first row.
			myCanvas.spawnSprite(5, 10, 11, 1, 0);
			myCanvas.spawnSprite(5, 15, 12, 1, 1);
			myCanvas.spawnSprite(8, 13, 8, 3, 0);

			myCanvas.spawnSprite(2, 4, 3, 1, 0);
			myCanvas.spawnSprite(2, 5, 3, 1, 0);

			myCanvas.spawnSprite(2, 20, 10, 1, 0);
			myCanvas.spawnSprite(2, 21, 10, 1, 0);
			myCanvas.spawnSprite(2, 22, 10, 1, 0);
			myCanvas.spawnSprite(2, 23, 10, 1, 0);

			if (sargeMode) {
				// This runs after the fill (7, 14, 13, 1, 3), so (18, 14) and (19, 14) end at 1
				// rather than 3.
				map.fillRect( 18, 14, 2, 1, 1);

				myCanvas.spawnSprite(12, 18, 8, 1, 1);
				myCanvas.spawnSprite(12, 22, 13, 1, 2);

				if (revMode) {
					myCanvas.spawnSprite(6, 23, 12, 1, 1);
				} else {
					myCanvas.spawnSprite(6, 5, 9, 1, 1);
				}

				myCanvas.spawnSprite(13, 9, 9, 6, 0);
				myCanvas.spawnSprite(13, 17, 10, 6, 0);
			}

			if (revMode) {
				// In rev mode this fills (5, 9). That is where the sargeMode block
				// spawns a type-6 sprite only when revMode is false, so the two never
				// coincide.
				map.fillRect( 5, 9, 1, 1, 1);
			}

			myCanvas.spawnSprite(1, 26, 15, 1, 0);

			// Origin
			map.setOrigin(2,5);
			break;
		case 39:
			// SPAWN AREA
			map.clearRect(  2,  3,  3,  3);
			// Three tall rooms, x 5 to 10, x 14 to 19 and x 23 to 27 on rows 3 to 10, alternate
			// with three-row links on rows 3 to 5. Each room gets one type-8 sprite on row 3.
			map.clearRect(  5, 3,  6,  8);
			map.fillRect( 5,  10,  6, 1, 3);

			map.clearRect( 11, 3, 3, 3);
			map.clearRect( 14, 3, 6, 8);

			map.clearRect( 20, 3, 3, 3);

			map.clearRect( 23, 3, 5, 8);
			map.fillRect( 23, 10, 5, 1, 3);

			// x 14 to 19 on rows 11 to 13 lies below the middle room, which is the one tall room
			// whose row 10 is not set to 3. This fill gives those cells value 2, and the type-2
			// sprites at (14, 12) and (15, 12) sit on them.
			map.fillRect( 14,  11, 6, 3, 2);

			// x 20 to 27 on rows 12 to 13 also lies outside the clears and holds the ten type-2
			// sprites on row 12.
			map.fillRect( 20,  12, 8, 2, 2);

			// The lower area (14, 14, 6, 4), (20, 17, 3, 1) and (23, 15, 5, 3) runs along rows 14
			// to 17 and ends at the type-1 sprite (25, 17).
			map.clearRect( 14, 14, 6,  4);
			map.clearRect( 20, 17, 3,  1);
			map.clearRect( 23, 15, 5,  3);

			map.clearRect( 28,  3,  1,  3);

			// The type-8 sprites at x 8, 17 and 25 sit one per tall room, each on that room's
			// first row.
			myCanvas.spawnSprite(8, 8, 3, 3, 0);
			myCanvas.spawnSprite(8, 17, 3, 3, 0);
			myCanvas.spawnSprite(8, 25, 3, 3, 0);

			if (revMode) {
				myCanvas.spawnSprite(6, 22, 17, 1, 0);
			} else {
				myCanvas.spawnSprite(6, 28, 5, 1, 0);
			}

			// Row 17 from x 20 to 22 is exactly the one-row clear (20, 17, 3, 1). The rev-mode
			// type-6 sprite shares the spawn cell (22, 17).
			myCanvas.spawnSprite(7, 22, 17, 3, 0).setPosition(20, 0);

			myCanvas.spawnSprite(2, 10, 3, 1, 0);
			myCanvas.spawnSprite(2, 11, 3, 1, 0);

			myCanvas.spawnSprite(2, 13, 3, 1, 0);
			myCanvas.spawnSprite(2, 14, 3, 1, 0);

			myCanvas.spawnSprite(2, 19, 3, 1, 0);
			myCanvas.spawnSprite(2, 20, 3, 1, 0);

			myCanvas.spawnSprite(2, 22, 3, 1, 0);
			myCanvas.spawnSprite(2, 23, 3, 1, 0);

			myCanvas.spawnSprite(2, 14, 12, 1, 0);
			myCanvas.spawnSprite(2, 15, 12, 1, 0);

			myCanvas.spawnSprite(2, 18, 12, 1, 0);
			myCanvas.spawnSprite(2, 19, 12, 1, 0);
			myCanvas.spawnSprite(2, 20, 12, 1, 0);
			myCanvas.spawnSprite(2, 21, 12, 1, 0);
			myCanvas.spawnSprite(2, 22, 12, 1, 0);
			myCanvas.spawnSprite(2, 23, 12, 1, 0);
			myCanvas.spawnSprite(2, 24, 12, 1, 0);
			myCanvas.spawnSprite(2, 25, 12, 1, 0);
			myCanvas.spawnSprite(2, 26, 12, 1, 0);
			myCanvas.spawnSprite(2, 27, 12, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 11, 3, 1, 1);
				myCanvas.spawnSprite(12, 13, 3, 1, 0);
				myCanvas.spawnSprite(12, 20, 3, 1, 1);
				map.fillRect( 16, 17, 2, 1, 3);
			}

			if (eggHunt) {
				// Same egg-hunt rule as level 3, for eggsFound[3] with warp argument 3.
				if(saveData.eggsFound[3]) {
            		myCanvas.foundEgg = 3;
            	} else {
            		// x 2 to 13 on rows 12 to 13 lies below the left rooms and outside every
            		// clear. The warp sprite sits on its lower-left cell, (2, 13).
            		map.fillRect( 2, 12, 12, 2, 2);

            		// Warp point
    				myCanvas.spawnSprite(15, 2, 13, 24, 3);
				}
			}

			if (revMode) {
				// (16, 15) lies in the lower room, and (16, 10) lies on the last row of the middle
				// tall room, which stays open.
				myCanvas.spawnSprite(5, 16, 15, 1, 0);
				myCanvas.spawnSprite(5, 16, 10, 1, 1);
			}

			myCanvas.spawnSprite(1, 25, 17, 1, 0);

			// Origin
			map.setOrigin(3,5);
			break;
		case 40:
			// SPAWN AREA
			map.clearRect( 2, 3, 7, 2);
			// The origin strip (2, 3, 7, 2) holds the origin (2, 4). With (4, 5, 5, 2), it leads
			// to the big room (2, 7, 18, 5), which covers x 2 to 19 on rows 7 to 11.
			map.clearRect( 4, 5, 5, 2);
			// The right room (20, 6, 8, 8) covers x 20 to 27 on rows 6 to 13. It meets the big
			// room at x 19 and 20, and (25, 14, 3, 2) below it holds the type-1 sprite (26, 15).
			map.clearRect( 2, 7, 18, 5);
			map.clearRect( 9, 13, 5, 2);
			map.clearRect( 2, 12, 12, 1);
			map.clearRect( 20, 6, 8, 8);
			map.clearRect( 25, 14, 3, 2);

			// This fill leaves x 9 to 13 of row 12 open above (9, 13, 5, 2). The fill (20, 13, 5,
			// 1, 3) likewise leaves x 25 to 27 of row 13 open above (25, 14, 3, 2).
			map.fillRect( 2, 12, 7, 1, 3);
			map.fillRect( 9, 14, 5, 1, 3);
			map.fillRect( 14, 11, 6, 1, 3);
			map.fillRect( 20, 13, 5, 1, 3);
			// This starts at x 27, the right column of the right room, on its first row.
			map.fillRect( 27, 6, 6, 1, 3);

			// Each type-9 sprite below sits beside one of these cells: (7, 9) right of (6, 9),
			// (11, 10) right of (10, 10), (14, 8) above (14, 9), (17, 9) left of (18, 9), and (23,
			// 8) right of (22, 8).
			map.fillRect( 6, 9, 1, 1, 1);
			map.fillRect( 10, 10, 1, 1, 1);
			map.fillRect( 14, 9, 1, 1, 1);
			map.fillRect( 18, 9, 1, 1, 1);
			map.fillRect( 22, 8, 1, 1, 1);

			myCanvas.spawnSprite(9, 7, 9, 3, 0);
			myCanvas.spawnSprite(9, 11, 10, 3, 0);
			myCanvas.spawnSprite(9, 14, 8, 3, 0);
			// Left out in rev mode, like the type-12 sprite at (10, 7) in the
			// sargeMode block below.
			if (!revMode) {
				myCanvas.spawnSprite(9, 17, 9, 3, 0);
			}
			myCanvas.spawnSprite(9, 23, 8, 3, 0);

			myCanvas.spawnSprite(2, 5, 3, 1, 0);
			myCanvas.spawnSprite(2, 6, 3, 1, 0);

			myCanvas.spawnSprite(2, 10, 7, 1, 0);
			myCanvas.spawnSprite(2, 11, 7, 1, 0);

			myCanvas.spawnSprite(2, 14, 7, 1, 0);
			myCanvas.spawnSprite(2, 15, 7, 1, 0);

			myCanvas.spawnSprite(2, 18, 7, 1, 0);
			myCanvas.spawnSprite(2, 19, 7, 1, 0);

			myCanvas.spawnSprite(2, 22, 6, 1, 0);
			myCanvas.spawnSprite(2, 23, 6, 1, 0);
			myCanvas.spawnSprite(2, 24, 6, 1, 0);
			myCanvas.spawnSprite(2, 25, 6, 1, 0);

			if (sargeMode) {
				myCanvas.spawnSprite(12, 4, 5, 1, 2);
				if (!revMode) {
				    myCanvas.spawnSprite(12, 10, 7, 1, 1);
				}
				myCanvas.spawnSprite(12, 22, 6, 1, 0);
				myCanvas.spawnSprite(12, 20, 12, 1, 2);
				map.fillRect( 16, 7, 1, 1, 3);
			}

			if (revMode) {
				// (25, 13) is one of the row-13 cells left open above (25, 14, 3, 2). (26, 10)
				// lies in the right room, and (5, 6) lies in (4, 5, 5, 2).
				map.fillRect( 25, 13, 1, 1, 1);
				map.fillRect( 26, 10, 1, 1, 1);
				map.fillRect( 5, 6, 1, 1, 1);
			}

			myCanvas.spawnSprite(1, 26, 15, 1, 0);

			// Origin
			map.setOrigin(2,4);
			break;

		// An unmatched levelNo ends here, after fillSolid. No sprite is spawned, setOrigin is not
		// called, and foundEgg and timeBonus keep their earlier values.
		default:
			break;
		}
	}

}
