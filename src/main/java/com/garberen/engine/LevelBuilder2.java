/*
 * Builds one of the levels numbered 71 to 90 by writing into the TileMap passed in and creating
 * objects through the shared myCanvas. buildLevel calls fillSolid first. A switch then runs the
 * level's case: a run of clearRect and fillRect calls, a run of spawnSprite calls, and last
 * setOrigin. Spawns of kinds 0, 3, 16 and 17 chain a setPosition call. sargeMode and revMode never
 * choose the case; they only add, drop or swap single calls inside it.
 */
package com.garberen.engine;

/**
 * Final, with no fields and no instance methods; everything buildLevel changes lives in the
 * TileMap argument and in myCanvas.
 */
public final class LevelBuilder2 {
	// Builds levels 71 to 90: carves the tile map, places the level objects and sets the start position.
	public static void buildLevel(int level, boolean sargeMode, TileMap tiles, boolean revMode) {
		// Runs before the switch for every level number, including numbers that match no case, so
		// every clearRect and fillRect below comes after it.
		tiles.fillSolid();
		// Only 71 to 90 match. There is no default and every case ends in break, so no case falls
		// through, and any other level gets fillSolid alone, with no spawns and no setOrigin call.
		switch (level) {
			case 71: {
				// In every tile call in this method, the first number and first + third − 1 stay
				// within 1 to 28, and the second number and second + fourth − 1 stay within 1 to
				// 18. Every spawn, setPosition and setOrigin coordinate keeps to the same ranges.
				// Here, 2 + 13 − 1 = 14 and 6 + 3 − 1 = 8.
				tiles.clearRect(2, 6, 13, 3);
				tiles.clearRect(24, 6, 5, 3);
				tiles.clearRect(8, 11, 16, 8);
				tiles.clearRect(5, 14, 3, 3);
				// Column 8 and width 16 repeat the clearRect at 8,11,16,8, and row 18 is that
				// area's last row (11 + 8 − 1 = 18), so value 3 lands exactly on its bottom row.
				tiles.fillRect(8, 18, 16, 1, 3);
				// Every kind-2 spawn in the method passes 1 and 0 as its last two arguments. Here
				// they sit on row 6, the top row of the 2,6 and 24,6 areas, one call per column.
				myCanvas.spawnSprite(2, 10, 6, 1, 0);
				myCanvas.spawnSprite(2, 11, 6, 1, 0);
				myCanvas.spawnSprite(2, 12, 6, 1, 0);
				myCanvas.spawnSprite(2, 26, 6, 1, 0);
				myCanvas.spawnSprite(2, 28, 6, 1, 0);
				myCanvas.spawnSprite(2, 10, 11, 1, 0);
				myCanvas.spawnSprite(2, 11, 11, 1, 0);
				myCanvas.spawnSprite(2, 19, 11, 1, 0);
				myCanvas.spawnSprite(2, 20, 11, 1, 0);
				myCanvas.spawnSprite(2, 21, 11, 1, 0);
				myCanvas.spawnSprite(2, 22, 11, 1, 0);
				// Only some spawn calls go on to call setPosition on the returned object. In this
				// method those are kinds 0, 3, 16 and 17.
				myCanvas.spawnSprite(16, 14, 7, 7, 0).setPosition(24, 7);
				// Kinds 16 and 17 always pass 7 as the fourth argument. Kind 16's fifth argument
				// ranges from 0 to 3, and kind 17's is always 0. This start, 27,8, lies in the
				// 24,6 area, and its target, 15,11, lies in the 8,11 area.
				myCanvas.spawnSprite(16, 27, 8, 7, 3).setPosition(15, 11);
				// Kind 0 is spawned outside a revMode branch only here and in level 78. Its start
				// 8,17 and target 22,17 share row 17 of the 8,11 area.
				myCanvas.spawnSprite(0, 8, 17, 1, 1).setPosition(22, 17);
				// The hint appears only outside sarge mode. Its fourth argument, 14, matches the
				// suffix of the string resource hint_14, and levels 72 and 81 keep the same
				// pairing with 15 and 16.
				if (!sargeMode) {
					myCanvas.spawnSprite(4, 7, 8, 14, R.string.hint_14);
				}
				// In this level the kind-8 objects exist only in sarge mode. Every kind-8 call
				// passes 3 and 0 as its last two arguments, the same pair kind 9 uses.
				if (sargeMode) {
					myCanvas.spawnSprite(8, 18, 11, 3, 0);
					myCanvas.spawnSprite(8, 9, 11, 3, 0);
				}
				// Kind 5 is spawned only here and in level 77, each time inside a revMode branch.
				if (revMode) {
					myCanvas.spawnSprite(5, 14, 13, 1, 0);
				}
				// Every case spawns exactly one kind-1 object, and it is the case's last
				// spawnSprite call, placed after all mode-dependent branches.
				myCanvas.spawnSprite(1, 5, 16, 1, 0);
				// The origin is set last in every case. Levels 78 and 80 choose it from
				// revMode.
				tiles.setOrigin(3, 8);
				break;
			}
			case 72: {
				// The four 4-wide areas at columns 2, 8, 14 and 20 sit six columns apart. Their
				// top rows alternate between 13 and 14.
				tiles.clearRect(2, 6, 6, 3);
				tiles.clearRect(8, 4, 11, 6);
				tiles.clearRect(24, 2, 2, 2);
				tiles.clearRect(26, 2, 3, 16);
				tiles.clearRect(20, 14, 4, 4);
				tiles.clearRect(14, 13, 4, 4);
				tiles.clearRect(8, 14, 4, 4);
				tiles.clearRect(2, 13, 4, 4);
				// The value-2 block starting at 21,7 covers columns 21 to 25 and rows 7 to 9. The
				// kind-2 run at 21,7 to 24,7 further down lands on its top row.
				tiles.fillRect(21, 7, 5, 3, 2);
				tiles.fillRect(21, 10, 2, 4, 2);
				// Every kind-12 call passes 1 as the fourth argument and a fifth from 0 to 3.
				myCanvas.spawnSprite(12, 26, 11, 1, 2);
				myCanvas.spawnSprite(16, 18, 7, 7, 0).setPosition(24, 3);
				// These four kind-16 objects chain leftward. Each starts in one area and has its
				// target in the next area to the left: 26,16 to the 20,14 block, 20,16 to the
				// 14,13 block, 14,13 to the 8,14 block, and 8,16 to the 2,13 block.
				myCanvas.spawnSprite(16, 26, 16, 7, 1).setPosition(23, 16);
				myCanvas.spawnSprite(16, 20, 16, 7, 1).setPosition(17, 13);
				myCanvas.spawnSprite(16, 14, 13, 7, 1).setPosition(11, 16);
				myCanvas.spawnSprite(16, 8, 16, 7, 1).setPosition(5, 14);
				// These two form a swapped pair: one spawns at 8,9 with setPosition 18,9, and the
				// other spawns at 18,9 with setPosition 8,9. Levels 75, 76, 77, 82, 84, 88, 89 and
				// 90 repeat this pattern.
				myCanvas.spawnSprite(17, 8, 9, 7, 0).setPosition(18, 9);
				myCanvas.spawnSprite(17, 18, 9, 7, 0).setPosition(8, 9);
				myCanvas.spawnSprite(17, 23, 17, 7, 0).setPosition(20, 17);
				myCanvas.spawnSprite(17, 11, 17, 7, 0).setPosition(8, 17);
				if (!sargeMode) {
					myCanvas.spawnSprite(4, 7, 8, 15, R.string.hint_15);
				}
				myCanvas.spawnSprite(2, 13, 4, 1, 0);
				myCanvas.spawnSprite(2, 14, 4, 1, 0);
				myCanvas.spawnSprite(2, 15, 4, 1, 0);
				myCanvas.spawnSprite(2, 16, 4, 1, 0);
				myCanvas.spawnSprite(2, 27, 2, 1, 0);
				myCanvas.spawnSprite(2, 28, 2, 1, 0);
				myCanvas.spawnSprite(2, 21, 7, 1, 0);
				myCanvas.spawnSprite(2, 22, 7, 1, 0);
				myCanvas.spawnSprite(2, 23, 7, 1, 0);
				myCanvas.spawnSprite(2, 24, 7, 1, 0);
				myCanvas.spawnSprite(2, 15, 13, 1, 0);
				myCanvas.spawnSprite(2, 16, 13, 1, 0);
				myCanvas.spawnSprite(2, 9, 14, 1, 0);
				myCanvas.spawnSprite(2, 10, 14, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 6, 6, 3, 0);
					myCanvas.spawnSprite(8, 11, 4, 3, 0);
					// In sarge mode this case also changes the map, not just the object set.
					tiles.fillRect(15, 16, 1, 1, 3);
				}
				// In rev mode, this level gets an extra kind-0 object with a
				// target. Levels 77 and 88 do the same.
				if (revMode) {
					myCanvas.spawnSprite(0, 27, 16, 1, 0).setPosition(27, 5);
				}
				myCanvas.spawnSprite(1, 3, 16, 1, 0);
				tiles.setOrigin(3, 8);
				break;
			}
			case 73: {
				// The origin 3,14 set at the end falls in this 2,12,3,3 area, rows 12 to 14.
				tiles.clearRect(2, 12, 3, 3);
				tiles.clearRect(2, 7, 9, 3);
				tiles.clearRect(11, 3, 9, 8);
				tiles.clearRect(23, 3, 6, 3);
				tiles.clearRect(20, 9, 5, 4);
				tiles.clearRect(22, 13, 3, 3);
				tiles.clearRect(17, 16, 8, 2);
				// Value 2 covers row 13, columns 8 to 19 (8 + 12 − 1 = 19). The kind-2 run below
				// uses only columns 8 to 15 of it.
				tiles.fillRect(8, 13, 12, 1, 2);
				tiles.fillRect(17, 14, 3, 2, 2);
				tiles.fillRect(9, 9, 2, 1, 1);
				myCanvas.spawnSprite(2, 5, 7, 1, 0);
				myCanvas.spawnSprite(2, 6, 7, 1, 0);
				myCanvas.spawnSprite(2, 7, 7, 1, 0);
				myCanvas.spawnSprite(2, 8, 7, 1, 0);
				myCanvas.spawnSprite(2, 13, 3, 1, 0);
				myCanvas.spawnSprite(2, 14, 3, 1, 0);
				myCanvas.spawnSprite(2, 15, 3, 1, 0);
				myCanvas.spawnSprite(2, 16, 3, 1, 0);
				myCanvas.spawnSprite(2, 24, 3, 1, 0);
				myCanvas.spawnSprite(2, 25, 3, 1, 0);
				myCanvas.spawnSprite(2, 23, 9, 1, 0);
				myCanvas.spawnSprite(2, 24, 9, 1, 0);
				myCanvas.spawnSprite(2, 8, 13, 1, 0);
				myCanvas.spawnSprite(2, 9, 13, 1, 0);
				myCanvas.spawnSprite(2, 10, 13, 1, 0);
				myCanvas.spawnSprite(2, 11, 13, 1, 0);
				myCanvas.spawnSprite(2, 12, 13, 1, 0);
				myCanvas.spawnSprite(2, 13, 13, 1, 0);
				myCanvas.spawnSprite(2, 14, 13, 1, 0);
				myCanvas.spawnSprite(2, 15, 13, 1, 0);
				// This object starts at 3,12 in the origin's area and has its target at 3,9 in the
				// same column. Row 9 is the last row of the 2,7,9,3 area.
				myCanvas.spawnSprite(16, 3, 12, 7, 2).setPosition(3, 9);
				myCanvas.spawnSprite(16, 19, 4, 7, 0).setPosition(23, 4);
				myCanvas.spawnSprite(16, 18, 17, 7, 3).setPosition(18, 3);
				myCanvas.spawnSprite(17, 8, 9, 7, 0).setPosition(2, 9);
				myCanvas.spawnSprite(17, 11, 10, 7, 0).setPosition(19, 10);
				// This is the only kind-3 spawn in the method. Its start 24,14 and target 22,14
				// lie two columns apart on one row, both inside the 22,13,3,3 area.
				myCanvas.spawnSprite(3, 24, 14, 1, 1).setPosition(22, 14);
				// Unlike levels 71 and 72, this level places two kind-8 objects in every mode.
				// Sarge mode adds a third at 21,9.
				myCanvas.spawnSprite(8, 26, 3, 3, 0);
				myCanvas.spawnSprite(8, 20, 16, 3, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 21, 9, 3, 0);
					// This object mirrors the one spawned at 11,10 with target 19,10: it spawns at
					// 19,10 with target 11,10.
					myCanvas.spawnSprite(17, 19, 10, 7, 0).setPosition(11, 10);
				}
				myCanvas.spawnSprite(1, 27, 5, 1, 0);
				tiles.setOrigin(3, 14);
				break;
			}
			case 74: {
				// These three areas stack upward toward the top: columns 2 to 4 on rows 3 to 5,
				// columns 4 to 9 on rows 2 to 3, and columns 5 to 9 on row 1. The origin 3,5 lies
				// in the lowest of them.
				tiles.clearRect(2, 3, 3, 3);
				tiles.clearRect(4, 2, 6, 2);
				tiles.clearRect(5, 1, 5, 1);
				tiles.clearRect(8, 6, 16, 4);
				tiles.clearRect(13, 13, 3, 3);
				tiles.clearRect(16, 13, 4, 2);
				tiles.clearRect(24, 13, 5, 4);
				// Row 10 lies just below the 8,6,16,4 area (rows 6 to 9) and uses the same
				// columns, 8 to 23.
				tiles.fillRect(8, 10, 16, 1, 3);
				tiles.fillRect(9, 13, 4, 1, 2);
				tiles.fillRect(23, 1, 6, 2, 2);
				tiles.fillRect(23, 3, 1, 3, 2);
				myCanvas.spawnSprite(2, 8, 1, 1, 0);
				myCanvas.spawnSprite(2, 9, 1, 1, 0);
				myCanvas.spawnSprite(2, 24, 1, 1, 0);
				myCanvas.spawnSprite(2, 25, 1, 1, 0);
				myCanvas.spawnSprite(2, 26, 1, 1, 0);
				myCanvas.spawnSprite(2, 27, 1, 1, 0);
				myCanvas.spawnSprite(2, 15, 13, 1, 0);
				myCanvas.spawnSprite(2, 16, 13, 1, 0);
				myCanvas.spawnSprite(2, 27, 13, 1, 0);
				myCanvas.spawnSprite(2, 28, 13, 1, 0);
				myCanvas.spawnSprite(16, 8, 3, 7, 3).setPosition(9, 6);
				myCanvas.spawnSprite(16, 12, 6, 7, 2).setPosition(14, 15);
				myCanvas.spawnSprite(16, 18, 14, 7, 3).setPosition(18, 6);
				myCanvas.spawnSprite(16, 21, 6, 7, 2).setPosition(24, 16);
				// The start 28,1 lies inside the value-2 block from 23,1,6,2 (columns 23 to 28,
				// rows 1 to 2). The target 9,13 lies on the value-2 row written at 9,13 with width
				// 4.
				myCanvas.spawnSprite(16, 28, 1, 7, 0).setPosition(9, 13);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 6, 1, 1, 1);
					myCanvas.spawnSprite(12, 17, 13, 1, 1);
				}
				myCanvas.spawnSprite(1, 27, 16, 1, 0);
				tiles.setOrigin(3, 5);
				break;
			}
			case 75: {
				tiles.clearRect(2, 2, 3, 7);
				tiles.clearRect(5, 3, 3, 3);
				tiles.clearRect(16, 3, 5, 4);
				tiles.clearRect(21, 3, 2, 2);
				tiles.clearRect(23, 3, 5, 3);
				// The six calls from here cover row 13 from column 2 to 28 without a gap,
				// alternating 5-row and 3-row heights. The column steps are 2 + 5 = 7, 7 + 2 = 9,
				// 9 + 7 = 16, 16 + 2 = 18, 18 + 8 = 26 and 26 + 3 = 29.
				tiles.clearRect(2, 13, 5, 5);
				tiles.clearRect(7, 13, 2, 3);
				tiles.clearRect(9, 13, 7, 5);
				tiles.clearRect(16, 13, 2, 3);
				tiles.clearRect(18, 13, 8, 5);
				tiles.clearRect(26, 13, 3, 3);
				// Row 6 is the last row of the 16,3,5,4 area (3 + 4 − 1 = 6).
				tiles.fillRect(18, 6, 3, 1, 3);
				myCanvas.spawnSprite(2, 2, 2, 1, 0);
				myCanvas.spawnSprite(2, 3, 2, 1, 0);
				myCanvas.spawnSprite(2, 4, 2, 1, 0);
				myCanvas.spawnSprite(2, 18, 3, 1, 0);
				myCanvas.spawnSprite(2, 19, 3, 1, 0);
				myCanvas.spawnSprite(2, 21, 3, 1, 0);
				myCanvas.spawnSprite(2, 22, 3, 1, 0);
				myCanvas.spawnSprite(2, 5, 13, 1, 0);
				myCanvas.spawnSprite(2, 6, 13, 1, 0);
				myCanvas.spawnSprite(2, 13, 13, 1, 0);
				myCanvas.spawnSprite(2, 14, 13, 1, 0);
				myCanvas.spawnSprite(2, 20, 13, 1, 0);
				myCanvas.spawnSprite(2, 21, 13, 1, 0);
				myCanvas.spawnSprite(2, 22, 13, 1, 0);
				myCanvas.spawnSprite(2, 23, 13, 1, 0);
				// This kind-12 object exists only outside rev mode.
				if (!revMode) {
					myCanvas.spawnSprite(12, 2, 6, 1, 2);
				}
				myCanvas.spawnSprite(16, 7, 4, 7, 0).setPosition(16, 6);
				// The start 3,8 is the last row of the 2,2,3,7 area, and the target 27,13 lies in
				// the 26,13,3,3 area at the far right.
				myCanvas.spawnSprite(16, 3, 8, 7, 3).setPosition(27, 13);
				// These are two swapped pairs on row 17: 25,17 with 18,17, and 15,17 with 9,17.
				myCanvas.spawnSprite(17, 25, 17, 7, 0).setPosition(18, 17);
				myCanvas.spawnSprite(17, 18, 17, 7, 0).setPosition(25, 17);
				myCanvas.spawnSprite(17, 15, 17, 7, 0).setPosition(9, 17);
				myCanvas.spawnSprite(17, 9, 17, 7, 0).setPosition(15, 17);
				// The sarge-mode tile write sits inside the branch, so the map differs between
				// modes as well as the objects.
				if (sargeMode) {
					tiles.fillRect(11, 13, 2, 1, 3);
					myCanvas.spawnSprite(12, 24, 3, 1, 1);
					myCanvas.spawnSprite(12, 5, 3, 1, 1);
					myCanvas.spawnSprite(12, 16, 13, 1, 0);
				}
				myCanvas.spawnSprite(1, 3, 17, 1, 0);
				tiles.setOrigin(26, 5);
				break;
			}
			case 76: {
				tiles.clearRect(1, 3, 2, 2);
				tiles.clearRect(3, 2, 7, 5);
				tiles.clearRect(10, 2, 2, 4);
				tiles.clearRect(12, 2, 7, 5);
				tiles.clearRect(19, 2, 6, 2);
				tiles.clearRect(21, 6, 4, 2);
				tiles.clearRect(23, 10, 1, 3);
				tiles.clearRect(21, 15, 4, 3);
				tiles.clearRect(2, 10, 4, 7);
				tiles.clearRect(6, 10, 7, 5);
				tiles.clearRect(13, 10, 4, 3);
				// Read bottom-up, these form a chain along column 23. The object at 23,15 targets
				// 23,12 in the one-column 23,10 strip. The next starts at 23,10 in that strip and
				// targets 23,7. The next starts at 21,7 in the same 21,6 area and targets 24,2.
				myCanvas.spawnSprite(16, 16, 10, 7, 0).setPosition(21, 17);
				myCanvas.spawnSprite(16, 23, 15, 7, 2).setPosition(23, 12);
				myCanvas.spawnSprite(16, 23, 10, 7, 2).setPosition(23, 7);
				myCanvas.spawnSprite(16, 21, 7, 7, 1).setPosition(24, 2);
				myCanvas.spawnSprite(17, 12, 14, 7, 0).setPosition(6, 14);
				myCanvas.spawnSprite(17, 14, 12, 7, 0).setPosition(16, 12);
				// There are two swapped pairs on row 6: 18,6 with 12,6, and 9,6 with 3,6.
				myCanvas.spawnSprite(17, 18, 6, 7, 0).setPosition(12, 6);
				myCanvas.spawnSprite(17, 12, 6, 7, 0).setPosition(18, 6);
				myCanvas.spawnSprite(17, 9, 6, 7, 0).setPosition(3, 6);
				myCanvas.spawnSprite(17, 3, 6, 7, 0).setPosition(9, 6);
				myCanvas.spawnSprite(2, 4, 2, 1, 0);
				myCanvas.spawnSprite(2, 5, 2, 1, 0);
				myCanvas.spawnSprite(2, 6, 2, 1, 0);
				myCanvas.spawnSprite(2, 7, 2, 1, 0);
				myCanvas.spawnSprite(2, 14, 2, 1, 0);
				myCanvas.spawnSprite(2, 15, 2, 1, 0);
				myCanvas.spawnSprite(2, 16, 2, 1, 0);
				myCanvas.spawnSprite(2, 5, 10, 1, 0);
				myCanvas.spawnSprite(2, 6, 10, 1, 0);
				myCanvas.spawnSprite(2, 8, 10, 1, 0);
				myCanvas.spawnSprite(2, 9, 10, 1, 0);
				myCanvas.spawnSprite(2, 10, 10, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 7, 10, 1, 1);
					myCanvas.spawnSprite(12, 11, 2, 1, 0);
					myCanvas.spawnSprite(12, 21, 2, 1, 0);
				}
				myCanvas.spawnSprite(1, 1, 4, 1, 0);
				tiles.setOrigin(3, 16);
				break;
			}
			case 77: {
				tiles.clearRect(2, 15, 5, 3);
				tiles.clearRect(7, 15, 2, 2);
				tiles.clearRect(3, 10, 1, 3);
				tiles.clearRect(2, 1, 4, 2);
				tiles.clearRect(6, 1, 7, 4);
				tiles.clearRect(13, 1, 2, 2);
				tiles.clearRect(17, 1, 7, 6);
				tiles.clearRect(27, 2, 2, 12);
				tiles.clearRect(23, 14, 6, 3);
				tiles.clearRect(15, 13, 8, 5);
				tiles.clearRect(12, 14, 3, 2);
				tiles.fillRect(17, 6, 7, 1, 3);
				tiles.fillRect(17, 13, 3, 1, 3);
				// Both objects stay in column 3. The first goes from 3,15 to 3,12, and the second
				// from 3,10 to 3,2. Rows 10 to 12 are the one-column 3,10,1,3 strip between them.
				myCanvas.spawnSprite(16, 3, 15, 7, 2).setPosition(3, 12);
				myCanvas.spawnSprite(16, 3, 10, 7, 2).setPosition(3, 2);
				myCanvas.spawnSprite(16, 14, 2, 7, 0).setPosition(17, 3);
				myCanvas.spawnSprite(16, 23, 3, 7, 0).setPosition(27, 3);
				myCanvas.spawnSprite(2, 7, 1, 1, 0);
				myCanvas.spawnSprite(2, 8, 1, 1, 0);
				myCanvas.spawnSprite(2, 10, 1, 1, 0);
				myCanvas.spawnSprite(2, 11, 1, 1, 0);
				myCanvas.spawnSprite(2, 20, 1, 1, 0);
				myCanvas.spawnSprite(2, 21, 1, 1, 0);
				// These kind-2 pairs sit in columns 27 and 28 every three rows (5, 8, 11), inside
				// the 27,2,2,12 strip that spans rows 2 to 13.
				myCanvas.spawnSprite(2, 27, 5, 1, 0);
				myCanvas.spawnSprite(2, 28, 5, 1, 0);
				myCanvas.spawnSprite(2, 27, 8, 1, 0);
				myCanvas.spawnSprite(2, 28, 8, 1, 0);
				myCanvas.spawnSprite(2, 27, 11, 1, 0);
				myCanvas.spawnSprite(2, 28, 11, 1, 0);
				// In rev mode, this kind-17 object is left out.
				if (!revMode) {
					myCanvas.spawnSprite(17, 6, 17, 7, 0).setPosition(2, 17);
				}
				myCanvas.spawnSprite(17, 6, 4, 7, 0).setPosition(12, 4);
				myCanvas.spawnSprite(17, 12, 4, 7, 0).setPosition(6, 4);
				myCanvas.spawnSprite(17, 15, 17, 7, 0).setPosition(22, 17);
				myCanvas.spawnSprite(17, 22, 17, 7, 0).setPosition(15, 17);
				// The extra sarge-mode object is placed only when rev mode is off.
				// Compact mode alone is not enough here.
				if (sargeMode && !revMode) {
					myCanvas.spawnSprite(12, 9, 1, 1, 1);
				}
				// The kind-5 object is spawned only in rev mode, as in level 71.
				if (revMode) {
					// This object runs down column 27, from 27,4 in the 27,2 strip to 27,15 in the
					// 23,14 area. Level 88's rev-mode kind-0 object uses the same column the other
					// way, from 27,10 to 27,5.
					myCanvas.spawnSprite(0, 27, 4, 1, 0).setPosition(27, 15);
					myCanvas.spawnSprite(5, 20, 4, 1, 0);
				}
				myCanvas.spawnSprite(1, 13, 15, 1, 0);
				// 7,16 lies in the 7,15,2,2 area, not in the 2,15 area beside it.
				tiles.setOrigin(7, 16);
				break;
			}
			case 78: {
				tiles.clearRect(1, 6, 1, 2);
				tiles.clearRect(2, 5, 8, 7);
				tiles.clearRect(12, 3, 6, 3);
				tiles.clearRect(18, 2, 7, 3);
				tiles.clearRect(12, 9, 3, 3);
				tiles.clearRect(17, 10, 8, 3);
				tiles.clearRect(25, 10, 4, 8);
				tiles.clearRect(2, 15, 23, 2);
				tiles.clearRect(5, 17, 6, 2);
				tiles.clearRect(14, 17, 6, 2);
				tiles.fillRect(13, 8, 1, 1, 2);
				// Value 3 covers row 11, the last row of the 2,5,8,7 area (5 + 7 − 1 = 11), across
				// the same columns 2 to 9.
				tiles.fillRect(2, 11, 8, 1, 3);
				myCanvas.spawnSprite(17, 24, 4, 7, 0).setPosition(18, 4);
				myCanvas.spawnSprite(17, 24, 12, 7, 0).setPosition(17, 12);
				myCanvas.spawnSprite(17, 28, 17, 7, 0).setPosition(25, 17);
				myCanvas.spawnSprite(17, 19, 18, 7, 0).setPosition(14, 18);
				myCanvas.spawnSprite(17, 10, 18, 7, 0).setPosition(5, 18);
				// Exactly one of these two kind-16 objects is placed, depending on
				// revMode. They differ in position, fifth argument and target.
				if (!revMode) {
					myCanvas.spawnSprite(16, 9, 6, 7, 0).setPosition(12, 11);
				} else {
					myCanvas.spawnSprite(16, 8, 5, 7, 2).setPosition(26, 17);
				}
				myCanvas.spawnSprite(16, 14, 11, 7, 0).setPosition(17, 12);
				myCanvas.spawnSprite(16, 13, 8, 7, 2).setPosition(13, 5);
				// Kinds 10 and 11 appear in exactly the same six levels: 78, 79, 83, 86, 87 and
				// 88. In 83, 86, 87 and 88 they appear only outside rev mode.
				myCanvas.spawnSprite(10, 25, 13, 1, 3);
				myCanvas.spawnSprite(2, 6, 5, 1, 0);
				myCanvas.spawnSprite(2, 7, 5, 1, 0);
				myCanvas.spawnSprite(2, 18, 2, 1, 0);
				myCanvas.spawnSprite(2, 19, 2, 1, 0);
				myCanvas.spawnSprite(2, 20, 2, 1, 0);
				myCanvas.spawnSprite(2, 21, 2, 1, 0);
				myCanvas.spawnSprite(2, 22, 2, 1, 0);
				myCanvas.spawnSprite(2, 23, 2, 1, 0);
				myCanvas.spawnSprite(2, 24, 2, 1, 0);
				myCanvas.spawnSprite(2, 21, 10, 1, 0);
				myCanvas.spawnSprite(2, 22, 10, 1, 0);
				myCanvas.spawnSprite(2, 7, 15, 1, 0);
				myCanvas.spawnSprite(2, 8, 15, 1, 0);
				myCanvas.spawnSprite(2, 16, 15, 1, 0);
				myCanvas.spawnSprite(2, 17, 15, 1, 0);
				// Start 2,9 and target 8,9 both lie on row 9 inside the 2,5,8,7 area.
				myCanvas.spawnSprite(0, 2, 9, 1, 1).setPosition(8, 9);
				// 1,7 lies in the one-column 1,6,1,2 strip to the left of the 2,5 area.
				myCanvas.spawnSprite(11, 1, 7, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 14, 3, 1, 1);
					myCanvas.spawnSprite(12, 11, 15, 1, 1);
					myCanvas.spawnSprite(12, 13, 15, 1, 1);
					myCanvas.spawnSprite(12, 20, 15, 1, 0);
					myCanvas.spawnSprite(12, 23, 15, 1, 0);
					tiles.fillRect(16, 5, 1, 1, 3);
				}
				myCanvas.spawnSprite(1, 2, 16, 1, 0);
				// The origin is one column to the left in rev mode: 12 instead of
				// 13.
				if (revMode) {
					tiles.setOrigin(12, 11);
				} else {
					tiles.setOrigin(13, 11);
				}
				break;
			}
			case 79: {
				// This one call opens columns 12 to 14 over rows 1 to 18, the full row range used
				// in the method. Row 18 of it gets value 3 below.
				tiles.clearRect(12, 1, 3, 18);
				tiles.clearRect(10, 5, 2, 2);
				tiles.clearRect(18, 2, 2, 2);
				tiles.clearRect(20, 2, 6, 5);
				tiles.clearRect(26, 4, 3, 2);
				tiles.clearRect(2, 5, 4, 2);
				tiles.clearRect(2, 9, 4, 9);
				tiles.clearRect(4, 16, 5, 3);
				tiles.fillRect(12, 18, 3, 1, 3);
				tiles.fillRect(20, 6, 6, 1, 3);
				// These four value-2 blocks step right and down: their columns start at 15, 16, 17
				// and 18, and their rows at 5, 6, 8 and 9.
				tiles.fillRect(15, 5, 2, 2, 2);
				tiles.fillRect(16, 6, 2, 3, 2);
				tiles.fillRect(17, 8, 2, 2, 2);
				tiles.fillRect(18, 9, 8, 2, 2);
				// Both branches spawn 12,17 with target 8,18 and 3,9 with target 3,6. Rev mode
				// drops the objects at 28,5 and 2,17 and spawns 5,11 instead of 14,15, keeping the
				// target 18,3. It then adds a tile at 21,4 and a kind-0 object from 13,17 to 13,9
				// inside the 12,1 shaft.
				if (!revMode) {
					myCanvas.spawnSprite(16, 14, 15, 7, 0).setPosition(18, 3);
					myCanvas.spawnSprite(16, 28, 5, 7, 3).setPosition(13, 1);
					myCanvas.spawnSprite(16, 12, 17, 7, 1).setPosition(8, 18);
					myCanvas.spawnSprite(16, 2, 17, 7, 1).setPosition(5, 11);
					myCanvas.spawnSprite(16, 3, 9, 7, 2).setPosition(3, 6);
				} else {
					myCanvas.spawnSprite(16, 12, 17, 7, 1).setPosition(8, 18);
					myCanvas.spawnSprite(16, 5, 11, 7, 0).setPosition(18, 3);
					myCanvas.spawnSprite(16, 3, 9, 7, 2).setPosition(3, 6);
					tiles.fillRect(21, 4, 1, 1, 1);
					myCanvas.spawnSprite(0, 13, 17, 1, 0).setPosition(13, 9);
				}
				myCanvas.spawnSprite(10, 6, 16, 1, 1);
				myCanvas.spawnSprite(2, 2, 9, 1, 0);
				myCanvas.spawnSprite(2, 4, 9, 1, 0);
				myCanvas.spawnSprite(2, 5, 9, 1, 0);
				myCanvas.spawnSprite(2, 22, 2, 1, 0);
				myCanvas.spawnSprite(2, 23, 2, 1, 0);
				myCanvas.spawnSprite(2, 19, 9, 1, 0);
				myCanvas.spawnSprite(2, 20, 9, 1, 0);
				myCanvas.spawnSprite(2, 21, 9, 1, 0);
				myCanvas.spawnSprite(2, 22, 9, 1, 0);
				myCanvas.spawnSprite(2, 23, 9, 1, 0);
				myCanvas.spawnSprite(2, 24, 9, 1, 0);
				myCanvas.spawnSprite(2, 25, 9, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 2, 14, 1, 2);
				}
				myCanvas.spawnSprite(11, 26, 5, 1, 0);
				myCanvas.spawnSprite(1, 4, 6, 1, 0);
				tiles.setOrigin(10, 6);
				break;
			}
			case 80: {
				tiles.clearRect(3, 1, 4, 14);
				tiles.clearRect(5, 14, 4, 3);
				tiles.clearRect(10, 2, 18, 2);
				tiles.clearRect(12, 4, 14, 2);
				tiles.clearRect(15, 6, 8, 4);
				tiles.clearRect(11, 17, 2, 2);
				tiles.clearRect(13, 12, 4, 7);
				tiles.clearRect(17, 12, 6, 1);
				// Row 9 is the last row of the 15,6,8,4 area, with the same columns 15 to 22. The
				// two value-1 tiles at 17,7 and 20,7 sit inside that area.
				tiles.fillRect(15, 9, 8, 1, 3);
				tiles.fillRect(17, 7, 1, 1, 1);
				tiles.fillRect(20, 7, 1, 1, 1);
				// Three kind-16 objects start in column 3 at rows 14, 9 and 4, five rows apart,
				// each with fifth argument 1.
				myCanvas.spawnSprite(16, 3, 14, 7, 1).setPosition(6, 10);
				myCanvas.spawnSprite(16, 3, 9, 7, 1).setPosition(6, 4);
				myCanvas.spawnSprite(16, 3, 4, 7, 1).setPosition(27, 3);
				myCanvas.spawnSprite(16, 10, 3, 7, 1).setPosition(22, 12);
				// Unlike most levels, this one spawns kind-12 objects outside sarge mode as well.
				myCanvas.spawnSprite(12, 20, 12, 1, 1);
				myCanvas.spawnSprite(12, 18, 12, 1, 1);
				myCanvas.spawnSprite(12, 13, 14, 1, 2);
				myCanvas.spawnSprite(17, 12, 5, 7, 0).setPosition(14, 5);
				myCanvas.spawnSprite(17, 25, 5, 7, 0).setPosition(23, 5);
				myCanvas.spawnSprite(2, 4, 1, 1, 0);
				myCanvas.spawnSprite(2, 5, 1, 1, 0);
				myCanvas.spawnSprite(2, 13, 12, 1, 0);
				myCanvas.spawnSprite(2, 14, 12, 1, 0);
				myCanvas.spawnSprite(2, 15, 12, 1, 0);
				myCanvas.spawnSprite(2, 16, 12, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 3, 12, 1, 2);
					myCanvas.spawnSprite(12, 3, 6, 1, 3);
					myCanvas.spawnSprite(12, 23, 2, 1, 1);
					tiles.fillRect(15, 18, 2, 1, 3);
				}
				// In rev mode, this writes one extra tile and moves the origin one
				// column left, to 7 instead of 8.
				if (revMode) {
					tiles.fillRect(14, 15, 1, 1, 1);
				}
				myCanvas.spawnSprite(1, 11, 18, 1, 0);
				if (revMode) {
					tiles.setOrigin(7, 16);
				} else {
					tiles.setOrigin(8, 16);
				}
				break;
			}
			case 81: {
				tiles.clearRect(3, 10, 6, 3);
				// This is the only case with no kind-0, 3, 16 or 17 spawn, so it never calls
				// setPosition.
				tiles.clearRect(9, 7, 18, 11);
				tiles.clearRect(27, 8, 2, 2);
				// The value-1 tiles climb to the right: 12,13, 16,13, 21,11 and 24,10.
				tiles.fillRect(12, 13, 1, 1, 1);
				tiles.fillRect(16, 13, 1, 1, 1);
				tiles.fillRect(21, 11, 1, 1, 1);
				tiles.fillRect(24, 10, 1, 1, 1);
				// Row 17 is the last row of the 9,7,18,11 area (7 + 11 − 1 = 17), across the same
				// columns 9 to 26.
				tiles.fillRect(9, 17, 18, 1, 3);
				// These kind-2 pairs lie on row 7, the area's top row, in column pairs starting at
				// 13, 16, 19 and 22, three columns apart.
				myCanvas.spawnSprite(2, 13, 7, 1, 0);
				myCanvas.spawnSprite(2, 14, 7, 1, 0);
				myCanvas.spawnSprite(2, 16, 7, 1, 0);
				myCanvas.spawnSprite(2, 17, 7, 1, 0);
				myCanvas.spawnSprite(2, 19, 7, 1, 0);
				myCanvas.spawnSprite(2, 20, 7, 1, 0);
				myCanvas.spawnSprite(2, 22, 7, 1, 0);
				myCanvas.spawnSprite(2, 23, 7, 1, 0);
				// This level's hint depends on revMode, not on sargeMode as in levels
				// 71 and 72.
				if (!revMode) {
					myCanvas.spawnSprite(4, 8, 12, 16, R.string.hint_16);
				}
				if (sargeMode) {
					myCanvas.spawnSprite(8, 15, 7, 3, 0);
					myCanvas.spawnSprite(8, 18, 7, 3, 0);
				}
				myCanvas.spawnSprite(1, 27, 9, 1, 0);
				tiles.setOrigin(4, 12);
				break;
			}
			case 82: {
				tiles.clearRect(1, 11, 2, 4);
				tiles.clearRect(3, 2, 13, 17);
				tiles.clearRect(16, 2, 10, 5);
				tiles.clearRect(26, 3, 3, 3);
				tiles.fillRect(16, 6, 2, 1, 1);
				tiles.fillRect(4, 16, 1, 1, 1);
				tiles.fillRect(9, 15, 1, 1, 1);
				tiles.fillRect(8, 12, 1, 1, 1);
				tiles.fillRect(5, 10, 1, 1, 1);
				tiles.fillRect(7, 7, 1, 1, 1);
				tiles.fillRect(11, 6, 1, 1, 1);
				// Row 18 is the last row of the 3,2,13,17 area (2 + 17 − 1 = 18), across the same
				// columns 3 to 15.
				tiles.fillRect(3, 18, 13, 1, 3);
				tiles.fillRect(16, 12, 12, 3, 2);
				myCanvas.spawnSprite(17, 18, 6, 7, 0).setPosition(25, 6);
				myCanvas.spawnSprite(17, 25, 6, 7, 0).setPosition(18, 6);
				myCanvas.spawnSprite(2, 5, 2, 1, 0);
				myCanvas.spawnSprite(2, 6, 2, 1, 0);
				myCanvas.spawnSprite(2, 9, 2, 1, 0);
				myCanvas.spawnSprite(2, 10, 2, 1, 0);
				myCanvas.spawnSprite(2, 16, 2, 1, 0);
				myCanvas.spawnSprite(2, 17, 2, 1, 0);
				myCanvas.spawnSprite(2, 21, 2, 1, 0);
				myCanvas.spawnSprite(2, 22, 2, 1, 0);
				// This run covers columns 20 to 27 of row 12, the top row of the value-2 block
				// from 16,12,12,3.
				myCanvas.spawnSprite(2, 20, 12, 1, 0);
				myCanvas.spawnSprite(2, 21, 12, 1, 0);
				myCanvas.spawnSprite(2, 22, 12, 1, 0);
				myCanvas.spawnSprite(2, 23, 12, 1, 0);
				myCanvas.spawnSprite(2, 24, 12, 1, 0);
				myCanvas.spawnSprite(2, 25, 12, 1, 0);
				myCanvas.spawnSprite(2, 26, 12, 1, 0);
				myCanvas.spawnSprite(2, 27, 12, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 11, 2, 1, 1);
					myCanvas.spawnSprite(12, 9, 12, 1, 3);
					myCanvas.spawnSprite(12, 16, 2, 1, 0);
				}
				myCanvas.spawnSprite(1, 27, 5, 1, 0);
				tiles.setOrigin(1, 14);
				break;
			}
			case 83: {
				tiles.clearRect(2, 3, 3, 4);
				tiles.clearRect(5, 3, 1, 3);
				tiles.clearRect(6, 3, 8, 2);
				tiles.clearRect(7, 2, 5, 1);
				tiles.clearRect(2, 9, 4, 3);
				// This is the longest call here: columns 2 to 27 on rows 14 to 16. The origin
				// 13,16 lies on its last row.
				tiles.clearRect(2, 14, 26, 3);
				tiles.clearRect(12, 12, 4, 2);
				tiles.fillRect(9, 4, 1, 1, 3);
				// The value-3 tiles on row 16 sit at columns 4, 7 and 10 and at 18, 21 and 24,
				// three apart. Columns 11 to 17, around the origin column 13, get none.
				tiles.fillRect(4, 16, 1, 1, 3);
				tiles.fillRect(7, 16, 1, 1, 3);
				tiles.fillRect(10, 16, 1, 1, 3);
				tiles.fillRect(18, 16, 1, 1, 3);
				tiles.fillRect(21, 16, 1, 1, 3);
				tiles.fillRect(24, 16, 1, 1, 3);
				tiles.fillRect(16, 12, 4, 1, 2);
				// Each object goes three rows down in column 3. The first runs from row 6, the
				// last row of the 2,3 area, to row 9, the first row of the 2,9 area. The second
				// runs from row 11, the last row of the 2,9 area, to row 14, the first row of the
				// 2,14 corridor.
				myCanvas.spawnSprite(16, 3, 6, 7, 3).setPosition(3, 9);
				myCanvas.spawnSprite(16, 3, 11, 7, 3).setPosition(3, 14);
				// Both of these objects are left out in rev mode.
				if (!revMode) {
					myCanvas.spawnSprite(11, 12, 4, 1, 0);
					myCanvas.spawnSprite(10, 16, 14, 1, 1);
				}
				myCanvas.spawnSprite(2, 9, 2, 1, 0);
				myCanvas.spawnSprite(2, 10, 2, 1, 0);
				myCanvas.spawnSprite(2, 5, 14, 1, 0);
				myCanvas.spawnSprite(2, 6, 14, 1, 0);
				myCanvas.spawnSprite(2, 8, 14, 1, 0);
				myCanvas.spawnSprite(2, 9, 14, 1, 0);
				myCanvas.spawnSprite(2, 16, 12, 1, 0);
				myCanvas.spawnSprite(2, 17, 12, 1, 0);
				myCanvas.spawnSprite(2, 18, 12, 1, 0);
				myCanvas.spawnSprite(2, 19, 12, 1, 0);
				myCanvas.spawnSprite(2, 22, 14, 1, 0);
				myCanvas.spawnSprite(2, 23, 14, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 8, 2, 3, 0);
				}
				myCanvas.spawnSprite(1, 26, 16, 1, 0);
				tiles.setOrigin(13, 16);
				break;
			}
			case 84: {
				tiles.clearRect(2, 2, 4, 3);
				tiles.clearRect(6, 2, 8, 6);
				tiles.clearRect(14, 2, 2, 4);
				tiles.clearRect(16, 2, 10, 6);
				tiles.clearRect(26, 2, 3, 3);
				tiles.clearRect(2, 10, 5, 2);
				tiles.clearRect(2, 12, 3, 5);
				tiles.clearRect(5, 14, 7, 3);
				tiles.clearRect(11, 12, 6, 3);
				tiles.clearRect(16, 10, 11, 3);
				tiles.clearRect(20, 13, 7, 5);
				tiles.clearRect(27, 11, 2, 3);
				// The value-2 block covers columns 8 to 10 and rows 10 to 12. The kind-2 objects
				// at 8,10 to 10,10 further down sit on its top row.
				tiles.fillRect(8, 10, 3, 3, 2);
				tiles.fillRect(23, 14, 1, 1, 1);
				// Row 17 is the last row of the 20,13,7,5 area (13 + 5 − 1 = 17), across the same
				// columns 20 to 26.
				tiles.fillRect(20, 17, 7, 1, 3);
				tiles.fillRect(4, 16, 1, 1, 3);
				tiles.fillRect(9, 16, 1, 1, 3);
				// Outside rev mode, 4,4 gets value 3. With it, 3,14 gets value 1,
				// written further down.
				if (!revMode) {
					tiles.fillRect(4, 4, 1, 1, 3);
				}
				// There are two swapped pairs on row 7: 25,7 with 16,7, and 13,7 with 6,7.
				myCanvas.spawnSprite(17, 25, 7, 7, 0).setPosition(16, 7);
				myCanvas.spawnSprite(17, 16, 7, 7, 0).setPosition(25, 7);
				myCanvas.spawnSprite(17, 13, 7, 7, 0).setPosition(6, 7);
				myCanvas.spawnSprite(17, 6, 7, 7, 0).setPosition(13, 7);
				myCanvas.spawnSprite(17, 16, 14, 7, 0).setPosition(12, 14);
				myCanvas.spawnSprite(16, 6, 11, 7, 0).setPosition(2, 4);
				myCanvas.spawnSprite(12, 18, 10, 1, 0);
				myCanvas.spawnSprite(12, 23, 10, 1, 1);
				myCanvas.spawnSprite(2, 8, 2, 1, 0);
				myCanvas.spawnSprite(2, 9, 2, 1, 0);
				myCanvas.spawnSprite(2, 10, 2, 1, 0);
				myCanvas.spawnSprite(2, 11, 2, 1, 0);
				myCanvas.spawnSprite(2, 19, 2, 1, 0);
				myCanvas.spawnSprite(2, 20, 2, 1, 0);
				myCanvas.spawnSprite(2, 21, 2, 1, 0);
				myCanvas.spawnSprite(2, 22, 2, 1, 0);
				myCanvas.spawnSprite(2, 2, 10, 1, 0);
				myCanvas.spawnSprite(2, 3, 10, 1, 0);
				myCanvas.spawnSprite(2, 8, 10, 1, 0);
				myCanvas.spawnSprite(2, 9, 10, 1, 0);
				myCanvas.spawnSprite(2, 10, 10, 1, 0);
				myCanvas.spawnSprite(2, 12, 12, 1, 0);
				myCanvas.spawnSprite(2, 13, 12, 1, 0);
				myCanvas.spawnSprite(2, 20, 10, 1, 0);
				myCanvas.spawnSprite(2, 21, 10, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 15, 2, 3, 0);
					myCanvas.spawnSprite(8, 4, 2, 3, 0);
					myCanvas.spawnSprite(12, 2, 12, 1, 2);
				}
				// This is the rev-mode counterpart of the write at 4,4, kept after the
				// spawns.
				if (revMode) {
					tiles.fillRect(3, 14, 1, 1, 1);
				}
				myCanvas.spawnSprite(1, 27, 13, 1, 0);
				tiles.setOrigin(27, 4);
				break;
			}
			case 85: {
				// The first three calls open row 1 from column 1 to 27 without a gap: 1 + 2 = 3, 3
				// + 24 = 27, and 27 is the single-tile call.
				tiles.clearRect(1, 1, 2, 1);
				tiles.clearRect(3, 1, 24, 3);
				tiles.clearRect(27, 1, 1, 1);
				tiles.clearRect(3, 6, 6, 2);
				tiles.clearRect(9, 6, 10, 12);
				tiles.clearRect(2, 16, 7, 2);
				// These six calls form a zigzag on the right. Full-width bands at rows 6 to 7, 10
				// to 11 and 14 to 15 are linked by short pieces that alternate between column 28
				// (row 6 and rows 12 to 13) and column 21 (rows 8 to 9).
				tiles.clearRect(21, 6, 7, 2);
				tiles.clearRect(28, 6, 1, 1);
				tiles.clearRect(21, 8, 1, 2);
				tiles.clearRect(21, 10, 8, 2);
				tiles.clearRect(28, 12, 1, 2);
				tiles.clearRect(21, 14, 8, 2);
				// Row 18 lies one row past the 9,6,10,12 area, whose last row is 6 + 12 − 1 = 17.
				tiles.fillRect(9, 18, 10, 1, 3);
				// Value 3 goes on row 3, the last row of the 3,1,24,3 area. Columns 6 to 21 are
				// spaced three apart, and the last, 25, sits four after 21.
				tiles.fillRect(6, 3, 1, 1, 3);
				tiles.fillRect(9, 3, 1, 1, 3);
				tiles.fillRect(12, 3, 1, 1, 3);
				tiles.fillRect(15, 3, 1, 1, 3);
				tiles.fillRect(18, 3, 1, 1, 3);
				tiles.fillRect(21, 3, 1, 1, 3);
				tiles.fillRect(25, 3, 1, 1, 3);
				// The first three value-1 tiles step down diagonally by three columns and three
				// rows each: 10,8, then 13,11, then 16,14.
				tiles.fillRect(10, 8, 1, 1, 1);
				tiles.fillRect(13, 11, 1, 1, 1);
				tiles.fillRect(16, 14, 1, 1, 1);
				tiles.fillRect(12, 16, 1, 1, 1);
				// Both targets are single-tile clearRects: 27,1 ends row 1, and 28,6 is the
				// one-tile piece of the zigzag. The second object starts at 1,1, at the other end
				// of row 1.
				myCanvas.spawnSprite(16, 3, 7, 7, 1).setPosition(27, 1);
				myCanvas.spawnSprite(16, 1, 1, 7, 1).setPosition(28, 6);
				myCanvas.spawnSprite(12, 25, 6, 1, 0);
				myCanvas.spawnSprite(12, 21, 8, 1, 3);
				myCanvas.spawnSprite(12, 23, 10, 1, 0);
				myCanvas.spawnSprite(12, 26, 10, 1, 1);
				myCanvas.spawnSprite(12, 28, 12, 1, 2);
				myCanvas.spawnSprite(12, 25, 14, 1, 1);
				myCanvas.spawnSprite(2, 7, 1, 1, 0);
				myCanvas.spawnSprite(2, 8, 1, 1, 0);
				myCanvas.spawnSprite(2, 12, 1, 1, 0);
				myCanvas.spawnSprite(2, 13, 1, 1, 0);
				myCanvas.spawnSprite(2, 16, 1, 1, 0);
				myCanvas.spawnSprite(2, 17, 1, 1, 0);
				myCanvas.spawnSprite(2, 20, 1, 1, 0);
				myCanvas.spawnSprite(2, 21, 1, 1, 0);
				myCanvas.spawnSprite(2, 23, 1, 1, 0);
				myCanvas.spawnSprite(2, 24, 1, 1, 0);
				myCanvas.spawnSprite(2, 6, 6, 1, 0);
				myCanvas.spawnSprite(2, 7, 6, 1, 0);
				myCanvas.spawnSprite(2, 12, 6, 1, 0);
				myCanvas.spawnSprite(2, 13, 6, 1, 0);
				myCanvas.spawnSprite(2, 16, 6, 1, 0);
				myCanvas.spawnSprite(2, 17, 6, 1, 0);
				myCanvas.spawnSprite(2, 24, 10, 1, 0);
				myCanvas.spawnSprite(2, 25, 10, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 14, 11, 1, 2);
					myCanvas.spawnSprite(12, 5, 6, 1, 0);
				}
				myCanvas.spawnSprite(1, 21, 15, 1, 0);
				tiles.setOrigin(2, 17);
				break;
			}
			case 86: {
				tiles.clearRect(3, 2, 6, 2);
				tiles.clearRect(9, 2, 7, 13);
				tiles.clearRect(7, 9, 2, 8);
				tiles.clearRect(3, 12, 4, 5);
				tiles.clearRect(16, 9, 2, 8);
				tiles.clearRect(18, 12, 2, 5);
				tiles.clearRect(20, 14, 8, 3);
				tiles.clearRect(24, 9, 4, 3);
				tiles.clearRect(18, 3, 6, 3);
				tiles.clearRect(23, 5, 5, 2);
				tiles.fillRect(6, 16, 1, 1, 3);
				tiles.fillRect(18, 16, 1, 1, 3);
				tiles.fillRect(21, 5, 1, 1, 3);
				tiles.fillRect(23, 16, 1, 1, 3);
				tiles.fillRect(26, 16, 1, 1, 3);
				tiles.fillRect(10, 4, 1, 1, 1);
				tiles.fillRect(13, 7, 1, 1, 1);
				tiles.fillRect(10, 10, 1, 1, 1);
				tiles.fillRect(14, 12, 1, 1, 1);
				// Both objects start in column 26: 26,14 targets 25,11, and 26,9 targets 26,6.
				myCanvas.spawnSprite(16, 26, 14, 7, 2).setPosition(25, 11);
				myCanvas.spawnSprite(16, 26, 9, 7, 2).setPosition(26, 6);
				// Both objects are placed only outside rev mode, as in levels 87 and
				// 88.
				if (!revMode) {
					myCanvas.spawnSprite(10, 20, 14, 1, 1);
					myCanvas.spawnSprite(11, 4, 3, 1, 0);
				}
				myCanvas.spawnSprite(17, 15, 14, 7, 0).setPosition(9, 14);
				// Kind 9 appears only in levels 86, 87 and 89, always outside any mode branch.
				// Kind 8, by contrast, appears outside a sargeMode branch only in level 73.
				myCanvas.spawnSprite(9, 10, 9, 3, 0);
				myCanvas.spawnSprite(9, 11, 4, 3, 0);
				myCanvas.spawnSprite(2, 6, 2, 1, 0);
				myCanvas.spawnSprite(2, 7, 2, 1, 0);
				myCanvas.spawnSprite(2, 12, 2, 1, 0);
				myCanvas.spawnSprite(2, 13, 2, 1, 0);
				myCanvas.spawnSprite(2, 14, 2, 1, 0);
				myCanvas.spawnSprite(2, 15, 2, 1, 0);
				myCanvas.spawnSprite(2, 7, 9, 1, 0);
				myCanvas.spawnSprite(2, 8, 9, 1, 0);
				myCanvas.spawnSprite(2, 22, 14, 1, 0);
				myCanvas.spawnSprite(2, 23, 14, 1, 0);
				myCanvas.spawnSprite(2, 24, 9, 1, 0);
				myCanvas.spawnSprite(2, 25, 9, 1, 0);
				myCanvas.spawnSprite(2, 21, 3, 1, 0);
				myCanvas.spawnSprite(2, 22, 3, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 5, 12, 3, 0);
					myCanvas.spawnSprite(8, 13, 8, 3, 0);
				}
				myCanvas.spawnSprite(1, 18, 5, 1, 0);
				tiles.setOrigin(4, 16);
				break;
			}
			case 87: {
				tiles.clearRect(1, 7, 3, 2);
				tiles.clearRect(4, 5, 3, 6);
				tiles.clearRect(7, 5, 2, 8);
				tiles.clearRect(9, 4, 4, 10);
				tiles.clearRect(13, 3, 5, 13);
				tiles.clearRect(18, 3, 2, 11);
				tiles.clearRect(20, 3, 2, 1);
				tiles.clearRect(20, 6, 2, 8);
				tiles.clearRect(22, 6, 3, 6);
				tiles.clearRect(25, 8, 3, 2);
				// Row 13 is the last row of the 9,4,4,10 area (4 + 10 − 1 = 13), across the same
				// columns 9 to 12.
				tiles.fillRect(9, 13, 4, 1, 3);
				tiles.fillRect(11, 11, 1, 1, 1);
				tiles.fillRect(16, 11, 1, 1, 1);
				tiles.fillRect(14, 8, 1, 1, 1);
				tiles.fillRect(17, 5, 1, 1, 1);
				tiles.fillRect(21, 10, 1, 1, 1);
				myCanvas.spawnSprite(17, 24, 11, 7, 0).setPosition(22, 11);
				myCanvas.spawnSprite(17, 17, 15, 7, 0).setPosition(13, 15);
				// Kind-9 objects use the same fourth argument, 3, as the kind-8 objects in sarge
				// mode.
				myCanvas.spawnSprite(9, 10, 11, 3, 0);
				myCanvas.spawnSprite(9, 16, 10, 3, 0);
				myCanvas.spawnSprite(9, 17, 6, 3, 0);
				if (!revMode) {
					myCanvas.spawnSprite(10, 8, 5, 1, 1);
					myCanvas.spawnSprite(11, 21, 3, 1, 0);
				}
				// Each kind-2 pair sits on the top row of its own area: row 5 of 4,5, row 4 of
				// 9,4, row 3 of 13,3 and 18,3, and row 6 of 22,6.
				myCanvas.spawnSprite(2, 4, 5, 1, 0);
				myCanvas.spawnSprite(2, 5, 5, 1, 0);
				myCanvas.spawnSprite(2, 10, 4, 1, 0);
				myCanvas.spawnSprite(2, 11, 4, 1, 0);
				myCanvas.spawnSprite(2, 13, 3, 1, 0);
				myCanvas.spawnSprite(2, 14, 3, 1, 0);
				myCanvas.spawnSprite(2, 15, 3, 1, 0);
				myCanvas.spawnSprite(2, 18, 3, 1, 0);
				myCanvas.spawnSprite(2, 19, 3, 1, 0);
				myCanvas.spawnSprite(2, 23, 6, 1, 0);
				myCanvas.spawnSprite(2, 24, 6, 1, 0);
				myCanvas.spawnSprite(1, 1, 8, 1, 0);
				tiles.setOrigin(26, 9);
				break;
			}
			case 88: {
				tiles.clearRect(2, 2, 3, 2);
				tiles.clearRect(5, 1, 19, 5);
				tiles.clearRect(24, 2, 5, 2);
				tiles.clearRect(27, 4, 2, 8);
				tiles.clearRect(26, 11, 1, 1);
				tiles.clearRect(17, 13, 3, 5);
				tiles.clearRect(12, 15, 3, 3);
				tiles.clearRect(2, 8, 7, 3);
				tiles.clearRect(9, 8, 6, 5);
				tiles.clearRect(15, 8, 6, 3);
				// Row 10 is the last row of the 2,8,7,3 area. Value 1 covers its first three
				// columns, 2 to 4.
				tiles.fillRect(2, 10, 3, 1, 1);
				tiles.fillRect(20, 13, 5, 1, 2);
				tiles.fillRect(17, 17, 3, 1, 3);
				tiles.fillRect(14, 12, 1, 1, 3);
				// These three value-3 tiles lie on row 5, the last row of the 5,1,19,5 area, at
				// columns 8, 14 and 20, six apart.
				tiles.fillRect(8, 5, 1, 1, 3);
				tiles.fillRect(14, 5, 1, 1, 3);
				tiles.fillRect(20, 5, 1, 1, 3);
				// This is a swapped pair on row 5: 5,5 with 23,5.
				myCanvas.spawnSprite(17, 5, 5, 7, 0).setPosition(23, 5);
				myCanvas.spawnSprite(17, 23, 5, 7, 0).setPosition(5, 5);
				myCanvas.spawnSprite(17, 8, 10, 7, 0).setPosition(5, 10);
				myCanvas.spawnSprite(16, 26, 11, 7, 1).setPosition(19, 15);
				myCanvas.spawnSprite(16, 17, 15, 7, 1).setPosition(14, 16);
				myCanvas.spawnSprite(16, 13, 15, 7, 2).setPosition(10, 12);
				if (!revMode) {
					myCanvas.spawnSprite(10, 16, 8, 1, 1);
					myCanvas.spawnSprite(11, 3, 9, 1, 0);
				}
				myCanvas.spawnSprite(12, 27, 4, 1, 2);
				myCanvas.spawnSprite(12, 27, 9, 1, 3);
				myCanvas.spawnSprite(2, 10, 1, 1, 0);
				myCanvas.spawnSprite(2, 11, 1, 1, 0);
				myCanvas.spawnSprite(2, 16, 1, 1, 0);
				myCanvas.spawnSprite(2, 17, 1, 1, 0);
				myCanvas.spawnSprite(2, 25, 2, 1, 0);
				myCanvas.spawnSprite(2, 26, 2, 1, 0);
				myCanvas.spawnSprite(2, 21, 13, 1, 0);
				myCanvas.spawnSprite(2, 22, 13, 1, 0);
				myCanvas.spawnSprite(2, 23, 13, 1, 0);
				myCanvas.spawnSprite(2, 24, 13, 1, 0);
				myCanvas.spawnSprite(2, 11, 8, 1, 0);
				myCanvas.spawnSprite(2, 12, 8, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 14, 1, 3, 0);
				}
				// Rev mode adds two kind-2 objects on row 8 and a kind-0 object
				// moving from 27,10 to 27,5.
				if (revMode) {
					// Row 8 is the top row of the 2,8,7,3 area, whose last row gets value 1 above.
					myCanvas.spawnSprite(2, 3, 8, 1, 0);
					myCanvas.spawnSprite(2, 4, 8, 1, 0);
					myCanvas.spawnSprite(0, 27, 10, 1, 0).setPosition(27, 5);
				}
				// Only this level sets timeBonus. Every other level leaves it as it was.
				myCanvas.timeBonus = 45;
				myCanvas.spawnSprite(1, 19, 10, 1, 0);
				tiles.setOrigin(2, 3);
				break;
			}
			case 89: {
				tiles.clearRect(2, 1, 2, 2);
				tiles.clearRect(4, 1, 9, 5);
				tiles.clearRect(13, 1, 8, 3);
				tiles.clearRect(21, 1, 3, 4);
				tiles.clearRect(24, 1, 5, 2);
				tiles.clearRect(5, 8, 5, 2);
				tiles.clearRect(10, 8, 10, 11);
				tiles.clearRect(2, 15, 8, 2);
				tiles.fillRect(14, 16, 1, 1, 1);
				tiles.fillRect(18, 13, 1, 1, 1);
				tiles.fillRect(14, 11, 1, 1, 1);
				// Value 3 goes on the last row of the 10,8,10,11 area (8 + 11 − 1 = 18), and the
				// next call writes its first row 8, columns 14 to 19.
				tiles.fillRect(10, 18, 10, 1, 3);
				tiles.fillRect(14, 8, 6, 1, 3);
				tiles.fillRect(8, 3, 1, 1, 1);
				// The fifth argument alternates 0, 1 along each row: at 4 and 7 on row 15, and at
				// 14, 18 and 22 on row 1.
				myCanvas.spawnSprite(12, 4, 15, 1, 0);
				myCanvas.spawnSprite(12, 7, 15, 1, 1);
				myCanvas.spawnSprite(12, 14, 1, 1, 0);
				myCanvas.spawnSprite(12, 18, 1, 1, 1);
				myCanvas.spawnSprite(12, 22, 1, 1, 0);
				myCanvas.spawnSprite(17, 12, 5, 7, 0).setPosition(4, 5);
				myCanvas.spawnSprite(17, 4, 5, 7, 0).setPosition(12, 5);
				myCanvas.spawnSprite(9, 13, 16, 3, 0);
				myCanvas.spawnSprite(9, 19, 13, 3, 0);
				// The start 28,2 lies in the 24,1,5,2 area at the top right, and the target 5,9 in
				// the 5,8,5,2 area on the left.
				myCanvas.spawnSprite(16, 28, 2, 7, 0).setPosition(5, 9);
				myCanvas.spawnSprite(2, 5, 1, 1, 0);
				myCanvas.spawnSprite(2, 6, 1, 1, 0);
				myCanvas.spawnSprite(2, 7, 1, 1, 0);
				myCanvas.spawnSprite(2, 8, 1, 1, 0);
				myCanvas.spawnSprite(2, 9, 1, 1, 0);
				myCanvas.spawnSprite(2, 7, 8, 1, 0);
				myCanvas.spawnSprite(2, 8, 8, 1, 0);
				myCanvas.spawnSprite(2, 11, 8, 1, 0);
				myCanvas.spawnSprite(2, 12, 8, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(12, 9, 8, 1, 1);
				}
				myCanvas.spawnSprite(1, 2, 2, 1, 0);
				tiles.setOrigin(2, 16);
				break;
			}
			case 90: {
				tiles.clearRect(3, 1, 15, 3);
				tiles.clearRect(2, 8, 5, 3);
				tiles.clearRect(7, 8, 7, 5);
				tiles.clearRect(14, 8, 7, 3);
				tiles.clearRect(21, 6, 4, 7);
				tiles.clearRect(25, 8, 3, 3);
				tiles.clearRect(1, 14, 6, 2);
				tiles.clearRect(3, 16, 6, 3);
				tiles.clearRect(9, 17, 19, 2);
				tiles.fillRect(12, 7, 1, 1, 2);
				// Row 12 is the last row of the 21,6,4,7 area (6 + 7 − 1 = 12), across the same
				// columns 21 to 24.
				tiles.fillRect(21, 12, 4, 1, 3);
				tiles.fillRect(4, 18, 1, 1, 3);
				tiles.fillRect(7, 18, 1, 1, 3);
				// Exactly one of 5,10 and 4,10 gets value 3, chosen by revMode. The
				// other stays as carved.
				if (revMode) {
					tiles.fillRect(5, 10, 1, 1, 3);
				} else {
					tiles.fillRect(4, 10, 1, 1, 3);
				}
				myCanvas.spawnSprite(16, 27, 17, 7, 0).setPosition(2, 10);
				// The target 12,7 is the same cell that fillRect set to value 2 a few lines up.
				// The start 4,3 lies in the 3,1,15,3 area.
				myCanvas.spawnSprite(16, 4, 3, 7, 3).setPosition(12, 7);
				myCanvas.spawnSprite(17, 7, 12, 7, 0).setPosition(13, 12);
				myCanvas.spawnSprite(17, 13, 12, 7, 0).setPosition(7, 12);
				// Going right to left, the fifth argument alternates 0 and 1 on each row: 18 then
				// 15 on row 8, and 24, 20, 17, 13 on row 17.
				myCanvas.spawnSprite(12, 18, 8, 1, 0);
				myCanvas.spawnSprite(12, 15, 8, 1, 1);
				myCanvas.spawnSprite(12, 24, 17, 1, 0);
				myCanvas.spawnSprite(12, 20, 17, 1, 1);
				myCanvas.spawnSprite(12, 17, 17, 1, 0);
				myCanvas.spawnSprite(12, 13, 17, 1, 1);
				// This run of twelve covers columns 5 to 16 of row 1, the top row of the 3,1,15,3
				// area.
				myCanvas.spawnSprite(2, 5, 1, 1, 0);
				myCanvas.spawnSprite(2, 6, 1, 1, 0);
				myCanvas.spawnSprite(2, 7, 1, 1, 0);
				myCanvas.spawnSprite(2, 8, 1, 1, 0);
				myCanvas.spawnSprite(2, 9, 1, 1, 0);
				myCanvas.spawnSprite(2, 10, 1, 1, 0);
				myCanvas.spawnSprite(2, 11, 1, 1, 0);
				myCanvas.spawnSprite(2, 12, 1, 1, 0);
				myCanvas.spawnSprite(2, 13, 1, 1, 0);
				myCanvas.spawnSprite(2, 14, 1, 1, 0);
				myCanvas.spawnSprite(2, 15, 1, 1, 0);
				myCanvas.spawnSprite(2, 16, 1, 1, 0);
				myCanvas.spawnSprite(2, 21, 6, 1, 0);
				myCanvas.spawnSprite(2, 22, 6, 1, 0);
				myCanvas.spawnSprite(2, 23, 6, 1, 0);
				myCanvas.spawnSprite(2, 24, 6, 1, 0);
				myCanvas.spawnSprite(2, 9, 8, 1, 0);
				myCanvas.spawnSprite(2, 10, 8, 1, 0);
				myCanvas.spawnSprite(2, 16, 8, 1, 0);
				myCanvas.spawnSprite(2, 17, 8, 1, 0);
				myCanvas.spawnSprite(2, 4, 14, 1, 0);
				myCanvas.spawnSprite(2, 5, 14, 1, 0);
				myCanvas.spawnSprite(2, 6, 14, 1, 0);
				if (sargeMode) {
					myCanvas.spawnSprite(8, 5, 8, 3, 0);
					myCanvas.spawnSprite(8, 7, 16, 3, 0);
				}
				myCanvas.spawnSprite(1, 1, 15, 1, 0);
				tiles.setOrigin(26, 10);
				break;
			}
		}
	}
}
