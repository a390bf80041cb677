/*
 * Holds only the nested NetType enum, with no methods or state.
 */
package com.evtevik.feichangyunke.netstatus;

/**
 * Network states handed to the screens' network callbacks.
 */
public class NetUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }
}
