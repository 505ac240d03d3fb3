package app.postprocess;

import java.io.IOException;

import l9.e_2;
import l9.y_2;
import l9.z_2;

import s9.a_2;
import t9.c_2;

public class PostProcessAdapterFactory implements z_2 {
    @Override
    public <T> y_2<T> a(e_2 gson, a_2<T> type) {
        final y_2<T> delegate = gson.q(this, type);
        return new y_2<T>() {
            @Override
            public void d(c_2 out, T value) throws IOException {
                delegate.d(out, value);
            }

            @Override
            public T b(t9.a_2 in) throws IOException {
                T obj = delegate.b(in);
                if (obj instanceof PostProcessable) {
                    ((PostProcessable) obj).postProcess();
                }
                return obj;
            }
        };
    }
}
