/*
 * Holds a flat table of named int constants and nothing more: there are no methods, no mutable
 * state and no calls between members, so nothing here depends on call order. Names such as
 * ID_7F0B00CE spell their value in hexadecimal, so 0x7F0B00CE is 2131427534. Declarations come in
 * short contiguous runs, but the runs are not in numeric order and the numbering has gaps. This
 * means a constant's position in the file says nothing about its value, and a missing hex suffix
 * means no constant with that value is declared here. Callers read the fields directly.
 */
package app.resources3;

/**
 * Every field is static final with a literal initializer, so each is a compile-time constant. The
 * Java compiler copies such values into any class that reads them, which means a changed value
 * only reaches those classes once they are recompiled. Being constant expressions, the fields can
 * also serve as switch case labels, where two equal values would be a compile error.
 */
public final class ResourceIds {
  /**
   * Worked value: 0x7F0B0000 is 2131427328, and adding 0xCE (206) gives 2131427534. The same base
   * plus a hex suffix reproduces the other values checked below.
   */
  public static final int ID_7F0B00CE = 2131427534;

  public static final int ID_7F0B00CF = 2131427535;

  /**
   * 0x00D0 and 0x00D1 have no names, so the value jumps by 3 from 2131427535 to 2131427538.
   */
  public static final int ID_7F0B00D2 = 2131427538;

  /**
   * A gap of six from 0x00D2 to 0x00D8, then a run of four values up to 0x00DB.
   */
  public static final int ID_7F0B00D8 = 2131427544;

  public static final int ID_7F0B00D9 = 2131427545;

  public static final int ID_7F0B00DA = 2131427546;

  public static final int ID_7F0B00DB = 2131427547;

  /**
   * 0x00DC is skipped. 0x00DD through 0x00E2 form the next run, ending at 2131427554.
   */
  public static final int ID_7F0B00DD = 2131427549;

  public static final int ID_7F0B00DE = 2131427550;

  public static final int ID_7F0B00DF = 2131427551;

  public static final int ID_7F0B00E0 = 2131427552;

  public static final int ID_7F0B00E1 = 2131427553;

  public static final int ID_7F0B00E2 = 2131427554;

  /**
   * A jump of 0x131 − 0xE2 = 79, from 2131427554 to 2131427633.
   */
  public static final int ID_7F0B0131 = 2131427633;

  public static final int ID_7F0B0132 = 2131427634;

  public static final int ID_7F0B0133 = 2131427635;

  public static final int ID_7F0B0134 = 2131427636;

  /**
   * 0x0135 to 0x0137 are not declared, so 0x0134 at 2131427636 is followed by 0x0138 at
   * 2131427640.
   */
  public static final int ID_7F0B0138 = 2131427640;

  public static final int ID_7F0B0139 = 2131427641;

  public static final int ID_7F0B013A = 2131427642;

  public static final int ID_7F0B013B = 2131427643;

  public static final int ID_7F0B013C = 2131427644;

  public static final int ID_7F0B013D = 2131427645;

  public static final int ID_7F0B013E = 2131427646;

  public static final int ID_7F0B013F = 2131427647;

  /**
   * 0x0143 (2131427651) continues at 0x0144, which is declared much further down rather than here.
   */
  public static final int ID_7F0B0143 = 2131427651;

  /**
   * The declared values drop here: 2131427343 is lower than the 2131427651 just above. Code that
   * scans this table must not assume ascending order.
   */
  public static final int ID_7F0B000F = 2131427343;

  public static final int ID_7F0B0010 = 2131427344;

  public static final int ID_7F0B0011 = 2131427345;

  public static final int ID_7F0B0012 = 2131427346;

  public static final int ID_7F0B0013 = 2131427347;

  /**
   * 0x000F through 0x0026 form one unbroken run of 24 values, from 2131427343 to 2131427366.
   */
  public static final int ID_7F0B0014 = 2131427348;

  public static final int ID_7F0B0015 = 2131427349;

  public static final int ID_7F0B0016 = 2131427350;

  public static final int ID_7F0B0017 = 2131427351;

  public static final int ID_7F0B0018 = 2131427352;

  public static final int ID_7F0B0019 = 2131427353;

  public static final int ID_7F0B001A = 2131427354;

  public static final int ID_7F0B001B = 2131427355;

  public static final int ID_7F0B001C = 2131427356;

  public static final int ID_7F0B001D = 2131427357;

  public static final int ID_7F0B001E = 2131427358;

  public static final int ID_7F0B001F = 2131427359;

  public static final int ID_7F0B0020 = 2131427360;

  public static final int ID_7F0B0021 = 2131427361;

  public static final int ID_7F0B0022 = 2131427362;

  public static final int ID_7F0B0023 = 2131427363;

  public static final int ID_7F0B0024 = 2131427364;

  public static final int ID_7F0B0025 = 2131427365;

  /**
   * 0x0026 is 38, so 2131427328 + 38 = 2131427366 closes the run.
   */
  public static final int ID_7F0B0026 = 2131427366;

  /**
   * 0x00CC and 0x00CD sit directly below 0x00CE from the top of the class, so 0x00CC–0x00CF are
   * contiguous even though they are declared apart.
   */
  public static final int ID_7F0B00CC = 2131427532;

  public static final int ID_7F0B00CD = 2131427533;

  /**
   * 0x0179 is 377, giving 2131427705. It also extends the 0x0175–0x0178 run declared later.
   */
  public static final int ID_7F0B0179 = 2131427705;

  /**
   * Seven apart from the previous value, since 0x0180 − 0x0179 = 7.
   */
  public static final int ID_7F0B0180 = 2131427712;

  /**
   * 0x01C7 is 455, so this holds 2131427783. The run continues through 0x01CA.
   */
  public static final int ID_7F0B01C7 = 2131427783;

  public static final int ID_7F0B01C8 = 2131427784;

  public static final int ID_7F0B01C9 = 2131427785;

  public static final int ID_7F0B01CA = 2131427786;

  public static final int ID_7F0B01DE = 2131427806;

  public static final int ID_7F0B01DF = 2131427807;

  /**
   * 0x01F4 through 0x01FA are seven consecutive values, 2131427828 to 2131427834.
   */
  public static final int ID_7F0B01F4 = 2131427828;

  public static final int ID_7F0B01F5 = 2131427829;

  public static final int ID_7F0B01F6 = 2131427830;

  public static final int ID_7F0B01F7 = 2131427831;

  public static final int ID_7F0B01F8 = 2131427832;

  public static final int ID_7F0B01F9 = 2131427833;

  public static final int ID_7F0B01FA = 2131427834;

  /**
   * 0x0206 through 0x0210 are eleven consecutive values, 2131427846 to 2131427856.
   */
  public static final int ID_7F0B0206 = 2131427846;

  public static final int ID_7F0B0207 = 2131427847;

  public static final int ID_7F0B0208 = 2131427848;

  public static final int ID_7F0B0209 = 2131427849;

  public static final int ID_7F0B020A = 2131427850;

  public static final int ID_7F0B020B = 2131427851;

  public static final int ID_7F0B020C = 2131427852;

  public static final int ID_7F0B020D = 2131427853;

  public static final int ID_7F0B020E = 2131427854;

  public static final int ID_7F0B020F = 2131427855;

  public static final int ID_7F0B0210 = 2131427856;

  /**
   * Numerically the next value after 0x0143, one greater than 2131427651.
   */
  public static final int ID_7F0B0144 = 2131427652;

  public static final int ID_7F0B0145 = 2131427653;

  public static final int ID_7F0B0146 = 2131427654;

  /**
   * 0x0147 and 0x0149 are skipped, so the steps here are 2 and then 2 again.
   */
  public static final int ID_7F0B0148 = 2131427656;

  public static final int ID_7F0B014A = 2131427658;

  public static final int ID_7F0B014B = 2131427659;

  public static final int ID_7F0B014C = 2131427660;

  public static final int ID_7F0B014D = 2131427661;

  public static final int ID_7F0B0154 = 2131427668;

  /**
   * 0x0167 through 0x0173 are thirteen consecutive values. 0x0174 is absent before 0x0175.
   */
  public static final int ID_7F0B0167 = 2131427687;

  public static final int ID_7F0B0168 = 2131427688;

  public static final int ID_7F0B0169 = 2131427689;

  public static final int ID_7F0B016A = 2131427690;

  public static final int ID_7F0B016B = 2131427691;

  public static final int ID_7F0B016C = 2131427692;

  public static final int ID_7F0B016D = 2131427693;

  public static final int ID_7F0B016E = 2131427694;

  public static final int ID_7F0B016F = 2131427695;

  public static final int ID_7F0B0170 = 2131427696;

  public static final int ID_7F0B0171 = 2131427697;

  public static final int ID_7F0B0172 = 2131427698;

  public static final int ID_7F0B0173 = 2131427699;

  public static final int ID_7F0B0175 = 2131427701;

  public static final int ID_7F0B0176 = 2131427702;

  public static final int ID_7F0B0177 = 2131427703;

  public static final int ID_7F0B0178 = 2131427704;

  /**
   * 0x02B7 is 695, giving 2131428023. It sits next to 0x02B5 and 0x02B6, which are declared
   * further down.
   */
  public static final int ID_7F0B02B7 = 2131428023;

  public static final int ID_7F0B02B8 = 2131428024;

  /**
   * 0x02EA through 0x02ED are four consecutive values, 2131428074 to 2131428077.
   */
  public static final int ID_7F0B02EA = 2131428074;

  public static final int ID_7F0B02EB = 2131428075;

  public static final int ID_7F0B02EC = 2131428076;

  public static final int ID_7F0B02ED = 2131428077;

  /**
   * Only odd steps here: 0x02FA and then 0x02FD, three apart.
   */
  public static final int ID_7F0B02FA = 2131428090;

  public static final int ID_7F0B02FD = 2131428093;

  /**
   * 0x0339 through 0x0343 are eleven consecutive values, 2131428153 to 2131428163.
   */
  public static final int ID_7F0B0339 = 2131428153;

  public static final int ID_7F0B033A = 2131428154;

  public static final int ID_7F0B033B = 2131428155;

  public static final int ID_7F0B033C = 2131428156;

  public static final int ID_7F0B033D = 2131428157;

  public static final int ID_7F0B033E = 2131428158;

  public static final int ID_7F0B033F = 2131428159;

  public static final int ID_7F0B0340 = 2131428160;

  public static final int ID_7F0B0341 = 2131428161;

  public static final int ID_7F0B0342 = 2131428162;

  public static final int ID_7F0B0343 = 2131428163;

  /**
   * 0x0352 is skipped between 0x0351 and 0x0353.
   */
  public static final int ID_7F0B0351 = 2131428177;

  public static final int ID_7F0B0353 = 2131428179;

  public static final int ID_7F0B0354 = 2131428180;

  public static final int ID_7F0B0355 = 2131428181;

  public static final int ID_7F0B0356 = 2131428182;

  public static final int ID_7F0B0357 = 2131428183;

  public static final int ID_7F0B0358 = 2131428184;

  /**
   * The order drops again: 2131427877 is below 2131428184 just above it.
   */
  public static final int ID_7F0B0225 = 2131427877;

  public static final int ID_7F0B0226 = 2131427878;

  public static final int ID_7F0B0227 = 2131427879;

  public static final int ID_7F0B0228 = 2131427880;

  public static final int ID_7F0B0229 = 2131427881;

  public static final int ID_7F0B027B = 2131427963;

  /**
   * 0x0292 through 0x02A1 are sixteen consecutive values, 2131427986 to 2131428001.
   */
  public static final int ID_7F0B0292 = 2131427986;

  public static final int ID_7F0B0293 = 2131427987;

  public static final int ID_7F0B0294 = 2131427988;

  public static final int ID_7F0B0295 = 2131427989;

  public static final int ID_7F0B0296 = 2131427990;

  public static final int ID_7F0B0297 = 2131427991;

  public static final int ID_7F0B0298 = 2131427992;

  public static final int ID_7F0B0299 = 2131427993;

  public static final int ID_7F0B029A = 2131427994;

  public static final int ID_7F0B029B = 2131427995;

  public static final int ID_7F0B029C = 2131427996;

  public static final int ID_7F0B029D = 2131427997;

  public static final int ID_7F0B029E = 2131427998;

  public static final int ID_7F0B029F = 2131427999;

  public static final int ID_7F0B02A0 = 2131428000;

  public static final int ID_7F0B02A1 = 2131428001;

  public static final int ID_7F0B02A9 = 2131428009;

  public static final int ID_7F0B02AA = 2131428010;

  public static final int ID_7F0B02B5 = 2131428021;

  public static final int ID_7F0B02B6 = 2131428022;

  /**
   * 0x03C3 through 0x03CA are eight values from 2131428291. 0x03C2, declared further down at
   * 2131428290, sits just before them.
   */
  public static final int ID_7F0B03C3 = 2131428291;

  public static final int ID_7F0B03C4 = 2131428292;

  public static final int ID_7F0B03C5 = 2131428293;

  public static final int ID_7F0B03C6 = 2131428294;

  public static final int ID_7F0B03C7 = 2131428295;

  public static final int ID_7F0B03C8 = 2131428296;

  public static final int ID_7F0B03C9 = 2131428297;

  public static final int ID_7F0B03CA = 2131428298;

  public static final int ID_7F0B03D8 = 2131428312;

  public static final int ID_7F0B03D9 = 2131428313;

  public static final int ID_7F0B03DA = 2131428314;

  public static final int ID_7F0B03DB = 2131428315;

  /**
   * 0x0423 and 0x0426 are three apart, 2131428387 and 2131428390.
   */
  public static final int ID_7F0B0423 = 2131428387;

  public static final int ID_7F0B0426 = 2131428390;

  /**
   * 0x0469 is 1129, giving 2131428457. The next two declared values step by two, to 0x046B and
   * 0x046D.
   */
  public static final int ID_7F0B0469 = 2131428457;

  public static final int ID_7F0B046B = 2131428459;

  public static final int ID_7F0B046D = 2131428461;

  public static final int ID_7F0B046E = 2131428462;

  public static final int ID_7F0B046F = 2131428463;

  public static final int ID_7F0B0471 = 2131428465;

  public static final int ID_7F0B0472 = 2131428466;

  public static final int ID_7F0B0473 = 2131428467;

  public static final int ID_7F0B0474 = 2131428468;

  public static final int ID_7F0B0475 = 2131428469;

  public static final int ID_7F0B0476 = 2131428470;

  public static final int ID_7F0B0477 = 2131428471;

  /**
   * 0x0359 resumes directly after 0x0358 from the earlier block, at 2131428185.
   */
  public static final int ID_7F0B0359 = 2131428185;

  public static final int ID_7F0B035A = 2131428186;

  public static final int ID_7F0B035B = 2131428187;

  public static final int ID_7F0B0362 = 2131428194;

  public static final int ID_7F0B0363 = 2131428195;

  public static final int ID_7F0B0366 = 2131428198;

  /**
   * 0x0383 through 0x038C are ten consecutive values, 2131428227 to 2131428236.
   */
  public static final int ID_7F0B0383 = 2131428227;

  public static final int ID_7F0B0384 = 2131428228;

  public static final int ID_7F0B0385 = 2131428229;

  public static final int ID_7F0B0386 = 2131428230;

  public static final int ID_7F0B0387 = 2131428231;

  public static final int ID_7F0B0388 = 2131428232;

  public static final int ID_7F0B0389 = 2131428233;

  public static final int ID_7F0B038A = 2131428234;

  public static final int ID_7F0B038B = 2131428235;

  public static final int ID_7F0B038C = 2131428236;

  /**
   * 0x03A7 through 0x03AA, followed by isolated values with gaps: 0x03B5, 0x03B7 to 0x03B9, and
   * 0x03BB.
   */
  public static final int ID_7F0B03A7 = 2131428263;

  public static final int ID_7F0B03A8 = 2131428264;

  public static final int ID_7F0B03A9 = 2131428265;

  public static final int ID_7F0B03AA = 2131428266;

  public static final int ID_7F0B03B5 = 2131428277;

  public static final int ID_7F0B03B7 = 2131428279;

  public static final int ID_7F0B03B8 = 2131428280;

  public static final int ID_7F0B03B9 = 2131428281;

  public static final int ID_7F0B03BB = 2131428283;

  public static final int ID_7F0B03C2 = 2131428290;

  /**
   * 0x0497 is 1175, giving 2131428503. 0x049B is missing from this run.
   */
  public static final int ID_7F0B0497 = 2131428503;

  public static final int ID_7F0B0498 = 2131428504;

  public static final int ID_7F0B0499 = 2131428505;

  public static final int ID_7F0B049A = 2131428506;

  public static final int ID_7F0B049C = 2131428508;

  public static final int ID_7F0B049D = 2131428509;

  public static final int ID_7F0B049E = 2131428510;

  public static final int ID_7F0B049F = 2131428511;

  public static final int ID_7F0B04A0 = 2131428512;

  public static final int ID_7F0B04A1 = 2131428513;

  public static final int ID_7F0B04A2 = 2131428514;

  public static final int ID_7F0B04A3 = 2131428515;

  /**
   * 0x04A4 is skipped, as is 0x04AB before 0x04AC.
   */
  public static final int ID_7F0B04A5 = 2131428517;

  public static final int ID_7F0B04A6 = 2131428518;

  public static final int ID_7F0B04A7 = 2131428519;

  public static final int ID_7F0B04A8 = 2131428520;

  public static final int ID_7F0B04A9 = 2131428521;

  public static final int ID_7F0B04AA = 2131428522;

  public static final int ID_7F0B04AC = 2131428524;

  /**
   * 0x04B9 through 0x04BE are six values, followed by 0x04C1 after a gap of three.
   */
  public static final int ID_7F0B04B9 = 2131428537;

  public static final int ID_7F0B04BA = 2131428538;

  public static final int ID_7F0B04BB = 2131428539;

  public static final int ID_7F0B04BC = 2131428540;

  public static final int ID_7F0B04BD = 2131428541;

  public static final int ID_7F0B04BE = 2131428542;

  public static final int ID_7F0B04C1 = 2131428545;

  /**
   * Continues after 0x0477 from the earlier block, skipping 0x0478.
   */
  public static final int ID_7F0B0479 = 2131428473;

  public static final int ID_7F0B047B = 2131428475;

  public static final int ID_7F0B047C = 2131428476;

  public static final int ID_7F0B047D = 2131428477;

  public static final int ID_7F0B047F = 2131428479;

  public static final int ID_7F0B0480 = 2131428480;

  public static final int ID_7F0B0481 = 2131428481;

  public static final int ID_7F0B0482 = 2131428482;

  public static final int ID_7F0B0483 = 2131428483;

  public static final int ID_7F0B0484 = 2131428484;

  public static final int ID_7F0B0485 = 2131428485;

  public static final int ID_7F0B0486 = 2131428486;

  public static final int ID_7F0B0487 = 2131428487;

  /**
   * 0x0488 is skipped. 0x0489 through 0x0495 are thirteen consecutive values.
   */
  public static final int ID_7F0B0489 = 2131428489;

  public static final int ID_7F0B048A = 2131428490;

  public static final int ID_7F0B048B = 2131428491;

  public static final int ID_7F0B048C = 2131428492;

  public static final int ID_7F0B048D = 2131428493;

  public static final int ID_7F0B048E = 2131428494;

  public static final int ID_7F0B048F = 2131428495;

  public static final int ID_7F0B0490 = 2131428496;

  public static final int ID_7F0B0491 = 2131428497;

  public static final int ID_7F0B0492 = 2131428498;

  public static final int ID_7F0B0493 = 2131428499;

  public static final int ID_7F0B0494 = 2131428500;

  public static final int ID_7F0B0495 = 2131428501;

  /**
   * 0x0545 is 1349, giving 2131428677. The run that follows has holes at 0x0547, 0x0549 and
   * 0x0555.
   */
  public static final int ID_7F0B0545 = 2131428677;

  public static final int ID_7F0B0546 = 2131428678;

  public static final int ID_7F0B0548 = 2131428680;

  public static final int ID_7F0B054A = 2131428682;

  public static final int ID_7F0B054B = 2131428683;

  public static final int ID_7F0B054C = 2131428684;

  public static final int ID_7F0B054D = 2131428685;

  public static final int ID_7F0B054E = 2131428686;

  public static final int ID_7F0B054F = 2131428687;

  public static final int ID_7F0B0550 = 2131428688;

  public static final int ID_7F0B0551 = 2131428689;

  public static final int ID_7F0B0552 = 2131428690;

  public static final int ID_7F0B0553 = 2131428691;

  public static final int ID_7F0B0554 = 2131428692;

  public static final int ID_7F0B0556 = 2131428694;

  public static final int ID_7F0B0559 = 2131428697;

  /**
   * Widely spaced values here: 0x0560, 0x0562, 0x0568 and 0x0569, then 0x0571, 0x0572 and 0x0574.
   */
  public static final int ID_7F0B0560 = 2131428704;

  public static final int ID_7F0B0562 = 2131428706;

  public static final int ID_7F0B0568 = 2131428712;

  public static final int ID_7F0B0569 = 2131428713;

  public static final int ID_7F0B0571 = 2131428721;

  public static final int ID_7F0B0572 = 2131428722;

  public static final int ID_7F0B0574 = 2131428724;

  public static final int ID_7F0B057A = 2131428730;

  public static final int ID_7F0B057B = 2131428731;

  public static final int ID_7F0B057C = 2131428732;

  /**
   * 0x04C2, at 2131428546, follows 0x04C1 declared earlier.
   */
  public static final int ID_7F0B04C2 = 2131428546;

  public static final int ID_7F0B04D5 = 2131428565;

  public static final int ID_7F0B04D6 = 2131428566;

  public static final int ID_7F0B04D7 = 2131428567;

  public static final int ID_7F0B04D8 = 2131428568;

  public static final int ID_7F0B04D9 = 2131428569;

  /**
   * 0x0502 and 0x0503, then 0x050C through 0x0513, which are eight values from 2131428620.
   */
  public static final int ID_7F0B0502 = 2131428610;

  public static final int ID_7F0B0503 = 2131428611;

  public static final int ID_7F0B050C = 2131428620;

  public static final int ID_7F0B050D = 2131428621;

  public static final int ID_7F0B050E = 2131428622;

  public static final int ID_7F0B050F = 2131428623;

  public static final int ID_7F0B0510 = 2131428624;

  public static final int ID_7F0B0511 = 2131428625;

  public static final int ID_7F0B0512 = 2131428626;

  public static final int ID_7F0B0513 = 2131428627;

  public static final int ID_7F0B052B = 2131428651;

  public static final int ID_7F0B052C = 2131428652;

  public static final int ID_7F0B052D = 2131428653;

  /**
   * 0x053D through 0x0543 are seven values, and they sit just below 0x0545 from the earlier block.
   */
  public static final int ID_7F0B053D = 2131428669;

  public static final int ID_7F0B053E = 2131428670;

  public static final int ID_7F0B053F = 2131428671;

  public static final int ID_7F0B0540 = 2131428672;

  public static final int ID_7F0B0541 = 2131428673;

  public static final int ID_7F0B0542 = 2131428674;

  public static final int ID_7F0B0543 = 2131428675;

  /**
   * 0x06B6 through 0x06CB are 22 consecutive values: 0x06B6 is 1718, so the run spans 2131429046
   * to 2131429067.
   */
  public static final int ID_7F0B06B6 = 2131429046;

  public static final int ID_7F0B06B7 = 2131429047;

  public static final int ID_7F0B06B8 = 2131429048;

  public static final int ID_7F0B06B9 = 2131429049;

  public static final int ID_7F0B06BA = 2131429050;

  public static final int ID_7F0B06BB = 2131429051;

  public static final int ID_7F0B06BC = 2131429052;

  public static final int ID_7F0B06BD = 2131429053;

  public static final int ID_7F0B06BE = 2131429054;

  public static final int ID_7F0B06BF = 2131429055;

  public static final int ID_7F0B06C0 = 2131429056;

  public static final int ID_7F0B06C1 = 2131429057;

  public static final int ID_7F0B06C2 = 2131429058;

  public static final int ID_7F0B06C3 = 2131429059;

  public static final int ID_7F0B06C4 = 2131429060;

  public static final int ID_7F0B06C5 = 2131429061;

  public static final int ID_7F0B06C6 = 2131429062;

  public static final int ID_7F0B06C7 = 2131429063;

  public static final int ID_7F0B06C8 = 2131429064;

  public static final int ID_7F0B06C9 = 2131429065;

  public static final int ID_7F0B06CA = 2131429066;

  public static final int ID_7F0B06CB = 2131429067;

  /**
   * Odd-spaced values follow: 0x06CD, 0x06CF, 0x06D2 and 0x06D4.
   */
  public static final int ID_7F0B06CD = 2131429069;

  public static final int ID_7F0B06CF = 2131429071;

  public static final int ID_7F0B06D2 = 2131429074;

  public static final int ID_7F0B06D4 = 2131429076;

  /**
   * 0x057E is 1406, giving 2131428734. It is two past 0x057C.
   */
  public static final int ID_7F0B057E = 2131428734;

  /**
   * Sparse values: 0x05CE, 0x05D0 and 0x05D2 step by two.
   */
  public static final int ID_7F0B05CE = 2131428814;

  public static final int ID_7F0B05D0 = 2131428816;

  public static final int ID_7F0B05D2 = 2131428818;

  public static final int ID_7F0B05EF = 2131428847;

  public static final int ID_7F0B05F1 = 2131428849;

  /**
   * 0x060A and then 0x0615, which is eleven further.
   */
  public static final int ID_7F0B060A = 2131428874;

  public static final int ID_7F0B0615 = 2131428885;

  public static final int ID_7F0B0616 = 2131428886;

  public static final int ID_7F0B061A = 2131428890;

  /**
   * 0x06A5 through 0x06B4 are sixteen values, 2131429029 to 2131429044. 0x06B5 is absent, and the
   * run resumes at 0x06B6 higher up.
   */
  public static final int ID_7F0B06A5 = 2131429029;

  public static final int ID_7F0B06A6 = 2131429030;

  public static final int ID_7F0B06A7 = 2131429031;

  public static final int ID_7F0B06A8 = 2131429032;

  public static final int ID_7F0B06A9 = 2131429033;

  public static final int ID_7F0B06AA = 2131429034;

  public static final int ID_7F0B06AB = 2131429035;

  public static final int ID_7F0B06AC = 2131429036;

  public static final int ID_7F0B06AD = 2131429037;

  public static final int ID_7F0B06AE = 2131429038;

  public static final int ID_7F0B06AF = 2131429039;

  public static final int ID_7F0B06B0 = 2131429040;

  public static final int ID_7F0B06B1 = 2131429041;

  public static final int ID_7F0B06B2 = 2131429042;

  public static final int ID_7F0B06B3 = 2131429043;

  public static final int ID_7F0B06B4 = 2131429044;

  /**
   * 0x06F1 is 1777, giving 2131429105. 0x06F0, declared below, is one less.
   */
  public static final int ID_7F0B06F1 = 2131429105;

  public static final int ID_7F0B06F3 = 2131429107;

  public static final int ID_7F0B0711 = 2131429137;

  public static final int ID_7F0B0717 = 2131429143;

  public static final int ID_7F0B0718 = 2131429144;

  /**
   * 0x0724 through 0x0738 are 21 consecutive values, 2131429156 to 2131429176.
   */
  public static final int ID_7F0B0724 = 2131429156;

  public static final int ID_7F0B0725 = 2131429157;

  public static final int ID_7F0B0726 = 2131429158;

  public static final int ID_7F0B0727 = 2131429159;

  public static final int ID_7F0B0728 = 2131429160;

  public static final int ID_7F0B0729 = 2131429161;

  public static final int ID_7F0B072A = 2131429162;

  public static final int ID_7F0B072B = 2131429163;

  public static final int ID_7F0B072C = 2131429164;

  public static final int ID_7F0B072D = 2131429165;

  public static final int ID_7F0B072E = 2131429166;

  public static final int ID_7F0B072F = 2131429167;

  public static final int ID_7F0B0730 = 2131429168;

  public static final int ID_7F0B0731 = 2131429169;

  public static final int ID_7F0B0732 = 2131429170;

  public static final int ID_7F0B0733 = 2131429171;

  public static final int ID_7F0B0734 = 2131429172;

  public static final int ID_7F0B0735 = 2131429173;

  public static final int ID_7F0B0736 = 2131429174;

  public static final int ID_7F0B0737 = 2131429175;

  public static final int ID_7F0B0738 = 2131429176;

  /**
   * 0x06D5 through 0x06E1 are thirteen values. 0x06E2 and 0x06E3 are skipped before 0x06E4.
   */
  public static final int ID_7F0B06D5 = 2131429077;

  public static final int ID_7F0B06D6 = 2131429078;

  public static final int ID_7F0B06D7 = 2131429079;

  public static final int ID_7F0B06D8 = 2131429080;

  public static final int ID_7F0B06D9 = 2131429081;

  public static final int ID_7F0B06DA = 2131429082;

  public static final int ID_7F0B06DB = 2131429083;

  public static final int ID_7F0B06DC = 2131429084;

  public static final int ID_7F0B06DD = 2131429085;

  public static final int ID_7F0B06DE = 2131429086;

  public static final int ID_7F0B06DF = 2131429087;

  public static final int ID_7F0B06E0 = 2131429088;

  public static final int ID_7F0B06E1 = 2131429089;

  public static final int ID_7F0B06E4 = 2131429092;

  public static final int ID_7F0B06E5 = 2131429093;

  public static final int ID_7F0B06E6 = 2131429094;

  public static final int ID_7F0B06E7 = 2131429095;

  public static final int ID_7F0B06E8 = 2131429096;

  public static final int ID_7F0B06E9 = 2131429097;

  public static final int ID_7F0B06EA = 2131429098;

  public static final int ID_7F0B06EB = 2131429099;

  public static final int ID_7F0B06EC = 2131429100;

  public static final int ID_7F0B06ED = 2131429101;

  public static final int ID_7F0B06EE = 2131429102;

  public static final int ID_7F0B06EF = 2131429103;

  public static final int ID_7F0B06F0 = 2131429104;

  /**
   * 0x0739 follows 0x0738 directly, at 2131429177.
   */
  public static final int ID_7F0B0739 = 2131429177;

  public static final int ID_7F0B073A = 2131429178;

  public static final int ID_7F0B073B = 2131429179;

  /**
   * Steps of two, 0x073B to 0x073D to 0x073F, then 0x0740 and 0x0741.
   */
  public static final int ID_7F0B073D = 2131429181;

  public static final int ID_7F0B073F = 2131429183;

  public static final int ID_7F0B0740 = 2131429184;

  public static final int ID_7F0B0741 = 2131429185;

  /**
   * 0x0745 through 0x0749, then 0x074B through 0x0750 after skipping 0x074A.
   */
  public static final int ID_7F0B0745 = 2131429189;

  public static final int ID_7F0B0746 = 2131429190;

  public static final int ID_7F0B0747 = 2131429191;

  public static final int ID_7F0B0748 = 2131429192;

  public static final int ID_7F0B0749 = 2131429193;

  public static final int ID_7F0B074B = 2131429195;

  public static final int ID_7F0B074C = 2131429196;

  public static final int ID_7F0B074D = 2131429197;

  public static final int ID_7F0B074E = 2131429198;

  public static final int ID_7F0B074F = 2131429199;

  public static final int ID_7F0B0750 = 2131429200;

  /**
   * 0x0757, then 0x0766 fifteen further on.
   */
  public static final int ID_7F0B0757 = 2131429207;

  public static final int ID_7F0B0766 = 2131429222;

  /**
   * 0x0767 is 1895, so 2131427328 + 1895 = 2131429223. This is the largest hex suffix in the class
   * and still 16054424 below Integer.MAX_VALUE, so the value is a positive int.
   */
  public static final int ID_7F0B0767 = 2131429223;
}
