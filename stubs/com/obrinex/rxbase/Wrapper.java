/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): base of the integrations that
 * Framework.init creates by their no-arg constructor.
 */
package com.obrinex.rxbase;

import org.json.JSONObject;

public abstract class Wrapper {

    public abstract void onInit(JSONObject config);
}
