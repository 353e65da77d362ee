import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {
  
int RESOLUTION_WIDTH=800;
int RESOLUTION_HEIGHT=600;
int inventory_position=0;


int stat_points=5;
  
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

String zodiak_name="";
int zodiak_color=0xfffbec5d;
String temper_name="";
int temper_color=0xff00b300;
String food_name="Яблоко";
int food_color=0xff00b300;
String phobia_name="Пауки";
int phobia_color=0xff00b300;
String heritage_name="Деньги";
int heritage_color=0xff00b300;

int max_statuses=10;
/**
 * Parallel arrays: statuses[i] lasts statuses_duration[i].
 */
String statuses[]=new String [max_statuses];
int statuses_duration[]=new int [max_statuses];

int max_inventory = 30;
/**
 * Parallel arrays: slot i is named in inventory_list_name[i] and counted in
 * inventory_list_quantity[i]. An empty name marks a free slot. Both arrays hold null until
 * create_test_inventory fills them, and the .equals calls below would throw on null.
 */
String[] inventory_list_name = new String[max_inventory];
int[] inventory_list_quantity = new int[max_inventory];


int ui_rect_transparency=50;
int ui_rect_okruglost=4;

int logo_color=0xff1fcecb;
int text_color=0xfffffce4;
PFont text;
PFont text_small;
PFont text_very_small;

PImage character_create_background;
PImage character_to_select_image;
String character_to_select_name="Торговец";
String character_to_select_description="Бродячие торговцы путешествуют по миру, осуществляя функцию распределения товаров среди населения."+
        " Их знания в экономике позволяют покупать вещи дешевле, а продавать – дороже.";
int selected_character_number=1;


/**
 * Must run before any search, count, sort or combine, because it replaces every null slot with ""
 * and every quantity with 0.
 */
public void create_test_inventory() {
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
  for (int j=0;j<max_inventory - 1;j++) {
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

String familiar="";

int character_exp=1000;
int character_lvl=1;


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



}
