import processing.core.PApplet;

/**
 * The sketch class. Here it holds the item table and the food type that some food effects depend
 * on.
 */
public class main extends PApplet {

	/**
	 * This is read on every lookup and nothing is cached, so changing it changes the affected food
	 * effects at once. The branches below test 1, 3, 4, 5, 6, 7 and 8. Any other value gives every
	 * such food its lower effect. With the starting value 1, only Морковь gets its higher effect.
	 */
	int food_number = 1; //тип еды (от food_number зависит эффект части предметов)

	//ИНФОРМАЦИЯ ПРЕДМЕТОВ: возвращает нужное свойство предмета по его имени, иначе пустую строку
	public  String get_item_info(String item_name, String needed_info) {
		// Names are matched exactly and case-sensitively, so 'е' and 'ё' count as different
		// letters: "Маслёнок" spelled with 'е' finds nothing. The first matching branch wins. A
		// null item_name throws NullPointerException at this first test. A null needed_info throws
		// only once a name has matched; for an unknown name it is never touched. Every value,
		// numbers included, comes back as a String.
		if (item_name.equals("Зелье здоровья")) {
			// Consumable and quest items answer the keys weight, type, price and effect. Equipment
			// further down answers effect0, effect1 and so on instead. Asking a consumable for
			// "effect0" gives an empty string, not an error.
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+10hp";
			// Reached for any property not listed above, such as "effect0" or a misspelled key. A
			// caller that parses weight or price should test for empty first, because
			// Integer.parseInt("") throws NumberFormatException.
			return "";
		}
		else if (item_name.equals("Дешевое зелье здоровья")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return "+10hp";
			return "";
		}
		else if (item_name.equals("Зелье стирания личности")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return "+10hp";
			return "";
		}
		else if (item_name.equals("Зелье маны")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+10mp";
			return "";
		}
		else if (item_name.equals("Дешевое зелье маны")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "14";
			else if (needed_info.equals("effect")) return "+10mp";
			return "";
		}
		else if (item_name.equals("Яд")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Черный хлеб")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "6";
			else if (needed_info.equals("effect")) return ((food_number == 3)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Морошка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return "+2mp";
			return "";
		}
		else if (item_name.equals("Брусника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "12";
			else if (needed_info.equals("effect")) return "buff_1intel";
			return "";
		}
		else if (item_name.equals("Белый гриб")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Жабьи лапки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Картофель")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Морковь")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 1)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Дикое корневище")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Капуста")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Помидор")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return ((food_number == 4)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Бобы")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 8)?"+10hp":"+2hp");
			return "";
		}
		else if (item_name.equals("Маслёнок")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Мухомор")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+5mp":"+1mp");
			return "";
		}
		else if (item_name.equals("Мановик")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+15mp":"+10mp");
			return "";
		}
		else if (item_name.equals("Хэпевик")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "12";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Гриб фортуны")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "12";
			else if (needed_info.equals("effect")) return ((food_number == 5)?"Грибочек":"Грибочек");
			return "";
		}
		else if (item_name.equals("Рябина")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "3";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Пищемасса")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "+2hp";
			return "";
		}
		else if (item_name.equals("Обратная пищемасса")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "1";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Суп-вода")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "1";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Сало")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+10hp";
			return "";
		}
		else if (item_name.equals("Свиная рулька")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Куриные крылышки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Конские колбаски")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Белая рыба")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "8";
			else if (needed_info.equals("effect")) return ((food_number == 7)?"+10hp":"+5hp");
			return "";
		}
		else if (item_name.equals("Красная рыба")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect")) return ((food_number == 7)?"+15hp":"+10hp");
			return "";
		}
		else if (item_name.equals("Водка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Спирт")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "40";
			else if (needed_info.equals("effect")) return "+10mp";
			return "";
		}
		else if (item_name.equals("Мясо собаки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "40";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+5hp":"+1hp");
			return "";
		}
		else if (item_name.equals("Бекон")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "40";
			else if (needed_info.equals("effect")) return ((food_number == 6)?"+10hp":"+5hp");
			return "";
		}
		else if (item_name.equals("Боярышник н.")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Древний копролит")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "500";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Свеча")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Корреспонденция")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовая лампадка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "300";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Деревянное копьё")) {
      if (needed_info.equals("weight")) return "2";
      else if (needed_info.equals("type")) return "right_hand";
      else if (needed_info.equals("price")) return "22";
      else if (needed_info.equals("effect0")) return "str+3";
      return "";
		}
		else if (item_name.equals("Дубина")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect0")) return "str+5";
			return "";
		}
		else if (item_name.equals("Посох")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect0")) return "intel+5";
			else if (needed_info.equals("effect1")) return "spr+1";
			return "";
		}
		else if (item_name.equals("Каменное копьё")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "str+5";
			return "";
		}
		else if (item_name.equals("Каменная булава")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+2";
			return "";
		}
		else if (item_name.equals("Каменный нож")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+2";
			return "";
		}
		else if (item_name.equals("Каменный топор")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect0")) return "str+4";
			return "";
		}
		else if (item_name.equals("Бронзовое копьё")) {
			if (needed_info.equals("weight")) return "4";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "vit+5";
			else if (needed_info.equals("effect2")) return "str+3";
			return "";
		}
		else if (item_name.equals("Бронзовый меч")) {
			if (needed_info.equals("weight")) return "7";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "70";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "str+1";
			else if (needed_info.equals("effect3")) return "spr+5";
			return "";
		}
		else if (item_name.equals("Бронзовый кинжал")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "60";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "str+2";
			return "";
		}
		else if (item_name.equals("Бронзовая булава")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "65";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "str+5";
			return "";
		}
		else if (item_name.equals("Стальной меч")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Стальной нож")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "90";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "agi+5";
			return "";
		}
		else if (item_name.equals("Стальной топор")) {
			if (needed_info.equals("weight")) return "10";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "80";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "str+5";
			return "";
		}
		else if (item_name.equals("Мифрильный меч")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "500";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "vit+5";
			else if (needed_info.equals("effect3")) return "agi+5";
			else if (needed_info.equals("effect4")) return "agi+5";
			return "";
		}
		else if (item_name.equals("Мифрильный нож")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "400";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "str+5";
			else if (needed_info.equals("effect2")) return "agi+5";
			else if (needed_info.equals("effect3")) return "agi+5";
			else if (needed_info.equals("effect4")) return "agi+5";
			return "";
		}
		else if (item_name.equals("Золотая булава")) {
			if (needed_info.equals("weight")) return "30";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "450";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "vit+5";
			else if (needed_info.equals("effect2")) return "agi+5";
			else if (needed_info.equals("effect3")) return "spr+5";
			else if (needed_info.equals("effect4")) return "intel+5";
			return "";
		}
		else if (item_name.equals("Костяное копьё")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "str+5";
			else if (needed_info.equals("effect1")) return "intel+5";
			else if (needed_info.equals("effect2")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Костяной нож")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "right_hand";
			else if (needed_info.equals("price")) return "66";
			else if (needed_info.equals("effect0")) return "str+2";
			else if (needed_info.equals("effect1")) return "intel+5";
			else if (needed_info.equals("effect2")) return "spr+5";
			else if (needed_info.equals("effect3")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Деревянное ведро")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "66";
			else if (needed_info.equals("effect0")) return "str+2";
			else if (needed_info.equals("effect1")) return "intel+5";
			else if (needed_info.equals("effect2")) return "spr+5";
			else if (needed_info.equals("effect3")) return "vit+5";
			return "";
		}
		else if (item_name.equals("Лапти")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "4";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кожаная куртка")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кожаные штаны")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "agi+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кожаные ботинки")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "agi+5";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Мантия волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "intel+5";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Панталоны волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Перчатки волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Сапоги волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Шляпа волшебника")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "intel+5";
			else if (needed_info.equals("effect1")) return "spr+5";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Шляпа студента")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "intel+2";
			else if (needed_info.equals("effect1")) return "spr+2";
			else if (needed_info.equals("effect1")) return "luc+1";
			else if (needed_info.equals("effect3")) return "luc+1";
			return "";
		}
		else if (item_name.equals("Ряса жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "20";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "spr+5";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Панталоны жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Перчатки жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Сапоги жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "15";
			else if (needed_info.equals("effect0")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect1")) return "spr+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Шапка жреца")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "30";
			else if (needed_info.equals("effect0")) return "spr+5";
			else if (needed_info.equals("effect1")) return "spr+5";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect3")) return "intel+1";
			return "";
		}
		else if (item_name.equals("Стальной шлем")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "55";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальной шлем")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "5500";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальная кольчуга")) {
			if (needed_info.equals("weight")) return "10";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "60";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальные поножи")) {
			if (needed_info.equals("weight")) return "10";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальные ботинки")) {
			if (needed_info.equals("weight")) return "5";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Стальные перчатки")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "45";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовый нагрудник")) {
			if (needed_info.equals("weight")) return "20";
			else if (needed_info.equals("type")) return "body";
			else if (needed_info.equals("price")) return "80";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+5";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовые поножи")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "legs";
			else if (needed_info.equals("price")) return "80";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect2")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовые сапоги")) {
			if (needed_info.equals("weight")) return "8";
			else if (needed_info.equals("type")) return "feet";
			else if (needed_info.equals("price")) return "55";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовые перчатки")) {
			if (needed_info.equals("weight")) return "8";
			else if (needed_info.equals("type")) return "gloves";
			else if (needed_info.equals("price")) return "55";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Бронзовый шлем")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "head";
			else if (needed_info.equals("price")) return "85";
			else if (needed_info.equals("effect0")) return "vit+5";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect1")) return "vit+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Амулет удачи")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "amulet";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect0")) return "luc+5";
			else if (needed_info.equals("effect1")) return "luc+5";
			else if (needed_info.equals("effect1")) return "luc+1";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Метеорит")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "amulet";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "intel+1";
			else if (needed_info.equals("effect1")) return "intel+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Янтарь")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "amulet";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "resist_electro+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}
		else if (item_name.equals("Кольцо здоровья")) {
			if (needed_info.equals("weight")) return "15";
			else if (needed_info.equals("type")) return "ring1";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect0")) return "vit+1";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect1")) return "";
			else if (needed_info.equals("effect3")) return "";
			return "";
		}


		else if (item_name.equals("Красный камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Синий камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Белый камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "150";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Желтый камень")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "50";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Куриные кости")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Сосуд души")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "66";
			else if (needed_info.equals("effect")) return "+5mp";
			return "";
		}
		else if (item_name.equals("Изумрудная пыль")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Синяя пыль")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "7";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Красная пыль")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "3";
			else if (needed_info.equals("effect")) return "+1mp";
			return "";
		}
		else if (item_name.equals("Трупный яд")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "25";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Подорожник")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "1";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Терапия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Тимория")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Эвлогия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Агиасмос")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Простасия")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Анастаси")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "0";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Эпистрепсете")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Псари")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Флогистон")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "7";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Концентрированный флогистон")) {
			if (needed_info.equals("weight")) return "3";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "400";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Теплород")) {
			if (needed_info.equals("weight")) return "2";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "8";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Прах")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "19";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Эссенция жизни")) {
			if (needed_info.equals("weight")) return "6";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "3";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Пиявка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "6";
			else if (needed_info.equals("effect")) return "+1hp";
			return "";
		}
		else if (item_name.equals("Свиток: п. скелета куры")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "46";
			else if (needed_info.equals("effect")) return "Создание нежити";
			return "";
		}
		else if (item_name.equals("Свиток: похищение жизни")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "consumable";
			else if (needed_info.equals("price")) return "36";
			else if (needed_info.equals("effect")) return "Кража жизни";
			return "";
		}
		else if (item_name.equals("Записка для гадалки")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "2";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Камень души")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "100";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Веревка")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "5";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
		else if (item_name.equals("Сточный жир")) {
			if (needed_info.equals("weight")) return "1";
			else if (needed_info.equals("type")) return "quest";
			else if (needed_info.equals("price")) return "10";
			else if (needed_info.equals("effect")) return "";
			return "";
		}
    // Reached only when no name matched. The caller gets the same empty string as for a known item
    // lacking the asked property, so the two cases cannot be told apart from the result.
    return "";
	}
}
