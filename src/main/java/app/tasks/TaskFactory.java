/*
 * Builds a scheduled Task from a context, a payload, a deadline Date and PurchaseDetails.
 */
package app.tasks;

import android.content.Context;

import messages.Payload;
import app.crypto3.PurchaseDetails;
import scheduling.Task;

import java.util.Date;

public interface TaskFactory {
    Task create(Context context, Payload message, Date deadline, PurchaseDetails purchase);
}
