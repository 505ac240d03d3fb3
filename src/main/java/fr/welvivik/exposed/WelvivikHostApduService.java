/*
 * Final host card emulation service that inherits everything from HceService.
 */
package fr.welvivik.exposed;

import app.connection.HceService;

public final class WelvivikHostApduService extends HceService {

}
