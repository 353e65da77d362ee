/*
 * Takes a character through creation from the main menu, the bag screen, battle rounds and how
 * they end, save and load, muting and random encounters. Most steps go through press, which draws
 * a frame first so that button visibility and position match what is on screen. Some tests call
 * game methods such as new_round, add_item_to_inventory or cast_spell directly to set up a case
 * quickly. started builds the common starting point that several tests share, including those in
 * SlipsTest.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import org.junit.jupiter.api.Test;

class JobsTest {

	/** A character of class c standing in its start location, as button 8 leaves it. */
	static Sketch started(int c) {
		Sketch m = Sketch.loaded();
		m.selected_character_number = c;
		m.REGIME = "character_create_stats";
		m.press(8);
		// The extra frame lets the cyan blink started by clicking button 8 run out, so callers get
		// the start location rather than the blink.
		m.frame();
		return m;
	}

	@Test
	void character_creation_from_the_menu_to_the_first_location() {
		Sketch m = Sketch.loaded();
		m.press(1);
		assertEquals("character_create", m.REGIME);
		// Class numbers cycle through 1..8. Button 5 steps back from 1 and wraps to 8, and button
		// 6 steps forward from 8 and wraps to 1.
		m.press(5);
		assertEquals(8, m.selected_character_number);
		m.press(6);
		assertEquals(1, m.selected_character_number);
		Set<String> names = new HashSet<>();
		// Eight forward steps visit each class once and end back on class 1. Eight distinct names
		// show that every class has its own name.
		for (int i = 0; i < 8; i++) {
			names.add(m.character_to_select_name);
			m.press(6);
		}
		assertEquals(8, names.size());
		// Two more steps from class 1 land on class 3, whose name is checked. Button 7 confirms
		// it, 17 goes back to the list, and 7 re-enters the stats screen.
		m.press(6);
		m.press(6);
		assertEquals("Послушник", m.character_to_select_name);
		m.press(7);
		assertEquals("character_create_stats", m.REGIME);
		m.press(17);
		assertEquals("character_create", m.REGIME);
		m.press(7);

		for (int i = 0; i < 4; i++) m.press(13);
		assertEquals(7, m.bonus_spr + m.default_spr);
		assertEquals(2, m.stat_points);
		m.press(9);
		m.press(9);
		// The two presses of 9 used up the points, so button 10 has nothing to spend and bonus_agi
		// stays 0.
		m.press(10);
		assertEquals(0, m.stat_points);
		assertEquals(0, m.bonus_agi);
		// Button 16 undoes the spending: stat_points returns to 5 and bonus_str to 0. A later
		// press of 10 can then raise bonus_agi to 1.
		m.press(16);
		assertEquals(5, m.stat_points);
		assertEquals(0, m.bonus_str);
		m.press(10);
		assertEquals(1, m.bonus_agi);

		// Each trait is a wrapping counter with a back and a forward button, traced here from 1.
		// For example, phobia goes forward to 2, then back twice through 1 to 8. Zodiac wraps at
		// 12, temper at 4, and food, phobia and heritage at 8.
		m.press(18);
		assertEquals(12, m.zodiak_number);
		m.press(19);
		assertEquals(1, m.zodiak_number);
		m.press(20);
		assertEquals(4, m.temper_number);
		m.press(21);
		assertEquals(1, m.temper_number);
		m.press(22);
		assertEquals(8, m.food_number);
		m.press(25);
		assertEquals(2, m.phobia_number);
		m.press(24);
		m.press(24);
		assertEquals(8, m.phobia_number);
		m.press(26);
		assertEquals(8, m.heritage_number);
		m.press(27);
		m.press(26);
		// Button 8 starts the game. The class-3 start puts the character in stol_e with one each
		// of the three starting items and Терапия in the first ability slot.
		m.press(8);
		m.frame();
		assertEquals("show_location", m.REGIME);
		assertEquals("stol_e", m.current_location);
		assertEquals(1, m.search_for_item("Зелье здоровья"));
		assertEquals(1, m.search_for_item("Терапия"));
		assertEquals(1, m.search_for_item("Тимория"));
		assertEquals("Терапия", m.abi[0]);

		int str = m.default_str;
		int points = m.stat_points;
		// After creation, button 30 turns one free point into a point of default_str. With
		// stat_points forced to 0, button 31 must spend nothing, so the count stays 0.
		m.press(30);
		assertEquals(str + 1, m.default_str);
		assertEquals(points - 1, m.stat_points);
		m.stat_points = 0;
		m.press(31);
		assertEquals(0, m.stat_points);
	}

	@Test
	void bag_uses_equips_swaps_unequips_stacks_scrolls_and_weighs() {
		Sketch m = started(2);
		m.press(36);
		assertEquals("show_inventory", m.REGIME);
		m.create_empty_inventory();
		m.character_max_hp = 100;
		m.character_hp = 50;
		m.add_item_to_inventory("Зелье здоровья", 2);
		// act_button(100) acts on the first bag row. A potion heals 10 hp here, 50 to 60, and
		// leaves one of the two.
		m.act_button(100);
		assertEquals(60, m.character_hp);
		assertEquals(1, m.search_for_item("Зелье здоровья"));
		// Using the last potion clears its slot. check_inventory counts occupied slots (see the
		// stacking case below), so it drops to 0.
		m.act_button(100);
		assertEquals(0, m.check_inventory());

		m.add_item_to_inventory("Мантия волшебника", 1);
		m.add_item_to_inventory("Ряса жреца", 1);
		m.add_item_to_inventory("Шляпа волшебника", 1);
		// With nothing worn, using the first row equips the robe. Rows are later found by indexOf
		// because equipping and returning items shifts the bag. Putting on Ряса жреца over the
		// robe sends the robe back to the bag.
		m.act_button(100);
		assertEquals("Мантия волшебника", m.character_body);
		m.act_button(100 + Arrays.asList(m.inventory_list_name).indexOf("Ряса жреца"));
		assertEquals("Ряса жреца", m.character_body);
		assertEquals(1, m.search_for_item("Мантия волшебника"));
		m.act_button(100 + Arrays.asList(m.inventory_list_name).indexOf("Шляпа волшебника"));
		assertEquals("Шляпа волшебника", m.character_head);
		// Button 151 takes off the body item. The slot then reads Пусто, and Ряса жреца goes back
		// to the bag.
		m.act_button(151);
		assertEquals("Пусто", m.character_body);
		assertTrue(m.search_for_item("Ряса жреца") > 0);

		m.create_empty_inventory();
		// Equipping from a stack of two takes one item off the stack. Putting on Шляпа студента
		// takes one from its stack and returns the worn Шляпа волшебника to the bag.
		m.add_item_to_inventory("Ряса жреца", 2);
		m.act_button(100);
		assertEquals("Ряса жреца", m.character_body);
		assertEquals(1, m.search_for_item("Ряса жреца"));
		m.add_item_to_inventory("Шляпа студента", 2);
		m.act_button(100 + Arrays.asList(m.inventory_list_name).indexOf("Шляпа студента"));
		assertEquals("Шляпа студента", m.character_head);
		assertEquals(1, m.search_for_item("Шляпа студента"));
		assertEquals(1, m.search_for_item("Шляпа волшебника"));

		m.create_empty_inventory();
		m.add_item_to_inventory("Прах", 1);
		m.add_item_to_inventory("Яд", 1);
		m.add_item_to_inventory("Прах", 2);
		m.add_item_to_inventory("Мантия волшебника", 1);
		m.add_item_to_inventory("Мантия волшебника", 1);
		// Прах stacks into one slot of 3, while each Мантия волшебника takes its own slot, which
		// gives four occupied slots.
		assertEquals(4, m.check_inventory());
		assertEquals(3, m.search_for_item("Прах"));

		m.create_empty_inventory();
		// Fifteen one-item slots are more than one screen shows. Button 98 at the top stays at 0.
		// Ten presses of 99 stop at 15 minus inventory_to_display, the position of the last full
		// page.
		for (int i = 0; i < 15; i++) m.add_item_to_inventory("Безделушка " + i, 1);
		m.act_button(98);
		assertEquals(0, m.inventory_position);
		for (int i = 0; i < 10; i++) m.act_button(99);
		assertEquals(15 - m.inventory_to_display, m.inventory_position);
		m.frame();

		m.create_empty_inventory();
		m.default_str = 5;
		m.default_agi = 3;
		m.define_stats();
		int atk = m.character_atk;
		assertTrue(atk > 1 && m.character_dodge > 0);
		// A hundred Метеорит halve attack and zero dodge. define_stats runs twice, so the equality
		// also shows the penalty does not compound on repeated calls.
		m.add_item_to_inventory("Метеорит", 100);
		m.define_stats();
		m.define_stats();
		assertEquals(atk / 2, m.character_atk);
		assertEquals(0, m.character_dodge);
	}

	/**
	 * Sets the enemy and enters battle. The frame draws the battle screen so its buttons are
	 * visible to click.
	 */
	static void fight(Sketch m, String enemy) {
		m.get_enemy(enemy);
		m.REGIME = "battle";
		m.frame();
	}

	@Test
	void battle_rounds_items_abilities_and_escapes() {
		Sketch m = started(1);
		m.character_hp = 100000;
		fight(m, "Гоблин");
		for (int n = 300; n <= 303; n++) assertTrue(m.button_visibility[n]);
		m.enemy_hp = 1000;
		// The enemy has 1000 hp, so one attack cannot end the fight. Round 1 completes with both
		// sides acting, as the enemy's line in battle_log shows; button 301 then doubles defence.
		m.press(300);
		assertEquals(1, m.round);
		assertTrue(m.enemy_hp < 1000);
		assertTrue(m.battle_log.contains("Гоблин использует"));
		m.press(301);
		assertTrue(m.battle_log.contains("Ваша защита удваивается"));

		m.add_item_to_inventory("Зелье маны", 2);
		int slot = Arrays.asList(m.inventory_list_name).indexOf("Зелье маны");
		// Button 302 switches to item mode 1, where bag rows become targets. Using the mana potion
		// uses one of the two and returns to mode 0.
		m.press(302);
		assertEquals(1, m.battle_mode);
		m.press(100 + slot);
		assertEquals(0, m.battle_mode);
		assertEquals(1, m.search_for_item("Зелье маны"));

		// Button 303 opens ability mode 2, whose first row, 350, shows the class-1 ability
		// Маммонит.
		m.press(303);
		assertEquals(2, m.battle_mode);
		m.frame();
		assertEquals("Маммонит", m.button_text[350]);
		// With only 10 coins the ability fails. The log names abi[0] followed by заклинание не
		// сработало, and the money is untouched.
		m.character_denegi = 10;
		m.enemy_hp = 1000;
		m.press(350);
		assertTrue(m.battle_log.contains(m.abi[0] + ":  заклинание не сработало"));
		assertEquals(10, m.character_denegi);

		// With 500 coins, the third ability row (352) takes all the money and moves the character
		// to trade_city_tg, out of the battle. cast_spell is then called directly to check where
		// each of the two escape spells leads.
		m.character_denegi = 500;
		assertEquals(2, m.battle_mode);
		m.press(352);
		assertEquals("show_location", m.REGIME);
		assertEquals("trade_city_tg", m.current_location);
		assertEquals(0, m.character_denegi);
		fight(m, "Гоблин");
		m.cast_spell("Побег");
		assertEquals("buhta", m.current_location);
		m.cast_spell("Магический побег");
		assertEquals("magetown_mageguild", m.current_location);
	}

	@Test
	void victory_pays_levels_by_temper_and_defeat_ends_or_spends_the_phylactery() {
		Sketch m = started(1);
		fight(m, "Свинолюд");
		// With luc 3 and temper 2 the win pays enemy_denegi + 6 + enemy_denegi / 2. For example,
		// an enemy carrying 10 coins would pay 10 + 6 + 5 = 21, and the winner screen must print
		// that total.
		m.luc = 3;
		m.character_denegi = 0;
		m.character_exp = 1;
		m.temper_number = 2;
		int str = m.default_str;
		int points = m.stat_points;
		m.enemy_hp = 1;
		m.character_atk = 1000;
		m.character_hp = m.character_max_hp = 100000;
		m.new_round("character_normal_atack", 0);
		assertEquals("winner", m.REGIME);
		assertEquals(m.enemy_denegi + 6 + m.enemy_denegi / 2, m.character_denegi);
		m.frame();
		assertTrue(m.texts.contains("Денеги: +" + m.character_denegi), m.texts.toString());
		assertEquals(1, m.search_for_item("Сало"));
		// Starting from 1 exp, the win reaches level 2 with exp reading 1000. Under temper 2 the
		// level gives five stat points and 2 strength.
		assertEquals(2, m.character_lvl);
		assertEquals(1000, m.character_exp);
		assertEquals(points + 5, m.stat_points);
		assertEquals(str + 2, m.default_str);
		m.press(361);
		assertEquals("show_location", m.REGIME);

		// A second level under temper 1 adds 6 points on top of the earlier 5, for points + 11, so
		// the points a level gives depend on temper.
		m.character_exp = 1;
		m.temper_number = 1;
		m.get_enemy("Гоблин");
		m.enemy_hp = 1;
		m.new_round("character_normal_atack", 0);
		assertEquals(points + 11, m.stat_points);

		// With hp at 0, a defence round against a healthy enemy loses the fight, and without a
		// Филактерия the game ends.
		fight(m, "Гоблин");
		m.character_hp = 0;
		m.enemy_hp = 1000;
		m.new_round("character_normal_defence", 0);
		assertEquals("game_over", m.REGIME);

		// Class 5 carrying a Филактерия survives the same loss. The item is used up and the
		// character is moved to magetown_graveyard.
		Sketch n = started(5);
		n.add_item_to_inventory("Филактерия", 1);
		fight(n, "Гоблин");
		n.character_hp = 0;
		n.enemy_hp = 1000;
		n.new_round("character_normal_defence", 0);
		assertEquals("show_location", n.REGIME);
		assertEquals("magetown_graveyard", n.current_location);
		assertEquals(0, n.search_for_item("Филактерия"));
	}

	@Test
	void save_then_load_restores_the_game_and_an_empty_slot_exits() {
		Sketch m = started(3);
		m.add_item_to_inventory("Яд", 4);
		m.character_head = "Шляпа волшебника";
		m.default_str = 6;
		m.main_quest = 4;
		m.current_location = "buhta";
		m.frame();
		m.press(320);
		assertEquals("show_save", m.REGIME);
		m.press(396);
		assertTrue(new File("saves/save001.txt").exists());

		// A fresh sketch loads slot 1 (button 391) from the main menu. It must restore location,
		// items, the worn head, stats, quest step, class and the whole ability list.
		Sketch l = Sketch.loaded();
		l.press(2);
		l.press(391);
		assertEquals("show_location", l.REGIME);
		assertEquals("buhta", l.current_location);
		assertEquals(4, l.search_for_item("Яд"));
		assertEquals(1, l.search_for_item("Терапия"));
		assertEquals("Шляпа волшебника", l.character_head);
		assertEquals(6, l.default_str);
		assertEquals(4, l.main_quest);
		assertEquals(3, l.selected_character_number);
		assertArrayEquals(m.abi, l.abi);

		// Deleting save005.txt empties slot 5. Choosing it with button 395 from the in-game load
		// screen calls exit, which Sketch records.
		new File("saves/save005.txt").delete();
		l.frame();
		l.press(390);
		l.press(395);
		assertTrue(l.exited);
	}

	@Test
	void mute_toggles_every_player() {
		Sketch m = started(2);
		// Button 202 mutes the music players and shows ↑♪↑, while the click sound stays audible. A
		// second press shows µΘ again and unmutes them.
		m.press(202);
		assertEquals("↑♪↑", m.volume_state);
		assertTrue(m.player0.isMuted() && m.player8.isMuted());
		assertFalse(m.sound_click.isMuted());
		m.press(202);
		assertEquals("µΘ", m.volume_state);
		assertFalse(m.player0.isMuted() || m.player8.isMuted());
	}

	@Test
	void encounters_happen_in_the_wild_and_never_in_safe_places() {
		Sketch m = started(2);
		// stol_e_kuz must not start a fight in 100 tries. swamp3 is then tried up to 200 times
		// until a battle starts, and its enemy must be one of the four listed.
		for (int i = 0; i < 100; i++) {
			m.current_location = "stol_e_kuz";
			m.random_encaunter();
			assertEquals("show_location", m.REGIME);
		}
		for (int i = 0; i < 200 && !m.REGIME.equals("battle"); i++) {
			m.current_location = "swamp3";
			m.random_encaunter();
		}
		assertEquals("battle", m.REGIME);
		assertTrue(List.of("Детёныш гоблина", "Жабка", "Слайм", "Гоблин").contains(m.enemy), m.enemy);
	}
}
