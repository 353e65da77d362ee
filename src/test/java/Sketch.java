/*
 * Lets tests build, load and drive the game in process, with no window. loaded returns a sketch
 * past its loading screen. frame, click and press take the place of the draw loop and the mouse,
 * and texts records what each frame wrote.
 */
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.awt.PGraphicsJava2D;

/**
 * The game as the tests drive it: main itself, loaded by its own load_data chain and drawing into an
 * off-screen JAVA2D canvas instead of a window. Only delay() is skipped and exit() is recorded.
 */
class Sketch extends main {
	boolean exited = false;
	/** The strings drawn since the last frame began. */
	List<String> texts = new ArrayList<>();

	Sketch() {
		try {
			// sketchPath is set by reflection to the working directory, so the game's relative
			// files such as settings.txt and saves/ resolve against it.
			Field path = PApplet.class.getDeclaredField("sketchPath");
			path.setAccessible(true);
			path.set(this, System.getProperty("user.dir"));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Sketch loaded() {
		Sketch m = new Sketch();
		PGraphicsJava2D canvas = new PGraphicsJava2D();
		canvas.setParent(m);
		// A non-primary 800×600 Java2D canvas draws without a window. Making it g sends every
		// drawing call of the sketch to it.
		canvas.setPrimary(false);
		canvas.setSize(800, 600);
		canvas.beginDraw();
		m.g = canvas;
		m.load_data();
		// the loading screen plays the cyan blink out during load_data's last delay
		m.t1_cyan = m.millis() - 1100;
		m.loading_screen();
		return m;
	}

	@Override
	public void delay(int napTime) {}

	@Override
	public void exit() {exited = true;}

	@Override
	public void text(String str, float x, float y) {
		texts.add(str);
		super.text(str, x, y);
	}

	/** Ends the loops that run for the life of the sketch, as closing the window does. */
	void end() {finished = true;}

	/** Draws a frame of the current regime as draw() does once loaded, after letting a running cyan blink end. */
	void frame() {
		texts.clear();
		if (cyan_blink_run) {
			t1_cyan = millis() - 1100;
			// A running blink needs one frame to finish after its timer is pushed back, and then a
			// second frame draws the regime it led to.
			draw_regime();
		}
		draw_regime();
	}

	/** Presses the mouse on a button drawn in the last frame; buttons 0–4 and 8 act when the cyan blink ends. */
	void click(int n) {
		if (!button_visibility[n]) throw new AssertionError("button " + n + " is not on screen in " + REGIME);
		// The mouse is placed just inside the box the last draw stored for button n, scaled by mm
		// as the screen is, so mousePressed finds that button.
		mouseX = (int) ((button_x[n] - button_width_minus[n] + 1) * mm);
		mouseY = (int) ((button_y[n] - 1) * mm);
		mousePressed();
		if (n < 5 || n == 8) {
			t1_cyan = millis() - 600;
			cyan_blink();
		}
	}

	/** Draws a frame and clicks a button on it. */
	void press(int n) {
		frame();
		click(n);
	}
}
