import processing.core.PApplet;
import processing.core.PImage;

// This file is one section of the larger `main` sketch class. It holds the enemy
// fields and the routine that loads a chosen enemy's stats and picture into them.
public class main extends PApplet {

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

  /**
   * Field initializers run in declaration order, and enemy is already "" at this point. Until
   * get_enemy runs, the log therefore reads only " вступает в бой\n" with no name in front.
   */
  String battle_log = enemy + " вступает в бой\n";

  int character_max_hp = 0;
  int character_hp = 10;
  int character_max_mp = 0;
  int character_mp = 0;
  int character_denegi = 30;
  int character_atk = 0;
  int character_matk = 0;
  int character_def = 0;
  int character_mdef = 0;

  /**
   * get_enemy reads these pictures by reference. Whatever each one holds at the time of the call
   * is what the enemy shows, so a picture assigned later does not update an enemy that is already
   * loaded.
   */
  PImage character_avatar;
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
    if (ename.equals("C\u0432\u0438\u043d\u043e\u043b\u044e\u0434")) {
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
    if (ename.equals("Волк-кабысдох")) {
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
      enemy_hp = 200;
      enemy_max_mp = 50;
      enemy_mp = 140;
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
  String book_name  = "Благие деяния";
  String prev_location = "";
  String page1_text = "";
  String page2_text = "";
  /**
   * Pages are counted from 1. Both the current and the last page start at 1.
   */
  int page = 1;
  int max_page = 1;
}
