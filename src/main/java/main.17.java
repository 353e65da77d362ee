import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {
	int RESOLUTION_WIDTH = 800;
	int RESOLUTION_HEIGHT = 600;

	String prev_location = "";
	int character_max_w = 0;
	int character_w = 0;
	int character_denegi = 30;
	String [] inventory_list_name=new String[max_inventory];
	int[] inventory_list_quantity=new int[max_inventory];
	int max_statuses = 10;
	/**
	 * Field initializers run in order, so max_statuses has to stay above the arrays that use it.
	 */
	String [] statuses = new String[max_statuses];
	int[] statuses_duration = new int[max_statuses];

	int ui_rect_transparency = 50;
	int ui_rect_okruglost = 4;
	int logo_color = -14692661;
	int text_color = -796;
	PFont text;
	PFont text_small;
	PFont text_big;
	PFont text_very_small;
	PFont text_very_very_small;
	PImage character_avatar;
	PImage location_background;
	boolean buy_or_sell = true;

	int ACT_BUTTON = -2;

	int v_shift = 50;
	int inventory_position = 0;
	
	
	int inventory_to_display = 11;

	int max_trade_items = 10;
	int items_to_trade = 0;
	PImage trader_image;
	String [] items_to_buy = new String[max_trade_items];
	String showen_price = "";
	String showen_good = "";

	//Экран торговли: панели игрока и торговца, списки на продажу и покупку
	public void show_trade() {
		setup_buttons();
		define_stats();
		define_trader();
		image(location_background, 0, 0);
		current_location = prev_location;
		display_small_button(38, RESOLUTION_WIDTH / 2 - 350, 30, 30, "<- назад");

		//Подложки панелей
		noStroke();
		fill(logo_color, ui_rect_transparency);
		rect(RESOLUTION_WIDTH - 140, 35 + v_shift, 120, 155, ui_rect_okruglost);
		rect(20, 35 + v_shift, 120, 155, ui_rect_okruglost);
		rect(RESOLUTION_WIDTH / 2 - 380 + 500, 270 + v_shift - 60, 260, 210, ui_rect_okruglost);
		rect(RESOLUTION_WIDTH / 2 - 380 + 500, 270 + v_shift - 60 + 230, 260, 80, ui_rect_okruglost);
		rect(20, 270 + v_shift - 60, 260, 210, ui_rect_okruglost);
		rect(20, 270 + v_shift - 60 + 230, 260, 80, ui_rect_okruglost);

		//Выбранный товар и его цена
		textFont(text_big);
		textAlign(CENTER);
		fill(logo_color);
		if (showen_price.equals("") == false) {
			if (buy_or_sell) {
				text("Купить " + showen_good, RESOLUTION_WIDTH / 2, 140);
				text("по " + showen_price + " денегов за штуку", RESOLUTION_WIDTH / 2, 170);
			} else if (showen_good.equals("") == false) {
				text("Продать " + showen_good, RESOLUTION_WIDTH / 2, 140);
				text("по " + showen_price + " денегов за штуку", RESOLUTION_WIDTH / 2, 170);
			}
		}

		textFont(text_very_small);
		textAlign(LEFT);
		fill(text_color);
		image(character_avatar, RESOLUTION_WIDTH - 130, 47 + v_shift);
		image(trader_image, 30, 47 + v_shift);

		//Деньги и вес игрока и торговца
		textFont(text_small);
		textAlign(LEFT);
		fill(-72276);
		text("Денеги: " + character_denegi, RESOLUTION_WIDTH / 2 - 380 + 520, 270 + v_shift - 60 + 260);
		fill(-3110703);
		text("Вес: " + character_w + "/" + character_max_w, RESOLUTION_WIDTH / 2 - 380 + 520, 270 + v_shift - 60 + 260 + 30);
		fill(-72276);
		text("Денеги: ???", 40, 270 + v_shift - 60 + 260);
		fill(-3110703);
		text("Вес: ???/???", 40, 270 + v_shift - 60 + 260 + 30);

		//Список инвентаря на продажу
		int addy = 235;
		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
		text("Продать (" + check_inventory() + ")", RESOLUTION_WIDTH / 2 - 370 + 500, 50 + addy);
		display_big_button(98, RESOLUTION_WIDTH / 2 - 140 + 500, 65 + addy, 20, "↑");
		int last = 0;
		int j = 0;
		// Reads slots inventory_position through inventory_position + 10, so inventory_position +
		// inventory_to_display must not exceed the array length, and every slot read must be
		// non-null. Empty slots still draw a blank button, so each row keeps its place and its id
		// of 100 + slot index.
		for (int i = inventory_position; i < inventory_position + inventory_to_display; i++) {
			if ((inventory_list_name[i].equals("") == false) && (inventory_list_quantity[i] > 0)) {
				display_small_button_left(100 + i, RESOLUTION_WIDTH / 2 - 370 + 500, 130 + j * 15 - 60 + addy, 200, inventory_list_name[i] + " " + inventory_list_quantity[i] + "шт.");
			} else {
				display_small_button_left(100 + i, RESOLUTION_WIDTH / 2 - 370 + 500, 130 + j * 15 - 60 + addy, 200, "");
			}
			last = 170 + j * 15;
			j++;
		}
		// last holds 170 + j * 15 for the final row. With 11 rows j ends at 10, so last is 320 and
		// the down arrow sits at 320 - 105 + 235 = 450.
		display_big_button(99, RESOLUTION_WIDTH / 2 - 140 + 500, last - 45 - 60 + addy, 20, "↓");

		//Список товаров торговца на покупку
		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
		text("Купить (" + items_to_trade + ")", 30, 50 + addy);
		j = 0;
		for (int i = 0; i < max_trade_items; i++) {
			if (items_to_buy[i].equals("") == false) {
				display_small_button_left(210 + i, 30, 130 + j * 15 - 60 + addy, 200, items_to_buy[i]);
			}
			j++;
		}
	}
	
	int t1_cyan, t2_cyan, alfa_c = 0;
	boolean inc = true, cyan_blink_run = false;
	int time_remnant = 0;

	public void cyan_blink() {
		fill(logo_color,alfa_c);
		rect(0-1,0-1, RESOLUTION_WIDTH+1, RESOLUTION_HEIGHT+1);

		//вычисляем моменты времени
		t2_cyan = millis();
		// t1_cyan follows the clock until cyan_blink_run is set, so timing starts from the last
		// frame before the blink.
		if(cyan_blink_run==false) t1_cyan = t2_cyan;

		//ПРОЦЕСС!
		if(cyan_blink_run==true) {
			time_remnant = t2_cyan - t1_cyan;
			if(time_remnant < 500) {
				// Alpha rises from 0 to about 250 over the first 500 ms and then falls back.
				// act_button runs on every call during the second half, not just once.
				alfa_c = (int) (time_remnant*0.5f);
			} else{ 
				alfa_c = (int) ((1000 - time_remnant)*0.5f);
				act_button(ACT_BUTTON);
				if (time_remnant > 1000) {
					cyan_blink_run=false;
					time_remnant = 0;	
					}
			}
		}
	}
	
	
	int t1_tiker1, t2_tiker1 = 0;
	String new_tiker = "";
	int ticker_position = RESOLUTION_WIDTH, ticker_start_position = RESOLUTION_WIDTH;
	int status_count;

	public void ticker1_shift() {
		//Посчитаем количество статусов
		status_count = 0;
		// Non-empty statuses are counted from anywhere in the array, but only the first
		// status_count entries are drawn. Filled entries must therefore sit together at the front,
		// and no entry may be null.
		for (int i = 0; i < max_statuses; i++) if (statuses[i].equals("") == false)  status_count++;

		//Задаём текст
		textFont(text_very_small);
		textAlign(CENTER);
		fill(text_color);

		//вывод текста статусов
		int pos1 = 0, pos2 = 0;
		for (int i = 0; i < status_count; i++) {

			//Не более 5ти статусов прокручивается одновременно
			if (status_count < 5) {
				// With 2 statuses the spacing is 800 / 3 = 266, so they sit at 266 and 532 plus
				// the scroll offset. pos2 draws a second copy one wrap length to the left, so text
				// leaving the screen reappears without a gap.
				pos1 = (i + 1) * (RESOLUTION_WIDTH / (status_count + 1)) + ticker_position;
				pos2 = (i + 1) * (RESOLUTION_WIDTH / (status_count + 1)) + (-RESOLUTION_WIDTH + ticker_position);
				ticker_start_position = RESOLUTION_WIDTH;
			} else {
				pos1 = (i + 1) * (RESOLUTION_WIDTH / (5)) + ticker_position;
				pos2 = (i + 1) *  (RESOLUTION_WIDTH / (5)) + (-((status_count + 1) * (RESOLUTION_WIDTH / (5)) )+ ticker_position);
				// With 5 or more statuses the spacing is fixed at 160. The wrap length grows with
				// the count, so 6 statuses wrap after (6 + 1) * 160 = 1120 pixels.
				ticker_start_position = (status_count + 1) * (RESOLUTION_WIDTH / (5));
			}

			//вывод сдвига
			text(statuses[i] + " (" + statuses_duration[i] + ")", pos1, 70);
			text(statuses[i] + " (" + statuses_duration[i] + ")", pos2, 70);
		}

		//вывод текста без статусов
		if (status_count == 0)  {
			text("Нет статусов", RESOLUTION_WIDTH / 2 + ticker_position, 70);
			text("Нет статусов", RESOLUTION_WIDTH / 2 + (-RESOLUTION_WIDTH + ticker_position), 70);
		}

		//вывод текста призванных существ
		text("Нет призванных существ", RESOLUTION_WIDTH / 2 + ticker_position, 570);
		text("Нет призванных существ", RESOLUTION_WIDTH / 2 + (-RESOLUTION_WIDTH + ticker_position), 570);

		//вычисляем моменты времени
		t2_tiker1 = millis();
		// The ticker moves at most one pixel per call. Its speed therefore depends on the frame
		// rate as long as frames are longer than 5 ms.
		if (t2_tiker1 - t1_tiker1 > 5) {
			ticker_position--;
			if (ticker_position < 0)  ticker_position = ticker_start_position;
			t1_tiker1 = t2_tiker1;
		}
	}
	
	int t1_tikerm, t2_tikerm=0,ticker_music_pos1=RESOLUTION_WIDTH/2;
	public void ticker_music(String name) {
		
		//Задаём текст
			textFont(text_very_very_small);
			textAlign(CENTER);
			fill(logo_color);

			//вывод текста
			text(name,ticker_music_pos1,585);
			
			if(ticker_music_pos1<-RESOLUTION_WIDTH/2) ticker_music_pos1=RESOLUTION_WIDTH+RESOLUTION_WIDTH/2;
		
		//вычисляем моменты времени
		t2_tikerm = millis();
		if (t2_tikerm - t1_tikerm > 5) {
			ticker_music_pos1--;
			t1_tikerm = t2_tikerm;
		}
	}
	
	
	

	int t1_shake, t2_shake = 0;
	boolean shaking = false;

	public void shake(int duration, int force) {
		// A call made while shaking is false only records the start time. The offset is applied
		// only when shaking is true, and only along x.
		if (shaking == false) {
		
			t1_shake = millis();	
			t2_shake = millis();
		}else{
		t2_shake = millis();
		if (t2_shake - t1_shake < duration) {
		    translate(random(-force, force), 0);
		} else{
		     t1_shake = 0;	
		     t2_shake = 0;
		     shaking = false;	        
		 }
		}
	}
	
	public String generate_string() {
		// dl is between 3 and 9 and the loop starts at 1, so the string has 2 to 8 characters,
		// each with a code below 2000.
		int dl = (int) random(3, 10);
		String s = "";
			for (int i = 1; i < dl; i++) {
				s += str(parseChar((int) random(2000)));
			}
			
			return s;
		}

		public String generate_dots() {
			// Yields 0 to 3 dots.
			int dl = (int) random(1, 5);
			String s = "";
		
				for (int i = 1; i < dl; i++) {
					s += ".";
				}
				
				return s;
			}
	
	
	
	//FOR LOCATION
	
			String current_location = "ruincity_1floor_livingarea_temple_priest";
			int exit_count=6;//количество ходов
			int action_count=3;//количество действий
			String location_title1="";
			String location_title2="";
			String [][] location_actions=new String[action_count][2];
			String [][] location_exits=new String[exit_count][2];
			String location_description="";
			PImage location_image;
				
				
}
