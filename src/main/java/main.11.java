import processing.core.PApplet;
import processing.core.PFont;

public class main extends PApplet {
  // Global variables
  int RESOLUTION_WIDTH = 800;

  String familiar = "";
  String REGIME = "main_menu";
  int logo_color = 0xFF1FCECB;
  PFont logo;
  PFont text;

  int FI_Y = 0;
  int FI_P = 0xFF;
  int FI_T_X = 800;
  int time_1 = 0;
  int time_2 = 0;

  float[] angles = new float[32];
  float angle;
  float cosangle;
  float sinangle;
  /**
   * Computed once when the object is built, using integer division before the float conversion. A
   * width of 800 would give 12, not 12.5. These values do not follow later changes to width or
   * height.
   */
  float width64 = width / 64;
  float width2 = width / 2;
  float height2 = height / 2;
  int dlen = 0;
  int len0 = 100;
  int len = 0;

  // ### LOCATIONS AND AREAS
  String current_location = "ruincity_1floor_livingarea_temple_priest";

  boolean safe_loc = false;
  public void move_fi() {
    // Black bars 80 px high at top and bottom of the 800x600 screen. The two captions are drawn
    // inside them, at y 50 and 570.
    fill(0);
    rect(0, 0, 800, 80);
    rect(0, 520, 800, 80);
    // A full-screen black overlay whose alpha is FI_P. It starts opaque at 255 and gets more
    // transparent as FI_P drops.
    fill(0, FI_P);
    rect(0, 0, 800, 600);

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

  boolean tt = false;
}
