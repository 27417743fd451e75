/*
 * Lays out one level, numbered 41 to 70, on a TileMap. buildLevel first calls fillSolid, then the
 * case for the level opens areas with clearRect, writes cells back with fillRect, spawns sprites
 * through myCanvas and ends with setOrigin. sargeMode and revMode add, drop or move single calls
 * inside a case. In levels 44, 50, 57 and 62, eggHunt together with saveData chooses between
 * spawning a type 15 sprite and setting myCanvas.foundEgg. Besides the map and the sprites, the
 * method writes only myCanvas.foundEgg and myCanvas.timeBonus. Within a case the order of
 * rectangle calls matters, since a later call can overwrite cells an earlier one wrote.
 */
package com.garberen.engine;

/**
 * Declares only the static buildLevel, so no instance state carries from one build to the next.
 * What persists between calls lives in the TileMap and in myCanvas.
 */
public final class LevelBuilder {

    // Carves the tile layout and places the sprites of the given level; other level numbers leave the map filled.
    public static void buildLevel(int level, boolean sargeMode, TileMap tm, boolean eggHunt, SaveData saveData, boolean revMode) {
        // Runs before the switch so that every case starts from the same map. The clearRect calls
        // then open what the level needs, and every cell they skip keeps what fillSolid set.
        tm.fillSolid();

        // Every case ends in break, so no layout falls through into the next and one call builds
        // one level.
        switch (level) {
        // Each case carves with clearRect, adds tiles back with fillRect, spawns sprites, then
        // spawns the single type 1 sprite and calls setOrigin. Branches on sarge and rev add to or
        // move parts of that shared layout.
        case 41:
            // Taking the third and fourth arguments as width and height, these openings span x 2
            // to 11 on rows 10 to 15, x 12 to 20 on rows 7 to 14, x 21 to 26 on rows 10 to 13, and
            // x 14 to 18 on rows 15 and 16, just below the second.
            tm.clearRect(2, 10, 10, 6);
            tm.clearRect(12, 7, 9, 8);
            tm.clearRect(21, 10, 6, 4);
            tm.clearRect(14, 15, 5, 2);
            // The 2 by 3 block at x 3 to 4, rows 7 to 9, and the 7 by 2 block at x 5 to 11, rows 7
            // and 8, lie outside every opening. They overwrite cells fillSolid set rather than
            // refilling carved space. The first four row 7 type 2 sprites sit on the second block.
            tm.fillRect(3, 7, 2, 3, 2);
            tm.fillRect(5, 7, 7, 2, 2);
            // (14, 12), (18, 11) and (16, 10) all lie inside the second opening, so these fills
            // must come after its clearRect or they would be cleared again.
            tm.fillRect(14, 12, 1, 1, 1);
            tm.fillRect(18, 11, 1, 1, 1);
            tm.fillRect(16, 10, 1, 1, 1);
            // Row 17 at x 15 to 17 is one row below the bottom of the x 14 to 18 opening.
            tm.fillRect(15, 17, 3, 1, 3);
            myCanvas.spawnSprite(12, 8, 10, 1, 1);
            myCanvas.spawnSprite(12, 14, 7, 1, 1);
            myCanvas.spawnSprite(12, 14, 13, 1, 0);
            myCanvas.spawnSprite(12, 18, 7, 1, 1);
            myCanvas.spawnSprite(12, 18, 12, 1, 0);

            // Nine type 2 sprites run along row 7 from x 5 to 20, and six sit on row 10, the top
            // row of the first and third openings.
            myCanvas.spawnSprite(2,  5, 7,  1, 0);
            myCanvas.spawnSprite(2,  7, 7, 1, 0);
            myCanvas.spawnSprite(2,  9, 7, 1, 0);
            myCanvas.spawnSprite(2, 11, 7, 1, 0);
            myCanvas.spawnSprite(2, 12, 7, 1, 0);
            myCanvas.spawnSprite(2, 13, 7, 1, 0);
            myCanvas.spawnSprite(2, 16, 7, 1, 0);
            myCanvas.spawnSprite(2, 19, 7, 1, 0);
            myCanvas.spawnSprite(2, 20, 7, 1, 0);
            myCanvas.spawnSprite(2, 6, 10, 1, 0);
            myCanvas.spawnSprite(2, 7, 10, 1, 0);
            myCanvas.spawnSprite(2, 9, 10, 1, 0);
            myCanvas.spawnSprite(2, 10, 10, 1, 0);
            myCanvas.spawnSprite(2, 21, 10, 1, 0);
            myCanvas.spawnSprite(2, 22, 10, 1, 0);

            // Hint sprites (type 4) are spawned only in the non-sarge variant, here and in levels
            // 42 and 61. Level 51 spawns its hint unconditionally.
            if (!sargeMode) myCanvas.spawnSprite(4, 5, 15, 9, R.string.hint_09);

            // Sarge adds three type 9 sprites and a type 13. The rev branch inside places the
            // remaining type 6 and type 13.
            if (sargeMode) {
                myCanvas.spawnSprite(9,  10, 15, 3, 0);
                myCanvas.spawnSprite(9,  16, 9,  3, 0);
                myCanvas.spawnSprite(9,  26, 11,  3, 0);

                myCanvas.spawnSprite(13, 11, 13, 6, 0);
                // With rev set, the type 6 and type 13 sprites trade places. The 6 moves from x 6
                // to x 23 and the 13 from x 23 to x 6, both on row 12, so each still appears once
                // either way.
                if (revMode) {
                    myCanvas.spawnSprite(6, 23, 12, 1, 1);
                    myCanvas.spawnSprite(13, 6, 12, 6, 0);
                } else {
                    myCanvas.spawnSprite(6, 6, 12, 1, 1);
                    myCanvas.spawnSprite(13, 23, 12, 6, 0);
                }

            }

            // The type 1 at (24, 13) is on the bottom row of the third opening. The origin (3, 15)
            // is on the bottom row of the first, at the other side of the map.
            myCanvas.spawnSprite(1, 24, 13, 1, 0);
            tm.setOrigin(3, 15);
            break;
        case 42:
            // The top opening spans x 7 to 17 on rows 1 to 3. The two value 2 fills after it form
            // an L at its right edge: x 18 on rows 3 to 6, and x 16 to 18 on rows 6 and 7. Both
            // fills write the cell (18, 6).
            tm.clearRect(7, 1, 11, 3);
            tm.fillRect(18, 3, 1, 4, 2);
            tm.fillRect(16, 6, 3, 2, 2);
            // These three openings run left to right: x 2 to 8 on rows 8 to 10, x 9 to 15 on rows
            // 6 to 13, and x 16 to 20 on rows 9 to 11.
            tm.clearRect(2, 8, 7, 3);
            tm.clearRect(9, 6, 7, 8);
            tm.clearRect(16, 9, 5, 3);
            // Row 13 is the bottom row of the x 9 to 15 opening, so this strip must follow that
            // clearRect; in the other order the clear would remove it.
            tm.fillRect(9, 13, 7, 1, 3);

            // Seven type 2 sprites cover x 9 to 15 on row 1, the top row of the first opening.
            // Four more later cover x 16 to 19 on row 9, the top row of the right opening.
            myCanvas.spawnSprite(2, 9, 1, 1, 0);
            myCanvas.spawnSprite(2, 10, 1, 1, 0);
            myCanvas.spawnSprite(2, 11, 1, 1, 0);
            myCanvas.spawnSprite(2, 12, 1, 1, 0);
            myCanvas.spawnSprite(2, 13, 1, 1, 0);
            myCanvas.spawnSprite(2, 14, 1, 1, 0);
            myCanvas.spawnSprite(2, 15, 1, 1, 0);

            myCanvas.spawnSprite(2, 16, 9, 1, 0);
            myCanvas.spawnSprite(2, 17, 9, 1, 0);
            myCanvas.spawnSprite(2, 18, 9, 1, 0);
            myCanvas.spawnSprite(2, 19, 9, 1, 0);

            // (8, 10) is the bottom right cell of the left opening, which also holds the origin at
            // (3, 10).
            myCanvas.spawnSprite(6, 8, 10, 1, 1);

            if (!sargeMode) myCanvas.spawnSprite(4, 5, 10, 10, R.string.hint_10);

            myCanvas.spawnSprite(13, 14, 9, 6, 0);
            myCanvas.spawnSprite(13, 13, 11, 6, 0);

            // Sarge adds two type 12 sprites and the rev-dependent pair below.
            if (sargeMode) {
                // (7, 8) is on the top row of the left opening, and (16, 1) joins the row 1 type 2
                // sprites.
                myCanvas.spawnSprite(12, 7, 8, 1, 1);
                myCanvas.spawnSprite(12, 16, 1, 1, 0);
                // Rev swaps the x of the type 6 and type 13 sprites between 11 and 17. Each keeps
                // its own row, 9 for the 6 and 11 for the 13.
                if (revMode) {
                    myCanvas.spawnSprite(6, 17, 9, 1, 1);
                    myCanvas.spawnSprite(13, 11, 11, 6, 0);
                } else {
                    myCanvas.spawnSprite(6, 11, 9, 1, 1);
                    myCanvas.spawnSprite(13, 17, 11, 6, 0);
                }
                myCanvas.spawnSprite(9,  11, 6, 3, 0);
            }
            // The type 1 at (18, 11) is on the bottom row of the right opening.
            myCanvas.spawnSprite(1, 18, 11, 1, 0);
            tm.setOrigin(3, 10);
            // This method never resets timeBonus. It is assigned only in levels 42, 44, 52, 60,
            // 65, 66, 68 and 69, and every other level keeps the value from the previous call.
            myCanvas.timeBonus = 15;
            break;
        case 43:
            // Six openings chain from top left to bottom right: x 2 to 6 on rows 5 and 6, a shaft
            // at x 5 to 6 on rows 7 to 11, x 2 to 6 on rows 12 to 17, x 7 to 12 on rows 12 to 16,
            // x 13 to 17 on rows 14 and 15, and x 18 to 24 on rows 13 to 17. The origin (3, 6) is
            // in the first and the type 1 at (22, 17) in the last.
            tm.clearRect(2,  5,  5,  2);
            tm.clearRect(5,  7,  2,  5);
            tm.clearRect(2,  12, 5,  6);
            tm.clearRect(7,  12, 6,  5);
            tm.clearRect(13, 14, 5, 2);
            tm.clearRect(18, 13, 7, 5);

            // Row 17 at x 2 to 6 and the cell (5, 15) lie inside openings, so they must follow the
            // clears. The strip at x 10 to 12 on row 17, the strip at x 18 to 24 on row 12 and the
            // block at x 25 to 28 on rows 12 and 13 sit just outside them.
            tm.fillRect(2, 17, 5, 1, 3);
            tm.fillRect(5, 15, 1, 1, 1);
            tm.fillRect(10, 17, 3, 1, 3);
            tm.fillRect(18, 12, 7, 1, 2);
            tm.fillRect(25, 12, 4, 2, 2);

            myCanvas.spawnSprite(12, 5, 8, 1, 2);
            myCanvas.spawnSprite(12, 8, 12, 1, 1);
            // The six row 12 sprites at x 22 to 24 and 26 to 28 sit on the value 2 strip and block
            // above the last opening. x 25 is left without one.
            myCanvas.spawnSprite(2, 5, 9, 1, 0);
            myCanvas.spawnSprite(2, 6, 9, 1, 0);
            myCanvas.spawnSprite(2, 10, 12, 1, 0);
            myCanvas.spawnSprite(2, 11, 12, 1, 0);
            myCanvas.spawnSprite(2, 15, 14, 1, 0);
            myCanvas.spawnSprite(2, 16, 14, 1, 0);
            myCanvas.spawnSprite(2, 22, 12, 1, 0);
            myCanvas.spawnSprite(2, 23, 12, 1, 0);
            myCanvas.spawnSprite(2, 24, 12, 1, 0);
            myCanvas.spawnSprite(2, 26, 12, 1, 0);
            myCanvas.spawnSprite(2, 27, 12, 1, 0);
            myCanvas.spawnSprite(2, 28, 12, 1, 0);

            // Both branches spawn the 13s at (14, 14) and (17, 15). The third 13 and the first 6
            // trade between (3, 13) and (20, 13), the 6 at (10, 15) is common, and only rev adds
            // the two type 5 sprites.
            if (revMode) {
                myCanvas.spawnSprite(13, 14, 14, 6, 0);
                myCanvas.spawnSprite(13, 17, 15, 6, 0);
                myCanvas.spawnSprite(13, 3, 13, 6, 0);
                myCanvas.spawnSprite(6, 20, 13, 1, 1);
                myCanvas.spawnSprite(6, 10, 15, 1, 1);
                myCanvas.spawnSprite(5, 5, 12, 1, 0);
                myCanvas.spawnSprite(5, 5, 10, 1, 1);
            } else {
                myCanvas.spawnSprite(13, 14, 14, 6, 0);
                myCanvas.spawnSprite(13, 17, 15, 6, 0);
                myCanvas.spawnSprite(13, 20, 13, 6, 0);
                myCanvas.spawnSprite(6, 3, 13, 1, 1);
                myCanvas.spawnSprite(6, 10, 15, 1, 1);
            }

            // Sarge adds two tile fills, a type 14 and another fill. Nothing here depends on rev.
            if (sargeMode) {
                tm.fillRect(7, 16, 1, 1, 3);
                tm.fillRect(21, 16, 1, 1, 1);
                // The sarge variant adds a type 14 at (21, 15) and fills the cell right below it at
                // (21, 16).
                myCanvas.spawnSprite(14,  21, 15, 6, -1);
                tm.fillRect(11, 14, 1, 1, 1);
            }
            myCanvas.spawnSprite(1, 22, 17, 1, 0);
            tm.setOrigin(3, 6);
            break;
        case 44:
            // Most of the level is one room, x 4 to 27 on rows 2 to 17, plus a pocket at x 2 to 3
            // on rows 2 to 4 that holds the origin (2, 4). The row 17 fill reaches x 28, one
            // column past the room, and the next clearRect opens x 28 on rows 14 to 16, beside the
            // type 1 at (27, 16).
            tm.clearRect(2,  2,  2,  3);
            tm.clearRect(4,  2,  24, 16);
            tm.fillRect(26, 17, 3, 1, 1);
            tm.clearRect(28, 14, 1, 3);

            // The six 3 by 3 value 1 blocks are staggered. Columns x 6 to 8 and 18 to 20 get
            // blocks on rows 4 to 6 and 12 to 14, and columns x 12 to 14 and 24 to 26 get them on
            // rows 8 to 10.
            tm.fillRect(6, 4, 3, 3, 1);
            tm.fillRect(12, 8, 3, 3, 1);
            tm.fillRect(6, 12, 3, 3, 1);
            tm.fillRect(18, 12, 3, 3, 1);
            tm.fillRect(18, 4, 3, 3, 1);
            tm.fillRect(24, 8, 3, 3, 1);
            // Covers x 4 to 25 on the room's bottom row. With the earlier value 1 fill at x 26 to
            // 28, every cell of row 17 from x 4 to 28 is written.
            tm.fillRect(4, 17, 22, 1, 3);
            // Single value 1 cells at x 10, 16 and 22 on rows 6 and 10, in the columns between the
            // blocks.
            tm.fillRect(10, 6, 1, 1, 1);
            tm.fillRect(16, 6, 1, 1, 1);
            tm.fillRect(22, 6, 1, 1, 1);
            tm.fillRect(10, 10, 1, 1, 1);
            tm.fillRect(16, 10, 1, 1, 1);
            tm.fillRect(22, 10, 1, 1, 1);

            // The ten type 12 sprites passing 1 sit at x 7, 13, 19 and 25, each inside a block's
            // column range. The nine passing 2 sit at x 4, 9, 15, 21 and 27, between those ranges.
            myCanvas.spawnSprite(12,  7, 2, 1, 1);
            myCanvas.spawnSprite(12,  7, 7, 1, 1);
            myCanvas.spawnSprite(12,  7, 15, 1, 1);
            myCanvas.spawnSprite(12, 13, 2, 1, 1);
            myCanvas.spawnSprite(12, 13, 11, 1, 1);
            myCanvas.spawnSprite(12, 19, 2, 1, 1);
            myCanvas.spawnSprite(12, 19, 7, 1, 1);
            myCanvas.spawnSprite(12, 19, 15, 1, 1);
            myCanvas.spawnSprite(12, 25, 2, 1, 1);
            myCanvas.spawnSprite(12, 25, 11, 1, 1);
            myCanvas.spawnSprite(12, 4, 5, 1, 2);
            myCanvas.spawnSprite(12, 9, 5, 1, 2);
            myCanvas.spawnSprite(12, 21, 5, 1, 2);
            myCanvas.spawnSprite(12, 4, 9, 1, 2);
            myCanvas.spawnSprite(12, 15, 9, 1, 2);
            myCanvas.spawnSprite(12, 27, 9, 1, 2);
            myCanvas.spawnSprite(12, 4, 13, 1, 2);
            myCanvas.spawnSprite(12, 9, 13, 1, 2);
            myCanvas.spawnSprite(12, 21, 13, 1, 2);
            // Eight type 2 sprites in pairs along row 2, then four on row 7, just below the blocks
            // at x 6 to 8 and 18 to 20, which end on row 6.
            myCanvas.spawnSprite(2,  6,  2,  1, 0);
            myCanvas.spawnSprite(2,  8,  2,  1, 0);
            myCanvas.spawnSprite(2, 12,   2, 1, 0);
            myCanvas.spawnSprite(2, 14,  2, 1, 0);
            myCanvas.spawnSprite(2, 18,  2, 1, 0);
            myCanvas.spawnSprite(2, 20,  2, 1, 0);
            myCanvas.spawnSprite(2, 24,  2,  1, 0);
            myCanvas.spawnSprite(2, 26,  2,  1, 0);
            myCanvas.spawnSprite(2, 18, 7, 1, 0);
            myCanvas.spawnSprite(2, 20, 7, 1, 0);
            myCanvas.spawnSprite(2, 6, 7, 1, 0);
            myCanvas.spawnSprite(2, 8, 7, 1, 0);

            myCanvas.spawnSprite(1, 27, 16, 1, 0);
            tm.setOrigin(2, 4);

            // saveData is read only inside this check, here and in levels 50, 57 and 62, so a
            // caller passing false for eggHunt may pass null for saveData. When the flag is false,
            // neither branch runs: no egg sprite is spawned and foundEgg is left untouched.
            if (eggHunt) {
                // eggsFound is read at indices 4, 5, 6 and 7 across levels 44, 50, 57 and 62, so
                // it needs at least 8 entries. A found egg only sets foundEgg; no type 15
                // sprite is spawned.
                if (saveData.eggsFound[4]) myCanvas.foundEgg = 4;
                else myCanvas.spawnSprite(15, 5, 16, 24, 4);
            }

            // Rev adds a single tile at (23, 14). Nothing else in this level depends on it.
            if (revMode) tm.fillRect(23, 14, 1, 1, 1);
            // Overwrites any earlier timeBonus. Levels without this line do not reset it.
            myCanvas.timeBonus = 40;
            break;
        case 45:
            // Ten openings make the route. They are a pocket x 2 to 6 on rows 5 and 6 with the
            // origin, a shaft x 4 to 6 down to row 13, a niche x 2 to 3 on rows 10 and 11, and a
            // floor room x 3 to 18 on rows 14 to 16 with alcoves above it at x 10 to 12 and 16 to
            // 18. Then come a row 14 link at x 19 to 22, a room x 23 to 28 on rows 11 to 17, and a
            // climb up x 25 to 26 to the top room, x 18 to 26 on rows 3 to 6.
            tm.clearRect(2,  5,  5,  2);
            tm.clearRect(4,  7,  3,  7);
            tm.clearRect(2, 10, 2, 2);
            tm.clearRect(3, 14, 16, 3);
            tm.clearRect(10, 11, 3, 3);
            tm.clearRect(16, 11, 3, 3);
            tm.clearRect(19, 14, 4, 1);
            tm.clearRect(23, 11, 6, 7);
            tm.clearRect(25,  3, 2, 8);
            tm.clearRect(18,  3, 9, 4);
            // Row 9 from x 18 to 24 lies outside every opening. The seven row 9 type 2 sprites
            // placed later cover exactly these columns.
            tm.fillRect(18, 9, 7, 1, 2);

            // Only this first type 6 depends on sarge. The one at (10, 15) is spawned in both
            // variants.
            if (!sargeMode) myCanvas.spawnSprite(6, 2, 11, 1, 1);
            myCanvas.spawnSprite(6, 10, 15, 1, 1);
            myCanvas.spawnSprite(13, 8, 15, 6, 0);
            myCanvas.spawnSprite(13, 11, 12, 6, 0);
            myCanvas.spawnSprite(13, 17, 12, 6, 0);
            // The type 12 at (23, 15), in the right room, passes 2; the one at (14, 14), on the
            // floor room's top row, passes 1.
            myCanvas.spawnSprite(12, 23, 15, 1, 2);
            myCanvas.spawnSprite(12, 14, 14, 1, 1);

            // Rev replaces the type 13 at (21, 5) with a type 6 at the same cell. It also moves
            // the type 0 sprite from x 25 to x 4 on row 16, keeping the same range.
            if (revMode) {
                myCanvas.spawnSprite(6, 21, 5, 1, 1);
                // setPosition is applied to the object spawnSprite returns. Across these calls, a
                // spawn whose last argument is 1 gets a nonzero first setPosition value, and one
                // whose last argument is 0 gets a nonzero second value. This one is 0 with range
                // (0, 6).
                myCanvas.spawnSprite(0, 4, 16, 1, 0).setPosition(0, 6);
            }
            else {
                myCanvas.spawnSprite(13, 21, 5, 6, 0);
                myCanvas.spawnSprite(0, 25, 16, 1, 0).setPosition(0, 6);
            }

            // Type 2 sprites line the pocket's row 5, the floor room's top row at x 7 to 9, the
            // top rows of both alcoves, and row 17 of the right room from x 24 to 27.
            myCanvas.spawnSprite(2,  5,  5, 1, 0);
            myCanvas.spawnSprite(2,  6,  5, 1, 0);
            myCanvas.spawnSprite(2,  7, 14, 1, 0);
            myCanvas.spawnSprite(2,  8, 14, 1, 0);
            myCanvas.spawnSprite(2,  9, 14, 1, 0);
            myCanvas.spawnSprite(2, 10, 11, 1, 0);
            myCanvas.spawnSprite(2, 11, 11, 1, 0);
            myCanvas.spawnSprite(2, 12, 11, 1, 0);
            myCanvas.spawnSprite(2, 16, 11, 1, 0);
            myCanvas.spawnSprite(2, 17, 11, 1, 0);
            myCanvas.spawnSprite(2, 18, 11, 1, 0);
            myCanvas.spawnSprite(2, 24, 17, 1, 0);
            myCanvas.spawnSprite(2, 25, 17, 1, 0);
            myCanvas.spawnSprite(2, 26, 17, 1, 0);
            myCanvas.spawnSprite(2, 27, 17, 1, 0);
            myCanvas.spawnSprite(2, 18,  9, 1, 0);
            myCanvas.spawnSprite(2, 19,  9, 1, 0);
            myCanvas.spawnSprite(2, 20,  9, 1, 0);
            myCanvas.spawnSprite(2, 21,  9, 1, 0);
            myCanvas.spawnSprite(2, 22,  9, 1, 0);
            myCanvas.spawnSprite(2, 23,  9, 1, 0);
            myCanvas.spawnSprite(2, 24,  9, 1, 0);

            // Sarge fills both sides of the x 5 shaft at x 4 and x 6, and adds sprites and fills
            // through the middle.
            if (sargeMode) {
                tm.fillRect(4, 7, 1, 3, 3);
                tm.fillRect(6, 7, 1, 3, 3);

                myCanvas.spawnSprite(6, 7, 16, 1, 1);

                myCanvas.spawnSprite(12, 20, 14, 1, 1);
                myCanvas.spawnSprite(12, 22, 14, 1, 1);

                myCanvas.spawnSprite(12, 10, 13, 1, 2);
                myCanvas.spawnSprite(12, 16, 13, 1, 3);

                // (11, 16) and (17, 16) are on the floor room's bottom row, below the middle
                // column of each alcove.
                tm.fillRect(11, 16, 1, 1, 3);
                tm.fillRect(17, 16, 1, 1, 3);

                // x 23 to 24 on row 6 are on the top room's bottom row, which also holds the type
                // 1 at (19, 6).
                tm.fillRect(23, 6, 2, 1, 3);
            }

            myCanvas.spawnSprite(1, 19, 6, 1, 0);
            tm.setOrigin(2, 6);
            break;
        case 46:
            // Nine openings along rows 13 to 16 alternate in height, 2, 4, 3, 4, 2, 4, 3, 4 and 2
            // rows, and all end on row 16. A shaft at x 24 to 25 climbs from row 16 to row 3 into
            // the top area, x 10 to 23 on rows 3 to 5, and x 14 to 21 of that area reaches down to
            // row 7.
            tm.clearRect(2, 15, 2, 2);
            tm.clearRect(4, 13, 2, 4);
            tm.clearRect(6, 14, 3, 3);
            tm.clearRect(9, 13, 2, 4);
            tm.clearRect(11, 15, 4, 2);
            tm.clearRect(15, 13, 2, 4);
            tm.clearRect(17, 14, 3, 3);
            tm.clearRect(20, 13, 2, 4);
            tm.clearRect(22, 15, 2, 2);
            tm.clearRect(24, 3, 2, 14);
            tm.clearRect(10, 3, 14, 3);
            tm.clearRect(14, 6, 8, 2);
            // The value 2 fills form an L outside the openings: row 3 from x 4 to 9, and x 4 to 5
            // on rows 3 to 12. The two fills overlap at (4, 3) and (5, 3). Ten type 2 sprites
            // placed later rest on this L.
            tm.fillRect(4, 3, 6, 1, 2);
            tm.fillRect(4, 3, 2, 10, 2);
            // Row 7 from x 14 to 21 is the bottom row of the opening below the top area, so this
            // strip must follow that clearRect.
            tm.fillRect(14, 7, 8, 1, 3);
            // Each of these strips straddles the edge between a 3-wide and a 2-wide opening on
            // their shared bottom row 16.
            tm.fillRect(8, 16, 2, 1, 3);
            tm.fillRect(16, 16, 2, 1, 3);

            myCanvas.spawnSprite(12,  7, 14, 1, 0);
            myCanvas.spawnSprite(12, 11, 15, 1, 1);
            myCanvas.spawnSprite(12, 14, 15, 1, 1);
            myCanvas.spawnSprite(12, 18, 14, 1, 0);

            // Without sarge, a type 5 sprite sits at (17, 5). With sarge, that cell gets a
            // fillRect, and a type 9 spawns one row lower at (17, 6).
            if (!sargeMode) myCanvas.spawnSprite(5, 17,  5, 1, 0);
            myCanvas.spawnSprite(0, 24, 16, 1, 0).setPosition(0, 6);

            myCanvas.spawnSprite(13, 15,  5, 6, 0);
            myCanvas.spawnSprite(13, 19,  4, 6, 0);

            // (5, 15) is in the second bottom opening, next to the origin (2, 16) in the first.
            myCanvas.spawnSprite(6,  5, 15, 1, 1);
            myCanvas.spawnSprite(2,  6,  3, 1, 0);
            myCanvas.spawnSprite(2,  7,  3, 1, 0);
            myCanvas.spawnSprite(2,  4,  4, 1, 0);
            myCanvas.spawnSprite(2,  5,  4, 1, 0);
            myCanvas.spawnSprite(2,  4,  5, 1, 0);
            myCanvas.spawnSprite(2,  5,  5, 1, 0);
            myCanvas.spawnSprite(2,  4,  7, 1, 0);
            myCanvas.spawnSprite(2,  5,  7, 1, 0);
            myCanvas.spawnSprite(2,  4,  9, 1, 0);
            myCanvas.spawnSprite(2,  5,  9, 1, 0);
            myCanvas.spawnSprite(2,  9, 13, 1, 0);
            myCanvas.spawnSprite(2, 10, 13, 1, 0);
            myCanvas.spawnSprite(2, 15, 13, 1, 0);
            myCanvas.spawnSprite(2, 16, 13, 1, 0);
            myCanvas.spawnSprite(2, 20, 13, 1, 0);
            myCanvas.spawnSprite(2, 21, 13, 1, 0);
            myCanvas.spawnSprite(2, 18, 3, 1, 0);

            // Sarge also adds two fills along x 24 and 25.
            if (sargeMode) {
                tm.fillRect(25, 6, 1, 2, 3);
                tm.fillRect(24, 12, 1, 2, 3);

                // Fills the cell the non-sarge type 5 sprite occupies, so the two never coexist.
                tm.fillRect(17, 5, 1, 1, 1);

                myCanvas.spawnSprite(9, 17, 6, 3, 0);
            }

            // The type 1 at (10, 5) is at the left end of the top area's bottom row.
            myCanvas.spawnSprite(1, 10, 5, 1, 0);
            tm.setOrigin(2, 16);
            break;
        case 47:
            // The upper path runs x 4 to 7 on rows 4 to 7, a corridor x 8 to 15 on rows 6 and 7,
            // and a room x 16 to 27 on rows 4 to 8. A shaft at x 25 to 26 on rows 9 to 11 leads to
            // seven openings that run from x 24 back to x 3. They alternate between rows 12 to 17
            // and rows 13 to 16.
            tm.clearRect(4, 4, 4, 4);
            tm.clearRect(8, 6, 8, 2);
            tm.clearRect(16, 4, 12, 5);
            tm.clearRect(25, 9, 2, 3);
            tm.clearRect(24, 12, 4, 6);
            tm.clearRect(21, 13, 3, 4);
            tm.clearRect(18, 12, 3, 6);
            tm.clearRect(15, 13, 3, 4);
            tm.clearRect(12, 12, 3, 6);
            tm.clearRect(9, 13, 3, 4);
            tm.clearRect(3, 12, 6, 6);
            // The single value 1 cells, and the 2 by 2 blocks at x 25 to 26 and x 4 to 5 on rows
            // 14 and 15, all lie inside openings just carved.
            tm.fillRect(19, 6, 1, 1, 1);
            tm.fillRect(25, 14, 2, 2, 1);
            tm.fillRect(19, 15, 1, 1, 1);
            tm.fillRect(13, 15, 1, 1, 1);
            tm.fillRect(7, 15, 1, 1, 1);
            tm.fillRect(4, 14, 2, 2, 1);
            // Fills x 16 to 24 of the room's bottom row 8. The next call fills x 27, which leaves
            // x 25 and 26 open above the shaft.
            tm.fillRect(16, 8, 9, 1, 3);
            tm.fillRect(27, 8, 1, 1, 3);
            // Every 6-tall opening gets row 17 filled across its width. The ones at x 18 to 20 and
            // x 12 to 14 also get their top row 12 filled.
            tm.fillRect(24, 17, 4, 1, 3);
            tm.fillRect(18, 17, 3, 1, 3);
            tm.fillRect(18, 12, 3, 1, 3);
            tm.fillRect(12, 17, 3, 1, 3);
            tm.fillRect(12, 12, 3, 1, 3);
            tm.fillRect(3, 17, 6, 1, 3);

            // Row 10 from x 4 to 24 lies outside the openings, with a tail at x 4 to 5 on row 11.
            // The row 10 type 2 sprites sit on it.
            tm.fillRect(4, 10, 21, 1, 2);
            tm.fillRect(4, 11, 2, 1, 2);

            myCanvas.spawnSprite(12, 25,  9, 1, 2);

            myCanvas.spawnSprite(12, 22, 13, 1, 0);
            myCanvas.spawnSprite(12, 16, 13, 1, 1);
            myCanvas.spawnSprite(12, 10, 13, 1, 0);

            // Four type 6 sprites either way. Rev spreads them across the level and adds two
            // tiles on row 7, while the other branch packs them into the 2 by 2 block at x 5 to 6,
            // y 4 to 5.
            if (revMode) {
                myCanvas.spawnSprite(6,  7, 13, 1, 1);
                myCanvas.spawnSprite(6, 13, 14, 1, 1);
                myCanvas.spawnSprite(6, 25, 12, 1, 1);
                myCanvas.spawnSprite(6, 19, 5, 1, 1);
                // Only the rev layout fills these two cells on row 7.
                tm.fillRect(26, 7, 1, 1, 1);
                tm.fillRect(22, 7, 1, 1, 1);
            }
            else {
                myCanvas.spawnSprite(6, 5, 4, 1, 1);
                myCanvas.spawnSprite(6, 6, 4, 1, 1);
                myCanvas.spawnSprite(6, 5, 5, 1, 1);
                myCanvas.spawnSprite(6, 6, 5, 1, 1);
            }

            myCanvas.spawnSprite(13, 10,  6, 6, 0);
            myCanvas.spawnSprite(13, 14,  6, 6, 0);
            myCanvas.spawnSprite(13, 17,  4, 6, 0);
            myCanvas.spawnSprite(13, 22,  5, 6, 0);
            myCanvas.spawnSprite(13, 17, 14, 6, 0);
            myCanvas.spawnSprite(13, 11, 14, 6, 0);

            myCanvas.spawnSprite(2, 11,  6, 1, 0);
            myCanvas.spawnSprite(2, 12,  6, 1, 0);
            myCanvas.spawnSprite(2, 18,  4, 1, 0);
            myCanvas.spawnSprite(2, 19,  4, 1, 0);
            myCanvas.spawnSprite(2, 23, 13, 1, 0);
            myCanvas.spawnSprite(2, 21, 13, 1, 0);
            myCanvas.spawnSprite(2, 17, 13, 1, 0);
            myCanvas.spawnSprite(2, 15, 13, 1, 0);
            myCanvas.spawnSprite(2, 11, 13, 1, 0);
            myCanvas.spawnSprite(2,  9, 13, 1, 0);
            myCanvas.spawnSprite(2,  6, 10, 1, 0);
            myCanvas.spawnSprite(2,  7, 10, 1, 0);
            myCanvas.spawnSprite(2, 11, 10, 1, 0);
            myCanvas.spawnSprite(2, 15, 10, 1, 0);
            myCanvas.spawnSprite(2, 17, 10, 1, 0);
            myCanvas.spawnSprite(2, 21, 10, 1, 0);
            myCanvas.spawnSprite(2, 23, 10, 1, 0);

            // Sarge adds four type 9 sprites.
            if (sargeMode) {
                myCanvas.spawnSprite(9,  18,  6, 3, 0);
                myCanvas.spawnSprite(9,  19, 14, 3, 0);
                myCanvas.spawnSprite(9,  13, 16, 3, 0);
                myCanvas.spawnSprite(9,   7, 14, 3, 0);
            }

            // The type 1 at (4, 13) is in the leftmost bottom opening. The origin (5, 7) is on the
            // bottom row of the first upper opening.
            myCanvas.spawnSprite(1, 4, 13, 1, 0);
            tm.setOrigin(5, 7);
            break;
        case 48:
            // The origin room x 24 to 26 on rows 3 to 5 leads along x 17 to 23 on rows 4 and 5
            // into a shaft x 13 to 16 on rows 3 to 8. The shaft drops into x 12 to 17 on rows 9 to
            // 13. One branch goes right along x 18 to 25 on rows 9 and 10, then steps down at the
            // right edge to row 15. Another goes left along x 5 to 11 on rows 11 and 12 to the
            // type 1 at (5, 12).
            tm.clearRect(13, 3, 4, 6);
            tm.clearRect(17, 4, 7, 2);
            tm.clearRect(24, 3, 3, 3);
            tm.clearRect(12,  9, 6, 5);
            tm.clearRect(18, 9, 8, 2);
            tm.clearRect(23, 11, 5, 2);
            tm.clearRect(25, 13, 3, 3);
            tm.clearRect(5, 11, 7, 2);
            // The block at x 8 to 12, rows 3 and 4, lies left of the shaft and outside every
            // opening. The five row 3 type 2 sprites cover its top row.
            tm.fillRect(8, 3, 5, 2, 2);
            // Row 13 is the bottom row of the x 12 to 17 opening, and (15, 11) lies inside it, so
            // both fills must come after the clears.
            tm.fillRect(12, 13, 6, 1, 3);
            tm.fillRect(15, 11, 1, 1, 1);

            tm.fillRect(25, 15, 3, 1, 3);

            // The row 4 type 12 sprites at x 22, 20 and 18 pass 0, 1 and 0. The type 2 sprites at
            // x 19 and 21 sit between them.
            myCanvas.spawnSprite(12, 22, 4, 1, 0);
            myCanvas.spawnSprite(12, 20, 4, 1, 1);
            myCanvas.spawnSprite(12, 18, 4, 1, 0);

            myCanvas.spawnSprite(12, 13, 6, 1, 2);

            myCanvas.spawnSprite(12, 19,  9, 1, 1);
            myCanvas.spawnSprite(12, 21,  9, 1, 0);
            myCanvas.spawnSprite(12, 11, 11, 1, 1);

            // With rev set, neither the type 6 nor the type 13 is spawned. The single tile at
            // (14, 9) is filled instead.
            if (revMode) tm.fillRect(14, 9, 1, 1, 1);
            else {
                myCanvas.spawnSprite(6, 14, 4, 1, 1);
                myCanvas.spawnSprite(13, 13, 11, 6, 0);
            }

            myCanvas.spawnSprite(2,  8, 3, 1, 0);
            myCanvas.spawnSprite(2,  9, 3, 1, 0);
            myCanvas.spawnSprite(2, 10, 3, 1, 0);
            myCanvas.spawnSprite(2, 11, 3, 1, 0);
            myCanvas.spawnSprite(2,  12, 3, 1, 0);
            myCanvas.spawnSprite(2, 19, 4, 1, 0);
            myCanvas.spawnSprite(2, 21, 4, 1, 0);
            myCanvas.spawnSprite(2, 23, 9, 1, 0);
            myCanvas.spawnSprite(2, 24, 9, 1, 0);
            myCanvas.spawnSprite(2, 26, 11, 1, 0);
            myCanvas.spawnSprite(2, 27, 11, 1, 0);
            myCanvas.spawnSprite(2, 8, 11, 1, 0);
            myCanvas.spawnSprite(2, 9, 11, 1, 0);

            if (sargeMode) {
                // Sarge adds two type 14 sprites facing opposite ways, -1 and 1, and one extra
                // fill.
                myCanvas.spawnSprite(14, 18, 10, 6, -1);
                myCanvas.spawnSprite(14,  9, 12, 6, 1);

                tm.fillRect(23, 12, 1, 1, 3);
            }

            myCanvas.spawnSprite(1, 5, 12, 1, 0);
            tm.setOrigin(25,  5);
            break;
        case 49:
            // Every opening here is mirrored about column 14: a clearRect covering x to x + w - 1
            // has a partner starting at 28 - (x + w - 1), or is its own mirror. For example, (9,
            // 2, 4, 5) covers x 9 to 12, and 28 - 12 = 16 gives (16, 2, 4, 5). (6, 16, 17, 3)
            // covers x 6 to 22 and mirrors onto itself.
            tm.clearRect(9, 2, 4, 5);
            tm.clearRect(13, 2, 3, 2);
            tm.clearRect(16, 2, 4, 5);
            tm.clearRect(9,  7, 2, 2);
            tm.clearRect(18,   7, 2, 2);
            tm.clearRect(9, 9, 4, 3);
            tm.clearRect(16,  9, 4, 3);
            tm.clearRect(3, 10, 6, 2);
            tm.clearRect(20, 10, 6, 2);
            tm.clearRect(3, 12, 3, 6);
            tm.clearRect(2, 13, 1, 2);
            tm.clearRect(6, 16, 17, 3);
            tm.clearRect(23, 12, 3, 6);
            tm.clearRect(26, 13, 1, 2);

            // The type 12 sprites come in same-row pairs, and each pair shares its last argument:
            // 2, 3, 1, 2, 3 and 0.
            myCanvas.spawnSprite(12, 9,   4, 1, 2);
            myCanvas.spawnSprite(12, 16,  4, 1, 2);

            myCanvas.spawnSprite(12, 9,   7, 1, 3);
            myCanvas.spawnSprite(12, 18,  7, 1, 3);
            myCanvas.spawnSprite(12, 7, 10, 1, 1);
            myCanvas.spawnSprite(12, 21, 10, 1, 1);

            myCanvas.spawnSprite(12, 3, 12, 1, 2);
            myCanvas.spawnSprite(12, 23, 12, 1, 2);

            myCanvas.spawnSprite(12,  3, 15, 1, 3);
            myCanvas.spawnSprite(12, 23, 15, 1, 3);

            myCanvas.spawnSprite(12,  9, 16, 1, 0);
            myCanvas.spawnSprite(12, 19, 16, 1, 0);

            // The type 2 sprites mirror like the tiles. (10, 2) and (18, 2) sum to 28 in x, as do
            // (3, 10) and (25, 10), and the row 16 run at x 13 to 15 is centred on column 14.
            myCanvas.spawnSprite(2, 10,   2, 1, 0);
            myCanvas.spawnSprite(2, 11,   2, 1, 0);
            myCanvas.spawnSprite(2, 17,   2, 1, 0);
            myCanvas.spawnSprite(2, 18,   2, 1, 0);

            myCanvas.spawnSprite(2, 11,   9, 1, 0);
            myCanvas.spawnSprite(2, 12,   9, 1, 0);
            myCanvas.spawnSprite(2, 16,   9, 1, 0);
            myCanvas.spawnSprite(2, 17,   9, 1, 0);

            myCanvas.spawnSprite(2,   3, 10, 1, 0);
            myCanvas.spawnSprite(2,   4, 10, 1, 0);
            myCanvas.spawnSprite(2, 24, 10, 1, 0);
            myCanvas.spawnSprite(2, 25, 10, 1, 0);

            myCanvas.spawnSprite(2, 13, 16, 1, 0);
            myCanvas.spawnSprite(2, 14, 16, 1, 0);
            myCanvas.spawnSprite(2, 15, 16, 1, 0);

            // Rev puts the type 6 pair on row 16 and the type 13 pair on row 6, and the other
            // branch reverses that. Only rev adds the two type 5 sprites. The 13s at (8, 17) and
            // (20, 17) below are spawned in both cases.
            if (revMode) {
                myCanvas.spawnSprite(6, 12, 16, 1, 1);
                myCanvas.spawnSprite(6, 16, 16, 1, 1);
                myCanvas.spawnSprite(13, 11,  6, 6, 0);
                myCanvas.spawnSprite(13, 17,  6, 6, 0);

                myCanvas.spawnSprite(5, 9, 9, 1, 0);
                myCanvas.spawnSprite(5, 18, 9, 1, 0);
            }
            else {
                myCanvas.spawnSprite(6, 11,  6, 1, 1);
                myCanvas.spawnSprite(6, 17,  6, 1, 1);

                myCanvas.spawnSprite(13, 12, 16, 6, 0);
                myCanvas.spawnSprite(13, 16, 16, 6, 0);
            }

            myCanvas.spawnSprite(13,  8, 17, 6, 0);
            myCanvas.spawnSprite(13, 20, 17, 6, 0);

            if (sargeMode) {
                // Sarge spawns the type 14 sprites in mirrored pairs: x 2 and 26 pass 1 and -1, and
                // x 17 and 11 pass 1 and -1.
                myCanvas.spawnSprite(14,  2, 14, 6, 1);
                myCanvas.spawnSprite(14, 26, 14, 6,-1);

                myCanvas.spawnSprite(14, 17, 18, 6, 1);
                myCanvas.spawnSprite(14, 11, 18, 6,-1);

                // The sarge fills mirror as well. (12, 6) and (16, 6) sit one column toward the
                // centre from the row 6 sprites at x 11 and 17.
                tm.fillRect(12, 6, 1, 1, 3);
                tm.fillRect(16, 6, 1, 1, 3);

                tm.fillRect(11, 11, 2, 1, 3);
                tm.fillRect(16, 11, 2, 1, 3);
            }

            // The type 1 at (13, 18) is on the bottom opening's last row. The origin (14, 3) is on
            // the mirror axis, in the top connector.
            myCanvas.spawnSprite(1, 13, 18, 1, 0);
            tm.setOrigin(14, 3);
            break;
        case 50:
            // x 3 to 5 is a shaft from row 2 to row 18. x 6 to 8 on rows 2 and 3 joins it to the
            // wide room, x 9 to 25 on rows 2 to 8. The room extends through x 25 to 27 on rows 2
            // and 3, where the origin is, and on rows 6 to 8.
            tm.clearRect(3, 2, 3, 17);
            tm.clearRect(6, 2, 3, 2);
            tm.clearRect(9, 2, 17, 7);
            tm.clearRect(25, 2, 3, 2);

            tm.clearRect(25, 6, 3, 3);
            // Single value 1 cells at x 11, 16 and 21 on row 5, each below a row 2 type 12 sprite
            // at the same x.
            tm.fillRect(11, 5, 1, 1, 1);
            tm.fillRect(16, 5, 1, 1, 1);
            tm.fillRect(21, 5, 1, 1, 1);

            // Covers x 9 to 28 on row 8, the bottom row of the wide room and of its x 25 to 27
            // extension, plus one more column.
            tm.fillRect(9, 8, 20, 1, 3);

            // One-column notches at x 2 and x 6 open beside the shaft. The last clearRect opens
            // the floor corridor, x 6 to 28 on rows 17 and 18, which reaches the type 1 at (27,
            // 18).
            tm.clearRect(2, 5, 1, 2);
            tm.clearRect(6, 9, 1, 2);
            tm.clearRect(2, 13, 1, 2);
            tm.clearRect(6, 17, 23, 2);

            myCanvas.spawnSprite(12, 3,  4, 1, 2);
            myCanvas.spawnSprite(12, 3, 11, 1, 2);
            myCanvas.spawnSprite(12, 3, 16, 1, 3);

            myCanvas.spawnSprite(12, 11, 2, 1, 0);
            myCanvas.spawnSprite(12, 16,  2, 1, 1);
            myCanvas.spawnSprite(12, 21,  2, 1, 0);

            // After a 0 at x 6, the row 17 type 12 sprites alternate 0 and 1 from x 14 to 24.
            myCanvas.spawnSprite(12,  6, 17, 1, 0);
            myCanvas.spawnSprite(12, 14, 17, 1, 0);
            myCanvas.spawnSprite(12, 16, 17, 1, 1);
            myCanvas.spawnSprite(12, 18, 17, 1, 0);
            myCanvas.spawnSprite(12, 20, 17, 1, 1);
            myCanvas.spawnSprite(12, 22, 17, 1, 0);
            myCanvas.spawnSprite(12, 24, 17, 1, 1);

            myCanvas.spawnSprite(2,  3, 2, 1, 0);
            myCanvas.spawnSprite(2,  4, 2, 1, 0);
            myCanvas.spawnSprite(2,  6, 2, 1, 0);
            myCanvas.spawnSprite(2,  7, 2, 1, 0);
            myCanvas.spawnSprite(2,  7, 17, 1, 0);
            myCanvas.spawnSprite(2,  8, 17, 1, 0);
            myCanvas.spawnSprite(2,  9, 17, 1, 0);
            myCanvas.spawnSprite(2, 10, 17, 1, 0);
            myCanvas.spawnSprite(2, 11, 17, 1, 0);
            myCanvas.spawnSprite(2, 12, 17, 1, 0);

            // Sarge adds two type 9 sprites on rows 2 and 7.
            if (sargeMode) {
                myCanvas.spawnSprite(9, 18,  2, 3, 0);
                myCanvas.spawnSprite(9, 27,  7, 3, 0);
            }

            if (eggHunt) {
                if (saveData.eggsFound[5]) myCanvas.foundEgg = 5;
                else {
                    // Only the not-found path writes this block at x 6 to 9, rows 13 and 14, which
                    // lies outside the openings. The egg spawns on its bottom right cell, (9, 14).
                    tm.fillRect(6, 13, 4, 2, 2);
                    myCanvas.spawnSprite(15, 9, 14, 24, 5);
                }
            }

            myCanvas.spawnSprite(1, 27, 18, 1, 0);
            tm.setOrigin(26, 3);
            break;
        case 51:
            // A single clearRect opens x 2 to 28 on rows 2 to 17. All later fills write back into
            // it, so they must follow this call.
            tm.clearRect(2, 2, 27, 16);
            // A value 1 block covers x 4 to 8 on rows 5 and 6, and x 4 to 6 continues on row 7.
            // The origin (5, 4) and the hint at (7, 4) sit on the row above it. The type 2 sprites
            // at x 7 and 8 on row 7 sit under its right part.
            tm.fillRect(4, 5, 5, 2, 1);
            tm.fillRect(4, 7, 3, 1, 1);
            // The block at x 26 to 28, rows 16 and 17, sits under the type 1 at (26, 15). The next
            // strip fills row 17 from x 2 to 25, so the whole row is written from x 2 to 28.
            tm.fillRect(26, 16, 3, 2, 1);
            tm.fillRect(2, 17, 24, 1, 3);
            tm.fillRect(17, 8, 1, 1, 1);
            tm.fillRect(9, 10, 1, 1, 1);
            tm.fillRect(14, 9, 1, 1, 1);
            tm.fillRect(7, 15, 1, 1, 1);
            tm.fillRect(22, 6, 1, 1, 1);
            // Runs after the row 17 value 3 strip, so x 16 to 18 end as 1. With the two calls
            // swapped they would stay 3.
            tm.fillRect(16, 17, 3, 1, 1);

            // This hint has no sarge check, unlike the ones in levels 41, 42 and 61.
            myCanvas.spawnSprite(4, 7, 4, 12, R.string.hint_12);
            myCanvas.spawnSprite(12, 17, 2, 1, 1);
            myCanvas.spawnSprite(12, 17, 9, 1, 1);
            myCanvas.spawnSprite(2, 10,   2, 1, 0);
            myCanvas.spawnSprite(2, 11,   2, 1, 0);
            myCanvas.spawnSprite(2, 13,   2, 1, 0);
            myCanvas.spawnSprite(2, 14,   2, 1, 0);

            myCanvas.spawnSprite(2,  7, 7, 1, 0);
            myCanvas.spawnSprite(2, 8, 7, 1, 0);

            myCanvas.spawnSprite(2, 20,   2, 1, 0);
            myCanvas.spawnSprite(2, 21,   2, 1, 0);
            myCanvas.spawnSprite(2, 22,   2, 1, 0);
            myCanvas.spawnSprite(2, 23,   2, 1, 0);

            // Sarge adds three type 9 sprites.
            if (sargeMode) {
                myCanvas.spawnSprite(9, 14,  8, 3, 0);
                myCanvas.spawnSprite(9,  9, 11, 3, 0);
                myCanvas.spawnSprite(9, 21,  6, 3, 0);
            }
            // Rev adds one tile at (21, 11).
            if (revMode) tm.fillRect(21, 11, 1, 1, 1);

            myCanvas.spawnSprite(1, 26, 15, 1, 0);
            tm.setOrigin(5, 4);
            break;
        case 52:
            // The openings form a U: a left shaft x 2 to 6 on rows 2 to 17, a top corridor x 7 to
            // 18 on rows 2 and 3, and a right shaft x 19 to 22 on rows 2 to 17. A room x 23 to 28
            // on rows 14 to 16 holds the type 1 at (26, 16). The origin (3, 17) is on the left
            // shaft's bottom row.
            tm.clearRect(2,  2, 5, 16);
            tm.clearRect(7,  2, 12, 2);
            tm.clearRect(19, 2, 4, 16);
            tm.clearRect(23, 14, 6, 3);
            tm.fillRect(4, 7, 1, 1, 1);
            tm.fillRect(4, 12, 1, 1, 1);
            // Row 3 is the corridor's bottom row. x 8 to 9 and 17 to 18 are filled in both
            // variants, and the middle cells depend on sarge. x 10, 13 and 16 stay open either
            // way, under the row 2 type 2 sprites at those columns.
            tm.fillRect(8, 3, 2, 1, 3);
            // Without sarge, these are single cells at x 12 and 15. The sarge branch below instead
            // calls fillRect from x 11 and x 14 with 2 where these pass 1.
            if (!sargeMode) {
                tm.fillRect(12, 3, 1, 1, 3);
                tm.fillRect(15, 3, 1, 1, 3);
            }
            tm.fillRect(17, 3, 2, 1, 3);
            // The block at x 12 to 13 on rows 10 and 11 and the strip at x 14 to 18 on row 11 sit
            // between the shafts, outside the openings.
            tm.fillRect(12, 10, 2, 2, 2);
            tm.fillRect(14, 11, 5, 1, 2);

            // Opened after the fills, x 11 to 14 on rows 6 to 9 ends just above the value 2 block.
            // The four row 6 type 2 sprites span its top row.
            tm.clearRect(11,  6, 4, 4);

            // Type 12 sprites sit down the left shaft at x 2 on rows 4, 8 and 13, and down the
            // right shaft at x 19 on rows 6 and 17.
            myCanvas.spawnSprite(12,  2,  4, 1, 2);
            myCanvas.spawnSprite(12,  2,  8, 1, 3);
            myCanvas.spawnSprite(12,  2, 13, 1, 3);
            myCanvas.spawnSprite(12, 19,  6, 1, 2);
            myCanvas.spawnSprite(12, 19, 17, 1, 2);

            myCanvas.spawnSprite(2,  2,  2, 1, 0);
            myCanvas.spawnSprite(2,  3,  2, 1, 0);
            myCanvas.spawnSprite(2,  5,  2, 1, 0);
            myCanvas.spawnSprite(2,  6,  2, 1, 0);
            myCanvas.spawnSprite(2, 10,   2, 1, 0);
            myCanvas.spawnSprite(2, 13,   2, 1, 0);
            myCanvas.spawnSprite(2, 16,   2, 1, 0);

            myCanvas.spawnSprite(2, 11,  6, 1, 0);
            myCanvas.spawnSprite(2, 12,  6, 1, 0);
            myCanvas.spawnSprite(2, 13,  6, 1, 0);
            myCanvas.spawnSprite(2, 14,  6, 1, 0);

            // Sarge adds a type 9 and widens the two row 3 fills.
            if (sargeMode) {
                myCanvas.spawnSprite(9, 4, 11, 3, 0);
                // These replace the two non-sarge single-cell fills on row 3 above.
                tm.fillRect(11, 3, 2, 1, 3);
                tm.fillRect(14, 3, 2, 1, 3);
            }
            // Rev adds two single tiles, at (21, 8) and (20, 4).
            if (revMode) {
                tm.fillRect(21, 8, 1, 1, 1);
                tm.fillRect(20, 4, 1, 1, 1);
            }

            myCanvas.spawnSprite(1, 26, 16, 1, 0);
            tm.setOrigin(3, 17);
            myCanvas.timeBonus = 45;
            break;
        case 53:
            // The origin room, x 2 to 9 on rows 6 to 8, leads up through x 6 to 9 and along x 10
            // to 13 on rows 2 and 3 into a shaft, x 14 to 16 down to row 10. The shaft enters the
            // large room, x 17 to 26 on rows 8 to 17. The room extends up through x 22 to 26 on
            // rows 2 to 7 and through x 27 to 28 on rows 2 and 3, where the type 1 sprite is.
            tm.clearRect(2, 6, 8, 3);
            tm.clearRect(6, 2, 4, 4);
            tm.clearRect(10, 2, 4, 2);
            tm.clearRect(14, 2, 3, 9);
            tm.clearRect(17, 8, 10, 10);
            // x 21 to 22 of row 17 get value 1 here. The later value 3 strips at x 17 to 20 and x
            // 23 to 26 leave these two cells alone, so the room's bottom row is written from x 17
            // to 26.
            tm.fillRect(21, 17, 2, 1, 1);

            tm.clearRect(22, 2, 5, 6);

            tm.fillRect(20, 12, 1, 1, 1);
            tm.fillRect(24, 14, 1, 1, 1);
            tm.fillRect(25, 10, 1, 1, 1);
            tm.fillRect(23, 6, 1, 1, 1);

            tm.clearRect(27, 2, 2, 2);

            // x 11 to 12 close the upper corridor's bottom row. The columns at x 14 and x 16 on
            // rows 5 to 7 are the shaft's edges, which leaves x 15 open under the type 8 at (15,
            // 2).
            tm.fillRect(11, 3, 2, 1, 3);
            tm.fillRect(9, 6, 1, 2, 3);
            tm.fillRect(14, 5, 1, 3, 3);
            tm.fillRect(16, 5, 1, 3, 3);

            tm.fillRect(17, 17, 4, 1, 3);
            tm.fillRect(23, 17, 4, 1, 3);

            // Two value 2 fills form an L with its corner at (6, 12): row 12 from x 6 to 16, and x
            // 6 on rows 12 to 14. Both lie outside the openings.
            tm.fillRect(6, 12, 11, 1, 2);
            tm.fillRect(6, 12, 1, 3, 2);

            // This last clearRect runs after the L. It opens x 2 to 7 on rows 15 to 18, just below
            // the L's column, and the six row 15 type 2 sprites span its top row.
            tm.clearRect(2, 15, 6, 4);

            myCanvas.spawnSprite(12,  6,  4, 1, 2);

            myCanvas.spawnSprite(12, 22,  6, 1, 2);
            myCanvas.spawnSprite(12, 24,  6, 1, 2);

            myCanvas.spawnSprite(12, 17, 14, 1, 3);

            // (15, 2) is at the top of the shaft, and (19, 8) is on the large room's top row.
            myCanvas.spawnSprite(8, 15,  2, 3, 0);

            myCanvas.spawnSprite(8, 19,  8, 3, 0);

            myCanvas.spawnSprite(2,  7, 2, 1, 0);
            myCanvas.spawnSprite(2,  8,  2, 1, 0);
            myCanvas.spawnSprite(2, 10,   2, 1, 0);
            myCanvas.spawnSprite(2, 13,   2, 1, 0);

            myCanvas.spawnSprite(2, 20,  8, 1, 0);
            myCanvas.spawnSprite(2, 21,  8, 1, 0);

            myCanvas.spawnSprite(2, 22,   2, 1, 0);
            myCanvas.spawnSprite(2, 25,   2, 1, 0);

            myCanvas.spawnSprite(2,  2, 15, 1, 0);
            myCanvas.spawnSprite(2,  3, 15, 1, 0);
            myCanvas.spawnSprite(2,  4, 15, 1, 0);
            myCanvas.spawnSprite(2,  5, 15, 1, 0);
            myCanvas.spawnSprite(2,  6, 15, 1, 0);
            myCanvas.spawnSprite(2,  7, 15, 1, 0);

            // Sarge fills (7, 8) and adds a type 14 at (27, 3), the same cell as the type 1 sprite
            // below.
            if (sargeMode) {
                tm.fillRect(7, 8, 1, 1, 3);
                myCanvas.spawnSprite(14, 27,  3, 6,-1);
            }

            myCanvas.spawnSprite(1, 27,  3, 1, 0);
            tm.setOrigin(3, 8);
            break;
        case 54:
            // The openings climb from the origin (2, 15), in a pocket at x 2 to 3. They pass x 4
            // to 6 down to row 17, x 7 to 9 on rows 11 and 12, a shaft at x 10 to 11 on rows 8 to
            // 15, and x 12 to 14 on rows 8 and 9. Then come a shaft at x 15 to 17 on rows 2 to 11,
            // x 18 to 23 on rows 2 to 4, and a last shaft at x 24 to 26 down to row 12, where the
            // type 1 is.
            tm.clearRect(2,14, 2, 2);
            tm.clearRect(4, 11, 3, 7);
            tm.clearRect(7, 11, 3, 2);
            tm.clearRect(10,  8, 2, 8);
            tm.clearRect(12, 8, 3, 2);
            tm.clearRect(15, 2, 3, 10);
            tm.clearRect(18, 2, 6, 3);
            tm.clearRect(24, 2, 3, 11);
            // The first three strips close the bottom rows of the x 4 to 6, x 10 to 11 and x 15 to
            // 17 openings. (24, 2, 3, 1, 3) closes the top row of the last shaft instead.
            tm.fillRect(4, 17, 3, 1, 3);
            tm.fillRect(10, 15, 2, 1, 3);
            tm.fillRect(15, 11, 3, 1, 3);
            tm.fillRect(24, 2, 3, 1, 3);
            tm.fillRect(16, 5, 1, 1, 1);
            // The value 2 L, row 3 from x 8 to 14 plus x 8 on rows 3 to 10, lies outside the
            // openings, and its two fills overlap at (8, 3). The row 3 type 2 sprites rest on it.
            tm.fillRect(8, 3, 7, 1, 2);
            tm.fillRect(8, 3, 1, 8, 2);
            // Non-sarge fills from x 20 with 2 as the third argument. The sarge branch below fills
            // the same row from x 20 with 3.
            if (!sargeMode) tm.fillRect(20, 4, 2, 1, 3);

            // Five type 12 sprites, at x 7, 10, 15, 18 and 24, each in a different opening along
            // the climb.
            myCanvas.spawnSprite(12, 7, 11, 1, 1);
            myCanvas.spawnSprite(12, 10, 10, 1, 2);
            myCanvas.spawnSprite(12, 15, 6, 1, 2);
            myCanvas.spawnSprite(12, 18, 2, 1, 1);
            myCanvas.spawnSprite(12, 24,  7, 1, 3);

            myCanvas.spawnSprite(8,  5, 11, 3, 0);

            myCanvas.spawnSprite(2, 19,  2, 1, 0);
            myCanvas.spawnSprite(2, 20,  2, 1, 0);

            // Also non-sarge only. The sarge variant leaves (8, 3) without this sprite.
            if (!sargeMode) myCanvas.spawnSprite(2, 8,  3, 1, 0);

            myCanvas.spawnSprite(2,  9,  3, 1, 0);
            myCanvas.spawnSprite(2, 10,  3, 1, 0);
            myCanvas.spawnSprite(2, 11,   3, 1, 0);
            myCanvas.spawnSprite(2, 12,   3, 1, 0);
            myCanvas.spawnSprite(2, 13,  3, 1, 0);

            // Sarge widens the row 4 fill and adds a second type 8 at (13, 8).
            if (sargeMode) {
                tm.fillRect(20, 4, 3, 1, 3);
                // (8, 12) is on the bottom row of the x 7 to 9 opening.
                tm.fillRect(8, 12, 1, 1, 3);
                myCanvas.spawnSprite(8, 13,  8, 3, 0);
            }

            myCanvas.spawnSprite(1, 25, 12, 1, 0);
            tm.setOrigin(2, 15);
            break;
        case 55:
            // The origin room, x 26 to 27 on rows 16 and 17, opens into a shaft, x 23 to 25 on
            // rows 6 to 18. The path crosses x 20 to 22 on rows 9 and 10 into a room, x 15 to 19
            // on rows 2 to 10. It then runs along x 11 to 14 on rows 3 and 4 into a shaft, x 8 to
            // 10 on rows 3 to 18, and through x 6 to 7 on rows 15 and 16 to the room x 1 to 5,
            // which holds the type 1.
            tm.clearRect(26,  16, 2, 2);
            tm.clearRect(23, 6, 3, 13);
            tm.clearRect(20, 9, 3, 2);
            tm.clearRect(15,  2, 5, 9);
            tm.clearRect(11,  3, 4, 2);
            tm.clearRect(8, 3, 3, 16);

            tm.clearRect(6, 15, 2, 2);

            tm.clearRect(1, 13, 5, 4);

            // These fills cover x 8 on rows 6 to 8 and 11 to 13, which leaves rows 9 and 10
            // between them. The rev fills later write rows 9 to 11 of the same column, so (8, 11)
            // is written twice and ends with the rev value when rev is set.
            tm.fillRect(8, 6, 1, 3, 3);
            tm.fillRect(8, 11, 1, 3, 3);
            // Closes the shaft's bottom row 18. The strip at x 15 to 19 on row 11 is one row below
            // the upper room.
            tm.fillRect(8, 18, 3, 1, 3);
            tm.fillRect(15, 11, 5, 1, 3);

            // Three value 2 fills form a hook outside the openings: x 24 to 25 on rows 3 to 5, x
            // 26 to 27 on row 3, and x 27 on rows 3 to 15. Four type 2 sprites sit on its row 3.
            tm.fillRect(24, 3, 2, 3, 2);
            tm.fillRect(26, 3, 2, 1, 2);
            tm.fillRect(27, 3, 1, 13, 2);

            // Runs after the clear of x 1 to 5 on rows 13 to 16 and refills its top row, where
            // five type 2 sprites go.
            tm.fillRect(1, 13, 5, 1, 2);

            myCanvas.spawnSprite(12, 23, 18, 1, 2);
            myCanvas.spawnSprite(12, 23, 11, 1, 2);
            myCanvas.spawnSprite(12, 15,  6, 1, 3);

            myCanvas.spawnSprite(2,  1, 13, 1, 0);
            myCanvas.spawnSprite(2,  2, 13, 1, 0);
            myCanvas.spawnSprite(2,  3, 13, 1, 0);
            myCanvas.spawnSprite(2,  4, 13, 1, 0);
            myCanvas.spawnSprite(2,  5, 13, 1, 0);

            myCanvas.spawnSprite(2, 8,   3, 1, 0);
            myCanvas.spawnSprite(2, 9,   3, 1, 0);

            myCanvas.spawnSprite(2, 15,   2, 1, 0);
            myCanvas.spawnSprite(2, 16,   2, 1, 0);

            myCanvas.spawnSprite(2, 20,  9, 1, 0);
            myCanvas.spawnSprite(2, 21,  9, 1, 0);
            myCanvas.spawnSprite(2, 22,  9, 1, 0);

            myCanvas.spawnSprite(2, 24,   3, 1, 0);
            myCanvas.spawnSprite(2, 25,   3, 1, 0);
            myCanvas.spawnSprite(2, 26,   3, 1, 0);
            myCanvas.spawnSprite(2, 27,   3, 1, 0);

            myCanvas.spawnSprite(8, 12,  3, 3, 0);

            // Sarge adds a type 14 and a 3-tall fill at x 10.
            if (sargeMode) {
                myCanvas.spawnSprite(14, 21, 10, 6, 1);
                // These are the same rows as the rev fills, but in the shaft's right column, x 10,
                // rather than its left column, x 8.
                tm.fillRect(10, 9, 1, 3, 3);
            }

            // Rev fills column 8 at rows 9, 10 and 11. The last call passes 0 as its final
            // argument, where the other two pass 1.
            if (revMode) {
                tm.fillRect(8, 11, 1, 1, 1);
                tm.fillRect(8, 10, 1, 1, 1);
                tm.fillRect(8,  9, 1, 1, 0);
            }

            myCanvas.spawnSprite(1, 3, 16, 1, 0);
            tm.setOrigin(26,  17);
            break;
        case 56:
            // Four rooms on rows 2 to 4, at x 2 to 4, 7 to 12, 15 to 20 and 23 to 28, each drop
            // through a passage on rows 5 to 7 into one corridor, x 2 to 28 on rows 8 to 12. The
            // origin (3, 4) is in the first room, and the type 1 at (23, 4) is in the last.
            tm.clearRect(2,  2,  3, 3);
            tm.clearRect(2,  5,  1, 3);
            tm.clearRect(2,  8, 27, 5);

            tm.clearRect(7, 2, 6, 3);
            tm.clearRect(9, 5, 2, 3);

            tm.clearRect(15,  2, 6, 3);
            tm.clearRect(17,  5, 2, 3);

            tm.clearRect(23, 2, 6, 3);
            tm.clearRect(25, 5, 4, 3);

            // Two runs of value 1 cells on row 11, at x 4, 12 and 20 and at x 7, 15 and 23, each
            // spaced 8 apart.
            tm.fillRect(4, 11, 1, 1, 1);
            tm.fillRect(7, 11, 1, 1, 1);
            tm.fillRect(12, 11, 1, 1, 1);
            tm.fillRect(15, 11, 1, 1, 1);
            tm.fillRect(20, 11, 1, 1, 1);
            tm.fillRect(23, 11, 1, 1, 1);

            // Writes the corridor's whole bottom row, x 2 to 28.
            tm.fillRect(2, 12, 27, 1, 3);

            // The type 10 sprites sit on the corridor's top row and pass 1 and 0. The type 11
            // sprites sit in the second and third rooms.
            myCanvas.spawnSprite(10, 12,  8, 1, 1);
            myCanvas.spawnSprite(10, 20,  8, 1, 0);
            myCanvas.spawnSprite(11, 7, 4, 1, 0);
            myCanvas.spawnSprite(11, 15, 4, 1, 0);

            myCanvas.spawnSprite(2, 3,   2, 1, 0);
            myCanvas.spawnSprite(2, 4,   2, 1, 0);

            myCanvas.spawnSprite(2, 7,   2, 1, 0);
            myCanvas.spawnSprite(2, 8,   2, 1, 0);
            myCanvas.spawnSprite(2, 9,   2, 1, 0);
            myCanvas.spawnSprite(2, 10,   2, 1, 0);
            myCanvas.spawnSprite(2, 11,   2, 1, 0);
            myCanvas.spawnSprite(2, 12,   2, 1, 0);

            myCanvas.spawnSprite(2, 17,   2, 1, 0);
            myCanvas.spawnSprite(2, 18,   2, 1, 0);

            myCanvas.spawnSprite(2, 14,   8, 1, 0);
            myCanvas.spawnSprite(2, 15,   8, 1, 0);

            myCanvas.spawnSprite(2, 22,   8, 1, 0);
            myCanvas.spawnSprite(2, 23,   8, 1, 0);

            myCanvas.spawnSprite(2, 26,   2, 1, 0);
            myCanvas.spawnSprite(2, 27,   2, 1, 0);

            if (sargeMode) {
                // Both sarge-only type 14 sprites pass -1.
                myCanvas.spawnSprite(14, 11,  4, 6,-1);
                myCanvas.spawnSprite(14, 19,  4, 6, -1);
            }

            myCanvas.spawnSprite(1, 23, 4, 1, 0);
            tm.setOrigin(3, 4);
            break;
        case 57:
            // The openings are the origin pocket x 2 to 4 on rows 8 to 10, a shaft x 5 to 7 on
            // rows 2 to 17 with a side pocket x 8 to 10 on rows 14 and 15, and a top corridor x 8
            // to 21 on rows 2 and 3. The corridor drops through x 20 to 21 into the room x 12 to
            // 24 on rows 6 to 11. Below the room, a shaft x 14 to 15 runs down to row 18, ending
            // at the pocket that holds the type 1 at (16, 16).
            tm.clearRect(2,  8,  3, 3);

            tm.clearRect(5, 2, 3, 16);

            tm.clearRect(8, 14, 3, 2);
            tm.clearRect(8,  2, 14, 2);

            tm.clearRect(20, 4, 2, 2);

            tm.clearRect(12, 6, 13, 6);
            tm.clearRect(14, 12, 2, 7);
            tm.clearRect(16, 15, 2, 2);

            tm.fillRect(20, 8, 1, 1, 1);
            tm.fillRect(17, 9, 1, 1, 1);

            // Three value 3 pairs on row 3 leave x 8, 11 to 12, 15 to 16 and 19 to 21 open. The
            // row 2 type 2 sprites at x 12, 16, 20 and 21 sit over those gaps.
            tm.fillRect(5, 17, 3, 1, 3);
            tm.fillRect(9, 3, 2, 1, 3);
            tm.fillRect(13, 3, 2, 1, 3);
            tm.fillRect(17, 3, 2, 1, 3);
            // The room's bottom row 11 is filled at x 12 to 13 and 16 to 24, which leaves x 14 and
            // 15 open over the shaft. (14, 18) then closes the shaft's bottom row.
            tm.fillRect(12, 11, 2, 1, 3);
            tm.fillRect(16, 11, 9, 1, 3);
            tm.fillRect(14, 18, 2, 1, 3);

            // Row 7 from x 8 to 11 lies outside the openings and carries four type 2 sprites.
            tm.fillRect(8,  7, 4, 1, 2);

            myCanvas.spawnSprite(2, 6,   2, 1, 0);
            myCanvas.spawnSprite(2, 7,   2, 1, 0);

            myCanvas.spawnSprite(2, 12,   2, 1, 0);
            myCanvas.spawnSprite(2, 16,   2, 1, 0);
            myCanvas.spawnSprite(2, 20,   2, 1, 0);
            myCanvas.spawnSprite(2, 21,   2, 1, 0);
            myCanvas.spawnSprite(2, 14,   6, 1, 0);
            myCanvas.spawnSprite(2, 15,   6, 1, 0);
            myCanvas.spawnSprite(2,  8,  14, 1, 0);
            myCanvas.spawnSprite(2, 9,   14, 1, 0);
            myCanvas.spawnSprite(2,  8,   7, 1, 0);
            myCanvas.spawnSprite(2,  9,   7, 1, 0);
            myCanvas.spawnSprite(2, 10,   7, 1, 0);
            myCanvas.spawnSprite(2, 11,   7, 1, 0);

            myCanvas.spawnSprite(12,  5, 5, 1, 2);
            myCanvas.spawnSprite(12,  5, 11, 1, 3);
            myCanvas.spawnSprite(12, 14, 14, 1, 2);
            myCanvas.spawnSprite(12, 17,  6, 1, 1);
            // One type 10 and one type 11, both spawned regardless of sarge and rev.
            myCanvas.spawnSprite(10, 8, 2, 1, 1);
            myCanvas.spawnSprite(11, 9, 15, 1, 0);

            // Sarge adds one type 9 on row 7.
            if (sargeMode) myCanvas.spawnSprite(9, 20,  7, 3, 0);

            if (eggHunt) {
                if (saveData.eggsFound[6]) myCanvas.foundEgg = 6;
                else {
                    // Only the not-found path writes x 16 to 23 on row 13, outside the openings.
                    // The egg spawns on its right end.
                    tm.fillRect(16, 13, 8, 1, 2);
                    myCanvas.spawnSprite(15, 23, 13, 24, 6);
                }
            }

            // Rev adds one tile at (13, 10).
            if (revMode) tm.fillRect(13, 10, 1, 1, 1);

            myCanvas.spawnSprite(1, 16, 16, 1, 0);
            tm.setOrigin(3, 10);
            break;
        case 58:
            // A long opening, x 1 to 27 on rows 3 to 5, crosses the map, with single-row clears on
            // row 6 under it. A shaft at x 13 to 16 on rows 2 to 9 narrows to x 14 to 15 down to
            // row 16. A second shaft runs at x 23 to 26 from row 2 to row 18.
            tm.clearRect(  1,  3, 27, 3);
            tm.clearRect(1, 6, 1, 1);
            tm.clearRect(5, 6, 1, 1);
            tm.clearRect(8, 6, 2, 1);
            tm.clearRect(12, 6, 7, 1);
            tm.clearRect(13, 2, 4, 8);
            tm.clearRect(14, 10, 2, 7);
            tm.clearRect(21, 6, 2, 1);
            tm.clearRect(23, 2, 4, 17);
            tm.clearRect(27, 3, 4, 1);

            // (25, 9) and (24, 14) are in the right shaft and (15, 5) in the middle shaft. x 28 to
            // 29 sit on the row 3 clear that starts at x 27.
            tm.fillRect(25, 9, 1, 1, 1);
            tm.fillRect(24, 14, 1, 1, 1);
            tm.fillRect(15, 5, 1, 1, 1);
            tm.fillRect(28, 3, 2, 1, 1);

            // These fills refill cells just opened on row 6. x 1, 5, 8 to 9 and 21 to 22 match
            // their clears exactly. Of x 12 to 18, only x 12 and 17 to 18 are refilled, so x 13 to
            // 16 stay open where the middle shaft passes.
            tm.fillRect(1, 6, 1, 1, 3);
            tm.fillRect(5, 6, 1, 1, 3);
            tm.fillRect(8, 6, 2, 1, 3);
            tm.fillRect(12, 6, 1, 1, 3);
            tm.fillRect(17, 6, 2, 1, 3);
            tm.fillRect(21, 6, 2, 1, 3);

            myCanvas.spawnSprite(12, 6,  3, 1, 0);
            myCanvas.spawnSprite(12, 10,  3, 1, 1);
            myCanvas.spawnSprite(12, 19,  3, 1, 0);

            myCanvas.spawnSprite(12, 13,  8, 1, 2);
            myCanvas.spawnSprite(12, 14, 11, 1, 3);
            myCanvas.spawnSprite(12, 14, 14, 1, 3);

            myCanvas.spawnSprite(12, 23,  7, 1, 2);
            myCanvas.spawnSprite(12, 23, 12, 1, 3);
            myCanvas.spawnSprite(12, 23, 16, 1, 2);

            // The type 8 sprites at x 12 and 17 flank the middle shaft, which spans x 13 to 16.
            myCanvas.spawnSprite(8, 12, 3, 3, 0);
            myCanvas.spawnSprite(8, 17,  3, 3, 0);

            myCanvas.spawnSprite(2,  1,  3, 1, 0);
            myCanvas.spawnSprite(2, 8,   3, 1, 0);
            myCanvas.spawnSprite(2, 9,   3, 1, 0);

            myCanvas.spawnSprite(2, 14,   2, 1, 0);
            myCanvas.spawnSprite(2, 15,   2, 1, 0);

            myCanvas.spawnSprite(2, 14,   16, 1, 0);
            myCanvas.spawnSprite(2, 15,   16, 1, 0);

            myCanvas.spawnSprite(2, 21,   3, 1, 0);

            myCanvas.spawnSprite(2, 24,   2, 1, 0);
            myCanvas.spawnSprite(2, 25,   2, 1, 0);
            myCanvas.spawnSprite(2, 26, 2, 1, 0);
            myCanvas.spawnSprite(2, 27, 3, 1, 0);

            // Sarge adds three type 9 sprites.
            if (sargeMode) {
                myCanvas.spawnSprite(9, 15,  4, 3, 0);
                myCanvas.spawnSprite(9, 25, 10, 3, 0);
                myCanvas.spawnSprite(9, 24, 13, 3, 0);
            }

            // The type 1 at (24, 18) is on the right shaft's bottom row.
            myCanvas.spawnSprite(1, 24, 18, 1, 0);
            tm.setOrigin(3, 5);
            break;
        case 59:
            // Six 6 by 6 rooms, at x 3 to 8, 12 to 17 and 21 to 26, sit on rows 2 to 7 and rows 11
            // to 16. They are joined by 3 by 2 connectors on rows 3 and 4 and on rows 13 and 14,
            // with 2 by 2 end pockets at x 1 to 2. The only link between the two rows of rooms is
            // x 23 to 24 on rows 8 to 10.
            tm.clearRect(  1,  3,  2, 2);
            tm.clearRect(  3,  2,  6, 6);
            tm.clearRect(  9,  3,  3, 2);
            tm.clearRect( 12,  2,  6, 6);
            tm.clearRect( 18,  3,  3, 2);
            tm.clearRect( 21,  2,  6, 6);
            tm.clearRect( 23,  8, 2, 3);
            tm.clearRect( 21, 11,  6, 6);
            tm.clearRect( 18, 13,  3, 2);
            tm.clearRect( 12, 11,  6, 6);
            tm.clearRect(  9, 13,  3, 2);
            tm.clearRect(  3, 11,  6, 6);
            tm.clearRect(  1, 13,  2, 2);
            // Closes the upper left room's bottom row 7. Three later strips close row 16 of each
            // lower room.
            tm.fillRect(  3,  7,  6, 1, 3);

            // (19, 4) and (10, 14) are connector bottom rows. (21, 7) and (26, 7) are the corners
            // of the upper right room's bottom row, which leaves x 22 to 25 open, including x 23
            // to 24 above the link.
            tm.fillRect(19, 4, 1, 1, 3);
            tm.fillRect(21, 7, 1, 1, 3);
            tm.fillRect(26, 7, 1, 1, 3);

            tm.fillRect(10, 14, 1, 1, 3);

            tm.fillRect(  3, 16,  6, 1, 3);
            tm.fillRect(12, 16, 6, 1, 3);
            tm.fillRect( 21, 16,  6, 1, 3);

            // The 2 by 2 block at x 23 to 24 is in line with the link above it. The block at x 14
            // to 15 sits in the upper middle room.
            tm.fillRect( 23, 13,  2, 2, 1);
            tm.fillRect(14,  4, 2, 2, 1);

            // Only the row of this type 6 depends on rev: 3 when set, 11 otherwise. The x stays
            // at 4.
            if (revMode) myCanvas.spawnSprite(6, 4, 3, 1, 1);
            else myCanvas.spawnSprite(6, 4, 11, 1, 1);

            myCanvas.spawnSprite(13, 13, 12, 6, 0);
            myCanvas.spawnSprite(13, 15, 15, 6, 0);

            // Two type 8 sprites sit on the lower right room's top row, and a third sits on the
            // upper right room's top row.
            myCanvas.spawnSprite(8, 22, 11, 3, 0);
            myCanvas.spawnSprite(8, 25, 11, 3, 0);

            myCanvas.spawnSprite(8, 24, 2, 3, 0);

            myCanvas.spawnSprite(12, 19, 13, 1, 0);

            myCanvas.spawnSprite(12, 10,  3, 1, 0);
            myCanvas.spawnSprite(12, 14,  2, 1, 1);
            myCanvas.spawnSprite(12, 15,  6, 1, 1);
            myCanvas.spawnSprite(12, 12,  5, 1, 2);
            myCanvas.spawnSprite(12, 16, 5, 1, 2);

            myCanvas.spawnSprite(2,  6, 11, 1, 0);
            myCanvas.spawnSprite(2,  7, 11, 1, 0);
            myCanvas.spawnSprite(2, 15, 11, 1, 0);
            myCanvas.spawnSprite(2, 16, 11, 1, 0);

            myCanvas.spawnSprite(2, 22, 2, 1, 0);
            myCanvas.spawnSprite(2, 23,   2, 1, 0);

            myCanvas.spawnSprite(2, 19,  3, 1, 0);
            myCanvas.spawnSprite(2, 20,  3, 1, 0);

            myCanvas.spawnSprite(2, 16,  2, 1, 0);
            myCanvas.spawnSprite(2, 17,  2, 1, 0);

            myCanvas.spawnSprite(2, 13, 2, 1, 0);
            myCanvas.spawnSprite(2, 12, 2, 1, 0);

            // Both type 3 sprites start on row 2 of the upper left room, whose rows run 2 to 7,
            // and get 7 as the second setPosition value.
            myCanvas.spawnSprite(3,  4, 2, 1, 0).setPosition(0, 7);
            myCanvas.spawnSprite(3,  7,  2, 1, 0).setPosition(0, 7);

            // Sarge adds a type 9 at (24, 12).
            if (sargeMode) myCanvas.spawnSprite(9, 24, 12, 3, 0);

            // The type 1 is in the upper left end pocket, and the origin is in the lower one.
            myCanvas.spawnSprite(1, 1, 4, 1, 0);
            tm.setOrigin(1, 14);
            break;
        case 60:
            // Three tall rooms, x 1 to 9 and x 14 to 19 on rows 2 to 17 and x 24 to 27 on rows 2
            // to 18, are joined only by connectors on rows 2 and 3, at x 10 to 13 and x 20 to 23.
            // The row 18 fills lie one row below the first two rooms.
            tm.clearRect( 1,  2,  9, 16);
            tm.fillRect( 3, 18,  6, 1, 3);
            tm.fillRect( 9, 18, 1, 1, 1);

            tm.clearRect( 10,  2, 4, 2);
            tm.clearRect( 14,  2, 6, 16);
            tm.fillRect( 14, 18, 4, 1, 3);

            tm.clearRect( 20,  2, 4, 2);
            tm.clearRect( 24,  2, 4, 17);

            // Fills the middle two cells of each connector's row 3.
            tm.fillRect( 11, 3, 2, 1, 3);
            tm.fillRect( 21, 3, 2, 1, 3);

            tm.fillRect( 25, 13, 1, 1, 1);
            tm.fillRect( 26, 8, 1, 1, 1);
            tm.fillRect( 17,  5, 1, 1, 1);
            tm.fillRect( 15,  7, 1, 1, 1);
            tm.fillRect( 17, 11, 1, 1, 1);
            tm.fillRect( 15, 15, 1, 1, 1);
            tm.fillRect(  5,  5, 1, 1, 1);
            // A 2 by 6 block at x 1 to 2, rows 9 to 14. Rev puts the type 11 at (2, 8), just above
            // it.
            tm.fillRect(  1,  9, 2, 6, 1);
            tm.fillRect(  8,  9, 1, 1, 1);
            tm.fillRect(  7, 13, 1, 1, 1);
            // Three fills build a bracket between the first two rooms, outside the openings: rows
            // 6 and 17 at x 10 to 12, joined by x 12 on rows 6 to 17. Five type 2 sprites sit on
            // it.
            tm.fillRect( 10,  6, 3, 1, 2);
            tm.fillRect( 12,  6, 1, 12, 2);
            tm.fillRect( 10, 17, 3, 1, 2);

            // The type 10 here is fixed, and only the type 11 moves with rev.
            myCanvas.spawnSprite(10, 13, 2, 1, 1);
            if (revMode) myCanvas.spawnSprite(11, 2, 8, 1, 0);
            else myCanvas.spawnSprite(11, 19, 17, 1, 0);

            // Several type 12 sprites sit one column right of a single value 1 cell on the same
            // row, such as (6, 5) beside (5, 5) and (16, 15) beside (15, 15).
            myCanvas.spawnSprite(12,  6,  5, 1, 2);
            myCanvas.spawnSprite(12,  3,  9, 1, 3);
            myCanvas.spawnSprite(12, 18,  5, 1, 2);
            myCanvas.spawnSprite(12, 16,  7, 1, 3);
            myCanvas.spawnSprite(12, 14, 11, 1, 2);
            myCanvas.spawnSprite(12, 18, 11, 1, 2);
            myCanvas.spawnSprite(12, 16, 15, 1, 3);

            // Five type 8 sprites, none of them tied to sarge or rev.
            myCanvas.spawnSprite(8,  7,  2, 3, 0);
            myCanvas.spawnSprite(8,  5,  6, 3, 0);
            myCanvas.spawnSprite(8, 17,  2, 3, 0);
            myCanvas.spawnSprite(8, 17, 12, 3, 0);
            myCanvas.spawnSprite(8, 26,  9, 3, 0);

            myCanvas.spawnSprite(2,  1,  2, 1, 0);
            myCanvas.spawnSprite(2,  2,  2, 1, 0);
            myCanvas.spawnSprite(2,  3,  2, 1, 0);
            myCanvas.spawnSprite(2,  4,  2, 1, 0);
            myCanvas.spawnSprite(2, 11,  6, 1, 0);
            myCanvas.spawnSprite(2, 12,  6, 1, 0);
            myCanvas.spawnSprite(2, 12,  9, 1, 0);
            myCanvas.spawnSprite(2, 12, 12, 1, 0);
            myCanvas.spawnSprite(2, 12, 15, 1, 0);
            myCanvas.spawnSprite(2, 15,  2, 1, 0);
            myCanvas.spawnSprite(2, 16,  2, 1, 0);
            myCanvas.spawnSprite(2, 18,  2, 1, 0);
            myCanvas.spawnSprite(2, 19,  2, 1, 0);
            myCanvas.spawnSprite(2, 25,  2, 1, 0);
            myCanvas.spawnSprite(2, 26,  2, 1, 0);

            // These two start at x 24 and x 27, the right room's first and last columns. Each
            // passes the other's starting x as its first setPosition value.
            myCanvas.spawnSprite(3, 24, 10, 1, 1).setPosition(27, 0);
            myCanvas.spawnSprite(3, 27, 14, 1, 1).setPosition(24, 0);

            // Sarge adds a type 9 at (25, 12).
            if (sargeMode) myCanvas.spawnSprite(9, 25, 12, 3, 0);

            // The type 1 at (1, 17) is at the first room's bottom left. The origin (26, 18) is on
            // the right room's bottom row.
            myCanvas.spawnSprite(1, 1, 17, 1, 0);
            tm.setOrigin(26, 18);
            myCanvas.timeBonus = 55;
            break;
        case 61:
            // The middle opening, x 5 to 24 on rows 10 to 14, lies between a pocket at x 2 to 4
            // with the origin and a room at x 25 to 28 with the type 1.
            tm.clearRect(  2, 11,  3, 3);
            tm.clearRect(5, 10,  20, 5);
            tm.clearRect(25, 10, 4, 4);

            // The strips alternate in 3-wide steps. Row 14 is filled at x 5 to 7, 11 to 13, 17 to
            // 19 and 23 to 24, and row 10 at x 8 to 10, 14 to 16 and 20 to 22.
            tm.fillRect(  5, 14,  3, 1, 3);
            tm.fillRect(  8, 10,  3, 1, 3);
            tm.fillRect( 11, 14,  3, 1, 3);
            tm.fillRect( 14, 10,  3, 1, 3);
            tm.fillRect( 17, 14,  3, 1, 3);
            tm.fillRect( 20, 10,  3, 1, 3);
            tm.fillRect( 23, 14,  2, 1, 3);

            // From this level on, every type 2 spawn passes 1 as its last argument, where levels
            // 41 to 60 pass 0. The row 10 sprites at x 6, 12 and 18 and the row 14 sprites at x 9,
            // 15 and 21 are centred on the unfilled gaps of their rows.
            myCanvas.spawnSprite(2,  6, 10, 1, 1);
            myCanvas.spawnSprite(2, 12, 10, 1, 1);
            myCanvas.spawnSprite(2, 18, 10, 1, 1);
            myCanvas.spawnSprite(2, 26, 10, 1, 1);
            myCanvas.spawnSprite(2, 27, 10, 1, 1);

            myCanvas.spawnSprite(2,  9, 14, 1, 1);
            myCanvas.spawnSprite(2, 15, 14, 1, 1);
            myCanvas.spawnSprite(2, 21, 14, 1, 1);

            if (!sargeMode) myCanvas.spawnSprite(4, 4, 13, 1, R.string.hint_13);

            myCanvas.spawnSprite(1, 26, 13, 1, 0);
            tm.setOrigin(3, 13);
            break;
        case 62:
            // The openings are a pocket at x 2 to 4 with the origin, and a shaft at x 5 to 7 into
            // the big room, x 5 to 26 on rows 8 to 15, with a notch at x 13 to 16 above it. A
            // second shaft runs at x 22 to 24 down to row 12, with a pocket at x 25 to 27 on rows
            // 2 and 3. A last pocket at x 25 to 26 on rows 16 and 17 holds the type 1.
            tm.clearRect(  2,  2,  3, 2);
            tm.clearRect(  5,  2,  3, 6);
            tm.clearRect(  5,  8, 22, 8);
            tm.clearRect(  7, 13, 16, 3);
            tm.clearRect( 13,  5,  4, 3);
            tm.clearRect( 22,  2, 3, 11);
            tm.clearRect( 25,  2,  3, 2);
            tm.clearRect( 25, 16,  2, 2);

            // Leaves only x 6 open through the shaft on rows 4 to 7.
            tm.fillRect( 5, 4, 1, 4, 3);
            tm.fillRect( 7, 4, 1, 4, 3);

            // The room's bottom row 15 is filled at x 5 to 12 and 17 to 24, which leaves x 13 to
            // 16 open. The later cells at x 13 and 16 on row 16 and the block at x 14 to 15 on
            // rows 14 to 16 close that gap.
            tm.fillRect(  5, 15,  8, 1, 3);
            tm.fillRect( 13,  4, 4, 1, 3);
            tm.fillRect( 17, 15,  8, 1, 3);
            tm.fillRect( 25,  8, 2, 1, 3);

            // Together with the two 3 by 2 value 1 blocks, these single cells write the room's top
            // row 8 at x 8 to 12 and x 17 to 21.
            tm.fillRect(  8,  8, 1, 1, 3);
            tm.fillRect( 12,  8, 1, 1, 3);
            tm.fillRect( 17,  8, 1, 1, 3);
            tm.fillRect( 21,  8, 1, 1, 3);

            tm.fillRect( 13, 16, 1, 1, 3);
            tm.fillRect( 16, 16, 1, 1, 3);

            tm.fillRect( 9, 8, 3, 2, 1);
            tm.fillRect( 18,8, 3, 2, 1);

            tm.fillRect( 14, 14, 2, 3, 1);

            myCanvas.spawnSprite(2, 5, 2, 1, 1);
            myCanvas.spawnSprite(2, 6, 2, 1, 1);
            myCanvas.spawnSprite(2, 7, 2, 1, 1);

            // Type 2 sprites across the room at x 7, 10, 13, 16, 19 and 22, alternating between
            // rows 12 and 13.
            myCanvas.spawnSprite(2, 7, 12, 1, 1);
            myCanvas.spawnSprite(2, 10, 13, 1, 1);
            myCanvas.spawnSprite(2, 13, 12, 1, 1);
            myCanvas.spawnSprite(2, 16, 12, 1, 1);
            myCanvas.spawnSprite(2, 19, 13, 1, 1);
            myCanvas.spawnSprite(2, 22, 12, 1, 1);

            myCanvas.spawnSprite(2, 14, 6, 1, 1);
            myCanvas.spawnSprite(2, 15, 6, 1, 1);

            myCanvas.spawnSprite(2, 25, 2, 1, 1);
            myCanvas.spawnSprite(2, 26, 2, 1, 1);
            myCanvas.spawnSprite(2, 27, 2, 1, 1);

            myCanvas.spawnSprite(2, 25, 3, 1, 1);
            myCanvas.spawnSprite(2, 26, 3, 1, 1);
            myCanvas.spawnSprite(2, 27, 3, 1, 1);

            myCanvas.spawnSprite(12, 22,  6, 1, 3);

            // Sarge adds two type 12 sprites to the one at (22, 6).
            if (sargeMode) {
                myCanvas.spawnSprite(12, 10,  10, 1, 0);
                myCanvas.spawnSprite(12, 13,  7, 1, 3);
            }

            if (eggHunt) {
                if (saveData.eggsFound[7]) myCanvas.foundEgg = 7;
                else {
                    // Only the not-found path writes this block at x 27 to 28, rows 9 and 10,
                    // outside the openings. The egg spawns at (28, 10).
                    tm.fillRect(27, 9, 2, 2, 2);
                    myCanvas.spawnSprite(15, 28, 10, 24, 7);
                }
            }

            myCanvas.spawnSprite(1, 25, 17, 1, 0);
            tm.setOrigin(3, 3);
            break;
        case 63:
            // Mostly one-cell-wide corridors run from the origin pocket, x 3 to 5 on rows 12 and
            // 13, up a shaft at x 4 to row 2. Row 2 runs from x 5 to 27 into a shaft at x 25 to 26
            // down to row 9. Row 9 runs from x 8 to 26 into a shaft at x 9 down to the room x 10
            // to 26 on rows 14 to 17. x 27 to 28 on rows 15 and 16 holds the type 1.
            tm.clearRect(  3, 12, 3, 2);
            tm.clearRect(  4,  2, 1, 10);
            tm.clearRect(  5,  2, 23, 1);
            // The two-cell bumps off the corridors, at (7, 3), (13, 1), (19, 3), (9, 8), (14, 10)
            // and (20, 8), each hold a pair of type 2 sprites.
            tm.clearRect(  7,  3, 2, 1);
            tm.clearRect( 13, 1, 2, 1);
            tm.clearRect( 19, 3, 2, 1);
            tm.clearRect( 25, 1,  2, 9);
            tm.clearRect( 27, 7,  1, 2);
            tm.clearRect(  8, 9, 19, 1);
            tm.clearRect(  9, 8,  2, 1);
            tm.clearRect( 14,10,  2, 1);
            tm.clearRect( 20, 8,  2, 1);
            tm.clearRect(  9, 10,  1, 8);
            tm.clearRect( 10, 14, 17, 4);
            tm.clearRect( 27, 15, 2, 2);

            // These strips alternate between the room's bottom row 17, at x 10 to 12 and 18 to 20,
            // and row 14, at x 14 to 16 and 22 to 24.
            tm.fillRect( 10, 17, 3, 1, 3);
            tm.fillRect( 14, 14,  3, 1,  3);
            tm.fillRect( 18, 17, 3, 1, 3);
            tm.fillRect( 22, 14,  3, 1,  3);

            // (27, 2), the right end of the row 2 corridor, passes -1. (8, 9), the left end of row
            // 9, passes 1.
            myCanvas.spawnSprite(14, 27, 2, 6,-1);
            myCanvas.spawnSprite(14,  8,  9, 6, 1);

            myCanvas.spawnSprite(2,  4,  6, 1, 1);
            myCanvas.spawnSprite(2,  4,  9, 1, 1);
            myCanvas.spawnSprite(2,  7, 3, 1, 1);
            myCanvas.spawnSprite(2,   8, 3, 1, 1);
            myCanvas.spawnSprite(2, 11, 2, 1, 1);
            myCanvas.spawnSprite(2, 13, 1, 1, 1);
            myCanvas.spawnSprite(2, 14, 1, 1, 1);
            myCanvas.spawnSprite(2, 17, 2, 1, 1);

            myCanvas.spawnSprite(2, 19, 3, 1, 1);
            myCanvas.spawnSprite(2, 20, 3, 1, 1);

            myCanvas.spawnSprite(2, 23, 9, 1, 1);

            myCanvas.spawnSprite(2, 21,  8, 1, 1);
            myCanvas.spawnSprite(2,   20,  8, 1, 1);
            myCanvas.spawnSprite(2, 15, 10, 1, 1);
            myCanvas.spawnSprite(2,  14, 10, 1, 1);
            myCanvas.spawnSprite(2,  9, 8, 1, 1);
            myCanvas.spawnSprite(2,  10, 8, 1, 1);
            myCanvas.spawnSprite(2,  9, 11, 1, 1);

            myCanvas.spawnSprite(2, 14, 16, 1, 1);
            myCanvas.spawnSprite(2,  18,15, 1, 1);
            myCanvas.spawnSprite(2,  22,16, 1, 1);

            myCanvas.spawnSprite(2,  4,6, 1, 1);

            // Sarge fills (26, 9) and adds a type 12 at (25, 5).
            if (sargeMode) {
                tm.fillRect(26, 9, 1, 1, 3);
                myCanvas.spawnSprite(12, 25, 5, 1, 3);
            }

            myCanvas.spawnSprite(1, 27, 16, 1, 0);
            tm.setOrigin(4, 13);
            break;
        case 64:
            // Overlapping openings cover x 2 to 8 across rows 6 to 16 and feed a corridor, x 9 to
            // 26 on rows 11 and 12. Alcoves at x 11 to 14 and 18 to 22 on rows 9 and 10 lie above
            // it, and pits at x 12 to 13 and 16 to 22 on rows 13 and 14 lie below it.
            tm.clearRect(  2,  9, 2, 2);
            tm.clearRect(  4,  6, 4, 5);
            tm.clearRect(  5,  9, 4, 6);
            tm.clearRect(  4, 13, 5, 2);
            tm.clearRect(  4, 15, 4, 2);
            tm.clearRect(  9, 11, 18, 2);
            tm.clearRect( 11,  9, 4, 2);
            tm.clearRect( 12, 13, 2, 2);
            tm.clearRect( 16, 13, 7, 2);
            tm.clearRect( 18,  9, 5, 2);

            tm.fillRect( 6, 8, 1, 1, 1);
            tm.fillRect( 6, 6, 2, 1, 3);
            // Fills row 16 at x 5 to 7 only, so x 4 stays open, which is where the origin is set.
            // The next two strips close the bottom row of each pit.
            tm.fillRect( 5, 16, 3, 1, 3);
            tm.fillRect( 12, 14, 2, 1, 3);
            tm.fillRect( 16, 14, 7, 1, 3);
            // A block at x 25 to 26 on rows 5 to 10, above the corridor's right end and outside
            // the openings. Four type 2 sprites zigzag up it.
            tm.fillRect( 25,  5, 2, 6, 2);

            myCanvas.spawnSprite(2,  2, 9, 1, 1);
            myCanvas.spawnSprite(2,  2, 10, 1, 1);

            myCanvas.spawnSprite(2,  12, 9, 1, 1);
            myCanvas.spawnSprite(2,  13, 9, 1, 1);

            myCanvas.spawnSprite(2,  20, 9, 1, 1);
            myCanvas.spawnSprite(2,  21, 9, 1, 1);

            myCanvas.spawnSprite(2,  26, 6, 1, 1);
            myCanvas.spawnSprite(2,  25, 7, 1, 1);
            myCanvas.spawnSprite(2,  26, 8, 1, 1);
            myCanvas.spawnSprite(2,  25, 9, 1, 1);

            myCanvas.spawnSprite(14,  15, 12, 6, -1);

            myCanvas.spawnSprite(12,  3, 9, 1, 1);
            myCanvas.spawnSprite(12,  11, 10, 1, 2);
            myCanvas.spawnSprite(12,  18, 10, 1, 3);

            // Starts in the opening x 4 to 8 on rows 13 and 14, and gets 8, that opening's last
            // column, as its first setPosition value.
            myCanvas.spawnSprite(3,  4, 13, 1, 1).setPosition(8, 0);

            // Sarge adds a type 9 at (8, 9).
            if (sargeMode) myCanvas.spawnSprite(9, 8, 9, 3, 0);
            myCanvas.spawnSprite(1, 25, 12, 1, 0);
            tm.setOrigin(4, 16);
            break;
        case 65:
            // The openings run from the origin pocket, x 2 to 4 on rows 15 and 16, through floor
            // chambers at x 5 to 13, along row 16, into x 18 to 22. They then climb x 21 to 22
            // from row 10 and run left into the room x 8 to 15 on rows 9 to 12. From there, x 9 to
            // 11 climbs to the top openings and the room x 16 to 18 on rows 2 to 4 that holds the
            // type 1.
            tm.clearRect(  2, 15,  3, 2);
            tm.clearRect( 5,14,  2, 5);
            tm.clearRect( 7, 15, 3,  3);
            tm.clearRect( 10,14,  2, 5);
            tm.clearRect( 12, 15, 2,  3);

            tm.clearRect( 14,16,  4,  1);
            tm.clearRect( 18,15,  5,  3);
            tm.clearRect( 21,10,  2,  8);
            tm.clearRect( 16, 10,  5,  2);

            tm.clearRect( 8,9,  8,  4);
            tm.clearRect( 9,2,  3,  7);
            tm.clearRect( 2,6,  7,  2);
            tm.clearRect( 12,2, 2,  2);
            tm.clearRect( 14,2, 2,  1);
            tm.clearRect( 16, 2, 3, 3);
            tm.clearRect( 8, 8, 1, 1);

            tm.fillRect( 6, 14,  1, 1,1);

            // The block at x 12 to 18 on rows 6 and 7 lies outside the openings and holds three
            // type 2 sprites.
            tm.fillRect( 12, 6,  7,  2, 2);

            tm.fillRect( 4,  7, 1, 1, 3);
            tm.fillRect( 7,  6, 1, 1, 3);
            tm.fillRect( 9,  12, 1, 1, 3);
            tm.fillRect( 10, 11, 1, 1, 3);
            // The row 12 pair lies inside the middle room. The row 14 pair lies in the chamber at
            // x 10 to 11.
            tm.fillRect( 10, 12, 2, 1, 1);
            tm.fillRect( 10, 14, 2, 1, 1);
            tm.fillRect( 12, 12, 2, 1, 3);
            // Rev moves this 2-wide fill down one row, from y 10 to y 11.
            if (revMode) tm.fillRect( 16, 11,  2, 1, 3);
            else tm.fillRect( 16,10,  2, 1, 3);
            tm.fillRect( 20,11,  1, 1, 3);

            tm.fillRect( 8,17, 2, 1, 3);

            // (5, 14) gets 18, the last row of the x 5 to 6 chamber it starts in. (15, 9) gets 12,
            // the middle room's last row. (11, 18) starts on a bottom row and gets 15.
            myCanvas.spawnSprite(3,  5, 14, 1, 0).setPosition(0, 18);
            myCanvas.spawnSprite(3, 11, 18, 1, 0).setPosition(0, 15);
            myCanvas.spawnSprite(3, 15,  9, 1, 0).setPosition(0, 12);

            // Rev moves the type 10 from the top opening at (12, 2) to the origin pocket at (4,
            // 15).
            if (revMode) myCanvas.spawnSprite(10, 4, 15, 1, 1);
            else myCanvas.spawnSprite(10, 12, 2, 1, 1);

            myCanvas.spawnSprite(11, 2, 7, 1, 0);

            myCanvas.spawnSprite(14, 16,  16, 6, -1);
            myCanvas.spawnSprite(14,  15, 2, 6, -1);

            myCanvas.spawnSprite(12, 8, 8, 1, 3);

            myCanvas.spawnSprite(12, 18, 15, 1, 1);
            myCanvas.spawnSprite(12,  20, 15, 1, 1);

            myCanvas.spawnSprite(12, 21, 14, 1, 2);

            myCanvas.spawnSprite(2, 3,7 , 1, 1);

            myCanvas.spawnSprite(2,  5, 6, 1, 1);

            myCanvas.spawnSprite(2, 10, 6 , 1, 1);
            myCanvas.spawnSprite(2,  11, 4, 1, 1);

            myCanvas.spawnSprite(2, 17, 3, 1, 1);

            myCanvas.spawnSprite(2, 13, 6, 1, 1);
            myCanvas.spawnSprite(2,  15, 7, 1, 1);
            myCanvas.spawnSprite(2,  17, 6, 1, 1);

            myCanvas.spawnSprite(2,  14, 9, 1, 1);
            myCanvas.spawnSprite(2,  9, 10, 1, 1);
            myCanvas.spawnSprite(2,  11, 11, 1, 1);

            myCanvas.spawnSprite(2,  21, 16, 1, 1);
            myCanvas.spawnSprite(2,  13, 15, 1, 1);
            myCanvas.spawnSprite(2, 11, 18 , 1, 1);
            myCanvas.spawnSprite(2, 10, 16 , 1, 1);
            myCanvas.spawnSprite(2, 6, 18 , 1, 1);
            myCanvas.spawnSprite(2, 5, 15 , 1, 1);

            myCanvas.spawnSprite(1, 17,4, 1, 0);
            tm.setOrigin(2, 16);
            myCanvas.timeBonus = 45;
            break;
        case 66:
            // The openings run from the origin room, x 2 to 5 on rows 2 and 3, down and right
            // along rows 4 to 7 to the top corridor, x 13 to 27. They drop down x 25 to 27 to row
            // 9, run back left through rows 7 to 11 to x 2, and go down x 2 to 4 to row 18. Floor
            // openings on rows 13 to 18 then run right to x 27 to 28, where the type 1 is.
            tm.clearRect(   2,  2,  4, 2);
            tm.clearRect( 2,4,  2, 4);
            tm.clearRect( 4,6,  5, 2);
            tm.clearRect( 8,4,  8, 2);
            tm.clearRect( 13,2,  15, 2);
            tm.clearRect( 25,4, 3, 6);
            tm.clearRect(17, 7, 8, 3);
            tm.clearRect(9, 9, 11, 2);
            tm.clearRect(2, 10, 9, 2);
            tm.clearRect(2,12,  3,7);
            tm.clearRect(5,  15, 8, 3);
            tm.clearRect(13, 15,  3,4);
            tm.clearRect(16, 15, 7, 3);
            tm.clearRect(23, 13, 2, 6);
            tm.clearRect(25, 13, 2, 2);
            tm.clearRect(27, 13, 2, 6);

            // The type 14 at (7, 7) sits beside the first of these cells.
            tm.fillRect(8,7,  1,1,1);
            tm.fillRect(9,9,  1, 1, 1);
            tm.fillRect(17,7,   1,1, 1);

            tm.fillRect( 3,  4, 1, 2, 3);
            tm.fillRect( 4,  6, 1, 1, 3);

            tm.fillRect(11, 4, 2, 1, 3);

            tm.fillRect(23, 9, 2, 1, 3);

            tm.fillRect(6, 11, 2, 1, 3);
            tm.fillRect(2, 18, 3, 1, 3);

            tm.fillRect(9,15, 2, 1, 3);
            tm.fillRect(17,15, 2, 1, 3);
            tm.fillRect(21,15, 2, 1, 3);
            tm.fillRect(25,14, 2, 1, 3);

            myCanvas.spawnSprite(2,  5, 7, 1, 1);
            myCanvas.spawnSprite(2,  6, 7, 1, 1);

            myCanvas.spawnSprite(2,  10, 4, 1, 1);

            myCanvas.spawnSprite(2,  18, 3, 1, 1);

            myCanvas.spawnSprite(2,  22, 2, 1, 1);

            myCanvas.spawnSprite(2,  27, 4, 1, 1);
            myCanvas.spawnSprite(2,  25, 6, 1, 1);
            myCanvas.spawnSprite(2,  22, 7, 1, 1);
            myCanvas.spawnSprite(2,  19, 7, 1, 1);

            myCanvas.spawnSprite(2,  14, 9, 1, 1);
            myCanvas.spawnSprite(2,  12, 10, 1, 1);

            myCanvas.spawnSprite(2,  9, 10, 1, 1);

            myCanvas.spawnSprite(2,  2, 10, 1, 1);
            myCanvas.spawnSprite(2,  4, 10, 1, 1);

            myCanvas.spawnSprite(2,  3, 16, 1, 1);
            myCanvas.spawnSprite(2,  6, 15, 1, 1);
            myCanvas.spawnSprite(2,  10, 17, 1, 1);
            myCanvas.spawnSprite(2,  23, 16, 1, 1);

            // Four of these five pass -1; only (17, 10) passes 1.
            myCanvas.spawnSprite(14,  7,  7, 6, -1);
            myCanvas.spawnSprite(14,  14, 5, 6, -1);
            myCanvas.spawnSprite(14,  20, 3, 6, -1);
            myCanvas.spawnSprite(14,  17, 10, 6, 1);
            myCanvas.spawnSprite(14,  20, 17, 6, -1);

            // Same pairing as level 60: the sprite at x 25 ranges to 27, and the one at x 27
            // ranges to 25. Rev drops the first, but its partner's range still points at 25.
            if (!revMode) myCanvas.spawnSprite(3,  25,  4, 1, 1).setPosition(27, 0);
            myCanvas.spawnSprite(3, 27,  6, 1, 1).setPosition(25, 0);

            // Starts on the bottom row of x 17 to 24, rows 7 to 9, and gets 7, that opening's top
            // row.
            myCanvas.spawnSprite(3,  20, 9, 1, 0).setPosition(0, 7);

            myCanvas.spawnSprite(12, 10, 9, 1, 1);
            myCanvas.spawnSprite(12, 13, 9, 1, 0);
            myCanvas.spawnSprite(12, 16, 9, 1, 1);

            myCanvas.spawnSprite(12,  2, 13, 1, 2);
            myCanvas.spawnSprite(12,  14,15, 1, 1);
            myCanvas.spawnSprite(12,  27,15, 1, 3);

            // Rev moves this type 6 from the top corridor to (24, 13), in the floor openings.
            if (revMode) myCanvas.spawnSprite(6,  24, 13, 1, 1);
            else myCanvas.spawnSprite(6,  14, 3, 1, 1);
            myCanvas.spawnSprite(6,  3, 11, 1, 1);

            myCanvas.spawnSprite(13, 16,  2, 6, 0);
            myCanvas.spawnSprite(13, 24,  3, 6, 0);
            myCanvas.spawnSprite(13, 15,  15, 6, 0);

            // Sarge adds a fourth type 13 to the three spawned above.
            if (sargeMode) myCanvas.spawnSprite(13, 8, 16, 6, 0);

            myCanvas.spawnSprite(1, 27, 18, 1, 0);
            tm.setOrigin(4, 3);
            myCanvas.timeBonus = 45;
            break;
        case 67:
            // The start area covers x 2 to 7 on rows 2 to 4, x 6 to 9 on rows 5 and 6, and x 3 to
            // 7 on rows 7 and 8.
            tm.clearRect(   2,  2,  6, 3);
            tm.clearRect(  6,5,  4, 2);
            tm.clearRect(  3,7,  5, 2);

            // Row 9 at x 6 and 7 is one row below the x 3 to 7 opening.
            tm.fillRect(6,   9,2, 1, 3);

            // Two wide rooms share a pattern: x 10 to 23 on rows 3 to 7, and x 10 to 25 on rows 10
            // to 12. Each gets value 1 strips at x 12 to 14 and 19 to 21 on its bottom row. A
            // shaft at x 24 to 25 joins the two rooms, and x 10 to 11 drops from row 12 to row 18.
            tm.clearRect(  10,  3, 14, 5);
            tm.fillRect(12,7,3,1,1);
            tm.fillRect(19,7,3,1,1);
            tm.clearRect( 24,6, 2, 7);

            tm.clearRect(  10,  10, 16, 3);
            tm.fillRect(12,12,3,1,1);
            tm.fillRect(19,12,3,1,1);
            tm.clearRect( 10,12, 2, 7);

            // Floor openings run from x 10 to 28 on rows 15 to 18, with heights of 3, 4, 3, 4 and
            // 2 rows. The last one holds the type 1 at (27, 17).
            tm.clearRect( 10, 16, 5, 3);
            tm.clearRect( 15, 15, 4, 4);
            tm.clearRect(  19, 16, 3, 3);
            tm.clearRect(  22, 15,  4,  4);
            tm.clearRect(  26, 16,  3,  2);

            // The block at x 2 to 9 on rows 13 and 14 lies outside the openings. Four type 2
            // sprites sit on it.
            tm.fillRect(  2, 13, 8, 2, 2);

            // Fills row 11 inside the lower room at x 19 to 21 and 13 to 14. The next fill writes
            // row 10 at the room's left end.
            tm.fillRect(  19, 11,  3, 1, 3);
            tm.fillRect(  13, 11,  2, 1, 3);

            // Rev narrows this fill from 2 cells to 1 at (10, 10).
            if (revMode) tm.fillRect( 10, 10, 1, 1, 3);
            else tm.fillRect(  10, 10,  2, 1, 3);

            tm.fillRect(24,5, 2,1, 3);
            tm.fillRect(14,16,1,1, 3);
            tm.fillRect(16,18, 2,1, 3);
            tm.fillRect(19,16, 1, 1,3);
            tm.fillRect(23,15, 2, 1, 3);

            myCanvas.spawnSprite(12, 13, 3, 1, 1);
            myCanvas.spawnSprite(12, 20, 3, 1, 0);

            myCanvas.spawnSprite(12, 24, 8, 1, 3);
            myCanvas.spawnSprite(12, 16, 10, 1, 1);

            myCanvas.spawnSprite(12, 10, 12, 1, 2);
            myCanvas.spawnSprite(12, 10, 15, 1, 2);
            myCanvas.spawnSprite(12, 13, 16, 1, 1);
            myCanvas.spawnSprite(12, 20, 16, 1, 0);

            myCanvas.spawnSprite(10, 9, 5, 1, 1);

            if (revMode) myCanvas.spawnSprite(11, 16, 7, 1, 0);
            else myCanvas.spawnSprite(11, 3, 8, 1, 0);

            // One type 8 alongside the three type 9 sprites below, which here are spawned without
            // a sarge check.
            myCanvas.spawnSprite(8,  4, 7, 3, 0);

            // (15, 3) starts on the top room's row 3 and gets 7. (18, 7) starts on row 7 and gets
            // 3.
            myCanvas.spawnSprite(3,  15,  3, 1, 0).setPosition(0, 7);
            myCanvas.spawnSprite(3,  18,  7, 1, 0).setPosition(0, 3);

            // Type 9 spawns here are unconditional, where most levels spawn them only under sarge.
            myCanvas.spawnSprite(9,5,  2, 3, 0);

            myCanvas.spawnSprite(9,24,  9, 3, 0);
            myCanvas.spawnSprite(9,17,  12, 3, 0);

            myCanvas.spawnSprite(2,11, 4, 1, 1);
            myCanvas.spawnSprite(2,15,  5, 1, 1);

            myCanvas.spawnSprite(2,18,  4, 1, 1);
            myCanvas.spawnSprite(2,22,  5, 1, 1);

            myCanvas.spawnSprite(2,24, 11, 1, 1);
            myCanvas.spawnSprite(2,17,11,  1, 1);

            myCanvas.spawnSprite(2,10,13, 1, 1);
            myCanvas.spawnSprite(2,7,13, 1, 1);
            myCanvas.spawnSprite(2,5,14, 1, 1);
            myCanvas.spawnSprite(2,3,13, 1, 1);
            myCanvas.spawnSprite(2,2,14,  1, 1);
            myCanvas.spawnSprite(2,11,17,  1, 1);
            myCanvas.spawnSprite(2,15,17,  1, 1);
            myCanvas.spawnSprite(2,18,17,  1, 1);
            myCanvas.spawnSprite(2,22,16,  1, 1);
            myCanvas.spawnSprite(2,24,17,  1, 1);

            if (sargeMode) {
                // Inside sarge, rev moves this type 6 from (11, 6) to (23, 11).
                if (revMode) myCanvas.spawnSprite(6, 23, 11, 1, 1);
                else myCanvas.spawnSprite(6, 11, 6, 1, 1);

                myCanvas.spawnSprite(13, 17,  5, 6, 0);

                myCanvas.spawnSprite(13, 16,  16, 6, 0);
            }

            myCanvas.spawnSprite(1, 27, 17, 1, 0);
            tm.setOrigin(3, 4);
            break;
        case 68:
            // The room x 2 to 4 on rows 2 to 6 holds the type 1. x 5 to 9 and x 8 to 9 lead
            // through x 10 to 14 on rows 7 and 8 into the room x 15 to 20 on rows 2 to 8. x 20 to
            // 23 then leads to a shaft at x 24 to 25 down to row 16, x 21 to 23 on rows 12 to 16,
            // and x 17 to 20 on row 16.
            tm.clearRect(   2,  2,  3, 5);
            tm.clearRect(  5,2,    5, 2);
            tm.clearRect(  8,4,  2, 5);
            tm.clearRect(10,7, 5, 2);
            tm.clearRect(15,2, 6, 7);
            tm.clearRect(20,2, 4, 3);
            tm.clearRect(24, 2, 2, 15);
            tm.clearRect( 21,12, 3, 5);
            tm.clearRect(  17, 16, 4, 1);

            // Two rooms on rows 12 to 16, at x 12 to 16 and at x 3 to 7 with the origin, joined by
            // x 8 to 11 on row 12.
            tm.clearRect(12,12, 5,5);
            tm.clearRect(8, 12, 4, 1);

            tm.clearRect(3, 12, 5, 5);
            tm.clearRect(6, 8, 2, 1);

            // Each of these cells has a type 9 spawned beside it: (17, 3) right of (16, 3), (18,
            // 6) below (18, 5), and (15, 7) left of (16, 7).
            tm.fillRect(16, 3, 1, 1, 1);
            tm.fillRect(18, 5, 1, 1, 1);
            tm.fillRect(16, 7, 1, 1, 1);

            // As in level 67, these type 9 sprites do not depend on sarge. One more is added under
            // sarge below.
            myCanvas.spawnSprite(9, 17,3, 3, 0);
            myCanvas.spawnSprite(9, 18,  6, 3, 0);
            myCanvas.spawnSprite(9, 15,  7, 3, 0);

            // Fills row 16 at x 5 to 7 in the origin room and at x 12 to 13 in the other room. (6,
            // 2) is on the top row of x 5 to 9.
            tm.fillRect( 5,  16, 3, 1, 3);
            tm.fillRect( 12, 16, 2, 1, 3);
            tm.fillRect( 14, 12,  1, 1,3);
            tm.fillRect( 6, 2, 1, 1, 3);

            myCanvas.spawnSprite(12,  8, 4, 1, 2);
            myCanvas.spawnSprite(12,  24, 5, 1, 3);
            myCanvas.spawnSprite(12,  21, 12, 1, 1);
            myCanvas.spawnSprite(12,   23, 12, 1, 0);

            // (10, 12) on the row 12 link and (19, 16) on the row 16 opening pass -1. (6, 8)
            // passes 1.
            myCanvas.spawnSprite(14,  10, 12, 6, -1);

            myCanvas.spawnSprite(14,  19, 16, 6, -1);

            myCanvas.spawnSprite(14, 6, 8,  6, 1);

            // (22, 4) is on the bottom row of x 20 to 23, rows 2 to 4, and gets 2, that opening's
            // top row. (2, 4), in x 2 to 4, gets 4, its last column.
            myCanvas.spawnSprite(3,22,  4, 1, 0).setPosition(0, 2);

            myCanvas.spawnSprite(3,  2, 4, 1, 1).setPosition(4, 0);

            myCanvas.spawnSprite(2, 3, 12, 1, 1);
            myCanvas.spawnSprite(2, 4,  12, 1, 1);
            myCanvas.spawnSprite(2, 5, 12, 1, 1);
            myCanvas.spawnSprite(2, 6,  12, 1, 1);

            myCanvas.spawnSprite(2, 13, 14, 1, 1);
            myCanvas.spawnSprite(2,   15, 14, 1, 1);

            myCanvas.spawnSprite(2,   22, 14, 1, 1);

            myCanvas.spawnSprite(2, 25, 12, 1, 1);
            myCanvas.spawnSprite(2,  24, 9, 1, 1);
            myCanvas.spawnSprite(2,  25, 6, 1, 1);

            myCanvas.spawnSprite(2, 15, 2, 1, 1);
            myCanvas.spawnSprite(2,19, 2, 1, 1);

            myCanvas.spawnSprite(2, 15, 8,  1, 1);
            myCanvas.spawnSprite(2,19,  8, 1, 1);

            myCanvas.spawnSprite(2, 12, 8,  1, 1);
            myCanvas.spawnSprite(2,9, 8,  1, 1);
            myCanvas.spawnSprite(2, 9,3,  1, 1);

            myCanvas.spawnSprite(2,8, 5,  1, 1);

            myCanvas.spawnSprite(2, 2, 2,  1, 1);

            myCanvas.spawnSprite(2, 4,  3,  1, 1);

            // Sarge adds a type 9 at (16, 13).
            if (sargeMode) myCanvas.spawnSprite(9, 16, 13, 3, 0);

            myCanvas.spawnSprite(1, 2,  6,  1, 0);
            tm.setOrigin(3, 16);
            myCanvas.timeBonus = 45;
            break;
        case 69:
            // Mostly one-row corridors. Row 2 runs from x 4 to 26, with bumps on row 3 and row 1,
            // and the start shaft x 2 to 3 runs down to row 6. A shaft at x 27 to 28 runs to row
            // 15. Row 13 runs from x 6 to 25, with bumps on rows 12 and 14, and ends in x 3 to 5
            // on rows 13 to 15 with the origin.
            tm.clearRect(   2,  2,  2, 5);
            tm.clearRect(  4,2,  23, 1);
            tm.clearRect(  7,3,    5, 1);
            tm.clearRect(  16,       1,     2,      1);
            tm.clearRect(  22, 3,    2, 1);
            tm.clearRect(   27,             2,      2,        14);
            tm.clearRect(   26,             13,      3,        3);

            tm.clearRect(  3,  13, 3,    3);
            tm.clearRect(  6,  13, 20,    1);
            tm.clearRect(  9,          14,  3,        1);
            tm.clearRect(  16,             12,     2,        1);
            tm.clearRect(   20,   14,   2,       1);

            // Three value 2 fills outside the openings carry the type 2 columns at x 20 on rows 3
            // to 5, x 11 on rows 10 to 12, and x 24 on rows 14 to 17.
            tm.fillRect(  19, 3, 2, 3, 2);
            tm.fillRect(  11, 10, 1, 3, 2);
            tm.fillRect(  23, 14,  2, 4, 2);
            // Value 3 pairs inside the right shaft, at x 28 on rows 4 and 5 and at x 27 on rows 11
            // and 12.
            tm.fillRect( 28, 4, 1, 2, 3);
            tm.fillRect( 27, 11, 1, 2, 3);

            myCanvas.spawnSprite(12, 26, 13, 1, 0);
            myCanvas.spawnSprite(12, 19, 13, 1, 1);
            myCanvas.spawnSprite(12, 14, 13, 1, 0);
            myCanvas.spawnSprite(12, 10, 13, 1, 1);
            myCanvas.spawnSprite(12, 7, 13, 1, 0);

            // The type 10 and type 11 sprites are skipped together on rev. Every other level here
            // that spawns type 10 also spawns type 11.
            if (!revMode) {
                myCanvas.spawnSprite(10, 24, 2, 1, 1);
                myCanvas.spawnSprite(11, 25, 2, 1, 0);
            }

            myCanvas.spawnSprite(2,         7,              3,       1, 1);
            myCanvas.spawnSprite(2,           8,            3,       1, 1);
            myCanvas.spawnSprite(2,       16,               1,       1, 1);
            myCanvas.spawnSprite(2,          17,            1,       1, 1);
            myCanvas.spawnSprite(2,      20,            3,        1, 1);
            myCanvas.spawnSprite(2,       20,             4,       1, 1);
            myCanvas.spawnSprite(2,       20,             5,       1, 1);
            myCanvas.spawnSprite(2,         22,            3,       1, 1);
            myCanvas.spawnSprite(2,      23,            3,        1, 1);
            myCanvas.spawnSprite(2,      24,            14,        1, 1);
            myCanvas.spawnSprite(2,      24,            15,        1, 1);
            myCanvas.spawnSprite(2,      24,            16,        1, 1);
            myCanvas.spawnSprite(2,      24,            17,        1, 1);
            myCanvas.spawnSprite(2,       16,           12,        1, 1);
            myCanvas.spawnSprite(2,       17,           12,        1, 1);

            myCanvas.spawnSprite(2,       11,           10,        1, 1);
            myCanvas.spawnSprite(2,     11,             11,       1, 1);
            myCanvas.spawnSprite(2,         11,          12,       1, 1);

            myCanvas.spawnSprite(2,         4,          13,       1, 1);

            // (4, 2), the left end of the row 2 corridor, passes 1. (25, 13), the right end of row
            // 13, and (13, 13) pass -1.
            myCanvas.spawnSprite(14,  4,            2,        6, 1);
            myCanvas.spawnSprite(14,   25,            13,        6, -1);
            myCanvas.spawnSprite(14,     13,            13,        6, -1);

            // Sarge adds one type 12 on row 2.
            if (sargeMode) myCanvas.spawnSprite(12,     12,             2,        1, 1);

            myCanvas.spawnSprite(1,       2,           6,        1, 0);
            tm.setOrigin(4, 15);
            myCanvas.timeBonus = 45;
            break;
        case 70:
            // The openings are centred on rows 9 and 10: for each, the first and last rows sum to
            // 19. They grow from 2 rows at x 2 to 7 up to 16 rows at x 18 to 21, then shrink back
            // to 2 rows at x 25 to 28. For example, (14, 4, 4, 12) covers rows 4 to 15, and 4 + 15
            // = 19.
            tm.clearRect(   2,   9,   6,   2);
            tm.clearRect(    8,    8,     3,    4);
            tm.clearRect(     11,     6,      3,     8);
            tm.clearRect(   14,    4,    4,     12);
            tm.clearRect(  18,    2,     4,    16);
            tm.clearRect(   22,  6,  3, 8);
            tm.clearRect(  25,   9,  4,  2);

            // Each of these value 1 cells lies directly below a type 14 spawned later: (15, 11)
            // under (15, 10), (19, 8) under (19, 7), (19, 14) under (19, 13), and (21, 11) under
            // (21, 10).
            tm.fillRect(15,11, 1, 1, 1);
            tm.fillRect(19,8, 1, 1, 1);
            tm.fillRect(19,14, 1, 1, 1);
            tm.fillRect(21,11, 1, 1, 1);

            // (9, 8) and (16, 4) sit on the top rows of their openings, and (15, 15) and (23, 13)
            // on the bottom rows.
            tm.fillRect(9,8,  1, 1, 3);
            tm.fillRect(16,4, 1, 1, 3);
            tm.fillRect(15,15, 1, 1, 3);
            tm.fillRect(23,13, 1, 1, 3);

            myCanvas.spawnSprite(12,   6,  9, 1, 1);

            myCanvas.spawnSprite(12,   12,  6, 1, 0);
            myCanvas.spawnSprite(12,   18,  3, 1, 3);
            myCanvas.spawnSprite(12,   18,  16, 1, 3);

            myCanvas.spawnSprite(12,    26,  9, 1, 0);

            myCanvas.spawnSprite(14,   19,  7, 6, -1);
            myCanvas.spawnSprite(14,   15,  10, 6, -1);
            myCanvas.spawnSprite(14,  19,   13,  6, -1);
            myCanvas.spawnSprite(14,  21,   10,  6, 1);

            // Three unconditional type 9 sprites, and sarge adds two more.
            myCanvas.spawnSprite(9,   14,     5, 3, 0);
            myCanvas.spawnSprite(9,    20,     2,  3, 0);
            myCanvas.spawnSprite(9,     16,     15,  3, 0);

            myCanvas.spawnSprite(2,   5,     9,  1, 1);
            myCanvas.spawnSprite(2,    5,      10,  1, 1);
            myCanvas.spawnSprite(2,      10,     9,  1, 1);

            myCanvas.spawnSprite(2,    13,      10,  1, 1);

            myCanvas.spawnSprite(2,     15,       4,    1, 1);

            myCanvas.spawnSprite(2,     17,       7,   1, 1);

            myCanvas.spawnSprite(2,     15,       12,   1, 1);

            myCanvas.spawnSprite(2,     18,       2,  1, 1);
            myCanvas.spawnSprite(2,    19,      2,  1, 1);

            myCanvas.spawnSprite(2,       19,       11,  1, 1);

            myCanvas.spawnSprite(2,      19,     17,   1, 1);
            myCanvas.spawnSprite(2,   20,     17,   1, 1);

            myCanvas.spawnSprite(2,        22,    8,     1, 1);

            if (sargeMode) {
                // (9, 11) is on the bottom row of x 8 to 10, and (24, 7) is in x 22 to 24.
                myCanvas.spawnSprite(9,      9,    11,    3, 0);
                myCanvas.spawnSprite(9,      24,   7,    3, 0);
            }

            // The type 1 is in the rightmost opening, and the origin is in the leftmost.
            myCanvas.spawnSprite(1,      27,   10,    1, 0);
            tm.setOrigin(3, 10);
            break;
        // Level numbers without a case spawn no sprites and skip setOrigin. The map stays solid,
        // and the origin, timeBonus and foundEgg keep whatever an earlier call left.
        default:
            break;
        }
    }
}
