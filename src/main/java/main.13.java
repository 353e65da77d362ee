import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {


	int stat_points=5;
	int str=0;
	int agi=0;
	int vit=0;
	int intel=0;
	int spr=0;
	int luc=0;

	int resist_fire=0;
	int resist_water=0;
	int resist_air=0;
	int resist_ground=0;
	int resist_electro=0;
	int resist_poison=0;

	int character_max_hp=0;
	int character_hp=10;
	int character_max_mp=0;
	int character_mp=0;
	int character_max_w=0;
	int character_w=0;
	int character_denegi=30;

	int character_atk=0;
	int character_matk=0;
	int character_def=0;
	int character_mdef=0;
	int character_dodge=0;
	int nostalgia=0;

	/**
	 * Both inventory arrays are sized from this value once, when the object is built. Reassigning
	 * it later does not resize them and lets loops run past their end.
	 */
	int max_inventory=30;
	String[] inventory_list_name=new String[max_inventory];
	int[] inventory_list_quantity= new int[max_inventory];

	/**
	 * "Пусто" marks an empty equipment slot. The equip branches test against this exact string.
	 */
	String character_head="Пусто";
	String character_body="Пусто";
	String character_legs="Пусто";
	String character_feet="Пусто";
	String character_gloves="Пусто";
	String character_right_hand="Пусто";
	String character_left_hand="Пусто";
	String character_ring1="Пусто";
	String character_ring2="Пусто";
	String character_amulet="Пусто";

	int character_exp=1000;
	int character_lvl=1;

	int ui_rect_transparency=50;
	int ui_rect_okruglost=4;
	/**
	 * Colours are packed ARGB ints, which are negative when the alpha byte is high.
	 */
	int logo_color=-14692661;
	int text_color=-796;
	PFont text,text_small,text_very_small,text_super_small;
	PImage character_avatar,location_background;

	int RESOLUTION_WIDTH=800;

	boolean tt=false;

	int v_shift=50;

	int inventory_position=0;
	int inventory_to_display=11;

	int song_number=0;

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

		// random(0,100) returns values below 100, so about 30% of calls flip tt and the dash glyph
		// flickers between two widths.
		float r = random(0, 100);
		if (r>70) tt=!tt;
		char cc='—';
		if (tt)cc='–';
		text(cc,RESOLUTION_WIDTH-37,235+v_shift);
		text(str(hour()),RESOLUTION_WIDTH-37,260+v_shift);
		text(str(minute()),RESOLUTION_WIDTH-37,285+v_shift);
		text(cc,RESOLUTION_WIDTH-37,310+v_shift);

		textFont(text_small);
		textAlign(LEFT);
		fill(-148300);
		text("Здоровье: "+character_hp+"/"+character_max_hp,RESOLUTION_WIDTH/2+140,235+v_shift);
		fill(-8921625);
		text("Мана: "+character_mp+"/"+character_max_mp,RESOLUTION_WIDTH/2+140,260+v_shift);
		fill(-72276);
		text("Денеги: "+character_denegi,RESOLUTION_WIDTH/2+140,285+v_shift);
		fill(-3110703);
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
		fill(-1352840);
		text("Огонь: "+resist_fire,RESOLUTION_WIDTH/2+275,370+v_shift);
		fill(-11365121);
		text("Вода: "+resist_water,RESOLUTION_WIDTH/2+275,390+v_shift);
		fill(-1667504);
		text("Земля: "+resist_ground,RESOLUTION_WIDTH/2+275,410+v_shift);
		fill(-6691073);
		text("Ветер: "+resist_air,RESOLUTION_WIDTH/2+275,430+v_shift);
		fill(-8355585);
		text("Электр: "+resist_electro,RESOLUTION_WIDTH/2+275,450+v_shift);
		fill(-4980813);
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

		fill(-4980813);
		text("Голова",RESOLUTION_WIDTH/2-90,140);
		display_small_button_left(150,RESOLUTION_WIDTH/2-90,155,150,character_head);
		fill(-4980813);
		text("Верх",RESOLUTION_WIDTH/2-90,180);
		display_small_button_left(151,RESOLUTION_WIDTH/2-90,195,150,character_body);
		fill(-4980813);
		text("Низ",RESOLUTION_WIDTH/2-90,220);
		display_small_button_left(152,RESOLUTION_WIDTH/2-90,235,150,character_legs);
		fill(-4980813);
		text("Ботинки",RESOLUTION_WIDTH/2-90,260);
		display_small_button_left(153,RESOLUTION_WIDTH/2-90,275,150,character_feet);
		fill(-4980813);
		text("Перчатки",RESOLUTION_WIDTH/2-90,300);
		display_small_button_left(154,RESOLUTION_WIDTH/2-90,315,150,character_gloves);

		fill(-4980813);
		text("Кольцо 1",RESOLUTION_WIDTH/2-90,340);
		display_small_button_left(155,RESOLUTION_WIDTH/2-90,355,150,character_ring1);

		fill(-4980813);
		text("Кольцо 2",RESOLUTION_WIDTH/2-90,380);
		display_small_button_left(156,RESOLUTION_WIDTH/2-90,395,150,character_ring2);

		fill(-4980813);
		text("Амулет",RESOLUTION_WIDTH/2-90,420);
		display_small_button_left(157,RESOLUTION_WIDTH/2-90,435,150,character_amulet);

		fill(-4980813);
		text("Правая рука",RESOLUTION_WIDTH/2-90,460);
		display_small_button_left(158,RESOLUTION_WIDTH/2-90,475,150,character_right_hand);
		fill(-4980813);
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
					// When something is already equipped, it moves into the same inventory slot
					// and that slot keeps its quantity. Otherwise the slot's name is cleared and
					// its quantity is left as it was.
					String change="";
					if (!character_body.equals("Пусто"))
					{
						change=character_body;
						character_body=inventory_list_name[i];
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_body=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_head=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_legs=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_feet=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_gloves=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_right_hand=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_left_hand=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_ring1=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_ring2=inventory_list_name[i];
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
						inventory_list_name[i]=change;
						break;
					}else
					{
						character_amulet=inventory_list_name[i];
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
		// Fills the first slot whose name is empty. If every slot holds a name, nothing is added
		// and the call returns quietly.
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
}
