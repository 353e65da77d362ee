/*
 * Covers the start of a session: loading, the main menu's buttons, the about page, saved settings
 * that take effect on the next start, and the back buttons of the load, save, map and result
 * screens. settings.txt is read first and written back in finally, so the file is left as it was
 * found.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;
import processing.core.PGraphics;

class StartTest {

	@Test
	void load_data_brings_the_menu_with_its_five_buttons() {
		Sketch m = Sketch.loaded();
		assertTrue(m.loaded);
		assertNotNull(m.text);
		assertNotNull(m.logo);
		assertEquals(800, m.main_menu_background.width);
		assertNotNull(m.player9);
		assertNotNull(m.sound_click);
		m.frame();
		// The menu has five buttons; 360 exits, which Sketch records instead of closing.
		for (int n : new int[] {1, 2, 3, 370, 360}) assertTrue(m.button_visibility[n], "button " + n);
		m.click(360);
		assertTrue(m.exited);
	}

	@Test
	void about_page_and_back() {
		Sketch m = Sketch.loaded();
		m.press(3);
		assertEquals("game_info", m.MODE);
		m.press(4);
		assertEquals("main_page", m.MODE);
		assertEquals("main_menu", m.REGIME);
	}

	@Test
	void saved_resolution_sizes_the_window_at_next_start() throws Exception {
		Path settings = Path.of("settings.txt");
		String before = Files.readString(settings);
		try {
			Sketch m = Sketch.loaded();
			m.press(370);
			assertEquals("show_settings", m.REGIME);
			m.press(372);
			// Pressing 372, 380 and 388 writes 1 to the first and third lines of settings.txt, and
			// 401 returns to the menu.
			m.press(380);
			m.press(388);
			assertEquals("1", Files.readAllLines(settings).get(0));
			assertEquals("1", Files.readAllLines(settings).get(2));
			m.press(401);
			assertEquals("main_menu", m.REGIME);

			Sketch next = Sketch.loaded();
			// PApplet only accepts size calls while its insideSettings flag is set, so reflection
			// sets it before settings() applies the saved 1120×840.
			Field inside = PApplet.class.getDeclaredField("insideSettings");
			inside.setAccessible(true);
			inside.set(next, true);
			next.settings();
			assertEquals(1120, next.sketchWidth());
			assertEquals(840, next.sketchHeight());
			assertTrue(next.player0.isMuted() && next.player8.isMuted());
			assertFalse(next.sound_click.isMuted());
			PGraphics canvas = next.g;
			PGraphicsJava2D window = new PGraphicsJava2D();
			window.setParent(next);
			window.setPrimary(false);
			window.setSize(1120, 840);
			window.beginDraw();
			next.g = window;
			next.background(255);
			// resolution_transform must leave pixel 0 of a white 1120×840 window white.
			next.resolution_transform();
			assertEquals(0xFFFFFFFF, next.pixels[0]);
			next.g = canvas;
			next.press(370);
			next.frame();
			// The settings screen marks the saved choices with ♦.
			assertTrue(next.button_text[372].startsWith("♦") && next.button_text[380].startsWith("♦"));
		} finally {
			Files.writeString(settings, before);
		}
	}

	@Test
	void load_from_menu_lists_five_slots_and_goes_back() {
		Sketch m = Sketch.loaded();
		m.press(2);
		assertEquals("show_load_from_menu", m.REGIME);
		m.frame();
		// Buttons 391–395 are the five load slots, and 401 goes back.
		for (int n = 391; n <= 395; n++) assertTrue(m.button_visibility[n]);
		m.click(401);
		assertEquals("main_menu", m.REGIME);
	}

	@Test
	void result_map_load_and_save_screens_lead_where_their_buttons_say() {
		Sketch m = Sketch.loaded();
		// Each screen is entered by setting REGIME directly, and its button is checked for where
		// it leads.
		m.REGIME = "game_over";
		m.press(401);
		assertEquals("main_menu", m.REGIME);
		m.REGIME = "winner";
		m.press(361);
		assertEquals("show_location", m.REGIME);
		m.current_location = "stol_e";
		m.press(37);
		assertEquals("show_global_map", m.REGIME);
		m.press(38);
		assertEquals("show_location", m.REGIME);
		m.press(390);
		assertEquals("show_load", m.REGIME);
		m.press(38);
		m.press(320);
		assertEquals("show_save", m.REGIME);
		m.frame();
		for (int n = 396; n <= 400; n++) assertTrue(m.button_visibility[n]);
		m.click(38);
		assertEquals("show_location", m.REGIME);
	}
}
