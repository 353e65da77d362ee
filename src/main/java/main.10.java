import ddf.minim.AudioPlayer;
import java.io.PrintWriter;

import processing.core.PApplet;

public class main extends PApplet {

float mmm=1;
String prev_location="";

/**
 * The player starts with 5 unspent stat points. This value is saved at index 1 of the save file.
 */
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

int default_str=1;
int default_agi=0;
int default_vit=3;
int default_intel=2;
int default_spr=10;
int default_luc=0;
int bonus_str=0;
int bonus_agi=0;
int bonus_vit=0;
int bonus_intel=0;
int bonus_spr=0;
int bonus_luc=0;
int bonus_resist_fire=0;
int bonus_resist_water=0;
int bonus_resist_air=0;
int bonus_resist_ground=0;
int bonus_resist_electro=0;
int bonus_resist_poison=0;
int equip_str=0;
int equip_agi=0;
int equip_vit=0;
int equip_intel=0;
int equip_spr=0;
int equip_luc=0;
int equip_resist_fire=0;
int equip_resist_water=0;
int equip_resist_air=0;
int equip_resist_ground=0;
int equip_resist_electro=0;
int equip_resist_poison=0;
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
int zodiak_number=1;
String zodiak_name="";
int zodiak_color=0xfffbec5d;
int temper_number=1;
String temper_name="";
int temper_color=0xff00b300;
int food_number=1;
String food_name="Яблоко";
int food_color=0xff00b300;
int phobia_number=1;
String phobia_name="Пауки";
int phobia_color=0xff00b300;
int heritage_number=1;
String heritage_name="Денеги";
int heritage_color=0xff00b300;
String class_name="Приключенец";

/**
 * The arrays are sized once, when the object is created. Changing max_inventory later, including
 * through load_game, does not resize them.
 */
int max_inventory=30;
String [] inventory_list_name=new String[max_inventory];
int [] inventory_list_quantity=new int[max_inventory];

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

String character_to_select_name="Торговец";

int selected_character_number=1;

/**
 * The save path sets this to "show_location", and so does the load path once parsing finishes.
 */
String REGIME="main_menu";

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

PrintWriter save_game_f;
PrintWriter save_settings_f;

String[] loaded_settings;
String[] loaded_strings;

boolean safe_loc=false;

boolean tt = false;

int main_quest=0;
boolean isgoblin_dead=false;
boolean turn_ritual=false;
boolean gems_in=false;
int chiken_wings_quest_progress=0;
int chiken_wings_quest_times=0;
int flogiston_quest_progress=0;
boolean wrong_flogiston=false;
int quest_zapiska=0;
int gorguli=0;
int jaba_sokr=0;
int cabbage=0;
int jabi_lapki=0;
int svechi=0;
int korrespond=0;
boolean matros_dead=false;
int maspo=0;

int resolution_ch=0;
int regime_ch=0;
int sound_ch=0;
int battle_style=0;

/**
 * The defaults are 1 for buying and 0.5 for selling. Both are saved and loaded, so a changed value
 * persists across saves.
 */
float buy_coef=1;
float sell_coef=0.5f;


public void load_settings_video(){
  
  loaded_settings=loadStrings("settings.txt");
  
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
  
  // Line 2 of settings.txt is sound_ch. 0 unmutes everything, 1 mutes the nine players but keeps
  // the click, 2 keeps the players but mutes the click, and 3 mutes all ten. Any other value
  // changes nothing. All players and sound_click must already be created before this runs.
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
  save_game_f.println(tt);
  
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

/**
 * One fixed slot path is shared by save_game and load_game.
 */
String sl_slot ="saves/save001.txt";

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
  tt=parseBoolean(loaded_strings[148]);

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

}
