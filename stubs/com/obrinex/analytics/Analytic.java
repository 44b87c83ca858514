/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: holds the one shared LoggerApi the app logs its analytics events to.
 */
package com.obrinex.analytics;

/**
 * Entry point of the analytics module.
 */
public final class Analytic {

    /**
     * The shared event logger.
     */
    public static final LoggerApi loggerApi = new LoggerApi();

    private Analytic() {
    }
}
