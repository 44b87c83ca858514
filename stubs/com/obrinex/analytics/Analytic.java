/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): holds the shared LoggerApi.
 */
package com.obrinex.analytics;

public class Analytic {

    public static final LoggerApi loggerApi = new LoggerApi();
}
