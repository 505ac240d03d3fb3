/*
 * Classifies status codes by hundreds digit via integer division: 204 / 100 = 2 is success, while
 * 199 matches none.
 */
package app.task;

public class HttpStatus {
    public static boolean isSuccess(int code) {
        return code / 100 == 2;
    }

    public static boolean isRedirection(int code) {
        return code / 100 == 3;
    }

    public static boolean isClientError(int code) {
        return code / 100 == 4;
    }

    public static boolean isServerError(int code) {
        return code / 100 == 5;
    }
}
