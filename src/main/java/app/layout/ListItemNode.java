package app.layout;

import app.hce.SecurePacket;

final class ListItemNode extends BaseSizedField {

	ListItemNode(final ListItemModel parent, final app.command.ChannelState mode, final short code, final int page, final int width) {
		super(true, mode, code, page, width);
		owner = parent;

	}

	@Override
	public final boolean handle(final String text, final crypto.ScmCipher cipher) {
		final int current = tick;
		final int step = (current & 0x35) + (current | 0x35);
		tickNext = step % 128;
		int ok = step % 2;
		if (getMode() == app.command.ChannelState.primary) {
			final int seed = tick;
			final int next = (seed ^ 0x1d) + ((seed & 0x1d) << 1);
			tickNext = next % 128;

			setMode(app.command.ChannelState.secondary);

			final int last = tick + 92 - 1;
			tickNext = last % 128;
			ok = last % 2;

			return true;
		}

		return false;
	}

	@Override
	public final void forward(final SecurePacket request, final crypto.ScmCipher cipher, final app.crypto3.PurchaseDetails manager) {
		final int step = tick + 8 - 1;
		tickNext = step % 128;
		int ok = step % 2;

		owner.increment();
		final int current = tick;
		final int next = (current ^ 0x4b) + ((current & 0x4b) << 1);
		tickNext = next % 128;
		if (next % 2 != 0) {
			return;
		}
		int fault = 76 / 0;
	}

	private final ListItemModel owner;

	private static int tick;

	private static int tickNext;

	static {
		tickNext = 1;
	}
}
