/*
 * A failed download's cause: a server error carries the HTTP code and message, a connection error
 * the thrown exception.
 */
package com.downloader;

/**
 * Part of the PRDownloader replacement: why a download failed, the server's answer or the
 * connection's.
 */
public class Error {
    public final boolean serverError;
    public final boolean connectionError;
    public final String serverErrorMessage;
    public final int responseCode;
    public final Throwable connectionException;

    public Error(boolean serverError, boolean connectionError, String serverErrorMessage, int responseCode, Throwable connectionException) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.serverErrorMessage = serverErrorMessage;
        this.responseCode = responseCode;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
