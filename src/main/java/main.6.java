import processing.core.PApplet;

// Character setup fields and the routines that apply heritage, phobia, food, temper, zodiac and
// default stats to the selected character.
public class main extends PApplet {

    /**
     * These defaults sum to 16, while every character in define_char_defaults sums to 10. The
     * values only hold until that method runs.
     */
    int default_str = 1;
    int default_agi = 0;
    int default_vit = 3;
    int default_intel = 2;
    int default_spr = 10;
    int default_luc = 0;
    int character_denegi = 30;

    int zodiak_number = 1;
    String zodiak_name = "";
    /**
     * Colours are ARGB ints with alpha FF, the form Processing's color values take. Each starting
     * name and colour stays until its define_char_* method overwrites it.
     */
    int zodiak_color = 0xFFFBEC5D;
    int temper_number = 1;
    String temper_name = "";
    int temper_color = 0xFF00B300;
    int food_number = 1;
    String food_name = "Яблоко";
    int food_color = 0xFF00B300;
    int phobia_number = 1;
    String phobia_name = "Пауки";
    int phobia_color = 0xFF00B300;
    int heritage_number = 1;
    String heritage_name = "Деньги";
    int heritage_color = 0xFF00B300;

    /**
     * Names and quantities are parallel arrays read at the same index, so both use max_inventory
     * as their length. The setup code writes indices 0 to 2, so max_inventory must be at least 3,
     * or character 3 throws ArrayIndexOutOfBoundsException.
     */
    String[] inventory_list_name = new String[max_inventory];
    int[] inventory_list_quantity = new int[max_inventory];
    int selected_character_number = 1;
    float buy_coef = 1.0f;
    float sell_coef = 0.5f;

    String current_location = "ruincity_1floor_livingarea_temple_priest";

    /**
     * Maps heritage_number 1 to 8 to a name, a colour, inventory slot 0 and starting money. It
     * reads selected_character_number, so that must be set before this runs. A number outside 1 to
     * 8 leaves name, colour, slot 0 and money as they were, but the character 3 block below still
     * runs.
     */
    public void define_char_heritage() {

        if (heritage_number == 1) {
            heritage_name = "Деньги";
            heritage_color = 0xFFFFD700;
            inventory_list_name[0] = "";
            inventory_list_quantity[0] = 0;
            // Heritage 1 is the only one that pays 50. Heritage 5 also empties slot 0 but pays 30,
            // like every item heritage.
            character_denegi = 50;
        }
        if (heritage_number == 2) {
            heritage_name = "Метеорит";
            heritage_color = 0xFFAFEEEE;
            inventory_list_name[0] = "Метеорит";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 3) {
            heritage_name = "Кольчуга";
            heritage_color = 0xFF6699CC;
            inventory_list_name[0] = "Стальная кольчуга";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 4) {
            heritage_name = "Янтарь";
            heritage_color = 0xFFFFBF00;
            inventory_list_name[0] = "Янтарь";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 5) {
            heritage_name = "Ничего";
            heritage_color = 0xFF78A2B7;
            inventory_list_name[0] = "";
            inventory_list_quantity[0] = 0;
            character_denegi = 30;
        }
        if (heritage_number == 6) {
            heritage_name = "Меч";
            heritage_color = 0xFFC0C0C0;
            inventory_list_name[0] = "Стальной меч";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 7) {
            heritage_name = "Кольцо";
            heritage_color = 0xFFA2A2D0;
            inventory_list_name[0] = "Кольцо здоровья";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        if (heritage_number == 8) {
            heritage_name = "Зелье";
            heritage_color = 0xFFFF2E2E;
            inventory_list_name[0] = "Зелье здоровья";
            inventory_list_quantity[0] = 1;
            character_denegi = 30;
        }
        // Only character 3 gets extra starting items, in slots 1 and 2, and they share names with
        // its first two abilities. These slots are filled before the three inventory calls so that
        // the calls see them. Other characters skip the calls entirely.
        if (selected_character_number == 3) {
            inventory_list_name[1] = "Терапия"; inventory_list_quantity[1] = 1;
            inventory_list_name[2] = "Тимория"; inventory_list_quantity[2] = 1;
            delete_zero_items();
            inventory_sort();
            inventory_combine();
        }
    }

    /**
     * Maps phobia_number 1 to 8 to a name and colour. The tests are independent exact matches, so
     * any other number keeps the previous name and colour.
     */
    public void define_char_phobia() {
        if (phobia_number == 1) {
            phobia_name = "Пауки";
            phobia_color = 0xFFAA98A9;
        }
        if (phobia_number == 2) {
            phobia_name = "Призраки";
            phobia_color = 0xFFF8F8FF;
        }
        if (phobia_number == 3) {
            phobia_name = "Вода";
            phobia_color = 0xFF9999FF;
        }
        if (phobia_number == 4) {
            phobia_name = "Пещеры";
            phobia_color = 0xFFB5B8B1;
        }
        if (phobia_number == 5) {
            phobia_name = "Гоблины";
            phobia_color = 0xFF0FFF83;
        }
        if (phobia_number == 6) {
            phobia_name = "Крысы";
            phobia_color = 0xFFBFBFBF;
        }
        if (phobia_number == 7) {
            phobia_name = "Насекомые";
            phobia_color = 0xFFB2EC5D;
        }
        if (phobia_number == 8) {
            phobia_name = "Кровь";
            phobia_color = 0xFFF25E66;
        }
    }

    /**
     * Maps food_number 1 to 8 to a name and colour. Any other number keeps the previous values.
     */
    public void define_char_food() {
        if (food_number == 1) {
            food_name = "Морковь";
            food_color = 0xFFF36223;
        }
        if (food_number == 2) {
            food_name = "Яйцо";
            food_color = 0xFFF8F8FF;
        }
        if (food_number == 3) {
            food_name = "Хлеб";
            food_color = 0xFFEEE6A3;
        }
        if (food_number == 4) {
            food_name = "Помидор";
            food_color = 0xFFFF2400;
        }
        if (food_number == 5) {
            food_name = "Гриб";
            food_color = 0xFFFFF0F5;
        }
        if (food_number == 6) {
            food_name = "Мясо";
            food_color = 0xFFFDDDE6;
        }
        if (food_number == 7) {
            food_name = "Рыба";
            food_color = 0xFFD8BFD8;
        }
        if (food_number == 8) {
            food_name = "Крупа";
            food_color = 0xFFCFB53B;
        }

    }

    /**
     * Maps temper_number 1 to 4 to a name and colour. Any other number keeps the previous values.
     */
    public void define_char_temper() {
        if (temper_number == 1) {
            temper_name = "Меланхолик";
            temper_color = 0xFFD199FF;
        }
        if (temper_number == 2) {
            temper_name = "Холерик";
            temper_color = 0xFFFFCD75;
        }
        if (temper_number == 3) {
            temper_name = "Сангвиник";
            temper_color = 0xFFFF7575;
        }
        if (temper_number == 4) {
            temper_name = "Флегматик";
            temper_color = 0xFF0FFF83;
        }
    }

    /**
     * Maps zodiak_number 1 to 12 to a name and colour. Colours are not unique: 2 and 10 both use
     * 0xFF0FFF83. Any other number keeps the previous values.
     */
    public void define_char_zodiak() {
        if (zodiak_number == 1) {
            zodiak_name = "Петух";
            zodiak_color = 0xFFFBEC5D;
        }
        if (zodiak_number == 2) {
            zodiak_name = "Хобот";
            zodiak_color = 0xFF0FFF83;
        }
        if (zodiak_number == 3) {
            zodiak_name = "Червь";
            zodiak_color = 0xFF898176;
        }
        if (zodiak_number == 4) {
            zodiak_name = "Принцесса";
            zodiak_color = 0xFFFFA8AF;
        }
        if (zodiak_number == 5) {
            zodiak_name = "Гиацинт";
            zodiak_color = 0xFFD199FF;
        }
        if (zodiak_number == 6) {
            zodiak_name = "Гоблин";
            zodiak_color = 0xFF00A550;
        }
        if (zodiak_number == 7) {
            zodiak_name = "Обезьянка";
            zodiak_color = 0xFFF39F18;
        }
        if (zodiak_number == 8) {
            zodiak_name = "Айсберг";
            zodiak_color = 0xFFBDE0FF;
        }
        if (zodiak_number == 9) {
            zodiak_name = "Рыба";
            zodiak_color = 0xFFF0F8FF;
        }
        if (zodiak_number == 10) {
            zodiak_name = "Жаба";
            zodiak_color = 0xFF0FFF83;
        }
        if (zodiak_number == 11) {
            zodiak_name = "Кролик";
            zodiak_color = 0xFFF80000;
        }
        if (zodiak_number == 12) {
            zodiak_name = "Монах";
            zodiak_color = 0xFF9999FF;
        }
    }

    /**
     * Sets the six base stats, all eight ability slots and the start location for characters 1 to
     * 8. Every branch writes abi[0] to abi[7], so abi needs at least 8 entries and no ability from
     * an earlier selection survives. Unused slots get "". In every branch the six stats sum to 10;
     * character 6, for example, is 1+4+1+1+1+2. Any other number changes nothing.
     */
    public void define_char_defaults() {
        if (selected_character_number == 1) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 2;
            default_spr = 2;
            default_luc = 3;
            abi[0] = "Маммонит";
            abi[1] = "Малый маммонит";
            abi[2] = "Откуп";
            abi[3] = "";
            abi[4] = "";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            // Only character 1 sets the trade coefficients. Every other character keeps whatever
            // buy_coef and sell_coef already hold: 1.0 and 0.5 from the field defaults, unless
            // something changed them earlier.
            buy_coef = 0.8f;
            sell_coef = 0.7f;
            current_location = "trade_city1";
        }

        if (selected_character_number == 2) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 1;
            default_spr = 1;
            default_luc = 5;
            abi[0] = "Бросить кости";
            abi[1] = "";
            abi[2] = "";
            abi[3] = "";
            abi[4] = "";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "tavern_1";
        }

        if (selected_character_number == 3) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 2;
            default_spr = 4;
            default_luc = 1;

            abi[0] = "Терапия";
            abi[1] = "Тимория";
            abi[2] = "Эвлогия";
            abi[3] = "Простасия";
            abi[4] = "Агиасмос";
            abi[5] = "Анастаси";
            abi[6] = "Эпистрепсете";
            abi[7] = "Псари";
            current_location = "stol_e";
        }

        if (selected_character_number == 4) {
            default_str = 1;
            default_agi = 1;
            default_vit = 1;
            default_intel = 5;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Огненный шар";
            abi[1] = "Удар током";
            abi[2] = "Багровый ураган";
            abi[3] = "Взрыв";
            abi[4] = "Призыв огонька";
            abi[5] = "Магический побег";
            abi[6] = "Молчанка";
            abi[7] = "Щит маны";
            current_location = "magetown_traderstreet";
        }

        if (selected_character_number == 5) {
            default_str = 1;
            default_agi = 1;
            default_vit = 3;
            default_intel = 3;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Кража жизни";
            abi[1] = "Создание нежити";
            abi[2] = "Создание филактерии";
            abi[3] = "Жизнь в ману";
            abi[4] = "Ману в жизнь";
            abi[5] = "Танатос";
            abi[6] = "Ядовитое облако";
            abi[7] = "";
            current_location = "magetown_traderstreet";
        }

        if (selected_character_number == 6) {
            default_str = 1;
            default_agi = 4;
            default_vit = 1;
            default_intel = 1;
            default_spr = 1;
            default_luc = 2;
            abi[0] = "Побег";
            abi[1] = "Ядовитый удар";
            abi[2] = "";
            abi[3] = "";
            abi[4] = "";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "trade_city1";
        }
        if (selected_character_number == 7) {
            default_str = 1;
            default_agi = 1;
            default_vit = 5;
            default_intel = 1;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Полевая медицина";
            abi[1] = "Тактическое отступление";
            abi[2] = "Марш-бросок: юг";
            abi[3] = "Марш-бросок: север";
            abi[4] = "Марш-бросок: запад";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "tavern_1";
        }
        if (selected_character_number == 8) {
            default_str = 3;
            default_agi = 3;
            default_vit = 1;
            default_intel = 1;
            default_spr = 1;
            default_luc = 1;
            abi[0] = "Встречная комета";
            abi[1] = "Роза ветров";
            abi[2] = "Идеальное парирование";
            abi[3] = "Бессердечный бессмертный";
            abi[4] = "Партикулярная оборона";
            abi[5] = "";
            abi[6] = "";
            abi[7] = "";
            current_location = "stol_e";
        }
    }

}
