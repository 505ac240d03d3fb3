/*
 * Great-circle distance in meters between two latitude/longitude points given in degrees, by the
 * haversine formula.
 */
package app.util;

public final class GeoUtils {

    /**
     * Example: points one degree of latitude apart give about 111,171 m, since the radius used is
     * 3958.75 × 1609, about 6,369,629 m.
     */
    public static double haversineMeters(double lat1, double lon1, double lat2, double lon2) {
        double dl = Math.toRadians(lat2 - lat1);
        double dg = Math.toRadians(lon2 - lon1);
        double a  = Math.sin(dl / 2) * Math.sin(dl / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dg / 2) * Math.sin(dg / 2);
        // earth radius in miles -> meters
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 3958.75 * 1609.0;
    }
}
