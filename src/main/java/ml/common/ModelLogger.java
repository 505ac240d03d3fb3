/*
 * Pairs the given ModelOptions with a zzpr logger obtained through zzqc.zzb("common") at
 * construction; both fields are final and are set once.
 */
package ml.common;

import com.google.android.gms.internal.mlkit_common.zzpr;
import com.google.android.gms.internal.mlkit_common.zzqc;

import model.ModelOptions;

public final class ModelLogger {

    private final ModelOptions options;
    private final zzpr logger;

    public ModelLogger(ModelOptions options) {
        zzpr commonLogger = zzqc.zzb("common");

        this.options = options;
        this.logger = commonLogger;
    }
}
