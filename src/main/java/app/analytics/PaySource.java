package app.analytics;

/**
 * Each constant pairs a numeric pay source code with a Russian display label. Codes are not
 * unique: 23 is shared by three lanravo constants, so a code alone does not identify one constant.
 */
public enum PaySource {
	/** Триал после рег */
	TRIAL_PROMO_AFTER_REGISTRATION(54, "Триал после реги"),

	/** Триал после рег phase 2 */
	TRIAL_PROMO_AFTER_REGISTRATION_PHASE_2(85, "Триал после реги phase 2"),

	/** Триал внутри приложения */
	TRIAL_PROMO(95, "Триал внутри приложения"),

	/** Триал внутри приложения phase 2 */
	TRIAL_PROMO_PHASE_2(96, "Триал внутри приложения phase 2"),
	
	/** Премиум из анкеты*/
	PREMIUM_FROM_MY_PROFILE(19, "Премиум из анкеты"),
	
	/** Более 2-х целей знакомств */
	PREMIUM_TRY_PURP_MORE_TWO_POINTS(37, "Более 2-х целей знакомств"),
		
	/** По счетчику переходов */
	PREMIUM_FROM_PAGE_COUNT(45, "По счетчику переходов"),

	/** Из окна с загрузкой фото */
	PREMIUM_FROM_UPLOAD_PHOTO_SCREEN(97, "Из окна с загрузкой фото"),
	
	/** Отправка сообщения */
	PREMIUM_AFTER_SEND_MESSAGE(3, "Отправка сообщения"),
	
	/** Ответ на фейкового бота */
	PREMIUM_AFTER_ANSWER_TO_BOT(36, "Ответ на фейкового бота"),
	
	/** Невидимка в профиле */
	PREMIUM_TRY_SELECT_INVISIBLE_MODE(21, "Невидимка в профиле"),
	
	/** Просмотр видеотрансляции */
	PREMIUM_AFTER_START_STREAM_WATCH(43, "Просмотр видеотрансляции"),
	
	/** Создание геочата */
	PREMIUM_TRY_CREATE_LANRAVO(98, "Создание геочата"),
	
	/** Симпатии. Нравлюсь */
	PREMIUM_FROM_SYMPATHY_I_LIKED(2, "Симпатии. Нравлюсь"),
	
	/** Из раздела геочаты */
	PREMIUM_FROM_LANRAVO_COMMON(23, "Геочаты"),

	
	
	
	
	/** Поднятие в тренде */
	GO_TO_TRENDS(14, "Поднятие в тренде"),
	
	/** Покупка из кошелька из анкеты*/
	PURSE_FROM_MY_PROFILE(85, "Кошелек из анкеты"),
	
	/** Покупка подарка из чата */
	PURSE_TRY_SEND_GIFT_FROM_CHAT(1, "Подарок из чата"),
	
	/** подарок из профиля */
	PURSE_TRY_SEND_GIFT_FROM_USER_PROFILE(99, "Подарок из профиля"),
		
	/** подарок из промо в трансляции */
	PURSE_TRY_SEND_STREAM_GIFT_FROM_PROMO(87, "Подарок из промо в трансляции"),
	
	/** подарок в трансляции */
	PURSE_TRY_SEND_STREAM_GIFT(86, "Подарок в трансляции"),
		
	/** Карма на геочатах */
	PURSE_FROM_LANRAVO_500_KARMA(23, "Геочаты"),
	
	/** Карма на геочатах */
	PURSE_FROM_LANRAVO_1000_KARMA(23, "Геочаты"),

	// Pay sources the newer screens name; their codes follow the ones above.
	BUY_VIP_CHAT(101),
	BUY_VIP_CHAT_FROM_FAKE(102),
	BUY_VIP_CHAT_FROM_MY_PROFILE(103),
	BUY_VIP_CHAT_FROM_POTENTIAL_PAIRS(104),
	BUY_VIP_STATUS(105),
	BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO(106),
	GO_TO_TRENDS_FROM_PROFILE(107),
	GO_TO_TRENDS_FROM_PROMO_POPUP(108),
	GO_TO_TRENDS_FROM_SEARCH(109),
	PREMIUM_AFTER_ANSWER_TO_QUICK_MESSAGE(110),
	PREMIUM_FROM_CHAT_AFTER_HIDDEN_GIFT_COMMENT(111),
	PREMIUM_FROM_CHAT_AFTER_HIDDEN_GIFT_COMMENT_AFTER_BOT_ANSWER(112),
	PREMIUM_FROM_CHAT_AFTER_HIDDEN_GIFT_COMMENT_ANSWER(113),
	PREMIUM_FROM_CHAT_FOR_OVERLOADED_WOMAN(114),
	PREMIUM_FROM_CHAT_FREE_CHATS_OVER(115),
	PREMIUM_FROM_LIKED_YOU_CHAT_PROMO(116),
	PREMIUM_FROM_PROFILE_PRIVACY(117),
	PREMIUM_FROM_PROFILE_PRIVACY_V2(118),
	PREMIUM_LIKES_LIMIT_REACHED(119),
	PREMIUM_MEN_OFFER(120),
	PREMIUM_WOMEN_OFFER(121),
	TRIAL_PROMO_WITH_SLIDES(122),
	TRIAL_WEEK_PROMO(123),
	TRIAL_WEEK_PROMO_AFTER_REGISTRATION(124);
	
	
	private int paySourceNumber;
	
	private String sourceDesc;
	
	private PaySource(int paySourceNumber, String sourceDesc) {
		this.paySourceNumber = paySourceNumber;
		this.sourceDesc = sourceDesc;
	}
	
	/**
	 * Sets the description to an empty string rather than null, so getSourceDesc and toString
	 * never get null from this constructor.
	 */
	private PaySource(int paySourceNumber) {
		this.paySourceNumber = paySourceNumber;
		this.sourceDesc = "";
	}

	public int getPaySourceNumber() {
		return paySourceNumber;
	}

	public String getSourceDesc() {
		return sourceDesc;
	}

	@Override
	public String toString() {
		// Formats as "number. description", e.g. TRIAL_PROMO gives "95. Триал внутри приложения".
		// Because toString is overridden, use name() for the constant's identifier;
		// valueOf(toString()) does not round-trip.
		return paySourceNumber + ". " + sourceDesc; 
	}

	/** The pay source number under the names the newer code reads it by. */
	public int getValue() {
		return paySourceNumber;
	}

	public int getCode() {
		return paySourceNumber;
	}

	public int getId() {
		return paySourceNumber;
	}

	/** The constant's name in lower case, as analytics events carry it. */
	public String getName() {
		return name().toLowerCase(java.util.Locale.US);
	}

	/** The constant of that name or number; null when none matches. */
	public static PaySource fromString(String value) {
		if (value == null) {
			return null;
		}
		for (PaySource source : values()) {
			if (source.name().equalsIgnoreCase(value) || String.valueOf(source.paySourceNumber).equals(value)) {
				return source;
			}
		}
		return null;
	}
}
