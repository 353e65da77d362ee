import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import ddf.minim.analysis.FFT;
import java.util.Arrays;
import java.io.File;
import java.io.PrintWriter;
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

/**
 * Processing sketch that keeps every image and audio asset in its own field, so drawing code
 * reaches them by name. Several fields are aliases of others, so the order of assignment in the
 * loaders matters.
 *
 * This class is the Processing sketch (it extends PApplet). The PImage fields below are the images
 * that load_images2 reads from the images2 folder.
 *
 * The sketch class. Here it holds the item table and the food type that some food effects depend
 * on.
 *
 * Processing sketch that keeps the whole game state in fields: mode, current location, screen
 * contents, money and quest counters. determine_locations reads and writes only these fields and
 * the inventory calls.
 */
public class main extends PApplet {
	//+-+-+-++-+-+-+ CHARACTER CURRENT STATS +-+-+-+-+-+-+ текущие статы игрока -+-+-+-+-+-+-+
	int character_max_hp = 0;
	int character_hp = 10;
	int character_max_mp = 0;
	int character_mp = 0;
/**
 * Player money, starting at 30. In this method it changes only through the +500 flogiston reward
 * and the 20 reaction fee. The fee is clamped, so that path never takes the balance below 0.
 */
	int character_denegi = 30;
	
	//+-+-+-+ CHARACTER inventory +-+-+-+ массив инвентаря -+-+-+-+
	
/**
 * The arrays are sized once, when the object is created. Changing max_inventory later, including
 * through load_game, does not resize them.
 */
	/**
	 * Both inventory arrays are sized from this value once, when the object is built. Reassigning
	 * it later does not resize them and lets loops run past their end.
	 */
 
/**
 * Both parallel arrays take their size from this value when the object is built, so changing it
 * later does not resize them. Slot i of the name array always pairs with slot i of the quantity
 * array.
 */
	int max_inventory = 30;
	/**
	 * These arrays are sized once from max_inventory, at construction.
	 */
/**
 * Parallel arrays: slot i is named in inventory_list_name[i] and counted in
 * inventory_list_quantity[i]. An empty name marks a free slot. Both arrays hold null until
 * create_empty_inventory fills them, and the .equals calls below would throw on null.
 */
    /**
     * Names and quantities are parallel arrays read at the same index, so both use max_inventory
     * as their length. The setup code writes indices 0 to 2, so max_inventory must be at least 3,
     * or character 3 throws ArrayIndexOutOfBoundsException.
     */
    /**
     * Sized once at construction, so changing max_inventory later does not resize this array.
     */
	String[] inventory_list_name = new String[max_inventory];
	int[] inventory_list_quantity = new int[max_inventory];
	String familiar = "";
	int ui_rect_transparency = 50;
	int ui_rect_okruglost = 4;
    /**
     * Processing colours packed as ARGB. The leading FF makes them fully opaque.
     */
	/**
	 * Colours are packed ARGB ints, which are negative when the alpha byte is high.
	 */
	int logo_color = 0xFF1FCECB;
	int text_color = 0xFFFFFCE4;
	int scarlet_rain = 0xFFFC2847;
	PFont text;
	PFont text_small;
	PFont text_big;
	PFont text_very_small;
  // Global variables
	int RESOLUTION_WIDTH = 800;
	int RESOLUTION_HEIGHT = 600;
	PImage icon_window;
	PImage music_background;
  /**
   * get_enemy reads these pictures by reference. Whatever each one holds at the time of the call
   * is what the enemy shows, so a picture assigned later does not update an enemy that is already
   * loaded.
   */
    
    /**
     * These hold whichever avatar and location is current. They point at already loaded images
     * rather than separate copies, and load_images gives them their first value.
     */
	PImage character_avatar;
    //Инвентарь
	int v_shift = 50;
	int inventory_position = 0;
	int inventory_to_display = 11;
	PFont myFont;
  /**
   * Computed once when the object is built, using integer division before the float conversion. A
   * width of 800 would give 12, not 12.5. These values do not follow later changes to width or
   * height.
   */
  
  /**
   * Evaluated once when the object is built, before setup sizes the window, so these never follow
   * later size changes; width / 64 is integer division, so the fraction is dropped before the
   * float is stored.
   */
	float width64 = width/64;
	float width32 = width/32;
	float width2 = width/2;
	float height2 = height/2;
	boolean cyan_blink_run = false;
	float mm = 1.0f;
	float mmm = 1.0f;
	public void settings(){
		// The window is the base resolution times mm, e.g. 1600x1200 at mm = 2. Drawing still uses
		// RESOLUTION_WIDTH and RESOLUTION_HEIGHT.
		load_settings_video();
		mm = mmm;
		size((int)(RESOLUTION_WIDTH*mm), (int)(RESOLUTION_HEIGHT*mm));
	}
	public void setup(){
		frameRate(60);
		
		// Integer division happens before the result becomes a float: 800/64 gives 12, not 12.5.
		// Likewise 800/32 = 25, 800/2 = 400 and 600/2 = 300.
		width64 = RESOLUTION_WIDTH/64;
		width32 = RESOLUTION_WIDTH/32;
		width2 = RESOLUTION_WIDTH/2;
		height2 = RESOLUTION_HEIGHT/2;
		icon_window = loadImage("images/icon_window.png");
		surface.setIcon(icon_window);

		surface.setTitle("Дождевые черви ностальгии");
		surface.setResizable(false);
		
		
		
		myFont = createFont("Arial", 13);

		
		// load_data runs on its own thread, so draw keeps calling loading_screen until loaded is
		// set. The draw thread reads the stage fields it writes on every frame.
		thread("load_data"); 
		
		thread("analize_spectrum");
		
		//fancy lines
		clock_fancy_array[0][0] = 'Æ';
		clock_fancy_array[1][0] = 'ξ';
		clock_fancy_array[2][0] = '∀';
		clock_fancy_array[3][0] = '∫';
		//smile
		clock_fancy_array[0][1] = '\u263A';
		clock_fancy_array[1][1] = '\u263B';
		clock_fancy_array[2][1] = '\u25BA';
		clock_fancy_array[3][1] = '\u263C';
		//music
		clock_fancy_array[0][2] = '\u266A';
		clock_fancy_array[1][2] = '\u266A';
		clock_fancy_array[2][2] = '\u266B';
		clock_fancy_array[3][2] = '\u266B';
		//spinner
		clock_fancy_array[0][3] = '/';
		clock_fancy_array[1][3] = '-';
		clock_fancy_array[2][3] = '\\';
		clock_fancy_array[3][3] = '|';
		//hearts
		clock_fancy_array[0][4] = '\u2665';
		clock_fancy_array[1][4] = '\u2665';
		clock_fancy_array[2][4] = '\u2665';
		clock_fancy_array[3][4] = '\u2665';
		//nothing
		clock_fancy_array[0][5] = ' ';
		clock_fancy_array[1][5] = ' ';
		clock_fancy_array[2][5] = ' ';
		clock_fancy_array[3][5] = ' ';
		
	}
	boolean loaded = false;
	String load_string = " ";
	
	/**
	 * Each stage sets clock_fancy_per and load_string before its work, so the screen names the
	 * step in progress. loaded is set last, so draw_regime never runs before fonts, images, sounds
	 * and buttons exist. The delays add at least 3.5 s in total.
	 */
	public void load_data(){
		create_empty_inventory();
		clock_fancy_per = 0;
		load_string = "Загрузка шрифтов";
		load_fonts();
		
		clock_fancy_per = 1;
		load_string = "Загрузка картинок";
		load_images();
		
		clock_fancy_per = 2;
		load_string = "Загрузка звуков";
		load_sounds();
		load_settings_audio();
		// Альбомы плеера: папки data/alboms, у каждой обложка cover.png; плеер открывается на альбоме 0
		alboms = new File(dataPath("alboms")).listFiles(File::isDirectory);
		Arrays.sort(alboms);
		if (alboms.length > max_alboms) alboms = Arrays.copyOf(alboms, max_alboms);
		for (int i = 0; i < alboms.length; i++) cover_images[i] = loadImage(new File(alboms[i], "cover.png").getPath());
		get_tracks(0);
		cover_image = loadImage(cover.getPath());
		cover_image.filter(GRAY);
		
		clock_fancy_per = 3;
		load_string = "Инициализация кнопок";
		setup_buttons();
		get_enemy("Детёныш гоблина");
		make_sluhi();
		delay(500);
		
		clock_fancy_per = 4;
		load_string = "Загружено";
		delay(1500);
		
		clock_fancy_per = 5;
		background(0);
		cyan_blink_run = true;
		load_string = "";
		delay(1500);
		
		loaded = true;
	}
	String clock_fancy = "/";
	int clock_fancy_state = 0;
	int clock_fancy_per = 0;
	/**
	 * The first index is the animation frame 0-3, which loading_screen cycles. The second is the
	 * load stage 0-5, taken from clock_fancy_per. Stage 5 is all blanks.
	 */
	char clock_fancy_array[][] = new char[4][6];	
	public void loading_screen(){
		background(0);
		textAlign(CENTER);
		fill(logo_color);
		textSize(20);
		text(clock_fancy+" "+load_string+" "+clock_fancy, RESOLUTION_WIDTH/2, 200);
		// The character drawn this frame was picked on the previous one. The wrap keeps the frame
		// index within the four rows.
		clock_fancy_state++;
		if (clock_fancy_state>3) {clock_fancy_state=0;};
		clock_fancy = ""+clock_fancy_array[clock_fancy_state][clock_fancy_per];
		cyan_blink();
		}
	
	/**
	 * These buffers are sized from mm once, at construction. screen_2 must hold
	 * RESOLUTION_WIDTH*RESOLUTION_HEIGHT pixels, which holds for mm >= 1.
	 */
	PImage screen_ = this.createImage((int)(RESOLUTION_WIDTH*mm), (int)(RESOLUTION_HEIGHT*mm), RGB);
	PImage screen_2 = this.createImage((int)(RESOLUTION_WIDTH*mm), (int)(RESOLUTION_HEIGHT*mm), RGB);
	boolean res_trans = false;
	boolean res_trans2 = true;
	int trans_count = 0;
	int trans_count_2 = 0;
	int trans_count_3 = 0;
	int stroka_count = 0;
	float stroka_count_2 = 0;
	int stolbets_count = 0;
	int ran = 1;
	public void resolution_transform(){
		res_trans = true;
		
		
		loadPixels();
		int j = 0;
		for (int i=0;i<RESOLUTION_HEIGHT*RESOLUTION_WIDTH*mm*mm;i++){
			// Copies only the top-left RESOLUTION_WIDTH x RESOLUTION_HEIGHT block of the window.
			// With mm = 2 the window is 1600 wide, so columns 0-799 of rows 0-599 are copied and j
			// ends at 480000.
			if (i % (RESOLUTION_WIDTH*mm) < RESOLUTION_WIDTH && i < (RESOLUTION_HEIGHT*RESOLUTION_WIDTH*mm)){
				screen_2.pixels[j] = pixels[i];
				j = j+1;
			}
		}
		background(0);
		loadPixels();
		//Растягивание картинки под масштаб mm
		for (int i=0;i<RESOLUTION_HEIGHT*RESOLUTION_WIDTH;i++){
			// The row and column counters are fields and keep their values between frames. At the
			// start of the next call the leftover column count of RESOLUTION_WIDTH bumps the row
			// to RESOLUTION_HEIGHT*mm, and the next check resets it to 0, so each pass starts at
			// the top row.
			if (stolbets_count >= RESOLUTION_WIDTH) {stroka_count_2=stroka_count_2+1*mm; stroka_count=(int) stroka_count_2; stolbets_count=0;}
			if (stroka_count_2 >= RESOLUTION_HEIGHT*mm) {stroka_count=0; stroka_count_2=0;}
			
			// The target is the top-left corner of this source pixel's mm-sized block. With mm =
			// 2, column 10 of row 3 maps to 20 + 6*1600 = 9620. Source pixels whose target lands
			// at or past the last index are skipped.
			if (stolbets_count*mm+(stroka_count*RESOLUTION_WIDTH*mm) < (RESOLUTION_HEIGHT*RESOLUTION_WIDTH*mm*mm-1) ){
				if (mm > 1.1f){
					pixels[(int)(stolbets_count*mm+(stroka_count*RESOLUTION_WIDTH*mm))] = screen_2.pixels[i];
					pixels[(int)(stolbets_count*mm+(stroka_count*RESOLUTION_WIDTH*mm)+1)] = screen_2.pixels[i];// пикс1 справа от пикс0
					pixels[(int)(stolbets_count*mm+stroka_count*RESOLUTION_WIDTH*mm+RESOLUTION_WIDTH*mm)] = screen_2.pixels[i]; //пикс1 снизу от пикс0
					pixels[(int)(stolbets_count*mm+stroka_count*RESOLUTION_WIDTH*mm+RESOLUTION_WIDTH*mm+1)] = screen_2.pixels[i]; //пикс1 справа-снизу от пикс0
					ran = (int) random(1, 5);
				}else{
					pixels[(int)(stolbets_count*mm+(stroka_count*RESOLUTION_WIDTH*mm))] = screen_2.pixels[i];
				}
			}
			stolbets_count++;
		}
		
		updatePixels();
		res_trans = false;
	}
	public void draw(){
		shake(100, 50);
		if (loaded) draw_regime(); 
		else loading_screen();		
		// Runs after the scene is drawn, so the scaling pass works on the finished frame.
		resolution_transform();
	}
  /**
   * Holds the display name of the current enemy. get_enemy sets it even when the lookup falls back
   * to the default, so it can differ from the name that was requested.
   */
	String enemy = "";
	PImage enemy_image;
	int enemy_max_hp = 0;
  /**
   * get_enemy overwrites these starting values before they matter in a fight. Until it is called,
   * hp and mp sit above their zero maximums.
   */
	int enemy_hp = 10;
	int enemy_max_mp = 0;
	int enemy_mp = 10;
	int enemy_max_w = 0;
	int enemy_w = 0;
	int enemy_denegi = 1000;
	int enemy_exp = 10;
	int enemy_atk = 0;
	int enemy_matk = 0;
	int enemy_def = 0;
	int enemy_mdef = 0;
	int enemy_dodge = 0;
	int enemy_resist_fire = 0;
	int enemy_resist_water = 0;
	int enemy_resist_air = 0;
	int enemy_resist_ground = 0;
	int enemy_resist_electro = 0;
	int enemy_resist_poison = 0;
	int round = 0;
	int battle_mode = 0;
  /**
   * Field initializers run in declaration order, and enemy is already "" at this point. Until
   * get_enemy runs, the log therefore reads only " вступает в бой\n" with no name in front.
   */
	String battle_log = enemy+" вступает в бой\n";
	public void show_battle(){
		int addy = 235;
		// These setup calls run on every call to show_battle.
		setup_buttons();
		define_stats();
		image(music_background, 0, 0);
		show_music_effect("время");
		noStroke();
		fill(scarlet_rain, ui_rect_transparency);
		//панели персонажа и противника
		rect(RESOLUTION_WIDTH-140, 35+v_shift, 120, 155, ui_rect_okruglost);
		rect((20)+0, 35+v_shift, 120, 155, ui_rect_okruglost);
		rect((RESOLUTION_WIDTH/2)+180, 20+addy, 200, 100, ui_rect_okruglost);
		rect((20)+0, 20+addy, 200, 100, ui_rect_okruglost);
		rect((RESOLUTION_WIDTH/2)+180, 140+addy, 200, 200, ui_rect_okruglost);
		rect(20+0, 140+addy, 200, 200, ui_rect_okruglost);
		//лог боя
		rect(240+20, -60+addy, 280, 400, ui_rect_okruglost);
		textFont(text_very_small);
		fill(text_color);
		textAlign(LEFT);
		text(battle_log+generate_dots(), 240+40, -60+20+addy, 280-40, 400-40);
		textFont(text_very_small);
		textAlign(LEFT);
		fill(text_color);
		if (!familiar.equals("")) {
			text("Фамильяр", RESOLUTION_WIDTH-120-10,47+v_shift-50);
			text(familiar,RESOLUTION_WIDTH-120-10,47+v_shift-30);
		}
		image(character_avatar, RESOLUTION_WIDTH-120-10+(int)random(-3,3),47+v_shift);	
		image(enemy_image, 10+20+(int)random(-2,2),47+v_shift);	
		
		textFont(text_small);
		textAlign(CENTER);
		fill(0xFFFDBCB4);
		// (int) truncates toward zero, so (int)random(-3,3) gives -2 to 2. The jitter is drawn
		// anew on every call.
		text("Здоровье: "+enemy_hp+"/"+enemy_max_hp, 120+(int)random(-3,3), 30+20+addy );
		fill(0xFF77DDE7);
		text("Мана: "+enemy_mp+"/"+enemy_max_mp, 120+(int)random(-3,3), 50+25+addy );
		fill(0xFFFEE5AC);
		text("Денеги: ???", 120+(int)random(-3,3), 50+50+addy);
		
		fill(0xFFFDBCB4);
		text("Здоровье: "+character_hp+"/"+character_max_hp, RESOLUTION_WIDTH-120+(int)random(-5,5), 30+20+addy );
		fill(0xFF77DDE7);
		text("Мана: "+character_mp+"/"+character_max_mp, RESOLUTION_WIDTH-120+(int)random(-5,5), 50+25+addy );
		fill(0xFFFEE5AC);
		text("Денеги: "+character_denegi, RESOLUTION_WIDTH-120+(int)random(-5,5), 50+50+addy);
		if (battle_mode==0){
			display_big_button(300, RESOLUTION_WIDTH-120+(int)random(-5,5), 160+20+addy, 60, "Атака");
			display_big_button(301, RESOLUTION_WIDTH-120+(int)random(-5,5), 160+65+addy, 60, "Защита");
			display_big_button(302, RESOLUTION_WIDTH-120+(int)random(-5,5), 160+110+addy, 60, "Предмет");
			display_big_button(303, RESOLUTION_WIDTH-120+(int)random(-5,5), 160+155+addy, 60, "Заклинание");
		}
		if (battle_mode==1){
			textAlign(LEFT);	
			display_small_button(304, RESOLUTION_WIDTH-120, 160+addy, 50, "♦ отмена ♦");	
			display_big_button(98, RESOLUTION_WIDTH-35, 160+addy, 20, "↑");
			int j = 0;
			// Button id 100+i maps back to inventory slot i. The window of inventory_to_display
			// slots must end within max_inventory, and every name in it must be non-null.
			for (int i = inventory_position; i < inventory_position+inventory_to_display; i++){	
				if (!inventory_list_name[i].equals("") && inventory_list_quantity[i]>0) {
					display_small_button_left(100+i, RESOLUTION_WIDTH/2+200, 160+20+addy+(j*15), 140, inventory_list_name[i]+" "+inventory_list_quantity[i]+"шт.");				
				}
				// j also advances on empty slots, so each slot keeps a fixed row, 15 px apart.
				j++;
			}
			display_big_button(99, RESOLUTION_WIDTH-35, 160+160+addy, 20, "↓");
		}
		if (battle_mode==2){
			display_small_button(304, RESOLUTION_WIDTH-120, 160+addy, 50, "♦ отмена ♦");	
			// Ability k gets button id 350+k and a row 15 px below the previous one. abi needs at
			// least eight non-null entries.
			if (!abi[0].equals("")){
				display_small_button_left(350, RESOLUTION_WIDTH-200, 160+20+addy, 160-20, abi[0]);
			}
			if (!abi[1].equals("")){
				display_small_button_left(351, RESOLUTION_WIDTH-200, 175+20+addy, 160-20, abi[1]);
			}
			if (!abi[2].equals("")){
				display_small_button_left(352, RESOLUTION_WIDTH-200, 190+20+addy, 160-20, abi[2]);
			}
			if (!abi[3].equals("")){
				display_small_button_left(353, RESOLUTION_WIDTH-200, 205+20+addy, 160-20, abi[3]);
			}
			if (!abi[4].equals("")){
				display_small_button_left(354, RESOLUTION_WIDTH-200, 220+20+addy, 160-20, abi[4]);
			}
			if (!abi[5].equals("")){
				display_small_button_left(355, RESOLUTION_WIDTH-200, 235+20+addy, 160-20, abi[5]);
			}
			if (!abi[6].equals("")){
				display_small_button_left(356, RESOLUTION_WIDTH-200, 250+20+addy, 160-20, abi[6]);
			}
			if (!abi[7].equals("")){
				display_small_button_left(357, RESOLUTION_WIDTH-200, 265+20+addy, 160-20, abi[7]);
			}
		}
		textFont(text_big);
		textAlign(CENTER);
		// These four lines sit at the same heights as the four action buttons: 415, 460, 505 and
		// 550.
		text(generate_string(), 120+(int)random(-5,5), 160+20+addy);
		text(generate_string(), 120+(int)random(-5,5), 160+65+addy);
		text(generate_string(), 120+(int)random(-5,5), 160+110+addy);
		text(generate_string(), 120+(int)random(-5,5), 160+155+addy);
		textAlign(LEFT);
		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
	}
	String spell_sucks = "";
	//+-+-+-+ CHARACTER STATS +-+-+-+ АКТУАЛЬНЫЕ статы и навыки игрока +-+-+-+
/**
 * The player starts with 5 unspent stat points. This value is saved at index 1 of the save file.
 */
    //Счетчики для статистик персонажа
    int stat_points = 5;
    int str = 0;
    int luc = 0;
	
	//+-+-+-+ CHARACTER DEFAULT STATS +-+-+-+ базовые статы и навыки игрока +-+-+-+
// Character setup fields and the routines that apply heritage, phobia, food, temper, zodiac and
// default stats to the selected character.


    /**
     * These defaults sum to 16, while every character in define_char_defaults sums to 10. The
     * values only hold until that method runs.
     */
    int default_str = 1;
    int default_vit = 3;
    int default_spr = 10;
    int character_def = 0;
	
	//+-+-+-+ CHARACTER EXTRA STATS-+-+-+ дополнительные статы игрока (определение характера и прочей фигни) -+-+-+-+
    int nostalgia = 0;
    int temper_number = 1;
    int phobia_number = 1;
    int character_exp = 1000;
    int character_lvl = 1;
    /**
     * Kept in 1..8 by next_character and pre_character to match the branches of define_char_descr.
     */
    int selected_character_number = 1;
/**
 * The save path sets this to "show_location", and so does the load path once parsing finishes.
 */
/**
 * Values this code sets are main_menu, show_location and game_over.
 */
/**
 * Mode string. The values assigned in this file are "main_menu" (the initial value), "trade" and
 * "read_book". Trade and book blocks switch it; nothing in this file switches it back.
 */
    String REGIME = "main_menu";
    AudioPlayer sound_click1;
    AudioPlayer sound_click;
/**
 * In this method main_quest only gates the temple priest, who is shown while it is below 6.
 */
    int main_quest = 0;
    boolean matros_dead = false;
    String last_spell_type = "";
    boolean shaking = false;
  // ### LOCATIONS AND AREAS
	
	
	
	//FOR LOCATION
	
/**
 * Starting location id, resolved on the first call of determine_locations.
 */
    String current_location = "ruincity_1floor_livingarea_temple_priest";
    /**
     * Runs one combat round. spell is the player's action: "item" and "abi" use item_num as an
     * index into inventory_list_name or abi, and other values are cast by name.
     */
    public void new_round(String spell, int item_num) {
        shaking = true;

        // This is reset each round, so the log line for an ability shows this failure text unless
        // a cast in this round replaces it.
        spell_sucks = " заклинание не сработало";
        round = round + 1;
        // cast_spell receives the raw action string first, including "item" and "abi". For "abi"
        // it runs again below with the chosen ability.
        cast_spell(spell);

        // Every third round (3, 6, 9, ...) the log is replaced rather than appended, which keeps
        // it short.
        if (round % 3 == 0)
            battle_log = "Сражение продолжается\n";

        String player_text = "";
        String enemy_text = "";
        String familiar_text = "";

        if (spell.equals("item")) {
            use_item_from_inventory(inventory_list_name[item_num]);
            player_text = player_text + "Вы используете " + "предмет";

            player_text = player_text + "\n";
        }

        if (spell.equals("abi")) {
            cast_spell(abi[item_num]);
            player_text = player_text + "Вы кастуете " + abi[item_num] + ": " + spell_sucks;

            player_text = player_text + "\n";
        }

        // Basic Attack
        if (spell.equals("character_normal_atack")) {
            player_text = player_text + "Вы атакуете!";

            player_text = player_text + "\n";
        }

        // Defence doubles the current value, so repeated defence grows it (3 becomes 6, then 12).
        // Phobia 4 (caves) in any location whose name contains "caves" sets it to 0 instead.
        if (last_spell_type.equals("character_defence")) {
            if (phobia_number == 4 && current_location.indexOf("caves") > -1) {
                player_text = player_text + "ужас не позволяет защищаться";
                player_text = player_text + "\n";
                character_def = 0;
            } else {
                player_text = player_text + "Ваша защита удваивается";
                player_text = player_text + "\n";
                character_def = character_def * 2;
            }
        }

        // Above 0.5 the enemy picks from its own list in bands (0.5–0.6), [0.6–0.7), [0.7–0.8) and
        // [0.8–1), weighted roughly 10/10/10/20 percent. At or below 0.5, every enemy makes a
        // normal attack.
        float enemy_roll = random(0.0f, 1.0f);
        if (enemy_roll > 0.5f) {
            // Допелгангер turns the player's first ability, abi[0], against them.
            if (enemy.equals("Допелгангер")) {
                if (enemy_roll < 0.6f) {
                    cast_spell(abi[0]);
                    enemy_text = enemy + " использует " + abi[0];
                } else if (enemy_roll < 0.7f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Знакомая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Дежаву";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Копирующая атака";
                }
            } else if (enemy.equals("Червь ностальгии")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Ядовитая атака");
                    enemy_text = enemy + " использует " + "Ядовитая атака";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("Ядовитая атака");
                    enemy_text = enemy + " использует " + "Ядовитая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Ностальгическая атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Ностальгическая атака";
                }
            } else if (enemy.equals("Матрос")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Безрассудная атака");
                    enemy_text = enemy + " использует " + "Безрассудная атака";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    enemy_text = enemy + " использует " + "Сокрушающая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Сухопутная атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Морская атака";
                }
            } else if (enemy.equals("Свинолюд")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Безрассудная атака");
                    enemy_text = enemy + " использует " + "Безрассудная атака";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    enemy_text = enemy + " использует " + "Сокрушающая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Свиная атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Людская атака";
                }
            } else if (enemy.equals("Бронированный свинолюд")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Безрассудная атака");
                    enemy_text = enemy + " использует " + "Безрассудная атака";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    enemy_text = enemy + " использует " + "Сокрушающая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Свиная атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Людская атака";
                }
            } else if (enemy.equals("Гоблин")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Безрассудная атака");
                    enemy_text = enemy + " использует " + "Безрассудная атака";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    enemy_text = enemy + " использует " + "Сокрушающая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Хитрая атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Мерзкая атака";
                }
            } else if (enemy.equals("Морская улиточка")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Ядовитая атака");
                    enemy_text = enemy + " использует " + "Ядовитая атака";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Липкая атака";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Мокрая атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    enemy_text = enemy + " использует " + "Плотная атака";
                }
            } else if (enemy.equals("Оперирующий Θ-н III")) {
                if (enemy_roll < 0.6f) {
                    cast_spell("Подрыв Е-метра");
                    enemy_text = enemy + " использует " + "Подрыв Е-метра";
                } else if (enemy_roll < 0.7f) {
                    cast_spell("Стирание инграммы");
                    enemy_text = enemy + " использует " + "Стирание инграммы";
                } else if (enemy_roll < 0.8f) {
                    cast_spell("Принудительный одитинг");
                    enemy_text = enemy + " использует " + "Принудительный одитинг";
                } else {
                    cast_spell("Сжигание моста");
                    enemy_text = enemy + " использует " + "Сжигание моста";
                }
            } else {
                cast_spell("enemy_normal_atack");
                enemy_text = enemy + " использует " + "Обычная атака";
            }
        } else {
            cast_spell("enemy_normal_atack");
            enemy_text = enemy + " использует " + "Обычная атака";
        }
        // Стандартный спелл от спутника
        if (!familiar.equals("")) {
            cast_spell(familiar);
            familiar_text = "\n" + familiar + " помогает как может";
        } else {
            familiar_text = "";
        }
        // Each entry is "round: player text, enemy text, familiar text" followed by a newline and
        // an arrow marker.
        battle_log = battle_log + str(round) + ": " + player_text + enemy_text + familiar_text + "\n→";
        println(battle_log);

        if (enemy_hp <= 0) {
            if (enemy.equals("Матрос")) {
                current_location = "trade_city2";
                matros_dead = true;
            }

            if (enemy.equals("Горгулья")) {
                current_location = "so_altar_3";
            }

            if (enemy.equals("Оперирующий Θ-н III")) {
                current_location = "ru_ia_4";
                main_quest = 4;
            }

            // This only advances the quest at stages 4 and 5. At any other stage, defeating it
            // changes neither location nor quest.
            if (enemy.equals("Червь ностальгии")) {
                if (main_quest == 4) {
                    current_location = "mushroom_forest5";
                    main_quest = 5;
                    nostalgia = 333;
                } else if (main_quest == 5) {
                    current_location = "ruincity_1floor_livingarea_temple";
                    main_quest = 6;
                    nostalgia = 666;
                }
            }

            // Reward is enemy money plus twice luck, and character 1 gets an extra half, using
            // integer division. With 1000 and luck 3 that is +1006, plus 500 for character 1.
            character_denegi = character_denegi + enemy_denegi + (luc * 2);
            if (selected_character_number == 1) {
                character_denegi = character_denegi + enemy_denegi / 2;
            }

            // character_exp counts down to the next level. random(5, 75) gives a float in [5, 75),
            // so the cast yields 5 to 74. For example, 20 left minus a 30 gain is -10, which
            // triggers the reset to 1000, and the 10 excess is dropped.
            enemy_exp = (int) random(5, 75);
            character_exp = character_exp - enemy_exp;
            if (enemy.equals("Горгулья")) {
                add_item_to_inventory("Камень души", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Жабка")) {
                add_item_to_inventory("Жабьи лапки", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Кочан ярости")) {
                add_item_to_inventory("Капуста", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Волк-кабыздох")) {
                add_item_to_inventory("Мясо собаки", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Свинолюд")) {
                add_item_to_inventory("Сало", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Бронированный свинолюд")) {
                add_item_to_inventory("Бекон", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            // At most one level per victory. Each level adds 5 stat points. Temper 1 adds one more
            // point, while tempers 2, 3 and 4 add 2 to the default str, spr or vit instead.
            if (character_exp <= 0) {
                character_exp = 1000;
                character_lvl = character_lvl + 1;
                stat_points = stat_points + 5;

                if (temper_number == 1)
                    stat_points++;
                if (temper_number == 2)
                    default_str = default_str + 2;
                if (temper_number == 3)
                    default_spr = default_spr + 2;
                if (temper_number == 4)
                    default_vit = default_vit + 2;
            }

            // The click sound is switched to sound_click1 when a fight is won.
            sound_click = sound_click1;
            REGIME = "winner";
        }

        // This check runs after the victory block, so a round where both sides reach zero HP ends
        // in "game_over". Character 5 instead casts "Подрыв филактерии", and REGIME is left
        // unchanged here.
        if (character_hp <= 0) {
            if (selected_character_number == 5)
                cast_spell("Подрыв филактерии");
            else
                REGIME = "game_over";
        }

    }
  int character_atk = 0;
  int character_matk = 0;
  int character_mdef = 0;
  PImage worm;
  PImage mob1;
  PImage mob2;
  PImage mob3;
  PImage mob4;
  PImage cabbage1;
  PImage frog3;
  PImage goblin14;
  PImage goblin16;
  PImage goblin4;
  PImage goblin5;
  PImage goblin8;
  PImage gorg1;
  PImage kappa1;
  PImage mushroom_monster;
  PImage npc052;
  PImage npc055;
  PImage npc110;
  PImage ork13;
  PImage ork5;
  PImage slime1;
  // Unknown names fall back to the small goblin set up first.
  public void get_enemy(String ename) {
    // Sets every enemy field to the small goblin's values before any name check. Each branch below
    // overwrites all of the same fields, so a name that matches no branch leaves exactly this set,
    // and nothing from the previous enemy carries over.
    enemy_image = goblin5;
    enemy = "Мелкий гоблин";
    enemy_max_hp = 20;
    enemy_hp = 20;
    enemy_max_mp = 2;
    enemy_mp = 2;
    enemy_max_w = 0;
    enemy_w = 0;
    enemy_denegi = 5;
    enemy_atk = 3;
    enemy_matk = 0;
    enemy_def = 1;
    enemy_mdef = 0;
    enemy_dodge = 0;
    enemy_resist_fire = 0;
    enemy_resist_water = 0;
    enemy_resist_air = 0;
    enemy_resist_ground = 0;
    enemy_resist_electro = 0;
    enemy_resist_poison = 0;

    // The checks are separate ifs, not else-if, and are tested in order, so if two branches ever
    // used the same name the later one would win. Each branch assigns every field the defaults
    // assign, and a new branch must do the same, or that field keeps the goblin default. A null
    // ename throws NullPointerException here, before any branch runs.
    if (ename.equals("Кочан ярости")) {
      enemy_image = cabbage1;
      enemy = ename;
      // Current values are set independently of their maximums, so an enemy can enter a fight
      // already wounded. Here it is 5 of 6 hp.
      enemy_max_hp = 6;
      enemy_hp = 5;
      enemy_max_mp = 40;
      enemy_mp = 40;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 5;
      enemy_atk = 3;
      enemy_matk = 0;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 1;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 20;
    }
    if (ename.equals("\u0421\u0432\u0438\u043d\u043e\u043b\u044e\u0434")) {
      enemy_image = ork13;
      enemy = ename;
      enemy_max_hp = 120;
      enemy_hp = 120;
      enemy_max_mp = 40;
      enemy_mp = 40;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 50;
      enemy_atk = 20;
      enemy_matk = 0;
      enemy_def = 5;
      enemy_mdef = 0;
      enemy_dodge = 1;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }

    if (ename.equals("Бронированный свинолюд")) {
      enemy_image = ork5;
      enemy = ename;
      enemy_max_hp = 150;
      enemy_hp = 150;
      enemy_max_mp = 40;
      enemy_mp = 40;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 60;
      enemy_atk = 20;
      enemy_matk = 0;
      enemy_def = 12;
      enemy_mdef = 0;
      enemy_dodge = 1;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    // Same numbers as the defaults, but written out in full. Changing the defaults will not change
    // this enemy, and its displayed name is the one passed in rather than the fallback name.
    if (ename.equals("Детёныш гоблина")) {
      enemy_image = goblin5;
      enemy = ename;
      enemy_max_hp = 20;
      enemy_hp = 20;
      enemy_max_mp = 2;
      enemy_mp = 2;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 5;
      enemy_atk = 3;
      enemy_matk = 0;
      enemy_def = 1;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Гоблин")) {
      enemy_image = goblin8;
      enemy = ename;
      enemy_max_hp = 40;
      enemy_hp = 40;
      enemy_max_mp = 5;
      enemy_mp = 5;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 15;
      enemy_atk = 8;
      enemy_matk = 0;
      enemy_def = 5;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Гоблин-убийца")) {
      enemy_image = goblin14;
      enemy = ename;
      enemy_max_hp = 25;
      enemy_hp = 25;
      enemy_max_mp = 10;
      enemy_mp = 10;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 30;
      enemy_atk = 17;
      enemy_matk = 0;
      enemy_def = 3;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Одержимый гоблин")) {
      enemy_image = goblin4;
      enemy = ename;
      enemy_max_hp = 35;
      // Starts at 13 of 35 hp.
      enemy_hp = 13;
      enemy_max_mp = 0;
      enemy_mp = 0;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 10;
      enemy_atk = 14;
      enemy_matk = 0;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Кобольд")) {
      enemy_image = goblin16;
      enemy = ename;
      enemy_max_hp = 30;
      enemy_hp = 30;
      enemy_max_mp = 10;
      enemy_mp = 10;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 35;
      enemy_atk = 15;
      enemy_matk = 0;
      enemy_def = 5;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }

    if (ename.equals("Разбойник")) {
      enemy_image = npc055;
      enemy = ename;
      enemy_max_hp = 500;
      // Starts at 430 of 500 hp.
      enemy_hp = 430;
      enemy_max_mp = 40;
      enemy_mp = 40;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 35;
      enemy_atk = 55;
      enemy_matk = 0;
      enemy_def = 65;
      enemy_mdef = 30;
      enemy_dodge = 0;
      enemy_resist_fire = 10;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 10;
    }

    if (ename.equals("Владыка плесени")) {
      enemy_image = mushroom_monster;
      enemy = ename;
      enemy_max_hp = 600;
      enemy_hp = 600;
      enemy_max_mp = 200;
      enemy_mp = 200;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 80;
      enemy_atk = 55;
      enemy_matk = 0;
      enemy_def = 50;
      enemy_mdef = 100;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 1000;
      enemy_resist_air = 0;
      enemy_resist_ground = 1000;
      enemy_resist_electro = 0;
      enemy_resist_poison = 1000;
    }

    // The doppelganger copies the player's own stats and avatar.
    if (ename.equals("Допелгангер")) {
      // The doppelganger mirrors the player as they are at the moment of the call. This is a
      // reference assignment, so it shares the same PImage object as the avatar. The hp and mp
      // copied are the player's current values, not their maximums, so a hurt player meets an
      // equally hurt copy.
      enemy_image = character_avatar;
      enemy = ename;
      enemy_max_hp = character_max_hp;
      enemy_hp = character_hp;
      enemy_max_mp = character_max_mp;
      enemy_mp = character_mp;
      // The copy does not take the player's w, dodge or resistances. These stay at zero whatever
      // the player has.
      enemy_max_w = 0;
      enemy_w = 0;
      // The reward for beating the copy equals the player's own denegi at the time of the call.
      // For example, 30 if the player still has the starting amount.
      enemy_denegi = character_denegi;
      enemy_atk = character_atk;
      enemy_matk = character_matk;
      enemy_def = character_def;
      enemy_mdef = character_mdef;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Водяной")) {
      enemy_image = kappa1;
      enemy = ename;
      enemy_max_hp = 5500;
      enemy_hp = 5500;
      enemy_max_mp = 100;
      enemy_mp = 100;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 100;
      enemy_atk = 100;
      enemy_matk = 0;
      enemy_def = 75;
      enemy_mdef = 10;
      enemy_dodge = 0;
      enemy_resist_fire = 10;
      enemy_resist_water = 100;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 100;
    }
    if (ename.equals("Волк-кабыздох")) {
      enemy_image = mob1;
      enemy = ename;
      enemy_max_hp = 10;
      enemy_hp = 10;
      enemy_max_mp = 0;
      enemy_mp = 0;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 10;
      enemy_atk = 10;
      enemy_matk = 0;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Морская улиточка")) {
      enemy_image = mob3;
      enemy = ename;
      enemy_max_hp = 100;
      enemy_hp = 100;
      enemy_max_mp = 50;
      enemy_mp = 50;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 40;
      enemy_atk = 5;
      enemy_matk = 0;
      enemy_def = 20;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Сухопутный карась")) {
      enemy_image = mob4;
      enemy = ename;
      enemy_max_hp = 25;
      enemy_hp = 18;
      enemy_max_mp = 7;
      enemy_mp = 7;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 20;
      enemy_atk = 6;
      enemy_matk = 0;
      enemy_def = 5;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 15;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 15;
    }
    if (ename.equals("Медведь")) {
      enemy_image = mob2;
      enemy = ename;
      enemy_max_hp = 300;
      enemy_hp = 300;
      enemy_max_mp = 50;
      enemy_mp = 50;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 50;
      enemy_atk = 50;
      enemy_matk = 5;
      enemy_def = 20;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Жабка")) {
      enemy_image = frog3;
      enemy = ename;
      enemy_max_hp = 30;
      enemy_hp = 30;
      enemy_max_mp = 0;
      enemy_mp = 0;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 10;
      enemy_atk = 6;
      enemy_matk = 5;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }
    if (ename.equals("Слайм")) {
      enemy_image = slime1;
      enemy = ename;
      enemy_max_hp = 100;
      enemy_hp = 100;
      enemy_max_mp = 0;
      enemy_mp = 0;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 20;
      enemy_atk = 5;
      enemy_matk = 5;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 0;
      enemy_resist_water = 50;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 50;
    }
    if (ename.equals("Горгулья")) {
      enemy_image = gorg1;
      enemy = ename;
      enemy_max_hp = 100;
      enemy_hp = 80;
      enemy_max_mp = 0;
      enemy_mp = 0;
      enemy_max_w = 0;
      enemy_w = 0;
      // This enemy gives no denegi.
      enemy_denegi = 0;
      enemy_atk = 15;
      enemy_matk = 0;
      enemy_def = 10;
      enemy_mdef = 0;
      enemy_dodge = 0;
      enemy_resist_fire = 10;
      enemy_resist_water = 10;
      enemy_resist_air = 10;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 10;
    }
    if (ename.equals("Оперирующий Θ-н III")) {
      enemy_image = npc110;
      enemy = ename;
      enemy_max_hp = 1000;
      // Starts at 666 of 1000 hp and 300 of 1000 mp.
      enemy_hp = 666;
      enemy_max_mp = 1000;
      enemy_mp = 300;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 200;
      enemy_atk = 30;
      enemy_matk = 30;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 1;
      enemy_resist_fire = 20;
      enemy_resist_water = 20;
      enemy_resist_air = 20;
      enemy_resist_ground = 20;
      enemy_resist_electro = 20;
      enemy_resist_poison = 20;
    }

    if (ename.equals("Матрос")) {
      enemy_image = npc052;
      enemy = ename;
      enemy_max_hp = 500;
      enemy_hp = 500;
      enemy_max_mp = 1000;
      // Starts with 300 of 1000 mp.
      enemy_mp = 300;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 100;
      enemy_atk = 20;
      enemy_matk = 0;
      enemy_def = 0;
      enemy_mdef = 0;
      enemy_dodge = 1;
      enemy_resist_fire = 0;
      enemy_resist_water = 0;
      enemy_resist_air = 0;
      enemy_resist_ground = 0;
      enemy_resist_electro = 0;
      enemy_resist_poison = 0;
    }

    if (ename.equals("Червь ностальгии")) {
      enemy_image = worm;
      enemy = ename;
      enemy_max_hp = 1300;
      enemy_hp = 1300;
      enemy_max_mp = 220;
      enemy_mp = 220;
      enemy_max_w = 0;
      enemy_w = 0;
      enemy_denegi = 400;
      enemy_atk = 40;
      enemy_matk = 0;
      enemy_def = 10;
      enemy_mdef = 0;
      enemy_dodge = 1;
      enemy_resist_fire = 5;
      enemy_resist_water = 5;
      enemy_resist_air = 5;
      enemy_resist_ground = 30;
      enemy_resist_electro = 5;
      enemy_resist_poison = 5;
    }

    // Replaces the log rather than appending to it, so each fight's log starts fresh. It uses the
    // enemy field, so an unknown name is logged as the fallback goblin's name, not as the string
    // that was passed in.
    battle_log = enemy + " вступает в бой\n";
  }
/**
 * Title for the reading mode. Each book block overwrites it before REGIME becomes "read_book".
 */
  String book_name  = "Благие деяния";
/**
 * Back target for the trade and reading modes. Every trade block sets it, and the library hub and
 * shelves overwrite it with their own ids.
 */
  String prev_location = "";
	
	//+-+-+-+ книга +-+-+-+
  String page1_text = "";
  String page2_text = "";
  /**
   * Pages are counted from 1. Both the current and the last page start at 1.
   */
/**
 * Current book page. It resets to 1 each time the library hub or a shelf is shown.
 */
  int page = 1;
  int max_page = 1;
	String MODE = "main_page";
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
/**
 * One fixed slot path is shared by save_game and load_game.
 */
	String sl_slot = "saves/save001.txt";
	int resolution_ch = 0;
	int regime_ch = 0;
	int sound_ch = 0;
	int battle_style = 0;
	String volume_state = "µΘ";
	File cover;
	PImage cover_image;
	boolean albom_choosen = true;
	String music_effect = "фурье";
int max_trade_items=10;
/**
 * This array is sized from max_trade_items, which must stay declared above it so its value is set
 * first.
 */
	String[] items_to_buy = new String[max_trade_items];
	int exit_count = 6;
	/**
	 * Rows correspond to exit buttons 50..55, and column 0 is the target location.
	 */
    /**
     * exit_count must be declared above this line, because field initializers run in textual
     * order.
     */
/**
 * Each exit row is [target id, button caption]. Column 0 holds a location id matched by the blocks
 * in this method, and column 1 holds the text shown. Blocks write rows 0 to 5, so exit_count must
 * be at least 6 or those writes throw ArrayIndexOutOfBoundsException. The array is reused from
 * location to location, which is why every block rewrites all six rows and blanks the unused ones.
 * A row a block skipped would keep the previous location's exit.
 */
	String[][] location_exits = new String[exit_count][2];
  //Страницы книг: текст разворота page книги book_name
  public void load_page() {
    if (book_name.equals("Религиозные культы империи")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Религиозные культы империи\n\nВ империи почитают свет бездны пропасти. Его храмы стоят в каждом городе, а самый древний скрыт в городе руин.";
        page2_text = "Жрецы света учат, что молитва - это тоже оружие. Терапия исцеляет, Тимория карает, а Эпистрепсете возвращает заблудших домой.";
      }
      if (page == 2) {
        page1_text = "На болотах живут сектанты, что поклоняются тоске. Они верят, что черви ностальгии - посланники ушедших богов.";
        page2_text = "Церковь запрещает этот культ, но сектантов не становится меньше. Говорят, их алтарь стоит у самого моря.";
      }
    }
    if (book_name.equals("Справочник по малым народам")) {
      max_page = 3;
      if (page == 1) {
        page1_text = "Справочник по малым народам\n\nГоблины живут повсюду, где есть чем поживиться. Они мелки, трусливы и очень любопытны.";
        page2_text = "Свинолюды селятся в сумеречных землях. Они сильны, упрямы и превосходно куют бронзу.";
      }
      if (page == 2) {
        page1_text = "Жабки обитают на болотах. Их лапки ценятся алхимиками, поэтому жабки не любят людей.";
        page2_text = "Водяные живут под мостами и в тихих заводях. Не ходите по мостам ночью.";
      }
      if (page == 3) {
        page1_text = "Слаймы - не народ, а недоразумение. Впрочем, некоторые учёные с этим спорят.";
        page2_text = "Карась сухопутный - рыба, вышедшая на сушу. Дышит воздухом и очень этим гордится.";
      }
    }
    if (book_name.equals("Культура свинолюдов")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Культура свинолюдов\n\nСвинолюды ценят силу, верность и хорошую еду. Лучший подарок свинолюду - кусок сала.";
        page2_text = "Их песни длинны и грустны. Они поют о предках, что жили в лесах до прихода людей.";
      }
      if (page == 2) {
        page1_text = "Свинолюд никогда не нападает на того, кто сидит с ним за одним столом.";
        page2_text = "Но берегитесь оскорбить его кузнеца: за это свинолюды мстят всей деревней.";
      }
    }
    if (book_name.equals("Справочник по заклинаниям")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Справочник по заклинаниям\n\nОгненный шар требует маны и красного камня. Удар током - только маны, зато много.";
        page2_text = "Ядовитое облако травит врага каждый ход. Носите с собой яд, иначе заклинание не сработает.";
      }
      if (page == 2) {
        page1_text = "Магический побег переносит мага в безопасное место, но забирает почти всю ману.";
        page2_text = "Щит маны принимает удары на себя. Чем больше маны, тем дольше он держится.";
      }
    }
    if (book_name.equals("Некрономикон")) {
      max_page = 3;
      if (page == 1) {
        page1_text = "Некрономикон\n\nПрах мёртвых - основа некромантии. Без праха не украсть чужую жизнь.";
        page2_text = "Куриные кости и эссенция жизни поднимают нежить. Курица, конечно, не дракон, но тоже кусается.";
      }
      if (page == 2) {
        page1_text = "Сосуд души превращается в филактерию. Пока филактерия цела, некромант не умирает.";
        page2_text = "Но помни: подрыв филактерии спасает лишь однажды. Вторую придётся делать заново.";
      }
      if (page == 3) {
        page1_text = "Трупный яд сильнее обычного. Храни его подальше от еды.";
        page2_text = "Последние страницы книги вырваны. На полях кто-то написал: не ищи.";
      }
    }
    if (book_name.equals("Священная магия. Продолжаем разговор")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Священная магия. Продолжаем разговор\n\nВ прошлой книге мы говорили о молитвах исцеления. Теперь поговорим о защите.";
        page2_text = "Простасия ограждает верующего от зла. Агиасмос очищает воду и душу.";
      }
      if (page == 2) {
        page1_text = "Анастаси поднимает павшего, но забирает часть его сил. Молитва - это обмен, а не подарок.";
        page2_text = "Жрец без веры - просто человек в рясе. Жрец с верой - крепость.";
      }
    }
    if (book_name.equals("Современные системы жизнеобеспечения")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Современные системы жизнеобеспечения\n\nДревний город руин был живым механизмом. Его питал флогистон, текущий по трубам под улицами.";
        page2_text = "Оперирующий следил за машинами и людьми. Говорят, он следит до сих пор.";
      }
      if (page == 2) {
        page1_text = "Теплород грел дома, а пищемасса кормила жителей. Её вкус описан в книге как никакой.";
        page2_text = "Когда машины остановились, жители ушли. Остались только черви и воспоминания.";
      }
    }
    if (book_name.equals("Краткий справочник по тактике")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Краткий справочник по тактике\n\nЗащита удваивается каждый раз, когда вы защищаетесь. Но страх может отнять её совсем.";
        page2_text = "Не вступайте в бой с пустой сумкой. Зелье в нужный ход спасает жизнь.";
      }
      if (page == 2) {
        page1_text = "Если враг сильнее, отступите. Побег и откуп - не позор, а тактика.";
        page2_text = "Перегруженный воин бьёт вполсилы и не уворачивается. Следите за весом.";
      }
    }
    if (book_name.equals("Королева крыс")) {
      max_page = 2;
      if (page == 1) {
        page1_text = "Королева крыс\n\nВ подвалах столицы живёт королева крыс. У неё тысяча подданных и ни одного друга.";
        page2_text = "Однажды к ней пришёл гоблин и попросил руки её дочери. Королева рассмеялась и съела его сыр.";
      }
      if (page == 2) {
        page1_text = "Гоблин не сдался. Он принёс ей сыр из всех деревень империи.";
        page2_text = "Королева согласилась. С тех пор гоблины и крысы дружат, а сыра в империи не найти.";
      }
    }
  }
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
		if ((button_number == 35) && (stat_points>0)&&((bonus_luc+default_luc)<7))    {default_luc++; stat_points--;}
		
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
		if (button_number == 202 || button_number == 270) {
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
				if (albom_player != null) albom_player.mute();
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
				if (albom_player != null) albom_player.unmute();
				sound_click.unmute();
				}
			}
		if (button_number == 203) {REGIME = "show_media_player";}
		
		
		//+-клики по кнопкам окна переговоров+- кнопки с покупкой предметов у продавца
		if (button_number >209 && button_number <221) {buy_item(items_to_buy[button_number-210]);}
		
		if (button_number == 239) {albom_choosen = false;}
		
		//+-клики по кнопкам окна плеера+-
		if (button_number >= 260 && button_number<266) {get_tracks(button_number-260);        cover_image = loadImage(cover.getPath());cover_image.filter(GRAY);albom_choosen = true;}
		// Within 271..284 only 274–278 and 282 act: 277, 278 and 282 set the effect to "фурье",
		// "время" or none; 274–276 are the album track's loudness below.
		if (button_number >= 270 && button_number<285) {if (button_number == 277){music_effect = "фурье";} ;if (button_number == 278){music_effect = "время";};if (button_number == 282){music_effect = "";};}
		// Трек альбома: 240 + i ставит tracks[i] с начала, 267 играет, 268 пауза, 269 стоп, 274–276 громкость
		if (button_number >= 240 && button_number < 240 + max_tracks) {if (albom_player != null) albom_player.close(); albom_player = minim.loadFile(tracks[button_number-240].getPath()); if (player0.isMuted()) albom_player.mute();}
		if ((button_number >= 240 && button_number < 240 + max_tracks || button_number == 267) && albom_player != null) {player0.pause();player1.pause();player2.pause();player3.pause();player4.pause();player5.pause();albom_player.play();}
		if (button_number == 268 && albom_player != null) {albom_player.pause();}
		if (button_number == 269 && albom_player != null) {albom_player.pause();albom_player.rewind();}
		if (button_number == 274 && albom_player != null) {albom_player.setGain(0);}
		if (button_number == 275 && albom_player != null) {albom_player.setGain(-10);}
		if (button_number == 276 && albom_player != null) {albom_player.setGain(-20);}
		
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
	int agi = 0;
	int vit = 0;
	int intel = 0;
	int spr = 0;
	int resist_fire = 0;;
	int resist_water = 0;
	int resist_air = 0;
	int resist_ground = 0;
	int resist_electro = 0;
	int resist_poison = 0;
	int default_agi = 0;
	int default_intel = 2;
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
	int character_max_w = 0;
	int character_w = 0;
	int character_dodge = 0;
	int zodiak_number = 1;
	String zodiak_name = "";
    /**
     * Colours are ARGB ints with alpha FF, the form Processing's color values take. Each starting
     * name and colour stays until its define_char_* method overwrites it.
     */
	int zodiak_color = 0xfffbec5d;
	String temper_name = "";
	int temper_color = 0xff00b300;
	/**
	 * This is read on every lookup and nothing is cached, so changing it changes the affected food
	 * effects at once. The branches below test 1, 3, 4, 5, 6, 7 and 8. Any other value gives every
	 * such food its lower effect. With the starting value 1, only Морковь gets its higher effect.
	 */
	int food_number = 1;
	String food_name = "Яблоко";
	int food_color = 0xff00b300;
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
		character_matk = intel*1; // модификаторы
		character_def = (int) (str*0.5f+vit*1); // модификаторы
		character_mdef = (int) (intel*0.7f+spr*1.5f); // модификаторы
		
		character_dodge = (int) (luc*0.9f+agi*1.7f); // модификаторы
		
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
		
		// +-+-+ Проверка на превышение веса +-+-+
		if (character_w>character_max_w) {
			character_dodge = 0;
			// Integer halving, so an atk of 3 becomes 1.
			character_atk = character_atk/2;
			}
		
		}
	
	
	/**
	 * "Пусто" marks an empty equipment slot. The unequip buttons check for it.
	 */
	/**
	 * "Пусто" marks an empty equipment slot. The equip branches test against this exact string.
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
  // Статусы
int max_statuses=10;
/**
 * Parallel arrays: statuses[i] lasts statuses_duration[i].
 */
	/**
	 * Field initializers run in order, so max_statuses has to stay above the arrays that use it.
	 */
String statuses[]=new String [max_statuses];
int statuses_duration[]=new int [max_statuses];
PImage character_create_background;
PImage character_to_select_image;
    /**
     * Starts with the name that define_char_descr gives number 1, matching the initial selection.
     */
String character_to_select_name="Торговец";
String character_to_select_description="Бродячие торговцы путешествуют по миру, осуществляя функцию распределения товаров среди населения."+
        " Их знания в экономике позволяют покупать вещи дешевле, а продавать – дороже.";
/**
 * Must run before any search, count, sort or combine, because it replaces every null slot with ""
 * and every quantity with 0.
 */
public void create_empty_inventory() {
  for (int i=0;i<max_statuses;i++) {
    statuses[i]="";
    statuses_duration[i]=0;
  }
  for (int i=0;i<max_inventory;i++) {
    inventory_list_quantity[i]=0;
    inventory_list_name[i]="";
  };
  inventory_combine();

};
// returns the quantity of the first slot holding the item, or 0
public int search_for_item(String item_name) {
int count=0;
for (int i=0;i<max_inventory;i++) {
  // Only the first slot with a matching name is read. Another slot with the same name adds nothing
  // to the result.
  if (inventory_list_name[i].equals(item_name)) {
    count=inventory_list_quantity[i];
    break;
  } else {
  count=0;
  }
};
return count;
}
public void delete_zero_items() {
for (int i=0;i<max_inventory;i++) {
  // Only the name is cleared and the old quantity stays. The slot still counts as empty, because
  // check_inventory and inventory_sort test the name alone.
  if (inventory_list_quantity[i]<=0) {
  inventory_list_name[i] = "";
};
};
};
public int check_inventory() {
  int count=0;
  for (int i=0;i<max_inventory;i++) {
    if (!inventory_list_name[i].equals("")){
      count=count+1;
    }
  }
  return count;
}
// moves empty slots to the end of the inventory
public void inventory_sort() {
  for (int j=0;j<max_inventory;j++) {
    // Each pass moves an item at most one slot toward the front. So max_inventory passes are
    // enough to bring an item up from the last slot. Items keep their relative order.
    for (int i=0;i<max_inventory - 1;i++) {
      if (inventory_list_name[i].equals("") && !inventory_list_name[i + 1].equals("")) {
        inventory_list_name[i] = inventory_list_name[i + 1];
        inventory_list_quantity[i] = inventory_list_quantity[i + 1];
        inventory_list_name[i + 1] = "";
        inventory_list_quantity[i + 1] = 0;
      }
    }
  }
// Slot contents have shifted, so the position is reset to the first slot.
inventory_position=0;
}
// stacks duplicate consumable and quest items into one slot
public void inventory_combine() {
for (int i=0;i<max_inventory - 1;i++) {
  for (int j=0;j<max_inventory;j++) {
    // Slot i keeps the stack and slot j is emptied. For example, A×2 in slot 0 and A×3 in slot 4
    // become A×5 in slot 0, with slot 4 empty.
    if (inventory_list_name[i].equals(inventory_list_name[j]) && i!=j)  {
      // Items of other types stay in separate slots even when their names match.
      if (get_item_info(inventory_list_name[i], "type").equals("consumable") || get_item_info(inventory_list_name[i], "type").equals("quest")) {
      inventory_list_name[j] = "";
      inventory_list_quantity[i] = inventory_list_quantity[i] + inventory_list_quantity[j];
      inventory_list_quantity[j] = 0;
      };
    }
  }
}
  // Sorting afterwards closes the gaps left by emptied slots.
  inventory_sort();
};
String [] abi = {"Маммонит", "Малый маммонит", "Откуп", "Побег", "Адреналиновый тантрум", "Ядовитый удар", "", ""};
public void character_create() {
  image(character_create_background, 0, 0);
  textFont(text);
  textAlign(CENTER);
  fill(text_color);
  text("Выберите класс", RESOLUTION_WIDTH/2, 70);
  noStroke();
  fill(logo_color, ui_rect_transparency);
  // The panel is centred: 400-320 = 80 to 720 on the 800-wide screen.
  rect(RESOLUTION_WIDTH/2-320, 130, 640, 170, ui_rect_okruglost);
  image(character_to_select_image, RESOLUTION_WIDTH/2-300, 150);
  textFont(text);
  textAlign(LEFT);
  fill(logo_color);
  text(character_to_select_name, RESOLUTION_WIDTH/2-180, 170);
  textFont(text_very_small);
  textAlign(LEFT);
  fill(text_color);
  text(character_to_select_description, RESOLUTION_WIDTH/2-180, 190, 450, 200);
  display_button(5, RESOLUTION_WIDTH/2-100, 350, 70, "<--- назад");
  display_button(6, RESOLUTION_WIDTH/2+100, 350, 70, "вперед --->");

  display_big_button(7, RESOLUTION_WIDTH/2, 450, 70, "далее");

  cyan_blink();
};
public void character_create_stats() {
// These run every time this screen is drawn, before anything is drawn.
define_char_defaults();
define_char_zodiak();
define_char_temper();
define_char_food();
define_char_phobia();
define_char_heritage();
  image(character_create_background, 0, 0);
  textFont(text);
  textAlign(CENTER);
  fill(text_color);
  text("Выберите бонусы", RESOLUTION_WIDTH/2, 70);
  noStroke();
  fill(logo_color, ui_rect_transparency);
  rect(RESOLUTION_WIDTH/2-310, 130, 140, 320, ui_rect_okruglost);
  rect(RESOLUTION_WIDTH/2-160, 130, 320, 320, ui_rect_okruglost);
  rect(RESOLUTION_WIDTH/2+170, 130, 140, 320, ui_rect_okruglost);
  image(character_to_select_image, RESOLUTION_WIDTH/2-290, 150);

  display_small_button(17, RESOLUTION_WIDTH/2-350, 30, 30, "<- назад");
  display_big_button(8, RESOLUTION_WIDTH/2, 525, 70, "начать");
  display_small_button_left(9, RESOLUTION_WIDTH/2-290, 310, 70, "Сила         "+(bonus_str+default_str));
  display_small_button_left(10, RESOLUTION_WIDTH/2-290, 325, 70, "Ловкость     "+(bonus_agi+default_agi));
  display_small_button_left(11, RESOLUTION_WIDTH/2-290, 340, 70, "Выносливость "+(bonus_vit+default_vit));
  display_small_button_left(12, RESOLUTION_WIDTH/2-290, 355, 70, "Интеллект    "+(bonus_intel+default_intel));
  display_small_button_left(13, RESOLUTION_WIDTH/2-290, 370, 70, "Дух          "+(bonus_spr+default_spr)); //SPR
  display_small_button_left(14, RESOLUTION_WIDTH/2-290, 385, 70, "Удача        "+(bonus_luc+default_luc));
  display_small_button_left(15, RESOLUTION_WIDTH/2-290, 415, 70, "Осталось     "+stat_points);
  display_small_button_left(16, RESOLUTION_WIDTH/2-290, 430, 70, "Сброс");

  // hexagonal grid of the stat chart
  int mn = 20;
  fill(0xff48d1cc, 10);
  stroke(logo_color);
  strokeWeight(1);
  // Seven rings, with radii from 20 to 140 px around the screen centre.
  for (int i=1; i < 8; i++) {
    beginShape();
    // Corner angles are 0°, 60°, 120°, 180°, 240° (TAU/1.5) and 300° (TAU/1.2). Screen y grows
    // downward, so AGI at 60° lies below and to the right.
    vertex(RESOLUTION_WIDTH/2 + cos(0) * mn * i, RESOLUTION_HEIGHT/2 + sin(0) * mn * i);
    vertex(RESOLUTION_WIDTH/2 + cos(TAU/6) * mn * i, RESOLUTION_HEIGHT/2 + sin(TAU/6) * mn * i);
    vertex(RESOLUTION_WIDTH/2 + cos(TAU/3) * mn * i, RESOLUTION_HEIGHT/2 + sin(TAU/3) * mn * i);
    vertex(RESOLUTION_WIDTH/2 + cos(TAU/2) * mn * i, RESOLUTION_HEIGHT/2 + sin(TAU/2) * mn * i);
    vertex(RESOLUTION_WIDTH/2 + cos(TAU/1.5f) * mn * i, RESOLUTION_HEIGHT/2 + sin(TAU/1.5f) * mn * i);
    vertex(RESOLUTION_WIDTH/2 + cos(TAU/1.2f) * mn * i, RESOLUTION_HEIGHT/2 + sin(TAU/1.2f) * mn * i);
    // Repeating the 0° corner closes the outline, since endShape() is called without CLOSE.
    vertex(RESOLUTION_WIDTH/2 + cos(TAU) * mn * i, RESOLUTION_HEIGHT/2 + sin(TAU) * mn * i);
    endShape();
  }

  // Each axis is stat × mn pixels from the centre. A stat of 0 puts its corner at the centre. The
  // default SPR of 10 reaches 200 px, past the outer ring at 140 px.
  float str_point_cos = cos(0) * (bonus_str+default_str) * mn;
  float str_point_sin = sin(0) * (bonus_str+default_str) * mn;

  float agi_point_cos = cos(TAU/6) * (bonus_agi+default_agi) * mn;
  float agi_point_sin = sin(TAU/6) * (bonus_agi+default_agi) * mn;

  float vit_point_cos = cos(TAU/3) * (bonus_vit+default_vit) * mn;
  float vit_point_sin = sin(TAU/3) * (bonus_vit+default_vit) * mn;

  float intel_point_cos = cos(TAU/2) * (bonus_intel+default_intel) * mn;
  float intel_point_sin = sin(TAU/2) * (bonus_intel+default_intel) * mn;

  float spr_point_cos = cos(TAU/1.5f) * (bonus_spr+default_spr) * mn;
  float spr_point_sin = sin(TAU/1.5f) * (bonus_spr+default_spr) * mn;

  float luc_point_cos = cos(TAU/1.2f) * (bonus_luc+default_luc) * mn;
  float luc_point_sin = sin(TAU/1.2f) * (bonus_luc+default_luc) * mn;

  // polygon of the current stats
  stroke(logo_color);
  strokeWeight(2);
  fill(0xff48d1cc, 70);
  beginShape();
  vertex(RESOLUTION_WIDTH/2 + str_point_cos, RESOLUTION_HEIGHT/2 + str_point_sin);
  vertex(RESOLUTION_WIDTH/2 + agi_point_cos, RESOLUTION_HEIGHT/2 + agi_point_sin);
  vertex(RESOLUTION_WIDTH/2 + vit_point_cos, RESOLUTION_HEIGHT/2 + vit_point_sin);
  vertex(RESOLUTION_WIDTH/2 + intel_point_cos, RESOLUTION_HEIGHT/2 + intel_point_sin);
  vertex(RESOLUTION_WIDTH/2 + spr_point_cos, RESOLUTION_HEIGHT/2 + spr_point_sin);
  vertex(RESOLUTION_WIDTH/2 + luc_point_cos, RESOLUTION_HEIGHT/2 + luc_point_sin);
  // The STR corner is repeated to close the outline.
  vertex(RESOLUTION_WIDTH/2 + str_point_cos, RESOLUTION_HEIGHT/2 + str_point_sin);
  endShape();
  noStroke();
  textFont(text_small);
  textAlign(CENTER);
  fill(text_color);
  // Labels sit on the outer ring, at radius mn × 7 = 140 px.
  text("STR", RESOLUTION_WIDTH/2 + cos(0) * mn * 7, RESOLUTION_HEIGHT/2 + sin(0) * mn * 7);
  text("AGI", RESOLUTION_WIDTH/2 + cos(TAU/6) * mn * 7, RESOLUTION_HEIGHT/2 + sin(TAU/6) * mn * 7);
  text("VIT", RESOLUTION_WIDTH/2 + cos(TAU/3) * mn * 7, RESOLUTION_HEIGHT/2 + sin(TAU/3) * mn * 7);
  text("INT", RESOLUTION_WIDTH/2 + cos(TAU/2) * mn * 7, RESOLUTION_HEIGHT/2 + sin(TAU/2) * mn * 7);
  text("SPR", RESOLUTION_WIDTH/2 + cos(TAU/1.5f) * mn * 7, RESOLUTION_HEIGHT/2 + sin(TAU/1.5f) * mn * 7);
  text("LUC", RESOLUTION_WIDTH/2 + cos(TAU/1.2f) * mn * 7, RESOLUTION_HEIGHT/2 + sin(TAU/1.2f) * mn * 7);

  textFont(text_small);
  textAlign(CENTER);
  fill(text_color);
  text("Созвездие", RESOLUTION_WIDTH/2+240, 160);
  textFont(text_very_small);
  textAlign(CENTER);
  fill(zodiak_color);
  text(zodiak_name, RESOLUTION_WIDTH/2+240, 180);
  display_small_button(18, RESOLUTION_WIDTH/2+180, 180, 10, "<-");
  display_small_button(19, RESOLUTION_WIDTH/2+300, 180, 10, "->");
  textFont(text_small);
  textAlign(CENTER);
  fill(text_color);
  text("Темперамент", RESOLUTION_WIDTH/2+240, 220);
  textFont(text_very_small);
  textAlign(CENTER);
  fill(temper_color);
  text(temper_name, RESOLUTION_WIDTH/2+240, 240);
  display_small_button(20, RESOLUTION_WIDTH/2+180, 240, 10, "<-");
  display_small_button(21, RESOLUTION_WIDTH/2+300, 240, 10, "->");
  textFont(text_small);
  textAlign(CENTER);
  fill(text_color);
  text("Любимая еда", RESOLUTION_WIDTH/2+240, 280);
  textFont(text_very_small);
  textAlign(CENTER);
  fill(food_color);
  text(food_name, RESOLUTION_WIDTH/2+240, 300);
  display_small_button(22, RESOLUTION_WIDTH/2+180, 300, 10, "<-");
  display_small_button(23, RESOLUTION_WIDTH/2+300, 300, 10, "->");
  textFont(text_small);
  textAlign(CENTER);
  fill(text_color);
  text("Фобия", RESOLUTION_WIDTH/2+240, 340);
  textFont(text_very_small);
  textAlign(CENTER);
  fill(phobia_color);
  text(phobia_name, RESOLUTION_WIDTH/2+240, 360);
  display_small_button(24, RESOLUTION_WIDTH/2+180, 360, 10, "<-");
  display_small_button(25, RESOLUTION_WIDTH/2+300, 360, 10, "->");
  textFont(text_small);
  textAlign(CENTER);
  fill(text_color);
  text("Наследство", RESOLUTION_WIDTH/2+240, 400);
  textFont(text_very_small);
  textAlign(CENTER);
  fill(heritage_color);
  text(heritage_name, RESOLUTION_WIDTH/2+240, 420);
  display_small_button(26, RESOLUTION_WIDTH/2+180, 420, 10, "<-");
  display_small_button(27, RESOLUTION_WIDTH/2+300, 420, 10, "->");

  cyan_blink();
};
/**
 * The defaults are 1 for buying and 0.5 for selling. Both are saved and loaded, so a changed value
 * persists across saves.
 */
/**
 * Prices are truncated after scaling. A price of 15 buys for 15 and sells for 7 (7.5 truncated).
 */
    float buy_coef = 1.0f;
    float sell_coef = 0.5f;
    /**
     * Maps heritage_number 1 to 8 to a name, a colour, inventory slot 0 and starting money. It
     * reads selected_character_number, so that must be set before this runs. A number outside 1 to
     * 8 leaves name, colour, slot 0 and money as they were, but the character 3 block below still
     * runs.
     */
    public void define_char_heritage() {

        if (heritage_number == 1) {
            heritage_name = "Деньги";
            heritage_color = 0xFFFFD700;
            inventory_list_name[0] = "";
            inventory_list_quantity[0] = 0;
            // Heritage 1 is the only one that pays 50. Heritage 5 also empties slot 0 but pays 30,
            // like every item heritage.
            character_denegi = 50;
        }
        if (heritage_number == 2) {
            heritage_name = "Метеорит";
            heritage_color = 0xFFAFEEEE;
            inventory_list_name[0] = "Метеорит";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 3) {
            heritage_name = "Кольчуга";
            heritage_color = 0xFF6699CC;
            inventory_list_name[0] = "Стальная кольчуга";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 4) {
            heritage_name = "Янтарь";
            heritage_color = 0xFFFFBF00;
            inventory_list_name[0] = "Янтарь";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 5) {
            heritage_name = "Ничего";
            heritage_color = 0xFF78A2B7;
            inventory_list_name[0] = "";
            inventory_list_quantity[0] = 0;
            character_denegi = 30;
        }
        if (heritage_number == 6) {
            heritage_name = "Меч";
            heritage_color = 0xFFC0C0C0;
            inventory_list_name[0] = "Стальной меч";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 7) {
            heritage_name = "Кольцо";
            heritage_color = 0xFFA2A2D0;
            inventory_list_name[0] = "Кольцо здоровья";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 8) {
            heritage_name = "Зелье";
            heritage_color = 0xFFFF2E2E;
            inventory_list_name[0] = "Зелье здоровья";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        // Only character 3 gets extra starting items, in slots 1 and 2, and they share names with
        // its first two abilities. These slots are filled before the three inventory calls so that
        // the calls see them. Other characters skip the calls entirely.
        if (selected_character_number == 3) {
            inventory_list_name[1] = "Терапия"; inventory_list_quantity[1] = 1;
            inventory_list_name[2] = "Тимория"; inventory_list_quantity[2] = 1;
            delete_zero_items();
            inventory_sort();
            inventory_combine();
        }
    }
    /**
     * Maps phobia_number 1 to 8 to a name and colour. The tests are independent exact matches, so
     * any other number keeps the previous name and colour.
     */
    public void define_char_phobia() {
        if (phobia_number == 1) {
            phobia_name = "Пауки";
            phobia_color = 0xFFAA98A9;
        }
        if (phobia_number == 2) {
            phobia_name = "Призраки";
            phobia_color = 0xFFF8F8FF;
        }
        if (phobia_number == 3) {
            phobia_name = "Вода";
            phobia_color = 0xFF9999FF;
        }
        if (phobia_number == 4) {
            phobia_name = "Пещеры";
            phobia_color = 0xFFB5B8B1;
        }
        if (phobia_number == 5) {
            phobia_name = "Гоблины";
            phobia_color = 0xFF0FFF83;
        }
        if (phobia_number == 6) {
            phobia_name = "Крысы";
            phobia_color = 0xFFBFBFBF;
        }
        if (phobia_number == 7) {
            phobia_name = "Насекомые";
            phobia_color = 0xFFB2EC5D;
        }
        if (phobia_number == 8) {
            phobia_name = "Кровь";
            phobia_color = 0xFFF25E66;
        }
    }
    /**
     * Maps food_number 1 to 8 to a name and colour. Any other number keeps the previous values.
     */
    public void define_char_food() {
        if (food_number == 1) {
            food_name = "Морковь";
            food_color = 0xFFF36223;
        }
        if (food_number == 2) {
            food_name = "Яйцо";
            food_color = 0xFFF8F8FF;
        }
        if (food_number == 3) {
            food_name = "Хлеб";
            food_color = 0xFFEEE6A3;
        }
        if (food_number == 4) {
            food_name = "Помидор";
            food_color = 0xFFFF2400;
        }
        if (food_number == 5) {
            food_name = "Гриб";
            food_color = 0xFFFFF0F5;
        }
        if (food_number == 6) {
            food_name = "Мясо";
            food_color = 0xFFFDDDE6;
        }
        if (food_number == 7) {
            food_name = "Рыба";
            food_color = 0xFFD8BFD8;
        }
        if (food_number == 8) {
            food_name = "Крупа";
            food_color = 0xFFCFB53B;
        }

    }
    /**
     * Maps temper_number 1 to 4 to a name and colour. Any other number keeps the previous values.
     */
    public void define_char_temper() {
        if (temper_number == 1) {
            temper_name = "Меланхолик";
            temper_color = 0xFFD199FF;
        }
        if (temper_number == 2) {
            temper_name = "Холерик";
            temper_color = 0xFFFFCD75;
        }
        if (temper_number == 3) {
            temper_name = "Сангвиник";
            temper_color = 0xFFFF7575;
        }
        if (temper_number == 4) {
            temper_name = "Флегматик";
            temper_color = 0xFF0FFF83;
        }
    }
    /**
     * Maps zodiak_number 1 to 12 to a name and colour. Colours are not unique: 2 and 10 both use
     * 0xFF0FFF83. Any other number keeps the previous values.
     */
    public void define_char_zodiak() {
        if (zodiak_number == 1) {
            zodiak_name = "Петух";
            zodiak_color = 0xFFFBEC5D;
        }
        if (zodiak_number == 2) {
            zodiak_name = "Хобот";
            zodiak_color = 0xFF0FFF83;
        }
        if (zodiak_number == 3) {
            zodiak_name = "Червь";
            zodiak_color = 0xFF898176;
        }
        if (zodiak_number == 4) {
            zodiak_name = "Принцесса";
            zodiak_color = 0xFFFFA8AF;
        }
        if (zodiak_number == 5) {
            zodiak_name = "Гиацинт";
            zodiak_color = 0xFFD199FF;
        }
        if (zodiak_number == 6) {
            zodiak_name = "Гоблин";
            zodiak_color = 0xFF00A550;
        }
        if (zodiak_number == 7) {
            zodiak_name = "Обезьянка";
            zodiak_color = 0xFFF39F18;
        }
        if (zodiak_number == 8) {
            zodiak_name = "Айсберг";
            zodiak_color = 0xFFBDE0FF;
        }
        if (zodiak_number == 9) {
            zodiak_name = "Рыба";
            zodiak_color = 0xFFF0F8FF;
        }
        if (zodiak_number == 10) {
            zodiak_name = "Жаба";
            zodiak_color = 0xFF0FFF83;
        }
        if (zodiak_number == 11) {
            zodiak_name = "Кролик";
            zodiak_color = 0xFFF80000;
        }
        if (zodiak_number == 12) {
            zodiak_name = "Монах";
            zodiak_color = 0xFF9999FF;
        }
    }
    /**
     * Sets the six base stats, all eight ability slots and the start location for characters 1 to
     * 8. Every branch writes abi[0] to abi[7], so abi needs at least 8 entries and no ability from
     * an earlier selection survives. Unused slots get "". In every branch the six stats sum to 10;
     * character 6, for example, is 1+4+1+1+1+2. Any other number changes nothing.
     */
    public void define_char_defaults() {
        buy_coef = 1.0f;
        sell_coef = 0.5f;
        if (selected_character_number == 1) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 2;
            default_spr = 2;
            default_luc = 3;
            abi[0] = "Маммонит";
            abi[1] = "Малый маммонит";
            abi[2] = "Откуп";
            abi[3] = "";
            abi[4] = "";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            // Only character 1 trades better; every other character gets 1.0 and 0.5 above.
            buy_coef = 0.8f;
            sell_coef = 0.7f;
            current_location = "trade_city1";
        }

        if (selected_character_number == 2) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 1;
            default_spr = 1;
            default_luc = 5;
            abi[0] = "Бросить кости";
            abi[1] = "";
            abi[2] = "";
            abi[3] = "";
            abi[4] = "";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "tavern_1";
        }

        if (selected_character_number == 3) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 2;
            default_spr = 4;
            default_luc = 1;

            abi[0] = "Терапия";
            abi[1] = "Тимория";
            abi[2] = "Эвлогия";
            abi[3] = "Простасия";
            abi[4] = "Агиасмос";
            abi[5] = "Анастаси";
            abi[6] = "Эпистрепсете";
            abi[7] = "Псари";
            current_location = "stol_e";
        }

        if (selected_character_number == 4) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 5;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Огненный шар";
            abi[1] = "Удар током";
            abi[2] = "Багровый ураган";
            abi[3] = "Взрыв";
            abi[4] = "Призыв огонька";
            abi[5] = "Магический побег";
            abi[6] = "Молчанка";
            abi[7] = "Щит маны";
            current_location = "magetown_traderstreet";
        }

        if (selected_character_number == 5) {
            default_str = 1;
            default_agi = 1;
            default_vit = 3;
            default_intel = 3;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Кража жизни";
            abi[1] = "Создание нежити";
            abi[2] = "Создание филактерии";
            abi[3] = "Жизнь в ману";
            abi[4] = "Ману в жизнь";
            abi[5] = "Танатос";
            abi[6] = "Ядовитое облако";
            abi[7] = "";
            current_location = "magetown_traderstreet";
        }

        if (selected_character_number == 6) {
            default_str = 1;
            default_agi = 4;
            default_vit = 1;
            default_intel = 1;
            default_spr = 1;
            default_luc = 2;
            abi[0] = "Побег";
            abi[1] = "Ядовитый удар";
            abi[2] = "";
            abi[3] = "";
            abi[4] = "";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "trade_city1";
        }
        if (selected_character_number == 7) {
            default_str = 1;
            default_agi = 1;
            default_vit = 5;
            default_intel = 1;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Полевая медицина";
            abi[1] = "Тактическое отступление";
            abi[2] = "Марш-бросок: юг";
            abi[3] = "Марш-бросок: север";
            abi[4] = "Марш-бросок: запад";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "tavern_1";
        }
        if (selected_character_number == 8) {
            default_str = 3;
            default_agi = 3;
            default_vit = 1;
            default_intel = 1;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Встречная комета";
            abi[1] = "Роза ветров";
            abi[2] = "Идеальное парирование";
            abi[3] = "Бессердечный бессмертный";
            abi[4] = "Партикулярная оборона";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "stol_e";
        }
    }
    /**
     * Maps selected_character_number 1..8 to avatar, name and description. Any other value leaves
     * the previous values unchanged. It sets character_avatar as well as the preview image, so
     * browsing also changes the current avatar.
     */
    public void define_char_descr(){
        if (selected_character_number == 1){
            character_to_select_image = trader_avatar;
            character_avatar = trader_avatar;
            character_to_select_name = "Торговец";
            character_to_select_description = "Бродячие торговцы путешествуют по миру, осуществляя функцию распределения товаров среди населения. Их знания в экономике позволяют покупать вещи дешевле, а продавать – дороже.";
        }
        if (selected_character_number == 2){
            character_to_select_image = adventurer_avatar;
            character_avatar = adventurer_avatar;
            character_to_select_name = "Искатель приключений";
            character_to_select_description = "Искатели приключений не обладают особыми талантами и полагаются в своих путешествиях на удачу. В бою пытаются использовать всё, что попадётся под руку.";
        }
        if (selected_character_number == 3){
            character_to_select_image = cleric_avatar;
            character_avatar = cleric_avatar;
            character_to_select_name = "Послушник";
            character_to_select_description = "Послушники слабы телом, но сильны духом. Вера в богиню и богатый арсенал святых заклинаний помогает им в путешествии. Эффективны против нежити и демонов.";
        }
        if (selected_character_number == 4){
            character_to_select_image = elementalist_avatar;
            character_avatar = elementalist_avatar;
            character_to_select_name = "Элементалист";
            character_to_select_description = "Элементалисты являются дипломированными выпускниками академий и нередко имеют богатый опыт магических дуэлей. Считается, что они знают о магии гораздо больше, чем другие волшебные специализации.";
        }
        if (selected_character_number == 5){
            character_to_select_image = necromancer_avatar;
            character_avatar = necromancer_avatar;
            character_to_select_name = "Некромант";
            character_to_select_description = "Некроманты одержимы идеей раскрыть все тайны жизни, чтобы обмануть смерть. Могут поднимать нежить и высасывать жизненные силы врагов.";
        }
        if (selected_character_number == 6){
            character_to_select_image = rogue_avatar;
            character_avatar = rogue_avatar;
            character_to_select_name = "Бродяга";
            character_to_select_description = "Бродяги – сироты или выходцы из неблагополучных семей. Их детство было суровым, из-за чего они нередко встают на путь преступности, становясь ворами, разбойниками и убийцами.";
        }
        if (selected_character_number == 7){
            character_to_select_image = soldier_avatar;
            character_avatar = soldier_avatar;
            character_to_select_name = "Солдат";
            character_to_select_description = "Солдаты когда-то служили в регулярной армии. Они очень дисциплинированы, выносливы, знают многое о тактике, вооружении и полевой медицине.";
        }
        if (selected_character_number == 8){
            character_to_select_image = squire_avatar;
            character_avatar = squire_avatar;
            character_to_select_name = "Сквайр";
            character_to_select_description = "Сквайры – талантливые ученики рыцарей, которые готовятся вступить в орден. В бою полагаются на свои навыки фехтования и другие боевые искусства.";
        }
    }
    public void next_character(){
        // Wraps around, so stepping past 8 returns to 1.
        selected_character_number++;
        if (selected_character_number > 8){
            selected_character_number = 1;
        }
    }
    public void pre_character(){
        // Wraps around, so stepping below 1 goes to 8.
        selected_character_number--;
        if (selected_character_number < 1){
            selected_character_number = 8;
        }
    }
    int text_color2 = 0xFFF5F5DC;
    int linked_text_color = 0xFF1FCECB;
    int font_shift = 1;
    /**
     * Called once per frame. REGIME is matched by exact string, and only the branch whose name
     * equals it runs. Music changes are driven from here, so each branch checks isPlaying() first
     * to avoid restarting a track every frame.
     */
    public void draw_regime(){
        if (REGIME.equals("main_menu")){
            // Play without rewind, so the menu track resumes from where it was paused rather than
            // starting over.
            if (!player6.isPlaying()){
                player6.play();
            }
            main_menu();
        }
        if (REGIME.equals("character_create")){
            character_create(); }
        if (REGIME.equals("show_inventory")){
            show_inventory();
        }
        if (REGIME.equals("character_create_stats")){
            character_create_stats();
        }
        if (REGIME.equals("show_location")){
            // Pause the menu, battle, victory and album tracks so only a location track is heard.
            if (player6.isPlaying()){player6.pause();}
            if (player7.isPlaying()){player7.pause();}
            if (player8.isPlaying()){player8.pause();}
            if (albom_player != null && albom_player.isPlaying()){albom_player.pause();}
            // A new track is chosen only once all six location tracks have stopped. The next pick
            // is random, so the same track can play twice in a row.
            if (!player0.isPlaying() && !player1.isPlaying() && !player2.isPlaying() && !player3.isPlaying() && !player4.isPlaying() && !player5.isPlaying()) {
                // random(0, 6) returns a float in [0, 6). The cast truncates it to 0..5, for
                // example 5.97 becomes 5.
                int play_sh = (int) random(0, 6);
                // Records which of player0..player5 was last started.
                song_number = play_sh;
                if (play_sh == 0) {
                    // Rewind first, because a track that played to the end stays at its end
                    // position and play() alone would give silence.
                    player0.rewind();
                    player0.play();
                }
                if (play_sh == 1) {
                    player1.rewind();
                    player1.play();
                }
                if (play_sh == 2) {
                    player2.rewind();
                    player2.play();
                }
                if (play_sh == 3) {
                    player3.rewind();
                    player3.play();
                }
                if (play_sh == 4) {
                    player4.rewind();
                    player4.play();
                }
                if (play_sh == 5) {
                    player5.rewind();
                    player5.play();
                }
            }
            show_location();
        }
        if (REGIME.equals("show_media_player")){
            show_media_player();
        }
        if (REGIME.equals("show_settings")){
            show_settings();
        }
        if (REGIME.equals("show_global_map")){
            show_global_map();
        }
        if (REGIME.equals("read_book")){
            read_book();
        }
        if (REGIME.equals("trade")){
            show_trade();
        }
        if (REGIME.equals("battle")){
            // Pausing all seven together mutes whichever location or menu track was playing.
            if (player0.isPlaying() || player1.isPlaying() || player2.isPlaying() || player3.isPlaying() || player4.isPlaying() || player5.isPlaying() || player6.isPlaying()){
                player0.pause();
                player1.pause();
                player2.pause();
                player3.pause();
                player4.pause();
                player5.pause();
                player6.pause();
            }
            // The shared click alias is swapped per regime. The winner branch sets it back to
            // sound_click1.
            sound_click = sound_click3;
            // Only rewound when not playing, so the battle track restarts from the beginning on
            // each new battle but is not restarted every frame during one.
            if (!player7.isPlaying()){
                player7.rewind();
                player7.play();
            }
            show_battle();
        }
        if (REGIME.equals("game_over")){
            game_over();
        }
        if (REGIME.equals("show_load")){
            show_load();
        }
        if (REGIME.equals("show_load_from_menu")){
            show_load_from_menu();
        }
        if (REGIME.equals("show_save")){
            show_save();
        }
        if (REGIME.equals("winner")){
            // Also pauses the battle track, which the battle branch leaves running.
            if (player0.isPlaying() || player1.isPlaying() || player2.isPlaying() || player3.isPlaying() || player4.isPlaying() || player5.isPlaying() || player6.isPlaying() || player7.isPlaying()){
                player0.pause();
                player1.pause();
                player2.pause();
                player3.pause();
                player4.pause();
                player5.pause();
                player6.pause();
                player7.pause();
            }
            sound_click = sound_click1;
            if (!player8.isPlaying()){
                player8.rewind();
                player8.play();
            }
            winner();
        }
        if (REGIME.equals("fi")){
            if (player0.isPlaying() || player1.isPlaying() || player2.isPlaying() || player3.isPlaying() || player4.isPlaying() || player5.isPlaying() || player6.isPlaying()  || player7.isPlaying()){
                player0.pause();
                player1.pause();
                player2.pause();
                player3.pause();
                player4.pause();
                player5.pause();
                player6.pause();
                player7.pause();
            }
            player9.play();
            move_fi();
        }
    }
    //Главное меню и окно "Об игре"
    public void main_menu(){
        setup_buttons();
        image(main_menu_background, 0, 0);
        noStroke();
        fill(logo_color, ui_rect_transparency);
        if (MODE.equals("game_info")){
            rect(RESOLUTION_WIDTH/2-300, 100, 600, 400, ui_rect_okruglost);
            textFont(text_small);
            textAlign(LEFT);
            fill(text_color);
            textLeading(25);
            text("Дождевые черви ностальгии - ролевая игра о странствиях по болотам, городам и руинам древней империи. Выберите класс, распределите очки характеристик, торгуйте, сражайтесь, читайте книги и выполняйте задания. В руинах вас ждёт Оперирующий Θ-н III и черви ностальгии.", RESOLUTION_WIDTH/2-280, 120, 560, 360);
            display_small_button(4, RESOLUTION_WIDTH/2-350, 30, 30, "<- назад");
        } else {
            rect(RESOLUTION_WIDTH/2-150, 190, 300, 290, ui_rect_okruglost);
            textFont(logo);
            textAlign(CENTER);
            fill(logo_color);
            text("Дождевые черви ностальгии", RESOLUTION_WIDTH/2, 120);
            display_big_button(1, RESOLUTION_WIDTH/2, 240, 100, "Новая игра");
            display_big_button(2, RESOLUTION_WIDTH/2, 290, 100, "Загрузить");
            display_big_button(3, RESOLUTION_WIDTH/2, 340, 100, "Об игре");
            display_big_button(370, RESOLUTION_WIDTH/2, 390, 100, "Настройки");
            display_big_button(360, RESOLUTION_WIDTH/2, 440, 100, "Выход");
        }
        cyan_blink();
    }
    //Окно настроек: выбранный вариант отмечен ромбом
    public void show_settings(){
        setup_buttons();
        image(main_menu_background, 0, 0);
        noStroke();
        fill(logo_color, ui_rect_transparency);
        rect(RESOLUTION_WIDTH/2-380, 100, 760, 360, ui_rect_okruglost);
        textFont(text);
        textAlign(CENTER);
        fill(text_color);
        text("Настройки", RESOLUTION_WIDTH/2, 70);
        textFont(text_small);
        textAlign(LEFT);
        text("Разрешение", RESOLUTION_WIDTH/2-360, 130);
        text("Режим окна", RESOLUTION_WIDTH/2-170, 130);
        text("Звук", RESOLUTION_WIDTH/2+20, 130);
        text("Стиль боя", RESOLUTION_WIDTH/2+210, 130);
        String[] resolution_names = {"800x600", "1120x840", "1280x960", "1600x1200"};
        String[] sound_names = {"Всё включено", "Без музыки", "Без щелчков", "Без звука", "Не менять"};
        for (int i = 0; i < 4; i++) {
            display_small_button16_left(371+i, RESOLUTION_WIDTH/2-360, 160+i*25, 150, (resolution_ch == i ? "♦ " : "  ")+resolution_names[i]);
            display_small_button16_left(375+i, RESOLUTION_WIDTH/2-170, 160+i*25, 150, (regime_ch == i ? "♦ " : "  ")+"Режим "+(i+1));
            display_small_button16_left(384+i, RESOLUTION_WIDTH/2+210, 160+i*25, 150, (battle_style == i ? "♦ " : "  ")+"Стиль "+(i+1));
        }
        for (int i = 0; i < 5; i++) {
            display_small_button16_left(379+i, RESOLUTION_WIDTH/2+20, 160+i*25, 150, (sound_ch == i ? "♦ " : "  ")+sound_names[i]);
        }
        display_big_button(388, RESOLUTION_WIDTH/2, 420, 100, "Сохранить");
        display_small_button(401, RESOLUTION_WIDTH/2-350, 30, 30, "<- назад");
    }
    //Окна загрузки и сохранения: пять слотов
    public void show_slots(String title, int first_button, int back_button){
        setup_buttons();
        image(main_menu_background, 0, 0);
        noStroke();
        fill(logo_color, ui_rect_transparency);
        rect(RESOLUTION_WIDTH/2-150, 130, 300, 300, ui_rect_okruglost);
        textFont(text);
        textAlign(CENTER);
        fill(text_color);
        text(title, RESOLUTION_WIDTH/2, 70);
        for (int i = 0; i < 5; i++) {
            display_big_button(first_button+i, RESOLUTION_WIDTH/2, 190+i*50, 100, "Слот "+(i+1));
        }
        display_small_button(back_button, RESOLUTION_WIDTH/2-350, 30, 30, "<- назад");
    }
    public void show_load_from_menu(){
        show_slots("Загрузить игру", 391, 401);
        cyan_blink();
    }
    public void show_load(){
        show_slots("Загрузить игру", 391, 38);
    }
    public void show_save(){
        show_slots("Сохранить игру", 396, 38);
    }
    public void game_over(){
        setup_buttons();
        background(0);
        textFont(logo);
        textAlign(CENTER);
        fill(scarlet_rain);
        text("Вы погибли", RESOLUTION_WIDTH/2, 250);
        textFont(text_small);
        fill(text_color);
        text(enemy+" оказался сильнее. Путь окончен.", RESOLUTION_WIDTH/2, 300);
        display_big_button(401, RESOLUTION_WIDTH/2, 400, 100, "В меню");
    }
    public void winner(){
        setup_buttons();
        image(music_background, 0, 0);
        noStroke();
        fill(logo_color, ui_rect_transparency);
        rect(RESOLUTION_WIDTH/2-200, 150, 400, 250, ui_rect_okruglost);
        textFont(logo);
        textAlign(CENTER);
        fill(logo_color);
        text("Победа!", RESOLUTION_WIDTH/2, 110);
        textFont(text_small);
        fill(text_color);
        text(enemy+" повержен", RESOLUTION_WIDTH/2, 200);
        // Столько же, сколько начислил new_round: деньги врага, удача*2 и половина сверху для персонажа 1
        int denegi = enemy_denegi + luc * 2;
        if (selected_character_number == 1) {denegi = denegi + enemy_denegi / 2;}
        fill(0xFFFEE5AC);
        text("Денеги: +"+denegi, RESOLUTION_WIDTH/2, 250);
        fill(text_color);
        text("Опыт: +"+enemy_exp, RESOLUTION_WIDTH/2, 280);
        display_big_button(361, RESOLUTION_WIDTH/2, 370, 100, "Дальше");
    }
    public void show_global_map(){
        setup_buttons();
        image(map_background, 0, 0);
        display_small_button(38, RESOLUTION_WIDTH/2-350, 30, 30, "<- назад");
    }
  
  // Music Player
    PFont logo, text_medium, text_very_very_small, text_super_small;
    PImage fi, main_menu_background, town1_background, town2_background, map_background, town_centre_location, temple_location, adventurer_avatar, cleric_avatar, elementalist_avatar, necromancer_avatar, rogue_avatar, soldier_avatar, squire_avatar, trader_avatar;
  
  /**
   * alchemist0 sits apart from the other fields, but it is filled by load_images2 in the same way
   * as the rest. Like every field below, it holds null until that method has run.
   */
    PImage alchemist0, alchemist_guild, alchemist_master, battlemage, grandmaster, graveyard, graveyard_manager, graveyard_street, librarian1, mage_guild, necromancer_guild, necromancer_master, necromancer_trader, obelisk_engineer, portalmage, professor, rector, spelltrader, student, trader_street, trader111, university, university_street, wanderer_mage, witch, library, gorgulist;
    PImage swamps_background, swamps, town1, town2;
    PImage swamp1, swamp2, swamp3, swamp4, swamp5, swamp6, swamp7, capital, caves, centralforest, dusklands, magic_city, mountlands, ruincity, tradecity, winterlands;
    PImage mob5, mob6;
    public void load_fonts(){
        // Except for the logo font, every size is built from the same text.ttf. Each createFont
        // call produces a separate PFont at that pixel size.
        logo = createFont("fonts/logo.ttf", 34);
        text_big = createFont("fonts/text.ttf", 22);
        text = createFont("fonts/text.ttf", 20);
        text_medium = createFont("fonts/text.ttf", 18);
        text_small = createFont("fonts/text.ttf", 16);
        text_very_small = createFont("fonts/text.ttf", 14);
        text_very_very_small = createFont("fonts/text.ttf", 13);
        text_super_small = createFont("fonts/text.ttf", 12);
    }
    int song_number = 0;
    AudioPlayer player9, sound_click2, sound_click3;
    Minim minim;
    /**
     * Loads every image up front, so this should run from setup() or later, as Processing expects
     * for loadImage. The files carry a nonstandard extension, so the second argument tells
     * Processing to decode them as PNG; without it, loadImage could not infer the format from the
     * name. A file that fails to load leaves its field null, and the failure shows up only when
     * that image is drawn.
     */
    public void load_images(){
        main_menu_background = loadImage("images/main_menu.xyu", "png");
        character_create_background = loadImage("images/character_select.xyu", "png");
        map_background = loadImage("images/map.xyu", "png");
        music_background = loadImage("images/music.xyu", "png");
    
        adventurer_avatar = loadImage("images/avatars/adventurer.xyu", "png");
        cleric_avatar = loadImage("images/avatars/cleric.xyu", "png");
        elementalist_avatar = loadImage("images/avatars/elementalist.xyu", "png");
        necromancer_avatar = loadImage("images/avatars/necromancer.xyu", "png");
        rogue_avatar = loadImage("images/avatars/rogue.xyu", "png");
        soldier_avatar = loadImage("images/avatars/soldier.xyu", "png");
        squire_avatar = loadImage("images/avatars/squire.xyu", "png");
        trader_avatar = loadImage("images/avatars/trader.xyu", "png");
        // Both current-selection fields start out aliased to the trader avatar. This must follow
        // the line that loads trader_avatar, or they would be set to null.
        character_to_select_image = trader_avatar;
        character_avatar = trader_avatar;
    
        town1_background = loadImage("images/town1.xyu", "png");
        town2_background = loadImage("images/town2.xyu", "png");
        // The default location is town1_background, so this has to come after that image is
        // loaded.
        location_background = town1_background;
    
        town_centre_location = loadImage("images/locations/town_centre.xyu", "png");
        temple_location = loadImage("images/locations/temple.xyu", "png");
        worm = loadImage("images2/worm.xyu", "png");
        
        // alchemist is declared in the large PImage list further down, not with the fields above.
        // Java allows the use before the declaration because both are fields.
        alchemist = loadImage("images/icons/alchemist.xyu", "png");
        alchemist_guild = loadImage("images/icons/alchemist_guild.xyu", "png");
        alchemist_master = loadImage("images/icons/alchemist_master.xyu", "png");
        battlemage = loadImage("images/icons/battlemage.xyu", "png");
        grandmaster = loadImage("images/icons/grandmaster.xyu", "png");
        graveyard = loadImage("images/icons/graveyard.xyu", "png");
        graveyard_manager = loadImage("images/icons/graveyard_manager.xyu", "png");
        graveyard_street = loadImage("images/icons/graveyard_street.xyu", "png");
        librarian1 = loadImage("images/icons/librarian1.xyu", "png");
        mage_guild = loadImage("images/icons/mage_guild.xyu", "png");
        necromancer_guild = loadImage("images/icons/necromancer_guild.xyu", "png");
        necromancer_master = loadImage("images/icons/necromancer_master.xyu", "png");
        necromancer_trader = loadImage("images/icons/necromancer_trader.xyu", "png");
        obelisk_engineer = loadImage("images/icons/obelisk_engineer.xyu", "png");
        portalmage = loadImage("images/icons/portalmage.xyu", "png");
        professor = loadImage("images/icons/professor.xyu", "png");
        rector = loadImage("images/icons/rector.xyu", "png");
        spelltrader = loadImage("images/icons/spelltrader.xyu", "png");
        student = loadImage("images/icons/student.xyu", "png");
        trader_street = loadImage("images/icons/trader_street.xyu", "png");
        // The field trader111 takes icons/trader1, while a separate field named trader1 sits in
        // the large PImage list. The two names are easy to confuse when wiring up drawing code.
        trader111 = loadImage("images/icons/trader1.xyu", "png");
        university = loadImage("images/icons/university.xyu", "png");
        university_street = loadImage("images/icons/university_street.xyu", "png");
        wanderer_mage = loadImage("images/icons/wanderer_mage.xyu", "png");
        witch = loadImage("images/icons/witch.xyu", "png");
        library = loadImage("images/icons/library.xyu", "png");
        gorgulist = loadImage("images/icons/gorgulist.xyu", "png");
    
        swamps_background = loadImage("images/swamps.xyu", "png");
        // swamps, town1 and town2 all refer to the same PImage object as swamps_background. Any
        // change to the pixels of one shows in all four. Giving one of them its own image needs a
        // separate loadImage call.
        swamps = swamps_background;
        town1 = swamps;
        town2 = swamps;
    
        swamp1 = loadImage("images/icons/swamp1.xyu", "png");
        swamp2 = loadImage("images/icons/swamp2.xyu", "png");
        swamp3 = loadImage("images/icons/swamp3.xyu", "png");
        swamp4 = loadImage("images/icons/swamp4.xyu", "png");
        swamp5 = loadImage("images/icons/swamp5.xyu", "png");
        swamp6 = loadImage("images/icons/swamp6.xyu", "png");
        swamp7 = loadImage("images/icons/swamp7.xyu", "png");
    
        capital = loadImage("images/zad/capital.xyu", "png");
        caves = loadImage("images/zad/caves.xyu", "png");
        centralforest = loadImage("images/zad/centralforest.xyu", "png");
        dusklands = loadImage("images/zad/dusklands.xyu", "png");
        magic_city = loadImage("images/zad/magic_city.xyu", "png");
        mountlands = loadImage("images/zad/mountlands.xyu", "png");
        ruincity = loadImage("images/zad/ruincity.xyu", "png");
        tradecity = loadImage("images/zad/tradecity.xyu", "png");
        winterlands = loadImage("images/zad/winterlands.xyu", "png");
    
        mob1 = loadImage("images3/mob1.xyu", "png");
        mob2 = loadImage("images3/mob2.xyu", "png");
        mob3 = loadImage("images3/mob3.xyu", "png");
        mob4 = loadImage("images3/mob4.xyu", "png");
    
        // Called last, so everything above is already assigned when load_images2 runs.
        load_images2();
    }
    /**
     * The players take their tracks by position in this array, so reordering or inserting entries
     * changes what each player plays. The names contain non-ASCII characters and must match the
     * files under music/ exactly.
     */
    String[] playlist = {
        "haircuts for men - テンペスト地域 PART 02 - 01 protect.mp3",
        "haircuts for men - テンペスト地域 PART 02 - 02 middle decimal.mp3",
        "haircuts for men - テンペスト地域 PART 02 - 03 crouching through pain.mp3",
        "haircuts for men - テンペスト地域 PART 03 - 01 hexa prismal.mp3",
        "haircuts for men - テンペスト地域 PART 03 - 02 bordered non sleeved.mp3",
        "haircuts for men - テンペスト地域 PART 03 - 03 faint echoes of a dub snare.mp3",
        "Lost Cascades - Crystal Sun - 01 Main Menu.mp3",
        "haircuts for men - MIDI JAMS v2 - 09 noxus.mp3",
        "Kazune_Koyama_-_111A.mp3",
        "Various Artists - ΔQVΔRIVS - 21 video forum - revival.mp3"
    };
    /**
     * This is one declaration covering the numbered and named sprite fields. alchemist is among
     * them and load_images assigns it, so removing it from this list breaks that method.
     */
  /**
   * The im series uses three-digit names from 001 to 100, each field imNNN reading
   * images2/NNN.xyu. A next entry im101 would read 101.xyu under the same pattern.
   */
  /**
   * Each field from here on is assigned by one line in load_images2. Adding an image takes both
   * the field and its load line. The field name does not have to equal the file name, as
   * alchemist0, library0 and goblin_1 show.
   */
  /**
   * gdr222 and gdr22 are distinct fields, one per file, as in load_images2.
   */
  /**
   * goblin_1 holds goblin-1.xyu, not goblin1.xyu; see load_images2.
   */
  /**
   * library0 holds library.xyu; the 0 appears only in the field name.
   */
    PImage im001,
        im002,
        im003,
        im004,
        im005,
        im006,
        im007,
        im008,
        im009,
        im010,
        im011,
        im012,
        im013,
        im014,
        im015,
        im016,
        im017,
        im018,
        im019,
        im020,
        im021,
        im022,
        im023,
        im024,
        im025,
        im026,
        im027,
        im028,
        im029,
        im030,
        im031,
        im032,
        im033,
        im034,
        im035,
        im036,
        im037,
        im038,
        im039,
        im040,
        im041,
        im042,
        im043,
        im044,
        im045,
        im046,
        im047,
        im048,
        im049,
        im050,
        im051,
        im052,
        im053,
        im054,
        im055,
        im056,
        im057,
        im058,
        im059,
        im060,
        im061,
        im062,
        im063,
        im064,
        im065,
        im066,
        im067,
        im068,
        im069,
        im070,
        im071,
        im072,
        im073,
        im074,
        im075,
        im076,
        im077,
        im078,
        im079,
        im080,
        im081,
        im082,
        im083,
        im084,
        im085,
        im086,
        im087,
        im088,
        im089,
        im090,
        im091,
        im092,
        im093,
        im094,
        im095,
        im096,
        im097,
        im098,
        im099,
        im100,
        adventurer1,
        adventurer2,
        adventurer3,
        adventurer4,
        alc2,
        alc3,
        alc4,
        alch1,
        alchemist,
        alchemist1,
        alch_store,
        altar1,
        altar2,
        astro1,
        astro2,
        astro3,
        blast,
        book1,
        cabbage2,
        camp,
        campfire1,
        candles,
        candles2,
        coast1,
        crazy,
        crazy_trader1,
        dungeon1,
        fish_vill,
        fish_vill2,
        fish_vill3,
        frog1,
        frog2,
        gdr1,
        gdr10,
        gdr11,
        gdr12,
        gdr13,
        gdr14,
        gdr15,
        gdr16,
        gdr17,
        gdr18,
        gdr19,
        gdr2,
        gdr20,
        gdr21,
        gdr22,
        gdr222,
        gdr23,
        gdr24,
        gdr25,
        gdr26,
        gdr27,
        gdr28,
        gdr29,
        gdr3,
        gdr30,
        gdr4,
        gdr5,
        gdr6,
        gdr7,
        gdr8,
        gdr9,
        goblin_1,
        goblin1,
        goblin10,
        goblin11,
        goblin12,
        goblin13,
        goblin15,
        goblin17,
        goblin2,
        goblin3,
        goblin6,
        goblin7,
        goblin9,
        goblin_dead,
        guild_master_1,
        items,
        knight1,
        lib1,
        lib2,
        lib3,
        library0,
        library_ent,
        mage1,
        mage2,
        mage3,
        mage4,
        mage5,
        mage6,
        mage7,
        mount1,
        mount2,
        mount3,
        mount4,
        mount5,
        mount6,
        mushroom1,
        mushroom10,
        mushroom2,
        mushroom3,
        mushroom4,
        mushroom5,
        mushroom6,
        mushroom7,
        mushroom8,
        mushroom9,
        mushroom_f1,
        mystical1,
        necr1,
        necr2,
        necromancy,
        nforest1,
        nforest2,
        npc001,
        npc002,
        npc003,
        npc004,
        npc005,
        npc006,
        npc007,
        npc008,
        npc009,
        npc010,
        npc011,
        npc012,
        npc013,
        npc014,
        npc015,
        npc016,
        npc017,
        npc018,
        npc019,
        npc020,
        npc021,
        npc022,
        npc023,
        npc024,
        npc025,
        npc026,
        npc027,
        npc028,
        npc029,
        npc030,
        npc031,
        npc032,
        npc033,
        npc034,
        npc035,
        npc036,
        npc037,
        npc038,
        npc039,
        npc040,
        npc041,
        npc042,
        npc043,
        npc044,
        npc045,
        npc046,
        npc047,
        npc048,
        npc049,
        npc050,
        npc051,
        npc053,
        npc054,
        npc056,
        npc057,
        npc058,
        npc059,
        npc060,
        npc061,
        npc062,
        npc063,
        npc064,
        npc065,
        npc066,
        npc067,
        npc068,
        npc069,
        npc070,
        npc071,
        npc072,
        npc073,
        npc074,
        npc075,
        npc076,
        npc077,
        npc078,
        npc079,
        npc080,
        npc081,
        npc082,
        npc083,
        npc084,
        npc085,
        npc086,
        npc087,
        npc088,
        npc089,
        npc090,
        npc091,
        npc092,
        npc093,
        npc094,
        npc095,
        npc096,
        npc097,
        npc098,
        npc099,
        npc1,
        npc10,
        npc100,
        npc101,
        npc102,
        npc103,
        npc104,
        npc105,
        npc106,
        npc107,
        npc108,
        npc109,
        npc11,
        npc111,
        npc112,
        npc113,
        npc114,
        npc12,
        npc13,
        npc14,
        npc15,
        npc16,
        npc17,
        npc18,
        npc19,
        npc2,
        npc20,
        npc21,
        npc22,
        npc23,
        npc3,
        npc4,
        npc5,
        npc6,
        npc7,
        npc8,
        npc9,
        oracul1,
        oracul2,
        ork1,
        ork10,
        ork11,
        ork12,
        ork2,
        ork3,
        ork4,
        ork6,
        ork7,
        ork8,
        ork9,
        piligrim,
        priest,
        rabbit1,
        rabbit2,
        rabbit3,
        rogue1,
        ruins1,
        ruins2,
        ruins_lv01,
        ruins_pr,
        sea1,
        sea2,
        sea3,
        sectarian1,
        sectarian2,
        sectarian3,
        sectarian4,
        sectarian5,
        shore1,
        shore2,
        shore3,
        shore4,
        sloc1,
        sloc10,
        sloc11,
        sloc12,
        sloc13,
        sloc14,
        sloc2,
        sloc3,
        sloc4,
        sloc5,
        sloc6,
        sloc7,
        sloc8,
        sloc9,
        smith,
        some_grass1,
        some_loc1,
        some_loc10,
        some_loc11,
        some_loc12,
        some_loc13,
        some_loc14,
        some_loc15,
        some_loc16,
        some_loc2,
        some_loc3,
        some_loc4,
        some_loc5,
        some_loc6,
        some_loc7,
        some_loc8,
        some_loc9,
        squire1,
        squire2,
        squire3,
        stairs,
        stalker1,
        steppe1,
        steppe2,
        steppe3,
        steppe4,
        store1,
        store2,
        sunduk,
        swamp_shit1,
        swamp_shit2,
        tavern_ent,
        temple1,
        temple2,
        teplocenter1,
        trader1,
        trader2,
        trader3,
        trader4,
        trader5,
        trader6,
        trader7,
        trader8,
        village1,
        village2,
        village3,
        winter1,
        winter2,
        winter3,
        wtc1,
        wtc2,
        wtc3;
    PrintWriter save_game_f;
    PrintWriter save_settings_f;
    String[] loaded_settings;
    String[] loaded_strings;
     
    /**
     * Creates a fresh Minim bound to this sketch and then opens every track. Calling this again
     * makes a second Minim and a second set of players without closing the first ones.
     */
    public void load_sounds(){
        minim = new Minim(this);
        // Each path is "music/" plus the playlist entry. For example, player0 opens "music/" +
        // playlist[0].
        player0 = minim.loadFile("music/" + playlist[0]);
        player1 = minim.loadFile("music/" + playlist[1]);
        player2 = minim.loadFile("music/" + playlist[2]);
        player3 = minim.loadFile("music/" + playlist[3]);
        player4 = minim.loadFile("music/" + playlist[4]);
        player5 = minim.loadFile("music/" + playlist[5]);
        player6 = minim.loadFile("music/" + playlist[6]);
        sound_click1 = minim.loadFile("music/click1.wav");
        sound_click2 = minim.loadFile("music/click2.wav");
        sound_click3 = minim.loadFile("music/click3.wav");
        // The active click sound starts as an alias of sound_click1. It has to follow that load or
        // it would be null.
        sound_click = sound_click1;
        // player7 through player9 load after the click sounds, so the clicks become available
        // before the last three tracks. The index mapping here does not follow the player numbers.
        // player7 takes playlist[7], player8 takes playlist[9], and player9 takes playlist[8].
        // Together, player0 to player9 still cover all ten entries once each.
        player7 = minim.loadFile("music/" + playlist[7]);
        player8 = minim.loadFile("music/" + playlist[9]);
        player9 = minim.loadFile("music/" + playlist[8]);
    }
  // Loads the images2 assets; the files carry a .xyu extension but are read as png.
  public void load_images2(){
    // Every new line must keep the "png" second argument. The .xyu suffix by itself does not tell
    // loadImage which decoder to use.
    im001 = loadImage("images2/001.xyu","png");
    im002 = loadImage("images2/002.xyu","png");
    im003 = loadImage("images2/003.xyu","png");
    im004 = loadImage("images2/004.xyu","png");
    im005 = loadImage("images2/005.xyu","png");
    im006 = loadImage("images2/006.xyu","png");
    im007 = loadImage("images2/007.xyu","png");
    im008 = loadImage("images2/008.xyu","png");
    im009 = loadImage("images2/009.xyu","png");
    im010 = loadImage("images2/010.xyu","png");
    im011 = loadImage("images2/011.xyu","png");
    im012 = loadImage("images2/012.xyu","png");
    im013 = loadImage("images2/013.xyu","png");
    im014 = loadImage("images2/014.xyu","png");
    im015 = loadImage("images2/015.xyu","png");
    im016 = loadImage("images2/016.xyu","png");
    im017 = loadImage("images2/017.xyu","png");
    im018 = loadImage("images2/018.xyu","png");
    im019 = loadImage("images2/019.xyu","png");
    im020 = loadImage("images2/020.xyu","png");
    im021 = loadImage("images2/021.xyu","png");
    im022 = loadImage("images2/022.xyu","png");
    im023 = loadImage("images2/023.xyu","png");
    im024 = loadImage("images2/024.xyu","png");
    im025 = loadImage("images2/025.xyu","png");
    im026 = loadImage("images2/026.xyu","png");
    im027 = loadImage("images2/027.xyu","png");
    im028 = loadImage("images2/028.xyu","png");
    im029 = loadImage("images2/029.xyu","png");
    im030 = loadImage("images2/030.xyu","png");
    im031 = loadImage("images2/031.xyu","png");
    im032 = loadImage("images2/032.xyu","png");
    im033 = loadImage("images2/033.xyu","png");
    im034 = loadImage("images2/034.xyu","png");
    im035 = loadImage("images2/035.xyu","png");
    im036 = loadImage("images2/036.xyu","png");
    im037 = loadImage("images2/037.xyu","png");
    im038 = loadImage("images2/038.xyu","png");
    im039 = loadImage("images2/039.xyu","png");
    im040 = loadImage("images2/040.xyu","png");
    im041 = loadImage("images2/041.xyu","png");
    im042 = loadImage("images2/042.xyu","png");
    im043 = loadImage("images2/043.xyu","png");
    im044 = loadImage("images2/044.xyu","png");
    im045 = loadImage("images2/045.xyu","png");
    im046 = loadImage("images2/046.xyu","png");
    im047 = loadImage("images2/047.xyu","png");
    im048 = loadImage("images2/048.xyu","png");
    im049 = loadImage("images2/049.xyu","png");
    im050 = loadImage("images2/050.xyu","png");
    im051 = loadImage("images2/051.xyu","png");
    im052 = loadImage("images2/052.xyu","png");
    im053 = loadImage("images2/053.xyu","png");
    im054 = loadImage("images2/054.xyu","png");
    im055 = loadImage("images2/055.xyu","png");
    im056 = loadImage("images2/056.xyu","png");
    im057 = loadImage("images2/057.xyu","png");
    im058 = loadImage("images2/058.xyu","png");
    im059 = loadImage("images2/059.xyu","png");
    im060 = loadImage("images2/060.xyu","png");
    im061 = loadImage("images2/061.xyu","png");
    im062 = loadImage("images2/062.xyu","png");
    im063 = loadImage("images2/063.xyu","png");
    im064 = loadImage("images2/064.xyu","png");
    im065 = loadImage("images2/065.xyu","png");
    im066 = loadImage("images2/066.xyu","png");
    im067 = loadImage("images2/067.xyu","png");
    im068 = loadImage("images2/068.xyu","png");
    im069 = loadImage("images2/069.xyu","png");
    im070 = loadImage("images2/070.xyu","png");
    im071 = loadImage("images2/071.xyu","png");
    im072 = loadImage("images2/072.xyu","png");
    im073 = loadImage("images2/073.xyu","png");
    im074 = loadImage("images2/074.xyu","png");
    im075 = loadImage("images2/075.xyu","png");
    im076 = loadImage("images2/076.xyu","png");
    im077 = loadImage("images2/077.xyu","png");
    im078 = loadImage("images2/078.xyu","png");
    im079 = loadImage("images2/079.xyu","png");
    im080 = loadImage("images2/080.xyu","png");
    im081 = loadImage("images2/081.xyu","png");
    im082 = loadImage("images2/082.xyu","png");
    im083 = loadImage("images2/083.xyu","png");
    im084 = loadImage("images2/084.xyu","png");
    im085 = loadImage("images2/085.xyu","png");
    im086 = loadImage("images2/086.xyu","png");
    im087 = loadImage("images2/087.xyu","png");
    im088 = loadImage("images2/088.xyu","png");
    im089 = loadImage("images2/089.xyu","png");
    im090 = loadImage("images2/090.xyu","png");
    im091 = loadImage("images2/091.xyu","png");
    im092 = loadImage("images2/092.xyu","png");
    im093 = loadImage("images2/093.xyu","png");
    im094 = loadImage("images2/094.xyu","png");
    im095 = loadImage("images2/095.xyu","png");
    im096 = loadImage("images2/096.xyu","png");
    im097 = loadImage("images2/097.xyu","png");
    im098 = loadImage("images2/098.xyu","png");
    im099 = loadImage("images2/099.xyu","png");
    im100 = loadImage("images2/100.xyu","png");
    // The named assets come after the im series, in file-name string order. The same
    // null-on-failure rule applies to each of them.
    adventurer1 = loadImage("images2/adventurer1.xyu","png");
    adventurer2 = loadImage("images2/adventurer2.xyu","png");
    adventurer3 = loadImage("images2/adventurer3.xyu","png");
    adventurer4 = loadImage("images2/adventurer4.xyu","png");
    // alc2 to alc4 and alch1 are separate prefixes, each with its own file. No alc1 or alch2 is
    // loaded.
    alc2 = loadImage("images2/alc2.xyu","png");
    alc3 = loadImage("images2/alc3.xyu","png");
    alc4 = loadImage("images2/alc4.xyu","png");
    alch1 = loadImage("images2/alch1.xyu","png");
    // This field's name has a 0 that the file name lacks: alchemist0 reads alchemist.xyu.
    // alchemist1 reads alchemist1.xyu, a separate file. Renaming either field to match its file
    // would make the two names collide.
    alchemist0 = loadImage("images2/alchemist.xyu","png");
    alchemist1 = loadImage("images2/alchemist1.xyu","png");
    alch_store = loadImage("images2/alch_store.xyu","png");
    altar1 = loadImage("images2/altar1.xyu","png");
    altar2 = loadImage("images2/altar2.xyu","png");
    astro1 = loadImage("images2/astro1.xyu","png");
    astro2 = loadImage("images2/astro2.xyu","png");
    // astro1 to astro3 form one small numbered set. The same prefix-plus-number pattern repeats
    // for frog, rabbit, squire, sea, winter and wtc, each reading a file with the identical name.
    astro3 = loadImage("images2/astro3.xyu","png");
    blast = loadImage("images2/blast.xyu","png");
    book1 = loadImage("images2/book1.xyu","png");
    cabbage1 = loadImage("images2/cabbage1.xyu","png");
    cabbage2 = loadImage("images2/cabbage2.xyu","png");
    camp = loadImage("images2/camp.xyu","png");
    campfire1 = loadImage("images2/campfire1.xyu","png");
    candles = loadImage("images2/candles.xyu","png");
    candles2 = loadImage("images2/candles2.xyu","png");
    coast1 = loadImage("images2/coast1.xyu","png");
    crazy = loadImage("images2/crazy.xyu","png");
    crazy_trader1 = loadImage("images2/crazy_trader1.xyu","png");
    dungeon1 = loadImage("images2/dungeon1.xyu","png");
    fish_vill = loadImage("images2/fish_vill.xyu","png");
    fish_vill2 = loadImage("images2/fish_vill2.xyu","png");
    fish_vill3 = loadImage("images2/fish_vill3.xyu","png");
    frog1 = loadImage("images2/frog1.xyu","png");
    frog2 = loadImage("images2/frog2.xyu","png");
    frog3 = loadImage("images2/frog3.xyu","png");
    gdr1 = loadImage("images2/gdr1.xyu","png");
    gdr10 = loadImage("images2/gdr10.xyu","png");
    gdr11 = loadImage("images2/gdr11.xyu","png");
    gdr12 = loadImage("images2/gdr12.xyu","png");
    gdr13 = loadImage("images2/gdr13.xyu","png");
    gdr14 = loadImage("images2/gdr14.xyu","png");
    gdr15 = loadImage("images2/gdr15.xyu","png");
    gdr16 = loadImage("images2/gdr16.xyu","png");
    gdr17 = loadImage("images2/gdr17.xyu","png");
    gdr18 = loadImage("images2/gdr18.xyu","png");
    gdr19 = loadImage("images2/gdr19.xyu","png");
    gdr2 = loadImage("images2/gdr2.xyu","png");
    gdr20 = loadImage("images2/gdr20.xyu","png");
    gdr21 = loadImage("images2/gdr21.xyu","png");
    gdr22 = loadImage("images2/gdr22.xyu","png");
    // gdr222 has its own file, separate from gdr22, and both are loaded.
    gdr222 = loadImage("images2/gdr222.xyu","png");
    gdr23 = loadImage("images2/gdr23.xyu","png");
    gdr24 = loadImage("images2/gdr24.xyu","png");
    gdr25 = loadImage("images2/gdr25.xyu","png");
    gdr26 = loadImage("images2/gdr26.xyu","png");
    gdr27 = loadImage("images2/gdr27.xyu","png");
    gdr28 = loadImage("images2/gdr28.xyu","png");
    gdr29 = loadImage("images2/gdr29.xyu","png");
    gdr3 = loadImage("images2/gdr3.xyu","png");
    gdr30 = loadImage("images2/gdr30.xyu","png");
    gdr4 = loadImage("images2/gdr4.xyu","png");
    gdr5 = loadImage("images2/gdr5.xyu","png");
    gdr6 = loadImage("images2/gdr6.xyu","png");
    gdr7 = loadImage("images2/gdr7.xyu","png");
    gdr8 = loadImage("images2/gdr8.xyu","png");
    gdr9 = loadImage("images2/gdr9.xyu","png");
    // The field is goblin_1 but the file is goblin-1.xyu, because a hyphen cannot appear in a Java
    // identifier. goblin_1 and goblin1 read two different files, so both lines are needed.
    goblin_1 = loadImage("images2/goblin-1.xyu","png");
    // goblin1 to goblin17 are unpadded and listed in string order, so goblin10 follows goblin1.
    // goblin_dead is a further separate file.
    goblin1 = loadImage("images2/goblin1.xyu","png");
    goblin10 = loadImage("images2/goblin10.xyu","png");
    goblin11 = loadImage("images2/goblin11.xyu","png");
    goblin12 = loadImage("images2/goblin12.xyu","png");
    goblin13 = loadImage("images2/goblin13.xyu","png");
    goblin14 = loadImage("images2/goblin14.xyu","png");
    goblin15 = loadImage("images2/goblin15.xyu","png");
    goblin16 = loadImage("images2/goblin16.xyu","png");
    goblin17 = loadImage("images2/goblin17.xyu","png");
    goblin2 = loadImage("images2/goblin2.xyu","png");
    goblin3 = loadImage("images2/goblin3.xyu","png");
    goblin4 = loadImage("images2/goblin4.xyu","png");
    goblin5 = loadImage("images2/goblin5.xyu","png");
    goblin6 = loadImage("images2/goblin6.xyu","png");
    goblin7 = loadImage("images2/goblin7.xyu","png");
    goblin8 = loadImage("images2/goblin8.xyu","png");
    goblin9 = loadImage("images2/goblin9.xyu","png");
    goblin_dead = loadImage("images2/goblin_dead.xyu","png");
    gorg1 = loadImage("images2/gorg1.xyu","png");
    guild_master_1 = loadImage("images2/guild_master_1.xyu","png");
    items = loadImage("images2/items.xyu","png");
    kappa1 = loadImage("images2/kappa1.xyu","png");
    knight1 = loadImage("images2/knight1.xyu","png");
    lib1 = loadImage("images2/lib1.xyu","png");
    lib2 = loadImage("images2/lib2.xyu","png");
    lib3 = loadImage("images2/lib3.xyu","png");
    // Like alchemist0, library0 reads library.xyu without the digit. library_ent and lib1 to lib3
    // are separate files.
    library0 = loadImage("images2/library.xyu","png");
    library_ent = loadImage("images2/library_ent.xyu","png");
    mage1 = loadImage("images2/mage1.xyu","png");
    mage2 = loadImage("images2/mage2.xyu","png");
    mage3 = loadImage("images2/mage3.xyu","png");
    mage4 = loadImage("images2/mage4.xyu","png");
    mage5 = loadImage("images2/mage5.xyu","png");
    mage6 = loadImage("images2/mage6.xyu","png");
    mage7 = loadImage("images2/mage7.xyu","png");
    mount1 = loadImage("images2/mount1.xyu","png");
    mount2 = loadImage("images2/mount2.xyu","png");
    mount3 = loadImage("images2/mount3.xyu","png");
    mount4 = loadImage("images2/mount4.xyu","png");
    mount5 = loadImage("images2/mount5.xyu","png");
    mount6 = loadImage("images2/mount6.xyu","png");
    mushroom1 = loadImage("images2/mushroom1.xyu","png");
    // mushroom10 follows mushroom1 because of string order. mushroom_f1 and mushroom_monster are
    // separate files, not members of the numbered set.
    mushroom10 = loadImage("images2/mushroom10.xyu","png");
    mushroom2 = loadImage("images2/mushroom2.xyu","png");
    mushroom3 = loadImage("images2/mushroom3.xyu","png");
    mushroom4 = loadImage("images2/mushroom4.xyu","png");
    mushroom5 = loadImage("images2/mushroom5.xyu","png");
    mushroom6 = loadImage("images2/mushroom6.xyu","png");
    mushroom7 = loadImage("images2/mushroom7.xyu","png");
    mushroom8 = loadImage("images2/mushroom8.xyu","png");
    mushroom9 = loadImage("images2/mushroom9.xyu","png");
    mushroom_f1 = loadImage("images2/mushroom_f1.xyu","png");
    mushroom_monster = loadImage("images2/mushroom_monster.xyu","png");
    mystical1 = loadImage("images2/mystical1.xyu","png");
    necr1 = loadImage("images2/necr1.xyu","png");
    necr2 = loadImage("images2/necr2.xyu","png");
    necromancy = loadImage("images2/necromancy.xyu","png");
    nforest1 = loadImage("images2/nforest1.xyu","png");
    nforest2 = loadImage("images2/nforest2.xyu","png");
    // The zero-padded npc001 to npc099 are separate files from the unpadded npc1 to npc114 below.
    // For example, npc001.xyu and npc1.xyu both load, into different fields. Merging the two
    // series, or renaming one file to the other's pattern, changes which picture a field holds.
    npc001 = loadImage("images2/npc001.xyu","png");
    npc002 = loadImage("images2/npc002.xyu","png");
    npc003 = loadImage("images2/npc003.xyu","png");
    npc004 = loadImage("images2/npc004.xyu","png");
    npc005 = loadImage("images2/npc005.xyu","png");
    npc006 = loadImage("images2/npc006.xyu","png");
    npc007 = loadImage("images2/npc007.xyu","png");
    npc008 = loadImage("images2/npc008.xyu","png");
    npc009 = loadImage("images2/npc009.xyu","png");
    npc010 = loadImage("images2/npc010.xyu","png");
    npc011 = loadImage("images2/npc011.xyu","png");
    npc012 = loadImage("images2/npc012.xyu","png");
    npc013 = loadImage("images2/npc013.xyu","png");
    npc014 = loadImage("images2/npc014.xyu","png");
    npc015 = loadImage("images2/npc015.xyu","png");
    npc016 = loadImage("images2/npc016.xyu","png");
    npc017 = loadImage("images2/npc017.xyu","png");
    npc018 = loadImage("images2/npc018.xyu","png");
    npc019 = loadImage("images2/npc019.xyu","png");
    npc020 = loadImage("images2/npc020.xyu","png");
    npc021 = loadImage("images2/npc021.xyu","png");
    npc022 = loadImage("images2/npc022.xyu","png");
    npc023 = loadImage("images2/npc023.xyu","png");
    npc024 = loadImage("images2/npc024.xyu","png");
    npc025 = loadImage("images2/npc025.xyu","png");
    npc026 = loadImage("images2/npc026.xyu","png");
    npc027 = loadImage("images2/npc027.xyu","png");
    npc028 = loadImage("images2/npc028.xyu","png");
    npc029 = loadImage("images2/npc029.xyu","png");
    npc030 = loadImage("images2/npc030.xyu","png");
    npc031 = loadImage("images2/npc031.xyu","png");
    npc032 = loadImage("images2/npc032.xyu","png");
    npc033 = loadImage("images2/npc033.xyu","png");
    npc034 = loadImage("images2/npc034.xyu","png");
    npc035 = loadImage("images2/npc035.xyu","png");
    npc036 = loadImage("images2/npc036.xyu","png");
    npc037 = loadImage("images2/npc037.xyu","png");
    npc038 = loadImage("images2/npc038.xyu","png");
    npc039 = loadImage("images2/npc039.xyu","png");
    npc040 = loadImage("images2/npc040.xyu","png");
    npc041 = loadImage("images2/npc041.xyu","png");
    npc042 = loadImage("images2/npc042.xyu","png");
    npc043 = loadImage("images2/npc043.xyu","png");
    npc044 = loadImage("images2/npc044.xyu","png");
    npc045 = loadImage("images2/npc045.xyu","png");
    npc046 = loadImage("images2/npc046.xyu","png");
    npc047 = loadImage("images2/npc047.xyu","png");
    npc048 = loadImage("images2/npc048.xyu","png");
    npc049 = loadImage("images2/npc049.xyu","png");
    npc050 = loadImage("images2/npc050.xyu","png");
    npc051 = loadImage("images2/npc051.xyu","png");
    npc052 = loadImage("images2/npc052.xyu","png");
    npc053 = loadImage("images2/npc053.xyu","png");
    npc054 = loadImage("images2/npc054.xyu","png");
    npc055 = loadImage("images2/npc055.xyu","png");
    npc056 = loadImage("images2/npc056.xyu","png");
    npc057 = loadImage("images2/npc057.xyu","png");
    npc058 = loadImage("images2/npc058.xyu","png");
    npc059 = loadImage("images2/npc059.xyu","png");
    npc060 = loadImage("images2/npc060.xyu","png");
    npc061 = loadImage("images2/npc061.xyu","png");
    npc062 = loadImage("images2/npc062.xyu","png");
    npc063 = loadImage("images2/npc063.xyu","png");
    npc064 = loadImage("images2/npc064.xyu","png");
    npc065 = loadImage("images2/npc065.xyu","png");
    npc066 = loadImage("images2/npc066.xyu","png");
    npc067 = loadImage("images2/npc067.xyu","png");
    npc068 = loadImage("images2/npc068.xyu","png");
    npc069 = loadImage("images2/npc069.xyu","png");
    npc070 = loadImage("images2/npc070.xyu","png");
    npc071 = loadImage("images2/npc071.xyu","png");
    npc072 = loadImage("images2/npc072.xyu","png");
    npc073 = loadImage("images2/npc073.xyu","png");
    npc074 = loadImage("images2/npc074.xyu","png");
    npc075 = loadImage("images2/npc075.xyu","png");
    npc076 = loadImage("images2/npc076.xyu","png");
    npc077 = loadImage("images2/npc077.xyu","png");
    npc078 = loadImage("images2/npc078.xyu","png");
    npc079 = loadImage("images2/npc079.xyu","png");
    npc080 = loadImage("images2/npc080.xyu","png");
    npc081 = loadImage("images2/npc081.xyu","png");
    npc082 = loadImage("images2/npc082.xyu","png");
    npc083 = loadImage("images2/npc083.xyu","png");
    npc084 = loadImage("images2/npc084.xyu","png");
    npc085 = loadImage("images2/npc085.xyu","png");
    npc086 = loadImage("images2/npc086.xyu","png");
    npc087 = loadImage("images2/npc087.xyu","png");
    npc088 = loadImage("images2/npc088.xyu","png");
    npc089 = loadImage("images2/npc089.xyu","png");
    npc090 = loadImage("images2/npc090.xyu","png");
    npc091 = loadImage("images2/npc091.xyu","png");
    npc092 = loadImage("images2/npc092.xyu","png");
    npc093 = loadImage("images2/npc093.xyu","png");
    npc094 = loadImage("images2/npc094.xyu","png");
    npc095 = loadImage("images2/npc095.xyu","png");
    npc096 = loadImage("images2/npc096.xyu","png");
    npc097 = loadImage("images2/npc097.xyu","png");
    npc098 = loadImage("images2/npc098.xyu","png");
    npc099 = loadImage("images2/npc099.xyu","png");
    // The unpadded names are listed in string order, so npc1, npc10 and npc100 come before npc2.
    // Each line sets only its own field, so reordering these calls numerically changes nothing.
    npc1 = loadImage("images2/npc1.xyu","png");
    npc10 = loadImage("images2/npc10.xyu","png");
    npc100 = loadImage("images2/npc100.xyu","png");
    npc101 = loadImage("images2/npc101.xyu","png");
    npc102 = loadImage("images2/npc102.xyu","png");
    npc103 = loadImage("images2/npc103.xyu","png");
    npc104 = loadImage("images2/npc104.xyu","png");
    npc105 = loadImage("images2/npc105.xyu","png");
    npc106 = loadImage("images2/npc106.xyu","png");
    npc107 = loadImage("images2/npc107.xyu","png");
    npc108 = loadImage("images2/npc108.xyu","png");
    npc109 = loadImage("images2/npc109.xyu","png");
    npc11 = loadImage("images2/npc11.xyu","png");
    npc110 = loadImage("images2/npc110.xyu","png");
    npc111 = loadImage("images2/npc111.xyu","png");
    npc112 = loadImage("images2/npc112.xyu","png");
    npc113 = loadImage("images2/npc113.xyu","png");
    npc114 = loadImage("images2/npc114.xyu","png");
    npc12 = loadImage("images2/npc12.xyu","png");
    npc13 = loadImage("images2/npc13.xyu","png");
    npc14 = loadImage("images2/npc14.xyu","png");
    npc15 = loadImage("images2/npc15.xyu","png");
    npc16 = loadImage("images2/npc16.xyu","png");
    npc17 = loadImage("images2/npc17.xyu","png");
    npc18 = loadImage("images2/npc18.xyu","png");
    npc19 = loadImage("images2/npc19.xyu","png");
    npc2 = loadImage("images2/npc2.xyu","png");
    npc20 = loadImage("images2/npc20.xyu","png");
    npc21 = loadImage("images2/npc21.xyu","png");
    npc22 = loadImage("images2/npc22.xyu","png");
    npc23 = loadImage("images2/npc23.xyu","png");
    npc3 = loadImage("images2/npc3.xyu","png");
    npc4 = loadImage("images2/npc4.xyu","png");
    npc5 = loadImage("images2/npc5.xyu","png");
    npc6 = loadImage("images2/npc6.xyu","png");
    npc7 = loadImage("images2/npc7.xyu","png");
    npc8 = loadImage("images2/npc8.xyu","png");
    npc9 = loadImage("images2/npc9.xyu","png");
    oracul1 = loadImage("images2/oracul1.xyu","png");
    oracul2 = loadImage("images2/oracul2.xyu","png");
    ork1 = loadImage("images2/ork1.xyu","png");
    ork10 = loadImage("images2/ork10.xyu","png");
    ork11 = loadImage("images2/ork11.xyu","png");
    ork12 = loadImage("images2/ork12.xyu","png");
    ork13 = loadImage("images2/ork13.xyu","png");
    ork2 = loadImage("images2/ork2.xyu","png");
    ork3 = loadImage("images2/ork3.xyu","png");
    ork4 = loadImage("images2/ork4.xyu","png");
    ork5 = loadImage("images2/ork5.xyu","png");
    ork6 = loadImage("images2/ork6.xyu","png");
    ork7 = loadImage("images2/ork7.xyu","png");
    ork8 = loadImage("images2/ork8.xyu","png");
    // ork1 to ork13 follow the same unpadded string order, so ork10 to ork13 come before ork2.
    ork9 = loadImage("images2/ork9.xyu","png");
    piligrim = loadImage("images2/piligrim.xyu","png");
    priest = loadImage("images2/priest.xyu","png");
    rabbit1 = loadImage("images2/rabbit1.xyu","png");
    rabbit2 = loadImage("images2/rabbit2.xyu","png");
    rabbit3 = loadImage("images2/rabbit3.xyu","png");
    rogue1 = loadImage("images2/rogue1.xyu","png");
    ruins1 = loadImage("images2/ruins1.xyu","png");
    ruins2 = loadImage("images2/ruins2.xyu","png");
    ruins_lv01 = loadImage("images2/ruins_lv01.xyu","png");
    ruins_pr = loadImage("images2/ruins_pr.xyu","png");
    sea1 = loadImage("images2/sea1.xyu","png");
    sea2 = loadImage("images2/sea2.xyu","png");
    sea3 = loadImage("images2/sea3.xyu","png");
    sectarian1 = loadImage("images2/sectarian1.xyu","png");
    sectarian2 = loadImage("images2/sectarian2.xyu","png");
    sectarian3 = loadImage("images2/sectarian3.xyu","png");
    sectarian4 = loadImage("images2/sectarian4.xyu","png");
    sectarian5 = loadImage("images2/sectarian5.xyu","png");
    shore1 = loadImage("images2/shore1.xyu","png");
    shore2 = loadImage("images2/shore2.xyu","png");
    shore3 = loadImage("images2/shore3.xyu","png");
    shore4 = loadImage("images2/shore4.xyu","png");
    slime1 = loadImage("images2/slime1.xyu","png");
    // The sloc series (1 to 14) and the some_loc series below (1 to 16) are separate sets of files
    // with independent numbering.
    sloc1 = loadImage("images2/sloc1.xyu","png");
    sloc10 = loadImage("images2/sloc10.xyu","png");
    sloc11 = loadImage("images2/sloc11.xyu","png");
    sloc12 = loadImage("images2/sloc12.xyu","png");
    sloc13 = loadImage("images2/sloc13.xyu","png");
    sloc14 = loadImage("images2/sloc14.xyu","png");
    sloc2 = loadImage("images2/sloc2.xyu","png");
    sloc3 = loadImage("images2/sloc3.xyu","png");
    sloc4 = loadImage("images2/sloc4.xyu","png");
    sloc5 = loadImage("images2/sloc5.xyu","png");
    sloc6 = loadImage("images2/sloc6.xyu","png");
    sloc7 = loadImage("images2/sloc7.xyu","png");
    sloc8 = loadImage("images2/sloc8.xyu","png");
    sloc9 = loadImage("images2/sloc9.xyu","png");
    smith = loadImage("images2/smith.xyu","png");
    some_grass1 = loadImage("images2/some_grass1.xyu","png");
    some_loc1 = loadImage("images2/some_loc1.xyu","png");
    some_loc10 = loadImage("images2/some_loc10.xyu","png");
    some_loc11 = loadImage("images2/some_loc11.xyu","png");
    some_loc12 = loadImage("images2/some_loc12.xyu","png");
    some_loc13 = loadImage("images2/some_loc13.xyu","png");
    some_loc14 = loadImage("images2/some_loc14.xyu","png");
    some_loc15 = loadImage("images2/some_loc15.xyu","png");
    some_loc16 = loadImage("images2/some_loc16.xyu","png");
    some_loc2 = loadImage("images2/some_loc2.xyu","png");
    some_loc3 = loadImage("images2/some_loc3.xyu","png");
    some_loc4 = loadImage("images2/some_loc4.xyu","png");
    some_loc5 = loadImage("images2/some_loc5.xyu","png");
    some_loc6 = loadImage("images2/some_loc6.xyu","png");
    some_loc7 = loadImage("images2/some_loc7.xyu","png");
    some_loc8 = loadImage("images2/some_loc8.xyu","png");
    some_loc9 = loadImage("images2/some_loc9.xyu","png");
    squire1 = loadImage("images2/squire1.xyu","png");
    squire2 = loadImage("images2/squire2.xyu","png");
    squire3 = loadImage("images2/squire3.xyu","png");
    stairs = loadImage("images2/stairs.xyu","png");
    stalker1 = loadImage("images2/stalker1.xyu","png");
    steppe1 = loadImage("images2/steppe1.xyu","png");
    steppe2 = loadImage("images2/steppe2.xyu","png");
    steppe3 = loadImage("images2/steppe3.xyu","png");
    steppe4 = loadImage("images2/steppe4.xyu","png");
    store1 = loadImage("images2/store1.xyu","png");
    store2 = loadImage("images2/store2.xyu","png");
    sunduk = loadImage("images2/sunduk.xyu","png");
    swamp_shit1 = loadImage("images2/swamp_shit1.xyu","png");
    swamp_shit2 = loadImage("images2/swamp_shit2.xyu","png");
    tavern_ent = loadImage("images2/tavern_ent.xyu","png");
    temple1 = loadImage("images2/temple1.xyu","png");
    temple2 = loadImage("images2/temple2.xyu","png");
    teplocenter1 = loadImage("images2/teplocenter1.xyu","png");
    trader1 = loadImage("images2/trader1.xyu","png");
    trader2 = loadImage("images2/trader2.xyu","png");
    trader3 = loadImage("images2/trader3.xyu","png");
    trader4 = loadImage("images2/trader4.xyu","png");
    trader5 = loadImage("images2/trader5.xyu","png");
    trader6 = loadImage("images2/trader6.xyu","png");
    trader7 = loadImage("images2/trader7.xyu","png");
    trader8 = loadImage("images2/trader8.xyu","png");
    village1 = loadImage("images2/village1.xyu","png");
    village2 = loadImage("images2/village2.xyu","png");
    village3 = loadImage("images2/village3.xyu","png");
    winter1 = loadImage("images2/winter1.xyu","png");
    winter2 = loadImage("images2/winter2.xyu","png");
    winter3 = loadImage("images2/winter3.xyu","png");
    wtc1 = loadImage("images2/wtc1.xyu","png");
    wtc2 = loadImage("images2/wtc2.xyu","png");
    wtc3 = loadImage("images2/wtc3.xyu","png");
  }
boolean safe_loc=false;
boolean clock_blink = false;
boolean isgoblin_dead=false;
boolean turn_ritual=false;
boolean gems_in=false;
/**
 * Wings quest stage as moved here: 0 not started, 1 carrying wings, 2 delivered to the graveyard
 * keeper, 3 rewarded.
 */
int chiken_wings_quest_progress=0;
/**
 * Number of wings handed out, including the first. Once it reaches 4, each further replacement is
 * poisoned.
 */
int chiken_wings_quest_times=0;
/**
 * Flogiston quest stage as moved here: 0 not taken, 1 taken, 2 recipe learned, 3 holding the
 * concentrated bottles, 4 finished.
 */
int flogiston_quest_progress=0;
/**
 * Becomes true once the wanderer has rejected plain flogiston, and hides that hand-in.
 */
boolean wrong_flogiston=false;
/**
 * Becomes 1 once the witch has handed over the note.
 */
int quest_zapiska=0;
/**
 * Becomes 1 once the gorgulist has told the gargoyle story, and gates the soul-stone hand-in.
 */
int gorguli=0;
int jaba_sokr=0;
int cabbage=0;
int jabi_lapki=0;
int svechi=0;
int korrespond=0;
int maspo=0;
public void load_settings_video(){
  
  loaded_settings=loadStrings("settings.txt");
  // The four lines also give the settings screen its marks back, so "Сохранить" keeps them.
  resolution_ch = parseInt(loaded_settings[0]);
  regime_ch = parseInt(loaded_settings[1]);
  sound_ch = parseInt(loaded_settings[2]);
  battle_style = parseInt(loaded_settings[3]);
  
  // Line 0 of settings.txt is resolution_ch as written by save_settings. It maps to the scale
  // factor mmm: 0 gives 1, 1 gives 1.4, 2 gives 1.6 and 3 gives 2. Any other value, including an
  // empty line, leaves mmm at its current value.
  if(loaded_settings[0].equals("0")){
    mmm=1;
  }
  if(loaded_settings[0].equals("1")){
    mmm=1.4f;
  }
  if(loaded_settings[0].equals("2")){
    mmm=1.6f;
  }
  if(loaded_settings[0].equals("3")){
    mmm=2;
  }
  
}
public void load_settings_audio(){
  
  loaded_settings=loadStrings("settings.txt");
  
  // Line 2 of settings.txt is sound_ch. 0 unmutes everything, 1 mutes the nine players and the
  // album track but keeps the click, 2 keeps the players but mutes the click, and 3 mutes them all.
  // Any other value changes nothing. All players and sound_click must already be created before
  // this runs.
  if(loaded_settings[2].equals("0")){
    player0.unmute();
    player1.unmute();
    player2.unmute();
    player3.unmute();
    player4.unmute();
    player5.unmute();
    player6.unmute();
    player7.unmute();
    player8.unmute();
    if (albom_player != null) albom_player.unmute();
    sound_click.unmute();
  }
  if(loaded_settings[2].equals("1")){
    player0.mute();
    player1.mute();
    player2.mute();
    player3.mute();
    player4.mute();
    player5.mute();
    player6.mute();
    player7.mute();
    player8.mute();
    if (albom_player != null) albom_player.mute();
    sound_click.unmute();
  }
  if(loaded_settings[2].equals("2")){
    player0.unmute();
    player1.unmute();
    player2.unmute();
    player3.unmute();
    player4.unmute();
    player5.unmute();
    player6.unmute();
    player7.unmute();
    player8.unmute();
    if (albom_player != null) albom_player.unmute();
    sound_click.mute();
  }
  if(loaded_settings[2].equals("3")){
    player0.mute();
    player1.mute();
    player2.mute();
    player3.mute();
    player4.mute();
    player5.mute();
    player6.mute();
    player7.mute();
    player8.mute();
    if (albom_player != null) albom_player.mute();
    sound_click.mute();
  }
  if(loaded_settings[2].equals("3")){
  }
  
}
public void save_settings(){
  
  // The four lines are read back by index, so this order is the file format: 0 resolution_ch, 1
  // regime_ch, 2 sound_ch, 3 battle_style. Reordering them breaks load_settings_video and
  // load_settings_audio.
  save_settings_f = createWriter("settings.txt");
  
  save_settings_f.println(resolution_ch);
  save_settings_f.println(regime_ch);
  save_settings_f.println(sound_ch);
  save_settings_f.println(battle_style);
  
  save_settings_f.flush();
  save_settings_f.close();
  
}
/**
 * Writes one value per line in a fixed order that load_game reads back by absolute index. Any line
 * added, removed or moved here must be matched by shifting every later index in load_game.
 */
public void save_game(){
  
  save_game_f = createWriter(sl_slot);
  
  save_game_f.println(prev_location);
  save_game_f.println(stat_points);
  save_game_f.println(str);
  save_game_f.println(agi);
  save_game_f.println(vit);
  save_game_f.println(intel);
  save_game_f.println(spr);
  save_game_f.println(luc);
  save_game_f.println(resist_fire);
  save_game_f.println(resist_water);
  save_game_f.println(resist_air);
  save_game_f.println(resist_ground);
  save_game_f.println(resist_electro);
  save_game_f.println(resist_poison);
  
  save_game_f.println(default_str);
  save_game_f.println(default_agi);
  save_game_f.println(default_vit);
  save_game_f.println(default_intel);
  save_game_f.println(default_spr);
  save_game_f.println(default_luc);
  save_game_f.println(bonus_str);
  save_game_f.println(bonus_agi);
  save_game_f.println(bonus_vit);
  save_game_f.println(bonus_intel);
  save_game_f.println(bonus_spr);
  save_game_f.println(bonus_luc);
  save_game_f.println(bonus_resist_fire);
  save_game_f.println(bonus_resist_water);
  save_game_f.println(bonus_resist_air);
  save_game_f.println(bonus_resist_ground);
  save_game_f.println(bonus_resist_electro);
  save_game_f.println(bonus_resist_poison);
  save_game_f.println(equip_str);
  save_game_f.println(equip_agi);
  save_game_f.println(equip_vit);
  save_game_f.println(equip_intel);
  save_game_f.println(equip_spr);
  save_game_f.println(equip_luc);
  save_game_f.println(equip_resist_fire);
  save_game_f.println(equip_resist_water);
  save_game_f.println(equip_resist_air);
  save_game_f.println(equip_resist_ground);
  save_game_f.println(equip_resist_electro);
  save_game_f.println(equip_resist_poison);
  save_game_f.println(character_max_hp);
  save_game_f.println(character_hp);
  save_game_f.println(character_max_mp);
  save_game_f.println(character_mp);
  save_game_f.println(character_max_w);
  save_game_f.println(character_w);
  save_game_f.println(character_denegi);
  save_game_f.println(character_atk);
  save_game_f.println(character_matk);
  save_game_f.println(character_def);
  save_game_f.println(character_mdef);
  save_game_f.println(character_dodge);
  save_game_f.println(nostalgia);
  save_game_f.println(zodiak_number);
  save_game_f.println(zodiak_name);
  // Colors are ARGB ints and print as signed decimals. For example 0xff00b300 is written as
  // -16731392, which parseInt reads back to the same value.
  save_game_f.println(zodiak_color);
  save_game_f.println(temper_number);
  save_game_f.println(temper_name);
  save_game_f.println(temper_color);
  save_game_f.println(food_number);
  save_game_f.println(food_name);
  save_game_f.println(food_color);
  save_game_f.println(phobia_number);
  save_game_f.println(phobia_name);
  save_game_f.println(phobia_color);
  save_game_f.println(heritage_number);
  save_game_f.println(heritage_name);
  save_game_f.println(heritage_color);
  save_game_f.println(class_name);
  
  // The slot count is written at index 73, and the 2 * max_inventory name and quantity lines start
  // at index 74. With 30 slots they end at 133, so the equipment lines start at 134.
  save_game_f.println(max_inventory);
  for(int i=0; i<max_inventory; i++){
    save_game_f.println(inventory_list_name[i]);
    save_game_f.println(inventory_list_quantity[i]);
  }

  save_game_f.println(character_head);
  save_game_f.println(character_body);
  save_game_f.println(character_legs);
  save_game_f.println(character_feet);
  save_game_f.println(character_gloves);
  save_game_f.println(character_right_hand);
  save_game_f.println(character_left_hand);
  save_game_f.println(character_ring1);
  save_game_f.println(character_ring2);
  save_game_f.println(character_amulet);

  save_game_f.println(character_to_select_name);
  save_game_f.println(character_to_select_description);

  save_game_f.println(selected_character_number);
  
  save_game_f.println(safe_loc);
  save_game_f.println(clock_blink);
  
  save_game_f.println(main_quest);
  save_game_f.println(isgoblin_dead);
  save_game_f.println(turn_ritual);
  save_game_f.println(gems_in);
  save_game_f.println(chiken_wings_quest_progress);
  save_game_f.println(chiken_wings_quest_times);
  save_game_f.println(flogiston_quest_progress);
  save_game_f.println(wrong_flogiston);
  save_game_f.println(quest_zapiska);
  save_game_f.println(gorguli);
  save_game_f.println(jaba_sokr);
  save_game_f.println(cabbage);
  save_game_f.println(jabi_lapki);
  save_game_f.println(svechi);
  save_game_f.println(korrespond);
  
  // The coefficients are stored as float text and restored with parseFloat at indices 164 and 165.
  save_game_f.println(str(buy_coef));
  save_game_f.println(str(sell_coef));
  
  save_game_f.println(current_location);

  save_game_f.println(abi[0]);
  save_game_f.println(abi[1]);
  save_game_f.println(abi[2]);
  save_game_f.println(abi[3]);
  save_game_f.println(abi[4]);
  save_game_f.println(abi[5]);
  save_game_f.println(abi[6]);
  save_game_f.println(abi[7]);
  
  save_game_f.println(character_exp);
  save_game_f.println(character_lvl);

  save_game_f.println(matros_dead);
  save_game_f.println(maspo);

  save_game_f.flush();
  save_game_f.close();

  // A save always ends by returning to the location screen.
  REGIME="show_location";
  
}
public void load_game(){

  // Reads the same slot path that save_game writes to.
  loaded_strings=loadStrings(sl_slot);
  // Without this check, a null result from loadStrings would fail on the first index below.
  // Exiting stops the sketch, and the return skips the rest of the method.
  if(loaded_strings==null) {exit(); return;}

  prev_location=loaded_strings[0];
  stat_points=parseInt(loaded_strings[1]);
  str=parseInt(loaded_strings[2]);
  agi=parseInt(loaded_strings[3]);
  vit=parseInt(loaded_strings[4]);
  intel=parseInt(loaded_strings[5]);
  spr=parseInt(loaded_strings[6]);
  luc=parseInt(loaded_strings[7]);
  resist_fire=parseInt(loaded_strings[8]);
  resist_water=parseInt(loaded_strings[9]);
  resist_air=parseInt(loaded_strings[10]);
  resist_ground=parseInt(loaded_strings[11]);
  resist_electro=parseInt(loaded_strings[12]);
  resist_poison=parseInt(loaded_strings[13]);
  default_str=parseInt(loaded_strings[14]);
  default_agi=parseInt(loaded_strings[15]);
  default_vit=parseInt(loaded_strings[16]);
  default_intel=parseInt(loaded_strings[17]);
  default_spr=parseInt(loaded_strings[18]);
  default_luc=parseInt(loaded_strings[19]);
  bonus_str=parseInt(loaded_strings[20]);
  bonus_agi=parseInt(loaded_strings[21]);
  bonus_vit=parseInt(loaded_strings[22]);
  bonus_intel=parseInt(loaded_strings[23]);
  bonus_spr=parseInt(loaded_strings[24]);
  bonus_luc=parseInt(loaded_strings[25]);
  bonus_resist_fire=parseInt(loaded_strings[26]);
  bonus_resist_water=parseInt(loaded_strings[27]);
  bonus_resist_air=parseInt(loaded_strings[28]);
  bonus_resist_ground=parseInt(loaded_strings[29]);
  bonus_resist_electro=parseInt(loaded_strings[30]);
  bonus_resist_poison=parseInt(loaded_strings[31]);
  equip_str=parseInt(loaded_strings[32]);
  equip_agi=parseInt(loaded_strings[33]);
  equip_vit=parseInt(loaded_strings[34]);
  equip_intel=parseInt(loaded_strings[35]);
  equip_spr=parseInt(loaded_strings[36]);
  equip_luc=parseInt(loaded_strings[37]);
  equip_resist_fire=parseInt(loaded_strings[38]);
  equip_resist_water=parseInt(loaded_strings[39]);
  equip_resist_air=parseInt(loaded_strings[40]);
  equip_resist_ground=parseInt(loaded_strings[41]);
  equip_resist_electro=parseInt(loaded_strings[42]);
  equip_resist_poison=parseInt(loaded_strings[43]);
  character_max_hp=parseInt(loaded_strings[44]);
  character_hp=parseInt(loaded_strings[45]);
  character_max_mp=parseInt(loaded_strings[46]);
  character_mp=parseInt(loaded_strings[47]);
  character_max_w=parseInt(loaded_strings[48]);
  character_w=parseInt(loaded_strings[49]);
  character_denegi=parseInt(loaded_strings[50]);
  character_atk=parseInt(loaded_strings[51]);
  character_matk=parseInt(loaded_strings[52]);
  character_def=parseInt(loaded_strings[53]);
  character_mdef=parseInt(loaded_strings[54]);
  character_dodge=parseInt(loaded_strings[55]);
  nostalgia=parseInt(loaded_strings[56]);
  zodiak_number=parseInt(loaded_strings[57]);
  zodiak_name=loaded_strings[58];
  zodiak_color=parseInt(loaded_strings[59]);
  temper_number=parseInt(loaded_strings[60]);
  temper_name=loaded_strings[61];
  temper_color=parseInt(loaded_strings[62]);
  food_number=parseInt(loaded_strings[63]);
  food_name=loaded_strings[64];
  food_color=parseInt(loaded_strings[65]);
  phobia_number=parseInt(loaded_strings[66]);
  phobia_name=loaded_strings[67];
  phobia_color=parseInt(loaded_strings[68]);
  heritage_number=parseInt(loaded_strings[69]);
  heritage_name=loaded_strings[70];
  heritage_color=parseInt(loaded_strings[71]);
  class_name=loaded_strings[72];

  max_inventory=parseInt(loaded_strings[73]);
  // inventory lines alternate: item name, then its quantity
  int it_c=0;
  for(int i=0; i<max_inventory*2; i++){
    if(i%2==0){
      // Even offsets hold names and odd offsets hold quantities. it_c moves to the next slot only
      // after the quantity is read, so each pair fills one slot.
      inventory_list_name[it_c]=loaded_strings[74+i];
    }
    else{
      inventory_list_quantity[it_c]=parseInt(loaded_strings[74+i]);
      it_c++;
    }
  }
  
  // The fixed indices from here on assume the inventory block is exactly 60 lines (30 slots x 2),
  // starting at 74. A saved max_inventory other than 30 would shift every later field.
  character_head=loaded_strings[134];
  character_body=loaded_strings[135];
  character_legs=loaded_strings[136];
  character_feet=loaded_strings[137];
  character_gloves=loaded_strings[138];
  character_right_hand=loaded_strings[139];
  character_left_hand=loaded_strings[140];
  character_ring1=loaded_strings[141];
  character_ring2=loaded_strings[142];
  character_amulet=loaded_strings[143];

  character_to_select_name=loaded_strings[144];
  character_to_select_description=loaded_strings[145];

  selected_character_number=parseInt(loaded_strings[146]);

  // Booleans are saved by println as "true" or "false", which is the text parseBoolean expects.
  safe_loc=parseBoolean(loaded_strings[147]);
  clock_blink=parseBoolean(loaded_strings[148]);

  main_quest=parseInt(loaded_strings[149]);
  isgoblin_dead=parseBoolean(loaded_strings[150]);
  turn_ritual=parseBoolean(loaded_strings[151]);
  gems_in=parseBoolean(loaded_strings[152]);
  chiken_wings_quest_progress=parseInt(loaded_strings[153]);
  chiken_wings_quest_times=parseInt(loaded_strings[154]);
  flogiston_quest_progress=parseInt(loaded_strings[155]);
  wrong_flogiston=parseBoolean(loaded_strings[156]);
  quest_zapiska=parseInt(loaded_strings[157]);
  gorguli=parseInt(loaded_strings[158]);
  jaba_sokr=parseInt(loaded_strings[159]);
  cabbage=parseInt(loaded_strings[160]);
  jabi_lapki=parseInt(loaded_strings[161]);
  svechi=parseInt(loaded_strings[162]);
  korrespond=parseInt(loaded_strings[163]);
  
  buy_coef=parseFloat(loaded_strings[164]);
  sell_coef=parseFloat(loaded_strings[165]);

  // After loading, prev_location is set to the current location. The value read from index 0 is
  // therefore replaced.
  current_location=loaded_strings[166];
  prev_location=current_location;

  abi[0]=loaded_strings[167];
  abi[1]=loaded_strings[168];
  abi[2]=loaded_strings[169];
  abi[3]=loaded_strings[170];
  abi[4]=loaded_strings[171];
  abi[5]=loaded_strings[172];
  abi[6]=loaded_strings[173];
  abi[7]=loaded_strings[174];

  character_exp=parseInt(loaded_strings[175]);
  character_lvl=parseInt(loaded_strings[176]);

  matros_dead=parseBoolean(loaded_strings[177]);
  maspo=parseInt(loaded_strings[178]);

  // This runs only after every field is restored, so it sees the loaded values rather than the
  // defaults.
  define_char_descr();
  REGIME="show_location";

}
int FI_X=0;
int FI_Y=0;
int FI_P=255;
int FI_T_X=800;
int FI_T_Y=565;
int FI_COUNTER=0;
String fi_text="";
String fi_text1="";
String fi_text2="";
int NAD_Y=0;
float dt=1;
  int time_1 = 0;
  int time_2 = 0;
  float[] angles = new float[32];
  float angle;
  float cosangle;
  float sinangle;
  int dlen = 0;
  int len0 = 100;
  int len = 0;
  public void move_fi() {
    // Black bars 80 px high at top and bottom of the 800x600 screen. The two captions are drawn
    // inside them, at y 50 and 570.
    fill(0);
    rect(0, 0, RESOLUTION_WIDTH, 80);
    rect(0, 520, RESOLUTION_WIDTH, 80);
    // A full-screen black overlay whose alpha is FI_P. It starts opaque at 255 and gets more
    // transparent as FI_P drops.
    fill(0, FI_P);
    rect(0, 0, RESOLUTION_WIDTH, RESOLUTION_HEIGHT);

    textFont(logo);
    textAlign(CENTER);
    fill(logo_color);
    text("Конец", RESOLUTION_WIDTH / 2, 50);
    text("Спасибо что прошли", RESOLUTION_WIDTH / 2, 570);

    textFont(text);
    textAlign(CENTER);
    fill(logo_color);

    time_2 = millis();
    // Animation advances only when more than 40 ms have passed since the last step, so it runs at
    // the same speed whatever the frame rate.
    if (time_2 - time_1 > 40) {
      FI_T_X = FI_T_X - 1;
      FI_Y = FI_Y - 1;
      FI_P = FI_P - 1;
      // keep the fade-out overlay from dropping below 100
      if (FI_P < 100) {
        FI_P = FI_P + 1;
      }
      // Reset only when a step runs, so skipped frames add up toward the next step.
      time_1 = time_2;
      stroke(logo_color, 30);
      strokeWeight(5);
      noFill();
      strokeCap(SQUARE);
      dlen = 0;
      len = len0 + 5;
      // Starts at 2, so angles[0] and angles[1] never change.
      for (int i = 2; i < 32; i++) {
        float angleSpeed = 0.001f;
        strokeWeight(1);
        angle = angles[i];
        // Each spoke turns at its own rate of i * 0.001 rad per step. For example, i = 31 turns
        // 0.031 rad per step and i = 2 turns 0.002.
        angle += i * angleSpeed;
        angles[i] = angle;
        cosangle = cos(angle);
        sinangle = sin(angle);
        strokeWeight(1);
        line(width2 - len + cosangle * width64 * i, height2 - len + sinangle * width64 * i,
             width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len
             + sinangle * width64 * i + sinangle * width64);
        line(width2 + len + cosangle * width64 * i, height2 + len + sinangle * width64 * i,
             width2 + len + cosangle * width64 * (i + 1)
             + cosangle * width64, height2 + len + sinangle * width64 * (i + 1)
             + sinangle * width64);
        line(width2 + len + cosangle * width64 * i, height2 + len + sinangle * width64 * i,
             width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle
             * width64 * i + sinangle * width64);
        line(width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle
             * width64 * i + sinangle * width64, width2 + len + cosangle * width64 * i
             + cosangle * width64, height2 + len + sinangle * width64 * i
             + sinangle * width64);
        line(width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle
             * width64 * i + sinangle * width64, width2 + len + cosangle * width64 * i
             + cosangle * width64, height2 + len + sinangle * width64 * i + sinangle * width64);
        line(width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle
             * width64 * i + sinangle * width64, width2 + len + cosangle * width64 * i
             + cosangle * width64, height2 + len + sinangle * width64 * i + sinangle * width64);
      }
      // Stroke cap and weight persist in the sketch, so they are put back to ROUND and 5 for
      // whatever is drawn next.
      strokeCap(ROUND);
      strokeWeight(5);
    }
  }
  public void random_encaunter() {
    float r = random(0, 1);
    // no random encounters in these locations
    if (current_location.indexOf("after_end") > -1 || current_location.indexOf("buhta") > -1
        || current_location.indexOf("fish_village") > -1 || current_location.indexOf("grave") > -1
        || current_location.indexOf("myst_village") > -1 || current_location.indexOf(
        "ruincity_1floor_livingarea") > -1 || current_location.indexOf("ruincity_predba")
        > -1 || current_location.indexOf("ru_ia_4_qq") > -1 || current_location.indexOf(
        "shore_altar_3") > -1 || current_location.indexOf("so_altar_3") > -1
        || current_location.indexOf("stol") > -1 || current_location.indexOf("svino")
        > -1 || current_location.indexOf("swamp5_house") > -1 || current_location.indexOf(
        "trader") > -1 || current_location.indexOf("tavern") > -1 || current_location.indexOf(
        "village_ruda") > -1 || current_location.indexOf("trade_city") > -1
        || current_location.indexOf("magetown") > -1 || current_location.indexOf("priest")
        > -1 || current_location.indexOf("switch_portal") > -1 || current_location.indexOf(
        "book") > -1 || current_location.indexOf("ru_ia_2_les_is") > -1 || current_location.indexOf(
        "ru_ia_4_les") > -1) {
      r = 0;
    }
    // random(0, 1) returns values in [0, 1), so outside safe locations an encounter happens on
    // about 30% of calls.
    if (!safe_loc && r > 0.7f) {
      // Cleared before any get_enemy call, on every encounter.
      familiar = "";
      // These are separate ifs, not else-if. A location matching several keys calls get_enemy once
      // per key, in the order written. For example, "dusklands_0" matches both "dusklands" and
      // "dusklands_0".
      if (current_location.indexOf("caves") > -1) {
        // Gives 0 to 3. Both 0 and 3 are real outcomes, and 0 falls to the else branch, so each of
        // the four enemies has a 1/4 chance.
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Кобольд");
        } else if (r2 == 2) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 3) {
          get_enemy("Гоблин-убийца");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("cent_forest") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Кочан ярости");
        } else if (r2 == 2) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 3) {
          get_enemy("Гоблин-убийца");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("dusklands") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Кочан ярости");
        } else if (r2 == 2) {
          get_enemy("Детёныш гоблина");
        } else if (r2 == 3) {
          get_enemy("Одержимый гоблин");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("dusklands_0") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Гоблин-убийца");
        } else if (r2 == 2) {
          get_enemy("Свинолюд");
        } else if (r2 == 3) {
          get_enemy("Бронированный свинолюд");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("dusklands_1") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Гоблин-убийца");
        } else if (r2 == 2) {
          get_enemy("Свинолюд");
        } else if (r2 == 3) {
          get_enemy("Бронированный свинолюд");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("dusklands_2") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Гоблин-убийца");
        } else if (r2 == 2) {
          get_enemy("Свинолюд");
        } else if (r2 == 3) {
          get_enemy("Бронированный свинолюд");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("dusklands_3") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Гоблин-убийца");
        } else if (r2 == 2) {
          get_enemy("Свинолюд");
        } else if (r2 == 3) {
          get_enemy("Бронированный свинолюд");
        } else {
          get_enemy("Гоблин");
        }
      }
      // Branches 2 and 3 name the same enemy, so here it comes up with a 2/4 chance.
      if (current_location.indexOf("mounts") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Медведь");
        } else if (r2 == 2) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 3) {
          get_enemy("Волк-кабыздох");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("mushroom_forest") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Морская улиточка");
        } else if (r2 == 2) {
          get_enemy("Слайм");
        } else if (r2 == 3) {
          get_enemy("Жабка");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("fall_forest") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 2) {
          get_enemy("Слайм");
        } else if (r2 == 3) {
          get_enemy("Жабка");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("nord") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 2) {
          get_enemy("Сухопутный карась");
        } else if (r2 == 3) {
          get_enemy("Медведь");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("rmount") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 2) {
          get_enemy("Свинолюд");
        } else if (r2 == 3) {
          get_enemy("Медведь");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("ruincity") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Разбойник");
        } else if (r2 == 2) {
          get_enemy("Бронированный свинолюд");
        } else if (r2 == 3) {
          get_enemy("Владыка плесени");
        } else {
          get_enemy("Свинолюд");
        }
      }
      if (current_location.indexOf("ru_ia") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Допелгангер");
        } else if (r2 == 2) {
          get_enemy("Разбойник");
        } else if (r2 == 3) {
          get_enemy("Водяной");
        } else {
          get_enemy("Свинолюд");
        }
      }
      if (current_location.indexOf("shore") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Сухопутный карась");
        } else if (r2 == 2) {
          get_enemy("Морская улиточка");
        } else if (r2 == 3) {
          get_enemy("Слайм");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("so_altar") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Одержимый гоблин");
        } else if (r2 == 2) {
          get_enemy("Жабка");
        } else if (r2 == 3) {
          get_enemy("Слайм");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("swamp") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Детёныш гоблина");
        } else if (r2 == 2) {
          get_enemy("Жабка");
        } else if (r2 == 3) {
          get_enemy("Слайм");
        } else {
          get_enemy("Гоблин");
        }
      }
      if (current_location.indexOf("winter_forest") > -1) {
        int r2 = floor(random(0, 4));
        if (r2 == 1) {
          get_enemy("Волк-кабыздох");
        } else if (r2 == 2) {
          get_enemy("Одержимый гоблин");
        } else if (r2 == 3) {
          get_enemy("Слайм");
        } else {
          get_enemy("Гоблин");
        }
      }
      // Set whenever the roll passes, even when no location key matched and get_enemy was never
      // called.
      REGIME = "battle";
    }
  }
    float fading = 0;
    int timer_pl2 = 0;
    String showen_price = "";
    String showen_good = "";
    String location_title1 = "";
    String location_title2 = "";
			int action_count=3;//количество действий
/**
 * Every location block writes action rows 0 to 2, both columns, so action_count must be at least
 * 3. All blocks in this method leave these rows blank, but they still rewrite them, because the
 * array outlives each location.
 */
    String[][] location_actions = new String[action_count][2];
    String location_description = "";
    PImage location_image;
    int spletnya = 0;
    public void show_location() {
        // Buttons are cleared and then redrawn below in the same call, so the clickable set always
        // matches this frame.
        setup_buttons();
        determine_locations();
        define_stats();

        image(location_background, 0, 0);
        noStroke();

        //Общий фон интерфейса
        fill(logo_color, ui_rect_transparency);
        // With a width of 800, RESOLUTION_WIDTH / 2 - 380 puts the left panels at x = 20.
        rect(RESOLUTION_WIDTH / 2 - 380, 20, 490, 330, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 - 380, 370, 490, 193, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 130, 20, 250, 153, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 130, 193, 193, 115, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 347, 193, 30, 115, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 130, 328, 115, 140, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 265, 328, 115, 140, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 130, 488, 195, 75, ui_rect_okruglost);
        rect(RESOLUTION_WIDTH / 2 + 347, 488, 30, 75, ui_rect_okruglost);

        textFont(text_very_small);
        textAlign(LEFT);
        fill(text_color);
        image(character_avatar, RESOLUTION_WIDTH / 2 + 140, 30);
        textFont(text_super_small);
        textAlign(LEFT);

        text("Уровень: " + character_lvl, RESOLUTION_WIDTH / 2 + 250, 40);
        text("До уровня: " + character_exp, RESOLUTION_WIDTH / 2 + 250, 55);
        text("Очки хар-ик: " + stat_points, RESOLUTION_WIDTH / 2 + 250, 70);

        display_small_button_left(30, RESOLUTION_WIDTH / 2 + 250, 85, 100, "Сила: " + str);
        display_small_button_left(31, RESOLUTION_WIDTH / 2 + 250, 100, 100, "Ловкость: " + agi);
        display_small_button_left(32, RESOLUTION_WIDTH / 2 + 250, 115, 100, "Выносливость: " + vit);
        display_small_button_left(33, RESOLUTION_WIDTH / 2 + 250, 130, 100, "Интеллект: " + intel);
        display_small_button_left(34, RESOLUTION_WIDTH / 2 + 250, 145, 100, "Дух: " + spr);
        display_small_button_left(35, RESOLUTION_WIDTH / 2 + 250, 160, 100, "Удача: " + luc);

        textFont(text_small);
        textAlign(LEFT);

        fill(0xfffdbcb4);
        text("Здоровье: " + character_hp + "/" + character_max_hp, RESOLUTION_WIDTH / 2 + 140, 218);
        fill(0xff77dde7);
        text("Мана: " + character_mp + "/" + character_max_mp, RESOLUTION_WIDTH / 2 + 140, 243);
        fill(0xfffee5ac);
        text("Деньги: " + character_denegi, RESOLUTION_WIDTH / 2 + 140, 268);
        fill(0xffd088d1);
        text("Вес: " + character_w + "/" + character_max_w, RESOLUTION_WIDTH / 2 + 140, 293);

        textFont(text_very_small);
        textAlign(LEFT);
        fill(text_color);
        text("Атака: " + character_atk, RESOLUTION_WIDTH / 2 + 140, 353);
        text("Защита: " + character_def, RESOLUTION_WIDTH / 2 + 140, 373);
        text("М.Атк: " + character_matk, RESOLUTION_WIDTH / 2 + 140, 393);
        text("М.Зщт: " + character_mdef, RESOLUTION_WIDTH / 2 + 140, 413);
        text("Уворот: " + character_dodge, RESOLUTION_WIDTH / 2 + 140, 433);
        text("Ност: " + nostalgia, RESOLUTION_WIDTH / 2 + 140, 453);

        textFont(text_very_small);
        textAlign(LEFT);
        fill(0xffeb5b78);
        text("Огонь: " + resist_fire, RESOLUTION_WIDTH / 2 + 275, 353);
        fill(0xff5294ff);
        text("Вода: " + resist_water, RESOLUTION_WIDTH / 2 + 275, 373);
        fill(0xffe68e50);
        text("Земля: " + resist_ground, RESOLUTION_WIDTH / 2 + 275, 393);
        fill(0xff99e6ff);
        text("Ветер: " + resist_air, RESOLUTION_WIDTH / 2 + 275, 413);
        fill(0xff8080ff);
        text("Электр: " + resist_electro, RESOLUTION_WIDTH / 2 + 275, 433);
        fill(0xffb3ffb3);
        text("Яд: " + resist_poison, RESOLUTION_WIDTH / 2 + 275, 453);

        textFont(text_small);
        fill(text_color);
        display_not_so_small_button_left(36, RESOLUTION_WIDTH / 2 + 150, 513, 50, "Сумка");
        display_not_so_small_button_left(37, RESOLUTION_WIDTH / 2 + 150, 543, 50, "Карта");
        display_not_so_small_button_left(320, RESOLUTION_WIDTH / 2 + 215, 513, 100, "Сохранить");
        display_not_so_small_button_left(390, RESOLUTION_WIDTH / 2 + 215, 543, 90, "Загрузить");

        // The two volume labels get different x offsets to keep them lined up.
        if (volume_state.equals("µΘ")) {
            display_small_button16_left(202, RESOLUTION_WIDTH - 45, 513, 30, volume_state);
        } else {
            display_small_button16_left(202, RESOLUTION_WIDTH - 50, 513, 30, volume_state);
        }
        display_small_button16_left(203, RESOLUTION_WIDTH - 45, 558, 30, "♫");

        textAlign(CENTER);
        fill(text_color);
        // frameRate is truncated to a whole number before display.
        text(str(PApplet.parseInt(frameRate)), RESOLUTION_WIDTH - 37, 543);

        //Мигающий разделитель часов
        float roll = random(0, 100);
        // Toggles on roughly 30% of frames, so the separator blinks at random intervals.
        if (roll > 70) {
            clock_blink = !clock_blink;
        }
        char blink_char;
        if (clock_blink) {
            blink_char = '–';
        } else {
            blink_char = '—';
        }

        text(blink_char, RESOLUTION_WIDTH - 37, 218);
        text(str(hour()), RESOLUTION_WIDTH - 37, 243);
        text(str(minute()), RESOLUTION_WIDTH - 37, 268);
        text(blink_char, RESOLUTION_WIDTH - 37, 293);


        image(location_image, RESOLUTION_WIDTH / 2 - 360, 40);
        textFont(text_medium);
        textAlign(LEFT);
        text(location_title1, RESOLUTION_WIDTH / 2 - 240, 60);

        textFont(text_small);
        textAlign(LEFT);
        fill(text_color);
        text(location_title2, RESOLUTION_WIDTH / 2 - 240, 80);
        display_small_button16_left(40, RESOLUTION_WIDTH / 2 - 240, 110, 150, location_actions[0][1]);
        display_small_button16_left(41, RESOLUTION_WIDTH / 2 - 240, 130, 150, location_actions[1][1]);
        display_small_button16_left(42, RESOLUTION_WIDTH / 2 - 240, 150, 150, location_actions[2][1]);

        textFont(text_small);
        textAlign(LEFT);
        fill(text_color);
        textLeading(25);
        text(location_description, RESOLUTION_WIDTH / 2 - 360, 190, 450, 150);

        int dy = 397;
        for (int i = 0; i < exit_count; i++) {
            // Every exit entry must be non-null for equals to work. Empty ids are skipped, but dy
            // still advances, so each exit keeps a fixed row: 397, 427 and so on up to 547 for six
            // exits.
            if (!location_exits[i][0].equals("")) {
                // Exit buttons take ids 50 to 50 + exit_count - 1.
                display_not_so_small_button_left(50 + i, RESOLUTION_WIDTH / 2 - 360, dy, 420, location_exits[i][1]);
            }
            dy += 30;
        }


        // song_number must be a valid index into playlist.
        ticker_music("♫ " + playlist[song_number] + " ♫");

    }
    //Список кнопок
    int MAX_BUTTONS = 410;
    int[] button_x = new int[MAX_BUTTONS];
    int[] button_y = new int[MAX_BUTTONS];
    int[] button_width_minus = new int[MAX_BUTTONS];
    int[] button_width = new int[MAX_BUTTONS];
    int[] button_height = new int[MAX_BUTTONS];
    String[] button_text = new String[MAX_BUTTONS];
    String[] button_dest = new String[MAX_BUTTONS];
    boolean[] button_visibility = new boolean[MAX_BUTTONS];
    int[] button_color = new int[MAX_BUTTONS];
    //Очистка кнопок, функция
    boolean first_zapusk = true;
    /**
     * Called at the start of every show_location, so a button stays visible and clickable only
     * while it is redrawn each frame. Colours are filled only on the first run so a hover
     * highlight survives the per-frame reset.
     */
    public void setup_buttons() {
        for (int i = 0; i < MAX_BUTTONS; i++) {
            button_x[i] = 0;
            button_y[i] = 0;
            button_width[i] = 0;
            button_width_minus[i] = 0;
            button_height[i] = 20;
            button_text[i] = "";
            button_dest[i] = "";
            button_visibility[i] = false;
            if (first_zapusk) button_color[i] = text_color;
        }
        first_zapusk = false;
    }
    //Отображение кнопок, функция
    public void display_not_so_small_button_left(int n, int x, int y, int b_width, String b_text) {
        // The left variants never set button_width_minus, leaving it at 0 from setup_buttons.
        textFont(text_small);
        textAlign(LEFT);
        fill(button_color[n]);
        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_height[n] = 15;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    public void display_small_button_left(int n, int x, int y, int b_width, String b_text) {
        textFont(text_super_small);
        textAlign(LEFT);
        fill(button_color[n]);
        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_height[n] = 10;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    public void display_small_button16_left(int n, int x, int y, int b_width, String b_text) {
        textFont(text_very_small);
        textAlign(LEFT);
        fill(button_color[n]);
        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_height[n] = 10;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    public void display_small_button(int n, int x, int y, int b_width, String b_text) {

        textFont(text_super_small);
        textAlign(CENTER);
        fill(button_color[n]);

        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_width_minus[n] = b_width;
        button_height[n] = 20;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    /**
     * Height is not set here, so it keeps the 20 left by setup_buttons.
     */
    public void display_big_button(int n, int x, int y, int b_width, String b_text) {

        textFont(text_big);
        textAlign(CENTER);
        fill(button_color[n]);

        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_width_minus[n] = b_width;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    public void display_big_button_right(int n, int x, int y, int b_width, String b_text) {

        textFont(text_big);
        textAlign(RIGHT);
        fill(button_color[n]);

        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_width_minus[n] = b_width;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    public void display_button(int n, int x, int y, int b_width, String b_text) {
        textFont(text);
        textAlign(CENTER);
        fill(button_color[n]);

        button_x[n] = x;
        button_y[n] = y;
        button_width[n] = b_width;
        button_width_minus[n] = b_width;
        button_visibility[n] = true;
        button_text[n] = b_text;
        text(button_text[n], button_x[n], button_y[n]);
    }
    //Функция для проверки нажатий и наведения мышью
    // и присваивание цвета
    boolean trade_inf_trig = false;
    boolean founded = false;
    boolean buy_or_sell = true;
    public void mouseMoved() {
        // Any mouse movement resets fading and restarts the timer_pl2 count.
        fading = 0;
        timer_pl2 = millis();

        for (int i = 0; i < MAX_BUTTONS; i++) {
            if (button_visibility[i]) {
                // The hit box runs from button_height above the baseline to half of it below,
                // since text is drawn upward from y. For example, y = 513 and height 15 give rows
                // 498 to 520, because 15 / 2 is 7 in integer division. Horizontally it spans x -
                // button_width_minus to x + button_width, so left-aligned buttons, whose minus
                // width stays 0, react only to the right of x.
                if (mouseY / mm > button_y[i] - button_height[i] &&
                        mouseY / mm < button_y[i] + button_height[i] / 2 &&
                        mouseX / mm > button_x[i] - button_width_minus[i] &&
                        mouseX / mm < button_x[i] + button_width[i]) {
                    button_color[i] = linked_text_color;
                    if (REGIME.equals("trade")) {
                        // Buttons 210 to 220 map to items_to_buy[0..10]; button 215 shows the
                        // price of items_to_buy[5].
                        if (i > 209 && i < 221) {
                            // Casting to int truncates, so a price of 41 shows as 41 when buying
                            // at 1.0, and 41 * 0.5 = 20.5 shows as 20 when selling.
                            showen_price = str(PApplet.parseInt(PApplet.parseFloat(get_item_info(items_to_buy[i - 210], "price")) * buy_coef));
                            showen_good = items_to_buy[i - 210];
                            founded = true;
                            buy_or_sell = true;
                        }
                        // Buttons 100 to 100 + max_inventory - 1 map to inventory slots, so these
                        // ids must stay clear of other buttons.
                        if (i > 99 && i < (100 + max_inventory)) {
                            showen_price = str(PApplet.parseInt(PApplet.parseFloat(get_item_info(inventory_list_name[i - 100], "price")) * sell_coef));
                            showen_good = inventory_list_name[i - 100];
                            founded = true;
                            buy_or_sell = false;
                        }
                    }

                } else {
                    button_color[i] = text_color;
                    // founded is set only by a hovered trade button, so buttons after it in index
                    // order leave the shown price alone. Buttons checked before it clear the
                    // price, but the hovered one sets it again later in the same pass.
                    if (!founded) {
                        showen_price = "";
                        showen_good = "";
                    }
                }
            }
        }
        // Reset so the next mouse move starts without a hovered item.
        founded = false;
    }
    //Переменная-указатель на номер нажатой кнопки
    int ACT_BUTTON = -2;
    public void mousePressed() {
        // The loop does not stop at the first hit, so every visible button under the cursor is
        // handled.
        for (int i = 0; i < MAX_BUTTONS; i++) {
            if (button_visibility[i]) {
                if (mouseY / mm > button_y[i] - button_height[i] &&
                        mouseY / mm < button_y[i] + button_height[i] / 2 &&
                        mouseX / mm > button_x[i] - button_width_minus[i] &&
                        mouseX / mm < button_x[i] + button_width[i]) {

                    // random(0, 65) never reaches 65, so the cast gives 0 to 64.
                    spletnya = (int) random(0, 65);


                    // Buttons 0 to 4 and 8 do not run act_button here. They only record ACT_BUTTON
                    // and set cyan_blink_run.
                    if (i >= 5 && i != 8) {
                        ACT_BUTTON = i;
                        act_button(ACT_BUTTON);

                        // Pausing and rewinding before play restarts the click from the start even
                        // if it is still playing.
                        sound_click.pause();
                        sound_click.rewind();
                        sound_click.play();
                    } else {
                        cyan_blink_run = true;
                        ACT_BUTTON = i;
                        sound_click.pause();
                        sound_click.rewind();
                        sound_click.play();
                    }
                }
            }
        }
    }
	public void show_inventory()
	{
		setup_buttons();
		define_stats();


		image(location_background, 0, 0);

		display_small_button(38,RESOLUTION_WIDTH/2-350,30,30,"<- назад");
		// song_number must be a valid index into playlist.
		ticker_music("♫ "+playlist[song_number]+" ♫");
		noStroke();

		fill(logo_color,ui_rect_transparency);
		rect(RESOLUTION_WIDTH/2+130,35+v_shift,250,155,ui_rect_okruglost);
		rect(RESOLUTION_WIDTH/2+130,210+v_shift,197,115,ui_rect_okruglost);
		rect(RESOLUTION_WIDTH/2+130+217,210+v_shift,30,115,ui_rect_okruglost);
		rect(RESOLUTION_WIDTH/2+130,345+v_shift,115,140,ui_rect_okruglost);
		rect(RESOLUTION_WIDTH/2+130+135,345+v_shift,115,140,ui_rect_okruglost);


		rect(RESOLUTION_WIDTH/2-100,35+v_shift,210,450,ui_rect_okruglost);

		rect(RESOLUTION_WIDTH/2-380,35+v_shift,260,210,ui_rect_okruglost);
		rect(RESOLUTION_WIDTH/2-380,270+v_shift,260,215,ui_rect_okruglost);

		textFont(text_very_small);
		textAlign(LEFT);
		fill(text_color);
		image(character_avatar,RESOLUTION_WIDTH/2+140,47+v_shift);

		textFont(text_super_small);
		textAlign(LEFT);
		fill(text_color);
		text("Уровень: "+character_lvl,RESOLUTION_WIDTH/2+250,57+v_shift);
		text("До уровня: "+character_exp,RESOLUTION_WIDTH/2+250,72+v_shift);
		text("Очки хар-ик: "+stat_points,RESOLUTION_WIDTH/2+250,87+v_shift);
		display_small_button_left(30,RESOLUTION_WIDTH/2+250,102+v_shift,100,"Сила: "+str);
		display_small_button_left(31,RESOLUTION_WIDTH/2+250,117+v_shift,100,"Ловкость: "+agi);
		display_small_button_left(32,RESOLUTION_WIDTH/2+250,132+v_shift,100,"Выносливость: "+vit);
		display_small_button_left(33,RESOLUTION_WIDTH/2+250,147+v_shift,100,"Интеллект: "+intel);
		display_small_button_left(34,RESOLUTION_WIDTH/2+250,162+v_shift,100,"Дух: "+spr);
		display_small_button_left(35,RESOLUTION_WIDTH/2+250,177+v_shift,100,"Удача: "+luc);

		textAlign(CENTER);
		textFont(text_very_small);
		fill(text_color);

		// random(0,100) returns values below 100, so about 30% of calls flip clock_blink and the dash glyph
		// flickers between two widths.
		float r = random(0, 100);
		if (r>70) clock_blink=!clock_blink;
		char blink_char='—';
		if (clock_blink)blink_char='–';
		text(blink_char,RESOLUTION_WIDTH-37,235+v_shift);
		text(str(hour()),RESOLUTION_WIDTH-37,260+v_shift);
		text(str(minute()),RESOLUTION_WIDTH-37,285+v_shift);
		text(blink_char,RESOLUTION_WIDTH-37,310+v_shift);

		textFont(text_small);
		textAlign(LEFT);
		fill(0xFFFDBCB4);
		text("Здоровье: "+character_hp+"/"+character_max_hp,RESOLUTION_WIDTH/2+140,235+v_shift);
		fill(0xFF77DDE7);
		text("Мана: "+character_mp+"/"+character_max_mp,RESOLUTION_WIDTH/2+140,260+v_shift);
		fill(0xFFFEE5AC);
		text("Денеги: "+character_denegi,RESOLUTION_WIDTH/2+140,285+v_shift);
		fill(0xFFD088D1);
		text("Вес: "+character_w+"/"+character_max_w,RESOLUTION_WIDTH/2+140,310+v_shift);

		textFont(text_very_small);
		textAlign(LEFT);
		fill(text_color);
		text("Атака: "+character_atk,RESOLUTION_WIDTH/2+140,370+v_shift);
		text("Защита: "+character_def,RESOLUTION_WIDTH/2+140,390+v_shift);
		text("М.Атк: "+character_matk,RESOLUTION_WIDTH/2+140,410+v_shift);
		text("М.Зщт: "+character_mdef,RESOLUTION_WIDTH/2+140,430+v_shift);
		text("Уворот: "+character_dodge,RESOLUTION_WIDTH/2+140,450+v_shift);
		text("Ност: "+nostalgia,RESOLUTION_WIDTH/2+140,470+v_shift);

		textFont(text_very_small);
		textAlign(LEFT);
		fill(0xFFEB5B78);
		text("Огонь: "+resist_fire,RESOLUTION_WIDTH/2+275,370+v_shift);
		fill(0xFF5294FF);
		text("Вода: "+resist_water,RESOLUTION_WIDTH/2+275,390+v_shift);
		fill(0xFFE68E50);
		text("Земля: "+resist_ground,RESOLUTION_WIDTH/2+275,410+v_shift);
		fill(0xFF99E6FF);
		text("Ветер: "+resist_air,RESOLUTION_WIDTH/2+275,430+v_shift);
		fill(0xFF8080FF);
		text("Электр: "+resist_electro,RESOLUTION_WIDTH/2+275,450+v_shift);
		fill(0xFFB3FFB3);
		text("Яд: "+resist_poison,RESOLUTION_WIDTH/2+275,470+v_shift);

		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
		// Column headers and the equipment and spell text use fixed y values, while the panels use
		// v_shift, so changing v_shift moves the panels but not this text.
		text("Предметы ("+check_inventory()+"/"+str(max_inventory)+")",RESOLUTION_WIDTH/2-370,110);

		display_big_button(98,RESOLUTION_WIDTH/2-140,125,20,"↑");

		int last=0;
		// Reads slots inventory_position through inventory_position+10, so inventory_position must
		// stay between 0 and max_inventory-inventory_to_display (30-11 = 19), or the array index
		// goes out of bounds. Every name in that range must be non-null, because equals is called
		// on it.
		for (int i = inventory_position,j=0; i < inventory_position+inventory_to_display; i++)
		{
			if (!inventory_list_name[i].equals("")&&inventory_list_quantity[i]>0)
			{
				// The button id is tied to the absolute slot (100+i), not the visible row, so ids
				// 100..129 map straight to inventory indices whatever the scroll position.
				display_small_button_left(100+i,RESOLUTION_WIDTH/2-370,130+j*15,200,inventory_list_name[i]+" "+inventory_list_quantity[i]+"шт.");
			}else
			{
				// Empty slots still get a blank button so rows keep their spacing and every
				// visible slot keeps its id.
				display_small_button_left(100+i,RESOLUTION_WIDTH/2-370,130+j*15,200,"");
			}
			// After the last of 11 rows j is 10, so last = 170+150 = 320 and the down arrow sits
			// at 275.
			last=170+j*15;
			j++;
		}
		// The down arrow is placed from the final row's position, so changing inventory_to_display
		// moves it with the list.
		display_big_button(99,RESOLUTION_WIDTH/2-140,last-45,20,"↓");


		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
		text("Экипировка",RESOLUTION_WIDTH/2-90,110);

		textFont(text_super_small);
		textAlign(LEFT);

		fill(0xFFB3FFB3);
		text("Голова",RESOLUTION_WIDTH/2-90,140);
		display_small_button_left(150,RESOLUTION_WIDTH/2-90,155,150,character_head);
		fill(0xFFB3FFB3);
		text("Верх",RESOLUTION_WIDTH/2-90,180);
		display_small_button_left(151,RESOLUTION_WIDTH/2-90,195,150,character_body);
		fill(0xFFB3FFB3);
		text("Низ",RESOLUTION_WIDTH/2-90,220);
		display_small_button_left(152,RESOLUTION_WIDTH/2-90,235,150,character_legs);
		fill(0xFFB3FFB3);
		text("Ботинки",RESOLUTION_WIDTH/2-90,260);
		display_small_button_left(153,RESOLUTION_WIDTH/2-90,275,150,character_feet);
		fill(0xFFB3FFB3);
		text("Перчатки",RESOLUTION_WIDTH/2-90,300);
		display_small_button_left(154,RESOLUTION_WIDTH/2-90,315,150,character_gloves);

		fill(0xFFB3FFB3);
		text("Кольцо 1",RESOLUTION_WIDTH/2-90,340);
		display_small_button_left(155,RESOLUTION_WIDTH/2-90,355,150,character_ring1);

		fill(0xFFB3FFB3);
		text("Кольцо 2",RESOLUTION_WIDTH/2-90,380);
		display_small_button_left(156,RESOLUTION_WIDTH/2-90,395,150,character_ring2);

		fill(0xFFB3FFB3);
		text("Амулет",RESOLUTION_WIDTH/2-90,420);
		display_small_button_left(157,RESOLUTION_WIDTH/2-90,435,150,character_amulet);

		fill(0xFFB3FFB3);
		text("Правая рука",RESOLUTION_WIDTH/2-90,460);
		display_small_button_left(158,RESOLUTION_WIDTH/2-90,475,150,character_right_hand);
		fill(0xFFB3FFB3);
		text("Левая рука",RESOLUTION_WIDTH/2-90,500);
		display_small_button_left(159,RESOLUTION_WIDTH/2-90,515,150,character_left_hand);
		/////Список заклинаний
		textFont(text_small);
		textAlign(LEFT);
		fill(logo_color);
		text("Заклинания",RESOLUTION_WIDTH/2-370,350);


		textFont(text_super_small);
		textAlign(LEFT);
		fill(text_color);
		// abi must hold at least 8 entries.
		text(abi[0],RESOLUTION_WIDTH/2-370,370);
		text(abi[1],RESOLUTION_WIDTH/2-370,385);
		text(abi[2],RESOLUTION_WIDTH/2-370,400);
		text(abi[3],RESOLUTION_WIDTH/2-370,415);
		text(abi[4],RESOLUTION_WIDTH/2-370,430);
		text(abi[5],RESOLUTION_WIDTH/2-370,445	);
		text(abi[6],RESOLUTION_WIDTH/2-370,460);
		text(abi[7],RESOLUTION_WIDTH/2-370,475);

	}
	/**
	 * Each type check is a separate if, and every one reads the item type again. An unknown type
	 * matches no branch, and sort and combine still run.
	 */
	public void use_item_from_inventory(String item_name)
	{

		// Looks up the first slot with this name, takes one off its quantity, and only then casts
		// the effect. The name is cleared once the count reaches 0 or below.
		if (get_item_info(item_name,"type").equals("consumable"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					inventory_list_quantity[i]--;
					cast_spell(get_item_info(item_name,"effect"));
					if (inventory_list_quantity[i]<=0)
					{
						// The quantity stays at 0 or below. add_item_to_inventory overwrites it,
						// and the display hides slots whose quantity is not positive.
						inventory_list_name[i]="";
					}
					break;
				}
			}
		}
		////////EQUIPMENT
		if (get_item_info(item_name,"type").equals("body"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					// One item of the slot's stack is worn. Something already equipped takes its
					// place in the slot, or a slot of its own when the stack holds more than one.
					String change="";
					if (!character_body.equals("Пусто"))
					{
						change=character_body;
						character_body=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_body=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("head"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_head.equals("Пусто"))
					{
						change=character_head;
						character_head=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_head=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("legs"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_legs.equals("Пусто"))
					{
						change=character_legs;
						character_legs=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_legs=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("feet"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_feet.equals("Пусто"))
					{
						change=character_feet;
						character_feet=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_feet=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("gloves"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_gloves.equals("Пусто"))
					{
						change=character_gloves;
						character_gloves=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_gloves=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("right_hand"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_right_hand.equals("Пусто"))
					{
						change=character_right_hand;
						character_right_hand=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_right_hand=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("left_hand"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_left_hand.equals("Пусто"))
					{
						change=character_left_hand;
						character_left_hand=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_left_hand=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("ring1"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_ring1.equals("Пусто"))
					{
						change=character_ring1;
						character_ring1=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_ring1=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("ring2"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_ring2.equals("Пусто"))
					{
						change=character_ring2;
						character_ring2=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_ring2=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}
		if (get_item_info(item_name,"type").equals("amulet"))
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name))
				{
					String change="";
					if (!character_amulet.equals("Пусто"))
					{
						change=character_amulet;
						character_amulet=inventory_list_name[i];
						if (inventory_list_quantity[i]>1) {inventory_list_quantity[i]--; add_item_to_inventory(change,1); break;}
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_amulet=inventory_list_name[i];
						inventory_list_quantity[i]--;
						if (inventory_list_quantity[i]<=0)
							inventory_list_name[i]="";
						break;
					}
				}
			}
		}

		// Runs after every branch, including when nothing matched or the item was not found in the
		// inventory.
		inventory_sort();
		inventory_combine();
	}
	public void add_item_to_inventory(String item_name,int quantity)
	{
		// Fills the first slot whose name is empty. If every slot holds a name, a consumable or
		// quest item already held is stacked onto its slot, as inventory_combine would; anything
		// else is not added and the call returns quietly.
		if (check_inventory()==max_inventory)
		{
			for (int i = 0; i < max_inventory; i++)
			{
				if (inventory_list_name[i].equals(item_name) && (get_item_info(item_name, "type").equals("consumable") || get_item_info(item_name, "type").equals("quest")))
				{
					inventory_list_quantity[i]=inventory_list_quantity[i]+quantity;
					break;
				}
			}
		}
		for (int i = 0; i < max_inventory; i++)
		{
			if (inventory_list_name[i].equals(""))
			{
				// The quantity is stored as given, with no check for zero or negative values.
				inventory_list_quantity[i]=quantity;
				inventory_list_name[i]=item_name;
				break;
			}
		}
		inventory_combine();
	}
	//ИНФОРМАЦИЯ ПРЕДМЕТОВ: возвращает нужное свойство предмета по его имени, иначе пустую строку
	public  String get_item_info(String item_name, String needed_info) {
		// Names are matched exactly and case-sensitively, so 'е' and 'ё' count as different
		// letters: "Маслёнок" spelled with 'е' finds nothing. The first matching branch wins. A
		// null item_name throws NullPointerException at this first test. A null needed_info throws
		// only once a name has matched; for an unknown name it is never touched. Every value,
		// numbers included, comes back as a String.
		if (item_name.equals("Зелье здоровья")) {
			// Consumable and quest items answer the keys weight, type, price and effect. Equipment
			// further down answers effect0, effect1 and so on instead. Asking a consumable for
			// "effect0" gives an empty string, not an error.
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+10hp";
			// Reached for any property not listed above, such as "effect0" or a misspelled key. A
			// caller that parses weight or price should test for empty first, because
			// Integer.parseInt("") throws NumberFormatException.
			return "";
		}
		else if (item_name.equals("Дешевое зелье здоровья")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return "+10hp";
			return "";
		}
		else if (item_name.equals("Зелье стирания личности")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return "+10hp";
			return "";
		}
		else if (item_name.equals("Зелье маны")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+10mp";
			return "";
		}
		else if (item_name.equals("Дешевое зелье маны")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "14";
			else if (needed_info.equals("effect")) return "+10mp";
			return "";
		}
		else if (item_name.equals("Яд")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Черный хлеб")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "6";
			else if (needed_info.equals("effect")) return ((food_number == 3)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Морошка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return "+2mp";
			return "";
		}
		else if (item_name.equals("Брусника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "12";
			else if (needed_info.equals("effect")) return "buff_1intel";
			return "";
		}
		else if (item_name.equals("Белый гриб")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Жабьи лапки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Картофель")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Морковь")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 1)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Дикое корневище")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Капуста")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Помидор")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return ((food_number == 4)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Бобы")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 8)?"+10hp":"+2hp");
			return "";
		}
		else if (item_name.equals("Маслёнок")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Мухомор")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+5mp":"+1mp");
			return "";
		}
		else if (item_name.equals("Мановик")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+15mp":"+10mp");
			return "";
		}
		else if (item_name.equals("Хэпевик")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "12";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Гриб фортуны")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "12";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"Грибочек":"Грибочек");
			return "";
		}
		else if (item_name.equals("Рябина")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "3";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Пищемасса")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "+2hp";
			return "";
		}
		else if (item_name.equals("Обратная пищемасса")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "1";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Суп-вода")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "1";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Сало")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+10hp";
			return "";
		}
		else if (item_name.equals("Свиная рулька")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Куриные крылышки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Конские колбаски")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Белая рыба")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "8";
			else if (needed_info.equals("effect")) return ((food_number == 7)?"+10hp":"+5hp");
			return "";
		}
		else if (item_name.equals("Красная рыба")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect")) return ((food_number == 7)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Водка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Спирт")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "40";
			else if (needed_info.equals("effect")) return "+10mp";
			return "";
		}
		else if (item_name.equals("Мясо собаки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "40";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Бекон")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "40";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+10hp":"+5hp");
			return "";
		}
		else if (item_name.equals("Боярышник н.")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Древний копролит")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "500";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Свеча")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Корреспонденция")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовая лампадка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "300";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Деревянное копьё")) {
      if (needed_info.equals("weight")) return "2";
      else if (needed_info.equals("type")) return "right_hand";
      else if (needed_info.equals("price")) return "22";
      else if (needed_info.equals("effect0")) return "str+3";
      return "";
		}
		else if (item_name.equals("Дубина")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect0")) return "str+5";
			return "";
		}
		else if (item_name.equals("Посох")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect0")) return "intel+5";
			else if (needed_info.equals("effect1")) return "spr+1";
			return "";
		}
		else if (item_name.equals("Каменное копьё")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "str+5";
			return "";
		}
		else if (item_name.equals("Каменная булава")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+2";
			return "";
		}
		else if (item_name.equals("Каменный нож")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+2";
			return "";
		}
		else if (item_name.equals("Каменный топор")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect0")) return "str+4";
			return "";
		}
		else if (item_name.equals("Бронзовое копьё")) {
			if (needed_info.equals("weight")) return "4";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "vit+5";
			else if (needed_info.equals("effect2")) return "str+3";
			return "";
		}
		else if (item_name.equals("Бронзовый меч")) {
			if (needed_info.equals("weight")) return "7";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "70";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "str+1";
			else if (needed_info.equals("effect3")) return "spr+5";
			return "";
		}
		else if (item_name.equals("Бронзовый кинжал")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "60";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "str+2";
			return "";
		}
		else if (item_name.equals("Бронзовая булава")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "65";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "str+5";
			return "";
		}
		else if (item_name.equals("Стальной меч")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Стальной нож")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "90";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "agi+5";
			return "";
		}
		else if (item_name.equals("Стальной топор")) {
			if (needed_info.equals("weight")) return "10";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "80";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "str+5";
			return "";
		}
		else if (item_name.equals("Мифрильный меч")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "500";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "vit+5";
			else if (needed_info.equals("effect3")) return "agi+5";
			else if (needed_info.equals("effect4")) return "agi+5";
			return "";
		}
		else if (item_name.equals("Мифрильный нож")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "400";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "agi+5";
			else if (needed_info.equals("effect3")) return "agi+5";
			else if (needed_info.equals("effect4")) return "agi+5";
			return "";
		}
		else if (item_name.equals("Золотая булава")) {
			if (needed_info.equals("weight")) return "30";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "450";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "vit+5";
			else if (needed_info.equals("effect2")) return "agi+5";
			else if (needed_info.equals("effect3")) return "spr+5";
			else if (needed_info.equals("effect4")) return "intel+5";
			return "";
		}
		else if (item_name.equals("Костяное копьё")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "intel+5";
			else if (needed_info.equals("effect2")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Костяной нож")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "66";
			else if (needed_info.equals("effect0")) return "str+2";
			else if (needed_info.equals("effect1")) return "intel+5";
			else if (needed_info.equals("effect2")) return "spr+5";
			else if (needed_info.equals("effect3")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Деревянное ведро")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "66";
			else if (needed_info.equals("effect0")) return "str+2";
			else if (needed_info.equals("effect1")) return "intel+5";
			else if (needed_info.equals("effect2")) return "spr+5";
			else if (needed_info.equals("effect3")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Лапти")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "4";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кожаная куртка")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кожаные штаны")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "agi+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кожаные ботинки")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Мантия волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "intel+5";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "spr+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Панталоны волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "spr+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Перчатки волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Сапоги волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Шляпа волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "intel+5";
			else if (needed_info.equals("effect1")) return "spr+5";
			else if (needed_info.equals("effect2")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Шляпа студента")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "intel+2";
			else if (needed_info.equals("effect1")) return "spr+2";
			else if (needed_info.equals("effect2")) return "luc+1";
			else if (needed_info.equals("effect3")) return "luc+1";
			return "";
		}
		else if (item_name.equals("Ряса жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+5";
			else if (needed_info.equals("effect2")) return "intel+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Панталоны жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "spr+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Перчатки жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "spr+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Сапоги жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect0")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect2")) return "spr+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Шапка жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "spr+5";
			else if (needed_info.equals("effect1")) return "spr+5";
			else if (needed_info.equals("effect2")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Стальной шлем")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "55";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальной шлем")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "5500";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальная кольчуга")) {
			if (needed_info.equals("weight")) return "10";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "60";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальные поножи")) {
			if (needed_info.equals("weight")) return "10";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальные ботинки")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальные перчатки")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "45";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовый нагрудник")) {
			if (needed_info.equals("weight")) return "20";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "80";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+5";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовые поножи")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "80";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовые сапоги")) {
			if (needed_info.equals("weight")) return "8";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "55";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовые перчатки")) {
			if (needed_info.equals("weight")) return "8";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "55";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовый шлем")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "85";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Амулет удачи")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "amulet";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect0")) return "luc+5";
			else if (needed_info.equals("effect1")) return "luc+5";
			else if (needed_info.equals("effect2")) return "luc+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Метеорит")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "amulet";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Янтарь")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "amulet";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "resist_electro+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кольцо здоровья")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "ring1";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}


		else if (item_name.equals("Красный камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Синий камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Белый камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "150";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Желтый камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Куриные кости")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Сосуд души")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "66";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Изумрудная пыль")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Синяя пыль")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "7";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Красная пыль")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "3";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Трупный яд")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Подорожник")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "1";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Филактерия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Терапия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Тимория")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Эвлогия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Агиасмос")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Простасия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Анастаси")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Эпистрепсете")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Псари")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Флогистон")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "7";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Концентрированный флогистон")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "400";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Теплород")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "8";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Прах")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "19";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Эссенция жизни")) {
			if (needed_info.equals("weight")) return "6";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "3";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Пиявка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "6";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Свиток: п. скелета куры")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "46";
			else if (needed_info.equals("effect")) return "Создание нежити";
			return "";
		}
		else if (item_name.equals("Свиток: похищение жизни")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "36";
			else if (needed_info.equals("effect")) return "Кража жизни";
			return "";
		}
		else if (item_name.equals("Записка для гадалки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Камень души")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Веревка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Сточный жир")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
    // Reached only when no name matched. The caller gets the same empty string as for a known item
    // lacking the asked property, so the two cases cannot be told apart from the result.
    return "";
	}
  int max_alboms = 6;
  int max_tracks = 18;
  File[] alboms;    
  PImage[] cover_images = new PImage[max_alboms];
  File[] tracks;
  AudioPlayer albom_player;
  float integrated = 0;
  float[] spectrum = new float[32];
  int timer_pl = 0;
  
  // Music Effect Show
  public void show_music_effect(String effect) {
    fill(logo_color, 10);
    // Effect names must match these strings exactly; any other value draws nothing.
    if (effect.equals("фурье")) {
      noStroke();
      for (int i = 0; i < 32; i++) {
        // RESOLUTION_WIDTH / 32 is 25 px per bar. Top bars count in from the right edge, and
        // bottom bars grow upward through a negative height.
        rect(RESOLUTION_WIDTH - RESOLUTION_WIDTH / 32 * (i + 1), 0, RESOLUTION_WIDTH / 32, spectrum[i] * 2000);
        rect(RESOLUTION_WIDTH / 32 * i, RESOLUTION_HEIGHT, RESOLUTION_WIDTH / 32, -spectrum[i] * 2000);
      }
    }
    if (effect.equals("время")) {
      stroke(scarlet_rain, 30);
      strokeWeight(5);
      noFill();
      strokeCap(SQUARE);
      dlen = 0;
      len = len0 + dlen;

      for (int i = 2; i < 32; i++) {
        strokeWeight(1);
        // Angles build up across frames: ring i turns i × 0.001 rad per call, so ring 31 turns
        // 0.031 rad while ring 2 turns 0.002 rad.
        angle = angles[i] + i * 0.001f;
        angles[i] = angle;
        cosangle = cos(angle);
        sinangle = sin(angle);
        strokeWeight(1);
        line(width2 - len + cosangle * width64 * i, height2 - len + sinangle * width64 * i, 
        width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle * width64 * i + sinangle * width64);
        line(width2 - len + cosangle * width64 * i, height2 - len + sinangle * width64 * i, 
        width2 + len + cosangle * width64 * (i + 1) + cosangle * width64, height2 + len + sinangle * width64 * (i + 1) + sinangle * width64);
        line(width2 - len + cosangle * width64 * i, height2 - len + sinangle * width64 * i, 
        width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle * width64 * (i + 1) + sinangle * width64);
        line(width2 + len + cosangle * width64 * (i + 1) + cosangle * width64, height2 + len + sinangle * width64 * (i + 1) + sinangle * width64, 
        width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle * width64 * (i + 1) + sinangle * width64);
        line(width2 + len + cosangle * width64 * (i + 1) + cosangle * width64, height2 + len + sinangle * width64 * (i + 1) + sinangle * width64, 
        width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle * width64 * i + sinangle * width64);
        line(width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle * width64 * (i + 1) + sinangle * width64, 
        width2 + len + cosangle * width64 * i + cosangle * width64, height2 + len + sinangle * width64 * i + sinangle * width64);
      }
      // Restores the cap and weight that this effect changed, so later drawing keeps its usual
      // style.
      strokeCap(ROUND);
      strokeWeight(5);
    }
    if (effect.equals("123")) 
    {
    }
  }
  // Music Player Show
  public void show_media_player() {
    // Once 5000 ms have passed since timer_pl2, fading rises by 1 at most every 20 ms and stops at
    // 255. Reaching 255 therefore takes at least 255 × 20 = 5100 ms.
    if (millis() - timer_pl2 > 5000 && millis() - timer_pl > 20) {
      fading += 1;
      timer_pl = millis();
      if (fading > 255) fading = 255;
    }
    setup_buttons();
    imageMode(CORNER);
    image(music_background, 0, 0, RESOLUTION_WIDTH, RESOLUTION_HEIGHT);
    display_small_button(38, RESOLUTION_WIDTH / 2 - 350, 30, 30, "<- назад");
    show_music_effect(music_effect);
    // The panel draws only while fading is at most ui_rect_transparency, so its alpha (50 −
    // fading) falls to 0 and the whole UI vanishes after about 50 steps, roughly one second.
    if (fading <= ui_rect_transparency) {
      if (!albom_choosen) {
        noStroke();
        fill(logo_color, ui_rect_transparency - fading);
        strokeWeight(2);
        // cover_images has only max_alboms entries, so alboms must not hold more than that.
        for (int i = 0; i < alboms.length; i++) {
          rect(100, 70 + i * 80, 410, 60, ui_rect_okruglost + 10);
          rect(20 - fading * 2, 70 + i * 80, 60, 60, ui_rect_okruglost + 10);
          tint(logo_color);
          image(cover_images[i], 30 - fading * 2, 80 + i * 80, 40, 40);
          noTint();
          // Alpha 0 makes this rect draw only the stroked frame around the cover.
          fill(logo_color, 0);
          stroke(255, 255 - fading);
          rect(30 - fading * 2, 80 + i * 80, 40, 40, ui_rect_okruglost);
          noStroke();
          fill(logo_color, ui_rect_transparency - fading);
        }
        
        rect(540, 310, 240, 240, ui_rect_okruglost + 20);
        integrated = 0;
        // A louder spectrum shrinks the cover and rounds the corners. For example, a spectrum sum
        // of 2 gives integrated = 20, a 170 × 180 cover and a corner radius of 24 + 30 = 54.
        for (int i = 0; i < 32; i++) integrated += spectrum[i] * 10;
        fill(logo_color, ui_rect_transparency - fading);
        rect(540 + fading * 6, 50, 240, 240, ui_rect_okruglost + 20 + integrated * 1.5f);
        noFill();
        stroke(255, 255 - fading);
        strokeWeight(4);
        imageMode(CENTER);
        rectMode(CENTER);
        tint(logo_color);
        if (fading < 255) image(cover_image, 660 + fading * 6, 170, 200 - integrated * 1.5f, 200 - integrated * 1.0f);
        noTint();
        rect(660 + fading * 6, 170, 200 - integrated * 1.5f, 200 - integrated * 1.0f, ui_rect_okruglost);
        imageMode(CORNER);
        rectMode(CORNER);
        noStroke();
        ticker_music("♫ Lost Cascades : Crystal Sun - Approaching the Altar ♫");
        textFont(text_very_very_small);
        fill(text_color, 255 - fading);
        textAlign(LEFT);
        for (int i = 0; i < max_alboms; i++)
          if (i < alboms.length) display_small_button16_left(260 + i, 120, 105 + i * 80, 360, alboms[i].getName());
        textFont(text_very_very_small);
        textAlign(LEFT);
        fill(text_color, 255 - fading);
      } else {
        display_big_button(239, 50, 105, 20, "⌂←");
        noStroke();
        fill(logo_color, ui_rect_transparency - fading);
        strokeWeight(4);
        rect(100, 70, 410, 465, ui_rect_okruglost + 10);
        rect(540, 310, 240, 240, ui_rect_okruglost + 20);
        integrated = 0;
        for (int i = 0; i < 32; i++) integrated += spectrum[i] * 10;
        fill(logo_color, ui_rect_transparency - fading);
        rect(540 + fading * 6, 50, 240, 240, ui_rect_okruglost + 20 + integrated * 1.5f);
        noFill();
        stroke(255, 255 - fading);
        strokeWeight(4);
        imageMode(CENTER);
        rectMode(CENTER);
        tint(logo_color);
        if (fading < 255) image(cover_image, 660 + fading * 6, 170, 200 - integrated * 1.5f, 200 - integrated * 1.0f);
        noTint();
        rect(660 + fading * 6, 170, 200 - integrated * 1.5f, 200 - integrated * 1.0f, ui_rect_okruglost);
        imageMode(CORNER);
        rectMode(CORNER);
        noStroke();
        ticker_music("♫ Lost Cascades : Crystal Sun - Approaching the Altar ♫");
        textFont(text_very_very_small);
        fill(text_color, 255 - fading);
        textAlign(LEFT);
        // At most max_tracks rows of 25 px are drawn; their ids 240–257 stay below the album ids
        // that start at 260.
        for (int i = 0; i < max_tracks; i++)
          if (i < tracks.length) {
            // Names over 47 characters are cut to 47 and get "..." appended, so they fit the
            // 360-wide button.
            if (tracks[i].getName().length() > 47)
              display_small_button_left(240 + i, 120, 95 + i * 25, 360, tracks[i].getName().substring(0, 47) + "...");
            else display_small_button_left(240 + i, 120, 95 + i * 25, 360, tracks[i].getName());
          }
        textFont(text_very_very_small);
        textAlign(LEFT);
        fill(text_color, 255 - fading);
      }
      display_big_button(267, 585, 355, 20, "█►");
      display_big_button(268, 630, 355, 20, "▐▐");
      display_big_button(269, 685, 355, 20, "██");
      display_big_button(270, 735, 355, 20, volume_state);
      display_small_button16_left(271, 560, 400, 80, "○ стандарт");
      display_small_button16_left(272, 560, 420, 80, "○ свой лист");
      display_small_button16_left(273, 560, 440, 90, "○ по одному");
      display_small_button16_left(274, 680, 400, 80, "○ громко");
      display_small_button16_left(275, 680, 420, 80, "○ потише");
      display_small_button16_left(276, 680, 440, 80, "○ тихо");
      display_small_button16_left(277, 560, 480, 80, "○ фурье");
      display_small_button16_left(278, 560, 500, 80, "○ время");
      display_small_button16_left(279, 560, 520, 90, "○ зимний");
      display_small_button16_left(280, 680, 480, 80, "○ автомат");
      display_small_button16_left(281, 680, 500, 80, "○ сердце");
      display_small_button16_left(282, 680, 520, 80, "○ отключен");
    }
  }
  
  // добавить статус
  public void add_status(String status_name) {
    // Takes the first empty slot; when all max_statuses slots are filled, the status is dropped.
    // Every slot must already hold "" rather than null, or equals throws.
    for (int i = 0; i < max_statuses; i++)
      if (statuses[i].equals("")) {
        statuses[i] = status_name;
        break;
      }
  }
/**
 * Every branch below is tested on its own and nothing returns early, so a branch that switches
 * REGIME or location still lets the later tests run in the same call. last_spell_type is cleared
 * on entry, but spell_sucks is never cleared here, so it keeps "успешно" from any earlier
 * successful cast.
 */
public void cast_spell(String spell_name)
{
	last_spell_type="";
	if(spell_name.equals("self_heal_10"))
				{
					this.character_hp=character_hp+10;
					add_status("Л.Регенерация");
				}
	if(spell_name.equals("vit+10")){this.equip_vit=equip_vit+10;}
	if(spell_name.equals("str+20")){this.equip_str=equip_str+20;}
	if(spell_name.equals("+1hp"))
		{
		// Healing is capped at character_max_hp. With max 10: hp 9 becomes 10, and hp 8 becomes 9.
		// An hp already above max, for example after Анастаси, is pulled back down to max.
		if(this.character_hp<=character_max_hp-1)
			{this.character_hp++;}
		else {this.character_hp=this.character_max_hp;}
		
		this.last_spell_type="+hp";
		}
	if(spell_name.equals("+2hp"))
		{
		if(this.character_hp<=character_max_hp-2)
			{this.character_hp=this.character_hp+2;}
		else {this.character_hp=this.character_max_hp;}
		
		this.last_spell_type="+hp";
		}
	if(spell_name.equals("+5hp"))
		{
		if(this.character_hp<=character_max_hp-5)
			{this.character_hp=this.character_hp+5;}
		else {this.character_hp=this.character_max_hp;}
		
		this.last_spell_type="+hp";
		}
	if(spell_name.equals("+10hp"))
		{
		if(this.character_hp<=character_max_hp-10)
			{this.character_hp=this.character_hp+10;}
		else {this.character_hp=this.character_max_hp;}
		
		this.last_spell_type="+hp";
		}
	if(spell_name.equals("+15hp"))
		{
		if(this.character_hp<=character_max_hp-15)
			{this.character_hp=this.character_hp+15;}
		else {this.character_hp=this.character_max_hp;}
		
		this.last_spell_type="+hp";
		}
	if(spell_name.equals("+1mp"))
		{
		if(this.character_mp<=character_max_mp-1)
			{this.character_mp++;}
		else {this.character_mp=this.character_max_mp;}
		
		this.last_spell_type="+mp";
		}
	if(spell_name.equals("+2mp"))
		{
		if(this.character_mp<=character_max_mp-2)
			{this.character_mp=this.character_mp+2;}
		else {this.character_mp=this.character_max_mp;}
		
		this.last_spell_type="+mp";
		}
	if(spell_name.equals("+5mp"))
		{
		if(this.character_mp<=character_max_mp-5)
			{this.character_mp=this.character_mp+5;}
		else {this.character_mp=this.character_max_mp;}
		
		this.last_spell_type="+mp";
		}
	if(spell_name.equals("+10mp"))
		{
		if(this.character_mp<=character_max_mp-10)
			{this.character_mp=this.character_mp+10;}
		else {this.character_mp=this.character_max_mp;}
		
		this.last_spell_type="+mp";
		}
	if(spell_name.equals("+15mp"))
		{
		if(this.character_mp<=character_max_mp-15)
			{this.character_mp=this.character_mp+15;}
		else {this.character_mp=this.character_max_mp;}
		
		this.last_spell_type="+mp";
		}
	
	if(spell_name.equals("+0...maxhp"))
		{
			// The float is truncated, so r runs from 0 to max-1. With max 20 the heal is between 0
			// and 19.
			int r=(int)random(0, character_max_hp);
		if(this.character_hp<=character_max_hp-r)
			{this.character_hp=this.character_hp+r;}
		else {this.character_hp=this.character_max_hp;}
		
		this.last_spell_type="+hp";
		}
		if(spell_name.equals("-1denegi"))
		{
		this.character_denegi--;
		// Money is floored at 0, so after these branches denegi is never negative.
		if(this.character_denegi<0){this.character_denegi=0;}
		this.last_spell_type="-denegi";
		}
	if(spell_name.equals("-5denegi"))
		{
		this.character_denegi=this.character_denegi-5;
		if(this.character_denegi<0){this.character_denegi=0;}
		this.last_spell_type="-denegi";
		}
	if(spell_name.equals("-50denegi"))
		{
		this.character_denegi=this.character_denegi-50;
		if(this.character_denegi<0){this.character_denegi=0;}
		this.last_spell_type="-denegi";
		}
	if(spell_name.equals("-100denegi"))
		{
		this.character_denegi=this.character_denegi-100;
		if(this.character_denegi<0){this.character_denegi=0;}
		this.last_spell_type="-denegi";
		}
	if(spell_name.equals("-500denegi"))
		{
		this.character_denegi=this.character_denegi-500;
		if(this.character_denegi<0){this.character_denegi=0;}
		this.last_spell_type="-denegi";
		}
	if(spell_name.equals("-1000denegi"))
		{
		this.character_denegi=this.character_denegi-1000;
		if(this.character_denegi<0){this.character_denegi=0;}
		this.last_spell_type="-denegi";
		}
	if(spell_name.equals("character_normal_defence"))
		{
		this.last_spell_type="character_defence";
		}
	
	if(spell_name.equals("character_normal_atack"))
		{
		// Damage is atk minus def, and at least 1 when def is equal or higher. For example, atk 7
		// against def 3 removes 4.
		if(this.character_atk>this.enemy_def)
			{
			// With phobia 8 while wounded, atk is halved before def is subtracted, and the blow
			// still takes at least 1: atk 7 against def 3 gives 3 - 3, so 1 damage.
			if(phobia_number==8 && this.character_hp<this.character_max_hp)
				{
				this.enemy_hp=this.enemy_hp-max(1,this.character_atk/2-this.enemy_def);
				}
			else
				{
				this.enemy_hp=this.enemy_hp-this.character_atk+this.enemy_def;
				}
			}
		else{this.enemy_hp--;}
		this.last_spell_type="-enemy_hp";
		}
	
	if(spell_name.equals("character_fire_atack"))
	{
	// Elemental damage is matk minus (mdef + that element's resist). Unlike the normal attack,
	// there is no minimum of 1. For example, matk 10, mdef 2, resist 3 removes 5, while matk 5
	// removes nothing.
	if(this.character_matk>this.enemy_mdef+enemy_resist_fire)
		{
		this.enemy_hp=this.enemy_hp-this.character_matk+this.enemy_mdef+enemy_resist_fire;
		}
	
	this.last_spell_type="-enemy_hp";
	}
	//============water attack
	if(spell_name.equals("character_water_atack"))
	{
	if(this.character_matk>this.enemy_mdef+enemy_resist_water)
		{
		this.enemy_hp=this.enemy_hp-this.character_matk+this.enemy_mdef+enemy_resist_water;
		}
	
	this.last_spell_type="-enemy_hp";
	}
	//=============air attack
	if(spell_name.equals("character_air_atack"))
	{
	if(this.character_matk>this.enemy_mdef+enemy_resist_air)
		{
		this.enemy_hp=this.enemy_hp-this.character_matk+this.enemy_mdef+enemy_resist_air;
		}
	
	this.last_spell_type="-enemy_hp";
	}
	//==================ground atack
	if(spell_name.equals("character_ground_atack"))
	{
	if(this.character_matk>this.enemy_mdef+enemy_resist_ground)
		{
		this.enemy_hp=this.enemy_hp-this.character_matk+this.enemy_mdef+enemy_resist_ground;
		}
	
	this.last_spell_type="-enemy_hp";
	}

	//==================electro atack
	if(spell_name.equals("character_electro_atack"))
	{
	if(this.character_matk>this.enemy_mdef+enemy_resist_electro)
		{
		this.enemy_hp=this.enemy_hp-this.character_matk+this.enemy_mdef+enemy_resist_electro;
		}
	
	this.last_spell_type="-enemy_hp";
	}
	//==================воиздействие ядом
	if(spell_name.equals("character_poison_atack"))
	{
	if(this.character_matk>this.enemy_mdef+enemy_resist_poison)
		{
		this.enemy_hp=this.enemy_hp-this.character_matk+this.enemy_mdef+enemy_resist_poison;
		}
	
	this.last_spell_type="-enemy_hp";
	}
	
	
	
	if(spell_name.equals("enemy_normal_atack"))
		{
		// The roll is a float in [0,100), and the hit lands only when the roll exceeds dodge.
		// Dodge 25 misses about a quarter of the time, and dodge 100 or more always misses.
		float dodge_r=random(0,100);
		if(dodge_r>this.character_dodge)
			{
			if(this.enemy_atk>this.character_def)
				{
				this.character_hp=this.character_hp-this.enemy_atk+this.character_def;
				}
			else{this.character_hp--;}
			}
		this.last_spell_type="-character_hp";
		}
	if(spell_name.equals("str+1"))
		{
		this.equip_str++;
		}
	if(spell_name.equals("str+2"))
		{this.equip_str=this.equip_str+2;}
		if(spell_name.equals("str+3"))
	{this.equip_str=this.equip_str+3;}
	
	if(spell_name.equals("str+4"))
		{this.equip_str=this.equip_str+4;}
	if(spell_name.equals("str+5"))
		{this.equip_str=this.equip_str+5;}
	
	if(spell_name.equals("agi+1"))
	{
	this.equip_agi++;
	}
	if(spell_name.equals("agi+5"))
	{this.equip_agi=this.equip_agi+5;}
	
	if(spell_name.equals("vit+1"))
	{
	this.equip_vit++;
	}
	if(spell_name.equals("vit+5"))
	{this.equip_vit=this.equip_vit+5;}
	
	if(spell_name.equals("intel+1"))
	{
	this.equip_intel++;
	}
	if(spell_name.equals("intel+2"))
	{this.equip_intel=this.equip_intel+2;}
	if(spell_name.equals("intel+5"))
	{this.equip_intel=this.equip_intel+5;}
	
	if(spell_name.equals("spr+1"))
	{
	this.equip_spr++;
	}
	if(spell_name.equals("spr+2"))
	{this.equip_spr=this.equip_spr+2;}
	if(spell_name.equals("spr+5"))
	{this.equip_spr=this.equip_spr+5;}
	
	if(spell_name.equals("luc+1"))
	{
	this.equip_luc++;
	}
	if(spell_name.equals("luc+5"))
	{this.equip_luc=this.equip_luc+5;}
	
	if(spell_name.equals("resist_fire+1"))
	{
	this.equip_resist_fire++;
	}
	if(spell_name.equals("resist_fire+5"))
	{this.equip_resist_fire=this.equip_resist_fire+5;}
	
	if(spell_name.equals("resist_water+1"))
	{
	this.equip_resist_water++;
	}
	if(spell_name.equals("resist_water+5"))
	{this.equip_resist_water=this.equip_resist_water+5;}
	
	if(spell_name.equals("resist_ground+1"))
	{
	this.equip_resist_ground++;
	}
	if(spell_name.equals("resist_ground+5"))
	{this.equip_resist_ground=this.equip_resist_ground+5;}
	
	if(spell_name.equals("resist_air+1"))
	{
	this.equip_resist_air++;
	}
	if(spell_name.equals("resist_air+5"))
	{this.equip_resist_air=this.equip_resist_air+5;}
	
	if(spell_name.equals("resist_electro+1"))
	{
	this.equip_resist_electro++;
	}
	if(spell_name.equals("resist_electro+5"))
	{this.equip_resist_electro=this.equip_resist_electro+5;}
	
	if(spell_name.equals("resist_poison+1"))
	{
	this.equip_resist_poison++;
	}
	if(spell_name.equals("resist_poison+5"))
	{this.equip_resist_poison=this.equip_resist_poison+5;}
	
	//======================  НЕЖИТЬ МАГИЯ   
	if(spell_name.equals("Кража жизни"))
	{
	if(search_for_item("Прах")>0 && this.character_mp>=11)
		{
		this.enemy_hp=this.enemy_hp-16;
		this.character_hp=this.character_hp+16;
		this.character_mp=this.character_mp-11;
		spell_sucks="успешно";
		}
	}
	
	if(spell_name.equals("Создание нежити") && this.character_mp>=10 && search_for_item("Куриные кости")>0 && search_for_item("Эссенция жизни")>0)
	{
	familiar="Скелет курицы";
	this.character_mp=this.character_mp-10;
	add_item_to_inventory("Куриные кости", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Создание филактерии") && this.character_mp>=25 && search_for_item("Сосуд души")>0)
	{
	this.enemy_hp=this.enemy_hp-this.character_matk;
	this.character_mp=this.character_mp-25;
	add_item_to_inventory("Сосуд души", -1);
    add_item_to_inventory("Филактерия", 1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	
	// Without a Филактерия the game ends. With one, it is spent and the player is moved to
	// magetown_graveyard.
	if(spell_name.equals("Подрыв филактерии"))
	{
	if(search_for_item("Филактерия")>0)
		{
		add_item_to_inventory("Филактерия", -1);
		delete_zero_items();
		inventory_sort();
		inventory_combine();
		spell_sucks="успешно";
		current_location="magetown_graveyard";
		REGIME="show_location";
		}
	else
		{REGIME="game_over";}
	}
	
	if(spell_name.equals("Жизнь в ману") && this.character_hp>=10 && search_for_item("Синяя пыль")>0)
	{
	this.character_hp=this.character_hp-10;
	this.character_mp=this.character_mp+25;
	add_item_to_inventory("Синяя пыль", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Ману в жизнь") && this.character_mp>=10 && search_for_item("Изумрудная пыль")>0)
	{
	this.character_hp=this.character_hp+25;
	this.character_mp=this.character_mp-10;
	add_item_to_inventory("Изумрудная пыль", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	
	// This sets enemy hp straight to 0. It requires default_vit above 6, so the base vit left
	// after paying 6 is at least 1.
	if(spell_name.equals("Танатос") && default_vit>6 && this.character_mp>=33 && !(this.enemy.equals("Горгулья")))
	{
	this.enemy_hp=0;
	this.default_vit=default_vit-6;
	this.character_mp=this.character_mp-33;
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Ядовитое облако") && this.character_mp>=30 && search_for_item("Трупный яд")>0 && search_for_item("Красная пыль")>0)
	{
	// 60 damage is reduced by poison resist. The 20 hp self-cost is not checked, so hp can reach 0
	// or below.
	this.enemy_hp=this.enemy_hp-60+enemy_resist_poison;
	this.character_hp=this.character_hp-20;
	this.character_mp=this.character_mp-30;
	add_item_to_inventory("Трупный яд", -1);
	add_item_to_inventory("Красная пыль", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Огненный шар") && character_mp>=5)
	{
	// Twice matk minus fire resist, with mdef ignored. For example, matk 8 and resist 2 removes
	// 14.
	this.enemy_hp=this.enemy_hp-this.character_matk*2+enemy_resist_fire;
	this.character_mp=this.character_mp-5;
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Удар током") && character_mp>=10)
	{
	// random(1, 11) truncated gives 1 to 10.
	this.enemy_hp=this.enemy_hp-(int)random(1, 11)+enemy_resist_electro;
	this.character_mp=this.character_mp-10;
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Багровый ураган") && search_for_item("Красный камень")>0 && character_mp>=15)
	{
	this.enemy_hp=this.enemy_hp-this.character_matk+enemy_resist_fire-25;
	this.character_mp=this.character_mp-15;
	add_item_to_inventory("Красный камень", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	if(spell_name.equals("Взрыв") && search_for_item("Желтый камень")>0 && character_mp>=15)
	{
	this.enemy_hp=this.enemy_hp-(int)random(10, 45)+enemy_resist_ground;
	this.character_mp=this.character_mp-15;
	add_item_to_inventory("Желтый камень", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}	
	if(spell_name.equals("Призыв огонька") && this.character_mp>=10)
	{
	this.familiar="Огонёк";
	this.character_mp=this.character_mp-10;
	spell_sucks="успешно";
	}	
	if(spell_name.equals("Магический побег"))
	{
	// Escape branches jump straight to a fixed location by setting REGIME to show_location.
	sound_click=sound_click1;
	this.character_mp=0;
	spell_sucks="успешно";
	current_location="magetown_mageguild";
	REGIME="show_location";
	}
	if(spell_name.equals("Молчанка") && this.character_mp>=35)
	{
	enemy_matk=enemy_matk/2;
	this.character_mp=this.character_mp-35;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Щит маны") && character_mp>=5)
	{
	this.familiar="Щит маны";
	this.character_mp=this.character_mp-5;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Маммонит") && character_denegi>=1000)
		{
		this.enemy_hp=this.enemy_hp-(int)random(20, 60);
		this.character_denegi=this.character_denegi-1000;
		this.spell_sucks="успешно";
		}
	if(spell_name.equals("Малый маммонит") && character_denegi>=50)
	{
	this.enemy_hp=this.enemy_hp-(int)random(0, 20);
	this.character_hp=this.character_hp-(int)random(0, 10);
	this.character_denegi=this.character_denegi-50;
	this.spell_sucks="успешно";
	}
	
	if(spell_name.equals("Откуп"))
	{
	sound_click=sound_click1;
	this.character_mp=0;
	this.character_denegi=0;
	spell_sucks="успешно";
	current_location="trade_city_tg";
	REGIME="show_location";
	}
	if(spell_name.equals("Побег"))
	{
	sound_click=sound_click1;
	spell_sucks="успешно";
	current_location="buhta";
	REGIME="show_location";
	}
	// The threshold uses integer division. With max hp 25 it is 2, so only hp 0 or 1 qualifies.
	if(spell_name.equals("Адреналиновый тантрум") && this.character_hp<this.character_max_hp/10)
	{
	this.enemy_hp=this.enemy_hp-(int)random(30, 60);
	spell_sucks="успешно";
	}
	
	
	if(spell_name.equals("Ядовитый удар") && search_for_item("Яд")>0)
	{
	this.enemy_hp=this.enemy_hp-(int)random(7, 15);
	add_item_to_inventory("Яд", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Полевая медицина") && search_for_item("Подорожник")>0)
	{
	this.character_hp=this.character_hp+(int)random(0, 10);
	add_item_to_inventory("Подорожник", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	//=========магия таверны
	if(spell_name.equals("Тактическое отступление"))
	{
	sound_click=sound_click1;
	spell_sucks="успешно";
	current_location="tavern_1";
	REGIME="show_location";
	}
	if(spell_name.equals("Марш-бросок: юг") && this.default_vit>1)
		{
		sound_click=sound_click1;
		
		this.default_vit--;
		spell_sucks="успешно";
		current_location="stol_0";
		REGIME="show_location";
		}
	if(spell_name.equals("Марш-бросок: север") && this.default_vit>1)
	{
	sound_click=sound_click1;
	
	this.default_vit--;
	spell_sucks="успешно";
	current_location="trade_city1";
	REGIME="show_location";
	}
	
	if(spell_name.equals("Марш-бросок: запад") && this.default_vit>1)
	{
	sound_click=sound_click1;
	
	this.default_vit--;
	spell_sucks="успешно";
	current_location="magetown_traderstreet";
	REGIME="show_location";
	}
	
	if(spell_name.equals("Встречная комета") && this.character_mp>=10)
	{
	float br=random(0, 1);
	if(br>0.33f)
	{
	// With br above 0.33 (about two thirds of casts), the enemy loses 3 * (max/4). With max 10
	// that is 3 * 2 = 6. Otherwise the caster loses max/4 of its own hp.
	this.enemy_hp=this.enemy_hp-3*(enemy_max_hp/4);
	}
	else
	{
	this.character_hp=this.character_hp-character_max_hp/4;
	} 
	this.character_mp=character_mp-10;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Роза ветров") && this.character_mp>=5)
	{
	this.enemy_hp=this.enemy_hp-enemy_max_hp/4;
	this.enemy_mp=this.enemy_mp-enemy_max_mp/4;
	this.character_mp=character_mp-5;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Идеальное парирование") && this.character_mp>=5)
	{
	this.enemy_hp=this.enemy_hp-this.enemy_atk-this.character_atk;
	this.character_mp=character_mp-5;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Бессердечный бессмертный") && this.character_mp>=25)
	{
	this.enemy_hp=this.enemy_hp-50;
	this.character_mp=character_mp-25;
	spell_sucks="успешно";
	}
	// This requires full mana, spends all of it and restores hp exactly to max.
	if(spell_name.equals("Партикулярная оборона") && this.character_mp>=this.character_max_mp)
	{
	this.character_hp=character_max_hp;
	this.character_mp=0;
	spell_sucks="успешно";
	}
	
	if(spell_name.equals("Бросить кости") && this.character_mp>=1 && search_for_item("Куриные кости")>0)
	{
	// There are five 10% bands, and the remaining 50% heals the enemy by 5 - luc. Luck softens the
	// losses and raises the gains. The mp point and one bone are spent whatever the roll.
	float br=random(0, 1);
	if(br<0.1){this.character_hp=this.character_hp-5+this.luc;}
	else if(br<0.2){this.character_mp=this.character_mp-5+this.luc;}
	else if(br<0.3){this.character_hp=this.character_hp+5+this.luc;}
	else if(br<0.4){this.character_mp=this.character_mp+5+this.luc;}
	else if(br<0.5){this.familiar="Ледяная ящерка";}
	else{this.enemy_hp=this.enemy_hp+5-this.luc;}
	this.character_mp--;
	add_item_to_inventory("Куриные кости", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	// This requires hp at least 15 below max. The heal is 11 to 14, so it can never push hp past
	// max.
	if(spell_name.equals("Терапия") && search_for_item("Терапия")>0 && this.character_mp>=3 && this.character_hp<=this.character_max_hp-15)
	{
	this.character_hp=this.character_hp+10+(int)random(1, 5);
	this.character_mp=this.character_mp-3;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Тимория") && search_for_item("Тимория")>0 && this.character_mp>=4)
	{
	this.enemy_hp=this.enemy_hp-5-(int)random(1, 10);
	this.character_mp=this.character_mp-4;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Эвлогия") && search_for_item("Эвлогия")>0 && this.character_mp>=33)
	{
	this.familiar="Голубь";
	this.character_mp=this.character_mp-33;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Простасия") && search_for_item("Простасия")>0 && this.character_mp>1 && this.character_mp<this.character_max_mp)
	{
	// def 10000 leaves enemy_normal_atack at its 1-hp minimum for as long as def stays this high.
	this.character_def=10000;
	this.character_hp=this.character_hp+2;
	this.character_mp=this.character_mp-1;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Агиасмос") && search_for_item("Агиасмос")>0 && this.character_mp<this.character_max_mp)
	{
	this.character_mp=this.character_mp+1;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Анастаси") && search_for_item("Анастаси")>0 && search_for_item("Синий камень")>0 && this.character_mp>0)
	{
	// Hp is set to twice max. Any later +hp spell clamps it back down to max.
	this.character_hp=this.character_max_hp*2;
	this.character_mp=0;
    add_item_to_inventory("Синий камень", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	spell_sucks="успешно";
	}
	if(spell_name.equals("Эпистрепсете") && search_for_item("Эпистрепсете")>0 && search_for_item("Синий камень")>0)
	{
	sound_click=sound_click1;
	spell_sucks="успешно";
	add_item_to_inventory("Синий камень", -1);
    delete_zero_items();
    inventory_sort();
    inventory_combine();
	current_location="stol_c_sob";
	REGIME="show_location";
	}
	if(spell_name.equals("Псари") && search_for_item("Псари")>0 && this.character_mp>=500)
	{
	this.familiar="Рыбка";
	this.character_mp=this.character_mp-500;
	spell_sucks="успешно";
	}
	// The branches from here down to Стирание инграммы act on the character using enemy stats.
	// They set neither spell_sucks nor last_spell_type.
	if(spell_name.equals("Безрассудная атака"))
	{
	this.character_hp=this.character_hp-(int)random(0,this.enemy_atk);
	this.enemy_hp=this.enemy_hp-8;
	}

	if(spell_name.equals("Сокрушающая атака"))
	{
	this.character_hp=this.character_hp-(int)(random(0,this.enemy_atk)*1.5f);
	}
	if(spell_name.equals("Ядовитая атака"))
	{
	this.character_hp=this.character_hp-this.enemy_matk+resist_poison;
	}
	if(spell_name.equals("Подрыв Е-метра"))
	{
	this.character_hp=this.character_hp-this.enemy_matk;
	}
	if(spell_name.equals("Стирание инграммы"))
	{
	// Each base stat drops by one but never below 1. A stat already at 0 or 1, such as the
	// starting default_agi of 0, is left alone.
	if(this.default_str>1){this.default_str--;}
	if(this.default_agi>1){this.default_agi--;}
	if(this.default_vit>1){this.default_vit--;}
	if(this.default_intel>1){this.default_intel--;}
	if(this.default_spr>1){this.default_spr--;}
	if(this.default_luc>1){this.default_luc--;}
	}
	
	if(spell_name.equals("Принудительный одитинг"))
	{
	this.character_mp=0;
	}
	if(spell_name.equals("Сжигание моста"))
	{
	// The two hp values are swapped through a temporary.
	int bu=this.character_hp;
	this.character_hp=this.enemy_hp;
	this.enemy_hp=bu;
	}
	// These branch names match values this method assigns to familiar.
	if(spell_name.equals("Скелет курицы"))
	{
	this.enemy_hp=this.enemy_hp-(int)random(1, 5);
	}
	if(spell_name.equals("Грибочек"))
	{
	this.enemy_hp=this.enemy_hp-(int)random(1, 5)+enemy_resist_poison;
	}
	if(spell_name.equals("Огонёк"))
	{
	this.enemy_hp=this.enemy_hp-(int)random(3, 6)+enemy_resist_fire;
	}
	// This name also matches the summon branch above, and both run in one call. With mp 7, the
	// familiar is set, 5 + 2 mp are spent and 2 hp are gained.
	if(spell_name.equals("Щит маны") && this.character_mp>=2)
	{
	this.character_mp=this.character_mp-2;
	this.character_hp=this.character_hp+2;
	}
	if(spell_name.equals("Ледяная ящерка") && this.character_hp<this.character_max_hp-3)
	{
	this.character_hp=this.character_hp+3;
	}
	if(spell_name.equals("Рыбка"))
	{
	this.character_hp=this.character_hp+(int)random(0, 5);
	this.character_mp=this.character_mp+(int)random(0, 5);
	this.enemy_hp=this.enemy_hp-(int)random(0, 20);
	}
	if(spell_name.equals("Голубь"))
	{
	float gl=random(0, 1);
	if(gl<0.1)
		{
		this.character_mp=this.character_mp+(int)random(0, 20);
		}
	else if(gl<0.2)
		{
		// This heals only when hp is more than 20 below max, so the 0 to 19 gain cannot exceed
		// max.
		if(this.character_hp<this.character_max_hp-20)
		{this.character_hp=this.character_hp+(int)random(0, 20);}
		}
	else if(gl<0.3)
		{
		this.character_denegi++;
		}
	else if(gl<0.4)
		{
		// This sets mp to half of max rather than adding, so it can lower the current mp.
		if(this.character_exp-100>0){this.character_mp=character_max_mp/2;}
		else{this.enemy_hp=this.enemy_hp-(int)random(0, 7);}
		}
	else if(gl<0.5)
		{
		if(this.character_mp<this.character_max_mp-20)
			{this.character_mp=this.character_mp+(int)random(1, 10);}
		}
	else
	{this.character_hp=this.character_hp+(int)random(1, 2);}
	}
	}
/**
 * Id of the active seller, written by the trade blocks for trade mode.
 */
String trader="";
int items_to_trade=0;
/**
 * Portrait for the trade screen. The magetown trade blocks copy location_image into it, so it
 * depends on the screen shown just before.
 */
PImage trader_image;
/**
 * Slots are reset to "" rather than null, so string comparisons on them stay valid.
 */
public void clear_trade_items()
{
for(int i=0; i<max_trade_items; i++)
{
this.items_to_buy[i]="";
}
}
//Товары торговцев: заполняет items_to_buy по ид торговца
public void define_trader()
{
clear_trade_items();
// некромант
if(trader.equals("trader_0"))
{
items_to_buy[0]="Прах";
items_to_buy[1]="Куриные кости";
items_to_buy[2]="Эссенция жизни";
items_to_buy[3]="Сосуд души";
items_to_buy[4]="Трупный яд";
items_to_trade=5;
}
// рыбак в бухте
if(trader.equals("trader_1"))
{
items_to_buy[0]="Белая рыба";
items_to_buy[1]="Красная рыба";
items_to_buy[2]="Водка";
items_to_buy[3]="Подорожник";
items_to_trade=4;
}
// торговец в бухте
if(trader.equals("trader_2"))
{
items_to_buy[0]="Веревка";
items_to_buy[1]="Свеча";
items_to_buy[2]="Кожаная куртка";
items_to_buy[3]="Кожаные штаны";
items_to_buy[4]="Лапти";
items_to_buy[5]="Деревянное копьё";
items_to_buy[6]="Дешевое зелье здоровья";
items_to_trade=7;
}
// рыбацкая деревня
if(trader.equals("trader_3"))
{
items_to_buy[0]="Белая рыба";
items_to_buy[1]="Красная рыба";
items_to_buy[2]="Картофель";
items_to_buy[3]="Черный хлеб";
items_to_buy[4]="Пиявка";
items_to_trade=5;
}
// наливайка
if(trader.equals("trader_5"))
{
items_to_buy[0]="Водка";
items_to_buy[1]="Спирт";
items_to_buy[2]="Боярышник н.";
items_to_buy[3]="Суп-вода";
items_to_buy[4]="Сало";
items_to_buy[5]="Черный хлеб";
items_to_trade=6;
}
// гадалка
if(trader.equals("trader_6"))
{
items_to_buy[0]="Красный камень";
items_to_buy[1]="Синий камень";
items_to_buy[2]="Желтый камень";
items_to_buy[3]="Белый камень";
items_to_buy[4]="Свиток: п. скелета куры";
items_to_buy[5]="Свиток: похищение жизни";
items_to_trade=6;
}
// лавка мистической деревни
if(trader.equals("trader_7"))
{
items_to_buy[0]="Мухомор";
items_to_buy[1]="Мановик";
items_to_buy[2]="Хэпевик";
items_to_buy[3]="Гриб фортуны";
items_to_buy[4]="Синяя пыль";
items_to_buy[5]="Изумрудная пыль";
items_to_buy[6]="Красная пыль";
items_to_buy[7]="Янтарь";
items_to_trade=8;
}
// священник в храме руин
if(trader.equals("trader_8"))
{
items_to_buy[0]="Терапия";
items_to_buy[1]="Тимория";
items_to_buy[2]="Эвлогия";
items_to_buy[3]="Агиасмос";
items_to_buy[4]="Простасия";
items_to_buy[5]="Анастаси";
items_to_buy[6]="Эпистрепсете";
items_to_buy[7]="Псари";
items_to_buy[8]="Свеча";
items_to_buy[9]="Дешевое зелье здоровья";
items_to_trade=10;
}
// лавка у собора
if(trader.equals("trader_9"))
{
items_to_buy[0]="Свеча";
items_to_buy[1]="Бронзовая лампадка";
items_to_buy[2]="Ряса жреца";
items_to_buy[3]="Шапка жреца";
items_to_buy[4]="Панталоны жреца";
items_to_buy[5]="Перчатки жреца";
items_to_buy[6]="Сапоги жреца";
items_to_trade=7;
}
// церковная лавка
if(trader.equals("trader_10"))
{
items_to_buy[0]="Терапия";
items_to_buy[1]="Тимория";
items_to_buy[2]="Эвлогия";
items_to_buy[3]="Агиасмос";
items_to_buy[4]="Простасия";
items_to_buy[5]="Анастаси";
items_to_buy[6]="Эпистрепсете";
items_to_buy[7]="Псари";
items_to_buy[8]="Свеча";
items_to_trade=9;
}
// аптека
if(trader.equals("trader_11"))
{
items_to_buy[0]="Зелье здоровья";
items_to_buy[1]="Дешевое зелье здоровья";
items_to_buy[2]="Зелье маны";
items_to_buy[3]="Дешевое зелье маны";
items_to_buy[4]="Подорожник";
items_to_buy[5]="Яд";
items_to_buy[6]="Трупный яд";
items_to_buy[7]="Прах";
items_to_buy[8]="Эссенция жизни";
items_to_buy[9]="Пиявка";
items_to_trade=10;
}
// кузница
if(trader.equals("trader_12"))
{
items_to_buy[0]="Стальной меч";
items_to_buy[1]="Стальной нож";
items_to_buy[2]="Стальной топор";
items_to_buy[3]="Бронзовый меч";
items_to_buy[4]="Стальной шлем";
items_to_buy[5]="Стальная кольчуга";
items_to_buy[6]="Стальные поножи";
items_to_buy[7]="Стальные перчатки";
items_to_buy[8]="Стальные ботинки";
items_to_buy[9]="Бронзовый нагрудник";
items_to_trade=10;
}
// магическая лавка
if(trader.equals("trader_13"))
{
items_to_buy[0]="Красный камень";
items_to_buy[1]="Синий камень";
items_to_buy[2]="Желтый камень";
items_to_buy[3]="Синяя пыль";
items_to_buy[4]="Изумрудная пыль";
items_to_buy[5]="Красная пыль";
items_to_buy[6]="Посох";
items_to_buy[7]="Мантия волшебника";
items_to_buy[8]="Шляпа волшебника";
items_to_buy[9]="Зелье маны";
items_to_trade=10;
}
// второй торговый ряд
if(trader.equals("trader_14"))
{
items_to_buy[0]="Кожаная куртка";
items_to_buy[1]="Кожаные штаны";
items_to_buy[2]="Кожаные ботинки";
items_to_buy[3]="Веревка";
items_to_buy[4]="Дубина";
items_to_buy[5]="Каменный нож";
items_to_buy[6]="Морошка";
items_to_buy[7]="Брусника";
items_to_buy[8]="Рябина";
items_to_buy[9]="Помидор";
items_to_trade=10;
}
// северный торговец
if(trader.equals("trader_15"))
{
items_to_buy[0]="Мифрильный нож";
items_to_buy[1]="Амулет удачи";
items_to_buy[2]="Кольцо здоровья";
items_to_buy[3]="Метеорит";
items_to_buy[4]="Янтарь";
items_to_buy[5]="Костяное копьё";
items_to_buy[6]="Костяной нож";
items_to_buy[7]="Древний копролит";
items_to_trade=8;
}
// алхимический торг
if(trader.equals("trader_16"))
{
items_to_buy[0]="Флогистон";
items_to_buy[1]="Теплород";
items_to_buy[2]="Красная пыль";
items_to_buy[3]="Синяя пыль";
items_to_buy[4]="Изумрудная пыль";
items_to_buy[5]="Прах";
items_to_buy[6]="Яд";
items_to_buy[7]="Красный камень";
items_to_buy[8]="Синий камень";
items_to_buy[9]="Желтый камень";
items_to_trade=10;
}
// магический торг
if(trader.equals("trader_17"))
{
items_to_buy[0]="Свиток: п. скелета куры";
items_to_buy[1]="Свиток: похищение жизни";
items_to_buy[2]="Сосуд души";
items_to_buy[3]="Эссенция жизни";
items_to_buy[4]="Шляпа студента";
items_to_buy[5]="Панталоны волшебника";
items_to_buy[6]="Перчатки волшебника";
items_to_buy[7]="Сапоги волшебника";
items_to_buy[8]="Белый камень";
items_to_trade=9;
}
// деревня свинолюдов
if(trader.equals("trader_18"))
{
items_to_buy[0]="Сало";
items_to_buy[1]="Свиная рулька";
items_to_buy[2]="Бекон";
items_to_buy[3]="Картофель";
items_to_buy[4]="Капуста";
items_to_buy[5]="Бобы";
items_to_trade=6;
}
// лавка свинолюдов
if(trader.equals("trader_19"))
{
items_to_buy[0]="Бронзовое копьё";
items_to_buy[1]="Бронзовый кинжал";
items_to_buy[2]="Бронзовая булава";
items_to_buy[3]="Бронзовый шлем";
items_to_buy[4]="Бронзовые поножи";
items_to_buy[5]="Бронзовые перчатки";
items_to_buy[6]="Бронзовые сапоги";
items_to_buy[7]="Бронзовый нагрудник";
items_to_trade=8;
}
// хозяин таверны
if(trader.equals("trader_20"))
{
items_to_buy[0]="Черный хлеб";
items_to_buy[1]="Куриные крылышки";
items_to_buy[2]="Конские колбаски";
items_to_buy[3]="Суп-вода";
items_to_buy[4]="Водка";
items_to_buy[5]="Картофель";
items_to_buy[6]="Морковь";
items_to_buy[7]="Белая рыба";
items_to_trade=8;
}
// торговый дом
if(trader.equals("trader_21"))
{
items_to_buy[0]="Мифрильный меч";
items_to_buy[1]="Золотая булава";
items_to_buy[2]="Амулет удачи";
items_to_buy[3]="Кольцо здоровья";
items_to_buy[4]="Бронзовая лампадка";
items_to_buy[5]="Зелье здоровья";
items_to_buy[6]="Зелье маны";
items_to_trade=7;
}
// рынок
if(trader.equals("trader_22"))
{
items_to_buy[0]="Картофель";
items_to_buy[1]="Морковь";
items_to_buy[2]="Капуста";
items_to_buy[3]="Помидор";
items_to_buy[4]="Бобы";
items_to_buy[5]="Черный хлеб";
items_to_buy[6]="Брусника";
items_to_buy[7]="Морошка";
items_to_buy[8]="Куриные кости";
items_to_buy[9]="Пищемасса";
items_to_trade=10;
}
// рудная деревня
if(trader.equals("trader_23"))
{
items_to_buy[0]="Каменное копьё";
items_to_buy[1]="Каменная булава";
items_to_buy[2]="Каменный топор";
items_to_buy[3]="Каменный нож";
items_to_buy[4]="Красный камень";
items_to_buy[5]="Желтый камень";
items_to_buy[6]="Синий камень";
items_to_buy[7]="Белый камень";
items_to_buy[8]="Метеорит";
items_to_trade=9;
}
// торговец магического города
if(trader.equals("magetown_trader1"))
{
items_to_buy[0]="Зелье здоровья";
items_to_buy[1]="Зелье маны";
items_to_buy[2]="Дешевое зелье здоровья";
items_to_buy[3]="Дешевое зелье маны";
items_to_buy[4]="Посох";
items_to_buy[5]="Мантия волшебника";
items_to_buy[6]="Шляпа студента";
items_to_buy[7]="Черный хлеб";
items_to_trade=8;
}
// алхимик
if(trader.equals("magetown_alchemist_trade"))
{
items_to_buy[0]="Флогистон";
items_to_buy[1]="Концентрированный флогистон";
items_to_buy[2]="Теплород";
items_to_buy[3]="Красная пыль";
items_to_buy[4]="Синяя пыль";
items_to_buy[5]="Изумрудная пыль";
items_to_buy[6]="Подорожник";
items_to_buy[7]="Яд";
items_to_buy[8]="Зелье стирания личности";
items_to_trade=9;
}
// торговец некроманта
if(trader.equals("magetown_necromancertrader_trade"))
{
items_to_buy[0]="Прах";
items_to_buy[1]="Куриные кости";
items_to_buy[2]="Эссенция жизни";
items_to_buy[3]="Сосуд души";
items_to_buy[4]="Трупный яд";
items_to_buy[5]="Пиявка";
items_to_buy[6]="Костяное копьё";
items_to_buy[7]="Костяной нож";
items_to_trade=8;
}
// торговец заклинаниями
if(trader.equals("magetown_spelltrader_trade"))
{
items_to_buy[0]="Свиток: п. скелета куры";
items_to_buy[1]="Свиток: похищение жизни";
items_to_buy[2]="Красный камень";
items_to_buy[3]="Синий камень";
items_to_buy[4]="Желтый камень";
items_to_buy[5]="Белый камень";
items_to_trade=6;
}
}
public void buy_item(String name)
{
// The check and the charge use the same expression, so a purchase never takes denegi below zero. A
// failed check adds nothing.
if(character_denegi >= PApplet.parseInt( PApplet.parseFloat(get_item_info(name, "price")) * buy_coef))
{
add_item_to_inventory(name, 1);
character_denegi=character_denegi-PApplet.parseInt( PApplet.parseFloat(get_item_info(name, "price")) * buy_coef);
}
}
public void sell_item(String item_name)
{
// Only the first slot whose name matches is reduced by one. If no slot matches, nothing is paid.
// Every slot must hold a non-null name, since equals is called on each slot in turn.
int i=0;
while(i<max_inventory)
{
if(inventory_list_name[i].equals(item_name))
{
inventory_list_quantity[i]=inventory_list_quantity[i]-1;
character_denegi += PApplet.parseInt( PApplet.parseFloat(get_item_info(item_name, "price")) * sell_coef);
// A slot that reaches zero is emptied to "" and 0 before the sort and combine.
if(inventory_list_quantity[i]<=0)
	{inventory_list_name[i]="";
	inventory_list_quantity[i]=0;}
break;
}
i++;
}
inventory_sort();
inventory_combine();
}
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
		fill(0xFFFEE5AC);
		text("Денеги: " + character_denegi, RESOLUTION_WIDTH / 2 - 380 + 520, 270 + v_shift - 60 + 260);
		fill(0xFFD088D1);
		text("Вес: " + character_w + "/" + character_max_w, RESOLUTION_WIDTH / 2 - 380 + 520, 270 + v_shift - 60 + 260 + 30);
		fill(0xFFFEE5AC);
		text("Денеги: ???", 40, 270 + v_shift - 60 + 260);
		fill(0xFFD088D1);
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
	boolean inc = true;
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
/**
 * Turns current_location into screen content or a mode switch. Each block is a separate if, not an
 * else-if, and the blocks are tested top to bottom in one pass. So a block that reassigns
 * current_location only hands off to blocks placed below it; blocks above it are not visited again
 * in this call. Location blocks rewrite the shared screen fields: background, image, both titles,
 * all action and exit rows, and the description. Trade and book ids instead set REGIME and the
 * fields that mode reads, and leave the screen fields as they were.
 */
public void determine_locations() {

    // The trader_N ids only switch to trade mode. Each sets the back target, the seller's portrait
    // and the trade id, and leaves every screen field untouched. trader_0 and trader_1 share the
    // necr1 portrait.
    if (current_location.equals("trader_0")) {
        prev_location = ""; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = necr1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_0"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_23")) {
        prev_location = "village_ruda_1_m"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc11; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_23"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_22")) {
        prev_location = "trade_city_m"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = trader2; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_22"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_21")) {
        prev_location = "trade_city_hs"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = necr2; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_21"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_20")) {
        prev_location = "tavern_1_hoz"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = crazy_trader1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_20"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_19")) {
        prev_location = "svino2_s4"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = goblin2; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_19"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_18")) {
        prev_location = "svino2_m"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = ork1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_18"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_17")) {
        prev_location = "stol_w_mg_torg"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc067; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_17"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_16")) {
        prev_location = "stol_w_alch_torg"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc074; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_16"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_15")) {
        prev_location = "stol_n_t"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc020; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_15"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_14")) {
        prev_location = "stol_e_trg_2"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc085; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_14"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_13")) {
        prev_location = "stol_e_mag"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc078; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_13"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_12")) {
        prev_location = "stol_e_kuz"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc051; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_12"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_11")) {
        prev_location = "stol_e_apt"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc062; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_11"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_10")) {
        prev_location = "stol_c_sob_2_pri"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc031; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_10"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_9")) {
        prev_location = "stol_c_sob_1_ex"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc061; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_9"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_8")) {
        prev_location = "ruincity_1floor_livingarea_temple_priest"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = priest; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_8"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_7")) {
        prev_location = "myst_village_2_store"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc046; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_7"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_6")) {
        prev_location = "myst_village_2_gad"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc077; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_6"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_5")) {
        prev_location = "fish_village3_naliv"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc081; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_5"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_3")) {
        prev_location = "fish_village1"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc096; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_3"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_2")) {
        prev_location = "buhta1_tr"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc006; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_2"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_1")) {
        prev_location = "buhta1_ia"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = necr1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_1"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }

    // The trader street uses all six exit rows, so no row is blanked. Its last exit leads to
    // swamp1, whose first exit returns here.
    if (current_location.equals("magetown_traderstreet")) {
        location_background = town2_background;
        location_image = trader_street;
        location_title1 = "Торговая улица";
        location_title2 = "Магический город";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Воздух пропитан мощной мистической энергией.\nМножество волшебников и ученых ищут здесь товары для своих экспериментов.\nЭта локация считается безопасной.";
        location_exits[0][0] = "magetown_trader1";
        location_exits[0][1] = "Лавка торговца";
        location_exits[1][0] = "magetown_alchemist";
        location_exits[1][1] = "Лавка алхимика";
        location_exits[2][0] = "magetown_universitystreet";
        location_exits[2][1] = "Университетская улица";
        location_exits[3][0] = "magetown_graveyardstreet";
        location_exits[3][1] = "Кладбищенская улица";
        location_exits[4][0] = "magetown_wanderermage";
        location_exits[4][1] = "Поговорить со странствующим магом";
        location_exits[5][0] = "swamp1";
        location_exits[5][1] = "Уйти из города";
    }

    // A typical location block: background, portrait, two titles, three blank action rows,
    // description, then six exit rows. Whichever block matches last in a pass leaves its values in
    // these fields.
    if (current_location.equals("magetown_trader1")) {
        location_background = town2_background;
        location_image = trader1;
        location_title1 = "Торговец";
        location_title2 = "Торговая гильдия";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Добрый день.\nМой ассортимент не сильно отличается от обычных торговцев, но кое-что необычное для вас есть.";
        location_exits[0][0] = "magetown_trader1_trade";
        location_exits[0][1] = "Торговать";
        location_exits[1][0] = "magetown_trader1_talk1";
        location_exits[1][1] = "Как вам живется в городе магии?";
        location_exits[2][0] = "magetown_traderstreet";
        location_exits[2][1] = "Уйти";
        location_exits[3][0] = "";
        location_exits[3][1] = "";
        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }

    // Trade entry for the general trader. No image is assigned here, so trader_image takes
    // whatever location_image the last displayed location left. The only exit to this id in this
    // method is on magetown_trader1, which sets trader1. prev_location points the back action at
    // that trader.
    if (current_location.equals("magetown_trader1_trade")) {
        prev_location = "magetown_trader1";
        trader_image = location_image;
        trader = "magetown_trader1";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_trader1_talk1")) {
        location_background = town2_background;
        location_image = trader1;
        location_title1 = "Торговец";
        location_title2 = "Торговая гильдия";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Немного напрягают обелиски и горгульи, но в целом неплохо.";
        location_exits[0][0] = "magetown_trader1";
        location_exits[0][1] = "Понятно";
        location_exits[1][0] = "";
        location_exits[1][1] = "";
        location_exits[2][0] = "";
        location_exits[2][1] = "";
        location_exits[3][0] = "";
        location_exits[3][1] = "";
        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }

    if (current_location.equals("magetown_alchemist")) {
        location_image = alchemist;
        location_background = town2_background;
        location_title1 = "Алхимик";
        location_title2 = "Гильдия алхимиков";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Здесь вы можете купить зелья по самым низким в империи ценам.\nЕсли интересуетесь алхимией серьёзно, то обязательно посетите нашу гильдию на кладбищенской улице!";
        location_exits[0][0] = "magetown_alchemist_trade";
        location_exits[0][1] = "Торговать";
        location_exits[1][0] = "magetown_traderstreet";
        location_exits[1][1] = "Уйти";
        location_exits[2][0] = "";
        location_exits[2][1] = "";
        location_exits[3][0] = "";
        location_exits[3][1] = "";
        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }

    // Same pattern as the general trader. The only exit here is on magetown_alchemist, so
    // location_image still holds the alchemist portrait when it is copied.
    if (current_location.equals("magetown_alchemist_trade")) {
        prev_location = "magetown_alchemist";
        trader_image = location_image;
        trader = "magetown_alchemist_trade";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_wanderermage")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1 = "Странствующий маг";
        location_title2 = "Гильдия магов";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Вы что-то хотели?";
        location_exits[0][0] = "magetown_wanderermage_talk1";
        location_exits[0][1] = "Кто вы?";
        location_exits[1][0] = "magetown_wanderermage_talk2";
        location_exits[1][1] = "Расскажите об этом городе, пожалуйста";
        location_exits[2][0] = "magetown_traderstreet";
        location_exits[2][1] = "Уйти";
        // The first branch needs progress 1, two or more "Флогистон" (the > 1 test) and no earlier
        // rejection. Nothing in this method sets wrong_flogiston back to false, so after one
        // rejection this branch stays closed. The else branch needs progress 3 and two or more
        // concentrated bottles, which is the amount the end step removes.
        if (flogiston_quest_progress == 1 && search_for_item("Флогистон") > 1 && !wrong_flogiston) {
            location_exits[3][0] = "magetown_wanderermage_talk_wrong_flogiston";
            location_exits[3][1] = "Вот флогистон";
        } else {
            if (flogiston_quest_progress == 3 && search_for_item("Концентрированный флогистон") > 1) {
                location_exits[3][0] = "magetown_wanderermage_talk_true_flogiston";
                location_exits[3][1] = "Вот флогистон";
            } else {
                location_exits[3][0] = "";
                location_exits[3][1] = "";
            }
        }

        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }
    if (current_location.equals("magetown_wanderermage_talk_true_flogiston")) {
        location_image = wanderer_mage;
        // This confirmation screen changes nothing. The payment happens in flogiston_end, reached
        // through its only exit.
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ого, вы смогли найти его. Благодарю. Вот вам для компенсации расходов.";
        location_exits[0][0]="magetown_wanderermage_flogiston_end";
        location_exits[0][1]="Спасибо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This turn-in step has no screen of its own and is reached only from the "Спасибо" exit of
    // talk_true_flogiston. It pays 500 (30 becomes 530), takes the two concentrated bottles and
    // moves flogiston_quest_progress from 3 to 4. It then points current_location at the trader
    // street. That reassignment keeps the reward from being paid again if this method runs a
    // second time. The trader street block sits above, so it is not reached in this pass.
    if (current_location.equals("magetown_wanderermage_flogiston_end")) {
        character_denegi += 500;
        // The negative count removes the two bottles that the wanderer's offer required. Count
        // changes come first, then delete_zero_items, inventory_sort and inventory_combine, the
        // same order the other hand-over steps use.
        add_item_to_inventory("Концентрированный флогистон", -2);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        // Progress moves from 3 to 4. No check in this method matches 4, so neither "Вот
        // флогистон" option and none of the quest questions appear again.
        flogiston_quest_progress++;
        current_location = "magetown_traderstreet";
    }
    if (current_location.equals("magetown_wanderermage_talk_wrong_flogiston")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Это обычный флогистон, а мне нужно концентрированный.";
        location_exits[0][0]="magetown_traderstreet";
        location_exits[0][1]="Понятно, извините";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
        // The flag is set as soon as the rejection is displayed, not when an item changes hands.
        // No item is taken, yet reaching this screen is enough to hide the plain-flogiston option
        // at the wanderer.
        wrong_flogiston = true;
    }

    if (current_location.equals("magetown_wanderermage_talk1")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Я странствую в поисках знаний и силы. Иногда мне требуется возвращаться в город для пополнения запасов и поиска редких реагентов.";
        // The reagent question appears only before the quest is taken. talk11 and talk12 have no
        // other entrance in this method, so the step from 0 to 1 cannot be repeated through this
        // path.
        if (flogiston_quest_progress == 0) {
            location_exits[0][0]="magetown_wanderermage_talk11";
            location_exits[0][1]="Какие реагенты ищете?";
            location_exits[1][0]="magetown_traderstreet";
            location_exits[1][1]="Понятно";
        } else {
            location_exits[0][0]="magetown_traderstreet";
            location_exits[0][1]="Понятно";
            location_exits[1][0]="";
            location_exits[1][1]="";
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_wanderermage_talk11")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Сейчас ищу концентрированный флогистон, но не могу найти. Если увидите – принесите, пожалуйста, две штуки, я верну деньги.";
        location_exits[0][0]="magetown_wanderermage_talk12";
        location_exits[0][1]="Хорошо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Accepting the request moves flogiston progress from 0 to 1. That unlocks the student's
    // question about concentrated flogiston and the plain-flogiston hand-in at the wanderer. The
    // wanderer's main block sits above this one and is not reached in this pass.
    if (current_location.equals("magetown_wanderermage_talk12")) {
        flogiston_quest_progress++;
        current_location = "magetown_wanderermage";
    }

    if (current_location.equals("magetown_wanderermage_talk2")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Алтарь на острове поблизости издревле привлекал внимание волшебников, которые и основали этот город.\nСейчас это крупный центр науки и магических искусств империи.";
        location_exits[0][0]="magetown_traderstreet";
        location_exits[0][1]="Как интересно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_graveyardstreet")) {
        location_image = graveyard_street;
        location_background = town2_background;
        location_title1="Кладбищенская улица";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Улица примыкает к городскому кладбищу.\nПодозрительные личности ошиваются поблизости.\nНездоровая атмосфера царит здесь.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Гильдия алхимиков";
        location_exits[1][0]="magetown_necromancerguild";
        location_exits[1][1]="Гильдия некромантов";
        location_exits[2][0]="magetown_graveyard";
        location_exits[2][1]="Кладбище";
        location_exits[3][0]="magetown_obeliskengineer";
        location_exits[3][1]="Поговорить с инженером по обелискам";
        location_exits[4][0]="magetown_witch";
        location_exits[4][1]="Поговорить с ведьмой из мистической деревни";
        location_exits[5][0]="magetown_traderstreet";
        location_exits[5][1]="Торговая улица";
    }

    if (current_location.equals("magetown_alchemistguild")) {
        location_image = alchemist_guild;
        location_background = town2_background;
        location_title1="Гильдия алхимиков";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Помещение представляет собой огромную лабораторию.\nГоргульи помогают алхимикам в проведении сложных экспериментов.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_alchemistmaster";
        location_exits[0][1]="Поговорить с главным алхимиком";
        location_exits[1][0]="magetown_gorgulist";
        location_exits[1][1]="Поговорить с горгулистом";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_gorgulist")) {
        location_image = gorgulist;
        location_background = town2_background;
        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Привет!";
        // gorguli 0 means the lost-gargoyle story has not been heard yet. The chain ends at talk2,
        // which sets it to 1, and only then does holding at least one "Камень души" add the
        // hand-in exit. The hand-in leaves gorguli unchanged, so the exit returns whenever another
        // stone is held, and each hand-in pays again.
        if (gorguli==0) {
            location_exits[0][0]="magetown_gorgulist_talk1";
            location_exits[0][1]="Вы занимаетесь горгулиями?";
            location_exits[1][0]="magetown_alchemistguild";
            location_exits[1][1]="Уйти";
        } else {
            if (search_for_item("Камень души")>=1) {
                location_exits[0][0]="magetown_alchemistguild";
                location_exits[0][1]="Уйти";
                location_exits[1][0]="magetown_gorgulist_otdatkamen";
                location_exits[1][1]="Вот камень души";
            } else {
                location_exits[0][0]="magetown_alchemistguild";
                location_exits[0][1]="Уйти";
                location_exits[1][0]="";
                location_exits[1][1]="";
            }
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This hand-over step takes one "Камень души", gives 10 "Зелье здоровья", then redirects to
    // otdatkamen_1. That block sits directly below, so it is filled in this same pass. Moving it
    // above this block would leave the fields holding the gorgulist's previous screen right after
    // the hand-over.
    if (current_location.equals("magetown_gorgulist_otdatkamen")) {
        add_item_to_inventory("Камень души", -1);
        add_item_to_inventory("Зелье здоровья", 10);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        current_location = "magetown_gorgulist_otdatkamen_1";
    }

    if (current_location.equals("magetown_gorgulist_otdatkamen_1")) {
        location_image = gorgulist;
        location_background = town2_background;

        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Значит горгулья атаковала вас? Как же такое могло произойти... Возьмите вот зелий подлечиться. Извините пожалуйста.";

        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Да ничего";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_gorgulist_talk1")) {
        location_image = gorgulist;
        location_background = town2_background;
        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Да. Но мне пока есть чему учиться. Ох.";
        location_exits[0][0]="magetown_gorgulist_talk2";
        location_exits[0][1]="Что случилось?";
        location_exits[1][0]="magetown_alchemistguild";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_gorgulist_talk2")) {
        // The flag is set while the story is displayed, so the hand-in exit can appear on the next
        // visit, once a stone is held.
        gorguli = 1;
        location_image = gorgulist;
        location_background = town2_background;
        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Из-за неправильно запрограммированного камня души одна горгулья улетела не туда. Сейчас она должна находиться в режиме ожидания на острове рядом с алтарём. Жалко, что у меня нет времени сходить туда и забрать хотя бы камень души. Вот бы кто-нибудь сходил.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Я схожу";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_alchemistmaster")) {
        location_image = alchemist_master;
        location_background = town2_background;
        location_title1="Главный алхимик";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вам что-то нужно?";
        location_exits[0][0]="magetown_alchemistmaster_talk1";
        location_exits[0][1]="Чем занимается гильдия алхимиков?";
        location_exits[1][0]="magetown_alchemistmaster_talk2";
        location_exits[1][1]="Расскажите про горгулий";
        location_exits[2][0]="magetown_alchemistguild";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_alchemistmaster_talk1")) {
        location_image = alchemist_master;
        location_background = town2_background;
        location_title1="Главный алхимик";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В основном координацией работы всех сертифицированных алхимиков империи. Еще исследованиями и созданием горгулий.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Хммм";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_alchemistmaster_talk2")) {
        location_image = alchemist_master;
        location_background = town2_background;
        location_title1="Главный алхимик";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Горгульи представляют собой оживленные статуи, обладающие зачатками разума и способные выполнять приказы. Больше информации вы найдете в библиотеке.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Ничего себе";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancerguild")) {
        location_image = necromancer_guild;
        location_background = town2_background;
        location_title1="Гильдия некромантов";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Мрачноватая атмосфера наполняет сердце тревогой.\nЧерепа и мумии различных существ находятся повсюду.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_necromancermaster";
        location_exits[0][1]="Поговорить с верховным некромантом";
        location_exits[1][0]="magetown_necromancertrader";
        location_exits[1][1]="Лавка некроманта-торговца";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancermaster")) {
        location_image = necromancer_master;
        location_background = town2_background;
        location_title1="Верховный некромант";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "...";
        // The "..." exit targets this same location, so choosing it shows the screen again
        // unchanged.
        location_exits[0][0]="magetown_necromancermaster";
        location_exits[0][1]="...";
        location_exits[1][0]="magetown_necromancerguild";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancertrader")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Что хотели-то?";
        location_exits[0][0]="magetown_necromancertrader_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_necromancertrader_trade";
        location_exits[1][1]="Какие товары продаете?";
        location_exits[2][0]="magetown_necromancerguild";
        location_exits[2][1]="Ничего, извините";
        // The replacement is offered only at progress 1 while holding neither "Куриные крылышки"
        // nor "Отравленные крылышки". Progress 2 means the graveyard keeper has received the
        // wings, and it opens the reward dialogue instead. The two branches test different
        // progress values, so at most one exit fills row 3.
        if (chiken_wings_quest_progress==1 && search_for_item("Куриные крылышки")<=0 && search_for_item("Отравленные крылышки")<=0) {
            location_exits[3][0]="magetown_necromancertrader_talk5";
            location_exits[3][1]="Извините, я потерял крылышки.";
        } else {
            if (chiken_wings_quest_progress==2) {
                location_exits[3][0]="magetown_necromancertrader_talk7";
                location_exits[3][1]="Я отнёс крылышки";
            } else {
                location_exits[3][0]="";
                location_exits[3][1]="";
            }
        }

        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Shown at wings progress 2. Its only exit leads to the reward step.
    if (current_location.equals("magetown_necromancertrader_talk7")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хорошо. Вот вам подарочный яд.";
        location_exits[0][0]="magetown_necromancertrader_talk8";
        location_exits[0][1]="Спасибо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Reward step: 10 "Яд", and progress from 2 to 3. At 3 neither of the trader's quest exits is
    // offered, so the reward is given once. Only inventory_combine runs here because nothing is
    // removed. The guild block sits above and is not reached in this pass.
    if (current_location.equals("magetown_necromancertrader_talk8")) {
        add_item_to_inventory("Яд", 10);
        chiken_wings_quest_progress++;
        inventory_combine();
        current_location = "magetown_necromancerguild";
    }


    // This is only a screen; the replacement wing is added in talk6.
    if (current_location.equals("magetown_necromancertrader_talk5")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хэээ?! Как так?\nЛадно, возьмите еще одни.";
        location_exits[0][0]="magetown_necromancertrader_talk6";
        location_exits[0][1]="Хорошо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Each replacement adds one wing, then increments chiken_wings_quest_times. The count is
    // tested before the increment. talk4 leaves the count at 1, so replacements one to three
    // (counts 1, 2, 3) give "Куриные крылышки". The fourth replacement, seen with count 4, gives
    // "Отравленные крылышки", and so does every later one. Progress is left at 1.
    if (current_location.equals("magetown_necromancertrader_talk6")) {
        if (chiken_wings_quest_times>3) {
            add_item_to_inventory("Отравленные крылышки", 1);
        } else {
            add_item_to_inventory("Куриные крылышки", 1);
        }
        chiken_wings_quest_times ++;
        inventory_combine();
        current_location = "magetown_necromancerguild";
    }

    // Copies the portrait left by magetown_necromancertrader, the only location in this method
    // with an exit to this id.
    if (current_location.equals("magetown_necromancertrader_trade")) {
        prev_location = "magetown_necromancertrader";
        trader_image = location_image;
        trader = "magetown_necromancertrader_trade";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_necromancertrader_talk1")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Некромант-торговец.";
        // The route to the wings quest appears only while progress is 0, so the quest cannot be
        // started twice from here.
        if (chiken_wings_quest_progress == 0) {
            location_exits[0][0]="magetown_necromancertrader_talk2";
            location_exits[0][1]="Вы более разговорчивы, чем главный некромант";
            location_exits[1][0]="magetown_necromancertrader";
            location_exits[1][1]="Понятно...";
        } else {
            location_exits[0][0]="magetown_necromancertrader";
            location_exits[0][1]="Понятно";
            location_exits[1][0]="";
            location_exits[1][1]="...";
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancertrader_talk2")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Да, наверное.";
        location_exits[0][0]="magetown_necromancertrader_talk3";
        location_exits[0][1]="Так. И что дальше?";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancertrader_talk3")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "У меня сестра работает смотрителем кладбища. Отнесите ей обед, пожалуйста.";
        location_exits[0][0]="magetown_necromancertrader_talk4";
        location_exits[0][1]="Хорошо, давайте";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Starts the wings quest: one "Куриные крылышки", progress from 0 to 1, and times from 0 to 1.
    // The replacement rule counts from this 1. talk1 offers talk2 only at progress 0, so this step
    // runs once.
    if (current_location.equals("magetown_necromancertrader_talk4")) {
        add_item_to_inventory("Куриные крылышки", 1);
        inventory_combine();
        chiken_wings_quest_progress++;
        chiken_wings_quest_times ++;
        current_location = "magetown_necromancerguild";
    }

    if (current_location.equals("magetown_graveyard")) {
        location_image = graveyard;
        location_background = town2_background;
        location_title1="Кладбище";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Кладбище выглядит умиротворенным.\nВы ощущаете спокойствие и тоску.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_graveyardmanager";
        location_exits[0][1]="Поговорить со смотрителем кладбища";
        location_exits[1][0]="magetown_graveyardstreet";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_graveyardmanager")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здравствуйте.";
        location_exits[0][0]="magetown_graveyardmanager_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_graveyardmanager_talk2";
        location_exits[1][1]="Расскажите про кладбище";
        // Only plain wings count here. A player holding just "Отравленные крылышки" sees neither
        // this hand-in nor the trader's replacement, because the replacement needs neither kind to
        // be held.
        if (chiken_wings_quest_progress==1 && search_for_item("Куриные крылышки") > 0) {
            location_exits[2][0]="magetown_graveyardmanager_quest";
            location_exits[2][1]="Вам сестра передала крылышки";

            location_exits[3][0]="magetown_graveyard";
            location_exits[3][1]="Уйти";

            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        } else {
            location_exits[2][0]="magetown_graveyard";
            location_exits[2][1]="Уйти";
            location_exits[3][0]="";
            location_exits[3][1]="";
            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        }
    }

    if (current_location.equals("magetown_graveyardmanager_talk1")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Я работаю сторожем на кладбище.";
        location_exits[0][0]="magetown_graveyardmanager";
        location_exits[0][1]="Интересная работа";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_graveyardmanager_talk2")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Кладбище появилось сразу после основания города, так как эти места довольно опасны, и люди умирали как мухи. Что уж говорить про магические эксперименты без соблюдения техники безопасности. Материала у нас достаточно.";
        location_exits[0][0]="magetown_graveyardmanager";
        location_exits[0][1]="Очень интересно, спасибо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // This is only the thanks screen; the wing is removed in quest2, reached through its only
    // exit.
    if (current_location.equals("magetown_graveyardmanager_quest")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Спасибо большое";
        location_exits[0][0]="magetown_graveyardmanager_quest2";
        location_exits[0][1]="Да не за что";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Removes one wing and moves progress from 1 to 2, which switches the trader's extra exit to
    // the reward dialogue. The removal comes before delete_zero_items, inventory_sort and
    // inventory_combine, as in the other hand-over steps. The progress bump between them does not
    // touch the inventory.
    if (current_location.equals("magetown_graveyardmanager_quest2")) {
        add_item_to_inventory("Куриные крылышки", -1);
        delete_zero_items();
        chiken_wings_quest_progress++;
        inventory_sort();
        inventory_combine();
        current_location = "magetown_graveyardmanager";
    }

    if (current_location.equals("magetown_obeliskengineer")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Слушаю вас.";
        location_exits[0][0]="magetown_obeliskengineer_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_obeliskengineer_talk2";
        location_exits[1][1]="Для чего нужны эти обелиски?";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_obeliskengineer_talk1")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Я занимаюсь обслуживанием и ремонтом обелисков.";
        location_exits[0][0]="magetown_obeliskengineer_talk2";
        location_exits[0][1]="Для чего нужны эти обелиски?";
        location_exits[1][0]="magetown_graveyardstreet";
        location_exits[1][1]="Ясно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_obeliskengineer_talk2")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Обелиски аккумулируют ману из неупокоенных душ существ и энергетики смерти.";
        location_exits[0][0]="magetown_obeliskengineer_talk3";
        location_exits[0][1]="Это из-за них так тяжело на душе?";
        location_exits[1][0]="magetown_graveyardstreet";
        location_exits[1][1]="Звучит ужасно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_obeliskengineer_talk3")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Скорее всего.";
        location_exits[0][0]="magetown_graveyardstreet";
        location_exits[0][1]="Да уж";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ммм?";
        location_exits[0][0]="magetown_witch_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_witch_talk2";
        location_exits[1][1]="Расскажите о мистической деревне, пожалуйста";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk1")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В смысле? Я пришла из деревни принести товары в гильдию алхимиков.";
        location_exits[0][0]="magetown_witch_talk3";
        location_exits[0][1]="Что за товары?";
        location_exits[1][0]="magetown_witch";
        location_exits[1][1]="Понятно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk2")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Деревня находится к северо-востоку от города. Если вы изучаете магические свойства грибов, обязательно посетите.";
        location_exits[0][0]="magetown_witch_talk4";
        location_exits[0][1]="Чем ведьмы отличаются от волшебников?";
        location_exits[1][0]="magetown_witch";
        location_exits[1][1]="Вот как, спасибо";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk3")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В основном грибы.";
        // While quest_zapiska is 0, the same "Хммм" caption leads to the request. Afterwards it
        // leads straight back to the witch.
        if (quest_zapiska == 0) {
            location_exits[0][0]="magetown_witch_talk5";
            location_exits[0][1]="Хммм";
        } else {
            location_exits[0][0]="magetown_witch";
            location_exits[0][1]="Хммм";
        }
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk5")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Проблема в том, что я задерживаюсь на несколько дней здесь из-за бюрократии гильдий. Вы не пойдете в деревню? Если пойдете, отнесите, пожалуйста записку нашей гадалке.";
        location_exits[0][0]="magetown_witch_talk6";
        location_exits[0][1]="Хорошо, давайте";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Gives the note and sets quest_zapiska to 1. From then on talk3 stops leading to talk5, so
    // the note cannot be collected a second time. The graveyard street block sits above and is not
    // reached in this pass.
    if (current_location.equals("magetown_witch_talk6")) {
        add_item_to_inventory("Записка для гадалки", 1);
        quest_zapiska = 1;
        inventory_combine();
        current_location = "magetown_graveyardstreet";
    }

    if (current_location.equals("magetown_witch_talk4")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ну это один из подвидов. Мы используем более древнюю и дикую магию, не особо вдаваясь в теоретические вопросы.";
        location_exits[0][0]="magetown_witch";
        location_exits[0][1]="Спасибо за информацию";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_universitystreet")) {
        location_image = university_street;
        location_title1="Университетская улица";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Главная улица города олицетворяет собой торжество знаний и магических наук.\nСтуденты университета живут здесь.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_mageguild";
        location_exits[0][1]="Гильдия магов";
        location_exits[1][0]="magetown_university";
        location_exits[1][1]="Университет";
        location_exits[2][0]="magetown_library";
        location_exits[2][1]="Библиотека";
        location_exits[3][0]="magetown_student";
        location_exits[3][1]="Поговорить со студентом университета";
        location_exits[4][0]="magetown_traderstreet";
        location_exits[4][1]="Торговая улица";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_mageguild")) {
        location_image = mage_guild;
        location_background = town2_background;
        location_title1="Гильдия магов";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Главный офис гильдии магов империи.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Поговорить с великим магистром";
        location_exits[1][0]="magetown_portalmage";
        location_exits[1][1]="Поговорить с магом-порталщиком";
        location_exits[2][0]="magetown_battlemage";
        location_exits[2][1]="Поговорить с боевым магом";
        location_exits[3][0]="magetown_spelltrader";
        location_exits[3][1]="Лавка торговца заклинаниями";
        location_exits[4][0]="magetown_universitystreet";
        location_exits[4][1]="Уйти";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здрасьте. Чем могу помочь?";
        location_exits[0][0]="magetown_grandmaster_talk1";
        location_exits[0][1]="Расскажите о гильдии магов, пожалуйста";
        location_exits[1][0]="magetown_grandmaster_talk2";
        location_exits[1][1]="Какие у вас отношения с гильдией алхимиков?";
        location_exits[2][0]="magetown_grandmaster_talk3";
        location_exits[2][1]="Разве деятельность гильдии некромантов законна?";
        location_exits[3][0]="magetown_grandmaster_talk5";
        location_exits[3][1]="Что с университетом?";
        location_exits[4][0]="magetown_mageguild";
        location_exits[4][1]="Уйти";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk1")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Мы получаем финансирование от императора, а взамен выполняем планы по магическому обеспечению и разработке новых заклинаний. Еще готовим боевых магов для помощи ордену и армии.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk2")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Можно сказать, мы находимся в симбиозе и кооперации. Гильдия алхимиков создает реактанты для заклинаний, которые мы можем использовать. Гильдия магов, в свою очередь, помогает в более тонких вопросах волшебства, на которых алхимики не специализируются.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Вот значит как";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk3")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";
        location_description = "Это скользкий вопрос. Империи необходимы исследования некромантов, поэтому государство закрывает глаза на их деятельность. Однако, все коммуникации с ними осуществляются через посредника, которым является гильдия магов.";
        location_exits[0][0]="magetown_grandmaster_talk4";
        location_exits[0][1]="Что хорошего в их деятельности?";
        location_exits[1][0]="magetown_grandmaster";
        location_exits[1][1]="Ясно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk4")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Некроманты сильно продвинули медицину и оказались эффективны в разработке средств связи и заклинаний массового поражения.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Хммм";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk5")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Университет готовит волшебников различных специализаций и алхимиков.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Интересно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }


    if (current_location.equals("magetown_portalmage")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Чего хотели?";
        location_exits[0][0]="magetown_portalmage_talk1";
        location_exits[0][1]="Чем это вы занимаетесь?";
        location_exits[1][0]="magetown_portalmage_talk2";
        location_exits[1][1]="Какие порталы сейчас открыты?";
        location_exits[2][0]="magetown_mageguild";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_portalmage_talk1")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вы разве не видите? Я создаю и поддерживаю порталы. Оказываю услуги по перемещению населения в труднодоступные локации.";
        location_exits[0][0]="magetown_portalmage";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_portalmage_talk2")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Сейчас никакие не открыты. У нас ЧП. Всю ману засосало в бездну пропасти.";
        location_exits[0][0]="magetown_portalmage";
        location_exits[0][1]="Какой ужас";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_portalmage_talk3")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вы представляете сколько маны на это потребуется?";
        location_exits[0][0]="magetown_portalmage";
        location_exits[0][1]="Честно говоря, не особо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Привет.";
        location_exits[0][0]="magetown_battlemage_talk1";
        location_exits[0][1]="Вы охраняете гильдию магов?";
        location_exits[1][0]="magetown_battlemage_talk2";
        location_exits[1][1]="Расскажите о боевой магии";
        location_exits[2][0]="magetown_mageguild";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage_talk1")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Нет, просто по делам надо было зайти.";
        location_exits[0][0]="magetown_battlemage";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage_talk2")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "К боевой магии относятся любые заклинания, которые можно использовать в бою. Чаще всего используют стихийную магию, потому что она очень могущественна.";
        location_exits[0][0]="magetown_battlemage_talk3";
        location_exits[0][1]="Маги-дуэлянты - это тоже боевые маги?";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage_talk3")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Можно сказать, что да. Но противодействие другим волшебникам с помощью магии – отдельная дисциплина и там много своих тонкостей.";
        location_exits[0][0]="magetown_battlemage";
        location_exits[0][1]="Как интересно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_spelltrader")) {
        location_image = spelltrader;
        location_background = town2_background;
        location_title1="Торговец заклинаниями";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Добрый день. Здесь вы можете купить особые волшебные предметы.";
        location_exits[0][0]="magetown_spelltrader_trade";
        location_exits[0][1]="Купить волшебные предметы";
        location_exits[1][0]="magetown_mageguild";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Copies the portrait left by magetown_spelltrader, the only location in this method with an
    // exit to this id.
    if (current_location.equals("magetown_spelltrader_trade")) {
        prev_location = "magetown_spelltrader";
        trader_image = location_image;
        trader = "magetown_spelltrader_trade";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_university")) {
        location_image = university;
        location_background = town2_background;
        location_title1="Университет";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Университет выглядит довольно пустым.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_professor";
        location_exits[0][1]="Поговорить с преподавателем";
        location_exits[1][0]="magetown_rector";
        location_exits[1][1]="Поговорить с ректором";
        location_exits[2][0]="magetown_universitystreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_rector")) {
        location_image = rector;
        location_background = town2_background;
        location_title1="Ректор";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Извините пожалуйста, не могу сейчас разговаривать.";
        location_exits[0][0]="magetown_university";
        location_exits[0][1]="Ладно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_professor")) {
        location_image = professor;
        location_background = town2_background;
        location_title1="Преподаватель";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Слушаю вас.";
        location_exits[0][0]="magetown_professor_talk1";
        location_exits[0][1]="Почему в университете пусто?";
        location_exits[1][0]="magetown_professor_talk2";
        location_exits[1][1]="Что вы преподаёте?";
        location_exits[2][0]="magetown_university";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_professor_talk1")) {
        location_image = professor;
        location_background = town2_background;
        location_title1="Преподаватель";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "У студентов каникулы.";
        location_exits[0][0]="magetown_professor";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_professor_talk2")) {
        location_image = professor;
        location_background = town2_background;
        location_title1="Преподаватель";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Порталы и свитки.";
        location_exits[0][0]="magetown_professor";
        location_exits[0][1]="Ясно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_library")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Невероятное количество книг хранится здесь, привлекая внимание студентов и ученых.\nЧитальный зал со свободным доступом.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_librarian1";
        location_exits[0][1]="Поговорить с библиотекарем";
        location_exits[1][0]="magetown_library_books1";
        location_exits[1][1]="Книги по истории и религии";
        location_exits[2][0]="magetown_library_books2";
        location_exits[2][1]="Книги по волшебству";
        location_exits[3][0]="magetown_library_books3";
        location_exits[3][1]="Книги по алхимии";
        location_exits[4][0]="magetown_library_books4";
        location_exits[4][1]="Другие книги";
        location_exits[5][0]="magetown_universitystreet";
        location_exits[5][1]="Уйти";
        // The library hub records itself as prev_location and resets page to 1. Each shelf below
        // does the same for itself, so the book ids inherit these values from whichever shelf
        // opened them.
        prev_location = "magetown_library";
        page = 1;
    }

    if (current_location.equals("magetown_library_books1")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Книги по истории и религии.";
        location_exits[0][0]="magetown_library_books1_book1";
        location_exits[0][1]="Религиозные культы империи";
        location_exits[1][0]="magetown_library_books1_book2";
        location_exits[1][1]="Справочник по малым народам";
        location_exits[2][0]="magetown_library_books1_book3";
        location_exits[2][1]="Культура свинолюдов";
        location_exits[3][0]="magetown_library_books1_book4";
        location_exits[3][1]="";
        location_exits[4][0]="magetown_library_books1_book5";
        location_exits[4][1]="";
        location_exits[5][0]="magetown_library";
        location_exits[5][1]="Назад";
        // The book blocks below set neither prev_location nor page. The shelf's own id and page 1
        // are therefore what the reading mode receives.
        prev_location = "magetown_library_books1";
        page = 1;
    }
    // Each book id names the book, then switches REGIME to "read_book". No screen field changes,
    // so the shelf's screen stays loaded.
    if (current_location.equals("magetown_library_books1_book1")) {
        book_name = "Религиозные культы империи";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books1_book2")) {
        book_name = "Справочник по малым народам";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books1_book3")) {
        book_name = "Культура свинолюдов";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_library_books2")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Книги по волшебству.";
        location_exits[0][0]="magetown_library_books2_book1";
        location_exits[0][1]="Справочник по заклинаниям";
        location_exits[1][0]="magetown_library_books2_book2";
        location_exits[1][1]="Некрономикон";
        location_exits[2][0]="magetown_library_books2_book3";
        location_exits[2][1]="Священная магия. Продолжаем разговор";
        location_exits[3][0]="magetown_library_books2_book4";
        location_exits[3][1]="";
        location_exits[4][0]="magetown_library_books2_book5";
        location_exits[4][1]="";
        location_exits[5][0]="magetown_library";
        location_exits[5][1]="Назад";
        prev_location = "magetown_library_books2";
        page = 1;
    }
    if (current_location.equals("magetown_library_books2_book1")) {
        book_name = "Справочник по заклинаниям";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books2_book2")) {
        book_name = "Некрономикон";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books2_book3")) {
        book_name = "Священная магия. Продолжаем разговор";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_library_books3")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Книги по алхимии.";
        location_exits[0][0]="magetown_library_books3_book1";
        location_exits[0][1]="Современные системы жизнеобеспечения";
        location_exits[1][0]="magetown_library_books3_book2";
        location_exits[1][1]="";
        location_exits[2][0]="magetown_library_books3_book3";
        location_exits[2][1]="";
        location_exits[3][0]="magetown_library_books3_book4";
        location_exits[3][1]="";
        location_exits[4][0]="magetown_library";
        location_exits[4][1]="Назад";
        location_exits[5][0]="";
        location_exits[5][1]="";
        // Shelf 3 has four book rows, so its back exit sits in row 4 and row 5 is left blank.
        prev_location = "magetown_library_books3";
        page = 1;
    }
    if (current_location.equals("magetown_library_books3_book1")) {
        book_name = "Современные системы жизнеобеспечения";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_library_books4")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";
        location_description = "Другие книги.";
        location_exits[0][0]="magetown_library_books4_book1";
        location_exits[0][1]="Краткий справочник по тактике";
        location_exits[1][0]="magetown_library_books4_book2";
        location_exits[1][1]="Королева крыс";
        location_exits[2][0]="magetown_library";
        location_exits[2][1]="Назад";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
        prev_location = "magetown_library_books4";
        page = 1;
    }
    if (current_location.equals("magetown_library_books4_book1")) {
        book_name = "Краткий справочник по тактике";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books4_book2")) {
        book_name = "Королева крыс";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_librarian1")) {
        location_image = librarian1;
        location_background = town2_background;
        location_title1="Библиотекарь";
        location_title2="Библиотекари";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Слушаю вас.";
        location_exits[0][0]="magetown_librarian1_talk1";
        location_exits[0][1]="Какие книги есть в этой библиотеке?";
        location_exits[1][0]="magetown_librarian1_talk2";
        location_exits[1][1]="Где еще есть библиотеки?";
        location_exits[2][0]="magetown_library";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_librarian1_talk1")) {
        location_image = librarian1;
        location_background = town2_background;
        location_title1="Библиотекарь";
        location_title2="Библиотекари";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "У нас в основном книги обо всём, что связано с магией. Но не только.";
        location_exits[0][0]="magetown_librarian1";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_librarian1_talk2")) {
        location_image = librarian1;
        location_background = town2_background;
        location_title1="Библиотекарь";
        location_title2="Библиотекари";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В столице есть две библиотеки. Одну из них содержит орден рыцарей. Еще говорят, в городе древних руин до сих пор существует заброшенная библиотека. Неизвестно что с ней.";
        location_exits[0][0]="magetown_librarian1";
        location_exits[0][1]="Ясно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_student")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здравствуйте. Я могу вам чем-то помочь?";
        location_exits[0][0]="magetown_student_talk1";
        location_exits[0][1]="Почему ты не на занятиях?";
        location_exits[1][0]="magetown_student_talk2";
        location_exits[1][1]="Тяжело учиться?";
        location_exits[2][0]="magetown_student_talk3";
        location_exits[2][1]="Какая у тебя специализация?";

        // The > 9 test means ten or more "Флогистон": the ten the student asks for per two bottles
        // and the ten a successful reaction removes. Progress must be 2. "Красный камень" is not
        // checked here, so the reagents screen opens without it.
        if (flogiston_quest_progress==2 && search_for_item("Флогистон")>9) {
            location_exits[3][0]="magetown_student_reagents";
            location_exits[3][1]="Вот реагенты для реакции";

            location_exits[4][0]="magetown_universitystreet";
            location_exits[4][1]="Уйти";

        } else {
            location_exits[3][0]="magetown_universitystreet";
            location_exits[3][1]="Уйти";

            location_exits[4][0]="";
            location_exits[4][1]="";
        }
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This is only the offer screen, and nothing changes here. "Дороговато" returns to the student
    // without a charge; "На, держи" goes to the reaction step that checks the items.
    if (current_location.equals("magetown_student_reagents")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        // The 20 quoted in this text is the amount the win and fail steps deduct; keep the two in
        // step.
        location_description = "Хорошо, давайте всё сюда, сейчас попробую.\nКстати, с вас 20 денегов.";
        location_exits[0][0]="magetown_student_reaction";
        location_exits[0][1]="На, держи";
        location_exits[1][0]="magetown_student";
        location_exits[1][1]="Дороговато";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    if (current_location.equals("magetown_student_reaction")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";
        // The items are checked again here instead of relying on the offer, and this is the first
        // place "Красный камень" is required. Example: at progress 2 with 12 "Флогистон" and no
        // red stone, the failure branch is shown.
        if (flogiston_quest_progress==2 && search_for_item("Флогистон")>9 && search_for_item("Красный камень")>0) {
            location_description = "Ого, получилось. Вот ваш концентрированный флогистон.";
            location_exits[0][0]="magetown_student_reaction_win";
            location_exits[0][1]="Спасибо";
            location_exits[1][0]="";
            location_exits[1][1]="";
            location_exits[2][0]="";
            location_exits[2][1]="";
            location_exits[3][0]="";
            location_exits[3][1]="";
            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        } else {
            location_description = "Видно, что реакция плохо идет. Не хватает каких-то реагентов. Вот неизрасходованный флогистон. Можно будет попробовать еще раз.";
            location_exits[0][0]="magetown_student_reaction_fail";
            location_exits[0][1]="Ну вот";
            location_exits[1][0]="";
            location_exits[1][1]="";
            location_exits[2][0]="";
            location_exits[2][1]="";
            location_exits[3][0]="";
            location_exits[3][1]="";
            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        }
    }
    // This success step takes the fee, removes 10 "Флогистон" and 1 "Красный камень", adds 2
    // concentrated bottles, and moves progress from 2 to 3, which lets the wanderer accept them.
    // Its only entrance is the success branch, which already checked those items.
    if (current_location.equals("magetown_student_reaction_win")) {

        // The 20 fee is clamped at zero rather than refused: 30 becomes 10, and 15 becomes 0. No
        // earlier screen checks the balance, so the reaction goes ahead even when the player
        // cannot pay in full.
        if (character_denegi >= 20) {
            character_denegi -= 20;
        } else {
            character_denegi = 0;
        }
        add_item_to_inventory("Флогистон", -10);
        add_item_to_inventory("Красный камень", -1);
        add_item_to_inventory("Концентрированный флогистон", 2);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        flogiston_quest_progress++;
        current_location = "magetown_universitystreet";
    }
    // The failure step charges the same clamped fee but removes only 2 "Флогистон" and leaves
    // progress at 2, so the student keeps offering the reagents while ten or more remain. Example:
    // a failed try with 12 leaves 10 and the offer stays; with 10 it leaves 8 and the offer
    // disappears until more are gathered.
    if (current_location.equals("magetown_student_reaction_fail")) {
        if (character_denegi>= 20){
            character_denegi -= 20;
        } else {
            character_denegi = 0;
        }
        add_item_to_inventory("Флогистон", -2);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        current_location = "magetown_universitystreet";
    }

    if (current_location.equals("magetown_student_talk1")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Сейчас каникулы.";
        location_exits[0][0]="magetown_student";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_student_talk2")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Довольно тяжело.";
        location_exits[0][0]="magetown_student";
        location_exits[0][1]="Понимаю...";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_student_talk3")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Алхимия.";
        // The question about concentrated flogiston appears only at progress 1, between taking the
        // quest and learning the recipe.
        if (flogiston_quest_progress==1) {
            location_exits[0][0]="magetown_student_talk3_flogiston";
            location_exits[0][1]="Где достать концентрированный флогистон?";
            location_exits[1][0]="magetown_student";
            location_exits[1][1]="Ясно";
        } else {
            location_exits[0][0]="magetown_student";
            location_exits[0][1]="Ясно";
            location_exits[1][0]="";
            location_exits[1][1]="";
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This screen changes nothing; progress moves in talk3_flogiston2, reached through its only
    // exit.
    if (current_location.equals("magetown_student_talk3_flogiston")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хм. В принципе я вам могу перегнать, но не помню какие реагенты нужны для усиления реакции. Надо 10 обычного флогистона на две бутылки и что-то еще. А так реакция может не получиться. Посмотрите в библиотеке.";
        location_exits[0][0]="magetown_student_talk3_flogiston2";
        location_exits[0][1]="Я посмотрю";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Moves flogiston progress from 1 to 2 after the student explains the recipe. This step is
    // reachable only from talk3_flogiston, which talk3 offers only at progress 1, so the bump
    // happens once. University street sits above and is not reached in this pass.
    if (current_location.equals("magetown_student_talk3_flogiston2")) {
        flogiston_quest_progress++;
        current_location = "magetown_universitystreet";
    }

    if (current_location.equals("ruincity_1floor_livingarea")) {
        location_image = town_centre_location;
        location_background = town1_background;
        location_title1="Город древних руин";
        location_title2="Жилая часть";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вы ощущаете спокойствие и умиротворение в этом месте.\nВ центре площади есть фонтан с питьевой водой.\nЭта локация считается безопасной.";
        location_exits[0][0]="ruincity_1floor_livingarea_temple";
        location_exits[0][1]="Посетить храм";
        location_exits[1][0]="ruincity_predba";
        location_exits[1][1]="Предбанник руин";
        location_exits[2][0]="dusklands_3";
        location_exits[2][1]="Уйти из города";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("ruincity_1floor_livingarea_temple")) {
        location_image = temple_location;
        location_background = town1_background;
        location_title1="Храм света бездны пропасти";
        location_title2="Внутри храма";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Каменные стены древнего храма наполняют сердце благодатью.";
        // The priest is reachable from the temple only while main_quest is below 6. From 6 on, row
        // 0 is blank and the exit from the temple sits in row 1.
        if (main_quest<6) {
            location_exits[0][0]="ruincity_1floor_livingarea_temple_priest";
            location_exits[0][1]="Поговорить со священником";
        } else {
            location_exits[0][0]="";
            location_exits[0][1]="";
        }
        location_exits[1][0]="ruincity_1floor_livingarea";
        location_exits[1][1]="Уйти из храма";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The swamp chain runs swamp1 to swamp6, each block linking to its neighbours. swamp2 also
    // branches south to so_altar_1, and swamp6 leads north to fall_forest_1.
    if (current_location.equals("swamp1")) {
        location_image = swamp1;
        location_background = swamps_background;
        location_title1="У входа в город";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Городские стены обросли мхом.\nЗемля хлюпает под ногами.";
        location_exits[0][0]="magetown_traderstreet";
        location_exits[0][1]="Войти в город";
        location_exits[1][0]="swamp2";
        location_exits[1][1]="Идти на восток";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp2")) {
        location_image = swamp2;
        location_background = swamps_background;
        location_title1="Развилка";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Перекрёсток трёх дорог на болоте.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp3";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp1";
        location_exits[1][1]="Идти на запад";
        location_exits[2][0]="so_altar_1";
        location_exits[2][1]="Идти на юг";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp2_table")) {
        location_image = swamp2;
        location_background = swamps_background;
        location_title1="Табличка на развилке";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Надпись на табличке:\nСевер -> мистическая деревня\nЗапад -> магический город\nЮг -> древний алтарь";
        location_exits[0][0]="swamp2";
        location_exits[0][1]="Перестать читать";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp3")) {
        location_image = swamp3;
        location_background = swamps_background;
        location_title1="Мшистая тропа";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вязкий мох обволакивает ноги.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp4";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp2";
        location_exits[1][1]="Идти на юг";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp4")) {
        location_image = swamp4;
        location_background = swamps_background;
        location_title1="Топкое место";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Идти становится всё тяжелее и тяжелее.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp5";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp3";
        location_exits[1][1]="Идти на юг";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp5")) {
        location_image = swamp5;
        location_background = swamps_background;
        location_title1="Ветхий дом";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Полуразрушенный дом прямо на болоте. Трудно поверить, что кто-то может жить в таком месте.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp5_house";
        location_exits[0][1]="Войти в дом";
        location_exits[1][0]="swamp6";
        location_exits[1][1]="Идти на север";
        location_exits[2][0]="swamp4";
        location_exits[2][1]="Идти на юг";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp6")) {
        location_image = swamp6;
        location_background = swamps_background;
        location_title1="Мрачное местечко";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Воздух очень влажный.\nЗдесь туманно и страшно. ";
        location_exits[0][0]="fall_forest_1";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp5";
        location_exits[1][1]="Идти на юг";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // These two calls run on every pass, whichever block matched. They see current_location as the
    // blocks above left it, including any redirect.
    determine_locations2();
    determine_locations3();
}
    //Города: торговый город, таверна, столица, бухта и деревни
    public void determine_locations2() {
    if (current_location.equals("trade_city1")) {
        location_image = trader_street;
        location_background = town2_background;
        location_title1="Торговый город";
        location_title2="Главная площадь";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Шумная площадь, где торгуют всем на свете. Отсюда видны рынок, гильдия и порт.";
        location_exits[0][0]="trade_city_m";
        location_exits[0][1]="Пойти на рынок";
        location_exits[1][0]="trade_city_hs";
        location_exits[1][1]="Зайти в торговый дом";
        location_exits[2][0]="trade_city_tg";
        location_exits[2][1]="Зайти в торговую гильдию";
        location_exits[3][0]="trade_city2";
        location_exits[3][1]="Спуститься в порт";
        location_exits[4][0]="tavern_1";
        location_exits[4][1]="Идти к таверне";
        location_exits[5][0]="village_ruda_1_m";
        location_exits[5][1]="Идти в рудную деревню";
    }

    if (current_location.equals("trade_city_m")) {
        location_image = store1;
        location_background = town2_background;
        location_title1="Торговый город";
        location_title2="Рынок";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ряды лотков с товарами со всей империи.";
        location_exits[0][0]="trader_22";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="trade_city1";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("trade_city_hs")) {
        location_image = store2;
        location_background = town2_background;
        location_title1="Торговый город";
        location_title2="Торговый дом";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Богатый дом купеческой семьи. Приказчик готов показать товар.";
        location_exits[0][0]="trader_21";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="trade_city1";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("trade_city_tg")) {
        location_image = guild_master_1;
        location_background = town2_background;
        location_title1="Торговый город";
        location_title2="Торговая гильдия";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здесь заключают сделки и считают чужие деньги.";
        location_exits[0][0]="trade_city1";
        location_exits[0][1]="Вернуться на площадь";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("trade_city2")) {
        location_image = sea1;
        location_background = town2_background;
        location_title1="Торговый город";
        location_title2="Порт";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Пахнет рыбой и смолой. У причала скучает здоровенный матрос.";
        if (!matros_dead) {
            location_exits[0][0]="trade_city2_matros";
            location_exits[0][1]="Подраться с матросом";
        } else {
            location_exits[0][0]="";
            location_exits[0][1]="";
        }
        location_exits[1][0]="buhta";
        location_exits[1][1]="Идти вдоль берега к бухте";
        location_exits[2][0]="trade_city1";
        location_exits[2][1]="Вернуться на площадь";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The fight entries only start a battle; the victory branch in new_round moves the player on.
    if (current_location.equals("trade_city2_matros")) {
        get_enemy("Матрос");
        REGIME = "battle";
    }

    if (current_location.equals("tavern_1")) {
        location_image = tavern_ent;
        location_background = town2_background;
        location_title1="Таверна на перекрёстке";
        location_title2="У стойки";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Посетители шепчутся за кружками.\nСлухи: " + sluhi[spletnya];
        location_exits[0][0]="tavern_1_hoz";
        location_exits[0][1]="Поговорить с хозяином";
        location_exits[1][0]="fall_forest_1";
        location_exits[1][1]="Идти в осенний лес";
        location_exits[2][0]="trade_city1";
        location_exits[2][1]="Идти в торговый город";
        location_exits[3][0]="stol_0";
        location_exits[3][1]="Идти в столицу";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("tavern_1_hoz")) {
        location_image = npc010;
        location_background = town2_background;
        location_title1="Таверна на перекрёстке";
        location_title2="Хозяин таверны";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хозяин протирает кружку и предлагает еду и выпивку.";
        location_exits[0][0]="trader_20";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="tavern_1";
        location_exits[1][1]="Отойти от стойки";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_0")) {
        location_image = wtc1;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Южные ворота";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Высокие стены столицы. Стража лениво смотрит на путников.";
        location_exits[0][0]="stol_e";
        location_exits[0][1]="Войти в восточный квартал";
        location_exits[1][0]="tavern_1";
        location_exits[1][1]="Идти к таверне";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_e")) {
        location_image = wtc2;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Восточный квартал";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Лавки, мастерские и толпы горожан.";
        location_exits[0][0]="stol_e_apt";
        location_exits[0][1]="Зайти в аптеку";
        location_exits[1][0]="stol_e_kuz";
        location_exits[1][1]="Зайти в кузницу";
        location_exits[2][0]="stol_e_mag";
        location_exits[2][1]="Зайти в магическую лавку";
        location_exits[3][0]="stol_e_trg_2";
        location_exits[3][1]="Идти во второй торговый ряд";
        location_exits[4][0]="stol_c_sob";
        location_exits[4][1]="Идти к собору";
        location_exits[5][0]="stol_0";
        location_exits[5][1]="Идти к южным воротам";
    }

    if (current_location.equals("stol_e_apt")) {
        location_image = alch_store;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Аптека";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "На полках склянки с зельями и мешочки с пылью.";
        location_exits[0][0]="trader_11";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_e";
        location_exits[1][1]="Выйти на улицу";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_e_kuz")) {
        location_image = smith;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Кузница";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Жарко. Кузнец показывает оружие и доспехи.";
        location_exits[0][0]="trader_12";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_e";
        location_exits[1][1]="Выйти на улицу";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_e_mag")) {
        location_image = mage1;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Магическая лавка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Камни, свитки и всё для волшебства.";
        location_exits[0][0]="trader_13";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_e";
        location_exits[1][1]="Выйти на улицу";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_e_trg_2")) {
        location_image = trader2;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Второй торговый ряд";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Тесный ряд, где можно найти что угодно.";
        location_exits[0][0]="trader_14";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_e";
        location_exits[1][1]="Выйти на улицу";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_c_sob")) {
        location_image = temple1;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Соборная площадь";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Над площадью возвышается собор. Вокруг лавки торговцев.";
        location_exits[0][0]="stol_c_sob_1_ex";
        location_exits[0][1]="Зайти в лавку у собора";
        location_exits[1][0]="stol_c_sob_2_pri";
        location_exits[1][1]="Зайти в церковную лавку";
        location_exits[2][0]="stol_n_t";
        location_exits[2][1]="Идти к северному торговцу";
        location_exits[3][0]="stol_w_alch_torg";
        location_exits[3][1]="Идти на алхимический торг";
        location_exits[4][0]="stol_w_mg_torg";
        location_exits[4][1]="Идти на магический торг";
        location_exits[5][0]="stol_e";
        location_exits[5][1]="Идти в восточный квартал";
    }

    if (current_location.equals("stol_c_sob_1_ex")) {
        location_image = npc020;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Лавка у собора";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Торговец раскладывает свой товар.";
        location_exits[0][0]="trader_9";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_c_sob";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_c_sob_2_pri")) {
        location_image = priest;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Церковная лавка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Служка продаёт свечи и всё для молитвы.";
        location_exits[0][0]="trader_10";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_c_sob";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_n_t")) {
        location_image = trader3;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Северный торговец";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Торговец с севера привёз необычные вещи.";
        location_exits[0][0]="trader_15";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_c_sob";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_w_alch_torg")) {
        location_image = alc2;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Алхимический торг";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Алхимики спорят о ценах на пыль и камни.";
        location_exits[0][0]="trader_16";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_c_sob";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("stol_w_mg_torg")) {
        location_image = mage2;
        location_background = town1_background;
        location_title1="Столица";
        location_title2="Магический торг";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Маги торгуют свитками и камнями.";
        location_exits[0][0]="trader_17";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="stol_c_sob";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("buhta")) {
        location_image = coast1;
        location_background = town2_background;
        location_title1="Бухта";
        location_title2="Тихий берег";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Лодки на песке, сети сушатся на ветру.";
        location_exits[0][0]="buhta1_ia";
        location_exits[0][1]="Подойти к рыбаку";
        location_exits[1][0]="buhta1_tr";
        location_exits[1][1]="Подойти к торговцу";
        location_exits[2][0]="fish_village1";
        location_exits[2][1]="Идти в рыбацкую деревню";
        location_exits[3][0]="trade_city2";
        location_exits[3][1]="Идти в порт";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("buhta1_ia")) {
        location_image = npc030;
        location_background = town2_background;
        location_title1="Бухта";
        location_title2="Рыбак";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Рыбак готов продать улов.";
        location_exits[0][0]="trader_1";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="buhta";
        location_exits[1][1]="Вернуться на берег";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("buhta1_tr")) {
        location_image = trader4;
        location_background = town2_background;
        location_title1="Бухта";
        location_title2="Торговец";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Торговец скупает всё, что выносит море.";
        location_exits[0][0]="trader_2";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="buhta";
        location_exits[1][1]="Вернуться на берег";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("fish_village1")) {
        location_image = fish_vill;
        location_background = town2_background;
        location_title1="Рыбацкая деревня";
        location_title2="Пристань";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Деревня живёт морем. У пристани торгуют рыбой.";
        location_exits[0][0]="trader_3";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="fish_village3_naliv";
        location_exits[1][1]="Зайти в наливайку";
        location_exits[2][0]="buhta";
        location_exits[2][1]="Идти в бухту";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("fish_village3_naliv")) {
        location_image = fish_vill3;
        location_background = town2_background;
        location_title1="Рыбацкая деревня";
        location_title2="Наливайка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здесь наливают всем, у кого есть деньги.";
        location_exits[0][0]="trader_5";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="fish_village1";
        location_exits[1][1]="Выйти на улицу";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("myst_village_2_store")) {
        location_image = mystical1;
        location_background = town2_background;
        location_title1="Мистическая деревня";
        location_title2="Лавка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Странная лавка со странными товарами.";
        location_exits[0][0]="trader_7";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="myst_village_2_gad";
        location_exits[1][1]="Идти к гадалке";
        location_exits[2][0]="fall_forest_1";
        location_exits[2][1]="Идти в осенний лес";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("myst_village_2_gad")) {
        location_image = oracul1;
        location_background = town2_background;
        location_title1="Мистическая деревня";
        location_title2="Гадалка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Гадалка раскладывает камни и шепчет.";
        location_exits[0][0]="trader_6";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="myst_village_2_store";
        location_exits[1][1]="Вернуться к лавке";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("svino2_m")) {
        location_image = village2;
        location_background = town2_background;
        location_title1="Деревня свинолюдов";
        location_title2="Площадь";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Свинолюды косятся на чужака, но не нападают.";
        location_exits[0][0]="trader_18";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="svino2_s4";
        location_exits[1][1]="Зайти в лавку";
        location_exits[2][0]="dusklands_3";
        location_exits[2][1]="Идти в сумеречные земли";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("svino2_s4")) {
        location_image = ork5;
        location_background = town2_background;
        location_title1="Деревня свинолюдов";
        location_title2="Лавка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хозяин лавки громко хрюкает и называет цену.";
        location_exits[0][0]="trader_19";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="svino2_m";
        location_exits[1][1]="Вернуться на площадь";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("village_ruda_1_m")) {
        location_image = village3;
        location_background = town2_background;
        location_title1="Рудная деревня";
        location_title2="Площадь";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Шахтёры несут руду. Здесь торгуют камнями.";
        location_exits[0][0]="trader_23";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="trade_city1";
        location_exits[1][1]="Идти в торговый город";
        location_exits[2][0]="dusklands_3";
        location_exits[2][1]="Идти в сумеречные земли";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    }
    //Дикие земли и сюжет: руины, черви, алтарь и финал
    public void determine_locations3() {
    if (current_location.equals("ruincity_1floor_livingarea_temple_priest")) {
        location_image = priest;
        location_background = town1_background;
        location_title1="Храм света бездны пропасти";
        location_title2="Священник";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Священник благословляет путников и продаёт то, что нужно в дороге.";
        location_exits[0][0]="trader_8";
        location_exits[0][1]="Торговать";
        location_exits[1][0]="ruincity_1floor_livingarea_temple";
        location_exits[1][1]="Вернуться в храм";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("ruincity_predba")) {
        location_image = ruins_pr;
        location_background = town1_background;
        location_title1="Город древних руин";
        location_title2="Преддверие";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Тяжёлые двери ведут в глубину руин. Оттуда тянет холодом.";
        if (main_quest < 4) {
            location_exits[0][0]="ru_ia_3";
            location_exits[0][1]="Войти в глубину руин";
        } else {
            location_exits[0][0]="";
            location_exits[0][1]="";
        }
        if (main_quest == 4) {
            location_exits[1][0]="ru_ia_4";
            location_exits[1][1]="Спуститься к червям";
        } else {
            location_exits[1][0]="";
            location_exits[1][1]="";
        }
        if (main_quest == 6) {
            location_exits[2][0]="after_end";
            location_exits[2][1]="Покинуть руины навсегда";
        } else {
            location_exits[2][0]="";
            location_exits[2][1]="";
        }
        location_exits[3][0]="ruincity_1floor_livingarea";
        location_exits[3][1]="Вернуться в город";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The guardian of the ruins.
    if (current_location.equals("ru_ia_3")) {
        get_enemy("Оперирующий Θ-н III");
        REGIME = "battle";
    }

    if (current_location.equals("ru_ia_4")) {
        location_image = ruins_lv01;
        location_background = town1_background;
        location_title1="Город древних руин";
        location_title2="Нижний ярус";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Оперирующий повержен. Из глубины доносится шорох червей.";
        if (main_quest == 4) {
            location_exits[0][0]="ru_ia_4_worm";
            location_exits[0][1]="Идти на шорох";
        } else {
            location_exits[0][0]="";
            location_exits[0][1]="";
        }
        location_exits[1][0]="ruincity_predba";
        location_exits[1][1]="Вернуться в преддверие";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The first worm.
    if (current_location.equals("ru_ia_4_worm")) {
        get_enemy("Червь ностальгии");
        REGIME = "battle";
    }

    if (current_location.equals("mushroom_forest5")) {
        location_image = mushroom_f1;
        location_background = swamps_background;
        location_title1="Грибной лес";
        location_title2="Поляна";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Среди грибов шевелится ещё один червь ностальгии.";
        if (main_quest == 5) {
            location_exits[0][0]="mushroom_forest5_worm";
            location_exits[0][1]="Напасть на червя";
        } else {
            location_exits[0][0]="";
            location_exits[0][1]="";
        }
        location_exits[1][0]="fall_forest_1";
        location_exits[1][1]="Идти в осенний лес";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The second worm.
    if (current_location.equals("mushroom_forest5_worm")) {
        get_enemy("Червь ностальгии");
        REGIME = "battle";
    }

    // The ending: draw_regime plays the closing credits.
    if (current_location.equals("after_end")) {
        REGIME = "fi";
    }

    if (current_location.equals("dusklands_3")) {
        location_image = some_loc1;
        location_background = swamps_background;
        location_title1="Сумеречные земли";
        location_title2="Пустошь";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здесь всегда сумерки. Тропы ведут в руины и к деревням.";
        location_exits[0][0]="ruincity_1floor_livingarea";
        location_exits[0][1]="Идти в город руин";
        location_exits[1][0]="svino2_m";
        location_exits[1][1]="Идти в деревню свинолюдов";
        location_exits[2][0]="village_ruda_1_m";
        location_exits[2][1]="Идти в рудную деревню";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("so_altar_1")) {
        location_image = altar1;
        location_background = swamps_background;
        location_title1="Прибрежный алтарь";
        location_title2="У алтаря";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Древний алтарь у воды. На нём сидит каменная горгулья.";
        location_exits[0][0]="so_altar_2";
        location_exits[0][1]="Потревожить горгулью";
        location_exits[1][0]="swamp2";
        location_exits[1][1]="Идти на север, к болотам";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The gargoyle on the shore altar.
    if (current_location.equals("so_altar_2")) {
        get_enemy("Горгулья");
        REGIME = "battle";
    }

    if (current_location.equals("so_altar_3")) {
        location_image = altar2;
        location_background = swamps_background;
        location_title1="Прибрежный алтарь";
        location_title2="Разбитый алтарь";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "От горгульи остались осколки камня.";
        location_exits[0][0]="so_altar_1";
        location_exits[0][1]="Вернуться к алтарю";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp5_house")) {
        location_image = swamp_shit1;
        location_background = swamps_background;
        location_title1="Болота тоски";
        location_title2="Дом на болоте";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Покосившийся дом. Внутри пусто и сыро.";
        location_exits[0][0]="swamp5";
        location_exits[0][1]="Выйти на болото";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("fall_forest_1")) {
        location_image = nforest1;
        location_background = swamps_background;
        location_title1="Осенний лес";
        location_title2="Опушка";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Листья шуршат под ногами. Дороги ведут во все стороны.";
        location_exits[0][0]="swamp6";
        location_exits[0][1]="Идти на юг, к болотам";
        location_exits[1][0]="tavern_1";
        location_exits[1][1]="Идти к таверне";
        location_exits[2][0]="mushroom_forest5";
        location_exits[2][1]="Идти в грибной лес";
        location_exits[3][0]="myst_village_2_store";
        location_exits[3][1]="Идти в мистическую деревню";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    }
    //Слухи в таверне: spletnya выбирается при каждом клике
    String[] sluhi = new String[65];
    public void make_sluhi() {
        sluhi[0] = "Говорят, в руинах под храмом живёт Оперирующий, и он никого не выпускает.";
        sluhi[1] = "Матрос в порту бьёт всякого, кто на него косо посмотрит.";
        sluhi[2] = "На прибрежном алтаре сидит горгулья. Кто её потревожит, тот пожалеет.";
        sluhi[3] = "Черви ностальгии съедают память, а не плоть.";
        sluhi[4] = "В столице снова подняли налог на соль.";
        sluhi[5] = "Гадалка в мистической деревне видит прошлое лучше, чем будущее.";
        sluhi[6] = "Свинолюды не любят, когда им напоминают про сало.";
        sluhi[7] = "В осеннем лесу листья не опадают уже третий год.";
        sluhi[8] = "Кто-то видел волка-кабыздоха размером с телегу.";
        sluhi[9] = "На болотах тоски пропал целый караван.";
        sluhi[10] = "Торговая гильдия скупает всю руду из рудной деревни.";
        sluhi[11] = "В грибном лесу грибы растут быстрее, чем их собирают.";
        sluhi[12] = "Хозяин таверны разбавляет пиво, но никто не жалуется.";
        sluhi[13] = "Рыбаки из бухты говорят, что море стало слишком тихим.";
        sluhi[14] = "Маги в столице спорят, можно ли высушить болото заклинанием.";
        sluhi[15] = "Некроманты снова ищут сосуды для душ.";
        sluhi[16] = "Жабьи лапки нынче дороже золота.";
        sluhi[17] = "В сумеречных землях солнце не встаёт никогда.";
        sluhi[18] = "Говорят, один гоблин научился считать до десяти.";
        sluhi[19] = "В соборе продают свечи, которые не гаснут под дождём.";
        sluhi[20] = "Старый алхимик смешал красную и синюю пыль, и его дом исчез.";
        sluhi[21] = "Кочан ярости опять напал на огородника.";
        sluhi[22] = "В порту видели корабль без команды.";
        sluhi[23] = "Новая книга в библиотеке никому не даётся в руки.";
        sluhi[24] = "Стражники у южных ворот берут монету за проход.";
        sluhi[25] = "В руинах нашли лампу, которая светит только днём.";
        sluhi[26] = "Кузнец в столице куёт мечи из метеоритного железа.";
        sluhi[27] = "В рыбацкой деревне скоро праздник первой рыбы.";
        sluhi[28] = "Слайм съел сапоги у пьяного путника.";
        sluhi[29] = "Горгулист платит за камни души хорошие деньги.";
        sluhi[30] = "Ведьма на болотах ищет записку, которую потеряла.";
        sluhi[31] = "Торговец с севера продаёт меха, которых никто не видел.";
        sluhi[32] = "Если долго смотреть на червя ностальгии, вспомнишь детство.";
        sluhi[33] = "Водяной утащил телегу прямо с моста.";
        sluhi[34] = "В мистической деревне все жители спят днём.";
        sluhi[35] = "Говорят, в торговом доме есть потайная комната.";
        sluhi[36] = "Разбойники на дорогах стали вежливее, но не добрее.";
        sluhi[37] = "Допелгангер притворяется путником и повторяет твои приёмы.";
        sluhi[38] = "Священник из храма в руинах помнит город живым.";
        sluhi[39] = "Рудная деревня копает всё глубже, а руды всё меньше.";
        sluhi[40] = "Сало свинолюдов лечит любую хворь, если верить свинолюдам.";
        sluhi[41] = "В столице открыли второй торговый ряд, а покупателей не прибавилось.";
        sluhi[42] = "Кто-то продаёт карту руин, но все карты разные.";
        sluhi[43] = "Пиявки на болотах размером с ладонь.";
        sluhi[44] = "В бухте нашли сундук, полный мокрых писем.";
        sluhi[45] = "Студенты магического города снова взорвали лабораторию.";
        sluhi[46] = "Курица без головы бегала по рынку целый день.";
        sluhi[47] = "Говорят, у хозяина наливайки лучшая рыба на побережье.";
        sluhi[48] = "Одержимый гоблин бормочет слова на мёртвом языке.";
        sluhi[49] = "Морская улиточка ползёт к столице уже десять лет.";
        sluhi[50] = "Из таверны нельзя уйти, не дослушав песню барда.";
        sluhi[51] = "Торговцы шепчутся, что деньги скоро обесценятся.";
        sluhi[52] = "Сухопутный карась дышит воздухом и очень этим гордится.";
        sluhi[53] = "Кто ест морковь, тот видит в темноте. Так говорят.";
        sluhi[54] = "Архивариус ищет того, кто прочтёт Некрономикон вслух.";
        sluhi[55] = "В столичной аптеке подорожник продают втрое дороже.";
        sluhi[56] = "Старые шахты рудной деревни ведут прямо в руины.";
        sluhi[57] = "Ночью над болотами горят зелёные огоньки.";
        sluhi[58] = "Говорят, филактерия спасает некроманта от смерти, но лишь однажды.";
        sluhi[59] = "Тот, кто победит всех червей, увидит конец этой истории.";
        sluhi[60] = "В порту набирают матросов, но никто не хочет идти.";
        sluhi[61] = "Гадалка берёт плату не деньгами, а воспоминаниями.";
        sluhi[62] = "Библиотекарь не выходит из библиотеки уже двадцать лет.";
        sluhi[63] = "Рыбаки ловят в бухте рыбу с человеческими глазами.";
        sluhi[64] = "Свинолюды из деревни торгуют бронёй, снятой с рыцарей.";
    }
	//Треки альбома n по имени и его обложка
	public void get_tracks(int n){
		tracks = alboms[n].listFiles((dir, name) -> name.endsWith(".mp3") || name.endsWith(".wav"));
		Arrays.sort(tracks);
		cover = new File(alboms[n], "cover.png");
	}
	//Спектр играющего трека для эффекта "фурье" и пульса обложки: 32 полосы, нули в тишине
	FFT fft;
	public void analize_spectrum(){
		while (!finished) {
			AudioPlayer playing = null;
			AudioPlayer[] players = {player0, player1, player2, player3, player4, player5, player6, player7, player8, player9, albom_player};
			for (AudioPlayer p : players) if (p != null && p.isPlaying()) playing = p;
			if (playing == null) {
				for (int i = 0; i < 32; i++) spectrum[i] = 0;
			} else {
				if (fft == null || fft.timeSize() != playing.bufferSize()) {
					fft = new FFT(playing.bufferSize(), playing.sampleRate());
					fft.linAverages(32);
				}
				fft.forward(playing.mix);
				for (int i = 0; i < 32; i++) spectrum[i] = fft.getAvg(i) / fft.timeSize();
			}
			delay(20);
		}
	}

	public static void main(String[] args){
		PApplet.main("main");
	}
}
