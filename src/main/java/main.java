import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

// This file shows one section of a larger sketch class. This section covers the
// window setup, the loading sequence and loading screen, the resolution-change
// pass, and drawing the battle screen. It uses these members, which are declared
// in other sections:
//   public void get_enemy(String ename)
//   public void make_sluhi()
//   public void define_stats()
//   int max_inventory
//   public void create_test_inventory()
//   String[] abi
//   public void draw_regime()
//   public void load_fonts()
//   public void load_images()
//   public void load_sounds()
//   public void setup_buttons()
//   public void display_small_button_left(int n, int x, int y, int b_width, String b_text)
//   public void display_small_button(int n, int x, int y, int b_width, String b_text)
//   public void display_big_button(int n, int x, int y, int b_width, String b_text)
//   public void show_music_effect(String effect)
//   public void cyan_blink()
//   public void shake(int duration, int force)
//   public String generate_string()
//   public String generate_dots()
public class main extends PApplet {
	int character_max_hp = 0;
	int character_hp = 10;
	int character_max_mp = 0;
	int character_mp = 0;
	int character_denegi = 30;
	/**
	 * These arrays are sized once from max_inventory, at construction.
	 */
	String[] inventory_list_name = new String[max_inventory];
	int[] inventory_list_quantity = new int[max_inventory];
	String familiar = "";
	
	int ui_rect_transparency = 50;
	int ui_rect_okruglost = 4;
	int logo_color = -14692661;
	int text_color = -796;
	int scarlet_rain = -251833;
	PFont text;
	PFont text_small;
	PFont text_big;
	PFont text_very_small;
	
	int RESOLUTION_WIDTH = 800;
	int RESOLUTION_HEIGHT = 600;
	
	PImage icon_window;
	PImage music_background;
	PImage character_avatar;
	
	int v_shift = 50;
	int inventory_position = 0;
	int inventory_to_display = 11;
	PFont myFont;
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
		create_test_inventory();
		clock_fancy_per = 0;
		load_string = "Загрузка шрифтов";
		load_fonts();
		
		clock_fancy_per = 1;
		load_string = "Загрузка картинок";
		load_images();
		
		clock_fancy_per = 2;
		load_string = "Загрузка звуков";
		load_sounds();
		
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
	int a;
	int b;
	int c;
	int d;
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
					a = screen_2.pixels[i];
					b = screen_2.pixels[i];
					c = screen_2.pixels[i];
					pixels[(int)(stolbets_count*mm+(stroka_count*RESOLUTION_WIDTH*mm)+1)] = a;// пикс1 справа от пикс0
					pixels[(int)(stolbets_count*mm+stroka_count*RESOLUTION_WIDTH*mm+RESOLUTION_WIDTH*mm)] = b; //пикс1 снизу от пикс0
					pixels[(int)(stolbets_count*mm+stroka_count*RESOLUTION_WIDTH*mm+RESOLUTION_WIDTH*mm+1)] = c; //пикс1 справа-снизу от пикс0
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
	
	String enemy = "";
	PImage enemy_image;
	int enemy_max_hp = 0;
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
	
}
