import ddf.minim.AudioPlayer;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class main extends PApplet {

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

    /**
     * Kept in 1..8 by next_character and pre_character to match the branches of define_char_descr.
     */
    int selected_character_number = 1;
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

    /**
     * Starts with the name that define_char_descr gives number 1, matching the initial selection.
     */
    String character_to_select_name = "Торговец";
    PImage character_to_select_image;

    String REGIME = "main_menu";
    String MODE = "main_page";
    int ui_rect_transparency = 50;
    int ui_rect_okruglost = 4;
    /**
     * Processing colours packed as ARGB. The leading FF makes them fully opaque.
     */
    int logo_color = 0xFF1FCECB;
    int text_color = 0xFFFFFCE4;
    int text_color2 = 0xFFF5F5DC;
    int linked_text_color = 0xFF1FCECB;
    int scarlet_rain = 0xFFFC2847;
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
            // Pause the menu, battle and victory tracks so only a location track is heard.
            if (player6.isPlaying()){player6.pause();}
            if (player7.isPlaying()){player7.pause();}
            if (player8.isPlaying()){player8.pause();}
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



    PFont logo, text, text_small, text_medium, text_big, text_very_small, text_very_very_small, text_super_small;
    PImage icon_window, fi, main_menu_background, character_create_background, town1_background, town2_background, map_background, music_background, town_centre_location, temple_location, adventurer_avatar, cleric_avatar, elementalist_avatar, necromancer_avatar, rogue_avatar, soldier_avatar, squire_avatar, trader_avatar, character_avatar, location_background;
    PImage worm, alchemist0, alchemist_guild, alchemist_master, battlemage, grandmaster, graveyard, graveyard_manager, graveyard_street, librarian1, mage_guild, necromancer_guild, necromancer_master, necromancer_trader, obelisk_engineer, portalmage, professor, rector, spelltrader, student, trader_street, trader111, university, university_street, wanderer_mage, witch, library, gorgulist;
    PImage swamps_background, swamps, town1, town2;
    PImage swamp1, swamp2, swamp3, swamp4, swamp5, swamp6, swamp7, capital, caves, centralforest, dusklands, magic_city, mountlands, ruincity, tradecity, winterlands;
    PImage mob1, mob2, mob3, mob4, mob5, mob6;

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
    AudioPlayer player0, player1, player2, player3, player4, player5, player6, player7, player8, player9, sound_click1, sound_click2, sound_click3, sound_click;
}
