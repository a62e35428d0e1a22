// Makes the placeholder art in src/main/assets: each sprite description "x.bmp" (the format in
// cn/valnevel/lib/zSprite.java) and its PNG images, plus the font jy.png. Run from the project
// folder: java tools/ArtGen.java
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Builds every asset in two passes over shared static lists: define() registers cells, grouped per
 * PNG in images, and sprite descriptions in sprites; then main paints each PNG, which gives each
 * cell its x and y, and only then writes the descriptions that refer to those positions. Calling
 * write before paint would store 0, 0 for every module.
 */
public class ArtGen
{
	/**
	 * Paths are relative to the working folder; asset names carry a leading slash, which paint and
	 * write drop with substring(1), and SRC is where pad looks for the game's NUM_ constants.
	 */
	static final String OUT = "src/main/assets/", SRC = "src/main/java/cn/valnevel/app/";
	/**
	 * Used both to load the label font and, copied byte for byte, as jy.png.
	 */
	static final String TTF = "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf";
	/**
	 * Set by main before define runs; paint uses it for every label it can display.
	 */
	static Font font;

	// a rectangle of an image: a solid shape (0 rect, 1 oval, 2 see-through oval) with a word
	static class Cell
	{
		/**
		 * x and y stay 0 until paint lays the cell out on its image.
		 */
		String img, label;
		int w, h, color, shape, x, y;
	}

	/**
	 * A LinkedHashMap keeps the images, and each list keeps its cells, in the order first asked
	 * for, which fixes the layout paint gives them.
	 */
	static Map<String, List<Cell>> images = new LinkedHashMap<>();
	/**
	 * Filled by the Spr constructor, so every sprite created in define is written, in creation
	 * order.
	 */
	static List<Spr> sprites = new ArrayList<>();

	/**
	 * Returns an existing cell when one on the same image has the same size, colour, shape and
	 * label, so equal requests share one painted rectangle: the mi_help and mi_help1 buttons, both
	 * 200x64 "帮助" on menu.png, get the same two cells.
	 */
	static Cell cell(String img, int w, int h, int color, String label, int shape)
	{
		List<Cell> l = images.computeIfAbsent(img, k -> new ArrayList<>());
		for (Cell c : l)
			if (c.w == w && c.h == h && c.color == color && c.shape == shape && Objects.equals(c.label, label))
				return c;
		Cell c = new Cell();
		c.img = img; c.w = w; c.h = h; c.color = color; c.label = label; c.shape = shape;
		l.add(c);
		return c;
	}

	/**
	 * A sprite description: modules are rectangles of its images, frames place modules at offsets,
	 * anims list frames with times; imgs gives each module's image its index.
	 */
	static class Spr
	{
		String name;
		String[] imgs;
		List<Cell> modules = new ArrayList<>();
		List<int[]> frames = new ArrayList<>();	// module, ox, oy, ...
		List<int[]> anims = new ArrayList<>();	// frame, time, ox, oy, ...

		Spr(String name, String... imgs)
		{
			this.name = name;
			this.imgs = imgs;
			sprites.add(this);
		}

		/**
		 * Appends without looking for an equal entry, so a cell used in several frames becomes
		 * several modules over one rectangle.
		 */
		int module(Cell c)
		{
			modules.add(c);
			return modules.size() - 1;
		}

		// a frame of cells at offsets: c0, ox0, oy0, c1, ...
		int frame(Object... a)
		{
			int[] f = new int[a.length];
			for (int i = 0; i < a.length; i += 3) {
				f[i] = module((Cell) a[i]);
				f[i + 1] = (Integer) a[i + 1];
				f[i + 2] = (Integer) a[i + 2];
			}
			frames.add(f);
			return frames.size() - 1;
		}

		// an anim of one frame lasting time updates
		Spr anim(int frame, int time)
		{
			// Each anim entry is four values, frame, time and a zero offset, which is why write
			// counts entries as length / 4.
			anims.add(new int[] { frame, time, 0, 0 });
			return this;
		}

		// an anim showing one cell placed by anchor: 'C' centre, 'B' bottom centre, 'T' top left
		Spr one(Cell c, char anchor, int time)
		{
			// Offsets put the cell's top left relative to the origin: a 60x60 cell gives (-30,
			// -30) for 'C', (-30, -60) for 'B' and (0, 0) for 'T'; any other anchor gives (-w/2,
			// 0).
			int ox = anchor == 'T' ? 0 : -c.w / 2, oy = anchor == 'C' ? -c.h / 2 : anchor == 'B' ? -c.h : 0;
			return anim(frame(c, ox, oy), time);
		}

		/**
		 * Places the cell's top left at (x, y) from the origin, as the main menu buttons do with
		 * screen coordinates.
		 */
		Spr at(Cell c, int x, int y, int time)
		{
			return anim(frame(c, x, y), time);
		}
	}

	// adds copies so that there are at least the interface's NUM_ANIMS, NUM_FRAMES and NUM_MODULES
	static void pad(Spr s) throws IOException
	{
		// The sprite name without slash and ".bmp" names the source file: "/tower1.bmp" is looked
		// for as TOWER1.java, then tower1.java, and "/skip.bmp" as SKIP1.java; without such a file
		// nothing is padded.
		String n = s.name.substring(1, s.name.length() - 4);
		if (n.equals("skip"))
			n = "SKIP1";
		Path p = Paths.get(SRC + n.toUpperCase() + ".java");
		if (!Files.exists(p))
			p = Paths.get(SRC + n + ".java");
		if (!Files.exists(p))
			return;
		String t = new String(Files.readAllBytes(p), "UTF-8");
		// Padding repeats element 0 of each list, so a padded sprite needs at least one module,
		// frame and anim; 5 anims against NUM_ANIMS = 7 adds two copies of anim 0.
		while (s.modules.size() < num(t, "MODULES"))
			s.modules.add(s.modules.get(0));
		while (s.frames.size() < num(t, "FRAMES"))
			s.frames.add(s.frames.get(0));
		while (s.anims.size() < num(t, "ANIMS"))
			s.anims.add(s.anims.get(0));
	}

	static int num(String t, String k)
	{
		// Takes the first "NUM_k = digits" in the source; when there is none it gives 0, so that
		// list is left as it is.
		Matcher m = Pattern.compile("NUM_" + k + "\\s*=\\s*(\\d+)").matcher(t);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	/**
	 * Must run after paint. Writes big-endian shorts: module count, then image index, x, y, w, h
	 * per module; frame count, then per frame its element count and its module, ox, oy triples;
	 * anim count, then per anim its entry count and frame, time, ox, oy. Before any padding,
	 * "/skl.bmp", an 80x40 button, has modules [n, f], frames {0, -40, -20} and {1, -40, -20},
	 * anims {0, 1, 0, 0} and {1, 6, 0, 0}.
	 */
	static void write(Spr s) throws IOException
	{
		// Padding comes first so the counts written include the copies.
		pad(s);
		DataOutputStream d = new DataOutputStream(new FileOutputStream(OUT + s.name.substring(1)));
		d.writeShort(s.modules.size());
		for (Cell c : s.modules) {
			// The image's place in imgs, or -1 when the cell's image is not listed for this
			// sprite, so every cell's image must be among imgs; duihuakuang2 lists
			// duihuakuang0.png first, so its cells get index 1.
			d.writeShort(Arrays.asList(s.imgs).indexOf(c.img));
			d.writeShort(c.x); d.writeShort(c.y); d.writeShort(c.w); d.writeShort(c.h);
		}
		d.writeShort(s.frames.size());
		for (int[] f : s.frames) {
			d.writeShort(f.length / 3);
			for (int v : f)
				d.writeShort(v);
		}
		d.writeShort(s.anims.size());
		for (int[] a : s.anims) {
			d.writeShort(a.length / 4);
			for (int v : a)
				d.writeShort(v);
		}
		d.close();
	}

	// cells are put in rows no wider than 1024 (or the widest cell)
	static void paint(String name, List<Cell> cells) throws IOException
	{
		// Rows fill left to right; a cell that would pass 1024 starts a new row below the tallest
		// cell of the row so far. Eight 200-wide cells give five in row one (1000) and three in
		// row two, on a 1000-wide image. The first cell of a row is placed even when wider than
		// max, widening the image.
		int max = 1024, x = 0, y = 0, rowH = 0, w = 1, h = 1;
		for (Cell c : cells) {
			if (x > 0 && x + c.w > max) { x = 0; y += rowH; rowH = 0; }
			c.x = x; c.y = y;
			x += c.w; rowH = Math.max(rowH, c.h);
			w = Math.max(w, x); h = Math.max(h, y + rowH);
		}
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		for (Cell c : cells) {
			// Shape 2 gets alpha 0x50 (80 of 255) and is see-through; the other shapes are opaque.
			// color must hold RGB only, as the alpha bits are ORed in.
			g.setColor(new Color(c.color | (c.shape == 2 ? 0x50000000 : 0xff000000), true));
			if (c.shape == 0)
				g.fillRect(c.x, c.y, c.w, c.h);
			else
				g.fillOval(c.x, c.y, c.w, c.h);
			// Unlabelled cells are only the filled shape.
			if (c.label == null)
				continue;
			// Weighted brightness from 0 to 2550 picks the text colour: 0xf0c030 gives 240*3 +
			// 192*6 + 48 = 1920 > 1300, black text; 0x2f5fb0 gives 47*3 + 95*6 + 176 = 887, white
			// text.
			int r = c.color >> 16 & 255, gr = c.color >> 8 & 255, b = c.color & 255;
			g.setColor(r * 3 + gr * 6 + b > 1300 ? Color.BLACK : Color.WHITE);
			// The smaller of 60% of the height and 85% of the width per character, capped at 48
			// below: a 200x64 "开始" gets min(38.4, 85) = 38.4, a 170x56 "返回主菜单" gets min(33.6,
			// 28.9) = 28.9.
			float size = Math.min(c.h * 0.6f, c.w * 0.85f / c.label.length());
			// the Chinese font has no Latin digits; those labels use the default sans font
			Font f = font.canDisplayUpTo(c.label) < 0 ? font : new Font("SansSerif", Font.PLAIN, 10);
			// The derived size replaces the base size, so the fallback font's 10 does not matter.
			g.setFont(f.deriveFont(Math.min(size, 48f)));
			FontMetrics fm = g.getFontMetrics();
			// Centres the text: horizontally by its advance width, vertically by putting the line
			// box of getHeight in the middle with the baseline one ascent below its top.
			g.drawString(c.label, c.x + (c.w - fm.stringWidth(c.label)) / 2,
					c.y + (c.h - fm.getHeight()) / 2 + fm.getAscent());
		}
		g.dispose();
		// Written as src/main/assets/ plus the name without its slash.
		ImageIO.write(bi, "png", new File(OUT + name.substring(1)));
	}

	/**
	 * Order matters: the font before any painting, define before paint, paint before write.
	 * Font.createFont throws IOException when the font file is not there, before anything is
	 * written.
	 */
	public static void main(String[] args) throws Exception
	{
		font = Font.createFont(Font.TRUETYPE_FONT, new File(TTF));
		// jy.png is the font file copied unchanged, not a rendered image.
		Files.copy(Paths.get(TTF), Paths.get(OUT + "jy.png"), StandardCopyOption.REPLACE_EXISTING);
		define();
		for (Map.Entry<String, List<Cell>> e : images.entrySet())
			paint(e.getKey(), e.getValue());
		for (Spr s : sprites)
			write(s);
	}

	// full-screen picture, centred
	static void bg(String name, int color, String label)
	{
		// One 800x480 cell centred on the origin, frame offset (-400, -240), as a single anim
		// lasting 1.
		new Spr("/" + name + ".bmp", "/" + name + ".png").one(cell("/" + name + ".png", 800, 480, color, label, 0), 'C', 1);
	}

	// a button: anim 0 normal, anim 1 focus (played once)
	static Spr button(String name, String img, String label, int w, int h, int x, int y, char anchor)
	{
		// Normal cells are blue and focus cells yellow, on the same image and size; 'A' places
		// both with their top left at (x, y) from the origin, any other anchor centres them.
		Spr s = new Spr(name, img);
		Cell n = cell(img, w, h, 0x2f5fb0, label, 0), f = cell(img, w, h, 0xf0c030, label, 0);
		if (anchor == 'A')
			return s.at(n, x, y, 1).at(f, x, y, 6);
		return s.one(n, 'C', 1).one(f, 'C', 6);
	}

	/**
	 * Index-aligned: entry i is the colour and label of role i in the tower, readyhead, smallhead
	 * and info sprites.
	 */
	static final int[] ROLE_COLOR = { 0x2e8b3a, 0xc0302a, 0x7a3fa0, 0x2a6fd0, 0xe0e0f0, 0xe0b020 };
	static final String[] ROLE = { "刘", "关", "飞", "徐", "诸", "角" };

	static void define()
	{
		// menu: the main menu items carry their screen place (a 3 x 3 grid), the pause menu ones are centred
		String[] mm = { "mi_start", "开始", "mi_wujiang", "武将", "mi_shop", "商店", "mi_ach", "成就", "mi_soundon", "音效开",
				"mi_more", "更多", "mi_help", "帮助", "mi_about", "关于", "mi_exit", "退出" };
		// Column i % 3 and row i / 3 give x = 70 + column * 230 and y = 118 + row * 90;
		// mi_soundon, i = 4, sits at (300, 208).
		for (int i = 0; i < 9; i++)
			button("/" + mm[i * 2] + ".bmp", "/menu.png", mm[i * 2 + 1], 200, 64, 70 + i % 3 * 230, 118 + i / 3 * 90, 'A');
		// Same place as mi_soundon, 70 + 4 % 3 * 230 = 300 and 118 + 90 = 208, so the two sound
		// items share one spot.
		button("/mi_soundoff.bmp", "/menu.png", "音效关", 200, 64, 70 + 4 % 3 * 230, 118 + 90, 'A');
		String[] igm = { "mi_restart", "重新开始", "mi_choose", "选关", "mi_help1", "帮助", "mi_backtomain", "返回主菜单" };
		// These use anchor 'C', so the 0, 0 passed for x and y is ignored.
		for (int i = 0; i < 4; i++)
			button("/" + igm[i * 2] + ".bmp", "/menu.png", igm[i * 2 + 1], 200, 64, 0, 0, 'C');
		button("/skl.bmp", "/sk.png", "确定", 80, 40, 0, 0, 'C');
		button("/skr.bmp", "/sk.png", "返回", 50, 36, 0, 0, 'C');
		// Four anims: left arrow normal, left focus, right normal, right focus.
		new Spr("/arrow.bmp", "/arrow.png")
			.one(cell("/arrow.png", 80, 80, 0x2f5fb0, "◀", 1), 'C', 1).one(cell("/arrow.png", 80, 80, 0xf0c030, "◀", 1), 'C', 1)
			.one(cell("/arrow.png", 80, 80, 0x2f5fb0, "▶", 1), 'C', 1).one(cell("/arrow.png", 80, 80, 0xf0c030, "▶", 1), 'C', 1);

		// backgrounds
		bg("bgmain", 0x1f3d2b, null);
		// bg1 to bg6 take bgc[i - 1].
		int[] bgc = { 0x3d2b1f, 0x1f2b3d, 0x3d1f3a, 0x2b2b2b, 0x303a1f, 0x1f3a3a };
		for (int i = 1; i <= 6; i++)
			bg("bg" + i, bgc[i - 1], null);
		bg("bg", 0x26262e, null);
		bg("bg_help", 0x2a3550, "帮助");
		// The first anim's frame puts the background at (-400, -240) and the 360x90 title at
		// (-180, -180), 60 below the background's top; the background cell equals the one
		// bg("bgmain") made, so it is the same rectangle of bgmain.png, image 1 here. Anim 1 is
		// the bar.
		Spr sp = new Spr("/splash.bmp", "/splash.png", "/bgmain.png");
		sp.anim(sp.frame(cell("/bgmain.png", 800, 480, 0x1f3d2b, null, 0), -400, -240,
				cell("/splash.png", 360, 90, 0xb03a2e, "塔防", 0), -180, -180), 1);
		sp.one(cell("/splash.png", 300, 40, 0xf0c030, "点击屏幕继续", 0), 'C', 1);
		int[] ic = { 0x402020, 0x204020, 0x202040, 0x404020, 0x402040, 0x204040, 0x303030, 0x503020, 0x203050 };
		for (int i = 1; i <= 9; i++)
			bg("introduce" + i, ic[i - 1], null);
		bg("mapchoose", 0x5a4a2a, null);
		bg("child_1", 0x2a3a4a, null);
		// Eighteen different labels make eighteen rectangles; at 160 wide, six fit a 1024 row, so
		// chengjiu.png is 960x180.
		Spr cj = new Spr("/chengjiu.bmp", "/chengjiu.png");
		for (int i = 1; i <= 18; i++)
			cj.one(cell("/chengjiu.png", 160, 60, 0x806020, "成就" + i, 0), 'C', 1);
		new Spr("/loading.bmp", "/loading.png").one(cell("/loading.png", 400, 28, 0x40a0e0, "加载中", 0), 'C', 1);

		// level choice and preparation
		new Spr("/mapguanka.bmp", "/mapguanka.png").one(cell("/mapguanka.png", 44, 44, 0xd04030, "关", 1), 'C', 1)
			.one(cell("/mapguanka.png", 36, 50, 0xf0e040, "剑", 0), 'B', 1);
		// Anims: 0 the panel, 1 and 2 进入 normal and focus, 3 and 4 返回 normal and focus, 5 the
		// star.
		Spr gi = new Spr("/guankainfo.bmp", "/guankainfo_bg.png");
		gi.one(cell("/guankainfo_bg.png", 520, 320, 0x2a2a40, null, 0), 'C', 1);
		for (String l : new String[] { "进入", "返回" })
			gi.one(cell("/guankainfo_bg.png", 140, 52, 0x2f5fb0, l, 0), 'C', 1).one(cell("/guankainfo_bg.png", 140, 52, 0xf0c030, l, 0), 'C', 1);
		gi.one(cell("/guankainfo_bg.png", 36, 36, 0xf0d020, "★", 1), 'C', 1);
		// Anim i - 1 is the title of level i.
		Spr gt = new Spr("/guankainfo_text.bmp", "/guankainfo_text.png");
		for (int i = 1; i <= 15; i++)
			gt.one(cell("/guankainfo_text.png", 200, 40, 0x6a3020, "第" + i + "关", 0), 'C', 1);
		// Anims: 0 title, 1 translucent highlight, 2 to 5 the four tabs normal, 6 to 9 the same
		// tabs focused.
		Spr c3 = new Spr("/child_3.bmp", "/child_3.png");
		c3.one(cell("/child_3.png", 300, 50, 0x6a3020, "出征准备", 0), 'C', 1);
		c3.one(cell("/child_3.png", 150, 56, 0xf0c030, null, 2), 'C', 1);
		String[] tabs = { "武将", "敌军", "军师", "出征" };
		for (String l : tabs)
			c3.one(cell("/child_3.png", 130, 44, 0x2f5fb0, l, 0), 'C', 1);
		for (String l : tabs)
			c3.one(cell("/child_3.png", 130, 44, 0xf0c030, l, 0), 'C', 1);
		Spr c4 = new Spr("/child_4.bmp", "/child_4.png");
		// One box cell serves anims 0 to 5 as six modules over one rectangle; then anim 6 is the
		// flag lasting 8, 7 and 8 the arrows.
		Cell box = cell("/child_4.png", 558, 395, 0x303848, null, 0);
		for (int i = 0; i < 6; i++)
			c4.one(box, 'C', 1);
		c4.one(cell("/child_4.png", 28, 28, 0xe03030, "旗", 0), 'C', 8);
		c4.one(cell("/child_4.png", 40, 40, 0xf0c030, "◀", 1), 'C', 1).one(cell("/child_4.png", 40, 40, 0xf0c030, "▶", 1), 'C', 1);
		// readyhead anims 0 to 5 are the roles lasting 4, 6 locked, 7 empty; smallhead 0 to 5 are
		// coloured, 6 to 11 grey.
		Spr rh = new Spr("/readyhead.bmp", "/readyhead.png"), sh = new Spr("/smallhead.bmp", "/smallhead.png");
		for (int i = 0; i < 6; i++) {
			rh.one(cell("/readyhead.png", 60, 60, ROLE_COLOR[i], ROLE[i], 0), 'C', 4);
			sh.one(cell("/smallhead.png", 50, 50, ROLE_COLOR[i], ROLE[i], 0), 'C', 1);
		}
		rh.one(cell("/readyhead.png", 60, 60, 0x505050, "锁", 0), 'C', 4).one(cell("/readyhead.png", 60, 60, 0x909090, "空", 0), 'C', 4);
		for (int i = 0; i < 6; i++)
			sh.one(cell("/smallhead.png", 50, 50, 0x707070, ROLE[i], 0), 'C', 1);
		// One 240x140 thumbnail per level, each on its own image.
		for (int lv = 1; lv <= 15; lv++)
			new Spr("/map" + lv + "_s.bmp", "/map" + lv + "_s.png").one(cell("/map" + lv + "_s.png", 240, 140, 0x4a7a3a, "地图" + lv, 0), 'C', 1);
		// Two anims, lasting 10 and 30.
		new Spr("/tips0.bmp", "/tips0.png").one(cell("/tips0.png", 120, 36, 0xf0e0a0, "未选武将", 0), 'C', 10)
			.one(cell("/tips0.png", 300, 70, 0xf0e0a0, "请选满武将", 0), 'C', 30);
		new Spr("/tips1.bmp", "/tips1.png").one(cell("/tips1.png", 300, 70, 0xf0e0a0, "金钱不足", 0), 'C', 30);
		// Anims: 0 highlight, 1 and 2 hands, 3 and 4 start and end labels, 5 the build hint, 6 the
		// translucent mark.
		Spr te = new Spr("/teach.bmp", "/teach.png");
		te.one(cell("/teach.png", 64, 64, 0xf0f040, null, 2), 'C', 1);
		te.one(cell("/teach.png", 48, 48, 0xf0a0a0, "☞", 1), 'C', 1).one(cell("/teach.png", 48, 48, 0xf0a0a0, "☜", 1), 'C', 1);
		te.one(cell("/teach.png", 80, 36, 0xf0e0a0, "起点", 0), 'C', 1).one(cell("/teach.png", 80, 36, 0xf0e0a0, "终点", 0), 'C', 1);
		te.one(cell("/teach.png", 140, 36, 0xf0e0a0, "在此建塔", 0), 'C', 1);
		te.one(cell("/teach.png", 60, 60, 0xf0f040, "！", 2), 'C', 1);

		// battle
		for (int t = 1; t <= 4; t++) {
			// Each map is a 3x3 grid of 427x256 tiles, one PNG per tile; tile i sits at (i % 3 *
			// 427, i / 3 * 256), tile 5 at (854, 256), so the frame covers 1281x768. Odd tiles are
			// 8 darker in each channel, no channel being below 8.
			String[] im = new String[9];
			int[] col = { 0, 0x4e8a3e, 0xb09a60, 0x3a6a3a, 0x7a5a3a };
			Object[] f = new Object[27];
			for (int i = 0; i < 9; i++) {
				im[i] = "/map" + t + "_0" + (i + 1) + ".png";
				f[i * 3] = cell(im[i], 427, 256, i % 2 == 0 ? col[t] : col[t] - 0x080808, null, 0);
				f[i * 3 + 1] = i % 3 * 427;
				f[i * 3 + 2] = i / 3 * 256;
			}
			Spr m = new Spr("/map" + t + ".bmp", im);
			// A single anim of the one nine-tile frame.
			m.anim(m.frame(f), 1);
		}
		// Anim count per tower: idle, idle, attack, attack, hit make 5, plus two small dots where
		// the entry is 7; tower 4 takes its own branch.
		int[] towerAnims = { 7, 5, 5, 7, 5, 5 };
		for (int i = 0; i < 6; i++) {
			String im = "/tower" + i + ".png";
			Spr s = new Spr("/tower" + i + ".bmp", im);
			// Both bottom-anchored, so the 52x68 attack cell shares the idle cell's bottom centre,
			// offset (-26, -68) against (-24, -64).
			Cell idle = cell(im, 48, 64, ROLE_COLOR[i], ROLE[i], 0), atk = cell(im, 52, 68, 0xf08020, ROLE[i], 0);
			// Anims: 0 idle lasting 20, 1 projectile, 2 and 3 idle, 4 the translucent 96x96
			// explosion lasting 10.
			if (i == 4) {
				// the skill: caster, projectile, then the explosion
				s.one(idle, 'B', 20).one(cell(im, 40, 40, 0x40e0f0, "箭", 1), 'C', 1).one(idle, 'B', 1).one(idle, 'B', 1)
					.one(cell(im, 96, 96, 0xff6020, "爆", 2), 'C', 10);
				continue;
			}
			s.one(idle, 'B', 1).one(idle, 'B', 1).one(atk, 'B', 5).one(atk, 'B', 5).one(cell(im, 28, 28, 0xffe040, "击", 1), 'C', 5);
			if (towerAnims[i] == 7)
				s.one(cell(im, 14, 14, ROLE_COLOR[i], null, 1), 'C', 1).one(cell(im, 14, 14, ROLE_COLOR[i], null, 1), 'C', 1);
		}
		String[] en = { "兵", "刀", "骑", "将", "飞" };
		int[] enc = { 0x8a6a4a, 0x6a4a3a, 0x9a5a2a, 0x5a3a5a, 0x4a6a8a };
		// Eight equal requests give one rectangle per enemy image and eight anims over it.
		for (int i = 0; i < 5; i++) {
			Spr s = new Spr("/enemy" + i + ".bmp", "/enemy" + i + ".png");
			for (int k = 0; k < 8; k++)
				s.one(cell("/enemy" + i + ".png", 40, 48, enc[i], en[i], 0), 'B', 1);
		}
		// Pairs of name and label; bc holds their colours and is reused for the info sprite.
		String[] buff = { "ice", "冰", "fire", "火", "thunder", "雷" };
		int[] bc = { 0x60d0ff, 0xff6030, 0xf0f040 };
		for (int i = 0; i < 3; i++)
			new Spr("/" + buff[i * 2] + ".bmp", "/" + buff[i * 2] + ".png").one(cell("/" + buff[i * 2] + ".png", 22, 22, bc[i], buff[i * 2 + 1], 1), 'C', 1);
		// Anims: 0 coin, 1 "×", then digit d at anim d + 2, the last ones top-left anchored.
		Spr n2 = new Spr("/number2.bmp", "/number2.png");
		n2.one(cell("/number2.png", 20, 20, 0xf0c020, "金", 1), 'C', 15).one(cell("/number2.png", 18, 23, 0xfff0b0, "×", 0), 'T', 1);
		for (int d = 0; d < 10; d++)
			n2.one(cell("/number2.png", 18, 23, 0xfff0b0, "" + d, 0), 'T', 15);
		// Anim d is digit d for 0 to 9; anim 10 is "/" in number and "%" in number3.
		Spr n = new Spr("/number.bmp", "/number.png"), n3 = new Spr("/number3.bmp", "/number3.png");
		for (int d = 0; d < 11; d++) {
			n.one(cell("/number.png", 16, 22, 0xfff0c0, d < 10 ? "" + d : "/", 0), 'C', 1);
			n3.one(cell("/number3.png", 12, 16, 0xc0f0ff, d < 10 ? "" + d : "%", 0), 'C', 1);
		}
		// Anims: 0 panel, 1 to 6 roles, 7 to 9 buffs, 10 to 19 white digits, 20 to 29 yellow
		// digits.
		Spr inf = new Spr("/info.bmp", "/info.png");
		inf.one(cell("/info.png", 300, 150, 0x28303c, null, 0), 'C', 1);
		for (int i = 0; i < 6; i++)
			inf.one(cell("/info.png", 44, 44, ROLE_COLOR[i], ROLE[i], 0), 'C', 1);
		for (int i = 0; i < 3; i++)
			inf.one(cell("/info.png", 24, 24, bc[i], buff[i * 2 + 1], 1), 'C', 1);
		for (int k = 0; k < 2; k++)
			for (int d = 0; d < 10; d++)
				inf.one(cell("/info.png", 14, 20, k == 0 ? 0xffffff : 0xf0d040, "" + d, 0), 'C', 1);
		Spr ui = new Spr("/ui.bmp", "/ui.png");
		String[] uil = { "金", "命", "速", "速2", "音开", "音关", "▶", "‖", "波", "缩", "放" };
		int[] uic = { 0xf0c020, 0xe04040, 0x40a0e0, 0x40a0e0, 0x40c060, 0x808080, 0x40c060, 0x40a0e0, 0xc08040, 0x6080c0, 0x6080c0 };
		// Icons 9 and 10 are 56x56 rectangles, the rest 40x40 ovals; anim 11 is the 660x56 bar.
		for (int i = 0; i < 11; i++)
			ui.one(cell("/ui.png", i == 9 || i == 10 ? 56 : 40, i == 9 || i == 10 ? 56 : 40, uic[i], uil[i], i < 9 ? 1 : 0), 'C', 1);
		ui.one(cell("/ui.png", 660, 56, 0x20242c, null, 0), 'C', 1);
		Spr su = new Spr("/sellup.bmp", "/sellup.png");
		// Anims: 0 sell, 1 upgrade, 2 upgrade greyed, 3 maxed.
		su.one(cell("/sellup.png", 50, 50, 0xe08030, "卖", 1), 'C', 1).one(cell("/sellup.png", 50, 50, 0x40c060, "升", 1), 'C', 1)
			.one(cell("/sellup.png", 50, 50, 0x808080, "升", 1), 'C', 1).one(cell("/sellup.png", 50, 50, 0xf0c030, "满", 1), 'C', 1);
		new Spr("/flowerleaves.bmp", "/flowerleaves.png").one(cell("/flowerleaves.png", 16, 16, 0xf080a0, null, 1), 'C', 1);
		new Spr("/buildtexiao.bmp", "/buildtexiao.png").one(cell("/buildtexiao.png", 64, 64, 0x40f080, "建", 2), 'C', 1);
		new Spr("/bingying.bmp", "/bingying.png").one(cell("/bingying.png", 64, 64, 0xa05030, "敌营", 0), 'B', 1)
			.one(cell("/bingying.png", 64, 64, 0x3060c0, "我营", 0), 'B', 1);
		// Each range oval gets its own 1000x1000 PNG, green as anim 0 and red as anim 1.
		new Spr("/fanwei.bmp", "/fanwei_g.png", "/fanwei_r.png").one(cell("/fanwei_g.png", 1000, 1000, 0x40f040, null, 2), 'C', 1)
			.one(cell("/fanwei_r.png", 1000, 1000, 0xf04040, null, 2), 'C', 1);
		Spr sf = new Spr("/startfight.bmp", "/startfight.png", "/startfight0.png", "/startfight1.png");
		// One frame of top-left offsets lasting 30: an 800x100 band of alpha 0x50 black from y 190
		// to 290, the title centred at 250 + 150 = 400, and an 8x8 mark at (396, 286).
		sf.anim(sf.frame(cell("/startfight0.png", 800, 100, 0x000000, null, 2), 0, 190,
				cell("/startfight.png", 300, 90, 0xc03020, "开战！", 0), 250, 195, cell("/startfight1.png", 8, 8, 0xc03020, null, 0), 396, 286), 30);
		// Anims: 0 panel, 1 grey 失败, 2 red 胜利, 3 to 8 the three buttons normal then focus, 9 star,
		// 10 and 11 下一关. WaveTest and WinTest check pixels 0xFF606060 and 0xFFC03020, the colours
		// of anims 1 and 2.
		Spr ps = new Spr("/pass.bmp", "/pass_bg1.png", "/pass_bg2.png");
		ps.one(cell("/pass_bg1.png", 460, 300, 0x2a2a40, null, 0), 'C', 1);
		ps.one(cell("/pass_bg2.png", 240, 70, 0x606060, "失败", 0), 'C', 1).one(cell("/pass_bg2.png", 240, 70, 0xc03020, "胜利", 0), 'C', 1);
		for (String l : new String[] { "重新开始", "选关", "返回主菜单" })
			ps.one(cell("/pass_bg2.png", 170, 56, 0x2f5fb0, l, 0), 'C', 1).one(cell("/pass_bg2.png", 170, 56, 0xf0c030, l, 0), 'C', 1);
		ps.one(cell("/pass_bg2.png", 44, 44, 0xf0d020, "★", 1), 'C', 1);
		ps.one(cell("/pass_bg2.png", 170, 56, 0x2f5fb0, "下一关", 0), 'C', 1).one(cell("/pass_bg2.png", 170, 56, 0xf0c030, "下一关", 0), 'C', 1);
		// The 敌军突袭！ cell is equal for all four, so the four sprites share one rectangle of
		// tuji_bg01.png.
		for (int r = 1; r <= 4; r++)
			new Spr("/tuji" + r + ".bmp", "/tuji_bg01.png", "/tuji_bg02.png", "/tuji_head0" + r + ".png")
				.one(cell("/tuji_head0" + r + ".png", 120, 120, 0x8a3a2a, "敌将" + r, 0), 'C', 40)
				.one(cell("/tuji_bg01.png", 400, 70, 0xb03020, "敌军突袭！", 0), 'C', 40);
		// Registers the cell so that paint writes tuji_bg02.png, an 8x8 rectangle, listed as image
		// 1 of each tuji sprite.
		cell("/tuji_bg02.png", 8, 8, 0xb03020, null, 0);
		new Spr("/jineng1.bmp", "/jineng_bg1.png", "/jineng_head1.png").one(cell("/jineng_head1.png", 120, 120, 0xe0e0f0, "诸", 0), 'C', 40)
			.one(cell("/jineng_bg1.png", 400, 70, 0x3060c0, "技能发动！", 0), 'C', 40);
		// Anims 0 to 2 are one to three stars, 20, 40 and 60 wide, bottom-anchored.
		new Spr("/levelstar.bmp", "/levelstar.png").one(cell("/levelstar.png", 20, 16, 0xf0d020, "★", 0), 'B', 1)
			.one(cell("/levelstar.png", 40, 16, 0xf0d020, "★★", 0), 'B', 1).one(cell("/levelstar.png", 60, 16, 0xf0d020, "★★★", 0), 'B', 1);
		new Spr("/leveluptexiao.bmp", "/leveluptexiao.png").one(cell("/leveluptexiao.png", 64, 64, 0xf0f040, "升级", 2), 'B', 15);
		Spr lj = new Spr("/lujing.bmp", "/lujing.png");
		int[] ljc = { 0xf0e040, 0x40e0f0, 0xf080f0, 0x80f080, 0xf0a040 };
		// Anim t * 4 + d, where d runs ↑ ↓ ← →: type 2 going ← is anim 10.
		for (int t = 0; t < 5; t++)
			for (String l : new String[] { "↑", "↓", "←", "→" })
				lj.one(cell("/lujing.png", 36, 36, ljc[t], l, 1), 'C', 1);
		Spr ch = new Spr("/clickhand.bmp", "/clickhand.png");
		// Both frames use one rectangle; the second sits 6 lower.
		int f0 = ch.frame(cell("/clickhand.png", 48, 48, 0xf0c0a0, "点", 1), -24, -24);
		int f1 = ch.frame(cell("/clickhand.png", 48, 48, 0xf0c0a0, "点", 1), -24, -18);
		// Added directly: one anim of two entries, each lasting 10, which write counts as 8 / 4 =
		// 2.
		ch.anims.add(new int[] { f0, 10, 0, 0, f1, 10, 0, 0 });
		// pad looks up SKIP1.java for this sprite.
		button("/skip.bmp", "/skip.png", "跳过", 80, 40, 0, 0, 'C');

		// dialogue
		String[] names = { "刘备", "关羽", "张飞", "徐庶", "张角", "张宝", "张梁", "敌方士兵", "裴元绍", "士兵", "诸葛亮" };
		// tc[i] is the colour of names[i].
		int[] tc = { 0x2e8b3a, 0xc0302a, 0x7a3fa0, 0x2a6fd0, 0xc0a020, 0xa08020, 0xb09030, 0x806050, 0x705040, 0x607080, 0x9090c0 };
		for (int i = 0; i <= 10; i++) {
			String im = "/touxiang" + i + ".png";
			// Two equal anims over one bottom-anchored 200x300 rectangle.
			new Spr("/touxiang" + i + ".bmp", im).one(cell(im, 200, 300, tc[i], names[i], 0), 'B', 1).one(cell(im, 200, 300, tc[i], names[i], 0), 'B', 1);
		}
		new Spr("/duihuakuang0.bmp", "/duihuakuang0.png").one(cell("/duihuakuang0.png", 360, 220, 0xf0e6c8, null, 0), 'C', 1);
		new Spr("/duihuakuang1.bmp", "/duihuakuang1.png").one(cell("/duihuakuang1.png", 340, 200, 0xf0e6c8, null, 0), 'C', 1)
			.one(cell("/duihuakuang1.png", 340, 200, 0xf0e6c8, null, 0), 'C', 1);
		new Spr("/duihuakuang2.bmp", "/duihuakuang0.png", "/duihuakuang2.png").one(cell("/duihuakuang2.png", 340, 180, 0xe8f0d8, null, 0), 'C', 1)
			.one(cell("/duihuakuang2.png", 340, 180, 0xe8f0d8, null, 0), 'C', 1);
		new Spr("/duihuakuang3.bmp", "/duihuakuang3.png").one(cell("/duihuakuang3.png", 340, 180, 0xd8e8f0, null, 0), 'C', 1)
			.one(cell("/duihuakuang3.png", 340, 180, 0xd8e8f0, null, 0), 'C', 1);
	}
}
