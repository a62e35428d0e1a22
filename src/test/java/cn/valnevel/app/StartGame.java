package cn.valnevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): mvn -B -ntp test -Dtest=StartGame -Dtaps="400,240 1500 170,150 3000"
 * starts the game in Robolectric and lets its loop run. "x,y" taps the 800x480 screen and "x0,y0,x1,y1"
 * drags across it, "back" presses Android's BACK and "away" leaves the app and comes back, each writing
 * target/tapN.png; a number waits that many milliseconds; "yes" and "no" press the open dialog's 是 and 否.
 * target/screen.png is the screen at the end. Toasts, dialogs and the pages the app opens are printed.
 * The app's record stores are kept in target/rms between runs, as a device keeps its files.
 */
public class StartGame extends GameTestBase {
	static final File KEPT = new File("target/rms");

	private int toasts;
	private AlertDialog told;

	@Test
	public void play() throws Exception {
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		copyStores(KEPT, files);
		try {
			start();
			int n = 0;
			for (String t : ("1000 " + System.getProperty("taps", "")).trim().split("\\s+")) {
				String[] p = t.split(",");
				if (p.length == 4) {
					drag(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
					shot("tap" + ++n);
				} else if (p.length == 2) {
					tap(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
					shot("tap" + ++n);
				} else if (t.equals("back")) {
					back();
					shot("tap" + ++n);
				} else if (t.equals("away")) {
					app.pause().stop();
					frames(1);
					app.restart().resume();
					frames(2);
					shot("tap" + ++n);
				} else if (t.equals("yes") || t.equals("no")) {
					ShadowAlertDialog.getLatestAlertDialog().getButton(t.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
					shadowOf(Looper.getMainLooper()).idle();
				} else {
					for (long end = System.currentTimeMillis() + Long.parseLong(t); System.currentTimeMillis() < end; Thread.sleep(5))
						shadowOf(Looper.getMainLooper()).idle();
				}
				report();
				if (app.get().isFinishing()) {
					System.out.println("The app has finished.");
					break;
				}
			}
			shot("screen");
		} finally {
			copyStores(files, KEPT);
		}
	}

	/** Prints the toasts shown, the dialog opened and the activities started (pages opened) since the last step. */
	private void report() {
		for (Intent i; (i = shadowOf(app.get()).getNextStartedActivity()) != null;)
			System.out.println("Opened: " + i.getAction() + " " + i.getData());
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d != null && d != told && d.isShowing()) {
			told = d;
			System.out.println("Dialog: " + shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage());
		}
	}

	/** Writes what the display shows now, the game's canvas or another (the purchase), to target/name.png. */
	private void shot(String name) throws IOException {
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			((Canvas) current()).mFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Copies the record stores (rms_* folders) from one files dir to another. */
	private static void copyStores(File from, File to) throws IOException {
		File[] stores = from.listFiles((d, name) -> name.startsWith("rms_"));
		for (File s : stores == null ? new File[0] : stores) {
			new File(to, s.getName()).mkdirs();
			for (File r : s.listFiles())
				Files.copy(r.toPath(), new File(to, s.getName() + "/" + r.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
