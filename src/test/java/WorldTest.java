/*
 * Checks the world data: every class's start screen, reaching all listed locations and traders by
 * walking exits, the story fights that take main_quest to the ending, the gated fights and the
 * tavern rumours. exits resolves one location as show_location does and returns its usable exits,
 * so a breadth-first walk can follow them. win forces victory in a fight entered that way.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

class WorldTest {

	/**
	 * Locations the walk must reach, except four that are reached only through fights in the later
	 * tests.
	 */
	static final List<String> WORLD = List.of("trade_city1", "trade_city_m", "trade_city_hs", "trade_city_tg", "trade_city2",
			"trade_city2_matros", "tavern_1", "tavern_1_hoz", "stol_0", "stol_e", "stol_e_apt", "stol_e_kuz", "stol_e_mag",
			"stol_e_trg_2", "stol_c_sob", "stol_c_sob_1_ex", "stol_c_sob_2_pri", "stol_n_t", "stol_w_alch_torg", "stol_w_mg_torg",
			"buhta", "buhta1_ia", "buhta1_tr", "fish_village1", "fish_village3_naliv", "myst_village_2_store", "myst_village_2_gad",
			"svino2_m", "svino2_s4", "village_ruda_1_m", "ruincity_1floor_livingarea_temple_priest", "ruincity_predba", "ru_ia_3",
			"ru_ia_4", "ru_ia_4_worm", "mushroom_forest5", "mushroom_forest5_worm", "after_end", "dusklands_3", "so_altar_1",
			"so_altar_2", "so_altar_3", "swamp5_house", "fall_forest_1");

	/** Resolves one id as show_location does; a screen must fill every exit row, a fight or trade id switches REGIME. */
	static List<String> exits(Sketch m, String id) {
		m.REGIME = "show_location";
		m.current_location = id;
		// Clearing the rows first makes any row the location leaves unset show up as null.
		for (String[] row : m.location_exits) Arrays.fill(row, null);
		m.determine_locations();
		// a block that hands on to one above it is resolved on the next frame
		for (int i = 0; i < 3 && m.REGIME.equals("show_location") && m.location_exits[0][0] == null; i++) m.determine_locations();
		List<String> out = new ArrayList<>();
		if (!m.REGIME.equals("show_location")) return out;
		for (String[] row : m.location_exits) {
			assertNotNull(row[0], id + " leaves an exit row empty");
			// A row counts as an exit only when both its first and second entries are non-empty,
			// and its first entry is the destination id.
			if (!row[0].isEmpty() && !row[1].isEmpty()) out.add(row[0]);
		}
		return out;
	}

	@Test
	void every_class_starts_on_a_full_screen() {
		Sketch m = Sketch.loaded();
		for (int c = 1; c <= 8; c++) {
			m.selected_character_number = c;
			m.define_char_defaults();
			String start = m.current_location;
			m.REGIME = "show_location";
			m.frame();
			assertEquals("show_location", m.REGIME, start);
			assertNotNull(m.location_image, start);
			assertFalse(m.location_title1.isEmpty(), start);
			assertTrue(exits(m, start).size() > 0, start);
		}
	}

	@Test
	void walking_from_the_starts_reaches_the_whole_world_and_every_trader() {
		Sketch m = Sketch.loaded();
		m.main_quest = 4;
		Set<String> seen = new HashSet<>();
		Deque<String> todo = new ArrayDeque<>();
		// The walk starts from all eight class starts at main_quest 4. Each id is expanded once,
		// and the REGIME it leaves is recorded so traders can be checked for trade and so_altar_2
		// for battle.
		for (int c = 1; c <= 8; c++) {
			m.selected_character_number = c;
			m.define_char_defaults();
			todo.add(m.current_location);
		}
		Map<String, String> regime = new HashMap<>();
		while (!todo.isEmpty()) {
			String id = todo.poll();
			if (!seen.add(id)) continue;
			List<String> next = exits(m, id);
			regime.put(id, m.REGIME);
			todo.addAll(next);
		}
		for (String id : WORLD) if (!Set.of("after_end", "ru_ia_3", "mushroom_forest5_worm", "so_altar_3").contains(id))
			assertTrue(seen.contains(id), id);
		for (int t = 1; t <= 23; t++) if (t != 4) assertEquals("trade", regime.get("trader_" + t), "trader_" + t);
		assertEquals("battle", regime.get("so_altar_2"));
		assertTrue(seen.stream().anyMatch(id -> id.startsWith("magetown")));
		assertTrue(seen.contains("stol_e") && seen.contains("buhta") && seen.contains("ruincity_1floor_livingarea"));
	}

	/** Strikes until the enemy falls; a round the enemy wins by swapping hp (Сжигание моста) is fought again. */
	static void win(Sketch m) {
		for (int i = 0; i < 100 && !m.REGIME.equals("winner"); i++) {
			// hp is reset before each round because a round can swap hp between the sides; up to
			// 100 rounds are tried.
			m.character_max_hp = m.character_hp = 100000;
			m.enemy_hp = 1;
			m.character_atk = 1000;
			m.new_round("character_normal_atack", 0);
		}
		assertEquals("winner", m.REGIME);
	}

	@Test
	void story_fights_lead_to_the_ending() {
		Sketch m = Sketch.loaded();
		m.main_quest = 0;
		// At main_quest 0, ruincity_predba leads to ru_ia_3, whose fight sets the quest to 4 and
		// moves the character to ru_ia_4. Each worm fight then adds one. At 6, predba leads to
		// after_end instead, and that id switches to the fi regime.
		assertTrue(exits(m, "ruincity_predba").contains("ru_ia_3"));
		exits(m, "ru_ia_3");
		assertEquals("battle", m.REGIME);
		assertEquals("Оперирующий Θ-н III", m.enemy);
		win(m);
		assertEquals("ru_ia_4", m.current_location);
		assertEquals(4, m.main_quest);
		assertEquals(List.of("ru_ia_4_worm", "ruincity_predba"), exits(m, "ru_ia_4"));
		exits(m, "ru_ia_4_worm");
		assertEquals("Червь ностальгии", m.enemy);
		win(m);
		assertEquals("mushroom_forest5", m.current_location);
		assertEquals(5, m.main_quest);
		assertFalse(exits(m, "ru_ia_4").contains("ru_ia_4_worm"));
		exits(m, "mushroom_forest5_worm");
		assertEquals("Червь ностальгии", m.enemy);
		win(m);
		assertEquals("ruincity_1floor_livingarea_temple", m.current_location);
		assertEquals(6, m.main_quest);
		List<String> predba = exits(m, "ruincity_predba");
		assertTrue(predba.contains("after_end"));
		assertFalse(predba.contains("ru_ia_3"));
		exits(m, "after_end");
		assertEquals("fi", m.REGIME);
	}

	@Test
	void gargoyle_and_sailor_fights_and_their_gates() {
		Sketch m = Sketch.loaded();
		exits(m, "so_altar_2");
		assertEquals("Горгулья", m.enemy);
		win(m);
		// The gargoyle win moves the character to so_altar_3 with a Камень души. The sailor exit
		// at trade_city2 stays open until that fight is won, then disappears.
		assertEquals("so_altar_3", m.current_location);
		assertEquals(1, m.search_for_item("Камень души"));
		assertTrue(exits(m, "trade_city2").contains("trade_city2_matros"));
		exits(m, "trade_city2_matros");
		assertEquals("Матрос", m.enemy);
		win(m);
		assertEquals("trade_city2", m.current_location);
		assertFalse(exits(m, "trade_city2").contains("trade_city2_matros"));
	}

	@Test
	void tavern_tells_the_rumour_of_the_last_click() {
		Sketch m = Sketch.loaded();
		// The rumour shown is sluhi[spletnya], so setting spletnya picks which text the
		// description must contain.
		m.spletnya = 3;
		exits(m, "tavern_1");
		assertTrue(m.location_description.contains(m.sluhi[3]));
		m.spletnya = 40;
		exits(m, "tavern_1");
		assertTrue(m.location_description.contains(m.sluhi[40]));
		assertNotEquals(m.sluhi[3], m.sluhi[40]);
		for (String s : m.sluhi) assertFalse(s == null || s.isEmpty());
	}
}
