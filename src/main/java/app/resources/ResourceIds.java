/*
 * Supplies lookup tables in two forms: int arrays named STYLEABLE_n, each a fixed ordered list of
 * ints, and int constants named STYLEABLE_n_i whose value is a position inside array n. A caller
 * pairs them by name, reading STYLEABLE_n[STYLEABLE_n_i]. Nothing in the code links a constant to
 * its array, so the pairing holds only while array contents and constant values are kept in step.
 * The class has no methods and no instance state, and every member is static and final. The index
 * constants are compile-time constants, while the arrays are built once, when the class is
 * initialized.
 */
package app.resources;

/**
 * Styleable attribute arrays ({@code STYLEABLE_n}) and the indices of their entries
 * ({@code STYLEABLE_n_i} is index {@code i} into {@code STYLEABLE_n}).
 */
public final class ResourceIds {

	/**
	 * Constants are declared in rows that mix several arrays, so the order of declaration says
	 * nothing about which array a constant serves; only the number after STYLEABLE_ does. The hex
	 * literal repeats the last number of the name in base 16. Here 0x00000003 = 3 selects the
	 * fourth slot of STYLEABLE_20, which holds 2130968777.
	 */
	public static final int	STYLEABLE_20_3				= 0x00000003;
	public static final int	STYLEABLE_23_0				= 0x00000000;
	/**
	 * 0x12 = 18, so STYLEABLE_30[18] is the nineteenth entry, 2130968900. STYLEABLE_30 has 42
	 * entries, which makes 0 to 41 the valid range for any STYLEABLE_30_i. A value past 41 would
	 * still compile but would throw ArrayIndexOutOfBoundsException when used to index the array.
	 */
	public static final int	STYLEABLE_30_18				= 0x00000012;
	public static final int	STYLEABLE_70_0				= 0x00000000;
	public static final int	STYLEABLE_78_2				= 0x00000002;
	public static final int	STYLEABLE_86_1				= 0x00000001;
	/**
	 * 0x1b = 27 selects 2130969141 in STYLEABLE_133, whose 74 entries allow indices 0 to 73.
	 * Because this is a compile-time constant, javac copies 27 into every class that reads it.
	 * After this value changes, those classes must be recompiled, or they keep using 27.
	 */
	public static final int	STYLEABLE_133_27			= 0x0000001b;

	public static final int	STYLEABLE_20_4				= 0x00000004;
	public static final int	STYLEABLE_23_1				= 0x00000001;
	public static final int	STYLEABLE_30_19				= 0x00000013;
	public static final int	STYLEABLE_70_1				= 0x00000001;
	public static final int	STYLEABLE_78_3				= 0x00000003;
	public static final int	STYLEABLE_86_2				= 0x00000002;
	/**
	 * STYLEABLE_108 holds a single entry, 2130969521, so 0 is its only valid index. The same int
	 * sits at index 1 of STYLEABLE_34, which shows that an index belongs to one array: reading
	 * STYLEABLE_34 with STYLEABLE_108_0 yields 2130968924 instead.
	 */
	public static final int	STYLEABLE_108_0				= 0x00000000;
	public static final int	STYLEABLE_133_28			= 0x0000001c;

	public static final int	STYLEABLE_20_5				= 0x00000005;
	public static final int	STYLEABLE_23_2				= 0x00000002;
	public static final int	STYLEABLE_30_20				= 0x00000014;
	public static final int	STYLEABLE_78_4				= 0x00000004;
	public static final int	STYLEABLE_133_29			= 0x0000001d;

	public static final int	STYLEABLE_20_6				= 0x00000006;
	public static final int	STYLEABLE_30_21				= 0x00000015;
	public static final int	STYLEABLE_78_5				= 0x00000005;
	/**
	 * STYLEABLE_86 and STYLEABLE_87 differ only in their first entry, 16843958 versus 16842804,
	 * and both end with 16844159 and 2130969443. So STYLEABLE_86_1 and STYLEABLE_87_1, both 1,
	 * reach the same int, while the two _0 constants reach different ones.
	 */
	public static final int	STYLEABLE_87_0				= 0x00000000;
	public static final int	STYLEABLE_133_30			= 0x0000001e;

	public static final int	STYLEABLE_20_7				= 0x00000007;
	public static final int	STYLEABLE_24_0				= 0x00000000;
	public static final int	STYLEABLE_30_22				= 0x00000016;
	public static final int	STYLEABLE_78_6				= 0x00000006;
	public static final int	STYLEABLE_87_1				= 0x00000001;
	public static final int	STYLEABLE_133_31			= 0x0000001f;

	public static final int	STYLEABLE_20_8				= 0x00000008;
	public static final int	STYLEABLE_24_1				= 0x00000001;
	public static final int	STYLEABLE_30_23				= 0x00000017;
	/**
	 * STYLEABLE_49 is {2130968797, 2130968798} and STYLEABLE_51 is {2130968797}. Index 0 gives the
	 * same int in both. STYLEABLE_49_1 applied to STYLEABLE_51 would step past its single slot and
	 * throw ArrayIndexOutOfBoundsException, because the compiler sees only ints and cannot check
	 * which array a constant was meant for.
	 */
	public static final int	STYLEABLE_49_0				= 0x00000000;
	public static final int	STYLEABLE_78_7				= 0x00000007;
	public static final int	STYLEABLE_87_2				= 0x00000002;
	/**
	 * Index 0 of STYLEABLE_111 is 16842948, the first of its 12 entries. The same int also opens
	 * STYLEABLE_39, STYLEABLE_40, STYLEABLE_42, STYLEABLE_67 and STYLEABLE_142, so these arrays
	 * agree at position 0 even though they diverge later.
	 */
	public static final int	STYLEABLE_111_0				= 0x00000000;
	public static final int	STYLEABLE_133_32			= 0x00000020;

	public static final int	STYLEABLE_20_9				= 0x00000009;
	public static final int	STYLEABLE_24_2				= 0x00000002;
	public static final int	STYLEABLE_30_24				= 0x00000018;
	public static final int	STYLEABLE_49_1				= 0x00000001;
	/**
	 * STYLEABLE_74 has seven entries, and STYLEABLE_74_0 through STYLEABLE_74_6 cover positions 0
	 * to 6 in order. Index 0 reads 16843296 and index 6 reads 2130969780.
	 */
	public static final int	STYLEABLE_74_0				= 0x00000000;
	public static final int	STYLEABLE_78_8				= 0x00000008;
	public static final int	STYLEABLE_133_33			= 0x00000021;

	public static final int	STYLEABLE_20_10				= 0x0000000a;
	public static final int	STYLEABLE_24_3				= 0x00000003;
	public static final int	STYLEABLE_30_25				= 0x00000019;
	public static final int	STYLEABLE_74_1				= 0x00000001;
	public static final int	STYLEABLE_78_9				= 0x00000009;
	public static final int	STYLEABLE_133_34			= 0x00000022;

	public static final int	STYLEABLE_20_11				= 0x0000000b;
	public static final int	STYLEABLE_24_4				= 0x00000004;
	public static final int	STYLEABLE_30_26				= 0x0000001a;
	/**
	 * STYLEABLE_50_0 points at 16842766, the first of 17 entries in STYLEABLE_50, so valid
	 * positions run 0 to 16. STYLEABLE_50_16 (0x10) reads the last entry, 2130970040.
	 */
	public static final int	STYLEABLE_50_0				= 0x00000000;
	public static final int	STYLEABLE_74_2				= 0x00000002;
	/**
	 * STYLEABLE_89 has five entries, and STYLEABLE_89_0 to STYLEABLE_89_4 name positions 0 to 4.
	 * Its ints ascend, so index 4 reads the largest, 2130969975.
	 */
	public static final int	STYLEABLE_89_0				= 0x00000000;
	/**
	 * STYLEABLE_113 holds one int, 2130968804, so 0 is its only usable index; any larger value
	 * would throw when used on this array.
	 */
	public static final int	STYLEABLE_113_0				= 0x00000000;
	public static final int	STYLEABLE_133_35			= 0x00000023;

	public static final int	STYLEABLE_20_12				= 0x0000000c;
	public static final int	STYLEABLE_24_5				= 0x00000005;
	public static final int	STYLEABLE_30_27				= 0x0000001b;
	public static final int	STYLEABLE_50_1				= 0x00000001;
	public static final int	STYLEABLE_74_3				= 0x00000003;
	/**
	 * STYLEABLE_79 has 13 entries, so indices 0 to 12 are valid. STYLEABLE_79_0 reads 16843237,
	 * and STYLEABLE_79_12 (0xc) reads 2130969828.
	 */
	public static final int	STYLEABLE_79_0				= 0x00000000;
	public static final int	STYLEABLE_89_1				= 0x00000001;
	/**
	 * STYLEABLE_131_0 reads 16842901 from the 16-entry STYLEABLE_131. The same int sits at index 1
	 * of STYLEABLE_30, showing that sharing a value does not mean sharing a position.
	 */
	public static final int	STYLEABLE_131_0				= 0x00000000;
	public static final int	STYLEABLE_133_36			= 0x00000024;

	public static final int	STYLEABLE_20_13				= 0x0000000d;
	public static final int	STYLEABLE_24_6				= 0x00000006;
	public static final int	STYLEABLE_30_28				= 0x0000001c;
	public static final int	STYLEABLE_50_2				= 0x00000002;
	public static final int	STYLEABLE_74_4				= 0x00000004;
	public static final int	STYLEABLE_79_1				= 0x00000001;
	public static final int	STYLEABLE_89_2				= 0x00000002;
	public static final int	STYLEABLE_131_1				= 0x00000001;
	public static final int	STYLEABLE_133_37			= 0x00000025;

	public static final int	STYLEABLE_20_14				= 0x0000000e;
	public static final int	STYLEABLE_24_7				= 0x00000007;
	public static final int	STYLEABLE_30_29				= 0x0000001d;
	public static final int	STYLEABLE_50_3				= 0x00000003;
	public static final int	STYLEABLE_74_5				= 0x00000005;
	public static final int	STYLEABLE_79_2				= 0x00000002;
	public static final int	STYLEABLE_89_3				= 0x00000003;
	public static final int	STYLEABLE_131_2				= 0x00000002;
	public static final int	STYLEABLE_133_38			= 0x00000026;

	public static final int	STYLEABLE_20_15				= 0x0000000f;
	public static final int	STYLEABLE_24_8				= 0x00000008;
	public static final int	STYLEABLE_30_30				= 0x0000001e;
	public static final int	STYLEABLE_50_4				= 0x00000004;
	public static final int	STYLEABLE_74_6				= 0x00000006;
	public static final int	STYLEABLE_79_3				= 0x00000003;
	public static final int	STYLEABLE_89_4				= 0x00000004;
	/**
	 * STYLEABLE_116 has ten entries, and STYLEABLE_116_0 through STYLEABLE_116_9 name all ten
	 * positions in order: 0 reads 2130969039 and 9 reads 2130969049.
	 */
	public static final int	STYLEABLE_116_0				= 0x00000000;
	public static final int	STYLEABLE_131_3				= 0x00000003;
	public static final int	STYLEABLE_133_39			= 0x00000027;

	public static final int	STYLEABLE_20_16				= 0x00000010;
	public static final int	STYLEABLE_24_9				= 0x00000009;
	public static final int	STYLEABLE_30_31				= 0x0000001f;
	public static final int	STYLEABLE_50_5				= 0x00000005;
	public static final int	STYLEABLE_79_4				= 0x00000004;
	public static final int	STYLEABLE_116_1				= 0x00000001;
	public static final int	STYLEABLE_131_4				= 0x00000004;
	public static final int	STYLEABLE_133_40			= 0x00000028;

	public static final int	STYLEABLE_20_17				= 0x00000011;
	public static final int	STYLEABLE_24_10				= 0x0000000a;
	public static final int	STYLEABLE_30_32				= 0x00000020;
	public static final int	STYLEABLE_50_6				= 0x00000006;
	public static final int	STYLEABLE_75_0				= 0x00000000;
	public static final int	STYLEABLE_79_5				= 0x00000005;
	public static final int	STYLEABLE_116_2				= 0x00000002;
	public static final int	STYLEABLE_131_5				= 0x00000005;
	public static final int	STYLEABLE_133_41			= 0x00000029;

	public static final int	STYLEABLE_20_18				= 0x00000012;
	public static final int	STYLEABLE_24_11				= 0x0000000b;
	public static final int	STYLEABLE_30_33				= 0x00000021;
	public static final int	STYLEABLE_50_7				= 0x00000007;
	public static final int	STYLEABLE_75_1				= 0x00000001;
	public static final int	STYLEABLE_79_6				= 0x00000006;
	public static final int	STYLEABLE_116_3				= 0x00000003;
	public static final int	STYLEABLE_131_6				= 0x00000006;
	public static final int	STYLEABLE_133_42			= 0x0000002a;

	public static final int	STYLEABLE_20_19				= 0x00000013;
	public static final int	STYLEABLE_24_12				= 0x0000000c;
	public static final int	STYLEABLE_30_34				= 0x00000022;
	public static final int	STYLEABLE_50_8				= 0x00000008;
	public static final int	STYLEABLE_75_2				= 0x00000002;
	public static final int	STYLEABLE_79_7				= 0x00000007;
	public static final int	STYLEABLE_116_4				= 0x00000004;
	public static final int	STYLEABLE_131_7				= 0x00000007;
	public static final int	STYLEABLE_133_43			= 0x0000002b;

	public static final int	STYLEABLE_20_20				= 0x00000014;
	public static final int	STYLEABLE_24_13				= 0x0000000d;
	public static final int	STYLEABLE_30_35				= 0x00000023;
	public static final int	STYLEABLE_50_9				= 0x00000009;
	public static final int	STYLEABLE_75_3				= 0x00000003;
	/**
	 * 0xb = 11 reads 2130969827 from STYLEABLE_79 (entries 0 to 12). STYLEABLE_75 holds that same
	 * int at index 19, reachable through STYLEABLE_75_19 (0x13). Code that moves between the two
	 * arrays must switch constants, not reuse the number 11.
	 */
	public static final int	STYLEABLE_79_11				= 0x0000000b;
	public static final int	STYLEABLE_116_5				= 0x00000005;
	public static final int	STYLEABLE_131_8				= 0x00000008;
	public static final int	STYLEABLE_133_44			= 0x0000002c;

	public static final int	STYLEABLE_20_21				= 0x00000015;
	public static final int	STYLEABLE_24_14				= 0x0000000e;
	public static final int	STYLEABLE_30_36				= 0x00000024;
	public static final int	STYLEABLE_50_10				= 0x0000000a;
	public static final int	STYLEABLE_75_4				= 0x00000004;
	public static final int	STYLEABLE_79_12				= 0x0000000c;
	public static final int	STYLEABLE_116_6				= 0x00000006;
	public static final int	STYLEABLE_131_9				= 0x00000009;
	public static final int	STYLEABLE_133_45			= 0x0000002d;

	public static final int	STYLEABLE_20_22				= 0x00000016;
	public static final int	STYLEABLE_24_15				= 0x0000000f;
	public static final int	STYLEABLE_30_37				= 0x00000025;
	public static final int	STYLEABLE_50_11				= 0x0000000b;
	public static final int	STYLEABLE_75_5				= 0x00000005;
	public static final int	STYLEABLE_116_7				= 0x00000007;
	public static final int	STYLEABLE_131_10			= 0x0000000a;
	public static final int	STYLEABLE_133_46			= 0x0000002e;

	public static final int	STYLEABLE_20_23				= 0x00000017;
	public static final int	STYLEABLE_24_16				= 0x00000010;
	/**
	 * 0x27 = 39 reads 2130969770 from STYLEABLE_30, two places before its last index, 41. The same
	 * int is entry 15 of STYLEABLE_50 (STYLEABLE_50_15, 0xf), another shared value at a different
	 * position.
	 */
	public static final int	STYLEABLE_30_39				= 0x00000027;
	public static final int	STYLEABLE_50_12				= 0x0000000c;
	public static final int	STYLEABLE_75_6				= 0x00000006;
	public static final int	STYLEABLE_80_0				= 0x00000000;
	public static final int	STYLEABLE_116_8				= 0x00000008;
	/**
	 * 0xc = 12 reads 2130969234 from STYLEABLE_131. STYLEABLE_18 holds that int at index 16, so
	 * code that reads both arrays needs a separate index for each.
	 */
	public static final int	STYLEABLE_131_12			= 0x0000000c;
	public static final int	STYLEABLE_133_47			= 0x0000002f;

	public static final int	STYLEABLE_20_24				= 0x00000018;
	public static final int	STYLEABLE_24_17				= 0x00000011;
	public static final int	STYLEABLE_30_40				= 0x00000028;
	public static final int	STYLEABLE_50_15				= 0x0000000f;
	public static final int	STYLEABLE_75_7				= 0x00000007;
	public static final int	STYLEABLE_80_1				= 0x00000001;
	public static final int	STYLEABLE_116_9				= 0x00000009;
	/**
	 * 0xe = 14 reads 2130969883, the second-to-last of the 16 entries in STYLEABLE_131.
	 */
	public static final int	STYLEABLE_131_14			= 0x0000000e;
	public static final int	STYLEABLE_133_48			= 0x00000030;

	public static final int	STYLEABLE_20_25				= 0x00000019;
	public static final int	STYLEABLE_24_18				= 0x00000012;
	public static final int	STYLEABLE_30_41				= 0x00000029;
	public static final int	STYLEABLE_50_16				= 0x00000010;
	public static final int	STYLEABLE_75_8				= 0x00000008;
	public static final int	STYLEABLE_80_2				= 0x00000002;
	/**
	 * 0x31 = 49 lands in the run 2130969269 to 2130969272 that STYLEABLE_133 stores at indices 47
	 * to 50, so it reads 2130969271.
	 */
	public static final int	STYLEABLE_133_49			= 0x00000031;

	public static final int	STYLEABLE_20_26				= 0x0000001a;
	public static final int	STYLEABLE_24_19				= 0x00000013;
	public static final int	STYLEABLE_75_9				= 0x00000009;
	public static final int	STYLEABLE_80_3				= 0x00000003;
	/**
	 * STYLEABLE_99 has five entries, so its indices run 0 to 4. Index 0 reads 16843093 and index 4
	 * reads 2130969753.
	 */
	public static final int	STYLEABLE_99_0				= 0x00000000;
	public static final int	STYLEABLE_117_0				= 0x00000000;
	/**
	 * STYLEABLE_132 is the one-entry array {2130969933}, so 0 is the only index that reads it
	 * without an exception.
	 */
	public static final int	STYLEABLE_132_0				= 0x00000000;
	public static final int	STYLEABLE_133_50			= 0x00000032;

	public static final int	STYLEABLE_24_20				= 0x00000014;
	public static final int	STYLEABLE_31_0				= 0x00000000;
	/**
	 * Many constants share the value 0, here STYLEABLE_51_0, STYLEABLE_31_0, STYLEABLE_99_0 and
	 * others, so they are interchangeable as numbers. Only the name records which array each one
	 * serves, and passing the wrong one compiles without any warning.
	 */
	public static final int	STYLEABLE_51_0				= 0x00000000;
	public static final int	STYLEABLE_75_10				= 0x0000000a;
	public static final int	STYLEABLE_80_4				= 0x00000004;
	public static final int	STYLEABLE_99_1				= 0x00000001;
	public static final int	STYLEABLE_117_1				= 0x00000001;
	public static final int	STYLEABLE_133_51			= 0x00000033;

	public static final int	STYLEABLE_21_1				= 0x00000001;
	public static final int	STYLEABLE_24_21				= 0x00000015;
	public static final int	STYLEABLE_31_1				= 0x00000001;
	public static final int	STYLEABLE_75_11				= 0x0000000b;
	public static final int	STYLEABLE_80_6				= 0x00000006;
	public static final int	STYLEABLE_99_2				= 0x00000002;
	public static final int	STYLEABLE_117_2				= 0x00000002;
	/**
	 * Index 0 of STYLEABLE_133 reads 16842766, which also opens STYLEABLE_50, STYLEABLE_76 and
	 * STYLEABLE_90. These arrays agree at position 0, but their later positions hold different
	 * ints.
	 */
	public static final int	STYLEABLE_133_0				= 0x00000000;
	public static final int	STYLEABLE_133_52			= 0x00000034;

	public static final int	STYLEABLE_21_2				= 0x00000002;
	/**
	 * 0x17 = 23 is the last valid index of the 24-entry STYLEABLE_24 and reads 2130969765. A value
	 * of 24 would pass compilation and fail at run time with ArrayIndexOutOfBoundsException.
	 */
	public static final int	STYLEABLE_24_23				= 0x00000017;
	public static final int	STYLEABLE_31_2				= 0x00000002;
	public static final int	STYLEABLE_52_0				= 0x00000000;
	public static final int	STYLEABLE_75_12				= 0x0000000c;
	public static final int	STYLEABLE_80_7				= 0x00000007;
	public static final int	STYLEABLE_99_3				= 0x00000003;
	public static final int	STYLEABLE_117_3				= 0x00000003;
	public static final int	STYLEABLE_133_1				= 0x00000001;
	public static final int	STYLEABLE_133_53			= 0x00000035;

	public static final int	STYLEABLE_21_3				= 0x00000003;
	public static final int	STYLEABLE_31_3				= 0x00000003;
	public static final int	STYLEABLE_52_1				= 0x00000001;
	public static final int	STYLEABLE_75_13				= 0x0000000d;
	public static final int	STYLEABLE_80_8				= 0x00000008;
	public static final int	STYLEABLE_99_4				= 0x00000004;
	public static final int	STYLEABLE_117_4				= 0x00000004;
	public static final int	STYLEABLE_133_2				= 0x00000002;
	public static final int	STYLEABLE_133_54			= 0x00000036;

	public static final int	STYLEABLE_21_4				= 0x00000004;
	public static final int	STYLEABLE_31_4				= 0x00000004;
	public static final int	STYLEABLE_75_14				= 0x0000000e;
	public static final int	STYLEABLE_80_9				= 0x00000009;
	public static final int	STYLEABLE_117_5				= 0x00000005;
	public static final int	STYLEABLE_133_3				= 0x00000003;
	public static final int	STYLEABLE_133_55			= 0x00000037;

	public static final int	STYLEABLE_21_5				= 0x00000005;
	public static final int	STYLEABLE_31_5				= 0x00000005;
	public static final int	STYLEABLE_75_15				= 0x0000000f;
	public static final int	STYLEABLE_80_10				= 0x0000000a;
	public static final int	STYLEABLE_100_0				= 0x00000000;
	public static final int	STYLEABLE_117_6				= 0x00000006;
	public static final int	STYLEABLE_133_4				= 0x00000004;
	public static final int	STYLEABLE_133_56			= 0x00000038;

	public static final int	STYLEABLE_21_6				= 0x00000006;
	/**
	 * STYLEABLE_27_3 reads 2130968857, the fourth of 13 entries in STYLEABLE_27. Positions 0 and 1
	 * hold 16843071 and 16843072, so the index counts those two first.
	 */
	public static final int	STYLEABLE_27_3				= 0x00000003;
	public static final int	STYLEABLE_31_6				= 0x00000006;
	public static final int	STYLEABLE_75_16				= 0x00000010;
	public static final int	STYLEABLE_100_1				= 0x00000001;
	public static final int	STYLEABLE_117_9				= 0x00000009;
	public static final int	STYLEABLE_133_5				= 0x00000005;
	public static final int	STYLEABLE_133_57			= 0x00000039;

	public static final int	STYLEABLE_21_7				= 0x00000007;
	public static final int	STYLEABLE_55_0				= 0x00000000;
	/**
	 * 0x13 = 19 reads 2130969827 from the 22-entry STYLEABLE_75, whose valid indices run 0 to 21.
	 * STYLEABLE_75_21 (0x15) reads the last entry, 2130969989.
	 */
	public static final int	STYLEABLE_75_19				= 0x00000013;
	public static final int	STYLEABLE_100_2				= 0x00000002;
	public static final int	STYLEABLE_117_10			= 0x0000000a;
	public static final int	STYLEABLE_133_6				= 0x00000006;
	public static final int	STYLEABLE_133_58			= 0x0000003a;

	public static final int	STYLEABLE_21_8				= 0x00000008;
	/**
	 * STYLEABLE_28 has 11 entries, consecutive ints from 2130968864 to 2130968874, and index 0
	 * reads the first.
	 */
	public static final int	STYLEABLE_28_0				= 0x00000000;
	public static final int	STYLEABLE_32_0				= 0x00000000;
	public static final int	STYLEABLE_55_1				= 0x00000001;
	public static final int	STYLEABLE_75_20				= 0x00000014;
	/**
	 * STYLEABLE_82_0 reads 2130969093. STYLEABLE_82 has five entries, so indices 0 to 4 are in
	 * range for it.
	 */
	public static final int	STYLEABLE_82_0				= 0x00000000;
	public static final int	STYLEABLE_100_3				= 0x00000003;
	public static final int	STYLEABLE_133_7				= 0x00000007;
	public static final int	STYLEABLE_133_59			= 0x0000003b;

	public static final int	STYLEABLE_32_1				= 0x00000001;
	public static final int	STYLEABLE_55_2				= 0x00000002;
	public static final int	STYLEABLE_75_21				= 0x00000015;
	public static final int	STYLEABLE_82_1				= 0x00000001;
	public static final int	STYLEABLE_100_4				= 0x00000004;
	/**
	 * 0x2 reads 16843840 from STYLEABLE_118. STYLEABLE_118 and STYLEABLE_24 begin with the same
	 * five ints (16843039, 16843040, 16843840, 2130968774, 2130968799), so indices 0 to 4 agree
	 * between them; from index 5 on they hold different values.
	 */
	public static final int	STYLEABLE_118_2				= 0x00000002;
	public static final int	STYLEABLE_133_8				= 0x00000008;
	public static final int	STYLEABLE_133_60			= 0x0000003c;

	public static final int	STYLEABLE_22_0				= 0x00000000;
	public static final int	STYLEABLE_32_2				= 0x00000002;
	public static final int	STYLEABLE_82_2				= 0x00000002;
	public static final int	STYLEABLE_100_5				= 0x00000005;
	public static final int	STYLEABLE_118_3				= 0x00000003;
	public static final int	STYLEABLE_133_9				= 0x00000009;
	public static final int	STYLEABLE_133_61			= 0x0000003d;

	public static final int	STYLEABLE_22_1				= 0x00000001;
	public static final int	STYLEABLE_30_0				= 0x00000000;
	/**
	 * STYLEABLE_76_0 reads 16842766 from STYLEABLE_76. That array shares 2130969750 and 2130969783
	 * with STYLEABLE_31 but holds them at indices 2 and 3, where STYLEABLE_31 has them at 4 and 6.
	 */
	public static final int	STYLEABLE_76_0				= 0x00000000;
	public static final int	STYLEABLE_82_3				= 0x00000003;
	public static final int	STYLEABLE_100_6				= 0x00000006;
	public static final int	STYLEABLE_118_4				= 0x00000004;
	public static final int	STYLEABLE_133_10			= 0x0000000a;
	public static final int	STYLEABLE_133_64			= 0x00000040;

	public static final int	STYLEABLE_22_2				= 0x00000002;
	public static final int	STYLEABLE_30_1				= 0x00000001;
	public static final int	STYLEABLE_33_0				= 0x00000000;
	public static final int	STYLEABLE_76_1				= 0x00000001;
	public static final int	STYLEABLE_100_7				= 0x00000007;
	public static final int	STYLEABLE_118_5				= 0x00000005;
	public static final int	STYLEABLE_133_11			= 0x0000000b;
	public static final int	STYLEABLE_133_65			= 0x00000041;

	public static final int	STYLEABLE_22_3				= 0x00000003;
	public static final int	STYLEABLE_30_3				= 0x00000003;
	public static final int	STYLEABLE_33_1				= 0x00000001;
	public static final int	STYLEABLE_76_2				= 0x00000002;
	/**
	 * STYLEABLE_83 is {2130968847, 2130970043}, and index 0 reads the first. Its second int is
	 * also the sole entry of STYLEABLE_128 and index 10 of STYLEABLE_80 (STYLEABLE_80_10, 0xa).
	 */
	public static final int	STYLEABLE_83_0				= 0x00000000;
	public static final int	STYLEABLE_100_8				= 0x00000008;
	public static final int	STYLEABLE_118_6				= 0x00000006;
	public static final int	STYLEABLE_133_12			= 0x0000000c;
	public static final int	STYLEABLE_133_66			= 0x00000042;

	public static final int	STYLEABLE_22_4				= 0x00000004;
	public static final int	STYLEABLE_30_4				= 0x00000004;
	public static final int	STYLEABLE_76_3				= 0x00000003;
	public static final int	STYLEABLE_83_1				= 0x00000001;
	public static final int	STYLEABLE_100_9				= 0x00000009;
	public static final int	STYLEABLE_133_13			= 0x0000000d;
	public static final int	STYLEABLE_133_67			= 0x00000043;

	/**
	 * STYLEABLE_13 has three entries, 2130969435 to 2130969437, and STYLEABLE_13_0 to
	 * STYLEABLE_13_2 name all three positions.
	 */
	public static final int	STYLEABLE_13_0				= 0x00000000;
	public static final int	STYLEABLE_22_5				= 0x00000005;
	public static final int	STYLEABLE_30_5				= 0x00000005;
	public static final int	STYLEABLE_34_0				= 0x00000000;
	public static final int	STYLEABLE_100_10			= 0x0000000a;
	public static final int	STYLEABLE_133_14			= 0x0000000e;
	public static final int	STYLEABLE_133_68			= 0x00000044;

	public static final int	STYLEABLE_13_1				= 0x00000001;
	public static final int	STYLEABLE_22_6				= 0x00000006;
	public static final int	STYLEABLE_30_6				= 0x00000006;
	public static final int	STYLEABLE_34_1				= 0x00000001;
	/**
	 * 0x3 reads 2130969652 from STYLEABLE_61. STYLEABLE_24 holds the run 2130969490, 2130969491,
	 * 2130969492, 2130969652, 2130969654, 2130969655 at indices 14 to 19, while STYLEABLE_61 has
	 * it at 0 to 5. So index 3 here corresponds to index 17 there.
	 */
	public static final int	STYLEABLE_61_3				= 0x00000003;
	public static final int	STYLEABLE_77_1				= 0x00000001;
	/**
	 * STYLEABLE_84_0 reads 2130969753 from the pair {2130969753, 2130969761}. That pair also
	 * appears inside STYLEABLE_24 at indices 21 and 22, STYLEABLE_30 at 37 and 38, and
	 * STYLEABLE_133 at 62 and 63, so an index into STYLEABLE_84 cannot be reused for any of those.
	 */
	public static final int	STYLEABLE_84_0				= 0x00000000;
	public static final int	STYLEABLE_100_11			= 0x0000000b;
	public static final int	STYLEABLE_133_15			= 0x0000000f;
	public static final int	STYLEABLE_133_69			= 0x00000045;

	public static final int	STYLEABLE_13_2				= 0x00000002;
	public static final int	STYLEABLE_22_7				= 0x00000007;
	public static final int	STYLEABLE_30_7				= 0x00000007;
	public static final int	STYLEABLE_34_2				= 0x00000002;
	public static final int	STYLEABLE_61_4				= 0x00000004;
	public static final int	STYLEABLE_77_2				= 0x00000002;
	public static final int	STYLEABLE_84_1				= 0x00000001;
	public static final int	STYLEABLE_100_12			= 0x0000000c;
	/**
	 * STYLEABLE_121 has ten entries. Index 0 reads 16843039, and STYLEABLE_121_9 reads the last,
	 * 2130969761.
	 */
	public static final int	STYLEABLE_121_0				= 0x00000000;
	public static final int	STYLEABLE_133_16			= 0x00000010;
	public static final int	STYLEABLE_133_70			= 0x00000046;

	public static final int	STYLEABLE_22_8				= 0x00000008;
	public static final int	STYLEABLE_30_8				= 0x00000008;
	public static final int	STYLEABLE_61_5				= 0x00000005;
	public static final int	STYLEABLE_77_3				= 0x00000003;
	public static final int	STYLEABLE_100_13			= 0x0000000d;
	public static final int	STYLEABLE_121_1				= 0x00000001;
	public static final int	STYLEABLE_133_17			= 0x00000011;
	public static final int	STYLEABLE_133_71			= 0x00000047;

	public static final int	STYLEABLE_22_9				= 0x00000009;
	public static final int	STYLEABLE_30_9				= 0x00000009;
	public static final int	STYLEABLE_77_4				= 0x00000004;
	/**
	 * STYLEABLE_85 has seven entries, and STYLEABLE_85_0 to STYLEABLE_85_6 cover every position.
	 * Index 0 reads 2130969952 and index 6 reads 2130970009.
	 */
	public static final int	STYLEABLE_85_0				= 0x00000000;
	public static final int	STYLEABLE_100_14			= 0x0000000e;
	public static final int	STYLEABLE_121_2				= 0x00000002;
	public static final int	STYLEABLE_133_18			= 0x00000012;
	public static final int	STYLEABLE_133_72			= 0x00000048;

	public static final int	STYLEABLE_22_10				= 0x0000000a;
	public static final int	STYLEABLE_30_10				= 0x0000000a;
	public static final int	STYLEABLE_77_5				= 0x00000005;
	public static final int	STYLEABLE_85_1				= 0x00000001;
	public static final int	STYLEABLE_100_15			= 0x0000000f;
	public static final int	STYLEABLE_121_3				= 0x00000003;
	public static final int	STYLEABLE_133_19			= 0x00000013;
	public static final int	STYLEABLE_133_73			= 0x00000049;

	public static final int	STYLEABLE_22_11				= 0x0000000b;
	public static final int	STYLEABLE_30_11				= 0x0000000b;
	public static final int	STYLEABLE_77_7				= 0x00000007;
	public static final int	STYLEABLE_85_2				= 0x00000002;
	public static final int	STYLEABLE_121_4				= 0x00000004;
	public static final int	STYLEABLE_133_20			= 0x00000014;

	public static final int	STYLEABLE_22_12				= 0x0000000c;
	public static final int	STYLEABLE_30_12				= 0x0000000c;
	public static final int	STYLEABLE_77_8				= 0x00000008;
	public static final int	STYLEABLE_85_3				= 0x00000003;
	public static final int	STYLEABLE_121_5				= 0x00000005;
	public static final int	STYLEABLE_133_21			= 0x00000015;
	/**
	 * STYLEABLE_134_0 reads 16842804, the int that also opens STYLEABLE_17, STYLEABLE_18,
	 * STYLEABLE_30, STYLEABLE_87, STYLEABLE_114, STYLEABLE_115 and STYLEABLE_136. STYLEABLE_134
	 * itself has three entries, so indices 0 to 2 are valid.
	 */
	public static final int	STYLEABLE_134_0				= 0x00000000;

	public static final int	STYLEABLE_22_13				= 0x0000000d;
	public static final int	STYLEABLE_30_13				= 0x0000000d;
	public static final int	STYLEABLE_77_9				= 0x00000009;
	public static final int	STYLEABLE_85_4				= 0x00000004;
	public static final int	STYLEABLE_121_6				= 0x00000006;
	public static final int	STYLEABLE_133_22			= 0x00000016;
	public static final int	STYLEABLE_134_1				= 0x00000001;

	public static final int	STYLEABLE_22_14				= 0x0000000e;
	public static final int	STYLEABLE_30_14				= 0x0000000e;
	public static final int	STYLEABLE_77_10				= 0x0000000a;
	public static final int	STYLEABLE_85_5				= 0x00000005;
	public static final int	STYLEABLE_121_7				= 0x00000007;
	public static final int	STYLEABLE_133_23			= 0x00000017;
	public static final int	STYLEABLE_134_2				= 0x00000002;

	/**
	 * STYLEABLE_20 has 27 entries, and STYLEABLE_20_0 through STYLEABLE_20_26 name all 27
	 * positions. Index 0 reads 2130968753 and index 26 (0x1a) reads 2130970047.
	 */
	public static final int	STYLEABLE_20_0				= 0x00000000;
	public static final int	STYLEABLE_22_15				= 0x0000000f;
	public static final int	STYLEABLE_30_15				= 0x0000000f;
	public static final int	STYLEABLE_85_6				= 0x00000006;
	public static final int	STYLEABLE_121_8				= 0x00000008;
	public static final int	STYLEABLE_133_24			= 0x00000018;

	public static final int	STYLEABLE_20_1				= 0x00000001;
	public static final int	STYLEABLE_22_16				= 0x00000010;
	public static final int	STYLEABLE_30_16				= 0x00000010;
	/**
	 * STYLEABLE_78_0 reads 16843191. STYLEABLE_78 has ten entries, and STYLEABLE_78_9 reads the
	 * last, 2130969339, which is index 13 of STYLEABLE_100 under STYLEABLE_100_13 (0xd).
	 */
	public static final int	STYLEABLE_78_0				= 0x00000000;
	public static final int	STYLEABLE_121_9				= 0x00000009;
	public static final int	STYLEABLE_133_25			= 0x00000019;

	public static final int	STYLEABLE_20_2				= 0x00000002;
	public static final int	STYLEABLE_30_17				= 0x00000011;
	public static final int	STYLEABLE_78_1				= 0x00000001;
	public static final int	STYLEABLE_86_0				= 0x00000000;
	public static final int	STYLEABLE_133_26			= 0x0000001a;

	/**
	 * Arrays are read by position. In STYLEABLE_1, for example, the 29 ints ascend, so inserting
	 * one in the middle shifts every later entry. Every STYLEABLE_n_i pointing past the insertion
	 * point would then need to grow by one to keep reading the same int.
	 */
	public static final int[]	STYLEABLE_1			= { 2130968764, 2130968772, 2130968773, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969067, 2130969091, 2130969092, 2130969134, 2130969259, 2130969267, 2130969273, 2130969274, 2130969278, 2130969299, 2130969321, 2130969462, 2130969631, 2130969689, 2130969697, 2130969698, 2130969835, 2130969839, 2130969974, 2130969988 };
	/**
	 * STYLEABLE_2 is the single int 16842931, which also heads STYLEABLE_44, STYLEABLE_69 and
	 * STYLEABLE_102. Reading index 0 is the only access to it that does not throw.
	 */
	public static final int[]	STYLEABLE_2			= { 16842931 };
	public static final int[]	STYLEABLE_3			= { 16843071 };
	/**
	 * An empty array: its length is 0, a loop over it runs zero times, and any index, even 0,
	 * throws ArrayIndexOutOfBoundsException. STYLEABLE_14 is empty in the same way.
	 */
	public static final int[]	STYLEABLE_4			= {};
	public static final int[]	STYLEABLE_5			= { 2130968764, 2130968772, 2130968934, 2130969259, 2130969839, 2130969988 };
	public static final int[]	STYLEABLE_6			= { 2130969163, 2130969305 };
	public static final int[]	STYLEABLE_7			= { 16842994, 2130968840, 2130968843, 2130969450, 2130969451, 2130969626, 2130969773, 2130969781 };
	/**
	 * STYLEABLE_8 and STYLEABLE_124 hold the same six ints in the same order but are separate
	 * array objects. So == between them is false while java.util.Arrays.equals returns true, and
	 * editing one list does not change the other.
	 */
	public static final int[]	STYLEABLE_8			= { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[]	STYLEABLE_9			= { 16842960, 16843161 };
	/**
	 * 16843161 is index 0 here and in STYLEABLE_125, but index 1 in STYLEABLE_9.
	 */
	public static final int[]	STYLEABLE_10			= { 16843161, 16843849, 16843850, 16843851 };
	public static final int[]	STYLEABLE_11			= { 16842964, 16843919, 16844096, 2130969134, 2130969164, 2130969439, 2130969440, 2130969441, 2130969824 };
	public static final int[]	STYLEABLE_12			= { 2130969815, 2130969816, 2130969820, 2130969821 };
	public static final int[]	STYLEABLE_13			= { 2130969435, 2130969436, 2130969437 };
	public static final int[]	STYLEABLE_14			= {};
	public static final int[]	STYLEABLE_15			= { 16843033, 2130969803, 2130969971, 2130969972 };
	public static final int[]	STYLEABLE_16			= { 16843074, 2130969965, 2130969966, 2130969967 };
	public static final int[]	STYLEABLE_17			= { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	public static final int[]	STYLEABLE_18			= { 16842804, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130969114, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969138, 2130969198, 2130969234, 2130969243, 2130969352, 2130969443, 2130969883, 2130969938 };
	/**
	 * STYLEABLE_19 opens with two ints below 2130968579, 16842839 and 16842926, at indices 0 and
	 * 1. Any position into its larger values must therefore count those two first.
	 */
	public static final int[]	STYLEABLE_19			= { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968620, 2130968621, 2130968622, 2130968623, 2130968755, 2130968813, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968845, 2130968846, 2130968880, 2130968891, 2130968947, 2130968948, 2130968949, 2130968951, 2130968952, 2130968953, 2130968954, 2130968979, 2130968981, 2130969003, 2130969036, 2130969088, 2130969089, 2130969090, 2130969094, 2130969099, 2130969127, 2130969128, 2130969131, 2130969132, 2130969133, 2130969273, 2130969292, 2130969446, 2130969447, 2130969448, 2130969449, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969660, 2130969661, 2130969662, 2130969688, 2130969690, 2130969708, 2130969710, 2130969711, 2130969712, 2130969743, 2130969746, 2130969747, 2130969748, 2130969791, 2130969792, 2130969847, 2130969906, 2130969908, 2130969909, 2130969910, 2130969912, 2130969913, 2130969914, 2130969915, 2130969926, 2130969927, 2130969991, 2130969992, 2130969994, 2130969995, 2130970050, 2130970065, 2130970066, 2130970067, 2130970070, 2130970071, 2130970072, 2130970073, 2130970075, 2130970076, 2130970077 };
	/**
	 * The 27 entries line up with STYLEABLE_20_0 to STYLEABLE_20_26 declared above. For example,
	 * STYLEABLE_20_18 (0x12) reads 2130969275, the first value after the run that ends at
	 * 2130968792.
	 */
	public static final int[]	STYLEABLE_20			= { 2130968753, 2130968766, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130969275, 2130969276, 2130969351, 2130969543, 2130969547, 2130969638, 2130969640, 2130970046, 2130970047 };
	public static final int[]	STYLEABLE_21			= { 16843065, 2130969264, 2130969300, 2130969568, 2130969766, 2130969768, 2130970003, 2130970006, 2130970011 };
	public static final int[]	STYLEABLE_22			= { 2130968619, 2130968774, 2130969134, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969268, 2130969552, 2130969630, 2130969652, 2130969654, 2130969655, 2130969723 };
	public static final int[]	STYLEABLE_23			= { 16843072, 2130969011, 2130969315, 2130969753, 2130969761 };
	/**
	 * STYLEABLE_24 has 24 entries, indices 0 to 23. Indices 0 to 4 match STYLEABLE_118, and
	 * indices 21 and 22 hold the pair that forms STYLEABLE_84.
	 */
	public static final int[]	STYLEABLE_24			= { 16843039, 16843040, 16843840, 2130968774, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807, 2130968808, 2130969250, 2130969490, 2130969491, 2130969492, 2130969652, 2130969654, 2130969655, 2130969659, 2130969753, 2130969761, 2130969765 };
	public static final int[]	STYLEABLE_25			= { 2130968625 };
	public static final int[]	STYLEABLE_26			= { 2130969707, 2130969764 };
	public static final int[]	STYLEABLE_27			= { 16843071, 16843072, 2130968856, 2130968857, 2130968858, 2130968860, 2130968861, 2130968862, 2130969027, 2130969028, 2130969030, 2130969031, 2130969033 };
	public static final int[]	STYLEABLE_28			= { 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874 };
	public static final int[]	STYLEABLE_29			= { 16843016, 2130968877, 2130968878, 2130968879 };
	/**
	 * STYLEABLE_30 has 42 entries. Its first seven ints are below 2130968883, so STYLEABLE_30_7 is
	 * the first index that reaches 2130968883, and STYLEABLE_30_18 reaches 2130968900.
	 */
	public static final int[]	STYLEABLE_30			= { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968883, 2130968884, 2130968888, 2130968889, 2130968892, 2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968907, 2130968908, 2130968909, 2130968911, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130969150, 2130969265, 2130969279, 2130969283, 2130969726, 2130969753, 2130969761, 2130969770, 2130969928, 2130969943 };
	public static final int[]	STYLEABLE_31			= { 2130968882, 2130968903, 2130968904, 2130968905, 2130969750, 2130969782, 2130969783 };
	public static final int[]	STYLEABLE_32			= { 2130969301, 2130969303, 2130969304 };
	public static final int[]	STYLEABLE_33			= { 2130968923, 2130968926 };
	public static final int[]	STYLEABLE_34			= { 2130968924, 2130969521, 2130969751 };
	public static final int[]	STYLEABLE_35			= { 2130968938, 2130968939, 2130968940, 2130969034, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969181, 2130969245, 2130969546, 2130969737, 2130969739, 2130969825, 2130969974, 2130969976, 2130969977, 2130969984, 2130969987, 2130969990 };
	public static final int[]	STYLEABLE_36			= { 2130969366, 2130969367 };
	public static final int[]	STYLEABLE_37			= { 16843173, 16843551, 16844359, 2130968626, 2130969347 };
	public static final int[]	STYLEABLE_38			= { 16843015, 2130968837, 2130968847, 2130968848 };
	/**
	 * STYLEABLE_39 and STYLEABLE_42 agree through index 12 (16843072). STYLEABLE_42 then adds
	 * 16843189 and 16843190, so 16843551 is index 13 here and index 15 there. A position past 12
	 * taken from one of these arrays does not carry over to the other.
	 */
	public static final int[]	STYLEABLE_39			= { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968794, 2130968795, 2130968796, 2130968876, 2130969016, 2130969017, 2130969113, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969255, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969430, 2130969438, 2130969620, 2130969621, 2130969668, 2130969675, 2130969681, 2130969702, 2130969703, 2130969704, 2130970014, 2130970016, 2130970018, 2130970055 };
	public static final int[]	STYLEABLE_40			= { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968794, 2130968795, 2130968796, 2130968876, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969013, 2130969016, 2130969017, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969255, 2130969360, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969430, 2130969431, 2130969438 };
	public static final int[]	STYLEABLE_41			= { 2130969019, 2130969680 };
	public static final int[]	STYLEABLE_42			= { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968794, 2130968795, 2130968796, 2130968876, 2130969012, 2130969016, 2130969017, 2130969086, 2130969113, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969255, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969430, 2130969438, 2130969620, 2130969621, 2130969668, 2130969675, 2130969681, 2130969704, 2130970016, 2130970018 };
	public static final int[]	STYLEABLE_43			= { 2130969346, 2130969823 };
	public static final int[]	STYLEABLE_44			= { 16842931, 2130969363, 2130969364, 2130969365, 2130969417, 2130969428, 2130969429 };
	public static final int[]	STYLEABLE_45			= { 2130968752, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969565 };
	public static final int[]	STYLEABLE_46			= { 2130968749, 2130968750, 2130968793, 2130968946, 2130969118, 2130969249, 2130969790, 2130969949 };
	public static final int[]	STYLEABLE_47			= { 2130969134 };
	public static final int[]	STYLEABLE_48			= { 2130968937, 2130969134, 2130969174, 2130969175, 2130969265, 2130969770, 2130969774 };
	public static final int[]	STYLEABLE_49			= { 2130968797, 2130968798 };
	public static final int[]	STYLEABLE_50			= { 16842766, 2130968774, 2130968775, 2130968812, 2130969134, 2130969150, 2130969189, 2130969190, 2130969265, 2130969277, 2130969545, 2130969695, 2130969726, 2130969753, 2130969761, 2130969770, 2130970040 };
	public static final int[]	STYLEABLE_51			= { 2130968797 };
	public static final int[]	STYLEABLE_52			= { 2130969332, 2130969444 };
	public static final int[]	STYLEABLE_53			= { 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241 };
	public static final int[]	STYLEABLE_54			= { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969233, 2130969242, 2130969243, 2130969244, 2130970023 };
	public static final int[]	STYLEABLE_55			= { 16843017, 16843264, 2130969247 };
	public static final int[]	STYLEABLE_56			= { 16842755, 16842960, 16842961 };
	/**
	 * STYLEABLE_57 is STYLEABLE_56 without 16842960, so 16842961 sits at index 2 in STYLEABLE_56
	 * and at index 1 here.
	 */
	public static final int[]	STYLEABLE_57			= { 16842755, 16842961 };
	public static final int[]	STYLEABLE_58			= { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[]	STYLEABLE_59			= { 16843173, 16844052 };
	public static final int[]	STYLEABLE_60			= { 2130968628, 2130968809, 2130968831, 2130969035, 2130969056, 2130969293, 2130969294, 2130969295, 2130969296, 2130969650, 2130969728, 2130969729, 2130969733, 2130970057 };
	public static final int[]	STYLEABLE_61			= { 2130969490, 2130969491, 2130969492, 2130969652, 2130969654, 2130969655, 2130969657, 2130969659 };
	public static final int[]	STYLEABLE_62			= { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969060, 2130969248, 2130969620, 2130969622, 2130970014, 2130970016, 2130970018 };
	/**
	 * STYLEABLE_63 and STYLEABLE_65 both have 21 entries and agree at indices 0 to 15. At index
	 * 16, STYLEABLE_65 has 2130970058 where STYLEABLE_63 has 2130970059, so from there on the same
	 * position reads different ints in the two arrays.
	 */
	public static final int[]	STYLEABLE_63			= { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969060, 2130969248, 2130969620, 2130969622, 2130970016, 2130970018, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063 };
	public static final int[]	STYLEABLE_64			= { 2130969060, 2130969113, 2130969248, 2130969344, 2130969622, 2130969668, 2130969670, 2130969671, 2130969672, 2130969673, 2130969784, 2130970016 };
	public static final int[]	STYLEABLE_65			= { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969060, 2130969248, 2130969620, 2130969622, 2130970016, 2130970018, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062 };
	public static final int[]	STYLEABLE_66			= { 2130969248, 2130969622, 2130969623, 2130969624, 2130969641, 2130969643, 2130969644, 2130970020, 2130970021, 2130970022, 2130970052, 2130970053, 2130970054 };
	public static final int[]	STYLEABLE_67			= { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968794, 2130968795, 2130968796, 2130968876, 2130969016, 2130969017, 2130969255, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969430, 2130969438, 2130969544, 2130969549, 2130969567, 2130969571 };
	public static final int[]	STYLEABLE_68			= { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969092, 2130969097, 2130969550, 2130969769 };
	public static final int[]	STYLEABLE_69			= { 16842931, 16842996, 16842997, 16843137 };
	public static final int[]	STYLEABLE_70			= { 2130969298, 2130969302 };
	public static final int[]	STYLEABLE_71			= { 16843436, 16843437 };
	public static final int[]	STYLEABLE_72			= { 2130968767, 2130968768, 2130968769, 2130968770, 2130968774 };
	public static final int[]	STYLEABLE_73			= { 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498 };
	public static final int[]	STYLEABLE_74			= { 16843296, 16843916, 2130969126, 2130969777, 2130969778, 2130969779, 2130969780 };
	/**
	 * STYLEABLE_75 has 22 entries: six ints below 2130968774 at indices 0 to 5, then the larger
	 * ones. The STYLEABLE_75_i constants range from 0 to 21 within it.
	 */
	public static final int[]	STYLEABLE_75			= { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968774, 2130968775, 2130969044, 2130969134, 2130969278, 2130969280, 2130969281, 2130969282, 2130969284, 2130969285, 2130969726, 2130969753, 2130969761, 2130969827, 2130969828, 2130969989 };
	public static final int[]	STYLEABLE_76			= { 16842766, 2130968881, 2130969750, 2130969783 };
	public static final int[]	STYLEABLE_77			= { 16843277, 2130968774, 2130969074, 2130969075, 2130969076, 2130969077, 2130969636, 2130969709, 2130970082, 2130970083, 2130970084 };
	public static final int[]	STYLEABLE_78			= { 16843191, 16843192, 16843193, 16843194, 2130969313, 2130969325, 2130969326, 2130969333, 2130969334, 2130969339 };
	public static final int[]	STYLEABLE_79			= { 16843237, 2130968859, 2130968883, 2130968885, 2130968886, 2130968887, 2130968888, 2130969726, 2130969753, 2130969761, 2130969817, 2130969827, 2130969828 };
	public static final int[]	STYLEABLE_80			= { 16843015, 2130968837, 2130968839, 2130968841, 2130968842, 2130968847, 2130968875, 2130968890, 2130969152, 2130969159, 2130970043 };
	public static final int[]	STYLEABLE_81			= { 2130969818, 2130969819 };
	public static final int[]	STYLEABLE_82			= { 2130969093, 2130969095, 2130969096, 2130969098, 2130969353 };
	public static final int[]	STYLEABLE_83			= { 2130968847, 2130970043 };
	public static final int[]	STYLEABLE_84			= { 2130969753, 2130969761 };
	public static final int[]	STYLEABLE_85			= { 2130969952, 2130969953, 2130969954, 2130969955, 2130970007, 2130970008, 2130970009 };
	public static final int[]	STYLEABLE_86			= { 16843958, 16844159, 2130969443 };
	public static final int[]	STYLEABLE_87			= { 16842804, 16844159, 2130969443 };
	public static final int[]	STYLEABLE_88			= { 2130968774, 2130968925, 2130969345 };
	public static final int[]	STYLEABLE_89			= { 2130969463, 2130969465, 2130969630, 2130969836, 2130969975 };
	public static final int[]	STYLEABLE_90			= { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[]	STYLEABLE_91			= { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130969020, 2130969284, 2130969285, 2130969639, 2130969767, 2130969997 };
	public static final int[]	STYLEABLE_92			= { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969694, 2130969829 };
	public static final int[]	STYLEABLE_93			= { 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578 };
	public static final int[]	STYLEABLE_94			= { 2130968631, 2130968634, 2130969113, 2130969619, 2130969621, 2130969668, 2130969702, 2130969703, 2130969704, 2130970016 };
	public static final int[]	STYLEABLE_95			= { 2130969642, 2130969645 };
	public static final int[]	STYLEABLE_96			= { 2130968746, 2130969057, 2130969360, 2130969580, 2130969620, 2130969771 };
	public static final int[]	STYLEABLE_97			= { 2130969078, 2130969361 };
	public static final int[]	STYLEABLE_98			= { 2130969880, 2130969881, 2130969882 };
	public static final int[]	STYLEABLE_99			= { 16843093, 16843097, 16843173, 2130969489, 2130969753 };
	public static final int[]	STYLEABLE_100			= { 2130968615, 2130968774, 2130969134, 2130969311, 2130969312, 2130969317, 2130969318, 2130969322, 2130969323, 2130969324, 2130969336, 2130969337, 2130969338, 2130969339, 2130969350, 2130969551 };
	public static final int[]	STYLEABLE_101			= { 2130969258, 2130969320, 2130969553, 2130969652, 2130969657, 2130969659, 2130969753, 2130969761 };
	public static final int[]	STYLEABLE_102			= { 16842931, 16842964, 16842973, 16843039, 2130968815, 2130969095, 2130969096, 2130969124, 2130969134, 2130969258, 2130969312, 2130969314, 2130969316, 2130969317, 2130969318, 2130969319, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969335, 2130969337, 2130969339, 2130969340, 2130969551, 2130969753, 2130969761, 2130969830, 2130969831, 2130969832, 2130969833, 2130969998 };
	public static final int[]	STYLEABLE_103			= { 2130968922, 2130969878 };
	public static final int[]	STYLEABLE_104			= { 2130968754, 2130969110, 2130969111, 2130969112, 2130969442, 2130969540, 2130969548, 2130969625, 2130969634, 2130969647, 2130969727, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969999, 2130970000, 2130970001 };
	public static final int[]	STYLEABLE_105			= { 16843126, 16843465, 2130969649 };
	public static final int[]	STYLEABLE_106			= { 2130969814 };
	public static final int[]	STYLEABLE_107			= { 16842972, 16843551, 2130969405, 2130969620, 2130970055 };
	public static final int[]	STYLEABLE_108			= { 2130969521 };
	public static final int[]	STYLEABLE_109			= { 2130969569, 2130970045 };
	public static final int[]	STYLEABLE_110			= { 2130969651, 2130969658 };
	public static final int[]	STYLEABLE_111			= { 16842948, 16842987, 16842993, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969362, 2130969725, 2130969789, 2130969804 };
	public static final int[]	STYLEABLE_112			= { 2130969306 };
	public static final int[]	STYLEABLE_113			= { 2130968804 };
	public static final int[]	STYLEABLE_114			= { 16842804, 16843087, 16843088, 2130968774, 2130969079, 2130969082, 2130969134, 2130969246, 2130969266, 2130969630, 2130969827, 2130969828, 2130969973 };
	public static final int[]	STYLEABLE_115			= { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633, 2130968756, 2130968763, 2130968774, 2130968927, 2130969010, 2130969081, 2130969251, 2130969258, 2130969266, 2130969286, 2130969359, 2130969705, 2130969706, 2130969740, 2130969741, 2130969742, 2130969834, 2130969843, 2130970042, 2130970056 };
	/**
	 * STYLEABLE_116 holds ten ascending ints from 2130969039 to 2130969049, skipping 2130969044.
	 * From index 5 on, each entry is therefore one higher than a plain count would give: index 5
	 * reads 2130969045.
	 */
	public static final int[]	STYLEABLE_116			= { 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049 };
	public static final int[]	STYLEABLE_117			= { 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969753, 2130969761, 2130969827, 2130969828 };
	public static final int[]	STYLEABLE_118			= { 16843039, 16843040, 16843840, 2130968774, 2130968799, 2130969038, 2130969753, 2130969761 };
	public static final int[]	STYLEABLE_119			= { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969256, 2130969257, 2130969348, 2130969349, 2130969570, 2130969950, 2130969951, 2130969956, 2130969957, 2130969958, 2130969962, 2130969963, 2130969964, 2130969968, 2130969969, 2130969970, 2130970003, 2130970004, 2130970005, 2130970010 };
	public static final int[]	STYLEABLE_120			= { 2130969786, 2130969787, 2130969788 };
	public static final int[]	STYLEABLE_121			= { 16843039, 2130968613, 2130968635, 2130968771, 2130968774, 2130968775, 2130969134, 2130969541, 2130969753, 2130969761 };
	public static final int[]	STYLEABLE_122			= { 16842930, 16843126, 16843131, 16843362, 2130969689 };
	public static final int[]	STYLEABLE_123			= { 16842960, 2130969018 };
	public static final int[]	STYLEABLE_124			= { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[]	STYLEABLE_125			= { 16843161 };
	public static final int[]	STYLEABLE_126			= { 2130969083 };
	public static final int[]	STYLEABLE_127			= { 16843044, 16843045, 16843074, 2130969772, 2130969797, 2130969845, 2130969846, 2130969848, 2130969959, 2130969960, 2130969961, 2130970002, 2130970012, 2130970013 };
	public static final int[]	STYLEABLE_128			= { 2130970043 };
	public static final int[]	STYLEABLE_129			= { 16842754, 16842994, 16843087 };
	public static final int[]	STYLEABLE_130			= { 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969872, 2130969873, 2130969875, 2130969876, 2130969877 };
	public static final int[]	STYLEABLE_131			= { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969234, 2130969243, 2130969883, 2130969938 };
	public static final int[]	STYLEABLE_132			= { 2130969933 };
	/**
	 * STYLEABLE_133 has 74 entries, read through STYLEABLE_133_0 up to STYLEABLE_133_73 (0x49),
	 * which reads 2130969842. Indices 62 and 63 hold the pair 2130969753 and 2130969761 that forms
	 * STYLEABLE_84.
	 */
	public static final int[]	STYLEABLE_133			= { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969058, 2130969059, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969165, 2130969260, 2130969261, 2130969262, 2130969263, 2130969269, 2130969270, 2130969271, 2130969272, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969677, 2130969678, 2130969679, 2130969691, 2130969692, 2130969693, 2130969753, 2130969761, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969840, 2130969841, 2130969842 };
	public static final int[]	STYLEABLE_134			= { 16842804, 2130969148, 2130969149 };
	/**
	 * STYLEABLE_135 holds 2130969021 to 2130969026 at indices 5 to 10, while STYLEABLE_1 holds the
	 * same six at indices 3 to 8. So each array needs its own index values for them.
	 */
	public static final int[]	STYLEABLE_135			= { 16842927, 16843072, 2130968838, 2130968935, 2130968936, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969462, 2130969464, 2130969542, 2130969551, 2130969628, 2130969629, 2130969689, 2130969835, 2130969837, 2130969838, 2130969974, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969985, 2130969986 };
	public static final int[]	STYLEABLE_136			= { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968774 };
	public static final int[]	STYLEABLE_137			= { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970014 };
	public static final int[]	STYLEABLE_138			= { 16842960, 2130968762, 2130969014, 2130969015, 2130969129, 2130969361, 2130969617, 2130969668, 2130969805, 2130970015, 2130970017 };
	public static final int[]	STYLEABLE_139			= { 2130969018, 2130969719, 2130969720, 2130969721, 2130969722 };
	public static final int[]	STYLEABLE_140			= { 16842752, 16842970, 2130969653, 2130969656, 2130969948 };
	public static final int[]	STYLEABLE_141			= { 16842964, 2130968774, 2130968775 };
	/**
	 * STYLEABLE_142 holds only 16842948, the same int found at index 0 of STYLEABLE_39,
	 * STYLEABLE_40, STYLEABLE_42, STYLEABLE_67 and STYLEABLE_111. Index 0 is its only valid
	 * position.
	 */
	public static final int[]	STYLEABLE_142			= { 16842948 };
	/**
	 * STYLEABLE_143 has three ascending ints, indices 0 to 2. Its first, 16842960, also appears in
	 * STYLEABLE_9, STYLEABLE_56, STYLEABLE_123 and STYLEABLE_138, at position 0 in some of them
	 * and at later positions in others.
	 */
	public static final int[]	STYLEABLE_143			= { 16842960, 16842994, 16842995 };
}
