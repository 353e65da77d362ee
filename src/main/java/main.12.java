import ddf.minim.AudioPlayer;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {
    float mm = 1;

    int RESOLUTION_WIDTH = 800;

    //Счетчики для статистик персонажа
    int stat_points = 5;
    int str = 0;
    int agi = 0;
    int vit = 0;
    int intel = 0;
    int spr = 0;
    int luc = 0;
    int resist_fire = 0;
    int resist_water = 0;
    int resist_air = 0;
    int resist_ground = 0;
    int resist_electro = 0;
    int resist_poison = 0;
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
    int nostalgia = 0;

    int max_inventory = 30;
    /**
     * Sized once at construction, so changing max_inventory later does not resize this array.
     */
    String[] inventory_list_name = new String[max_inventory];
    int character_exp = 1000;
    int character_lvl = 1;

    String REGIME = "main_menu";

    int ui_rect_transparency = 50;
    int ui_rect_okruglost = 4;
    int logo_color = 0xff1fcecb;
    int text_color = 0xfffffce4;
    int linked_text_color = 0xff1fcecb;
    PFont text;
    PFont text_small;
    PFont text_medium;
    PFont text_big;
    PFont text_very_small;
    PFont text_super_small;
    PImage character_avatar;
    PImage location_background;
    AudioPlayer sound_click;

    boolean tt = false;


    int song_number = 0;
    String volume_state = "µΘ";
    float fading = 0;
    int timer_pl2 = 0;
    String[] items_to_buy = new String[max_trade_items];
    float buy_coef = 1.0f;
    float sell_coef = 0.5f;
    String showen_price = "";
    String showen_good = "";

    boolean cyan_blink_run = false;

    int exit_count = 6;
    String location_title1 = "";
    String location_title2 = "";
    String[][] location_actions = new String[action_count][2];
    /**
     * exit_count must be declared above this line, because field initializers run in textual
     * order.
     */
    String[][] location_exits = new String[exit_count][2];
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

        textAlign(CENTER);
        fill(text_color);
        // frameRate is truncated to a whole number before display.
        text(str(PApplet.parseInt(frameRate)), RESOLUTION_WIDTH - 37, 543);

        //Мигающий разделитель часов
        float roll = random(0, 100);
        // Toggles on roughly 30% of frames, so the separator blinks at random intervals.
        if (roll > 70) {
            tt = !tt;
        }
        char blink_char;
        if (tt) {
            blink_char = (char) 8211;
        } else {
            blink_char = (char) 8212;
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


    //Инвентарь
    int v_shift = 50;
    int inventory_position = 0;
    int inventory_to_display = 11;


}
