import java.io.File;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {

  int RESOLUTION_WIDTH = 800, RESOLUTION_HEIGHT = 600;

  // Статусы
  int max_statuses = 10;
  String[] statuses = new String[max_statuses];

 
  int ui_rect_transparency = 50;
  int ui_rect_okruglost = 4;
  int logo_color = 0xff1fcecb;
  int text_color = 0xfffffce4;
  int scarlet_rain = 0xfffc2847;

  
  // Music Player
  PFont text_very_very_small;
  PImage music_background;
  String volume_state = "µΘ";

  int max_alboms = 6;
  int max_tracks = 18;

  File[] alboms;    
  PImage cover_image;
  PImage[] cover_images = new PImage[max_alboms];
  File[] tracks;
 
  float integrated = 0;
  float[] spectrum = new float[32];
  float[] angles = new float[32];

  boolean albom_choosen = true;

  float angle;
  float cosangle, sinangle;
  
  /**
   * Evaluated once when the object is built, before setup sizes the window, so these never follow
   * later size changes; width / 64 is integer division, so the fraction is dropped before the
   * float is stored.
   */
  float width64 = width / 64, width2 = width / 2, height2 = height / 2;

  float fading = 0;
  int timer_pl = 0, timer_pl2 = 0;

  int dlen = 0, len0 = 100, len = 0;

  String music_effect = "фурье";
  
  // Music Effect Show
  public void show_music_effect(String effect) {
    fill(logo_color, 10);
    // Effect names must match these strings exactly; any other value draws nothing.
    if (effect.equals("фурье")) {
      noStroke();
      for (int i = 0; i < 32; i++) {
        // RESOLUTION_WIDTH / 32 is 25 px per bar. Top bars count in from the right edge, and
        // bottom bars grow upward through a negative height.
        rect(RESOLUTION_WIDTH - RESOLUTION_WIDTH / 32 * i, 0, RESOLUTION_WIDTH / 32, spectrum[i] * 2000);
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
    image(music_background, 0, 0, 800, 600);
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

  String last_spell_type = "";
}
