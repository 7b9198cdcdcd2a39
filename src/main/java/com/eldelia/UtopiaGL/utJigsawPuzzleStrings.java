/*
 * Integer identifiers for jigsaw puzzle texts, written as literals that run without gaps from
 * 99000 to 99012: two sets of difficulty names, then title, purchase offer, reset, reset
 * confirmation and sale message entries.
 */
package com.eldelia.UtopiaGL;

public class utJigsawPuzzleStrings {
	public static final int PL2_STR_JIGSAW_EASY = 99000;
	public static final int PL2_STR_JIGSAW_MEDIUM = 99001;
	public static final int PL2_STR_JIGSAW_HARD = 99002;
	public static final int PL2_STR_JIGSAW_CHAMPION = 99003;

	public static final int U_STR_JS_TITLE = 99004;
	public static final int U_STR_JS_PURCHASE_OFFER = 99005;
	
	public static final int U_STR_JS_DIFFICULTY_EASY = 99006;
	public static final int U_STR_JS_DIFFICULTY_MEDIUM = 99007;
	public static final int U_STR_JS_DIFFICULTY_HARD = 99008;
	public static final int U_STR_JS_DIFFICULTY_CHAMP = 99009;

	public static final int U_STR_JS_RESET = 99010;
	public static final int U_STR_JS_RESET_CONFIRM = 99011;
	public static final int U_STR_JS_SALE_MSG = 99012;
}
