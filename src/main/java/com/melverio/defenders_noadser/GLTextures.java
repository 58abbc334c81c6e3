/*
 * Builds the game's texture table: several hundred int constants name positions, and the
 * constructor fills a Texture array whose positions match them. It then passes that array,
 * together with a list of sprite sheets, to the inherited registerTextures. The array mixes two
 * kinds of entry. SimpleTexture entries give a file name and two size pairs. PlistTexture entries
 * give only a frame name, alongside PListInitData records that pair 13 sheet images with their
 * .plist files. Each constant is an array position, so a constant and the entry it names must
 * change together. The array is sorted by file name, which fixes every value below.
 */
package com.melverio.defenders_noadser;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.PListInitData;
import com.melverio.game.opengl.PlistTexture;
import com.melverio.game.opengl.SimpleTexture;
import com.melverio.game.opengl.Texture;

/**
 * In every SimpleTexture built here, the second size pair is the smallest power of two at or above
 * the first pair in each direction. For example, 350 by 100 becomes 512 by 128, 62 by 4 becomes 64
 * by 4, and 1 by 20 becomes 1 by 32. The first argument is 1 in every SimpleTexture and
 * PListInitData. The second argument runs from 0 to 8 and is shared by files of one family: 4 for
 * achieve_ files, 2 for save_ files, 5 for shop_ files.
 */
public class GLTextures extends AbstractGLTextures {
	//common
	public static final int MANA_STONE = 368;
	/**
	 * The magic buttons fill 343 to 355 in file-name order. The elect images come first, and
	 * "magic_button_elect.png" sorts before "magic_button_elect2.png" because '.' is below '2'.
	 * The fire images follow at 346 to 348.
	 */
	public static final int MAGIC_BUTTON_ELECT = 343;
	public static final int MAGIC_BUTTON_ELECT2 = 344;
	public static final int MAGIC_BUTTON_ELECT3 = 345;
	public static final int MAGIC_BUTTON_FIRE = 346;
	public static final int MAGIC_BUTTON_FIRE2 = 347;
	public static final int MAGIC_BUTTON_FIRE3 = 348;
	/**
	 * Ice starts at 350, not 349, because "magic_button_flash.png" sorts between fire3 and ice and
	 * takes 349. Lock and the two low-mana images follow at 353 to 355.
	 */
	public static final int MAGIC_BUTTON_ICE = 350;
	public static final int MAGIC_BUTTON_ICE2 = 351;
	public static final int MAGIC_BUTTON_ICE3 = 352;
	public static final int MAGIC_BUTTON_LOCK = 353;
	public static final int MAGIC_BUTTON_LOWMANA_BG = 354;
	public static final int MAGIC_BUTTON_LOWMANA_WORD = 355;
	/**
	 * Declared after the low-mana ids but valued 349, between MAGIC_BUTTON_FIRE3 and
	 * MAGIC_BUTTON_ICE. Its image is 94 by 88, larger than the 80 by 81 of the other magic
	 * buttons, though both pad to 128 by 128.
	 */
	public static final int MAGIC_BUTTON_FLASH = 349;
	/**
	 * Every down/up pair in this class has down one below up, because "_down" sorts before "_up".
	 * Home is 118/119, the shop buttons follow the same pattern, and the buy pair is 602/603.
	 */
	public static final int BUTTON_HOME_DOWN = 118;
	public static final int BUTTON_HOME_UP = 119;
	public static final int BUTTON_NEXT_DOWN = 120;
	public static final int BUTTON_NEXT_UP = 121;
	public static final int BUTTON_RETRY_DOWN = 124;
	public static final int BUTTON_RETRY_UP = 125;
	/**
	 * Resume (122/123) comes before retry (124/125) in value, though it is declared after it,
	 * because "res" sorts before "ret". Declarations here are grouped by topic, not by value.
	 */
	public static final int BUTTON_RESUME_DOWN = 122;
	public static final int BUTTON_RESUME_UP = 123;
	/**
	 * Close is a pair of PlistTexture entries, so unlike home, resume and retry no size numbers
	 * for it appear in this file.
	 */
	public static final int BUTTON_CLOSE_DOWN = 116;
	public static final int BUTTON_CLOSE_UP = 117;
	/**
	 * Off is 126 and on is 127 because "off" sorts before "on". Both are 52 by 51 in 64 by 64, and
	 * they share second argument 1 with the cover-screen images.
	 */
	public static final int BUTTON_SOUND_OFF = 126;
	public static final int BUTTON_SOUND_ON = 127;
	/**
	 * The pause background is 800 by 480 in 1024 by 512. The pause button at 435 is 50 by 50 in 64
	 * by 64.
	 */
	public static final int PAUSE_BG = 434;
	public static final int PAUSE_BUTTON = 435;
	/**
	 * Sits just after the magic button block (343 to 355) because "magic_cd" sorts after
	 * "magic_button_". At 78 by 77 it is slightly smaller than the 80 by 81 buttons.
	 */
	public static final int MAGIC_CD = 356;
	
	//achieve
	public static final int ACHIEVE_BG = 25;
	/**
	 * The achievement ids fall in 0 to 64 because every achieve_ name sorts early. The capitalised
	 * tier files such as achieve_BigSpd_1 take 0 to 24, ahead of achieve_bg (25) and achieve_fg
	 * (26), because uppercase letters sort below lowercase ones.
	 */
	public static final int ACHIEVE_FG = 26;
	/**
	 * BigSpd, Defender, GreMag and MonsHun have four tiers each within 0 to 24. FirMas, IceMas and
	 * LitMas have only three there, so their fourth tiers sit among the zz_ entries at 591, 596
	 * and 597.
	 */
	public static final int ACHIEVE_BIGSPD_1 = 0;
	public static final int ACHIEVE_BIGSPD_2 = 1;
	public static final int ACHIEVE_BIGSPD_3 = 2;
	public static final int ACHIEVE_BIGSPD_4 = 3;
	public static final int ACHIEVE_DEFENDER_1 = 4;
	public static final int ACHIEVE_DEFENDER_2 = 5;
	public static final int ACHIEVE_DEFENDER_3 = 6;
	public static final int ACHIEVE_DEFENDER_4 = 7;
	public static final int ACHIEVE_FIRMAS_1 = 8;
	public static final int ACHIEVE_FIRMAS_2 = 9;
	public static final int ACHIEVE_FIRMAS_3 = 10;
	/**
	 * This is 591, not 11, because the file is zz_achieve_FirMas_4.png and zz_ names sort after
	 * all others. Computing tier n as ACHIEVE_FIRMAS_1 + n - 1 holds only for n from 1 to 3. At n
	 * = 4 it gives 11, which is ACHIEVE_GREMAG_1.
	 */
	public static final int ZZ_ACHIEVE_FIRMAS_4 = 591;
	public static final int ACHIEVE_GREMAG_1 = 11;
	public static final int ACHIEVE_GREMAG_2 = 12;
	public static final int ACHIEVE_GREMAG_3 = 13;
	public static final int ACHIEVE_GREMAG_4 = 14;
	/**
	 * The GreMag master tiers form their own run at 592 to 595. They sit between FirMas_4 (591)
	 * and IceMas_4 (596) because inside the zz_ block the capitalised names sort by letter: F, G,
	 * I, L.
	 */
	public static final int ZZ_ACHIEVE_GREMAG_MASTER_1 = 592;
	public static final int ZZ_ACHIEVE_GREMAG_MASTER_2 = 593;
	public static final int ZZ_ACHIEVE_GREMAG_MASTER_3 = 594;
	public static final int ZZ_ACHIEVE_GREMAG_MASTER_4 = 595;
	/**
	 * Ice tiers 1 to 3 are 15 to 17, so tier t is 14 + t only up to t = 3. Tier 4 is
	 * ZZ_ACHIEVE_ICEMAS_4 at 596.
	 */
	public static final int ACHIEVE_ICEMAS_1 = 15;
	public static final int ACHIEVE_ICEMAS_2 = 16;
	public static final int ACHIEVE_ICEMAS_3 = 17;
	public static final int ZZ_ACHIEVE_ICEMAS_4 = 596;
	public static final int ACHIEVE_LITMAS_1 = 18;
	public static final int ACHIEVE_LITMAS_2 = 19;
	public static final int ACHIEVE_LITMAS_3 = 20;
	public static final int ZZ_ACHIEVE_LITMAS_4 = 597;
	/**
	 * MonsHun is the last capitalised group, at 21 to 24, all four tiers in one run. Tier t is 20
	 * + t for t from 1 to 4.
	 */
	public static final int ACHIEVE_MONSHUN_1 = 21;
	public static final int ACHIEVE_MONSHUN_2 = 22;
	public static final int ACHIEVE_MONSHUN_3 = 23;
	public static final int ACHIEVE_MONSHUN_4 = 24;
	/**
	 * ACHIEVE_LINE (28) is one above ACHIEVE_FLAG (27) because "achieve_flag" sorts before
	 * "achieve_line". The line is 650 by 5, padded to 1024 by 8.
	 */
	public static final int ACHIEVE_LINE = 28;
	/**
	 * The roll image is 58 and its background is 59, because "achieve_roll.png" sorts before
	 * "achieve_roll_bg.png" ('.' is below '_'). The background strip is 10 by 422 in 16 by 512.
	 */
	public static final int ACHIEVE_ROLL_BG = 59;
	public static final int ACHIEVE_ROLL = 58;
	public static final int ACHIEVE_FLAG = 27;
	/**
	 * The piece background (56) and frame (57) are both 344 by 22 in 512 by 32. The related
	 * Z_ACHIEVE_PIECE is a 1-pixel-wide strip of height 20 in a 1 by 32 texture.
	 */
	public static final int ACHIEVE_PIECE_BG = 56;
	public static final int ACHIEVE_PIECE_FRAME = 57;
	/**
	 * Valued 583 because z_achieve_piece.png sorts after every name without a z_ prefix. It is the
	 * first of the z_ entries, which run to 590.
	 */
	public static final int Z_ACHIEVE_PIECE = 583;
	/**
	 * The logo background (29) and ACHIEVE_LOGO_GET (33) are both 131 by 133 in 256 by 256, larger
	 * than the 50 by 50 logos between and after them.
	 */
	public static final int ACHIEVE_LOGO_BG = 29;
	/**
	 * Logo ids follow file order: fire, get, ice, kill, lightning, rich, ring, stage. That is why
	 * rich is 44 to 47 although it is declared first. Each small logo is 50 by 50 in 64 by 64.
	 */
	public static final int ACHIEVE_LOGO_RICH_1 = 44;
	public static final int ACHIEVE_LOGO_RICH_2 = 45;
	public static final int ACHIEVE_LOGO_RICH_3 = 46;
	public static final int ACHIEVE_LOGO_RICH_4 = 47;
	public static final int ACHIEVE_LOGO_RING_1 = 48;
	public static final int ACHIEVE_LOGO_RING_2 = 49;
	public static final int ACHIEVE_LOGO_RING_3 = 50;
	public static final int ACHIEVE_LOGO_RING_4 = 51;
	/**
	 * Fire (30 to 32), ice (34 to 36) and lightning (41 to 43) have three tiers each. Kill, rich,
	 * ring and stage have four.
	 */
	public static final int ACHIEVE_LOGO_FIRE_1 = 30;
	public static final int ACHIEVE_LOGO_FIRE_2 = 31;
	public static final int ACHIEVE_LOGO_FIRE_3 = 32;
	public static final int ACHIEVE_LOGO_ICE_1 = 34;
	public static final int ACHIEVE_LOGO_ICE_2 = 35;
	public static final int ACHIEVE_LOGO_ICE_3 = 36;
	public static final int ACHIEVE_LOGO_LIGHTNING_1 = 41;
	public static final int ACHIEVE_LOGO_LIGHTNING_2 = 42;
	public static final int ACHIEVE_LOGO_LIGHTNING_3 = 43;
	public static final int ACHIEVE_LOGO_KILL_1 = 37;
	public static final int ACHIEVE_LOGO_KILL_2 = 38;
	public static final int ACHIEVE_LOGO_KILL_3 = 39;
	public static final int ACHIEVE_LOGO_KILL_4 = 40;
	public static final int ACHIEVE_LOGO_STAGE_1 = 52;
	public static final int ACHIEVE_LOGO_STAGE_2 = 53;
	public static final int ACHIEVE_LOGO_STAGE_3 = 54;
	public static final int ACHIEVE_LOGO_STAGE_4 = 55;
	/**
	 * Valued 33, between the fire logos (30 to 32) and the ice logos (34 to 36), because "get"
	 * sorts between "fire" and "ice". Adding t - 1 to ACHIEVE_LOGO_FIRE_1 is therefore valid only
	 * for t up to 3.
	 */
	public static final int ACHIEVE_LOGO_GET = 33;
	/**
	 * The star is 144 by 139 in 256 by 256. It is the last achieve_ entry, at 64, just before
	 * adfree.png at 65.
	 */
	public static final int ACHIEVE_STAR = 64;
	
	//blood
	public static final int BLOOD_PANEL = 79;
	/**
	 * The frame is 62 by 4, padded to 64 by 4. Its height needs no padding because 4 is already a
	 * power of two.
	 */
	public static final int MONSTER_BLOOD_FRAME = 389;
	/**
	 * The z_ strips at 584 to 587 are all 1 pixel wide. The blood piece is 12 high in 16, the
	 * magic piece 9 in 16, the monster blood piece 4 in 4, and the panel background 14 in 16.
	 */
	public static final int Z_BLOOD_PIECE = 585;
	public static final int Z_MAGIC_PIECE = 586;
	public static final int Z_MONSTER_BLOOD_PIECE = 587;
	public static final int Z_BLOOD_PANEL_BG = 584;
	
	//bow equip
	public static final int BOW_EQUIP_BG = 89;
	/**
	 * The upgrade pair is 128/129, each 144 by 36 in 256 by 64 with second argument 3. Those
	 * values make it the last button_ entries.
	 */
	public static final int BUTTON_UPGRADE_DOWN = 128;
	public static final int BUTTON_UPGRADE_UP = 129;
	/**
	 * The achieve button pair at 111/112 is 79 by 79 in 128 by 128. It is the first button_ entry
	 * because "achieve" sorts before "addmana".
	 */
	public static final int BUTTON_ACHIEVE_DOWN = 111;
	public static final int BUTTON_ACHIEVE_UP = 112;
	public static final int BUTTON_BOW_EQUIP_DOWN = 114;
	public static final int BUTTON_BOW_EQUIP_UP = 115;
	/**
	 * The tip flag at 90 is a plain 43 by 43 image in 64 by 64. It sits between the equip
	 * background (89) and the PlistTexture bow logos.
	 */
	public static final int BOW_EQUIP_TIP_FLAG = 90;
	/**
	 * The bow logos are PlistTexture frames at 91 to 104, in file order: final, lock, new_flag,
	 * normal, number, power, select, speed.
	 */
	public static final int BOW_LOGO_FINAL = 91;
	public static final int BOW_LOGO_LOCK = 92;
	public static final int BOW_LOGO_NEW_FLAG = 93;
	public static final int BOW_LOGO_NORMAL = 94;
	/**
	 * Number, power and speed each have three tiers, so number tier t is 94 + t (tier 2 is 96).
	 * The select logo at 101 splits power (98 to 100) from speed (102 to 104).
	 */
	public static final int BOW_LOGO_NUMBER_001 = 95;
	public static final int BOW_LOGO_NUMBER_002 = 96;
	public static final int BOW_LOGO_NUMBER_003 = 97;
	public static final int BOW_LOGO_POWER_001 = 98;
	public static final int BOW_LOGO_POWER_002 = 99;
	public static final int BOW_LOGO_POWER_003 = 100;
	public static final int BOW_LOGO_SELECT = 101;
	public static final int BOW_LOGO_SPEED_001 = 102;
	public static final int BOW_LOGO_SPEED_002 = 103;
	public static final int BOW_LOGO_SPEED_003 = 104;
	/**
	 * The jian images run from 258 to 268: normal first, then tiers of number, power and speed,
	 * with super last because "super" sorts after "speed". Their sizes vary from 85 by 9 to 100 by
	 * 24, all padded to 128 wide and 16 or 32 high.
	 */
	public static final int JIAN_NORMAL = 258;
	public static final int JIAN_SUPER = 268;
	public static final int JIAN_NUMBER_001 = 259;
	public static final int JIAN_NUMBER_002 = 260;
	public static final int JIAN_NUMBER_003 = 261;
	public static final int JIAN_POWER_001 = 262;
	public static final int JIAN_POWER_002 = 263;
	public static final int JIAN_POWER_003 = 264;
	public static final int JIAN_SPEED_001 = 265;
	public static final int JIAN_SPEED_002 = 266;
	public static final int JIAN_SPEED_003 = 267;
	/**
	 * A single 100 by 100 image in 128 by 128 with no down/up pair. At 113 it sits between the
	 * achieve buttons (111/112) and the bow-equip buttons (114/115).
	 */
	public static final int BUTTON_ADDMANA = 113;
	/**
	 * A 20 by 18 image padded to 32 by 32. It shares second argument 3 with the bow-equip and logo
	 * screens, and sits at 507 between warning (506) and the bonus words (508 on).
	 */
	public static final int WORD_ADD = 507;
	
	//equip magic
	public static final int EQUIP_COVER_BG = 201;
	public static final int EQUIP_MAGIC_BG = 202;
	/**
	 * Background, piece and tip are 499, 500 and 501 in file order, so STATS_TIP is declared
	 * before STATS_PIECE but valued one higher. All three use second argument 7.
	 */
	public static final int STATS_BG = 499;
	public static final int STATS_TIP = 501;
	public static final int STATS_PIECE = 500;
	/**
	 * A PlistTexture frame at 503, between the sword logo (502) and the wall images (504 and 505).
	 */
	public static final int UPGRADE_FRAME_BG = 503;
	
	//fire devil
	public static final int FIRE_DEVIL_0001 = 217;
	public static final int FIRE_DEVIL_0002 = 218;
	public static final int FIRE_DEVIL_0003 = 219;
	public static final int FIRE_DEVIL_0004 = 220;
	public static final int FIRE_DEVIL_0005 = 221;
	public static final int FIRE_DEVIL_0006 = 222;
	/**
	 * Blast frames continue straight on at 223 to 228, so blast frame n is 222 + n for n from 1 to
	 * 6.
	 */
	public static final int FIRE_DEVIL_BLAST_0001 = 223;
	public static final int FIRE_DEVIL_BLAST_0002 = 224;
	public static final int FIRE_DEVIL_BLAST_0003 = 225;
	public static final int FIRE_DEVIL_BLAST_0004 = 226;
	public static final int FIRE_DEVIL_BLAST_0005 = 227;
	public static final int FIRE_DEVIL_BLAST_0006 = 228;
	/**
	 * The six burn frames are consecutive, so frame n is 104 + n. For n = 6 that gives 110, which
	 * equals BURN_0006.
	 */
	public static final int BURN_0001 = 105;
	public static final int BURN_0002 = 106;
	public static final int BURN_0003 = 107;
	public static final int BURN_0004 = 108;
	public static final int BURN_0005 = 109;
	public static final int BURN_0006  = 110;
	/**
	 * The four fire ball frames are 203 to 206. The ten fire blast frames follow at 207 to 216,
	 * since "fire_ball" sorts before "fire_blast".
	 */
	public static final int FIRE_BALL_0001 = 203;
	public static final int FIRE_BALL_0002 = 204;
	public static final int FIRE_BALL_0003 = 205;
	public static final int FIRE_BALL_0004 = 206;
	
	//monster
	public static final int JIELINGQISHI_ATTACK1_1 = 269;
	public static final int JIELINGQISHI_ATTACK1_10 = 270;
	public static final int JIELINGQISHI_ATTACK1_2 = 271;
	public static final int JIELINGQISHI_ATTACK1_3 = 272;
	public static final int JIELINGQISHI_ATTACK1_4 = 273;
	public static final int JIELINGQISHI_ATTACK1_5 = 274;
	public static final int JIELINGQISHI_ATTACK1_6 = 275;
	public static final int JIELINGQISHI_ATTACK1_7 = 276;
	public static final int JIELINGQISHI_ATTACK1_8 = 277;
	public static final int JIELINGQISHI_ATTACK1_9 = 278;
	/**
	 * Attack2 has twelve frames and the same split. Frame 1 is 279, frames 10 to 12 are 280 to
	 * 282, and frames 2 to 9 are 283 to 290. The blank lines between declarations do not interrupt
	 * the values.
	 */
	public static final int JIELINGQISHI_ATTACK2_1 = 279;
	public static final int JIELINGQISHI_ATTACK2_10 = 280;
	public static final int JIELINGQISHI_ATTACK2_11 = 281;
	public static final int JIELINGQISHI_ATTACK2_12 = 282;
	
	public static final int JIELINGQISHI_ATTACK2_2 = 283;
	public static final int JIELINGQISHI_ATTACK2_3 = 284;
	public static final int JIELINGQISHI_ATTACK2_4 = 285;
	public static final int JIELINGQISHI_ATTACK2_5 = 286;
	public static final int JIELINGQISHI_ATTACK2_6 = 287;
	public static final int JIELINGQISHI_ATTACK2_7 = 288;
	public static final int JIELINGQISHI_ATTACK2_8 = 289;
	public static final int JIELINGQISHI_ATTACK2_9 = 290;
	/**
	 * Dead and run use only single-digit frame numbers, so their values stay in frame order. Dead
	 * frame n is 290 + n (1 to 9), and run frame n is 299 + n (1 to 6).
	 */
	public static final int JIELINGQISHI_DEAD_1 = 291;
	public static final int JIELINGQISHI_DEAD_2 = 292;
	public static final int JIELINGQISHI_DEAD_3 = 293;
	public static final int JIELINGQISHI_DEAD_4 = 294;
	public static final int JIELINGQISHI_DEAD_5 = 295;
	public static final int JIELINGQISHI_DEAD_6 = 296;
	public static final int JIELINGQISHI_DEAD_7 = 297;
	public static final int JIELINGQISHI_DEAD_8 = 298;
	
	public static final int JIELINGQISHI_DEAD_9 = 299;
	public static final int JIELINGQISHI_RUN_1 = 300;
	public static final int JIELINGQISHI_RUN_2 = 301;
	public static final int JIELINGQISHI_RUN_3 = 302;
	public static final int JIELINGQISHI_RUN_4 = 303;
	public static final int JIELINGQISHI_RUN_5 = 304;
	public static final int JIELINGQISHI_RUN_6 = 305;
	/**
	 * Yemanshouren frames are zero padded, so each action stays in frame order. Attack is 554 to
	 * 565 (twelve frames), dead 566 to 571, jump 572 to 576, and run 577 to 582. These are the
	 * last entries before the z_ block.
	 */
	public static final int YEMANSHOUREN_ATTACK_001 = 554;
	public static final int YEMANSHOUREN_ATTACK_002 = 555;
	public static final int YEMANSHOUREN_ATTACK_003 = 556;
	public static final int YEMANSHOUREN_ATTACK_004 = 557;
	public static final int YEMANSHOUREN_ATTACK_005 = 558;
	public static final int YEMANSHOUREN_ATTACK_006 = 559;
	
	public static final int YEMANSHOUREN_ATTACK_007 = 560;
	public static final int YEMANSHOUREN_ATTACK_008 = 561;
	public static final int YEMANSHOUREN_ATTACK_009 = 562;
	public static final int YEMANSHOUREN_ATTACK_010 = 563;
	public static final int YEMANSHOUREN_ATTACK_011 = 564;
	public static final int YEMANSHOUREN_ATTACK_012 = 565;
	public static final int YEMANSHOUREN_DEAD_001 = 566;
	public static final int YEMANSHOUREN_DEAD_002 = 567;
	public static final int YEMANSHOUREN_DEAD_003 = 568;
	public static final int YEMANSHOUREN_DEAD_004 = 569;
	public static final int YEMANSHOUREN_DEAD_005 = 570;
	public static final int YEMANSHOUREN_DEAD_006 = 571;
	
	/**
	 * Jump has five frames, one fewer than dead or run, so jump frame n is 571 + n for n from 1 to
	 * 5.
	 */
	public static final int YEMANSHOUREN_JUMP_001 = 572;
	public static final int YEMANSHOUREN_JUMP_002 = 573;
	public static final int YEMANSHOUREN_JUMP_003 = 574;
	public static final int YEMANSHOUREN_JUMP_004 = 575;
	public static final int YEMANSHOUREN_JUMP_005 = 576;
	public static final int YEMANSHOUREN_RUN_001 = 577;
	public static final int YEMANSHOUREN_RUN_002 = 578;
	public static final int YEMANSHOUREN_RUN_003 = 579;
	public static final int YEMANSHOUREN_RUN_004 = 580;
	public static final int YEMANSHOUREN_RUN_005 = 581;
	public static final int YEMANSHOUREN_RUN_006 = 582;
	/**
	 * Quanjiniao has ten attack frames at 436 to 445, zero padded so frame n is 435 + n. Dead
	 * follows at 446 to 448, one dong frame at 449, and run at 450 to 455.
	 */
	public static final int QUANJINIAO_ATTACK_LAN_0001 = 436;
	
	public static final int QUANJINIAO_ATTACK_LAN_0002 = 437;
	public static final int QUANJINIAO_ATTACK_LAN_0003 = 438;
	public static final int QUANJINIAO_ATTACK_LAN_0004 = 439;
	public static final int QUANJINIAO_ATTACK_LAN_0005 = 440;
	public static final int QUANJINIAO_ATTACK_LAN_0006 = 441;
	public static final int QUANJINIAO_ATTACK_LAN_0007 = 442;
	public static final int QUANJINIAO_ATTACK_LAN_0008 = 443;
	public static final int QUANJINIAO_ATTACK_LAN_0009 = 444;
	public static final int QUANJINIAO_ATTACK_LAN_0010 = 445;
	public static final int QUANJINIAO_DEAD_LAN_0001 = 446;
	public static final int QUANJINIAO_DEAD_LAN_0002 = 447;
	public static final int QUANJINIAO_DEAD_LAN_0003 = 448;
	
	/**
	 * Dong is a single frame sorted between dead and run. The same one-frame entry exists for
	 * xiaoemo (547), manzutu (375) and duyanguai (192).
	 */
	public static final int QUANJINIAO_DONG_LAN_0001 = 449;
	public static final int QUANJINIAO_RUN_LAN_0001 = 450;
	public static final int QUANJINIAO_RUN_LAN_0002 = 451;
	public static final int QUANJINIAO_RUN_LAN_0003 = 452;
	public static final int QUANJINIAO_RUN_LAN_0004 = 453;
	public static final int QUANJINIAO_RUN_LAN_0005 = 454;
	public static final int QUANJINIAO_RUN_LAN_0006 = 455;
	
	/**
	 * The attack2 frames (513 to 524) come before the attack frames (525 to 534) because in
	 * "attack2_zi" against "attack_zi" the '2' sorts below '_'. The second attack therefore has
	 * the lower ids.
	 */
	public static final int XIAOEMO_ATTACK2_ZI_0001 = 513;
	public static final int XIAOEMO_ATTACK2_ZI_0002 = 514;
	public static final int XIAOEMO_ATTACK2_ZI_0003 = 515;
	public static final int XIAOEMO_ATTACK2_ZI_0004 = 516;
	public static final int XIAOEMO_ATTACK2_ZI_0005 = 517;
	public static final int XIAOEMO_ATTACK2_ZI_0006 = 518;
	
	public static final int XIAOEMO_ATTACK2_ZI_0007 = 519;
	public static final int XIAOEMO_ATTACK2_ZI_0008 = 520;
	public static final int XIAOEMO_ATTACK2_ZI_0009 = 521;
	public static final int XIAOEMO_ATTACK2_ZI_0010 = 522;
	public static final int XIAOEMO_ATTACK2_ZI_0011 = 523;
	public static final int XIAOEMO_ATTACK2_ZI_0012 = 524;
	/**
	 * Attack has ten frames, so frame n is 524 + n for n from 1 to 10, ending at 534 just before
	 * the dead frames.
	 */
	public static final int XIAOEMO_ATTACK_ZI_0001 = 525;
	public static final int XIAOEMO_ATTACK_ZI_0002 = 526;
	public static final int XIAOEMO_ATTACK_ZI_0003 = 527;
	public static final int XIAOEMO_ATTACK_ZI_0004 = 528;
	public static final int XIAOEMO_ATTACK_ZI_0005 = 529;
	public static final int XIAOEMO_ATTACK_ZI_0006 = 530;
	
	public static final int XIAOEMO_ATTACK_ZI_0007 = 531;
	public static final int XIAOEMO_ATTACK_ZI_0008 = 532;
	public static final int XIAOEMO_ATTACK_ZI_0009 = 533;
	public static final int XIAOEMO_ATTACK_ZI_0010 = 534;
	/**
	 * Dead has twelve frames at 535 to 546, so frame n is 534 + n.
	 */
	public static final int XIAOEMO_DEAD_ZI_0001 = 535;
	public static final int XIAOEMO_DEAD_ZI_0002 = 536;
	public static final int XIAOEMO_DEAD_ZI_0003 = 537;
	public static final int XIAOEMO_DEAD_ZI_0004 = 538;
	public static final int XIAOEMO_DEAD_ZI_0005 = 539;
	public static final int XIAOEMO_DEAD_ZI_0006 = 540;
	public static final int XIAOEMO_DEAD_ZI_0007 = 541;
	public static final int XIAOEMO_DEAD_ZI_0008 = 542;
	public static final int XIAOEMO_DEAD_ZI_0009 = 543;
	
	public static final int XIAOEMO_DEAD_ZI_0010  = 544;
	public static final int XIAOEMO_DEAD_ZI_0011 = 545;
	public static final int XIAOEMO_DEAD_ZI_0012 = 546;
	public static final int XIAOEMO_DONG_ZI_0001 = 547;
	/**
	 * Run frames are 548 to 553, one after the single dong frame at 547, so run frame n is 547 +
	 * n.
	 */
	public static final int XIAOEMO_RUN_ZI_0001 = 548;
	public static final int XIAOEMO_RUN_ZI_0002 = 549;
	public static final int XIAOEMO_RUN_ZI_0003 = 550;
	public static final int XIAOEMO_RUN_ZI_0004 = 551;
	public static final int XIAOEMO_RUN_ZI_0005 =  552;
	public static final int XIAOEMO_RUN_ZI_0006 = 553;
	/**
	 * Manzutu attack frames are 369 to 374, followed by one dong frame (375) and run frames 376 to
	 * 381.
	 */
	public static final int MANZUTU_ATTACK_HONG_0001 = 369;
	public static final int MANZUTU_ATTACK_HONG_0002 = 370;
	public static final int MANZUTU_ATTACK_HONG_0003 = 371;
	public static final int MANZUTU_ATTACK_HONG_0004 = 372;
	public static final int MANZUTU_ATTACK_HONG_0005 = 373;
	public static final int MANZUTU_ATTACK_HONG_0006 = 374;
	
	public static final int MANZUTU_DONG_HONG_0001 = 375;
	public static final int MANZUTU_RUN_HONG_0001 = 376;
	public static final int MANZUTU_RUN_HONG_0002 = 377;
	public static final int MANZUTU_RUN_HONG_0003 = 378;
	public static final int MANZUTU_RUN_HONG_0004 = 379;
	public static final int MANZUTU_RUN_HONG_0005 = 380;
	public static final int MANZUTU_RUN_HONG_0006 = 381;
	/**
	 * Death frames sit at 382 to 388, after all the run frames, because their file names begin
	 * with "mazutu", which sorts after "manzutu". Death frame n is 381 + n for n from 1 to 7.
	 */
	public static final int MAZUTU_DEATH_HONG_0001 = 382;
	public static final int MAZUTU_DEATH_HONG_0002 = 383;
	public static final int MAZUTU_DEATH_HONG_0003 = 384;
	public static final int MAZUTU_DEATH_HONG_0004 = 385;
	public static final int MAZUTU_DEATH_HONG_0005 = 386;
	
	public static final int MAZUTU_DEATH_HONG_0006 = 387;
	public static final int MAZUTU_DEATH_HONG_0007 = 388;
	/**
	 * Duyanguai attack has twelve frames at 170 to 181, so frame n is 169 + n.
	 */
	public static final int DUYANGUAI_ATTACK_HUANG_0001 = 170;
	public static final int DUYANGUAI_ATTACK_HUANG_0002 = 171;
	public static final int DUYANGUAI_ATTACK_HUANG_0003 = 172;
	public static final int DUYANGUAI_ATTACK_HUANG_0004 = 173;
	public static final int DUYANGUAI_ATTACK_HUANG_0005 = 174;
	public static final int DUYANGUAI_ATTACK_HUANG_0006 = 175;
	
	public static final int DUYANGUAI_ATTACK_HUANG_0007 = 176;
	public static final int DUYANGUAI_ATTACK_HUANG_0008  = 177;
	public static final int DUYANGUAI_ATTACK_HUANG_0009 = 178;
	public static final int DUYANGUAI_ATTACK_HUANG_0010 = 179;
	
	public static final int DUYANGUAI_ATTACK_HUANG_0011 = 180;
	public static final int DUYANGUAI_ATTACK_HUANG_0012 = 181;
	/**
	 * The ten death frames are 182 to 191, so frame n is 181 + n.
	 */
	public static final int DUYANGUAI_DEATH_HUANG_0001 = 182;
	public static final int DUYANGUAI_DEATH_HUANG_0002 = 183;
	public static final int DUYANGUAI_DEATH_HUANG_0003 = 184;
	public static final int DUYANGUAI_DEATH_HUANG_0004 = 185;
	public static final int DUYANGUAI_DEATH_HUANG_0005 = 186;
	public static final int DUYANGUAI_DEATH_HUANG_0006 = 187;
	public static final int DUYANGUAI_DEATH_HUANG_0007 = 188;
	public static final int DUYANGUAI_DEATH_HUANG_0008 = 189;
	
	public static final int DUYANGUAI_DEATH_HUANG_0009  = 190;
	public static final int DUYANGUAI_DEATH_HUANG_0010 = 191;
	/**
	 * A single dong frame at 192. The run frames follow at 193 to 200, eight in all, so run frame
	 * n is 192 + n.
	 */
	public static final int DUYANGUAI_DONG_HUANG_0001 = 192;
	public static final int DUYANGUAI_RUN_HUANG_0001 = 193;
	public static final int DUYANGUAI_RUN_HUANG_0002 = 194;
	public static final int DUYANGUAI_RUN_HUANG_0003 = 195;
	public static final int DUYANGUAI_RUN_HUANG_0004 = 196;
	public static final int DUYANGUAI_RUN_HUANG_0005 =  197;
	public static final int DUYANGUAI_RUN_HUANG_0006 = 198;
	public static final int DUYANGUAI_RUN_HUANG_0007 = 199;
	public static final int DUYANGUAI_RUN_HUANG_0008 = 200;
	
	//magic
	public static final int MAGIC_RING = 367;
	/**
	 * The magic logos run fire, ice, light, then lock, so tier t is 356 + t for fire, 359 + t for
	 * ice and 362 + t for light, with lock at 366.
	 */
	public static final int MAGIC_LOGO_FIRE_01 = 357;
	public static final int MAGIC_LOGO_FIRE_02 = 358;
	public static final int MAGIC_LOGO_FIRE_03 = 359;
	public static final int MAGIC_LOGO_ICE_01 = 360;
	public static final int MAGIC_LOGO_ICE_02 = 361;
	public static final int MAGIC_LOGO_ICE_03 = 362;
	public static final int MAGIC_LOGO_LIGHT_01 = 363;
	public static final int MAGIC_LOGO_LIGHT_02 = 364;
	public static final int MAGIC_LOGO_LIGHT_03 = 365;
	public static final int MAGIC_LOGO_LOCK = 366;
	
	//loading
	public static final int LOADING_BG = 323;
	
	//loading board
	public static final int LOADING_0 = 319;
	/**
	 * Loading frames 0 to 3 are 319 to 322, and the background follows at 323 because digits sort
	 * below 'b'. Frame n is 319 + n; for example, n = 3 gives 322.
	 */
	public static final int LOADING_1 = 320;
	public static final int LOADING_2 = 321;
	public static final int LOADING_3 = 322;

	//boss
	public static final int BOSS_FIRE_0001 = 80;
	/**
	 * The boss entries are PlistTexture frames: four fire frames at 80 to 83, then five store
	 * frames at 84 to 88.
	 */
	public static final int BOSS_FIRE_0002 = 81;
	public static final int BOSS_FIRE_0003 = 82;
	public static final int BOSS_FIRE_0004 = 83;
	public static final int BOSS_STORE_001 = 84;
	public static final int BOSS_STORE_002 = 85;
	public static final int BOSS_STORE_003 = 86;
	public static final int BOSS_STORE_004 = 87;
	public static final int BOSS_STORE_005 = 88;

	//main
	public static final int COIN = 130;
	/**
	 * The cover buttons run honor, more, share and start from 132 to 139, each as a down/up pair.
	 * All are 179 by 69 in 256 by 128 with second argument 1.
	 */
	public static final int COVER_BUTTON_START_UP = 139;
	public static final int COVER_BUTTON_START_DOWN = 138;
	public static final int COVER_BUTTON_MORE_UP = 135;
	public static final int COVER_BUTTON_MORE_DOWN = 134;
	public static final int COVER_BUTTON_SHARE_UP = 137;
	public static final int COVER_BUTTON_SHARE_DOWN = 136;
	public static final int COVER_BUTTON_HONOR_UP = 133;
	public static final int COVER_BUTTON_HONOR_DOWN = 132;
	/**
	 * COVER (131) sits before the cover buttons because "cover.jpg" has '.' where the buttons have
	 * '_'. COVER_LOGO (140) follows them.
	 */
	public static final int COVER = 131;
	public static final int COVER_LOGO = 140;
	/**
	 * Valued 65, just after the achievement block, because "adfree" sorts after "achieve". It is
	 * 48 by 48 and shares second argument 5 with the shop images.
	 */
	public static final int ADFREE = 65;
	
	//save
	public static final int SAVE_BG = 459;
	/**
	 * Save images run 459 to 465. The background is an 800 by 480 jpg. The other six are 233 by
	 * 360 in 256 by 512, and all seven use second argument 2.
	 */
	public static final int SAVE_DELETE = 460;
	public static final int SAVE_FILE = 461;
	public static final int SAVE_FRAME_HIGHLIGHT = 462;
	public static final int SAVE_HARD = 463;
	public static final int SAVE_HARD_ADD = 464;
	public static final int SAVE_NEW_GAME = 465;
	
	//research
	public static final int RESEARCH_BG = 456;
	/**
	 * The research line at 457 is 1000 by 480 in 1024 by 512. LEVEL_MAX at 306 is 162 by 70 and
	 * sits far away among the level ids, because "level_max" sorts before "levelup_star".
	 */
	public static final int RESEARCH_LINE = 457;
	public static final int LEVEL_MAX = 306;
	/**
	 * The level-up stars are 307 to 312, so star n is 306 + n. Each is 414 by 166 in 512 by 256,
	 * the same size as the show_word images.
	 */
	public static final int LEVELUP_STAR_1 = 307;
	public static final int LEVELUP_STAR_2 = 308;
	public static final int LEVELUP_STAR_3 = 309;
	public static final int LEVELUP_STAR_4 = 310;
	public static final int LEVELUP_STAR_5 = 311;
	public static final int LEVELUP_STAR_6 = 312;
	
	//shop
	public static final int SHOP_BG = 470;
	/**
	 * Shop button k (1 to 6) has down at 469 + 2k and up at 470 + 2k. For k = 3 that gives 475 and
	 * 476. All are 364 by 93 in 512 by 128.
	 */
	public static final int SHOP_BT1_UP = 472;
	public static final int SHOP_BT1_DOWN = 471;
	public static final int SHOP_BT2_UP = 474;
	public static final int SHOP_BT2_DOWN = 473;
	public static final int SHOP_BT3_UP = 476;
	public static final int SHOP_BT3_DOWN = 475;
	public static final int SHOP_BT4_UP = 478;
	public static final int SHOP_BT4_DOWN = 477;
	public static final int SHOP_BT5_UP = 480;
	public static final int SHOP_BT5_DOWN = 479;
	public static final int SHOP_BT6_UP = 482;
	public static final int SHOP_BT6_DOWN = 481;
	/**
	 * The need_ ids are declared in three places but form one run, 391 to 409, in file order. For
	 * example, fan is 392 between armageddon (391) and fatal blow (393).
	 */
	public static final int NEED_FAN = 392;
	/**
	 * Hu tiers 1 to 3 are 395 to 397. Ph tiers are 401 to 403 and vo tiers 407 to 409, so tier t
	 * of each is its _1 value plus t - 1.
	 */
	public static final int NEED_HU_1 = 395;
	public static final int NEED_VO_1 = 407;
	public static final int NEED_PH_1 = 401;

	//gambling show
	public static final int LIGHT_STRIKE_1 = 313;
	/**
	 * The six light strike frames are 313 to 318, so frame n is 312 + n. They sit between the
	 * level-up stars and the loading frames.
	 */
	public static final int LIGHT_STRIKE_2 = 314;
	public static final int LIGHT_STRIKE_3 = 315;
	public static final int LIGHT_STRIKE_4 = 316;
	public static final int LIGHT_STRIKE_5 = 317;
	public static final int LIGHT_STRIKE_6 = 318;
	/**
	 * The four shocked frames are 466 to 469, between the save images and the shop background at
	 * 470.
	 */
	public static final int SHOCKED_001 = 466;
	public static final int SHOCKED_002 = 467;
	public static final int SHOCKED_003 = 468;
	public static final int SHOCKED_004 = 469;
	
	//activity
	public static final int WORD_KILL_BONUS = 508;
	/**
	 * The word images run kill bonus 508, life bonus 509, lv 510, stage bonus 511 and total 512.
	 * WORD_LV, declared elsewhere, therefore sits inside this run.
	 */
	public static final int WORD_LIFE_BONUS = 509;
	public static final int WORD_STAGE_BONUS = 511;
	public static final int WORD_TOTAL = 512;
	
	/**
	 * Small stage (496), stage dot (497) and stage title (498) are in file order. The dot is 10 by
	 * 20 in 16 by 32, and the title is 800 by 120 in 1024 by 128.
	 */
	public static final int SMALL_STAGE  = 496;
	public static final int STAGE_DOT = 497;
	public static final int STAGE_TITLE = 498;
	
	//hide wall
	public static final int WALL_BROKEN_1 = 504;
	/**
	 * Both wall images are 146 by 480 in 256 by 512 at 504 and 505, between the upgrade frame
	 * (503) and warning (506).
	 */
	public static final int WALL_BROKEN_2 = 505;
	
	//warning
	public static final int WARNING = 506;
	
	//ice
	public static final int ICE_PITON_001 = 250;
	/**
	 * The eight ice piton frames are 250 to 257, so frame n is 249 + n. They sit between the help
	 * hand (249) and the jian images (258).
	 */
	public static final int ICE_PITON_002 = 251;
	public static final int ICE_PITON_003 = 252;
	public static final int ICE_PITON_004 = 253;
	public static final int ICE_PITON_005 = 254;
	public static final int ICE_PITON_006 = 255;
	public static final int ICE_PITON_007 = 256;
	public static final int ICE_PITON_008 = 257;
	
	//game over
	public static final int GAMEOVER_BG = 229;
	/**
	 * Tips (230) come before word (231) because "gameover_tips" sorts before "gameover_word",
	 * though word is declared first. The background is 229.
	 */
	public static final int GAMEOVER_WORD = 231;
	public static final int GAMEOVER_TIPS = 230;

	public static final int NEED_MULTI_ARROW = 400;
	public static final int NEED_POWER_SHOT = 404;
	public static final int NEED_FATAL_BLOW = 393;
	
	/**
	 * The ten ball frames are 66 to 75, zero padded, so frame n is 65 + n. Each is 40 by 35 in 64
	 * by 64.
	 */
	public static final int BALL_LV3_001 = 66;
	public static final int BALL_LV3_002 = 67;
	public static final int BALL_LV3_003 = 68;
	public static final int BALL_LV3_004 = 69;
	public static final int BALL_LV3_005 = 70;
	public static final int BALL_LV3_006 = 71;
	public static final int BALL_LV3_007 = 72;
	public static final int BALL_LV3_008 = 73;
	public static final int BALL_LV3_009 = 74;
	public static final int BALL_LV3_010 = 75;
	
	/**
	 * One of three entries (588, 589, 590) built with a seventh SimpleTexture argument of 10. This
	 * one is 250 by 33 in 256 by 64.
	 */
	public static final int Z_NUMBER_LIST = 588;
	
	/**
	 * The nu images run 423 to 433 in the same pattern as jian: normal, then number, power and
	 * speed tiers, then super. The sizes vary per file, but each is padded to 128 by 256.
	 */
	public static final int NU_NORMAL = 423;
	public static final int NU_NUMBER_001 = 424;
	public static final int NU_NUMBER_002 = 425;
	public static final int NU_NUMBER_003 = 426;
	public static final int NU_POWER_001 = 427;
	public static final int NU_POWER_002 = 428;
	public static final int NU_POWER_003 = 429;
	public static final int NU_SPEED_001 = 430;
	public static final int NU_SPEED_002 = 431;
	public static final int NU_SPEED_003 = 432;
	public static final int NU_SUPER = 433;
	
	public static final int NEED_METEOR = 399;
	public static final int NEED_ICE_AGE = 398;
	public static final int NEED_RAGNAROK = 405;
	public static final int NEED_VO_2 = 408;
	public static final int NEED_VO_3 = 409;
	public static final int NEED_PH_2 = 402;
	public static final int NEED_PH_3 = 403;
	public static final int NEED_THUNDER_STORM = 406;
	public static final int NEED_FROST_NOVA = 394;
	public static final int NEED_ARMAGEDDON = 391;
	public static final int NEED_HU_2 = 396;
	public static final int NEED_HU_3 = 397;
	
	/**
	 * The fire blast frames are zero padded to two digits, so frame n is 206 + n and frame 10 is
	 * 216.
	 */
	public static final int FIRE_BLAST_01 = 207;
	public static final int FIRE_BLAST_02 = 208;
	public static final int FIRE_BLAST_03 = 209;
	public static final int FIRE_BLAST_04 = 210;
	public static final int FIRE_BLAST_05 = 211;
	public static final int FIRE_BLAST_06 = 212;
	public static final int FIRE_BLAST_07 = 213;
	public static final int FIRE_BLAST_08 = 214;
	public static final int FIRE_BLAST_09 = 215;
	public static final int FIRE_BLAST_10 = 216;
	
	/**
	 * The second number list is 540 by 52 in 1024 by 64 and also carries the extra argument 10.
	 */
	public static final int Z_NUMBER_LIST2 = 589;
	public static final int MONSTER_LOGO = 390;
	/**
	 * The show_word images run 487 to 495 in file order: big_spender, board, bow, defender,
	 * fire_master, great_mage, ice_master, lightning_master, monster_hunter. Each is 414 by 166.
	 */
	public static final int SHOW_WORD_FIRE_MASTER = 491;
	public static final int SHOW_WORD_ICE_MASTER = 493;
	public static final int SHOW_WORD_LIGHTNING_MASTER = 494;
	public static final int SHOW_WORD_MONSTER_HUNTER = 495;
	public static final int SHOW_WORD_GREAT_MAGE = 492;
	public static final int SHOW_WORD_DEFENDER = 490;
	public static final int SHOW_WORD_BIG_SPENDER = 487;
	public static final int SHOW_WORD_BOW = 489;
	public static final int SHOW_WORD_BOARD = 488;
	
	/**
	 * The level number list is 130 by 16 in 256 by 16 with the extra argument 10. It is the last
	 * z_ entry, right before the zz_ block at 591.
	 */
	public static final int Z_NUMBER_LIST_LEVEL = 590;
	/**
	 * Show-level tiers 1 to 3 are 483 to 485, each 65 by 25. The final tier at 486 is 70 by 21,
	 * and all pad to 128 by 32.
	 */
	public static final int SHOW_LV_1 = 483;
	public static final int SHOW_LV_2 = 484;
	public static final int SHOW_LV_3 = 485;
	public static final int SHOW_LV_FINAL = 486;
	/**
	 * The ten normal frames are 410 to 419, each 65 by 74 in 128 by 128. Lv1 to lv3 follow at 420
	 * to 422 because '0' sorts below 'l'.
	 */
	public static final int NORMAL_001 = 410;
	public static final int NORMAL_002 = 411;
	public static final int NORMAL_003 = 412;
	public static final int NORMAL_004 = 413;
	public static final int NORMAL_005 = 414;
	public static final int NORMAL_006 = 415;
	public static final int NORMAL_007 = 416;
	public static final int NORMAL_008 = 417;
	public static final int NORMAL_009 = 418;
	public static final int NORMAL_010 = 419;
	public static final int NORMAL_LV1 = 420;
	public static final int NORMAL_LV2 = 421;
	public static final int NORMAL_LV3 = 422;
	/**
	 * Valued 458, between the research images and the save images, far from the other lv3 ids,
	 * because its file starts with "ring".
	 */
	public static final int RING_NORMAL_LV3 = 458;
	/**
	 * BG_LV1 is a full 800 by 480 image. BG_LV2 and BG_LV3 are strips 135 and 145 wide by 480,
	 * padded to 256 by 512.
	 */
	public static final int BG_LV1 = 76;
	public static final int BG_LV2 = 77;
	public static final int BG_LV3 = 78;
	
	/**
	 * The des_ images are 28 PlistTexture frames at 142 to 169, in file order. No sizes for them
	 * appear in this file.
	 */
	public static final int DES_AGILITY = 142;
	public static final int DES_ARMAGEDDON = 143;
	public static final int DES_CITY_WALL = 144;
	public static final int DES_DEFENDER  = 145;
	public static final int DES_FATAL_BLOW  = 146;
	public static final int DES_FINAL_FANTASY  = 147;
	public static final int DES_FIRE_BALL  = 148;
	public static final int DES_FROST_NOVA = 149;
	public static final int DES_GLACIAL_SPIKE = 150;
	/**
	 * Hurrican, phantom and volcano each have three tiers in a row (151 to 153, 160 to 162, 167 to
	 * 169), so tier t is the _1 value plus t - 1.
	 */
	public static final int DES_HURRICAN_1  = 151;
	public static final int DES_HURRICAN_2  = 152;
	public static final int DES_HURRICAN_3  = 153;
	public static final int DES_ICE_AGE = 154;
	
	public static final int DES_LIGHTNING_STRIKE = 155;
	public static final int DES_MAGIC_TOWER = 156;
	public static final int DES_METEOR = 157;
	public static final int DES_MULTIPLE_ARROW = 158;
	public static final int DES_NORMAL_BOW = 159;
	public static final int DES_PHANTOM_1 = 160;
	public static final int DES_PHANTOM_2 = 161;
	public static final int DES_PHANTOM_3 = 162;
	public static final int DES_POWER_SHOT = 163;
	public static final int DES_RAGNAROK = 164;
	public static final int DES_STRENGTH = 165;
	public static final int DES_THUNDER_STORM = 166;
	public static final int DES_VOLCANO_1 = 167;
	public static final int DES_VOLCANO_2 = 168;
	public static final int DES_VOLCANO_3 = 169;
	
	/**
	 * The logo images run 324 to 342, all 213 by 65 in 256 by 128 with second argument 3. They sit
	 * in file order, so fire, ice and light tiers fall in the middle.
	 */
	public static final int LOGO_AGILITY = 324;
	public static final int LOGO_CITY_WALL = 325;
	public static final int LOGO_DEFENDER = 326;
	public static final int LOGO_FATAL_BLOW = 327;
	/**
	 * Fire tiers are 328 to 330, ice 331 to 333 and light 334 to 336, so tier t of fire is 327 +
	 * t.
	 */
	public static final int LOGO_FIRE_1 = 328;
	public static final int LOGO_FIRE_2 = 329;
	public static final int LOGO_FIRE_3 = 330;
	public static final int LOGO_ICE_1 = 331;
	public static final int LOGO_ICE_2 = 332;
	public static final int LOGO_ICE_3 = 333;
	public static final int LOGO_LIGHT_1 = 334;
	public static final int LOGO_LIGHT_2 = 335;
	public static final int LOGO_LIGHT_3 = 336;
	/**
	 * Locked (337) sits between the light tiers and the magic tower (338), and select (341)
	 * between power shot and strength, because their names sort there.
	 */
	public static final int LOGO_LOCKED = 337;
	public static final int LOGO_MAGIC_TOWER = 338;
	public static final int LOGO_MULTIPLE_ARROWS = 339;
	public static final int LOGO_POWER_SHOT = 340;
	public static final int LOGO_SELECT = 341;
	public static final int LOGO_STRENGTH = 342;
	
	/**
	 * The score tiers are 60 to 63, each 45 by 25 in 64 by 32, just before the star at 64.
	 */
	public static final int ACHIEVE_SCORE_1 = 60;
	public static final int ACHIEVE_SCORE_2 = 61;
	public static final int ACHIEVE_SCORE_3 = 62;
	public static final int ACHIEVE_SCORE_4 = 63;
	/**
	 * The image is 32 by 18 in 32 by 32, so its width needs no padding.
	 */
	public static final int WORD_LV = 510;
	
	/**
	 * Help frames 1 to 9 are 240 to 248, each 383 by 154 in 512 by 256. Frame 10 is 604.
	 */
	public static final int HELP_FRAME_1 = 240;
	public static final int HELP_FRAME_2 = 241;
	public static final int HELP_FRAME_3 = 242;
	public static final int HELP_FRAME_4 = 243;
	public static final int HELP_FRAME_5 = 244;
	public static final int HELP_FRAME_6 = 245;
	public static final int HELP_FRAME_7 = 246;
	public static final int HELP_FRAME_8 = 247;
	public static final int HELP_FRAME_9 = 248;
	
	/**
	 * Only backgrounds 1 and 5 to 9 exist: 1 is 234, and 5 to 9 are 235 to 239, declared here in
	 * reverse. Widths are 710 for 1, 800 for 5 to 7, and 1000 for 8 and 9, all in 1024 by 512.
	 */
	public static final int HELP_BG_9 = 239;
	public static final int HELP_BG_8 = 238;
	public static final int HELP_BG_7 = 237;
	public static final int HELP_BG_6 = 236;
	public static final int HELP_BG_5 = 235;
	public static final int HELP_BG_1 = 234;
	
	/**
	 * Down (232) comes before left (233) because "down" sorts before "left". Both are 42 by 42 in
	 * 64 by 64.
	 */
	public static final int HELP_ARROW_LEFT = 233;
	public static final int HELP_ARROW_DOWN = 232;
	
	/**
	 * The hand is 104 by 135, padded to 128 by 256. At 249 it is the last help_ entry before the
	 * ice piton frames.
	 */
	public static final int HELP_HAND = 249;
	
	/**
	 * The sword logo is 261 by 37 in 512 by 64, between the stats images (499 to 501) and the
	 * upgrade frame (503).
	 */
	public static final int SWORD_LOGO = 502;
	/**
	 * The only SimpleTexture with second argument 0, the value every PListInitData also uses. It
	 * is 65 by 32 in 128 by 32.
	 */
	public static final int CRITICAL_HIT = 141;
	
	/**
	 * The defender master tiers are 598 to 601. They sort after the capitalised zz_achieve names
	 * because a lowercase 'd' is above every uppercase letter.
	 */
	public static final int ZZ_ACHIEVE_DEFENDER_MASTER_1 = 598;
	public static final int ZZ_ACHIEVE_DEFENDER_MASTER_2 = 599;
	public static final int ZZ_ACHIEVE_DEFENDER_MASTER_3 = 600;
	public static final int ZZ_ACHIEVE_DEFENDER_MASTER_4 = 601;
	
	/**
	 * The two show-word master images, 606 and 607, are the highest ids in the class. They keep
	 * the 414 by 166 size of the other show_word images.
	 */
	public static final int ZZ_SHOW_WORD_DEFENDER_MASTER = 606;
	public static final int ZZ_SHOW_WORD_GREAT_MAGE_MASTER = 607;
	
	/**
	 * Valued 604, not 249, because the file is zz_help_frame_10.png. It shares the 383 by 154 size
	 * and second argument 8 with frames 1 to 9, but counting frame n from HELP_FRAME_1 works only
	 * up to n = 9 (248).
	 */
	public static final int ZZ_HELP_FRAME_10 = 604;
	
	/**
	 * An 80 by 30 image in 128 by 32 with second argument 8, which otherwise appears only on the
	 * help and loading images.
	 */
	public static final int ZZ_MANA_1 = 605;
	
	/**
	 * The buy button is a PlistTexture pair, down at 602 and up at 603, like the close and
	 * bow-equip buttons.
	 */
	public static final int ZZ_BUTTON_FF_BUY_DOWN = 602;
	public static final int ZZ_BUTTON_FF_BUY_UP = 603;
	
	/**
	 * The array holds 608 entries sorted by file name character by character: '.' before digits,
	 * digits before uppercase, uppercase before '_', and '_' before lowercase. Putting a new file
	 * at its sorted place shifts every later position by one, so every constant at or above it
	 * must rise by one as well. Names starting z_ and zz_ sort after all others and so occupy 583
	 * and above.
	 */
	public GLTextures() {
		
		// index in this array is the value of the matching constant above
		Texture[] texs = new Texture[]{
				new SimpleTexture(1, 4, "achieve_BigSpd_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_BigSpd_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_BigSpd_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_BigSpd_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_Defender_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_Defender_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_Defender_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_Defender_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_FirMas_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_FirMas_2.png", 350, 100, 512, 128),
			
				new SimpleTexture(1, 4, "achieve_FirMas_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_GreMag_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_GreMag_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_GreMag_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_GreMag_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_IceMas_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_IceMas_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_IceMas_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_LitMas_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_LitMas_2.png", 350, 100, 512, 128),
			
				new SimpleTexture(1, 4, "achieve_LitMas_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_MonsHun_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_MonsHun_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_MonsHun_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_MonsHun_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "achieve_bg.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 4, "achieve_fg.png", 800, 50, 1024, 64),
				new SimpleTexture(1, 4, "achieve_flag.png", 26, 24, 32, 32),
				new SimpleTexture(1, 4, "achieve_line.png", 650, 5, 1024, 8),
				new SimpleTexture(1, 4, "achieve_logo_bg.png", 131, 133, 256, 256),
			
				new SimpleTexture(1, 4, "achieve_logo_fire_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_fire_2.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_fire_3.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_get.png", 131, 133, 256, 256),
				new SimpleTexture(1, 4, "achieve_logo_ice_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_ice_2.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_ice_3.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_kill_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_kill_2.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_kill_3.png", 50, 50, 64, 64),
			
				new SimpleTexture(1, 4, "achieve_logo_kill_4.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_lightning_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_lightning_2.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_lightning_3.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_rich_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_rich_2.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_rich_3.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_rich_4.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_ring_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_ring_2.png", 50, 50, 64, 64),
			
				new SimpleTexture(1, 4, "achieve_logo_ring_3.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_ring_4.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_stage_1.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_stage_2.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_stage_3.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_logo_stage_4.png", 50, 50, 64, 64),
				new SimpleTexture(1, 4, "achieve_piece_bg.png", 344, 22, 512, 32),
				new SimpleTexture(1, 4, "achieve_piece_frame.png", 344, 22, 512, 32),
				new SimpleTexture(1, 4, "achieve_roll.png", 14, 46, 16, 64),
				new SimpleTexture(1, 4, "achieve_roll_bg.png", 10, 422, 16, 512),
			
				new SimpleTexture(1, 4, "achieve_score_1.png", 45, 25, 64, 32),
				new SimpleTexture(1, 4, "achieve_score_2.png", 45, 25, 64, 32),
				new SimpleTexture(1, 4, "achieve_score_3.png", 45, 25, 64, 32),
				new SimpleTexture(1, 4, "achieve_score_4.png", 45, 25, 64, 32),
				new SimpleTexture(1, 4, "achieve_star.png", 144, 139, 256, 256),
				new SimpleTexture(1, 5, "adfree.png", 48, 48, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_001.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_002.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_003.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_004.png", 40, 35, 64, 64),
			
				new SimpleTexture(1, 6, "ball_lv3_005.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_006.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_007.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_008.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_009.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "ball_lv3_010.png", 40, 35, 64, 64),
				new SimpleTexture(1, 6, "bg_lv1.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 6, "bg_lv2.jpg", 135, 480, 256, 512),
				new SimpleTexture(1, 6, "bg_lv3.jpg", 145, 480, 256, 512),
				new SimpleTexture(1, 6, "blood_panel.png", 260, 70, 512, 128),
			
				new PlistTexture("boss_fire_0001.png"),
				new PlistTexture("boss_fire_0002.png"),
				new PlistTexture("boss_fire_0003.png"),
				new PlistTexture("boss_fire_0004.png"),
				new PlistTexture("boss_store_001.png"),
				new PlistTexture("boss_store_002.png"),
				new PlistTexture("boss_store_003.png"),
				new PlistTexture("boss_store_004.png"),
				new PlistTexture("boss_store_005.png"),
				new SimpleTexture(1, 3, "bow_equip_bg.png", 630, 332, 1024, 512),
			
				new SimpleTexture(1, 3, "bow_equip_tip_flag.png", 43, 43, 64, 64),
				new PlistTexture("bow_logo_final.png"),
				new PlistTexture("bow_logo_lock.png"),
				new PlistTexture("bow_logo_new_flag.png"),
				new PlistTexture("bow_logo_normal.png"),
				new PlistTexture("bow_logo_number_001.png"),
				new PlistTexture("bow_logo_number_002.png"),
				new PlistTexture("bow_logo_number_003.png"),
				new PlistTexture("bow_logo_power_001.png"),
				new PlistTexture("bow_logo_power_002.png"),
			
				new PlistTexture("bow_logo_power_003.png"),
				new PlistTexture("bow_logo_select.png"),
				new PlistTexture("bow_logo_speed_001.png"),
				new PlistTexture("bow_logo_speed_002.png"),
				new PlistTexture("bow_logo_speed_003.png"),
				new PlistTexture("burn_0001.png"),
				new PlistTexture("burn_0002.png"),
				new PlistTexture("burn_0003.png"),
				new PlistTexture("burn_0004.png"),
				new PlistTexture("burn_0005.png"),
			
				new PlistTexture("burn_0006.png"),
				new SimpleTexture(1, 3, "button_achieve_down.png", 79, 79, 128, 128),
				new SimpleTexture(1, 3, "button_achieve_up.png", 79, 79, 128, 128),
				new SimpleTexture(1, 6, "button_addmana.png", 100, 100, 128, 128),
				new PlistTexture("button_bow_equip_down.png"),
				new PlistTexture("button_bow_equip_up.png"),
				new PlistTexture("button_close_down.png"),
				new PlistTexture("button_close_up.png"),
				new SimpleTexture(1, 6, "button_home_down.png", 84, 83, 128, 128),
				new SimpleTexture(1, 6, "button_home_up.png", 84, 83, 128, 128),
			
				new SimpleTexture(1, 3, "button_next_down.png", 160, 100, 256, 128),
				new SimpleTexture(1, 3, "button_next_up.png", 160, 100, 256, 128),
				new SimpleTexture(1, 6, "button_resume_down.png", 84, 83, 128, 128),
				new SimpleTexture(1, 6, "button_resume_up.png", 84, 83, 128, 128),
				new SimpleTexture(1, 6, "button_retry_down.png", 84, 83, 128, 128),
				new SimpleTexture(1, 6, "button_retry_up.png", 84, 83, 128, 128),
				new SimpleTexture(1, 1, "button_sound_off.png", 52, 51, 64, 64),
				new SimpleTexture(1, 1, "button_sound_on.png", 52, 51, 64, 64),
				new SimpleTexture(1, 3, "button_upgrade_down.png", 144, 36, 256, 64),
				new SimpleTexture(1, 3, "button_upgrade_up.png", 144, 36, 256, 64),
			
				new SimpleTexture(1, 6, "coin.png", 26, 27, 32, 32),
				new SimpleTexture(1, 1, "cover.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 1, "cover_button_honor_down.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_honor_up.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_more_down.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_more_up.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_share_down.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_share_up.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_start_down.png", 179, 69, 256, 128),
				new SimpleTexture(1, 1, "cover_button_start_up.png", 179, 69, 256, 128),
			
				new SimpleTexture(1, 1, "cover_logo.png", 360, 150, 512, 256),
				new SimpleTexture(1, 0, "critical_hit.png", 65, 32, 128, 32),
				new PlistTexture("des_agility.png"),
				new PlistTexture("des_armageddon.png"),
				new PlistTexture("des_city_wall.png"),
				new PlistTexture("des_defender.png"),
				new PlistTexture("des_fatal_blow.png"),
				new PlistTexture("des_final_fantasy.png"),
				new PlistTexture("des_fire_ball.png"),
				new PlistTexture("des_frost_nova.png"),
			
				new PlistTexture("des_glacial_spike.png"),
				new PlistTexture("des_hurrican_1.png"),
				new PlistTexture("des_hurrican_2.png"),
				new PlistTexture("des_hurrican_3.png"),
				new PlistTexture("des_ice_age.png"),
				new PlistTexture("des_lightning_strike.png"),
				new PlistTexture("des_magic_tower.png"),
				new PlistTexture("des_meteor.png"),
				new PlistTexture("des_multiple_arrow.png"),
				new PlistTexture("des_normal_bow.png"),
			
				new PlistTexture("des_phantom_1.png"),
				new PlistTexture("des_phantom_2.png"),
				new PlistTexture("des_phantom_3.png"),
				new PlistTexture("des_power_shot.png"),
				new PlistTexture("des_ragnarok.png"),
				new PlistTexture("des_strength.png"),
				new PlistTexture("des_thunder_storm.png"),
				new PlistTexture("des_volcano_1.png"),
				new PlistTexture("des_volcano_2.png"),
				new PlistTexture("des_volcano_3.png"),
			
				new PlistTexture("duyanguai_attack_huang_0001.png"),
				new PlistTexture("duyanguai_attack_huang_0002.png"),
				new PlistTexture("duyanguai_attack_huang_0003.png"),
				new PlistTexture("duyanguai_attack_huang_0004.png"),
				new PlistTexture("duyanguai_attack_huang_0005.png"),
				new PlistTexture("duyanguai_attack_huang_0006.png"),
				new PlistTexture("duyanguai_attack_huang_0007.png"),
				new PlistTexture("duyanguai_attack_huang_0008.png"),
				new PlistTexture("duyanguai_attack_huang_0009.png"),
				new PlistTexture("duyanguai_attack_huang_0010.png"),
			
				new PlistTexture("duyanguai_attack_huang_0011.png"),
				new PlistTexture("duyanguai_attack_huang_0012.png"),
				new PlistTexture("duyanguai_death_huang_0001.png"),
				new PlistTexture("duyanguai_death_huang_0002.png"),
				new PlistTexture("duyanguai_death_huang_0003.png"),
				new PlistTexture("duyanguai_death_huang_0004.png"),
				new PlistTexture("duyanguai_death_huang_0005.png"),
				new PlistTexture("duyanguai_death_huang_0006.png"),
				new PlistTexture("duyanguai_death_huang_0007.png"),
				new PlistTexture("duyanguai_death_huang_0008.png"),
			
				new PlistTexture("duyanguai_death_huang_0009.png"),
				new PlistTexture("duyanguai_death_huang_0010.png"),
				new PlistTexture("duyanguai_dong_huang_0001.png"),
				new PlistTexture("duyanguai_run_huang_0001.png"),
				new PlistTexture("duyanguai_run_huang_0002.png"),
				new PlistTexture("duyanguai_run_huang_0003.png"),
				new PlistTexture("duyanguai_run_huang_0004.png"),
				new PlistTexture("duyanguai_run_huang_0005.png"),
				new PlistTexture("duyanguai_run_huang_0006.png"),
				new PlistTexture("duyanguai_run_huang_0007.png"),
			
				new PlistTexture("duyanguai_run_huang_0008.png"),
				new SimpleTexture(1, 3, "equip_cover_bg.png", 800, 480, 1024, 512),
				new PlistTexture("equip_magic_bg.png"),
				new PlistTexture("fire_ball_0001.png"),
				new PlistTexture("fire_ball_0002.png"),
				new PlistTexture("fire_ball_0003.png"),
				new PlistTexture("fire_ball_0004.png"),
				new PlistTexture("fire_blast_01.png"),
				new PlistTexture("fire_blast_02.png"),
				new PlistTexture("fire_blast_03.png"),
			
				new PlistTexture("fire_blast_04.png"),
				new PlistTexture("fire_blast_05.png"),
				new PlistTexture("fire_blast_06.png"),
				new PlistTexture("fire_blast_07.png"),
				new PlistTexture("fire_blast_08.png"),
				new PlistTexture("fire_blast_09.png"),
				new PlistTexture("fire_blast_10.png"),
				new PlistTexture("fire_devil_0001.png"),
				new PlistTexture("fire_devil_0002.png"),
				new PlistTexture("fire_devil_0003.png"),
			
				new PlistTexture("fire_devil_0004.png"),
				new PlistTexture("fire_devil_0005.png"),
				new PlistTexture("fire_devil_0006.png"),
				new PlistTexture("fire_devil_blast_0001.png"),
				new PlistTexture("fire_devil_blast_0002.png"),
				new PlistTexture("fire_devil_blast_0003.png"),
				new PlistTexture("fire_devil_blast_0004.png"),
				new PlistTexture("fire_devil_blast_0005.png"),
				new PlistTexture("fire_devil_blast_0006.png"),
				new SimpleTexture(1, 6, "gameover_bg.jpg", 800, 480, 1024, 512),
			
				new SimpleTexture(1, 6, "gameover_tips.png", 346, 47, 512, 64),
				new SimpleTexture(1, 6, "gameover_word.png", 451, 115, 512, 128),
				new SimpleTexture(1, 8, "help_arrow_down.png", 42, 42, 64, 64),
				new SimpleTexture(1, 8, "help_arrow_left.png", 42, 42, 64, 64),
				new SimpleTexture(1, 8, "help_bg_1.png", 710, 480, 1024, 512),
				new SimpleTexture(1, 8, "help_bg_5.png", 800, 480, 1024, 512),
				new SimpleTexture(1, 8, "help_bg_6.png", 800, 480, 1024, 512),
				new SimpleTexture(1, 8, "help_bg_7.png", 800, 480, 1024, 512),
				new SimpleTexture(1, 8, "help_bg_8.png", 1000, 480, 1024, 512),
				new SimpleTexture(1, 8, "help_bg_9.png", 1000, 480, 1024, 512),
			
				new SimpleTexture(1, 8, "help_frame_1.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_2.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_3.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_4.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_5.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_6.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_7.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_8.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_frame_9.png", 383, 154, 512, 256),
				new SimpleTexture(1, 8, "help_hand.png", 104, 135, 128, 256),
			
				new PlistTexture("ice_piton_001.png"),
				new PlistTexture("ice_piton_002.png"),
				new PlistTexture("ice_piton_003.png"),
				new PlistTexture("ice_piton_004.png"),
				new PlistTexture("ice_piton_005.png"),
				new PlistTexture("ice_piton_006.png"),
				new PlistTexture("ice_piton_007.png"),
				new PlistTexture("ice_piton_008.png"),
				new SimpleTexture(1, 6, "jian_normal.png", 85, 9, 128, 16),
				new SimpleTexture(1, 6, "jian_number_001.png", 88, 15, 128, 16),
			
				new SimpleTexture(1, 6, "jian_number_002.png", 86, 17, 128, 32),
				new SimpleTexture(1, 6, "jian_number_003.png", 85, 14, 128, 16),
				new SimpleTexture(1, 6, "jian_power_001.png", 100, 24, 128, 32),
				new SimpleTexture(1, 6, "jian_power_002.png", 99, 17, 128, 32),
				new SimpleTexture(1, 6, "jian_power_003.png", 98, 20, 128, 32),
				new SimpleTexture(1, 6, "jian_speed_001.png", 93, 19, 128, 32),
				new SimpleTexture(1, 6, "jian_speed_002.png", 96, 15, 128, 16),
				new SimpleTexture(1, 6, "jian_speed_003.png", 95, 12, 128, 16),
				new SimpleTexture(1, 6, "jian_super.png", 86, 14, 128, 16),
				new PlistTexture("jielingqishi_attack1_1.png"),
			
				new PlistTexture("jielingqishi_attack1_10.png"),
				new PlistTexture("jielingqishi_attack1_2.png"),
				new PlistTexture("jielingqishi_attack1_3.png"),
				new PlistTexture("jielingqishi_attack1_4.png"),
				new PlistTexture("jielingqishi_attack1_5.png"),
				new PlistTexture("jielingqishi_attack1_6.png"),
				new PlistTexture("jielingqishi_attack1_7.png"),
				new PlistTexture("jielingqishi_attack1_8.png"),
				new PlistTexture("jielingqishi_attack1_9.png"),
				new PlistTexture("jielingqishi_attack2_1.png"),
			
				new PlistTexture("jielingqishi_attack2_10.png"),
				new PlistTexture("jielingqishi_attack2_11.png"),
				new PlistTexture("jielingqishi_attack2_12.png"),
				new PlistTexture("jielingqishi_attack2_2.png"),
				new PlistTexture("jielingqishi_attack2_3.png"),
				new PlistTexture("jielingqishi_attack2_4.png"),
				new PlistTexture("jielingqishi_attack2_5.png"),
				new PlistTexture("jielingqishi_attack2_6.png"),
				new PlistTexture("jielingqishi_attack2_7.png"),
				new PlistTexture("jielingqishi_attack2_8.png"),
			
				new PlistTexture("jielingqishi_attack2_9.png"),
				new PlistTexture("jielingqishi_dead_1.png"),
				new PlistTexture("jielingqishi_dead_2.png"),
				new PlistTexture("jielingqishi_dead_3.png"),
				new PlistTexture("jielingqishi_dead_4.png"),
				new PlistTexture("jielingqishi_dead_5.png"),
				new PlistTexture("jielingqishi_dead_6.png"),
				new PlistTexture("jielingqishi_dead_7.png"),
				new PlistTexture("jielingqishi_dead_8.png"),
				new PlistTexture("jielingqishi_dead_9.png"),
			
				new PlistTexture("jielingqishi_run_1.png"),
				new PlistTexture("jielingqishi_run_2.png"),
				new PlistTexture("jielingqishi_run_3.png"),
				new PlistTexture("jielingqishi_run_4.png"),
				new PlistTexture("jielingqishi_run_5.png"),
				new PlistTexture("jielingqishi_run_6.png"),
				new SimpleTexture(1, 3, "level_max.png", 162, 70, 256, 128),
				new SimpleTexture(1, 6, "levelup_star_1.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "levelup_star_2.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "levelup_star_3.png", 414, 166, 512, 256),
			
				
				new SimpleTexture(1, 6, "levelup_star_4.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "levelup_star_5.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "levelup_star_6.png", 414, 166, 512, 256),
				new PlistTexture("light_strike_1.png"),
				new PlistTexture("light_strike_2.png"),
				new PlistTexture("light_strike_3.png"),
				new PlistTexture("light_strike_4.png"),
				new PlistTexture("light_strike_5.png"),
				new PlistTexture("light_strike_6.png"),
				new SimpleTexture(1, 8, "loading_0.png", 161, 19, 256, 32),
			
				new SimpleTexture(1, 8, "loading_1.png", 161, 19, 256, 32),
				new SimpleTexture(1, 8, "loading_2.png", 161, 19, 256, 32),
				new SimpleTexture(1, 8, "loading_3.png", 161, 19, 256, 32),
				new SimpleTexture(1, 8, "loading_bg.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 3, "logo_agility.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_city_wall.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_defender.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_fatal_blow.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_fire_1.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_fire_2.png", 213, 65, 256, 128),
			
				new SimpleTexture(1, 3, "logo_fire_3.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_ice_1.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_ice_2.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_ice_3.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_light_1.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_light_2.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_light_3.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_locked.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_magic_tower.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_multiple_arrows.png", 213, 65, 256, 128),
			
				new SimpleTexture(1, 3, "logo_power_shot.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_select.png", 213, 65, 256, 128),
				new SimpleTexture(1, 3, "logo_strength.png", 213, 65, 256, 128),
				new SimpleTexture(1, 6, "magic_button_elect.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_elect2.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_elect3.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_fire.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_fire2.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_fire3.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_flash.png", 94, 88, 128, 128),
			
				new SimpleTexture(1, 6, "magic_button_ice.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_ice2.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_ice3.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_lock.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_lowmana_bg.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_button_lowmana_word.png", 80, 81, 128, 128),
				new SimpleTexture(1, 6, "magic_cd.png", 78, 77, 128, 128),
				new PlistTexture("magic_logo_fire_01.png"),
				new PlistTexture("magic_logo_fire_02.png"),
				new PlistTexture("magic_logo_fire_03.png"),
			
				new PlistTexture("magic_logo_ice_01.png"),
				new PlistTexture("magic_logo_ice_02.png"),
				new PlistTexture("magic_logo_ice_03.png"),
				new PlistTexture("magic_logo_light_01.png"),
				new PlistTexture("magic_logo_light_02.png"),
				new PlistTexture("magic_logo_light_03.png"),
				new PlistTexture("magic_logo_lock.png"),
				new PlistTexture("magic_ring.png"),
				new SimpleTexture(1, 6, "mana_stone.png", 27, 30, 32, 32),
				new PlistTexture("manzutu_attack_hong_0001.png"),
			
				new PlistTexture("manzutu_attack_hong_0002.png"),
				new PlistTexture("manzutu_attack_hong_0003.png"),
				new PlistTexture("manzutu_attack_hong_0004.png"),
				new PlistTexture("manzutu_attack_hong_0005.png"),
				new PlistTexture("manzutu_attack_hong_0006.png"),
				new PlistTexture("manzutu_dong_hong_0001.png"),
				new PlistTexture("manzutu_run_hong_0001.png"),
				new PlistTexture("manzutu_run_hong_0002.png"),
				new PlistTexture("manzutu_run_hong_0003.png"),
				new PlistTexture("manzutu_run_hong_0004.png"),
			
				new PlistTexture("manzutu_run_hong_0005.png"),
				new PlistTexture("manzutu_run_hong_0006.png"),
				new PlistTexture("mazutu_death_hong_0001.png"),
				new PlistTexture("mazutu_death_hong_0002.png"),
				new PlistTexture("mazutu_death_hong_0003.png"),
				new PlistTexture("mazutu_death_hong_0004.png"),
				new PlistTexture("mazutu_death_hong_0005.png"),
				new PlistTexture("mazutu_death_hong_0006.png"),
				new PlistTexture("mazutu_death_hong_0007.png"),
				new SimpleTexture(1, 6, "monster_blood_frame.png", 62, 4, 64, 4),
			
				new SimpleTexture(1, 6, "monster_logo.png", 37, 55, 64, 64),
				new PlistTexture("need_armageddon.png"),
				new PlistTexture("need_fan.png"),
				new PlistTexture("need_fatal_blow.png"),
				new PlistTexture("need_frost_nova.png"),
				new PlistTexture("need_hu_1.png"),
				new PlistTexture("need_hu_2.png"),
				new PlistTexture("need_hu_3.png"),
				new PlistTexture("need_ice_age.png"),
				new PlistTexture("need_meteor.png"),
			
				new PlistTexture("need_multi_arrow.png"),
				new PlistTexture("need_ph_1.png"),
				new PlistTexture("need_ph_2.png"),
				new PlistTexture("need_ph_3.png"),
				new PlistTexture("need_power_shot.png"),
				new PlistTexture("need_ragnarok.png"),
				new PlistTexture("need_thunder_storm.png"),
				new PlistTexture("need_vo_1.png"),
				new PlistTexture("need_vo_2.png"),
				new PlistTexture("need_vo_3.png"),
			
				new SimpleTexture(1, 6, "normal_001.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_002.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_003.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_004.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_005.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_006.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_007.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_008.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_009.png", 65, 74, 128, 128),
				new SimpleTexture(1, 6, "normal_010.png", 65, 74, 128, 128),
			
				new SimpleTexture(1, 6, "normal_lv1.png", 31, 29, 32, 32),
				new SimpleTexture(1, 6, "normal_lv2.png", 46, 55, 64, 64),
				new SimpleTexture(1, 6, "normal_lv3.png", 46, 46, 64, 64),
				new SimpleTexture(1, 6, "nu_normal.png", 90, 135, 128, 256),
				new SimpleTexture(1, 6, "nu_number_001.png", 101, 154, 128, 256),
				new SimpleTexture(1, 6, "nu_number_002.png", 112, 143, 128, 256),
				new SimpleTexture(1, 6, "nu_number_003.png", 91, 139, 128, 256),
				new SimpleTexture(1, 6, "nu_power_001.png", 123, 143, 128, 256),
				new SimpleTexture(1, 6, "nu_power_002.png", 95, 161, 128, 256),
				new SimpleTexture(1, 6, "nu_power_003.png", 112, 148, 128, 256),
			
				new SimpleTexture(1, 6, "nu_speed_001.png", 88, 144, 128, 256),
				new SimpleTexture(1, 6, "nu_speed_002.png", 89, 144, 128, 256),
				new SimpleTexture(1, 6, "nu_speed_003.png", 117, 138, 128, 256),
				new SimpleTexture(1, 6, "nu_super.png", 106, 131, 128, 256),
				new SimpleTexture(1, 6, "pause_bg.png", 800, 480, 1024, 512),
				new SimpleTexture(1, 6, "pause_button.png", 50, 50, 64, 64),
				new PlistTexture("quanjiniao_attack_lan_0001.png"),
				new PlistTexture("quanjiniao_attack_lan_0002.png"),
				new PlistTexture("quanjiniao_attack_lan_0003.png"),
				new PlistTexture("quanjiniao_attack_lan_0004.png"),
			
				new PlistTexture("quanjiniao_attack_lan_0005.png"),
				new PlistTexture("quanjiniao_attack_lan_0006.png"),
				new PlistTexture("quanjiniao_attack_lan_0007.png"),
				new PlistTexture("quanjiniao_attack_lan_0008.png"),
				new PlistTexture("quanjiniao_attack_lan_0009.png"),
				new PlistTexture("quanjiniao_attack_lan_0010.png"),
				new PlistTexture("quanjiniao_dead_lan_0001.png"),
				new PlistTexture("quanjiniao_dead_lan_0002.png"),
				new PlistTexture("quanjiniao_dead_lan_0003.png"),
				new PlistTexture("quanjiniao_dong_lan_0001.png"),
				
				new PlistTexture("quanjiniao_run_lan_0001.png"),
				new PlistTexture("quanjiniao_run_lan_0002.png"),
				new PlistTexture("quanjiniao_run_lan_0003.png"),
				new PlistTexture("quanjiniao_run_lan_0004.png"),
				new PlistTexture("quanjiniao_run_lan_0005.png"),
				new PlistTexture("quanjiniao_run_lan_0006.png"),
				
				new SimpleTexture(1, 3, "research_bg.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 3, "research_line.png", 1000, 480, 1024, 512),
				new SimpleTexture(1, 6, "ring_normal_lv3.png", 91, 67, 128, 128),
				new SimpleTexture(1, 2, "save_bg.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 2, "save_delete.png", 233, 360, 256, 512),
				new SimpleTexture(1, 2, "save_file.png", 233, 360, 256, 512),
				new SimpleTexture(1, 2, "save_frame_highlight.png", 233, 360, 256, 512),
				new SimpleTexture(1, 2, "save_hard.png", 233, 360, 256, 512),
				new SimpleTexture(1, 2, "save_hard_add.png", 233, 360, 256, 512),
				new SimpleTexture(1, 2, "save_new_game.png", 233, 360, 256, 512),
				
				new PlistTexture("shocked_001.png"),
				new PlistTexture("shocked_002.png"),
				new PlistTexture("shocked_003.png"),
				new PlistTexture("shocked_004.png"),
				new SimpleTexture(1, 5, "shop_bg.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 5, "shop_bt1_down.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt1_up.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt2_down.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt2_up.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt3_down.png", 364, 93, 512, 128),
				
				new SimpleTexture(1, 5, "shop_bt3_up.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt4_down.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt4_up.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt5_down.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt5_up.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt6_down.png", 364, 93, 512, 128),
				new SimpleTexture(1, 5, "shop_bt6_up.png", 364, 93, 512, 128),
				new SimpleTexture(1, 6, "show_lv_1.png", 65, 25, 128, 32),
				new SimpleTexture(1, 6, "show_lv_2.png", 65, 25, 128, 32),
				new SimpleTexture(1, 6, "show_lv_3.png", 65, 25, 128, 32),
				
				new SimpleTexture(1, 6, "show_lv_final.png", 70, 21, 128, 32),
				new SimpleTexture(1, 6, "show_word_big_spender.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_board.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_bow.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_defender.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_fire_master.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_great_mage.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_ice_master.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_lightning_master.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "show_word_monster_hunter.png", 414, 166, 512, 256),
				
				new SimpleTexture(1, 7, "small_stage.png", 79, 29, 128, 32),
				new SimpleTexture(1, 7, "stage_dot.png", 10, 20, 16, 32),
				new SimpleTexture(1, 6, "stage_title.png", 800, 120, 1024, 128),
				new SimpleTexture(1, 7, "stats_bg.jpg", 800, 480, 1024, 512),
				new SimpleTexture(1, 7, "stats_piece.png", 230, 29, 256, 32),
				new SimpleTexture(1, 7, "stats_tip.png", 478, 48, 512, 64),
				new SimpleTexture(1, 6, "sword_logo.png", 261, 37, 512, 64),
				new PlistTexture("upgrade_frame_bg.png"),
				new SimpleTexture(1, 6, "wall_broken_1.png", 146, 480, 256, 512),
				new SimpleTexture(1, 6, "wall_broken_2.png", 146, 480, 256, 512),
			
				new SimpleTexture(1, 6, "warning.png", 476, 76, 512, 128),
				new SimpleTexture(1, 3, "word_add.png", 20, 18, 32, 32),
				new SimpleTexture(1, 7, "word_kill_bonus.png", 155, 23, 256, 32),
				new SimpleTexture(1, 7, "word_life_bonus.png", 157, 23, 256, 32),
				new SimpleTexture(1, 3, "word_lv.png", 32, 18, 32, 32),
				new SimpleTexture(1, 7, "word_stage_bonus.png", 183, 27, 256, 32),
				new SimpleTexture(1, 7, "word_total.png", 78, 23, 128, 32),

				new PlistTexture("xiaoemo_attack2_zi_0001.png"),
				new PlistTexture("xiaoemo_attack2_zi_0002.png"),
				new PlistTexture("xiaoemo_attack2_zi_0003.png"),
				new PlistTexture("xiaoemo_attack2_zi_0004.png"),
			
				new PlistTexture("xiaoemo_attack2_zi_0005.png"),
				new PlistTexture("xiaoemo_attack2_zi_0006.png"),
				new PlistTexture("xiaoemo_attack2_zi_0007.png"),
				new PlistTexture("xiaoemo_attack2_zi_0008.png"),
				new PlistTexture("xiaoemo_attack2_zi_0009.png"),
				new PlistTexture("xiaoemo_attack2_zi_0010.png"),
				new PlistTexture("xiaoemo_attack2_zi_0011.png"),
				new PlistTexture("xiaoemo_attack2_zi_0012.png"),
				new PlistTexture("xiaoemo_attack_zi_0001.png"),
				new PlistTexture("xiaoemo_attack_zi_0002.png"),
			
				new PlistTexture("xiaoemo_attack_zi_0003.png"),
				new PlistTexture("xiaoemo_attack_zi_0004.png"),
				new PlistTexture("xiaoemo_attack_zi_0005.png"),
				new PlistTexture("xiaoemo_attack_zi_0006.png"),
				new PlistTexture("xiaoemo_attack_zi_0007.png"),
				new PlistTexture("xiaoemo_attack_zi_0008.png"),
				new PlistTexture("xiaoemo_attack_zi_0009.png"),
				new PlistTexture("xiaoemo_attack_zi_0010.png"),
				new PlistTexture("xiaoemo_dead_zi_0001.png"),
				new PlistTexture("xiaoemo_dead_zi_0002.png"),
			
				new PlistTexture("xiaoemo_dead_zi_0003.png"),
				new PlistTexture("xiaoemo_dead_zi_0004.png"),
				new PlistTexture("xiaoemo_dead_zi_0005.png"),
				new PlistTexture("xiaoemo_dead_zi_0006.png"),
				new PlistTexture("xiaoemo_dead_zi_0007.png"),
				new PlistTexture("xiaoemo_dead_zi_0008.png"),
				new PlistTexture("xiaoemo_dead_zi_0009.png"),
				new PlistTexture("xiaoemo_dead_zi_0010.png"),
				new PlistTexture("xiaoemo_dead_zi_0011.png"),
				new PlistTexture("xiaoemo_dead_zi_0012.png"),
				new PlistTexture("xiaoemo_dong_zi_0001.png"),
	
				new PlistTexture("xiaoemo_run_zi_0001.png"),
				new PlistTexture("xiaoemo_run_zi_0002.png"),
				new PlistTexture("xiaoemo_run_zi_0003.png"),
				new PlistTexture("xiaoemo_run_zi_0004.png"),
				new PlistTexture("xiaoemo_run_zi_0005.png"),
				new PlistTexture("xiaoemo_run_zi_0006.png"),
		
				new PlistTexture("yemanshouren_attack_001.png"),
				new PlistTexture("yemanshouren_attack_002.png"),
				new PlistTexture("yemanshouren_attack_003.png"),
				new PlistTexture("yemanshouren_attack_004.png"),
				new PlistTexture("yemanshouren_attack_005.png"),
				new PlistTexture("yemanshouren_attack_006.png"),
			
				new PlistTexture("yemanshouren_attack_007.png"),
				new PlistTexture("yemanshouren_attack_008.png"),
				new PlistTexture("yemanshouren_attack_009.png"),
				new PlistTexture("yemanshouren_attack_010.png"),
				new PlistTexture("yemanshouren_attack_011.png"),
				new PlistTexture("yemanshouren_attack_012.png"),
				new PlistTexture("yemanshouren_dead_001.png"),
				new PlistTexture("yemanshouren_dead_002.png"),
				new PlistTexture("yemanshouren_dead_003.png"),
				new PlistTexture("yemanshouren_dead_004.png"),
			
				new PlistTexture("yemanshouren_dead_005.png"),
				new PlistTexture("yemanshouren_dead_006.png"),
				new PlistTexture("yemanshouren_jump_001.png"),
				new PlistTexture("yemanshouren_jump_002.png"),
				new PlistTexture("yemanshouren_jump_003.png"),
				new PlistTexture("yemanshouren_jump_004.png"),
				new PlistTexture("yemanshouren_jump_005.png"),
				new PlistTexture("yemanshouren_run_001.png"),
				new PlistTexture("yemanshouren_run_002.png"),
				new PlistTexture("yemanshouren_run_003.png"),
			
				new PlistTexture("yemanshouren_run_004.png"),
				new PlistTexture("yemanshouren_run_005.png"),
				new PlistTexture("yemanshouren_run_006.png"),
				new SimpleTexture(1, 6, "z_achieve_piece.png", 1, 20, 1, 32),
				new SimpleTexture(1, 6, "z_blood_panel_bg.png", 1, 14, 1, 16),
				new SimpleTexture(1, 6, "z_blood_piece.png", 1, 12, 1, 16),
				new SimpleTexture(1, 6, "z_magic_piece.png", 1, 9, 1, 16),
				new SimpleTexture(1, 6, "z_monster_blood_piece.png", 1, 4, 1, 4),
				new SimpleTexture(1, 6, "z_number_list.png", 250, 33, 256, 64, 10),
				new SimpleTexture(1, 6, "z_number_list2.png", 540, 52, 1024, 64, 10),
				
				new SimpleTexture(1, 6, "z_number_list_level.png", 130, 16, 256, 16, 10),
				
				new SimpleTexture(1, 4, "zz_achieve_FirMas_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_GreMag_Master_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_GreMag_Master_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_GreMag_Master_3.png", 350, 100, 512, 128),
			
				new SimpleTexture(1, 4, "zz_achieve_GreMag_Master_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_IceMas_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_LitMas_4.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_defender_master_1.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_defender_master_2.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_defender_master_3.png", 350, 100, 512, 128),
				new SimpleTexture(1, 4, "zz_achieve_defender_master_4.png", 350, 100, 512, 128),
				new PlistTexture("zz_button_ff_buy_down.png"),
				new PlistTexture("zz_button_ff_buy_up.png"),
				new SimpleTexture(1, 8, "zz_help_frame_10.png", 383, 154, 512, 256),
				
				new SimpleTexture(1, 8, "zz_mana_1.png", 80, 30, 128, 32),
				new SimpleTexture(1, 6, "zz_show_word_defender_master.png", 414, 166, 512, 256),
				new SimpleTexture(1, 6, "zz_show_word_great_mage_master.png", 414, 166, 512, 256),
			
		};
		
		// Lists the 13 sheet images with their .plist files: six monster sheets, four magic and
		// three research, each with arguments 1 and 0. The PlistTexture entries in texs carry only
		// a frame name, and no sizes for them are given anywhere here.
		PListInitData []plistDatas= new PListInitData[]{
				new PListInitData(1, 0, "monster1.png", "monster1.plist"),
				new PListInitData(1, 0, "monster2.png", "monster2.plist"),
				new PListInitData(1, 0, "monster3.png", "monster3.plist"),
				new PListInitData(1, 0, "monster4.png", "monster4.plist"),
				new PListInitData(1, 0, "monster5.png", "monster5.plist"),
				new PListInitData(1, 0, "monster6.png", "monster6.plist"),
				new PListInitData(1, 0, "magic.png", "magic.plist"),
				new PListInitData(1, 0, "magic2.png", "magic2.plist"),
				new PListInitData(1, 0, "magic3.png", "magic3.plist"),
				new PListInitData(1, 0, "magic4.png", "magic4.plist"),
				new PListInitData(1, 0, "research1.png", "research1.plist"),
				new PListInitData(1, 0, "research2.png", "research2.plist"),
				new PListInitData(1, 0, "research3.png", "research3.plist"),
		};
		
		// Passed as null, since each PlistTexture already sits in texs at the position its
		// constant names, not in a separate list.
		Texture []plistTexs = null;
		
		// The first, second and sixth arguments are null, so texs and plistDatas are the only
		// tables handed over. Every id declared above is therefore a position in texs.
		registerTextures(null, null, texs, plistDatas, plistTexs, null);
	}
}
