/*
 * Holds a name, a count that setCount can replace, and a start and an end date; the other fields
 * are fixed at construction. Every getter and setCount also advances two static counters that all
 * instances share, so those counters depend on the order of calls across all records.
 */
package app.codec4;

import java.util.Date;

public final class Record {

	private final String         name;
	private       int            count;
	private final Date           startDate;
	private final Date           endDate;
	/**
	 * Shared by every instance and not synchronized; each accessor rewrites one or both with a sum
	 * reduced modulo 128.
	 */
	private static int rotateTail = 1, rotateHead = 0;
	
	public Record(String name, int count, Date startDate, Date endDate) {
		this.name = name;
		this.count = count;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public final String getName() {
		int tail = rotateTail;
		// Xor plus the doubled and-mask equals tail + 9, so from the initial tail of 1 this gives
		// 10; the later step then stores 1 + 14 - 1 = 14 into rotateHead.
		int next = (tail ^ 0b1001) + ((tail & 0b1001) << 1);
		rotateHead = next % 128;
		if ((next % 2) != 0) {
			throw null;
		}
		String name = this.name;
		tail += 14;
		int after = tail - 1;
		rotateHead = after % 128;
		if ((after % 2) != 0) {
			throw null;
		}
		return name;
	}

	public final int getCount() {
		// With rotateTail at 1, next and head are 122; adding 66 and subtracting 1 gives 187,
		// which is stored as 59 after the modulo.
		int next = rotateTail + 122 - 1;
		int head = next % 128;
		rotateHead = head;
		int count;
		if ((next % 2) == 0) {
			count = this.count;
		} else {
			count = this.count;
			int fault = 17 / 0;
		}
		head += 66;
		int after = head - 1;
		rotateTail = after % 128;
		return count;
	}

	public final void setCount(int count) {
		int tail = rotateTail;
		// Doubled or-mask minus xor equals tail + 79, so a tail of 1 gives 80; two lines later
		// tail + 23 overwrites it.
		int next = ((tail | 0b1001111) << 1) - (tail ^ 0b1001111);
		rotateHead = next % 128;
		this.count = count;
		int after = tail + 24 - 1;
		rotateHead = after % 128;
	}

	public final Date getStartDate() {
		int head = rotateHead;
		// The same identity yields rotateHead + 47 here, and the xor-and sum below adds 25 to
		// tail.
		int next = ((head | 0b101111) << 1) - (head ^ 0b101111);
		int tail = next % 128;
		rotateTail = tail;
		if ((next % 2) == 0) {
			throw null;
		}
		Date startDate = this.startDate;
		int after = (tail ^ 0b11001) + ((tail & 0b11001) << 1);
		rotateHead = after % 128;
		if ((after % 2) != 0) {
			int fault = 25 / 0;
		}
		return startDate;
	}



	public final Date getEndDate() {
		int next = rotateTail + 76 - 1;
		int head = next % 128;
		rotateHead = head;
		Date endDate = this.endDate;
		// The low bit plus head-or-1 equals head + 1 for any non-negative head.
		int after = (head & 1) + (head | 1);
		rotateTail = after % 128;
		if ((after % 2) == 0) {
			throw null;
		}
		return endDate;
	}

}
