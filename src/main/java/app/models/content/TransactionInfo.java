/*
 * Carries one transaction's emitter state, emitter id, transmit state and message, and folds the
 * two states into a single ResultStatus. Transmit failures take priority over whatever the emitter
 * reports.
 */
package app.models.content;

import com.brisavik.prinefen.models.EmitterStatus;

import java.io.Serializable;

public final class TransactionInfo implements Serializable {
    private final EmitterStatus emitterStatus;

    private final String emitterId;

    private final TransmitStatus transmitStatus;

    private final String message;

    public TransactionInfo(EmitterStatus emitterStatus, String emitterId, TransmitStatus transmitStatus, String message) {
        this.emitterStatus = emitterStatus;
        this.emitterId = emitterId;
        this.transmitStatus = transmitStatus;
        this.message = message;
    }

    /**
     * Checks REJECTED and TIMEOUT first, so a rejected transmit yields REJECTED even when
     * emitterStatus is TERMINATED. VALID, PENDING and TRANSMIT fall through to the emitter checks.
     * There, a null emitterStatus counts as ACTIVATE, as does any emitter constant that the switch
     * does not list.
     */
    public final ResultStatus getOverallStatus() {
        if (this.transmitStatus == TransmitStatus.REJECTED) {
            return ResultStatus.REJECTED;
        } else if (this.transmitStatus == TransmitStatus.TIMEOUT) {
            return ResultStatus.TIMEOUT;
        } else if (this.emitterStatus == null) {
            return ResultStatus.ACTIVATE;
        } else {
            switch (emitterStatus) {
                case INACTIVATE :
                    return ResultStatus.INACTIVATE;
                case BLACKLISTED:
                     return ResultStatus.BLACKLISTED;
                case TRANSMITTED:
                    return ResultStatus.TRANSMITTED;
                case TERMINATED:
                    return ResultStatus.TERMINATED;
                default:
                    return ResultStatus.ACTIVATE;
            }
    }
    }
}
