import ddf.minim.AudioPlayer;

import processing.core.PApplet;

public class main extends PApplet {

    String enemy = "";
    int enemy_hp = 10;
    int enemy_denegi = 1000;
    int enemy_exp = 10;
    int round = 0;
    String battle_log = enemy + " вступает в бой\n";

    String spell_sucks = "";

    int stat_points = 5;
    int str = 0;
    int luc = 0;

    int default_str = 1;
    int default_vit = 3;
    int default_spr = 10;

    int character_hp = 10;
    int character_denegi = 30;
    int character_def = 0;

    int nostalgia = 0;
    int temper_number = 1;
    int phobia_number = 1;

    String[] inventory_list_name = new String[max_inventory];
    String familiar = "";
    int character_exp = 1000;
    int character_lvl = 1;
    int selected_character_number = 1;

    String REGIME = "main_menu";
    AudioPlayer sound_click1;
    AudioPlayer sound_click;

    int main_quest = 0;

    boolean matros_dead = false;

    String last_spell_type = "";
    boolean shaking = false;

    String current_location = "ruincity_1floor_livingarea_temple_priest";

    /**
     * Runs one combat round. spell is the player's action: "item" and "abi" use item_num as an
     * index into inventory_list_name or abi, and other values are cast by name.
     */
    public void new_round(String spell, int item_num) {
        shaking = true;

        // This is reset each round, so the log line for an ability shows this failure text unless
        // a cast in this round replaces it.
        spell_sucks = " заклинание не сработало";
        round = round + 1;
        // cast_spell receives the raw action string first, including "item" and "abi". For "abi"
        // it runs again below with the chosen ability.
        cast_spell(spell);

        // Every third round (3, 6, 9, ...) the log is replaced rather than appended, which keeps
        // it short.
        if (round % 3 == 0)
            battle_log = "Сражение продолжается\n";

        String me1 = "";
        String me2 = "";
        String me3 = "";

        if (spell.equals("item")) {
            use_item_from_inventory(inventory_list_name[item_num]);
            me1 = me1 + "Вы используете " + "предмет";

            me1 = me1 + "\n";
        }

        if (spell.equals("abi")) {
            cast_spell(abi[item_num]);
            me1 = me1 + "Вы кастуете " + abi[item_num] + ": " + spell_sucks;

            me1 = me1 + "\n";
        }

        // Basic Attack
        if (spell.equals("character_normal_atack")) {
            me1 = me1 + "Вы атакуете!";

            me1 = me1 + "\n";
        }

        // Defence doubles the current value, so repeated defence grows it (3 becomes 6, then 12).
        // Phobia 8 in any location whose name contains "caves" sets it to 0 instead.
        if (last_spell_type.equals("character_defence")) {
            if (phobia_number == 8 && current_location.indexOf("caves") > -1) {
                me1 = me1 + "ужас не позволяет защищаться";
                me1 = me1 + "\n";
                character_def = 0;
            } else {
                me1 = me1 + "Ваша защита удваивается";
                me1 = me1 + "\n";
                character_def = character_def * 2;
            }
        }

        // Above 0.5 the enemy picks from its own list in bands (0.5–0.6), [0.6–0.7), [0.7–0.8) and
        // [0.8–1), weighted roughly 10/10/10/20 percent. At or below 0.5, every enemy makes a
        // normal attack.
        float lch_a = random(0.0f, 1.0f);
        if (lch_a > 0.5f) {
            // Допелгангер turns the player's first ability, abi[0], against them.
            if (enemy.equals("Допелгангер")) {
                if (lch_a < 0.6f) {
                    cast_spell(abi[0]);
                    me2 = enemy + " использует " + abi[0];
                } else if (lch_a < 0.7f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Знакомая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Дежаву";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Копирующая атака";
                }
            } else if (enemy.equals("Червь ностальгии")) {
                if (lch_a < 0.6f) {
                    cast_spell("Ядовитая атака");
                    me2 = enemy + " использует " + "Ядовитая атака";
                } else if (lch_a < 0.7f) {
                    cast_spell("Ядовитая атака");
                    me2 = enemy + " использует " + "Ядовитая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Ностальгическая атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Ностальгическая атака";
                }
            } else if (enemy.equals("Матрос")) {
                if (lch_a < 0.6f) {
                    cast_spell("Безрассудная атака");
                    me2 = enemy + " использует " + "Безрассудная атака";
                } else if (lch_a < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    me2 = enemy + " использует " + "Сокрушающая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Сухопутная атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Морская атака";
                }
            } else if (enemy.equals("Свинолюд")) {
                if (lch_a < 0.6f) {
                    cast_spell("Безрассудная атака");
                    me2 = enemy + " использует " + "Безрассудная атака";
                } else if (lch_a < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    me2 = enemy + " использует " + "Сокрушающая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Свиная атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Людская атака";
                }
            } else if (enemy.equals("Бронированный свинолюд")) {
                if (lch_a < 0.6f) {
                    cast_spell("Безрассудная атака");
                    me2 = enemy + " использует " + "Безрассудная атака";
                } else if (lch_a < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    me2 = enemy + " использует " + "Сокрушающая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Свиная атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Людская атака";
                }
            } else if (enemy.equals("Гоблин")) {
                if (lch_a < 0.6f) {
                    cast_spell("Безрассудная атака");
                    me2 = enemy + " использует " + "Безрассудная атака";
                } else if (lch_a < 0.7f) {
                    cast_spell("Сокрушающая атака");
                    me2 = enemy + " использует " + "Сокрушающая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Хитрая атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Мерзкая атака";
                }
            } else if (enemy.equals("Морская улиточка")) {
                if (lch_a < 0.6f) {
                    cast_spell("Ядовитая атака");
                    me2 = enemy + " использует " + "Ядовитая атака";
                } else if (lch_a < 0.7f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Липкая атака";
                } else if (lch_a < 0.8f) {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Мокрая атака";
                } else {
                    cast_spell("enemy_normal_atack");
                    me2 = enemy + " использует " + "Плотная атака";
                }
            } else if (enemy.equals("Оперирующий Θ-н III")) {
                if (lch_a < 0.6f) {
                    cast_spell("Подрыв Е-метра");
                    me2 = enemy + " использует " + "Подрыв Е-метра";
                } else if (lch_a < 0.7f) {
                    cast_spell("Стирание инграммы");
                    me2 = enemy + " использует " + "Стирание инграммы";
                } else if (lch_a < 0.8f) {
                    cast_spell("Принудительный одитинг");
                    me2 = enemy + " использует " + "Принудительный одитинг";
                } else {
                    cast_spell("Сжигание моста");
                    me2 = enemy + " использует " + "Сжигание моста";
                }
            } else {
                cast_spell("enemy_normal_atack");
                me2 = enemy + " использует " + "Обычная атака";
            }
        } else {
            cast_spell("enemy_normal_atack");
            me2 = enemy + " использует " + "Обычная атака";
        }
        // Стандартный спелл от спутника
        if (!familiar.equals("")) {
            cast_spell(familiar);
            me3 = "\n" + familiar + " помогает как может";
        } else {
            me3 = "";
        }
        // Each entry is "round: player text, enemy text, familiar text" followed by a newline and
        // an arrow marker.
        battle_log = battle_log + str(round) + ": " + me1 + me2 + me3 + "\n→";
        println(battle_log);

        if (enemy_hp <= 0) {
            if (enemy.equals("Матрос")) {
                current_location = "trade_city2";
                matros_dead = true;
            }

            if (enemy.equals("Горгулья")) {
                current_location = "so_altar_3";
            }

            if (enemy.equals("Оперирующий Θ-н III")) {
                current_location = "ru_ia_4";
                main_quest = 4;
            }

            // This only advances the quest at stages 4 and 5. At any other stage, defeating it
            // changes neither location nor quest.
            if (enemy.equals("Червь ностальгии")) {
                if (main_quest == 4) {
                    current_location = "mushroom_forest5";
                    main_quest = 5;
                    nostalgia = 333;
                } else if (main_quest == 5) {
                    current_location = "ruincity_1floor_livingarea_temple";
                    main_quest = 6;
                    nostalgia = 666;
                }
            }

            // Reward is enemy money plus twice luck, and character 1 gets an extra half, using
            // integer division. With 1000 and luck 3 that is +1006, plus 500 for character 1.
            character_denegi = character_denegi + enemy_denegi + (luc * 2);
            if (selected_character_number == 1) {
                character_denegi = character_denegi + enemy_denegi / 2;
            }

            // character_exp counts down to the next level. random(5, 75) gives a float in [5, 75),
            // so the cast yields 5 to 74. For example, 20 left minus a 30 gain is -10, which
            // triggers the reset to 1000, and the 10 excess is dropped.
            enemy_exp = (int) random(5, 75);
            character_exp = character_exp - enemy_exp;
            if (enemy.equals("Горгулья")) {
                add_item_to_inventory("Камень души", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Жабка")) {
                add_item_to_inventory("Жабьи лапки", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Кочан ярости")) {
                add_item_to_inventory("Капуста", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Волк-кабысдох")) {
                add_item_to_inventory("Мясо собаки", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Свинолюд")) {
                add_item_to_inventory("Сало", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            if (enemy.equals("Бронированный свинолюд")) {
                add_item_to_inventory("Бекон", 1);
                delete_zero_items();
                inventory_sort();
                inventory_combine();
            }

            // At most one level per victory. Each level adds 5 stat points. Temper 1 adds one more
            // point, while tempers 2, 3 and 4 add 2 to the default str, spr or vit instead.
            if (character_exp <= 0) {
                character_exp = 1000;
                character_lvl = character_lvl + 1;
                stat_points = stat_points + 5;

                if (temper_number == 1)
                    stat_points++;
                if (temper_number == 2)
                    default_str = default_str + 2;
                if (temper_number == 3)
                    default_spr = default_spr + 2;
                if (temper_number == 4)
                    default_vit = default_vit + 2;
            }

            // The click sound is switched to sound_click1 when a fight is won.
            sound_click = sound_click1;
            REGIME = "winner";
        }

        // This check runs after the victory block, so a round where both sides reach zero HP ends
        // in "game_over". Character 5 instead casts "Подрыв филактерии", and REGIME is left
        // unchanged here.
        if (character_hp <= 0) {
            if (selected_character_number == 5)
                cast_spell("Подрыв филактерии");
            else
                REGIME = "game_over";
        }

    }
}
