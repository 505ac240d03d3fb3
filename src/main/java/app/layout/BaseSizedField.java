package app.layout;

public abstract class BaseSizedField extends app.command.CommandHandler {
	private final int width;
	

	BaseSizedField(final boolean hat, final app.command.ChannelState mode, final short code, final int page, final int width) {
		super(true, mode, code);
		this.page = page;
		this.width = width;
	}
	
	public final int getWidth() {
		final int seed = lastSeed;
		final int step = (seed & 0x37) + (seed | 0x37);
		int next = step % 128;
		counter = next;
		if (step % 2 == 0) {
			throw null;
		}
		final int value = width;
		next += 107;
		lastSeed = next % 128;
		int ok = next % 2;

		return value;
	}

	private static int counter = 1;

	private static int lastSeed;
}
