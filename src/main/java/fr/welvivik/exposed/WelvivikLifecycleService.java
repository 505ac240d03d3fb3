/*
 * Final service whose behaviour comes entirely from LifecycleService.BaseLifecycleService.
 */
package fr.welvivik.exposed;

import app.job.LifecycleService;

public final class WelvivikLifecycleService extends LifecycleService.BaseLifecycleService {

}
