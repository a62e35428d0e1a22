#!/usr/bin/env python3
# Writes src/main/assets/maps/map<N>_size (width, height) and map<N>_data (width*height tile
# bytes, row by row) for levels 1..15, the layout read by cn.valnevel.lib.zTileLayer.
# Tiles: . 0 scenery, - 1 path, S 2 start, E 3 end, ^ < v > 4-7 turns, # 8 building site.
import os

LEVEL1 = [
	"....................",
	"....................",
	"....................",
	"....................",
	"....................",
	"....................",
	"...........E........",
	"....#####..^---<....",
	"..S-------v.###-....",
	"....#####.>----^....",
	"....................",
	"....................",
]

RIGHT = [
	"....................",
	"....................",
	"...##.#.....##......",
	"..S----v....>---v...",
	"...#.#.-##..-..#-#..",
	".......-#...-#..E...",
	"......#-..#.-.......",
	".......-#.#.-#......",
	"......#-....-.......",
	".......>----^.......",
	"........#.##........",
	"....................",
]

CODE = {'.': 0, '-': 1, 'S': 2, 'E': 3, '^': 4, '<': 5, 'v': 6, '>': 7, '#': 8}
MIRROR = {'<': '>', '>': '<'}
LEFT = ["".join(MIRROR.get(c, c) for c in reversed(row)) for row in RIGHT]
# first heading per level (sgWorld.InitAction): 33 right, 1 left
HEADING = [33, 33, 1, 33, 1, 33, 1, 33, 1, 33, 1, 33, 1, 33, 33]

out = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "maps")
os.makedirs(out, exist_ok=True)
for level in range(1, 16):
	rows = LEVEL1 if level == 1 else (RIGHT if HEADING[level - 1] == 33 else LEFT)
	with open(os.path.join(out, "map%d_size" % level), "wb") as f:
		f.write(bytes([len(rows[0]), len(rows)]))
	with open(os.path.join(out, "map%d_data" % level), "wb") as f:
		f.write(bytes(CODE[c] for row in rows for c in row))
