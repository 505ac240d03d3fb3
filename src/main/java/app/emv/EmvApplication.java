/*
 * Minimal contract for an EMV application that exposes only its current status.
 */
package app.emv;

public interface EmvApplication {
    ApplicationStatus getStatus();
}
