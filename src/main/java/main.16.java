import ddf.minim.AudioPlayer;

import processing.core.PApplet;
import processing.core.PImage;

public class main extends PApplet {

String enemy="";
int enemy_max_hp=0,enemy_hp=10,enemy_max_mp=0,enemy_mp=10,enemy_atk=0,enemy_matk=0,enemy_def=0,enemy_mdef=0, enemy_resist_fire=0, enemy_resist_water=0, enemy_resist_air=0, enemy_resist_ground=0, enemy_resist_electro=0, enemy_resist_poison=0;
String spell_sucks="";
int luc=0,resist_poison=0,default_str=1,default_agi=0,default_vit=3,default_intel=2,default_spr=10,default_luc=0,bonus_vit=0,equip_str=0,equip_agi=0,equip_vit=0,equip_intel=0,equip_spr=0,equip_luc=0,equip_resist_fire=0, equip_resist_water=0, equip_resist_air=0, equip_resist_ground=0, equip_resist_electro=0, equip_resist_poison=0,character_max_hp=0,character_hp=10,character_max_mp=0,character_mp=0,character_denegi=30,character_atk=0,character_matk=0, character_def=0, character_dodge=0, phobia_number=1;
 
/**
 * Both parallel arrays take their size from this value when the object is built, so changing it
 * later does not resize them. Slot i of the name array always pairs with slot i of the quantity
 * array.
 */
int max_inventory=30;
String [] inventory_list_name=new String[max_inventory];
int [] inventory_list_quantity=new int [max_inventory];
String familiar="";
int character_exp=1000;

/**
 * Values this code sets are main_menu, show_location and game_over.
 */
String REGIME="main_menu";
AudioPlayer sound_click1;
AudioPlayer sound_click;
String last_spell_type="";

String current_location="ruincity_1floor_livingarea_temple_priest";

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
	if(spell_name.equals("vit+5")){this.equip_vit=equip_vit+5;}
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
	if(spell_name.equals("+1mp"))
		{
		if(this.character_mp<=character_max_mp-1)
			{this.character_mp++;}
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
			// With phobia 8 while wounded, atk is halved before def is subtracted. The test above
			// still uses the full atk, so atk 7 against def 3 gives 3 - 3 = 0 damage.
			if(phobia_number==8 && this.character_hp<this.character_max_hp)
				{
				this.enemy_hp=this.enemy_hp-(int)(this.character_atk/2)+this.enemy_def;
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
	if(spell_name.equals("str+2"))
	{
	this.equip_str=this.equip_str+1;
	}
		if(spell_name.equals("str+3"))
	{this.equip_str=this.equip_str+3;}
	
	if(spell_name.equals("str+4"))
		{this.equip_str=this.equip_str+5;}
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
	if(spell_name.equals("intel+5"))
	{this.equip_intel=this.equip_intel+5;}
	
	if(spell_name.equals("spr+1"))
	{
	this.equip_spr++;
	}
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
	if(search_for_item("Прах")>0 && this.character_mp>=10)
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
	
	if(spell_name.equals("Удар током") && character_mp>=5)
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
	if(spell_name.equals("Молчанка") && this.character_mp>=5)
	{
	enemy_matk=(int)(enemy_matk/2);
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
	if(spell_name.equals("Адреналиновый тантрум") && this.character_hp<(int)(this.character_max_hp/10))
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
		
		this.bonus_vit--;
		spell_sucks="успешно";
		current_location="stol_0";
		REGIME="show_location";
		}
	if(spell_name.equals("Марш-бросок: север") && this.default_vit>1)
	{
	sound_click=sound_click1;
	
	this.bonus_vit--;
	spell_sucks="успешно";
	current_location="trade_city1";
	REGIME="show_location";
	}
	
	if(spell_name.equals("Марш-бросок: запад") && this.default_vit>1)
	{
	sound_click=sound_click1;
	
	this.bonus_vit--;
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
	this.enemy_hp=this.enemy_hp-3*(int)(enemy_max_hp/4);
	}
	else
	{
	this.character_hp=this.character_hp-(int)(character_max_hp/4);
	} 
	this.character_mp=character_mp-10;
	spell_sucks="успешно";
	}
	if(spell_name.equals("Роза ветров") && this.character_mp>=5)
	{
	this.enemy_hp=this.enemy_hp-(int)(enemy_max_hp/4);
	this.enemy_mp=this.enemy_mp-(int)(enemy_max_mp/4);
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
		if(this.character_exp-100>0){this.character_mp=(int)(character_max_mp/2);}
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
int max_trade_items=10;

String trader="";
int items_to_trade=0;
PImage trader_image;
/**
 * This array is sized from max_trade_items, which must stay declared above it so its value is set
 * first.
 */
String items_to_buy [] =new String[max_trade_items];
/**
 * Prices are truncated after scaling. A price of 15 buys for 15 and sells for 7 (7.5 truncated).
 */
float buy_coef=1, sell_coef=0.5f;

String showen_price="", showen_good="";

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
		        
}
