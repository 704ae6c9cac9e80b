/*
 * Replacement for the app's own server: a refused request. The server answers it with err_code
 * 1001 (the framework's ErrorCode.COMMON_ERROR) and the message, which the app shows.
 */
package com.syvonia.server;

final class Failure extends Exception {
    Failure(String message) {
        super(message);
    }
}
