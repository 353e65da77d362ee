import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import java.io.PrintWriter;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * Processing sketch that keeps every image and audio asset in its own field, so drawing code
 * reaches them by name. Several fields are aliases of others, so the order of assignment in the
 * loaders matters.
 */
public class main extends PApplet {
    PImage character_to_select_image;
    PImage main_menu_background;
    PImage character_create_background;
    PImage town1_background;
    PImage town2_background;
    PImage map_background;
    PImage music_background;

    PImage town_centre_location;
    PImage temple_location;

    PImage adventurer_avatar;
    PImage cleric_avatar;
    PImage elementalist_avatar;
    PImage necromancer_avatar;
    PImage rogue_avatar;
    PImage soldier_avatar;
    PImage squire_avatar;
    PImage trader_avatar;
    
    /**
     * These hold whichever avatar and location is current. They point at already loaded images
     * rather than separate copies, and load_images gives them their first value.
     */
    PImage character_avatar;
    PImage location_background;

    PImage worm;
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
    PImage trader111;
    PImage university;
    PImage university_street;
    PImage wanderer_mage;
    PImage witch;
    PImage library;
    PImage gorgulist;
    PImage swamps_background;
    PImage swamps;
    PImage town1;
    PImage town2;
    PImage swamp1;
    PImage swamp2;
    PImage swamp3;
    PImage swamp4;
    PImage swamp5;
    PImage swamp6;
    PImage swamp7;
    PImage capital;
    PImage caves;
    PImage centralforest;
    PImage dusklands;
    PImage magic_city;
    PImage mountlands;
    PImage ruincity;
    PImage tradecity;
    PImage winterlands;
    PImage mob1;
    PImage mob2;
    PImage mob3;
    PImage mob4;

    AudioPlayer player0;
    AudioPlayer player1;
    AudioPlayer player2;
    AudioPlayer player3;
    AudioPlayer player4;
    AudioPlayer player5;
    AudioPlayer player6;
    AudioPlayer player7;
    AudioPlayer player8;
    AudioPlayer player9;
    AudioPlayer sound_click1;
    AudioPlayer sound_click2;
    AudioPlayer sound_click3;
    AudioPlayer sound_click;
    Minim minim;

    /**
     * Loads every image up front, so this should run from setup() or later, as Processing expects
     * for loadImage. The files carry a nonstandard extension, so the second argument tells
     * Processing to decode them as PNG; without it, loadImage could not infer the format from the
     * name. A file that fails to load leaves its field null, and the failure shows up only when
     * that image is drawn.
     */
    public void load_images(){
        main_menu_background = loadImage("images/main_menu.xyu", "png");
        character_create_background = loadImage("images/character_select.xyu", "png");
        map_background = loadImage("images/map.xyu", "png");
        music_background = loadImage("images/music.xyu", "png");
    
        adventurer_avatar = loadImage("images/avatars/adventurer.xyu", "png");
        cleric_avatar = loadImage("images/avatars/cleric.xyu", "png");
        elementalist_avatar = loadImage("images/avatars/elementalist.xyu", "png");
        necromancer_avatar = loadImage("images/avatars/necromancer.xyu", "png");
        rogue_avatar = loadImage("images/avatars/rogue.xyu", "png");
        soldier_avatar = loadImage("images/avatars/soldier.xyu", "png");
        squire_avatar = loadImage("images/avatars/squire.xyu", "png");
        trader_avatar = loadImage("images/avatars/trader.xyu", "png");
        // Both current-selection fields start out aliased to the trader avatar. This must follow
        // the line that loads trader_avatar, or they would be set to null.
        character_to_select_image = trader_avatar;
        character_avatar = trader_avatar;
    
        town1_background = loadImage("images/town1.xyu", "png");
        town2_background = loadImage("images/town2.xyu", "png");
        // The default location is town1_background, so this has to come after that image is
        // loaded.
        location_background = town1_background;
    
        town_centre_location = loadImage("images/locations/town_centre.xyu", "png");
        temple_location = loadImage("images/locations/temple.xyu", "png");
        worm = loadImage("images2/worm.xyu", "png");
        
        // alchemist is declared in the large PImage list further down, not with the fields above.
        // Java allows the use before the declaration because both are fields.
        alchemist = loadImage("images/icons/alchemist.xyu", "png");
        alchemist_guild = loadImage("images/icons/alchemist_guild.xyu", "png");
        alchemist_master = loadImage("images/icons/alchemist_master.xyu", "png");
        battlemage = loadImage("images/icons/battlemage.xyu", "png");
        grandmaster = loadImage("images/icons/grandmaster.xyu", "png");
        graveyard = loadImage("images/icons/graveyard.xyu", "png");
        graveyard_manager = loadImage("images/icons/graveyard_manager.xyu", "png");
        graveyard_street = loadImage("images/icons/graveyard_street.xyu", "png");
        librarian1 = loadImage("images/icons/librarian1.xyu", "png");
        mage_guild = loadImage("images/icons/mage_guild.xyu", "png");
        necromancer_guild = loadImage("images/icons/necromancer_guild.xyu", "png");
        necromancer_master = loadImage("images/icons/necromancer_master.xyu", "png");
        necromancer_trader = loadImage("images/icons/necromancer_trader.xyu", "png");
        obelisk_engineer = loadImage("images/icons/obelisk_engineer.xyu", "png");
        portalmage = loadImage("images/icons/portalmage.xyu", "png");
        professor = loadImage("images/icons/professor.xyu", "png");
        rector = loadImage("images/icons/rector.xyu", "png");
        spelltrader = loadImage("images/icons/spelltrader.xyu", "png");
        student = loadImage("images/icons/student.xyu", "png");
        trader_street = loadImage("images/icons/trader_street.xyu", "png");
        // The field trader111 takes icons/trader1, while a separate field named trader1 sits in
        // the large PImage list. The two names are easy to confuse when wiring up drawing code.
        trader111 = loadImage("images/icons/trader1.xyu", "png");
        university = loadImage("images/icons/university.xyu", "png");
        university_street = loadImage("images/icons/university_street.xyu", "png");
        wanderer_mage = loadImage("images/icons/wanderer_mage.xyu", "png");
        witch = loadImage("images/icons/witch.xyu", "png");
        library = loadImage("images/icons/library.xyu", "png");
        gorgulist = loadImage("images/icons/gorgulist.xyu", "png");
    
        swamps_background = loadImage("images/swamps.xyu", "png");
        // swamps, town1 and town2 all refer to the same PImage object as swamps_background. Any
        // change to the pixels of one shows in all four. Giving one of them its own image needs a
        // separate loadImage call.
        swamps = swamps_background;
        town1 = swamps;
        town2 = swamps;
    
        swamp1 = loadImage("images/icons/swamp1.xyu", "png");
        swamp2 = loadImage("images/icons/swamp2.xyu", "png");
        swamp3 = loadImage("images/icons/swamp3.xyu", "png");
        swamp4 = loadImage("images/icons/swamp4.xyu", "png");
        swamp5 = loadImage("images/icons/swamp5.xyu", "png");
        swamp6 = loadImage("images/icons/swamp6.xyu", "png");
        swamp7 = loadImage("images/icons/swamp7.xyu", "png");
    
        capital = loadImage("images/zad/capital.xyu", "png");
        caves = loadImage("images/zad/caves.xyu", "png");
        centralforest = loadImage("images/zad/centralforest.xyu", "png");
        dusklands = loadImage("images/zad/dusklands.xyu", "png");
        magic_city = loadImage("images/zad/magic_city.xyu", "png");
        mountlands = loadImage("images/zad/mountlands.xyu", "png");
        ruincity = loadImage("images/zad/ruincity.xyu", "png");
        tradecity = loadImage("images/zad/tradecity.xyu", "png");
        winterlands = loadImage("images/zad/winterlands.xyu", "png");
    
        mob1 = loadImage("images3/mob1.xyu", "png");
        mob2 = loadImage("images3/mob2.xyu", "png");
        mob3 = loadImage("images3/mob3.xyu", "png");
        mob4 = loadImage("images3/mob4.xyu", "png");
    
        // Called last, so everything above is already assigned when load_images2 runs.
        load_images2();
    }

    /**
     * The players take their tracks by position in this array, so reordering or inserting entries
     * changes what each player plays. The names contain non-ASCII characters and must match the
     * files under music/ exactly.
     */
    String[] playlist = {
        "haircuts for men - テンペスト地域 PART 02 - 01 protect.mp3",
        "haircuts for men - テンペスト地域 PART 02 - 02 middle decimal.mp3",
        "haircuts for men - テンペスト地域 PART 02 - 03 crouching through pain.mp3",
        "haircuts for men - テンペスト地域 PART 03 - 01 hexa prismal.mp3",
        "haircuts for men - テンペスト地域 PART 03 - 02 bordered non sleeved.mp3",
        "haircuts for men - テンペスト地域 PART 03 - 03 faint echoes of a dub snare.mp3",
        "Lost Cascades - Crystal Sun - 01 Main Menu.mp3",
        "haircuts for men - MIDI JAMS v2 - 09 noxus.mp3",
        "Kazune_Koyama_-_111A.mp3",
        "Various Artists - ΔQVΔRIVS - 21 video forum - revival.mp3"
    };

    /**
     * This is one declaration covering the numbered and named sprite fields. alchemist is among
     * them and load_images assigns it, so removing it from this list breaks that method.
     */
    PImage
        im001,
        im002,
        im003,
        im004,
        im005,
        im006,
        im007,
        im008,
        im009,
        im010,
        im011,
        im012,
        im013,
        im014,
        im015,
        im016,
        im017,
        im018,
        im019,
        im020,
        im021,
        im022,
        im023,
        im024,
        im025,
        im026,
        im027,
        im028,
        im029,
        im030,
        im031,
        im032,
        im033,
        im034,
        im035,
        im036,
        im037,
        im038,
        im039,
        im040,
        im041,
        im042,
        im043,
        im044,
        im045,
        im046,
        im047,
        im048,
        im049,
        im050,
        im051,
        im052,
        im053,
        im054,
        im055,
        im056,
        im057,
        im058,
        im059,
        im060,
        im061,
        im062,
        im063,
        im064,
        im065,
        im066,
        im067,
        im068,
        im069,
        im070,
        im071,
        im072,
        im073,
        im074,
        im075,
        im076,
        im077,
        im078,
        im079,
        im080,
        im081,
        im082,
        im083,
        im084,
        im085,
        im086,
        im087,
        im088,
        im089,
        im090,
        im091,
        im092,
        im093,
        im094,
        im095,
        im096,
        im097,
        im098,
        im099,
        im100,
        adventurer1,
        adventurer2,
        adventurer3,
        adventurer4,
        alc2,
        alc3,
        alc4,
        alch1,
        alchemist,
        alchemist1,
        alch_store,
        altar1,
        altar2,
        astro1,
        astro2,
        astro3,
        blast,
        book1,
        cabbage1,
        cabbage2,
        camp,
        campfire1,
        candles,
        candles2,
        coast1,
        crazy,
        crazy_trader1,
        dungeon1,
        fish_vill,
        fish_vill2,
        fish_vill3,
        frog1,
        frog2,
        frog3,
        gdr1,
        gdr10,
        gdr11,
        gdr12,
        gdr13,
        gdr14,
        gdr15,
        gdr16,
        gdr17,
        gdr18,
        gdr19,
        gdr2,
        gdr20,
        gdr21,
        gdr22,
        gdr222,
        gdr23,
        gdr24,
        gdr25,
        gdr26,
        gdr27,
        gdr28,
        gdr29,
        gdr3,
        gdr30,
        gdr4,
        gdr5,
        gdr6,
        gdr7,
        gdr8,
        gdr9,
        goblin_1,
        goblin1,
        goblin10,
        goblin11,
        goblin12,
        goblin13,
        goblin14,
        goblin15,
        goblin16,
        goblin17,
        goblin2,
        goblin3,
        goblin4,
        goblin5,
        goblin6,
        goblin7,
        goblin8,
        goblin9,
        goblin_dead,
        gorg1,
        guild_master_1,
        items,
        kappa1,
        knight1,
        lib1,
        lib2,
        lib3,
        library0,
        library_ent,
        mage1,
        mage2,
        mage3,
        mage4,
        mage5,
        mage6,
        mage7,
        mount1,
        mount2,
        mount3,
        mount4,
        mount5,
        mount6,
        mushroom1,
        mushroom10,
        mushroom2,
        mushroom3,
        mushroom4,
        mushroom5,
        mushroom6,
        mushroom7,
        mushroom8,
        mushroom9,
        mushroom_f1,
        mushroom_monster,
        mystical1,
        necr1,
        necr2,
        necromancy,
        nforest1,
        nforest2,
        npc001,
        npc002,
        npc003,
        npc004,
        npc005,
        npc006,
        npc007,
        npc008,
        npc009,
        npc010,
        npc011,
        npc012,
        npc013,
        npc014,
        npc015,
        npc016,
        npc017,
        npc018,
        npc019,
        npc020,
        npc021,
        npc022,
        npc023,
        npc024,
        npc025,
        npc026,
        npc027,
        npc028,
        npc029,
        npc030,
        npc031,
        npc032,
        npc033,
        npc034,
        npc035,
        npc036,
        npc037,
        npc038,
        npc039,
        npc040,
        npc041,
        npc042,
        npc043,
        npc044,
        npc045,
        npc046,
        npc047,
        npc048,
        npc049,
        npc050,
        npc051,
        npc052,
        npc053,
        npc054,
        npc055,
        npc056,
        npc057,
        npc058,
        npc059,
        npc060,
        npc061,
        npc062,
        npc063,
        npc064,
        npc065,
        npc066,
        npc067,
        npc068,
        npc069,
        npc070,
        npc071,
        npc072,
        npc073,
        npc074,
        npc075,
        npc076,
        npc077,
        npc078,
        npc079,
        npc080,
        npc081,
        npc082,
        npc083,
        npc084,
        npc085,
        npc086,
        npc087,
        npc088,
        npc089,
        npc090,
        npc091,
        npc092,
        npc093,
        npc094,
        npc095,
        npc096,
        npc097,
        npc098,
        npc099,
        npc1,
        npc10,
        npc100,
        npc101,
        npc102,
        npc103,
        npc104,
        npc105,
        npc106,
        npc107,
        npc108,
        npc109,
        npc11,
        npc110,
        npc111,
        npc112,
        npc113,
        npc114,
        npc12,
        npc13,
        npc14,
        npc15,
        npc16,
        npc17,
        npc18,
        npc19,
        npc2,
        npc20,
        npc21,
        npc22,
        npc23,
        npc3,
        npc4,
        npc5,
        npc6,
        npc7,
        npc8,
        npc9,
        oracul1,
        oracul2,
        ork1,
        ork10,
        ork11,
        ork12,
        ork13,
        ork2,
        ork3,
        ork4,
        ork5,
        ork6,
        ork7,
        ork8,
        ork9,
        piligrim,
        priest,
        rabbit1,
        rabbit2,
        rabbit3,
        rogue1,
        ruins1,
        ruins2,
        ruins_lv01,
        ruins_pr,
        sea1,
        sea2,
        sea3,
        sectarian1,
        sectarian2,
        sectarian3,
        sectarian4,
        sectarian5,
        shore1,
        shore2,
        shore3,
        shore4,
        slime1,
        sloc1,
        sloc10,
        sloc11,
        sloc12,
        sloc13,
        sloc14,
        sloc2,
        sloc3,
        sloc4,
        sloc5,
        sloc6,
        sloc7,
        sloc8,
        sloc9,
        smith,
        some_grass1,
        some_loc1,
        some_loc10,
        some_loc11,
        some_loc12,
        some_loc13,
        some_loc14,
        some_loc15,
        some_loc16,
        some_loc2,
        some_loc3,
        some_loc4,
        some_loc5,
        some_loc6,
        some_loc7,
        some_loc8,
        some_loc9,
        squire1,
        squire2,
        squire3,
        stairs,
        stalker1,
        steppe1,
        steppe2,
        steppe3,
        steppe4,
        store1,
        store2,
        sunduk,
        swamp_shit1,
        swamp_shit2,
        tavern_ent,
        temple1,
        temple2,
        teplocenter1,
        trader1,
        trader2,
        trader3,
        trader4,
        trader5,
        trader6,
        trader7,
        trader8,
        village1,
        village2,
        village3,
        winter1,
        winter2,
        winter3,
        wtc1,
        wtc2,
        wtc3;

    PrintWriter save_game_f;
    PrintWriter save_settings_f;
    String[] loaded_settings;
    String[] loaded_strings;
     
    /**
     * Creates a fresh Minim bound to this sketch and then opens every track. Calling this again
     * makes a second Minim and a second set of players without closing the first ones.
     */
    public void load_sounds(){
        minim = new Minim(this);
        // Each path is "music/" plus the playlist entry. For example, player0 opens "music/" +
        // playlist[0].
        player0 = minim.loadFile("music/" + playlist[0]);
        player1 = minim.loadFile("music/" + playlist[1]);
        player2 = minim.loadFile("music/" + playlist[2]);
        player3 = minim.loadFile("music/" + playlist[3]);
        player4 = minim.loadFile("music/" + playlist[4]);
        player5 = minim.loadFile("music/" + playlist[5]);
        player6 = minim.loadFile("music/" + playlist[6]);
        sound_click1 = minim.loadFile("music/click1.wav");
        sound_click2 = minim.loadFile("music/click2.wav");
        sound_click3 = minim.loadFile("music/click3.wav");
        // The active click sound starts as an alias of sound_click1. It has to follow that load or
        // it would be null.
        sound_click = sound_click1;
        // player7 through player9 load after the click sounds, so the clicks become available
        // before the last three tracks. The index mapping here does not follow the player numbers.
        // player7 takes playlist[7], player8 takes playlist[9], and player9 takes playlist[8].
        // Together, player0 to player9 still cover all ten entries once each.
        player7 = minim.loadFile("music/" + playlist[7]);
        player8 = minim.loadFile("music/" + playlist[9]);
        player9 = minim.loadFile("music/" + playlist[8]);
    }
    
}
