/*
 * Tests the trade screen and trader stock: buying and selling at the smithy, the class price
 * coefficients, and that every trader stocks known items while together they sell every reagent.
 * at_smithy opens the smithy's trader from stol_e_kuz with button 50. The two extra frames let the
 * screen switch and draw its goods as rows from 210.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

class TradeTest {

	static Sketch at_smithy() {
		Sketch m = Sketch.loaded();
		m.REGIME = "show_location";
		m.current_location = "stol_e_kuz";
		m.frame();
		m.click(50);
		m.frame();
		m.frame();
		return m;
	}

	@Test
	void smithy_lists_its_goods_and_sells_them_at_price_times_buy_coef() {
		Sketch m = at_smithy();
		assertEquals("trade", m.REGIME);
		assertEquals("trader_12", m.trader);
		assertTrue(m.items_to_trade > 0);
		for (int i = 0; i < m.items_to_trade; i++) {
			assertTrue(m.button_visibility[210 + i]);
			assertEquals(m.items_to_buy[i], m.button_text[210 + i]);
		}
		String sword = m.items_to_buy[0];
		int price = Integer.parseInt(m.get_item_info(sword, "price"));
		m.character_denegi = 1000;
		m.click(210);
		// Cost is price × buy_coef truncated to int, so for example a price of 15 at 0.8 costs 12.
		assertEquals(1000 - (int) (price * m.buy_coef), m.character_denegi);
		assertEquals(sword, m.inventory_list_name[0]);

		// One coin short of the price, the purchase must be refused, leaving the money and the
		// single occupied slot unchanged.
		m.character_denegi = price - 1;
		m.frame();
		m.click(210);
		assertEquals(price - 1, m.character_denegi);
		assertEquals(1, m.check_inventory());

		m.frame();
		// Clicking a bag row on the trade screen sells that item for price × sell_coef, truncated,
		// and clears its slot.
		m.click(100);
		assertEquals(price - 1 + (int) (price * m.sell_coef), m.character_denegi);
		assertEquals(0, m.check_inventory());
		m.frame();
		m.click(38);
		assertEquals("show_location", m.REGIME);
		assertEquals("stol_e_kuz", m.current_location);
	}

	@Test
	void the_trader_class_pays_less_and_earns_more() {
		Sketch m = Sketch.loaded();
		// Class 1 buys at 0.8 and sells at 0.7 of the price, while class 2 uses 1.0 and 0.5.
		m.selected_character_number = 1;
		m.define_char_defaults();
		m.trader = "trader_12";
		m.define_trader();
		String item = m.items_to_buy[1];
		int price = Integer.parseInt(m.get_item_info(item, "price"));
		m.character_denegi = 1000;
		m.buy_item(item);
		assertEquals(1000 - (int) (price * 0.8f), m.character_denegi);
		m.REGIME = "trade";
		m.act_button(100);
		assertEquals(1000 - (int) (price * 0.8f) + (int) (price * 0.7f), m.character_denegi);
		m.selected_character_number = 2;
		m.define_char_defaults();
		assertEquals(1.0f, m.buy_coef);
		assertEquals(0.5f, m.sell_coef);
	}

	@Test
	void every_trader_stocks_known_goods_and_every_reagent_is_sold() {
		Sketch m = Sketch.loaded();
		Set<String> sold = new HashSet<>();
		List<String> ids = new ArrayList<>(List.of("magetown_trader1", "magetown_alchemist_trade", "magetown_necromancertrader_trade", "magetown_spelltrader_trade"));
		// trader_0 to trader_23 are checked except trader_4. Slots past items_to_trade must hold
		// the empty string, and every stocked name must have a type in get_item_info.
		for (int t = 0; t <= 23; t++) if (t != 4) ids.add("trader_" + t);
		for (String id : ids) {
			m.trader = id;
			m.define_trader();
			assertTrue(m.items_to_trade > 0, id);
			for (int i = 0; i < m.max_trade_items; i++) {
				if (i < m.items_to_trade) assertFalse(m.get_item_info(m.items_to_buy[i], "type").isEmpty(), m.items_to_buy[i]);
				else assertEquals("", m.items_to_buy[i]);
			}
			sold.addAll(Arrays.asList(m.items_to_buy).subList(0, m.items_to_trade));
		}
		for (String reagent : new String[] {"Прах", "Куриные кости", "Эссенция жизни", "Сосуд души", "Синяя пыль", "Изумрудная пыль", "Трупный яд",
				"Красная пыль", "Красный камень", "Желтый камень", "Синий камень", "Яд", "Подорожник", "Терапия", "Тимория", "Эвлогия", "Агиасмос",
				"Простасия", "Анастаси", "Эпистрепсете", "Псари"})
			assertTrue(sold.contains(reagent), reagent);
	}
}
