// Stand-in for MobSDK (com.mob:MobSDK), which no registry serves: only what this app calls.
package com.mob;

import android.content.Context;

/**
 * There is no Mob service behind this stand-in: nothing to start and nobody to tell.
 */
public class MobSDK {

    public static void init(Context context) {
    }

    /**
     * Does nothing; callback is not called.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
