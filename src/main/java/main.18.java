import processing.core.PApplet;
import processing.core.PImage;

/**
 * Processing sketch that keeps the whole game state in fields: mode, current location, screen
 * contents, money and quest counters. determine_locations reads and writes only these fields and
 * the inventory calls.
 */
public class main extends PApplet {
/**
 * Title for the reading mode. Each book block overwrites it before REGIME becomes "read_book".
 */
String book_name = "Благие деяния";
/**
 * Back target for the trade and reading modes. Every trade block sets it, and the library hub and
 * shelves overwrite it with their own ids.
 */
String prev_location = "";
/**
 * Current book page. It resets to 1 each time the library hub or a shelf is shown.
 */
int page = 1;
/**
 * Player money, starting at 30. In this method it changes only through the +500 flogiston reward
 * and the 20 reaction fee. The fee is clamped, so that path never takes the balance below 0.
 */
int character_denegi = 30;
/**
 * Mode string. The values assigned in this file are "main_menu" (the initial value), "trade" and
 * "read_book". Trade and book blocks switch it; nothing in this file switches it back.
 */
String REGIME = "main_menu";

PImage town1_background;
PImage town2_background;
PImage town_centre_location;
PImage temple_location;
PImage location_background;
PImage alchemist_guild;
PImage alchemist_master;
PImage battlemage;
PImage grandmaster;
PImage graveyard;
PImage graveyard_manager;
PImage graveyard_street;
PImage librarian1;
PImage mage_guild;
PImage necromancer_guild;
PImage necromancer_master;
PImage necromancer_trader;
PImage obelisk_engineer;
PImage portalmage;
PImage professor;
PImage rector;
PImage spelltrader;
PImage student;
PImage trader_street;
PImage university;
PImage university_street;
PImage wanderer_mage;
PImage witch;
PImage library;
PImage gorgulist;
PImage swamps_background;
PImage swamp1;
PImage swamp2;
PImage swamp3;
PImage swamp4;
PImage swamp5;
PImage swamp6;

PImage alchemist;
PImage crazy_trader1;
PImage goblin2;
PImage necr1;
PImage necr2;
PImage npc006;
PImage npc020;
PImage npc031;
PImage npc046;
PImage npc051;
PImage npc061;
PImage npc062;
PImage npc067;
PImage npc074;
PImage npc077;
PImage npc078;
PImage npc081;
PImage npc085;
PImage npc096;
PImage npc11;
PImage ork1;
PImage priest;
PImage trader1;
PImage trader2;
/**
 * In this method main_quest only gates the temple priest, who is shown while it is below 6.
 */
int main_quest = 0;
/**
 * Wings quest stage as moved here: 0 not started, 1 carrying wings, 2 delivered to the graveyard
 * keeper, 3 rewarded.
 */
int chiken_wings_quest_progress = 0;
/**
 * Number of wings handed out, including the first. Once it reaches 4, each further replacement is
 * poisoned.
 */
int chiken_wings_quest_times = 0;
/**
 * Flogiston quest stage as moved here: 0 not taken, 1 taken, 2 recipe learned, 3 holding the
 * concentrated bottles, 4 finished.
 */
int flogiston_quest_progress = 0;
/**
 * Becomes true once the wanderer has rejected plain flogiston, and hides that hand-in.
 */
boolean wrong_flogiston = false;
/**
 * Becomes 1 once the witch has handed over the note.
 */
int quest_zapiska = 0;
/**
 * Becomes 1 once the gorgulist has told the gargoyle story, and gates the soul-stone hand-in.
 */
int gorguli = 0;
/**
 * Id of the active seller, written by the trade blocks for trade mode.
 */
String trader = "";
/**
 * Portrait for the trade screen. The magetown trade blocks copy location_image into it, so it
 * depends on the screen shown just before.
 */
PImage trader_image;

/**
 * Starting location id, resolved on the first call of determine_locations.
 */
String current_location = "ruincity_1floor_livingarea_temple_priest";
String location_title1 = "";
String location_title2 = "";
/**
 * Every location block writes action rows 0 to 2, both columns, so action_count must be at least
 * 3. All blocks in this method leave these rows blank, but they still rewrite them, because the
 * array outlives each location.
 */
String[][] location_actions = new String[action_count][2];
/**
 * Each exit row is [target id, button caption]. Column 0 holds a location id matched by the blocks
 * in this method, and column 1 holds the text shown. Blocks write rows 0 to 5, so exit_count must
 * be at least 6 or those writes throw ArrayIndexOutOfBoundsException. The array is reused from
 * location to location, which is why every block rewrites all six rows and blanks the unused ones.
 * A row a block skipped would keep the previous location's exit.
 */
String[][] location_exits = new String[exit_count][2];
String location_description = "";
PImage location_image;

/**
 * Turns current_location into screen content or a mode switch. Each block is a separate if, not an
 * else-if, and the blocks are tested top to bottom in one pass. So a block that reassigns
 * current_location only hands off to blocks placed below it; blocks above it are not visited again
 * in this call. Location blocks rewrite the shared screen fields: background, image, both titles,
 * all action and exit rows, and the description. Trade and book ids instead set REGIME and the
 * fields that mode reads, and leave the screen fields as they were.
 */
public void determine_locations() {

    // The trader_N ids only switch to trade mode. Each sets the back target, the seller's portrait
    // and the trade id, and leaves every screen field untouched. trader_0 and trader_1 share the
    // necr1 portrait.
    if (current_location.equals("trader_0")) {
        prev_location = ""; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = necr1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_0"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_23")) {
        prev_location = "village_ruda_1_m"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc11; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_23"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_22")) {
        prev_location = "trade_city_m"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = trader2; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_22"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_21")) {
        prev_location = "trade_city_hs"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = necr2; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_21"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_20")) {
        prev_location = "tavern_1_hoz"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = crazy_trader1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_20"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_19")) {
        prev_location = "svino2_s4"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = goblin2; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_19"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_18")) {
        prev_location = "svino2_m"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = ork1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_18"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_17")) {
        prev_location = "stol_w_mg_torg"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc067; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_17"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_16")) {
        prev_location = "stol_w_alch_torg"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc074; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_16"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_15")) {
        prev_location = "stol_n_t"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc020; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_15"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_14")) {
        prev_location = "stol_e_trg_2"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc085; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_14"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_13")) {
        prev_location = "stol_e_mag"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc078; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_13"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_12")) {
        prev_location = "stol_e_kuz"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc051; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_12"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_11")) {
        prev_location = "stol_e_apt"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc062; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_11"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_10")) {
        prev_location = "stol_c_sob_2_pri"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc031; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_10"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_9")) {
        prev_location = "stol_c_sob_1_ex"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc061; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_9"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_8")) {
        prev_location = "ruincity_1floor_livingarea_temple_priest"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = priest; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_8"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_7")) {
        prev_location = "myst_village_2_store"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc046; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_7"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_6")) {
        prev_location = "myst_village_2_gad"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc077; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_6"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_5")) {
        prev_location = "fish_village3_naliv"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc081; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_5"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_3")) {
        prev_location = "fish_village1"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc096; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_3"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_2")) {
        prev_location = "buhta1_tr"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = npc006; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_2"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }
    if (current_location.equals("trader_1")) {
        prev_location = "buhta1_ia"; //ВПИСАТЬ СЮДА ЛОКАЦИЮ, В КОТОРУЮ ПЕРЕНОЕИТ ИГРОКА НА КНОПКЕ <НАЗАД>
        trader_image = necr1; //ВПИСАТЬ СЮДА ИЗОБРАЖЕНИЕ ПЕРСОНАЖА, КОТОРЫЙ ПРОДАЕТ ВАМ ТОВАРЫ
        trader = "trader_1"; //ИД ЭТОЙ ЛОКАЦИИ
        REGIME = "trade"; //НЕ ТРОГАТЬ!
    }

    // The trader street uses all six exit rows, so no row is blanked. Its last exit leads to
    // swamp1, whose first exit returns here.
    if (current_location.equals("magetown_traderstreet")) {
        location_background = town2_background;
        location_image = trader_street;
        location_title1 = "Торговая улица";
        location_title2 = "Магический город";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Воздух пропитан мощной мистической энергией.\nМножество волшебников и ученых ищут здесь товары для своих экспериментов.\nЭта локация считается безопасной.";
        location_exits[0][0] = "magetown_trader1";
        location_exits[0][1] = "Лавка торговца";
        location_exits[1][0] = "magetown_alchemist";
        location_exits[1][1] = "Лавка алхимика";
        location_exits[2][0] = "magetown_universitystreet";
        location_exits[2][1] = "Университетская улица";
        location_exits[3][0] = "magetown_graveyardstreet";
        location_exits[3][1] = "Кладбищенская улица";
        location_exits[4][0] = "magetown_wanderermage";
        location_exits[4][1] = "Поговорить со странствующим магом";
        location_exits[5][0] = "swamp1";
        location_exits[5][1] = "Уйти из города";
    }

    // A typical location block: background, portrait, two titles, three blank action rows,
    // description, then six exit rows. Whichever block matches last in a pass leaves its values in
    // these fields.
    if (current_location.equals("magetown_trader1")) {
        location_background = town2_background;
        location_image = trader1;
        location_title1 = "Торговец";
        location_title2 = "Торговая гильдия";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Добрый день.\nМой ассортимент не сильно отличается от обычных торговцев, но кое-что необычное для вас есть.";
        location_exits[0][0] = "magetown_trader1_trade";
        location_exits[0][1] = "Торговать";
        location_exits[1][0] = "magetown_trader1_talk1";
        location_exits[1][1] = "Как вам живется в городе магии?";
        location_exits[2][0] = "magetown_traderstreet";
        location_exits[2][1] = "Уйти";
        location_exits[3][0] = "";
        location_exits[3][1] = "";
        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }

    // Trade entry for the general trader. No image is assigned here, so trader_image takes
    // whatever location_image the last displayed location left. The only exit to this id in this
    // method is on magetown_trader1, which sets trader1. prev_location points the back action at
    // that trader.
    if (current_location.equals("magetown_trader1_trade")) {
        prev_location = "magetown_trader1";
        trader_image = location_image;
        trader = "magetown_trader1";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_trader1_talk1")) {
        location_background = town2_background;
        location_image = trader1;
        location_title1 = "Торговец";
        location_title2 = "Торговая гильдия";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Немного напрягают обелиски и горгульи, но в целом неплохо.";
        location_exits[0][0] = "magetown_trader1";
        location_exits[0][1] = "Понятно";
        location_exits[1][0] = "";
        location_exits[1][1] = "";
        location_exits[2][0] = "";
        location_exits[2][1] = "";
        location_exits[3][0] = "";
        location_exits[3][1] = "";
        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }

    if (current_location.equals("magetown_alchemist")) {
        location_image = alchemist;
        location_background = town2_background;
        location_title1 = "Алхимик";
        location_title2 = "Гильдия алхимиков";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Здесь вы можете купить зелья по самым низким в империи ценам.\nЕсли интересуетесь алхимией серьёзно, то обязательно посетите нашу гильдию на кладбищенской улице!";
        location_exits[0][0] = "magetown_alchemist_trade";
        location_exits[0][1] = "Торговать";
        location_exits[1][0] = "magetown_traderstreet";
        location_exits[1][1] = "Уйти";
        location_exits[2][0] = "";
        location_exits[2][1] = "";
        location_exits[3][0] = "";
        location_exits[3][1] = "";
        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }

    // Same pattern as the general trader. The only exit here is on magetown_alchemist, so
    // location_image still holds the alchemist portrait when it is copied.
    if (current_location.equals("magetown_alchemist_trade")) {
        prev_location = "magetown_alchemist";
        trader_image = location_image;
        trader = "magetown_alchemist_trade";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_wanderermage")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1 = "Странствующий маг";
        location_title2 = "Гильдия магов";
        location_actions[0][0] = "";
        location_actions[0][1] = "";
        location_actions[1][0] = "";
        location_actions[1][1] = "";
        location_actions[2][0] = "";
        location_actions[2][1] = "";

        location_description = "Вы что-то хотели?";
        location_exits[0][0] = "magetown_wanderermage_talk1";
        location_exits[0][1] = "Кто вы?";
        location_exits[1][0] = "magetown_wanderermage_talk2";
        location_exits[1][1] = "Расскажите об этом городе, пожалуйста";
        location_exits[2][0] = "magetown_traderstreet";
        location_exits[2][1] = "Уйти";
        // The first branch needs progress 1, two or more "Флогистон" (the > 1 test) and no earlier
        // rejection. Nothing in this method sets wrong_flogiston back to false, so after one
        // rejection this branch stays closed. The else branch needs progress 3 and two or more
        // concentrated bottles, which is the amount the end step removes.
        if (flogiston_quest_progress == 1 && search_for_item("Флогистон") > 1 && !wrong_flogiston) {
            location_exits[3][0] = "magetown_wanderermage_talk_wrong_flogiston";
            location_exits[3][1] = "Вот флогистон";
        } else {
            if (flogiston_quest_progress == 3 && search_for_item("Концентрированный флогистон") > 1) {
                location_exits[3][0] = "magetown_wanderermage_talk_true_flogiston";
                location_exits[3][1] = "Вот флогистон";
            } else {
                location_exits[3][0] = "";
                location_exits[3][1] = "";
            }
        }

        location_exits[4][0] = "";
        location_exits[4][1] = "";
        location_exits[5][0] = "";
        location_exits[5][1] = "";
    }
    if (current_location.equals("magetown_wanderermage_talk_true_flogiston")) {
        location_image = wanderer_mage;
        // This confirmation screen changes nothing. The payment happens in flogiston_end, reached
        // through its only exit.
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ого, вы смогли найти его. Благодарю. Вот вам для компенсации расходов.";
        location_exits[0][0]="magetown_wanderermage_flogiston_end";
        location_exits[0][1]="Спасибо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This turn-in step has no screen of its own and is reached only from the "Спасибо" exit of
    // talk_true_flogiston. It pays 500 (30 becomes 530), takes the two concentrated bottles and
    // moves flogiston_quest_progress from 3 to 4. It then points current_location at the trader
    // street. That reassignment keeps the reward from being paid again if this method runs a
    // second time. The trader street block sits above, so it is not reached in this pass.
    if (current_location.equals("magetown_wanderermage_flogiston_end")) {
        character_denegi += 500;
        // The negative count removes the two bottles that the wanderer's offer required. Count
        // changes come first, then delete_zero_items, inventory_sort and inventory_combine, the
        // same order the other hand-over steps use.
        add_item_to_inventory("Концентрированный флогистон", -2);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        // Progress moves from 3 to 4. No check in this method matches 4, so neither "Вот
        // флогистон" option and none of the quest questions appear again.
        flogiston_quest_progress++;
        current_location = "magetown_traderstreet";
    }
    if (current_location.equals("magetown_wanderermage_talk_wrong_flogiston")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Это обычный флогистон, а мне нужно концентрированный.";
        location_exits[0][0]="magetown_traderstreet";
        location_exits[0][1]="Понятно, извините";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
        // The flag is set as soon as the rejection is displayed, not when an item changes hands.
        // No item is taken, yet reaching this screen is enough to hide the plain-flogiston option
        // at the wanderer.
        wrong_flogiston = true;
    }

    if (current_location.equals("magetown_wanderermage_talk1")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Я странствую в поисках знаний и силы. Иногда мне требуется возвращаться в город для пополнения запасов и поиска редких реагентов.";
        // The reagent question appears only before the quest is taken. talk11 and talk12 have no
        // other entrance in this method, so the step from 0 to 1 cannot be repeated through this
        // path.
        if (flogiston_quest_progress == 0) {
            location_exits[0][0]="magetown_wanderermage_talk11";
            location_exits[0][1]="Какие реагенты ищете?";
            location_exits[1][0]="magetown_traderstreet";
            location_exits[1][1]="Понятно";
        } else {
            location_exits[0][0]="magetown_traderstreet";
            location_exits[0][1]="Понятно";
            location_exits[1][0]="";
            location_exits[1][1]="";
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_wanderermage_talk11")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Сейчас ищу концентрированный флогистон, но не могу найти. Если увидите – принесите, пожалуйста, две штуки, я верну деньги.";
        location_exits[0][0]="magetown_wanderermage_talk12";
        location_exits[0][1]="Хорошо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Accepting the request moves flogiston progress from 0 to 1. That unlocks the student's
    // question about concentrated flogiston and the plain-flogiston hand-in at the wanderer. The
    // wanderer's main block sits above this one and is not reached in this pass.
    if (current_location.equals("magetown_wanderermage_talk12")) {
        flogiston_quest_progress++;
        current_location = "magetown_wanderermage";
    }

    if (current_location.equals("magetown_wanderermage_talk2")) {
        location_image = wanderer_mage;
        location_background = town2_background;
        location_title1="Странствующий маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Алтарь на острове поблизости издревле привлекал внимание волшебников, которые и основали этот город.\nСейчас это крупный центр науки и магических искусств империи.";
        location_exits[0][0]="magetown_traderstreet";
        location_exits[0][1]="Как интересно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_graveyardstreet")) {
        location_image = graveyard_street;
        location_background = town2_background;
        location_title1="Кладбищенская улица";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Улица примыкает к городскому кладбищу.\nПодозрительные личности ошиваются поблизости.\nНездоровая атмосфера царит здесь.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Гильдия алхимиков";
        location_exits[1][0]="magetown_necromancerguild";
        location_exits[1][1]="Гильдия некромантов";
        location_exits[2][0]="magetown_graveyard";
        location_exits[2][1]="Кладбище";
        location_exits[3][0]="magetown_obeliskengineer";
        location_exits[3][1]="Поговорить с инженером по обелискам";
        location_exits[4][0]="magetown_witch";
        location_exits[4][1]="Поговорить с ведьмой из мистической деревни";
        location_exits[5][0]="magetown_traderstreet";
        location_exits[5][1]="Торговая улица";
    }

    if (current_location.equals("magetown_alchemistguild")) {
        location_image = alchemist_guild;
        location_background = town2_background;
        location_title1="Гильдия алхимиков";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Помещение представляет собой огромную лабораторию.\nГоргульи помогают алхимикам в проведении сложных экспериментов.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_alchemistmaster";
        location_exits[0][1]="Поговорить с главным алхимиком";
        location_exits[1][0]="magetown_gorgulist";
        location_exits[1][1]="Поговорить с горгулистом";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_gorgulist")) {
        location_image = gorgulist;
        location_background = town2_background;
        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Привет!";
        // gorguli 0 means the lost-gargoyle story has not been heard yet. The chain ends at talk2,
        // which sets it to 1, and only then does holding at least one "Камень души" add the
        // hand-in exit. The hand-in leaves gorguli unchanged, so the exit returns whenever another
        // stone is held, and each hand-in pays again.
        if (gorguli==0) {
            location_exits[0][0]="magetown_gorgulist_talk1";
            location_exits[0][1]="Вы занимаетесь горгулиями?";
            location_exits[1][0]="magetown_alchemistguild";
            location_exits[1][1]="Уйти";
        } else {
            if (search_for_item("Камень души")>=1) {
                location_exits[0][0]="magetown_alchemistguild";
                location_exits[0][1]="Уйти";
                location_exits[1][0]="magetown_gorgulist_otdatkamen";
                location_exits[1][1]="Вот камень души";
            } else {
                location_exits[0][0]="magetown_alchemistguild";
                location_exits[0][1]="Уйти";
                location_exits[1][0]="";
                location_exits[1][1]="";
            }
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This hand-over step takes one "Камень души", gives 10 "Зелье здоровья", then redirects to
    // otdatkamen_1. That block sits directly below, so it is filled in this same pass. Moving it
    // above this block would leave the fields holding the gorgulist's previous screen right after
    // the hand-over.
    if (current_location.equals("magetown_gorgulist_otdatkamen")) {
        add_item_to_inventory("Камень души", -1);
        add_item_to_inventory("Зелье здоровья", 10);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        current_location = "magetown_gorgulist_otdatkamen_1";
    }

    if (current_location.equals("magetown_gorgulist_otdatkamen_1")) {
        location_image = gorgulist;
        location_background = town2_background;

        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Значит горгулья атаковала вас? Как же такое могло произойти... Возьмите вот зелий подлечиться. Извините пожалуйста.";

        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Да ничего";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_gorgulist_talk1")) {
        location_image = gorgulist;
        location_background = town2_background;
        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Да. Но мне пока есть чему учиться. Ох.";
        location_exits[0][0]="magetown_gorgulist_talk2";
        location_exits[0][1]="Что случилось?";
        location_exits[1][0]="magetown_alchemistguild";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_gorgulist_talk2")) {
        // The flag is set while the story is displayed, so the hand-in exit can appear on the next
        // visit, once a stone is held.
        gorguli = 1;
        location_image = gorgulist;
        location_background = town2_background;
        location_title1="Горгулист";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Из-за неправильно запрограммированного камня души одна горгулья улетела не туда. Сейчас она должна находиться в режиме ожидания на острове рядом с алтарём. Жалко, что у меня нет времени сходить туда и забрать хотя бы камень души. Вот бы кто-нибудь сходил.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Я схожу";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_alchemistmaster")) {
        location_image = alchemist_master;
        location_background = town2_background;
        location_title1="Главный алхимик";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вам что-то нужно?";
        location_exits[0][0]="magetown_alchemistmaster_talk1";
        location_exits[0][1]="Чем занимается гильдия алхимиков?";
        location_exits[1][0]="magetown_alchemistmaster_talk2";
        location_exits[1][1]="Расскажите про горгулий";
        location_exits[2][0]="magetown_alchemistguild";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_alchemistmaster_talk1")) {
        location_image = alchemist_master;
        location_background = town2_background;
        location_title1="Главный алхимик";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В основном координацией работы всех сертифицированных алхимиков империи. Еще исследованиями и созданием горгулий.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Хммм";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_alchemistmaster_talk2")) {
        location_image = alchemist_master;
        location_background = town2_background;
        location_title1="Главный алхимик";
        location_title2="Гильдия алхимиков";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Горгульи представляют собой оживленные статуи, обладающие зачатками разума и способные выполнять приказы. Больше информации вы найдете в библиотеке.";
        location_exits[0][0]="magetown_alchemistguild";
        location_exits[0][1]="Ничего себе";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancerguild")) {
        location_image = necromancer_guild;
        location_background = town2_background;
        location_title1="Гильдия некромантов";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Мрачноватая атмосфера наполняет сердце тревогой.\nЧерепа и мумии различных существ находятся повсюду.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_necromancermaster";
        location_exits[0][1]="Поговорить с верховным некромантом";
        location_exits[1][0]="magetown_necromancertrader";
        location_exits[1][1]="Лавка некроманта-торговца";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancermaster")) {
        location_image = necromancer_master;
        location_background = town2_background;
        location_title1="Верховный некромант";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "...";
        // The "..." exit targets this same location, so choosing it shows the screen again
        // unchanged.
        location_exits[0][0]="magetown_necromancermaster";
        location_exits[0][1]="...";
        location_exits[1][0]="magetown_necromancerguild";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancertrader")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Что хотели-то?";
        location_exits[0][0]="magetown_necromancertrader_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_necromancertrader_trade";
        location_exits[1][1]="Какие товары продаете?";
        location_exits[2][0]="magetown_necromancerguild";
        location_exits[2][1]="Ничего, извините";
        // The replacement is offered only at progress 1 while holding neither "Куриные крылышки"
        // nor "Отравленные крылышки". Progress 2 means the graveyard keeper has received the
        // wings, and it opens the reward dialogue instead. The two branches test different
        // progress values, so at most one exit fills row 3.
        if (chiken_wings_quest_progress==1 && search_for_item("Куриные крылышки")<=0 && search_for_item("Отравленные крылышки")<=0) {
            location_exits[3][0]="magetown_necromancertrader_talk5";
            location_exits[3][1]="Извините, я потерял крылышки.";
        } else {
            if (chiken_wings_quest_progress==2) {
                location_exits[3][0]="magetown_necromancertrader_talk7";
                location_exits[3][1]="Я отнёс крылышки";
            } else {
                location_exits[3][0]="";
                location_exits[3][1]="";
            }
        }

        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Shown at wings progress 2. Its only exit leads to the reward step.
    if (current_location.equals("magetown_necromancertrader_talk7")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хорошо. Вот вам подарочный яд.";
        location_exits[0][0]="magetown_necromancertrader_talk8";
        location_exits[0][1]="Спасибо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Reward step: 10 "Яд", and progress from 2 to 3. At 3 neither of the trader's quest exits is
    // offered, so the reward is given once. Only inventory_combine runs here because nothing is
    // removed. The guild block sits above and is not reached in this pass.
    if (current_location.equals("magetown_necromancertrader_talk8")) {
        add_item_to_inventory("Яд", 10);
        chiken_wings_quest_progress++;
        inventory_combine();
        current_location = "magetown_necromancerguild";
    }


    // This is only a screen; the replacement wing is added in talk6.
    if (current_location.equals("magetown_necromancertrader_talk5")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хэээ?! Как так?\nЛадно, возьмите еще одни.";
        location_exits[0][0]="magetown_necromancertrader_talk6";
        location_exits[0][1]="Хорошо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Each replacement adds one wing, then increments chiken_wings_quest_times. The count is
    // tested before the increment. talk4 leaves the count at 1, so replacements one to three
    // (counts 1, 2, 3) give "Куриные крылышки". The fourth replacement, seen with count 4, gives
    // "Отравленные крылышки", and so does every later one. Progress is left at 1.
    if (current_location.equals("magetown_necromancertrader_talk6")) {
        if (chiken_wings_quest_times>3) {
            add_item_to_inventory("Отравленные крылышки", 1);
        } else {
            add_item_to_inventory("Куриные крылышки", 1);
        }
        chiken_wings_quest_times ++;
        inventory_combine();
        current_location = "magetown_necromancerguild";
    }

    // Copies the portrait left by magetown_necromancertrader, the only location in this method
    // with an exit to this id.
    if (current_location.equals("magetown_necromancertrader_trade")) {
        prev_location = "magetown_necromancertrader";
        trader_image = location_image;
        trader = "magetown_necromancertrader_trade";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_necromancertrader_talk1")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Некромант-торговец.";
        // The route to the wings quest appears only while progress is 0, so the quest cannot be
        // started twice from here.
        if (chiken_wings_quest_progress == 0) {
            location_exits[0][0]="magetown_necromancertrader_talk2";
            location_exits[0][1]="Вы более разговорчивы, чем главный некромант";
            location_exits[1][0]="magetown_necromancertrader";
            location_exits[1][1]="Понятно...";
        } else {
            location_exits[0][0]="magetown_necromancertrader";
            location_exits[0][1]="Понятно";
            location_exits[1][0]="";
            location_exits[1][1]="...";
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancertrader_talk2")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Да, наверное.";
        location_exits[0][0]="magetown_necromancertrader_talk3";
        location_exits[0][1]="Так. И что дальше?";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_necromancertrader_talk3")) {
        location_image = necromancer_trader;
        location_background = town2_background;
        location_title1="Некромант-торговец";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "У меня сестра работает смотрителем кладбища. Отнесите ей обед, пожалуйста.";
        location_exits[0][0]="magetown_necromancertrader_talk4";
        location_exits[0][1]="Хорошо, давайте";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Starts the wings quest: one "Куриные крылышки", progress from 0 to 1, and times from 0 to 1.
    // The replacement rule counts from this 1. talk1 offers talk2 only at progress 0, so this step
    // runs once.
    if (current_location.equals("magetown_necromancertrader_talk4")) {
        add_item_to_inventory("Куриные крылышки", 1);
        inventory_combine();
        chiken_wings_quest_progress++;
        chiken_wings_quest_times ++;
        current_location = "magetown_necromancerguild";
    }

    if (current_location.equals("magetown_graveyard")) {
        location_image = graveyard;
        location_background = town2_background;
        location_title1="Кладбище";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Кладбище выглядит умиротворенным.\nВы ощущаете спокойствие и тоску.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_graveyardmanager";
        location_exits[0][1]="Поговорить со смотрителем кладбища";
        location_exits[1][0]="magetown_graveyardstreet";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_graveyardmanager")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здравствуйте.";
        location_exits[0][0]="magetown_graveyardmanager_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_graveyardmanager_talk2";
        location_exits[1][1]="Расскажите про кладбище";
        // Only plain wings count here. A player holding just "Отравленные крылышки" sees neither
        // this hand-in nor the trader's replacement, because the replacement needs neither kind to
        // be held.
        if (chiken_wings_quest_progress==1 && search_for_item("Куриные крылышки") > 0) {
            location_exits[2][0]="magetown_graveyardmanager_quest";
            location_exits[2][1]="Вам сестра передала крылышки";

            location_exits[3][0]="magetown_graveyard";
            location_exits[3][1]="Уйти";

            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        } else {
            location_exits[2][0]="magetown_graveyard";
            location_exits[2][1]="Уйти";
            location_exits[3][0]="";
            location_exits[3][1]="";
            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        }
    }

    if (current_location.equals("magetown_graveyardmanager_talk1")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Я работаю сторожем на кладбище.";
        location_exits[0][0]="magetown_graveyardmanager";
        location_exits[0][1]="Интересная работа";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_graveyardmanager_talk2")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Кладбище появилось сразу после основания города, так как эти места довольно опасны, и люди умирали как мухи. Что уж говорить про магические эксперименты без соблюдения техники безопасности. Материала у нас достаточно.";
        location_exits[0][0]="magetown_graveyardmanager";
        location_exits[0][1]="Очень интересно, спасибо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // This is only the thanks screen; the wing is removed in quest2, reached through its only
    // exit.
    if (current_location.equals("magetown_graveyardmanager_quest")) {
        location_image = graveyard_manager;
        location_background = town2_background;
        location_title1="Смотритель кладбища";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Спасибо большое";
        location_exits[0][0]="magetown_graveyardmanager_quest2";
        location_exits[0][1]="Да не за что";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Removes one wing and moves progress from 1 to 2, which switches the trader's extra exit to
    // the reward dialogue. The removal comes before delete_zero_items, inventory_sort and
    // inventory_combine, as in the other hand-over steps. The progress bump between them does not
    // touch the inventory.
    if (current_location.equals("magetown_graveyardmanager_quest2")) {
        add_item_to_inventory("Куриные крылышки", -1);
        delete_zero_items();
        chiken_wings_quest_progress++;
        inventory_sort();
        inventory_combine();
        current_location = "magetown_graveyardmanager";
    }

    if (current_location.equals("magetown_obeliskengineer")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Слушаю вас.";
        location_exits[0][0]="magetown_obeliskengineer_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_obeliskengineer_talk2";
        location_exits[1][1]="Для чего нужны эти обелиски?";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_obeliskengineer_talk1")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Я занимаюсь обслуживанием и ремонтом обелисков.";
        location_exits[0][0]="magetown_obeliskengineer_talk2";
        location_exits[0][1]="Для чего нужны эти обелиски?";
        location_exits[1][0]="magetown_graveyardstreet";
        location_exits[1][1]="Ясно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_obeliskengineer_talk2")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Обелиски аккумулируют ману из неупокоенных душ существ и энергетики смерти.";
        location_exits[0][0]="magetown_obeliskengineer_talk3";
        location_exits[0][1]="Это из-за них так тяжело на душе?";
        location_exits[1][0]="magetown_graveyardstreet";
        location_exits[1][1]="Звучит ужасно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_obeliskengineer_talk3")) {
        location_image = obelisk_engineer;
        location_background = town2_background;
        location_title1="Инженер по обелискам";
        location_title2="Гильдия некромантов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Скорее всего.";
        location_exits[0][0]="magetown_graveyardstreet";
        location_exits[0][1]="Да уж";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ммм?";
        location_exits[0][0]="magetown_witch_talk1";
        location_exits[0][1]="Кто вы?";
        location_exits[1][0]="magetown_witch_talk2";
        location_exits[1][1]="Расскажите о мистической деревне, пожалуйста";
        location_exits[2][0]="magetown_graveyardstreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk1")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В смысле? Я пришла из деревни принести товары в гильдию алхимиков.";
        location_exits[0][0]="magetown_witch_talk3";
        location_exits[0][1]="Что за товары?";
        location_exits[1][0]="magetown_witch";
        location_exits[1][1]="Понятно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk2")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Деревня находится к северо-востоку от города. Если вы изучаете магические свойства грибов, обязательно посетите.";
        location_exits[0][0]="magetown_witch_talk4";
        location_exits[0][1]="Чем ведьмы отличаются от волшебников?";
        location_exits[1][0]="magetown_witch";
        location_exits[1][1]="Вот как, спасибо";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk3")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В основном грибы.";
        // While quest_zapiska is 0, the same "Хммм" caption leads to the request. Afterwards it
        // leads straight back to the witch.
        if (quest_zapiska == 0) {
            location_exits[0][0]="magetown_witch_talk5";
            location_exits[0][1]="Хммм";
        } else {
            location_exits[0][0]="magetown_witch";
            location_exits[0][1]="Хммм";
        }
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_witch_talk5")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Проблема в том, что я задерживаюсь на несколько дней здесь из-за бюрократии гильдий. Вы не пойдете в деревню? Если пойдете, отнесите, пожалуйста записку нашей гадалке.";
        location_exits[0][0]="magetown_witch_talk6";
        location_exits[0][1]="Хорошо, давайте";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Gives the note and sets quest_zapiska to 1. From then on talk3 stops leading to talk5, so
    // the note cannot be collected a second time. The graveyard street block sits above and is not
    // reached in this pass.
    if (current_location.equals("magetown_witch_talk6")) {
        add_item_to_inventory("Записка для гадалки", 1);
        quest_zapiska = 1;
        inventory_combine();
        current_location = "magetown_graveyardstreet";
    }

    if (current_location.equals("magetown_witch_talk4")) {
        location_image = witch;
        location_background = town2_background;
        location_title1="Ведьма из мистической деревни";
        location_title2="Конклав ведьм";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Ну это один из подвидов. Мы используем более древнюю и дикую магию, не особо вдаваясь в теоретические вопросы.";
        location_exits[0][0]="magetown_witch";
        location_exits[0][1]="Спасибо за информацию";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_universitystreet")) {
        location_image = university_street;
        location_title1="Университетская улица";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Главная улица города олицетворяет собой торжество знаний и магических наук.\nСтуденты университета живут здесь.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_mageguild";
        location_exits[0][1]="Гильдия магов";
        location_exits[1][0]="magetown_university";
        location_exits[1][1]="Университет";
        location_exits[2][0]="magetown_library";
        location_exits[2][1]="Библиотека";
        location_exits[3][0]="magetown_student";
        location_exits[3][1]="Поговорить со студентом университета";
        location_exits[4][0]="magetown_traderstreet";
        location_exits[4][1]="Торговая улица";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_mageguild")) {
        location_image = mage_guild;
        location_background = town2_background;
        location_title1="Гильдия магов";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Главный офис гильдии магов империи.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Поговорить с великим магистром";
        location_exits[1][0]="magetown_portalmage";
        location_exits[1][1]="Поговорить с магом-порталщиком";
        location_exits[2][0]="magetown_battlemage";
        location_exits[2][1]="Поговорить с боевым магом";
        location_exits[3][0]="magetown_spelltrader";
        location_exits[3][1]="Лавка торговца заклинаниями";
        location_exits[4][0]="magetown_universitystreet";
        location_exits[4][1]="Уйти";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здрасьте. Чем могу помочь?";
        location_exits[0][0]="magetown_grandmaster_talk1";
        location_exits[0][1]="Расскажите о гильдии магов, пожалуйста";
        location_exits[1][0]="magetown_grandmaster_talk2";
        location_exits[1][1]="Какие у вас отношения с гильдией алхимиков?";
        location_exits[2][0]="magetown_grandmaster_talk3";
        location_exits[2][1]="Разве деятельность гильдии некромантов законна?";
        location_exits[3][0]="magetown_grandmaster_talk5";
        location_exits[3][1]="Что с университетом?";
        location_exits[4][0]="magetown_mageguild";
        location_exits[4][1]="Уйти";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk1")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Мы получаем финансирование от императора, а взамен выполняем планы по магическому обеспечению и разработке новых заклинаний. Еще готовим боевых магов для помощи ордену и армии.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk2")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Можно сказать, мы находимся в симбиозе и кооперации. Гильдия алхимиков создает реактанты для заклинаний, которые мы можем использовать. Гильдия магов, в свою очередь, помогает в более тонких вопросах волшебства, на которых алхимики не специализируются.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Вот значит как";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk3")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";
        location_description = "Это скользкий вопрос. Империи необходимы исследования некромантов, поэтому государство закрывает глаза на их деятельность. Однако, все коммуникации с ними осуществляются через посредника, которым является гильдия магов.";
        location_exits[0][0]="magetown_grandmaster_talk4";
        location_exits[0][1]="Что хорошего в их деятельности?";
        location_exits[1][0]="magetown_grandmaster";
        location_exits[1][1]="Ясно";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk4")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Некроманты сильно продвинули медицину и оказались эффективны в разработке средств связи и заклинаний массового поражения.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Хммм";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_grandmaster_talk5")) {
        location_image = grandmaster;
        location_background = town2_background;
        location_title1="Великий магистр";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Университет готовит волшебников различных специализаций и алхимиков.";
        location_exits[0][0]="magetown_grandmaster";
        location_exits[0][1]="Интересно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }


    if (current_location.equals("magetown_portalmage")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Чего хотели?";
        location_exits[0][0]="magetown_portalmage_talk1";
        location_exits[0][1]="Чем это вы занимаетесь?";
        location_exits[1][0]="magetown_portalmage_talk2";
        location_exits[1][1]="Какие порталы сейчас открыты?";
        location_exits[2][0]="magetown_mageguild";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_portalmage_talk1")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вы разве не видите? Я создаю и поддерживаю порталы. Оказываю услуги по перемещению населения в труднодоступные локации.";
        location_exits[0][0]="magetown_portalmage";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_portalmage_talk2")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Сейчас никакие не открыты. У нас ЧП. Всю ману засосало в бездну пропасти.";
        location_exits[0][0]="magetown_portalmage";
        location_exits[0][1]="Какой ужас";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_portalmage_talk3")) {
        location_image = portalmage;
        location_background = town2_background;
        location_title1="Маг-порталщик";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вы представляете сколько маны на это потребуется?";
        location_exits[0][0]="magetown_portalmage";
        location_exits[0][1]="Честно говоря, не особо";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Привет.";
        location_exits[0][0]="magetown_battlemage_talk1";
        location_exits[0][1]="Вы охраняете гильдию магов?";
        location_exits[1][0]="magetown_battlemage_talk2";
        location_exits[1][1]="Расскажите о боевой магии";
        location_exits[2][0]="magetown_mageguild";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage_talk1")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Нет, просто по делам надо было зайти.";
        location_exits[0][0]="magetown_battlemage";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage_talk2")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "К боевой магии относятся любые заклинания, которые можно использовать в бою. Чаще всего используют стихийную магию, потому что она очень могущественна.";
        location_exits[0][0]="magetown_battlemage_talk3";
        location_exits[0][1]="Маги-дуэлянты - это тоже боевые маги?";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_battlemage_talk3")) {
        location_image = battlemage;
        location_background = town2_background;
        location_title1="Боевой маг";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Можно сказать, что да. Но противодействие другим волшебникам с помощью магии – отдельная дисциплина и там много своих тонкостей.";
        location_exits[0][0]="magetown_battlemage";
        location_exits[0][1]="Как интересно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_spelltrader")) {
        location_image = spelltrader;
        location_background = town2_background;
        location_title1="Торговец заклинаниями";
        location_title2="Гильдия магов";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Добрый день. Здесь вы можете купить особые волшебные предметы.";
        location_exits[0][0]="magetown_spelltrader_trade";
        location_exits[0][1]="Купить волшебные предметы";
        location_exits[1][0]="magetown_mageguild";
        location_exits[1][1]="Уйти";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // Copies the portrait left by magetown_spelltrader, the only location in this method with an
    // exit to this id.
    if (current_location.equals("magetown_spelltrader_trade")) {
        prev_location = "magetown_spelltrader";
        trader_image = location_image;
        trader = "magetown_spelltrader_trade";
        REGIME = "trade";
    }

    if (current_location.equals("magetown_university")) {
        location_image = university;
        location_background = town2_background;
        location_title1="Университет";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Университет выглядит довольно пустым.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_professor";
        location_exits[0][1]="Поговорить с преподавателем";
        location_exits[1][0]="magetown_rector";
        location_exits[1][1]="Поговорить с ректором";
        location_exits[2][0]="magetown_universitystreet";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_rector")) {
        location_image = rector;
        location_background = town2_background;
        location_title1="Ректор";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Извините пожалуйста, не могу сейчас разговаривать.";
        location_exits[0][0]="magetown_university";
        location_exits[0][1]="Ладно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_professor")) {
        location_image = professor;
        location_background = town2_background;
        location_title1="Преподаватель";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Слушаю вас.";
        location_exits[0][0]="magetown_professor_talk1";
        location_exits[0][1]="Почему в университете пусто?";
        location_exits[1][0]="magetown_professor_talk2";
        location_exits[1][1]="Что вы преподаёте?";
        location_exits[2][0]="magetown_university";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_professor_talk1")) {
        location_image = professor;
        location_background = town2_background;
        location_title1="Преподаватель";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "У студентов каникулы.";
        location_exits[0][0]="magetown_professor";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_professor_talk2")) {
        location_image = professor;
        location_background = town2_background;
        location_title1="Преподаватель";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Порталы и свитки.";
        location_exits[0][0]="magetown_professor";
        location_exits[0][1]="Ясно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_library")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Невероятное количество книг хранится здесь, привлекая внимание студентов и ученых.\nЧитальный зал со свободным доступом.\nЭта локация считается безопасной.";
        location_exits[0][0]="magetown_librarian1";
        location_exits[0][1]="Поговорить с библиотекарем";
        location_exits[1][0]="magetown_library_books1";
        location_exits[1][1]="Книги по истории и религии";
        location_exits[2][0]="magetown_library_books2";
        location_exits[2][1]="Книги по волшебству";
        location_exits[3][0]="magetown_library_books3";
        location_exits[3][1]="Книги по алхимии";
        location_exits[4][0]="magetown_library_books4";
        location_exits[4][1]="Другие книги";
        location_exits[5][0]="magetown_universitystreet";
        location_exits[5][1]="Уйти";
        // The library hub records itself as prev_location and resets page to 1. Each shelf below
        // does the same for itself, so the book ids inherit these values from whichever shelf
        // opened them.
        prev_location = "magetown_library";
        page = 1;
    }

    if (current_location.equals("magetown_library_books1")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Книги по истории и религии.";
        location_exits[0][0]="magetown_library_books1_book1";
        location_exits[0][1]="Религиозные культы империи";
        location_exits[1][0]="magetown_library_books1_book2";
        location_exits[1][1]="Справочник по малым народам";
        location_exits[2][0]="magetown_library_books1_book3";
        location_exits[2][1]="Культура свинолюдов";
        location_exits[3][0]="magetown_library_books1_book4";
        location_exits[3][1]="";
        location_exits[4][0]="magetown_library_books1_book5";
        location_exits[4][1]="";
        location_exits[5][0]="magetown_library";
        location_exits[5][1]="Назад";
        // The book blocks below set neither prev_location nor page. The shelf's own id and page 1
        // are therefore what the reading mode receives.
        prev_location = "magetown_library_books1";
        page = 1;
    }
    // Each book id names the book, then switches REGIME to "read_book". No screen field changes,
    // so the shelf's screen stays loaded.
    if (current_location.equals("magetown_library_books1_book1")) {
        book_name = "Религиозные культы империи";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books1_book2")) {
        book_name = "Справочник по малым народам";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books1_book3")) {
        book_name = "Культура свинолюдов";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_library_books2")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Книги по волшебству.";
        location_exits[0][0]="magetown_library_books2_book1";
        location_exits[0][1]="Справочник по заклинаниям";
        location_exits[1][0]="magetown_library_books2_book2";
        location_exits[1][1]="Некрономикон";
        location_exits[2][0]="magetown_library_books2_book3";
        location_exits[2][1]="Священная магия. Продолжаем разговор";
        location_exits[3][0]="magetown_library_books2_book4";
        location_exits[3][1]="";
        location_exits[4][0]="magetown_library_books2_book5";
        location_exits[4][1]="";
        location_exits[5][0]="magetown_library";
        location_exits[5][1]="Назад";
        prev_location = "magetown_library_books2";
        page = 1;
    }
    if (current_location.equals("magetown_library_books2_book1")) {
        book_name = "Справочник по заклинаниям";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books2_book2")) {
        book_name = "Некрономикон";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books2_book3")) {
        book_name = "Священная магия. Продолжаем разговор";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_library_books3")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Книги по алхимии.";
        location_exits[0][0]="magetown_library_books3_book1";
        location_exits[0][1]="Современные системы жизнеобеспечения";
        location_exits[1][0]="magetown_library_books3_book2";
        location_exits[1][1]="";
        location_exits[2][0]="magetown_library_books3_book3";
        location_exits[2][1]="";
        location_exits[3][0]="magetown_library_books3_book4";
        location_exits[3][1]="";
        location_exits[4][0]="magetown_library";
        location_exits[4][1]="Назад";
        location_exits[5][0]="";
        location_exits[5][1]="";
        // Shelf 3 has four book rows, so its back exit sits in row 4 and row 5 is left blank.
        prev_location = "magetown_library_books3";
        page = 1;
    }
    if (current_location.equals("magetown_library_books3_book1")) {
        book_name = "Современные системы жизнеобеспечения";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_library_books4")) {
        location_image = library;
        location_background = town2_background;
        location_title1="Библиотека";
        location_title2="Магический город";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";
        location_description = "Другие книги.";
        location_exits[0][0]="magetown_library_books4_book1";
        location_exits[0][1]="Краткий справочник по тактике";
        location_exits[1][0]="magetown_library_books4_book2";
        location_exits[1][1]="Королева крыс";
        location_exits[2][0]="magetown_library";
        location_exits[2][1]="Назад";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
        prev_location = "magetown_library_books4";
        page = 1;
    }
    if (current_location.equals("magetown_library_books4_book1")) {
        book_name = "Краткий справочник по тактике";
        REGIME = "read_book";

    }
    if (current_location.equals("magetown_library_books4_book2")) {
        book_name = "Королева крыс";
        REGIME = "read_book";

    }

    if (current_location.equals("magetown_librarian1")) {
        location_image = librarian1;
        location_background = town2_background;
        location_title1="Библиотекарь";
        location_title2="Библиотекари";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Слушаю вас.";
        location_exits[0][0]="magetown_librarian1_talk1";
        location_exits[0][1]="Какие книги есть в этой библиотеке?";
        location_exits[1][0]="magetown_librarian1_talk2";
        location_exits[1][1]="Где еще есть библиотеки?";
        location_exits[2][0]="magetown_library";
        location_exits[2][1]="Уйти";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_librarian1_talk1")) {
        location_image = librarian1;
        location_background = town2_background;
        location_title1="Библиотекарь";
        location_title2="Библиотекари";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "У нас в основном книги обо всём, что связано с магией. Но не только.";
        location_exits[0][0]="magetown_librarian1";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_librarian1_talk2")) {
        location_image = librarian1;
        location_background = town2_background;
        location_title1="Библиотекарь";
        location_title2="Библиотекари";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "В столице есть две библиотеки. Одну из них содержит орден рыцарей. Еще говорят, в городе древних руин до сих пор существует заброшенная библиотека. Неизвестно что с ней.";
        location_exits[0][0]="magetown_librarian1";
        location_exits[0][1]="Ясно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_student")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Здравствуйте. Я могу вам чем-то помочь?";
        location_exits[0][0]="magetown_student_talk1";
        location_exits[0][1]="Почему ты не на занятиях?";
        location_exits[1][0]="magetown_student_talk2";
        location_exits[1][1]="Тяжело учиться?";
        location_exits[2][0]="magetown_student_talk3";
        location_exits[2][1]="Какая у тебя специализация?";

        // The > 9 test means ten or more "Флогистон": the ten the student asks for per two bottles
        // and the ten a successful reaction removes. Progress must be 2. "Красный камень" is not
        // checked here, so the reagents screen opens without it.
        if (flogiston_quest_progress==2 && search_for_item("Флогистон")>9) {
            location_exits[3][0]="magetown_student_reagents";
            location_exits[3][1]="Вот реагенты для реакции";

            location_exits[4][0]="magetown_universitystreet";
            location_exits[4][1]="Уйти";

        } else {
            location_exits[3][0]="magetown_universitystreet";
            location_exits[3][1]="Уйти";

            location_exits[4][0]="";
            location_exits[4][1]="";
        }
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This is only the offer screen, and nothing changes here. "Дороговато" returns to the student
    // without a charge; "На, держи" goes to the reaction step that checks the items.
    if (current_location.equals("magetown_student_reagents")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        // The 20 quoted in this text is the amount the win and fail steps deduct; keep the two in
        // step.
        location_description = "Хорошо, давайте всё сюда, сейчас попробую.\nКстати, с вас 20 денегов.";
        location_exits[0][0]="magetown_student_reaction";
        location_exits[0][1]="На, держи";
        location_exits[1][0]="magetown_student";
        location_exits[1][1]="Дороговато";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    if (current_location.equals("magetown_student_reaction")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";
        // The items are checked again here instead of relying on the offer, and this is the first
        // place "Красный камень" is required. Example: at progress 2 with 12 "Флогистон" and no
        // red stone, the failure branch is shown.
        if (flogiston_quest_progress==2 && search_for_item("Флогистон")>9 && search_for_item("Красный камень")>0) {
            location_description = "Ого, получилось. Вот ваш концентрированный флогистон.";
            location_exits[0][0]="magetown_student_reaction_win";
            location_exits[0][1]="Спасибо";
            location_exits[1][0]="";
            location_exits[1][1]="";
            location_exits[2][0]="";
            location_exits[2][1]="";
            location_exits[3][0]="";
            location_exits[3][1]="";
            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        } else {
            location_description = "Видно, что реакция плохо идет. Не хватает каких-то реагентов. Вот неизрасходованный флогистон. Можно будет попробовать еще раз.";
            location_exits[0][0]="magetown_student_reaction_fail";
            location_exits[0][1]="Ну вот";
            location_exits[1][0]="";
            location_exits[1][1]="";
            location_exits[2][0]="";
            location_exits[2][1]="";
            location_exits[3][0]="";
            location_exits[3][1]="";
            location_exits[4][0]="";
            location_exits[4][1]="";
            location_exits[5][0]="";
            location_exits[5][1]="";
        }
    }
    // This success step takes the fee, removes 10 "Флогистон" and 1 "Красный камень", adds 2
    // concentrated bottles, and moves progress from 2 to 3, which lets the wanderer accept them.
    // Its only entrance is the success branch, which already checked those items.
    if (current_location.equals("magetown_student_reaction_win")) {

        // The 20 fee is clamped at zero rather than refused: 30 becomes 10, and 15 becomes 0. No
        // earlier screen checks the balance, so the reaction goes ahead even when the player
        // cannot pay in full.
        if (character_denegi >= 20) {
            character_denegi -= 20;
        } else {
            character_denegi = 0;
        }
        add_item_to_inventory("Флогистон", -10);
        add_item_to_inventory("Красный камень", -1);
        add_item_to_inventory("Концентрированный флогистон", 2);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        flogiston_quest_progress++;
        current_location = "magetown_universitystreet";
    }
    // The failure step charges the same clamped fee but removes only 2 "Флогистон" and leaves
    // progress at 2, so the student keeps offering the reagents while ten or more remain. Example:
    // a failed try with 12 leaves 10 and the offer stays; with 10 it leaves 8 and the offer
    // disappears until more are gathered.
    if (current_location.equals("magetown_student_reaction_fail")) {
        if (character_denegi>= 20){
            character_denegi -= 20;
        } else {
            character_denegi = 0;
        }
        add_item_to_inventory("Флогистон", -2);
        delete_zero_items();
        inventory_sort();
        inventory_combine();
        current_location = "magetown_universitystreet";
    }

    if (current_location.equals("magetown_student_talk1")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Сейчас каникулы.";
        location_exits[0][0]="magetown_student";
        location_exits[0][1]="Понятно";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_student_talk2")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Довольно тяжело.";
        location_exits[0][0]="magetown_student";
        location_exits[0][1]="Понимаю...";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("magetown_student_talk3")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Алхимия.";
        // The question about concentrated flogiston appears only at progress 1, between taking the
        // quest and learning the recipe.
        if (flogiston_quest_progress==1) {
            location_exits[0][0]="magetown_student_talk3_flogiston";
            location_exits[0][1]="Где достать концентрированный флогистон?";
            location_exits[1][0]="magetown_student";
            location_exits[1][1]="Ясно";
        } else {
            location_exits[0][0]="magetown_student";
            location_exits[0][1]="Ясно";
            location_exits[1][0]="";
            location_exits[1][1]="";
        }
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // This screen changes nothing; progress moves in talk3_flogiston2, reached through its only
    // exit.
    if (current_location.equals("magetown_student_talk3_flogiston")) {
        location_image = student;
        location_background = town2_background;
        location_title1="Студент";
        location_title2="Университет магии";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Хм. В принципе я вам могу перегнать, но не помню какие реагенты нужны для усиления реакции. Надо 10 обычного флогистона на две бутылки и что-то еще. А так реакция может не получиться. Посмотрите в библиотеке.";
        location_exits[0][0]="magetown_student_talk3_flogiston2";
        location_exits[0][1]="Я посмотрю";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }
    // Moves flogiston progress from 1 to 2 after the student explains the recipe. This step is
    // reachable only from talk3_flogiston, which talk3 offers only at progress 1, so the bump
    // happens once. University street sits above and is not reached in this pass.
    if (current_location.equals("magetown_student_talk3_flogiston2")) {
        flogiston_quest_progress++;
        current_location = "magetown_universitystreet";
    }

    if (current_location.equals("ruincity_1floor_livingarea")) {
        location_image = town_centre_location;
        location_background = town1_background;
        location_title1="Город древних руин";
        location_title2="Жилая часть";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вы ощущаете спокойствие и умиротворение в этом месте.\nВ центре площади есть фонтан с питьевой водой.\nЭта локация считается безопасной.";
        location_exits[0][0]="ruincity_1floor_livingarea_temple";
        location_exits[0][1]="Посетить храм";
        location_exits[1][0]="ruincity_predba";
        location_exits[1][1]="Предбанник руин";
        location_exits[2][0]="dusklands_3";
        location_exits[2][1]="Уйти из города";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("ruincity_1floor_livingarea_temple")) {
        location_image = temple_location;
        location_background = town1_background;
        location_title1="Храм света бездны пропасти";
        location_title2="Внутри храма";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Каменные стены древнего храма наполняют сердце благодатью.";
        // The priest is reachable from the temple only while main_quest is below 6. From 6 on, row
        // 0 is blank and the exit from the temple sits in row 1.
        if (main_quest<6) {
            location_exits[0][0]="ruincity_1floor_livingarea_temple_priest";
            location_exits[0][1]="Поговорить со священником";
        } else {
            location_exits[0][0]="";
            location_exits[0][1]="";
        }
        location_exits[1][0]="ruincity_1floor_livingarea";
        location_exits[1][1]="Уйти из храма";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // The swamp chain runs swamp1 to swamp6, each block linking to its neighbours. swamp2 also
    // branches south to so_altar_1, and swamp6 leads north to fall_forest_1.
    if (current_location.equals("swamp1")) {
        location_image = swamp1;
        location_background = swamps_background;
        location_title1="У входа в город";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Городские стены обросли мхом.\nЗемля хлюпает под ногами.";
        location_exits[0][0]="magetown_traderstreet";
        location_exits[0][1]="Войти в город";
        location_exits[1][0]="swamp2";
        location_exits[1][1]="Идти на восток";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp2")) {
        location_image = swamp2;
        location_background = swamps_background;
        location_title1="Развилка";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Перекрёсток трёх дорог на болоте.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp3";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp1";
        location_exits[1][1]="Идти на запад";
        location_exits[2][0]="so_altar_1";
        location_exits[2][1]="Идти на юг";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp2_table")) {
        location_image = swamp2;
        location_background = swamps_background;
        location_title1="Табличка на развилке";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Надпись на табличке:\nСевер -> мистическая деревня\nЗапад -> магический город\nЮг -> древний алтарь";
        location_exits[0][0]="swamp2";
        location_exits[0][1]="Перестать читать";
        location_exits[1][0]="";
        location_exits[1][1]="";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp3")) {
        location_image = swamp3;
        location_background = swamps_background;
        location_title1="Мшистая тропа";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Вязкий мох обволакивает ноги.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp4";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp2";
        location_exits[1][1]="Идти на юг";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp4")) {
        location_image = swamp4;
        location_background = swamps_background;
        location_title1="Топкое место";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Идти становится всё тяжелее и тяжелее.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp5";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp3";
        location_exits[1][1]="Идти на юг";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp5")) {
        location_image = swamp5;
        location_background = swamps_background;
        location_title1="Ветхий дом";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Полуразрушенный дом прямо на болоте. Трудно поверить, что кто-то может жить в таком месте.\nЗдесь очень холодно и мокро.";
        location_exits[0][0]="swamp5_house";
        location_exits[0][1]="Войти в дом";
        location_exits[1][0]="swamp6";
        location_exits[1][1]="Идти на север";
        location_exits[2][0]="swamp4";
        location_exits[2][1]="Идти на юг";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    if (current_location.equals("swamp6")) {
        location_image = swamp6;
        location_background = swamps_background;
        location_title1="Мрачное местечко";
        location_title2="Болота тоски";
        location_actions[0][0]="";
        location_actions[0][1]="";
        location_actions[1][0]="";
        location_actions[1][1]="";
        location_actions[2][0]="";
        location_actions[2][1]="";

        location_description = "Воздух очень влажный.\nЗдесь туманно и страшно. ";
        location_exits[0][0]="fall_forest_1";
        location_exits[0][1]="Идти на север";
        location_exits[1][0]="swamp5";
        location_exits[1][1]="Идти на юг";
        location_exits[2][0]="";
        location_exits[2][1]="";
        location_exits[3][0]="";
        location_exits[3][1]="";
        location_exits[4][0]="";
        location_exits[4][1]="";
        location_exits[5][0]="";
        location_exits[5][1]="";
    }

    // These two calls run on every pass, whichever block matched. They see current_location as the
    // blocks above left it, including any redirect.
    determine_locations2();
    determine_locations3();
}

int spletnya = 0;
}
