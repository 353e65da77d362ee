/*
 * Drives the library reading screen through Sketch. One test clicks a shelf book open, pages
 * forward and back past both ends, and returns to the shelf. The other calls load_page directly
 * for each library book, checking its page count and that no two pages anywhere share a text.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

class BooksTest {

	@Test
	void a_shelf_book_opens_turns_within_bounds_and_goes_back() {
		Sketch m = Sketch.loaded();
		m.REGIME = "show_location";
		m.current_location = "magetown_library_books1";
		m.frame();
		m.click(52);
		m.frame();
		m.frame();
		assertEquals("read_book", m.REGIME);
		assertEquals("Культура свинолюдов", m.book_name);
		assertEquals(1, m.page);
		String first = m.page1_text;
		assertTrue(first.contains("свинолюд"));
		assertTrue(m.max_page > 1);
		// Pressing 201 max_page + 2 times overshoots the last page by two, so the equality below
		// shows the page number is clamped at max_page; the loop with 200 shows the same clamp at
		// page 1.
		for (int i = 0; i < m.max_page + 2; i++) m.press(201);
		assertEquals(m.max_page, m.page);
		m.frame();
		assertNotEquals(first, m.page1_text);
		for (int i = 0; i < m.max_page + 2; i++) m.press(200);
		assertEquals(1, m.page);
		m.frame();
		assertEquals(first, m.page1_text);
		m.click(38);
		m.frame();
		assertEquals("show_location", m.REGIME);
		assertEquals("magetown_library_books1", m.current_location);
	}

	@Test
	void every_library_book_has_its_own_pages() {
		Sketch m = Sketch.loaded();
		Set<String> texts = new HashSet<>();
		for (String book : new String[] {"Религиозные культы империи", "Справочник по малым народам", "Культура свинолюдов",
				"Справочник по заклинаниям", "Некрономикон", "Священная магия. Продолжаем разговор", "Современные системы жизнеобеспечения",
				"Краткий справочник по тактике", "Королева крыс"}) {
			m.book_name = book;
			m.page = 1;
			m.max_page = 0;
			m.load_page();
			assertTrue(m.max_page >= 1 && m.max_page <= 3, book);
			for (m.page = 1; m.page <= m.max_page; m.page++) {
				// Both page texts are blanked before each load. A page that left either one unset
				// would add the empty string twice, and the second add would return false.
				m.page1_text = m.page2_text = "";
				m.load_page();
				assertTrue(texts.add(m.page1_text) && texts.add(m.page2_text), book + " " + m.page);
			}
		}
	}
}
