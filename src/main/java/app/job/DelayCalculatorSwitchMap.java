/*
 * Builds, once at class load, the table that maps each Action ordinal to the case number
 * DelayCalculator.computeDelay switches on. Each entry is set in its own try, so an Action
 * constant missing at run time, which throws NoSuchFieldError, leaves that slot at 0 rather than
 * failing the class load. A slot left at 0 reaches computeDelay's default branch and its
 * PayloadException. The array is sized from Action.values(), so every constant present at run time
 * has a slot.
 */
package app.job;

/**
 * Maps {@link Action} ordinals to the case labels used by {@link DelayCalculator}.
 */
final class DelayCalculatorSwitchMap {
    private static int roundCounter = 1;
    private static int mixCounter;

    /**
     * Indexed by Action.ordinal(); the values 1 to 28 are case labels, and 0 means no case.
     */
    static final int[] $SwitchMap$app$job$Action;

    static {
        // Java fills the new array with zeros, so any action not assigned below maps to 0.
        int[] switchMap = new int[Action.values().length];
        try {
            // Case 1 reads the connection timeout.
            switchMap[Action.TIMEOUT_RETRY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.RESUME.ordinal()] = 3;
            int i2 = roundCounter;
            int i3 = ((i2 | 43) << 1) - (i2 ^ 43);
            int i4 = i3 % 128;
            mixCounter = i4;
            int i5 = i3 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Case 4 reads the interval.
            switchMap[Action.PERIODIC.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.CANCEL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Case 6 bounds the wait by the maximum and the expiry.
            switchMap[Action.EXPIRY_CHECK.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.RESTART.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.SLOW_POLL.ordinal()] = 8;
            int i6 = mixCounter;
            int i7 = i6 ^ 95;
            int i8 = (i6 | 95) << 1;
            int i10 = i8 - i7;
            int i11 = i10 % 128;
            roundCounter = i11;
            int i12 = i10 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.REFRESH.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.RELOAD.ordinal()] = 10;
            int i13 = roundCounter;
            int i14 = i13 & 111;
            int i15 = i14 + (i13 | 111);
            int i16 = i15 % 128;
            mixCounter = i16;
            int i17 = i15 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.RESET.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.POLL.ordinal()] = 12;
            int i18 = mixCounter;
            int i19 = i18 ^ 99;
            int i20 = (i18 & 99) << 1;
            int i21 = (i19 & i20) + (i20 | i19);
            int i22 = i21 % 128;
            roundCounter = i22;
            int i23 = i21 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.RETRY.ordinal()] = 13;
            int i24 = mixCounter;
            int i25 = (i24 & 5) + (5 | i24);
            int i26 = i25 % 128;
            roundCounter = i26;
            int i27 = i25 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.CLEANUP.ordinal()] = 14;
            int i28 = roundCounter;
            int i29 = (i28 & 17) + (i28 | 17);
            int i30 = i29 % 128;
            mixCounter = i30;
            int i31 = i29 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.FLUSH.ordinal()] = 15;
            int i32 = mixCounter;
            int i33 = ((i32 & 98) + (i32 | 98)) - 1;
            int i34 = i33 % 128;
            roundCounter = i34;
            int i35 = i33 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.NOTIFY.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.ACKNOWLEDGE.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.PING.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.INITIALIZE.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.BACKOFF.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.LONG_RETRY.ordinal()] = 21;
            int i39 = mixCounter;
            int i40 = (i39 ^ 89) + ((i39 & 89) << 1);
            int i41 = i40 % 128;
            roundCounter = i41;
            int i42 = i40 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.UPLOAD.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.DOWNLOAD.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Cases 24 to 27 share the end-time computation based on the start time.
            switchMap[Action.SESSION_RENEW.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.SESSION_REFRESH.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.SESSION_RESUME.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.SESSION_SYNC.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Action.FINISH.ordinal()] = 28;
            int i43 = roundCounter;
            int i44 = i43 ^ 15;
            int i45 = (i43 & 15) << 1;
            int i46 = i44 + i45;
            int i47 = i46 % 128;
            mixCounter = i47;
            if (i46 % 2 != 0) {
                throw null;
            }
        } catch (NoSuchFieldError ignored) {
        }
        // The array is assigned to the final field only after every slot is set, so any thread
        // that uses the class sees it complete.
        $SwitchMap$app$job$Action = switchMap;
    }
}
