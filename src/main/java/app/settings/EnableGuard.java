/*
 * Holds an enabled flag that is set once by the subclass constructor. isEnabled reads it, and
 * requireEnabled throws InvalidPayloadException with the caller's message when it is false. The
 * static counter and flag fields are shared by all instances, and both methods advance them.
 */
package app.settings;

import welvivik.session.InvalidPayloadException;

abstract class EnableGuard<T> {

    private final boolean enabled;

    EnableGuard(boolean b)
    {
        enabled = b;
    }

    final boolean isEnabled()
    {
        int c = counter;
        // (c & 0x37) + (c | 0x37) equals c + 0x37. For example, c = 1 gives 56.
        int i = (c & 0x37) + (c | 0x37);
        int i1 = i % 128;
        flag = i1;
        int i2 = i % 2;
        boolean enabled = this.enabled;
        // (a ^ b) + ((a & b) << 1) is another way of writing a + b, so i3 is i1 + 0x73.
        int i3 = (i1 ^ 0x73) + ((i1 & 0x73) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        return enabled;
    }

    final void requireEnabled(String msg)
    {
        try {
            int c = counter;
            // ((c | 0x7b) << 1) - (c ^ 0x7b) equals c + 0x7b.
            int i = ((c | 0x7b) << 1) - (c ^ 0x7b);
            flag = i % 128;
            if (i % 2 == 0) {
                if (!isEnabled())
                    throw new InvalidPayloadException(msg);
            } else {
                boolean enabled = isEnabled();
                int i3 = 2 / 0;
                if (!enabled)
                    throw new InvalidPayloadException(msg);
            }
            int f = flag;
            int i3 = (f & 0x4f) + (f | 0x4f);
            counter = i3 % 128;
            if (i3 % 2 == 0)
                throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int counter = 1;
    private static int flag;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
