import ddf.minim.AudioPlayer;

import java.io.File;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {
	int RESOLUTION_WIDTH = 800;
	int battle_mode = 0;
	String prev_location = "";
	
	//+-+-+-+ книга +-+-+-+
	String page1_text = "";
	String page2_text = "";
	int page = 1;
	int max_page = 1;
	
	String REGIME = "main_menu";
	String MODE = "main_page";
	
	int ui_rect_transparency = 50;
	int ui_rect_okruglost = 4;
	int logo_color = -14692661;
	int text_color = -796;
	PFont text;
	PFont text_small;
	PImage location_background;
	AudioPlayer player0;
	AudioPlayer player1;
	AudioPlayer player2;
	AudioPlayer player3;
	AudioPlayer player4;
	AudioPlayer player5;
	AudioPlayer player6;
	AudioPlayer player7;
	AudioPlayer player8;
	AudioPlayer sound_click;
	
	String sl_slot = "saves/save001.txt";
	int inventory_position = 0;
	int inventory_to_display = 11;
	int resolution_ch = 0;
	int regime_ch = 0;
	int sound_ch = 0;
	int battle_style = 0;
	String volume_state = "µΘ";
	File cover;
	PImage cover_image;
	boolean albom_choosen = true;
	String music_effect = "фурье";
	String[] items_to_buy = new String[max_trade_items];
	
	String current_location = "ruincity_1floor_livingarea_temple_priest";
	int exit_count = 6;
	/**
	 * Rows correspond to exit buttons 50..55, and column 0 is the target location.
	 */
	String[][] location_exits = new String[exit_count][2];
	
	public void read_book()    {
		// Buttons and the page text are prepared before drawing, and the background is drawn first
		// so that the panels and text draw over it.
		setup_buttons();
		load_page();
		image(location_background,0,0);
		// Restores the location on every call, so prev_location must already hold the location to
		// return to before the book is opened.
		current_location= prev_location;
		display_small_button(38,(RESOLUTION_WIDTH/2)-350,30,30,"<- назад");
		
		noStroke();
		fill(logo_color,ui_rect_transparency);
		// Each page panel is 370 wide around the centre. At width 800 the left one spans 20–390
		// and the right one spans 410–780.
		rect((RESOLUTION_WIDTH/2)-380, 50, 370, 500,ui_rect_okruglost);
		rect((RESOLUTION_WIDTH/2)+10, 50, 370, 500,ui_rect_okruglost);
		textFont(text_small);
		textAlign(LEFT);
		fill(text_color);
		textLeading(25);
		// Each text box is inset 20 px from its panel and wraps within 330×480.
		text(page1_text,(RESOLUTION_WIDTH/2)-360, 70,330,480);
		text(page2_text,(RESOLUTION_WIDTH/2)+30, 70,330,480);
		
		textAlign(CENTER);
		text(page+"/"+max_page,RESOLUTION_WIDTH/2, 580);
		
		
		// Buttons 200 and 201 are handled in act_button, which keeps page between 1 and max_page.
		display_small_button(200,(RESOLUTION_WIDTH/2)-100,580,40,"<- предыдущая");
		display_small_button(201,(RESOLUTION_WIDTH/2)+100,580,40," следующая ->");
		}
	//+-+-+-+ reaction to button click +-+-+-+ Обработка нажатия кнопок +-+-+-+
	public void act_button(int button_number) {
		//+-клики по кнопкам гланого меню-+
		setup_buttons();
		// начать игру
		if (button_number == 1) {MODE = ""; REGIME = "character_create";}
		// загрузить состояние игры
		if (button_number == 2) {REGIME = "show_load_from_menu";}
		// об игре
		if (button_number == 3) {MODE = "game_info";}
		if (button_number == 4) {MODE = "main_page";}
		
		//+-клики по кнопкам окна выбора персонажа-+
		// предыдущий персонаж
		if (button_number == 5) {pre_character(); define_char_descr();}
		// последующий персонаж
		if (button_number == 6) {next_character(); define_char_descr();}
		// начать игру (персонажа)
		if (button_number == 7) {REGIME = "character_create_stats";}
		// вернуться в игру
		if (button_number == 8) {REGIME = "show_location";}
		//открыть инвентарь
		if (button_number == 36) {REGIME = "show_inventory";}
		
		//+-+- карта локации +-+-+
		if (button_number == 37) {REGIME = "show_global_map";}
		//вернуться в локацию
		if (button_number == 38) {REGIME = "show_location";}
		
		
		//+-клики по кнопкам окна управления статами навыками-+
		if ((button_number == 30) && (stat_points>0))    {default_str++; stat_points--;}
		if ((button_number == 31) && (stat_points>0))    {default_agi++; stat_points--;}
		if ((button_number == 32) && (stat_points>0))    {default_vit++; stat_points--;}
		if ((button_number == 33) && (stat_points>0))    {default_intel++; stat_points--;}
		if ((button_number == 34) && (stat_points>0))    {default_spr++; stat_points--;}
		if ((button_number == 35) && (stat_points>0)&&((str+bonus_str+default_str)<7))    {default_luc++; stat_points--;}
		
		if ((button_number == 9) && (stat_points>0)&&((str+bonus_str+default_str)<7))    {bonus_str++; stat_points--;}
		if ((button_number == 10) && (stat_points>0)&&((agi+bonus_agi+default_agi)<7))    {bonus_agi++; stat_points--;}
		if ((button_number == 11) && (stat_points>0)&&((vit+bonus_vit+default_vit)<7))    {bonus_vit++; stat_points--;}
		if ((button_number == 12) && (stat_points>0)&&((intel+bonus_intel+default_intel)<7))    {bonus_intel++; stat_points--;}
		if ((button_number == 13) && (stat_points>0)&&((spr+bonus_spr+default_spr)<7))    {bonus_spr++; stat_points--;}
		if ((button_number == 14) && (stat_points>0)&&((luc+bonus_luc+default_luc)<7))    {bonus_luc++; stat_points--;}
		// Resets only the bonus_* stats and sets stat_points back to the starting 5. Points spent
		// on default_* through buttons 30–35 are not returned.
		if (button_number == 16) {bonus_str = 0; bonus_agi = 0; bonus_vit = 0; bonus_intel = 0; bonus_spr = 0; bonus_luc = 0; stat_points = 5;}
		if (button_number == 17) {bonus_str = 0; bonus_agi = 0; bonus_vit = 0; bonus_intel = 0; bonus_spr = 0; bonus_luc = 0; stat_points = 5; REGIME = "character_create";}
		// гороскоп
		if (button_number == 18) {if (zodiak_number>1)	{zodiak_number--;} else {zodiak_number = 12;}}
		if (button_number == 19) {if (zodiak_number<12)	{zodiak_number++;} else {zodiak_number = 1;}}
		
		if (button_number == 20) {if (temper_number>1)	{temper_number--;} else {temper_number = 4;}}
		if (button_number == 21) {if (temper_number<4)	{temper_number++;} else {temper_number = 1;}}
		
		if (button_number == 22) {if (food_number>1)	{food_number--;} else {food_number = 8;}}
		if (button_number == 23) {if (food_number<8)	{food_number++;} else {food_number = 1;}}
		
		if (button_number == 24) {if (phobia_number>1)	{phobia_number--;} else {phobia_number = 8;}}
		if (button_number == 25) {if (phobia_number<8)	{phobia_number++;} else {phobia_number = 1;}}
		
		if (button_number == 26) {if (heritage_number>1)	{heritage_number--;} else {heritage_number = 8;}}
		if (button_number == 27) {if (heritage_number<8)	{heritage_number++;} else {heritage_number = 1;}}
		
		// +-клики по кнопкам окна location-+
		// переход между локациями
		for (int i = 50; i < 50+exit_count; i++)	{
			if ((button_number == i) && !(location_exits[i - 50][0].equals("")))    {
				current_location = location_exits[i - 50][0];
				random_encaunter();
				}
			}
		
		//+-клики по кнопкам окна инвентаря-+
		// скролл вниз
		if ((button_number == 98) && ((check_inventory()>inventory_to_display) && (inventory_position>0))) {inventory_position--;}
		// скролл вверх
		if ((button_number == 99) && ((check_inventory()>inventory_to_display)&&(inventory_position+inventory_to_display<check_inventory()))) {inventory_position++;}
		// использование предметов
		if ((button_number>=100) && button_number<100+max_inventory){
			for (int i = 100; i < 100+max_inventory; i++) {
				if (button_number == i) {
					if (REGIME.equals("show_inventory")) {use_item_from_inventory(inventory_list_name[i-100]);}
					else
					if (REGIME.equals("trade")) {sell_item(inventory_list_name[i-100]);}
					else
					if (REGIME.equals("battle")) {
						// battle_mode is set back to 0 before using an item in battle.
						battle_mode = 0;
						new_round("item",i-100);
						}
					}
				}
			}
		//+-клики по кнопкам окна экипировки-+
		if ((button_number>=150) && button_number<160){
			if (button_number == 150) { // голова
				if (!character_head.equals("Пусто")) {add_item_to_inventory(character_head,1); character_head = "Пусто";}
				}
			if (button_number == 151) { // тело
				if (!character_body.equals("Пусто")) {add_item_to_inventory(character_body,1); character_body = "Пусто";}
				}
			if (button_number == 152) {// ноги
				if (!character_legs.equals("Пусто")) {add_item_to_inventory(character_legs,1); character_legs = "Пусто";}
				}
			if (button_number == 153) {// ступни
				if (!character_feet.equals("Пусто")) {add_item_to_inventory(character_feet,1); character_feet = "Пусто";}
				}
			if (button_number == 154) {// руки
				if (!character_gloves.equals("Пусто")) {add_item_to_inventory(character_gloves,1); character_gloves = "Пусто";}
				}
				
			if (button_number == 158) {// правая кисть
				if (!character_right_hand.equals("Пусто")) {add_item_to_inventory(character_right_hand,1); character_right_hand = "Пусто";}
				}
			if (button_number == 159) {// левая кисть
				if (!character_left_hand.equals("Пусто")) {add_item_to_inventory(character_left_hand,1); character_left_hand = "Пусто";}
				}
				
			if (button_number == 155) {// кольцо1
				if (!character_ring1.equals("Пусто")) {add_item_to_inventory(character_ring1,1); character_ring1 = "Пусто";}
				}
			if (button_number == 156) {// кольцо2
				if (!character_ring2.equals("Пусто")) {add_item_to_inventory(character_ring2,1); character_ring2 = "Пусто";}
				}
			if (button_number == 157) {// амулет
				if (!character_amulet.equals("Пусто")) {add_item_to_inventory(character_amulet,1); character_amulet = "Пусто";}
				}
			
			}
		//+-клики по кнопкам окна книги+-
		if (button_number == 201 && page<max_page) {page++;}
		if (button_number == 200 && page>1) {page--;}
		
		
		//+-клики по кнопкам окна настройки музыки+-
		if (button_number == 202) {
			// volume_state acts as both the label and the toggle state. "µΘ" means the players are
			// currently unmuted. sound_click stays unmuted in both branches.
			if (volume_state.equals("µΘ")) {
				volume_state = "↑♪↑";
				player0.mute();
				player1.mute();
				player2.mute();
				player3.mute();
				player4.mute();
				player5.mute();
				player6.mute();
				player7.mute();
				player8.mute();
				sound_click.unmute();
				}
			else {
				volume_state = "µΘ";
				player0.unmute();
				player1.unmute();
				player2.unmute();
				player3.unmute();
				player4.unmute();
				player5.unmute();
				player6.unmute();
				player7.unmute();
				player8.unmute();
				sound_click.unmute();
				}
			}
		if (button_number == 203) {REGIME = "show_media_player";}
		
		
		//+-клики по кнопкам окна переговоров+- кнопки с покупкой предметов у продавца
		if (button_number >209 && button_number <221) {buy_item(items_to_buy[button_number-210]);}
		
		if (button_number == 239) {albom_choosen = false;}
		
		//+-клики по кнопкам окна плеера+-
		if (button_number >= 260 && button_number<266) {get_tracks(button_number-260);        cover_image = loadImage(cover.getPath());cover_image.filter(GRAY);albom_choosen = true;}
		// Only 277, 278 and 282 do anything within 270..284. They set the effect to "фурье",
		// "время" or none.
		if (button_number >= 270 && button_number<285) {if (button_number == 277){music_effect = "фурье";} ;if (button_number == 278){music_effect = "время";};if (button_number == 282){music_effect = "";};}
		
		//+-клики по кнопкам окна боя+
		if (button_number >= 300 && button_number <311)	{
			if (button_number == 300) {new_round("character_normal_atack",0);}
			if (button_number == 301) {new_round("character_normal_defence",0);}
			if (button_number == 302) {battle_mode = 1;}
			if (button_number == 303) {battle_mode = 2;}
			if (button_number == 304) {battle_mode = 0;}
		}
		
		
		//+-клики по кнопкам окна показа состояния+-
		if (button_number == 320) {REGIME = "show_save";}
		
		//+-клики по кнопкам верхней панели инструментов+-
		if (button_number >= 350) {
			if (button_number == 350) {new_round("abi",0);}
			if (button_number == 351) {new_round("abi",1);}
			if (button_number == 352) {new_round("abi",2);}
			if (button_number == 353) {new_round("abi",3);}
			if (button_number == 354) {new_round("abi",4);}
			if (button_number == 355) {new_round("abi",5);}
			if (button_number == 356) {new_round("abi",6);}
			if (button_number == 357) {new_round("abi",7);}
			}
		
		if (button_number == 360) {exit();}
		if (button_number == 361) {REGIME = "show_location";}
		
		// кнопки в окне настроек
		if (button_number >= 370) {
			if (button_number == 370) {REGIME = "show_settings";}
			if (button_number == 371) {resolution_ch = 0;}
			if (button_number == 372) {resolution_ch = 1;}
			if (button_number == 373) {resolution_ch = 2;}
			if (button_number == 374) {resolution_ch = 3;}
			if (button_number == 375) {regime_ch = 0;}
			if (button_number == 376) {regime_ch = 1;}
			if (button_number == 377) {regime_ch = 2;}
			if (button_number == 378) {regime_ch = 3;}
			if (button_number == 379) {sound_ch = 0;}
			if (button_number == 380) {sound_ch = 1;}
			if (button_number == 381) {sound_ch = 2;}
			if (button_number == 382) {sound_ch = 3;}
			if (button_number == 383) {sound_ch = 4;}

			if (button_number == 384) {battle_style = 0;}
			if (button_number == 385) {battle_style = 1;}
			if (button_number == 386) {battle_style = 2;}
			if (button_number == 387) {battle_style = 3;}

			// Settings are written first and the audio settings are then read back, so the new
			// sound choice takes effect.
			if (button_number == 388) {
				save_settings();
				load_settings_audio();
				}
			if (button_number == 390) {REGIME = "show_load";}
			// sl_slot is set before load_game or save_game so that they use the chosen slot file.
			if (button_number == 391) {sl_slot = "saves/save001.txt"; load_game();}
			if (button_number == 392) {sl_slot = "saves/save002.txt"; load_game();}
			if (button_number == 393) {sl_slot = "saves/save003.txt"; load_game();}
			if (button_number == 394) {sl_slot = "saves/save004.txt"; load_game();}
			if (button_number == 395) {sl_slot = "saves/save005.txt"; load_game();}

			if (button_number == 396) {sl_slot = "saves/save001.txt"; save_game();}
			if (button_number == 397) {sl_slot = "saves/save002.txt"; save_game();}
			if (button_number == 398) {sl_slot = "saves/save003.txt"; save_game();}
			if (button_number == 399) {sl_slot = "saves/save004.txt"; save_game();}
			if (button_number == 400) {sl_slot = "saves/save005.txt"; save_game();}
			if (button_number == 401) {REGIME = "main_menu";}
	
			}
		}	

	//+-+-+-+ CHARACTER STATS +-+-+-+ АКТУАЛЬНЫЕ статы и навыки игрока +-+-+-+
	int stat_points = 5;
	
	int str = 0;
	int agi = 0;
	int vit = 0;
	int intel = 0;
	int spr = 0;
	int luc = 0;
	
	int resist_fire = 0;;
	int resist_water = 0;
	int resist_air = 0;
	int resist_ground = 0;
	int resist_electro = 0;
	int resist_poison = 0;
	
	//+-+-+-+ CHARACTER DEFAULT STATS +-+-+-+ базовые статы и навыки игрока +-+-+-+
	int default_str = 1;
	int default_agi = 0;
	int default_vit = 3;
	int default_intel = 2;
	int default_spr = 10;
	int default_luc = 0;
	
	int bonus_str = 0;
	int bonus_agi = 0;
	int bonus_vit = 0;
	int bonus_intel = 0;
	int bonus_spr = 0;
	int bonus_luc = 0;
	
	int bonus_resist_fire = 0;
	int bonus_resist_water = 0;
	int bonus_resist_air = 0;
	int bonus_resist_ground = 0;
	int bonus_resist_electro = 0;
	int bonus_resist_poison = 0;
	//+-+-+-+ CHARACTER EQUIP STATS +-+-+-+ статы и навыки игрока от экипировки +-+-+-+
	int equip_str = 0;
	int equip_agi = 0;
	int equip_vit = 0;
	int equip_intel = 0;
	int equip_spr = 0;
	int equip_luc = 0;
	
	int equip_resist_fire = 0;
	int equip_resist_water = 0;
	int equip_resist_air = 0;
	int equip_resist_ground = 0;
	int equip_resist_electro = 0;
	int equip_resist_poison = 0;
	//+-+-+-++-+-+-+ CHARACTER CURRENT STATS +-+-+-+-+-+-+ текущие статы игрока -+-+-+-+-+-+-+
	int character_max_hp = 0;
	int character_hp = 10;
	int character_max_mp = 0;
	int character_mp = 0;
	int character_max_w = 0;
	int character_w = 0;
	int character_denegi = 30;
	
	int character_atk = 0;
	int character_matk = 0;
	int character_def = 0;
	int character_mdef = 0;
	int character_dodge = 0;
	
	//+-+-+-+ CHARACTER EXTRA STATS-+-+-+ дополнительные статы игрока (определение характера и прочей фигни) -+-+-+-+
	int nostalgia = 0;
	int zodiak_number = 1;
	String zodiak_name = "";
	int zodiak_color = 0xfffbec5d;
	int temper_number = 1;
	String temper_name = "";
	int temper_color = 0xff00b300;
	int food_number = 1;
	String food_name = "Яблоко";
	int food_color = 0xff00b300;
	int phobia_number = 1;
	String phobia_name = "Пауки";
	int phobia_color = 0xff00b300;
	int heritage_number = 1;
	String heritage_name = "Деньги";
	int heritage_color = 0xff00b300;
	String class_name = "Приключенец";
	
	// Пересчёт статов с учётом экипировки
	public void define_stats() {
		// Equipment totals are zeroed before the effect loop, so that values from an earlier call
		// are not carried into this one.
		equip_str = 0;
		equip_agi = 0;
		equip_vit = 0;
		equip_intel = 0;
		equip_spr = 0;
		equip_luc = 0;
		
		equip_resist_fire = 0;
		equip_resist_water = 0;
		equip_resist_air = 0;
		equip_resist_ground = 0;
		equip_resist_electro = 0;
		equip_resist_poison = 0;
		
		
		// Each worn slot is asked for effects effect0..effect4, giving ten slots with five effect
		// keys each.
		for (int i = 0; i < 5; i++) {
				cast_spell(get_item_info(character_head,"effect"+str(i)));
				cast_spell(get_item_info(character_body,"effect"+str(i)));
				cast_spell(get_item_info(character_legs,"effect"+str(i)));
				cast_spell(get_item_info(character_feet,"effect"+str(i)));
				
				cast_spell(get_item_info(character_gloves,"effect"+str(i)));
				
				cast_spell(get_item_info(character_right_hand,"effect"+str(i)));
				cast_spell(get_item_info(character_left_hand,"effect"+str(i)));
			
				cast_spell(get_item_info(character_ring1,"effect"+str(i)));
				cast_spell(get_item_info(character_ring2,"effect"+str(i)));
			
				cast_spell(get_item_info(character_amulet,"effect"+str(i)));
			}
			
		// Each final stat is the sum of its base, bonus and equipment values.
		str = default_str + bonus_str + equip_str;
		agi = default_agi + bonus_agi + equip_agi;
		vit = default_vit + bonus_vit + equip_vit;
		intel = default_intel + bonus_intel + equip_intel;
		spr = default_spr + bonus_spr + equip_spr;
		luc = default_luc + bonus_luc + equip_luc;
		
		// Resistances have no base part, only bonus and equipment.
		resist_fire = 0 + bonus_resist_fire + equip_resist_fire;
		resist_water = 0 + bonus_resist_water + equip_resist_water;
		resist_air = 0 + bonus_resist_air + equip_resist_air;
		resist_ground = 0 + bonus_resist_ground + equip_resist_ground;
		resist_electro = 0 + bonus_resist_electro + equip_resist_electro;		
		resist_poison = 0 + bonus_resist_poison + equip_resist_poison;
		
		
		// With the starting values (str 1, vit 3, intel 2, spr 10, agi and luc 0) this gives
		// max_hp 15, max_mp 54, max_w 17, atk 1, def 3, mdef 16 and dodge 0. The (int) casts
		// truncate.
		character_max_hp = vit*5;
		character_max_mp = (spr*5)+(intel*2);
		character_max_w = (str*2)+(vit*5);
		
		character_atk = (int) (str*1.2f); // модификаторы
		character_matk = (int) (intel*1); // модификаторы
		character_def = (int) (str*0.5f+vit*1); // модификаторы
		character_mdef = (int) (intel*0.7f+spr*1.5f); // модификаторы
		
		character_dodge = (int) (luc*0.9f+agi*1.7f); // модификаторы
		
		// +-+-+ Проверка на превышение веса +-+-+
		if (character_w>character_max_w) {
			character_dodge = 0;
			// Integer halving, so an atk of 3 becomes 1.
			character_atk = character_atk/2;
			}
		
		
		
		// +-+-+ Сброс веса перед пересчётом, экипировка не учитывается +-+-+
		character_w = 0;
		
		// +-+-+ Определение суммарного веса предметов в инвентаре +-+-+
		for (int i = 0; i < max_inventory;i++) {
			// Only inventory slots count toward weight, not worn equipment. "" marks a free slot,
			// and every slot must be non-null. Weight is the item's "weight" value times its
			// quantity.
			if (inventory_list_name[i].equals("")==false) {
				character_w = character_w + parseInt(get_item_info(inventory_list_name[i],"weight"))*inventory_list_quantity[i];
				}
			}
		
		}
	
	//+-+-+-+ CHARACTER inventory +-+-+-+ массив инвентаря -+-+-+-+
	
	int max_inventory = 30;
	String[] inventory_list_name = new String[max_inventory];
	int[] inventory_list_quantity = new int[max_inventory];
	
	
	/**
	 * "Пусто" marks an empty equipment slot. The unequip buttons check for it.
	 */
	String character_head = "Пусто";
	String character_body = "Пусто";
	String character_legs = "Пусто";
	String character_feet = "Пусто";
	String character_gloves = "Пусто";
	String character_right_hand = "Пусто";
	String character_left_hand = "Пусто";
	String character_ring1 = "Пусто";
	String character_ring2 = "Пусто";
	String character_amulet = "Пусто";
	}
