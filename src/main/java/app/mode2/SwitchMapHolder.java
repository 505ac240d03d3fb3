/*
 * Builds a table mapping each Mode constant's ordinal to a case number (PRIMARY 1, SECONDARY 2,
 * TERTIARY 3), leaving 0 for other constants; a NoSuchFieldError skips only that entry's block.
 */
package app.mode2;

final class SwitchMapHolder {
  /**
   * Indexed by ordinal and sized to Mode.values().length, so every constant has a slot.
   */
  static final int[] $SwitchMap$app$mode2$Mode;

  // Counters that only feed the filler arithmetic below.
  private static int modCounter;
  private static int stepCounter;

  static {
    modCounter = 1;
    $SwitchMap$app$mode2$Mode = new int[Mode.values().length];
    first: {
      try {
        $SwitchMap$app$mode2$Mode[Mode.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
        break first;
      }
      int step = SwitchMapHolder.stepCounter;
      // Equals step + 55; with stepCounter still 0 this gives 55.
      int sum = (step & 0x37) + (step | 0x37);
      modCounter = sum % 128;
      int parity = sum % 2;
    }
    second: {
      try {
        $SwitchMap$app$mode2$Mode[Mode.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
        break second;
      }
      // 55 + 85 = 140, so stepCounter becomes 12.
      int sum = modCounter + 85;
      SwitchMapHolder.stepCounter = sum % 128;
      int parity = sum % 2;
    }
    third: {
      try {
        $SwitchMap$app$mode2$Mode[Mode.TERTIARY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
        break third;
      }
      int step = SwitchMapHolder.stepCounter;
      // Equals step + 13, so 12 gives 25, which is odd, so the branch below is skipped.
      int sum = ((step | 0xd) << 1) - (step ^ 0xd);
      modCounter = sum % 128;
      if ((sum % 2 == 0 ? 1 : 0) == 1) {
        // Throws ArithmeticException when reached.
        int trap = 88 / 0;
      }
    }
  }
}
