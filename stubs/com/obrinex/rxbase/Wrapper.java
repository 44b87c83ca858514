/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the base class of every integration that Framework.init creates; Framework hands each
 * created integration the parsed app config through onInit.
 */
package com.obrinex.rxbase;

import org.json.JSONObject;

/**
 * Base of the integrations passed to Framework.init. Subclasses need a public no-arg constructor,
 * because Framework creates them by reflection.
 */
public abstract class Wrapper {

    /**
     * Called once by Framework.init right after this integration is created.
     *
     * @param config the parsed app config, never null
     */
    public abstract void onInit(JSONObject config);
}
