/*
 * Pins down particular game behaviours: enemy names and drops that must stay intact, the
 * phylactery spells, stat and healing effects, a full bag, the luck cap, the cave phobia, and mana
 * that must not go negative. win pits a 1-hp enemy against a 1000-attack character so that one
 * attack round ends the fight.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SlipsTest {

	static void win(Sketch m, String name) {
		m.get_enemy(name);
		m.enemy_hp = 1;
		m.character_atk = 1000;
		m.new_round("character_normal_atack", 0);
	}

	@Test
	void pig_man_wolf_and_phylactery_keep_their_names() {
		Sketch m = Sketch.loaded();
		win(m, "Свинолюд");
		assertEquals("Свинолюд", m.enemy);
		assertEquals(1, m.search_for_item("Сало"));
		win(m, "Волк-кабыздох");
		assertEquals("Волк-кабыздох", m.enemy);
		// The wolf must also keep its own picture, the same PImage object as mob1.
		assertSame(m.mob1, m.enemy_image);
		assertEquals(1, m.search_for_item("Мясо собаки"));

		m.add_item_to_inventory("Сосуд души", 1);
		m.character_mp = 100;
		// Сосуд души plus mana makes a Филактерия. Blowing it up uses it and sends the character
		// to magetown_graveyard, and a second blast with none left ends the game.
		m.cast_spell("Создание филактерии");
		assertEquals(1, m.search_for_item("Филактерия"));
		m.cast_spell("Подрыв филактерии");
		assertEquals(0, m.search_for_item("Филактерия"));
		assertEquals("magetown_graveyard", m.current_location);
		m.cast_spell("Подрыв филактерии");
		assertEquals("game_over", m.REGIME);
	}

	@Test
	void third_effects_last_slot_luck_cap_and_cave_phobia() {
		Sketch m = Sketch.loaded();
		m.character_body = "Мантия волшебника";
		m.define_stats();
		assertEquals(2, m.equip_spr);

		// 28 trinkets fill the bag. Creating a phylactery from a stack of two must still work,
		// leaving one Сосуд души.
		for (int i = 1; i < 29; i++) m.add_item_to_inventory("Безделушка " + i, 1);
		m.add_item_to_inventory("Сосуд души", 2);
		m.character_mp = 100;
		m.cast_spell("Создание филактерии");
		assertEquals(1, m.search_for_item("Сосуд души"));

		Sketch lucky = JobsTest.started(2);
		assertEquals(5, lucky.luc);
		// Class 2 starts with luc 5. The first press of 35 raises default_luc to 6 and the next
		// two stop at 7, with stat_points ending at 3.
		lucky.press(35);
		assertEquals(6, lucky.default_luc);
		lucky.press(35);
		lucky.press(35);
		assertEquals(7, lucky.default_luc);
		assertEquals(3, lucky.stat_points);

		// In caves1 a defence round with phobia 8 leaves character_def above 0, while phobia 4
		// drops it to 0.
		m.character_def = 3;
		m.current_location = "caves1";
		m.phobia_number = 8;
		m.get_enemy("Свинолюд");
		m.enemy_atk = 0;
		m.new_round("character_normal_defence", 0);
		assertNotEquals(0, m.character_def);
		m.phobia_number = 4;
		m.new_round("character_normal_defence", 0);
		assertEquals(0, m.character_def);

		// With phobia 8, the plain attack cast as a spell deals 4 atk minus 3 def = 1, so enemy_hp
		// goes from 50 to 49.
		m.phobia_number = 8;
		m.character_max_hp = 10;
		m.character_hp = 1;
		m.character_atk = 4;
		m.enemy_def = 3;
		m.enemy_hp = 50;
		m.cast_spell("character_normal_atack");
		assertEquals(49, m.enemy_hp);
	}

	@Test
	void effects_add_what_they_say_and_mana_never_goes_below_zero() {
		Sketch m = Sketch.loaded();
		// Effects of the form stat+n add n to the matching equip_ field and accumulate: str+2 then
		// str+4 gives 6.
		m.cast_spell("str+2");
		assertEquals(2, m.equip_str);
		m.cast_spell("str+4");
		assertEquals(6, m.equip_str);
		m.cast_spell("vit+5");
		assertEquals(5, m.equip_vit);
		m.cast_spell("intel+2");
		m.cast_spell("spr+2");
		assertEquals(2, m.equip_intel);
		assertEquals(2, m.equip_spr);

		m.character_max_hp = 100;
		m.character_hp = 50;
		m.add_item_to_inventory("Куриные крылышки", 2);
		// The same food heals 10 with food_number 1 (50 to 60) but 15 with food_number 6 (60 to
		// 75).
		m.food_number = 1;
		m.use_item_from_inventory("Куриные крылышки");
		assertEquals(60, m.character_hp);
		m.food_number = 6;
		m.use_item_from_inventory("Куриные крылышки");
		assertEquals(75, m.character_hp);
		m.cast_spell("+2hp");
		assertEquals(77, m.character_hp);
		m.character_max_mp = 100;
		m.character_mp = 0;
		m.cast_spell("+15mp");
		// Starting from 0 with max_mp 100, +15mp then +2mp gives 17.
		m.cast_spell("+2mp");
		assertEquals(17, m.character_mp);

		m.add_item_to_inventory("Прах", 1);
		for (String spell : new String[] {"Кража жизни", "Удар током", "Молчанка"}) {
			// Each spell is cast with 9 mana, and mana must not end negative whatever the spell
			// costs.
			m.character_mp = 9;
			m.cast_spell(spell);
			assertTrue(m.character_mp >= 0, spell);
		}

		m.default_vit = 3;
		// Five marches from default_vit 3 leave 1 with bonus_vit 0, so the loss stops at 1.
		for (int i = 0; i < 5; i++) m.cast_spell("Марш-бросок: север");
		assertEquals(1, m.default_vit);
		assertEquals(0, m.bonus_vit);
	}
}
