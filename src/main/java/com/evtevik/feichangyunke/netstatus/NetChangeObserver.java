package com.evtevik.feichangyunke.netstatus;

/**
 * 网络状态监听的观察者.
 * <p>
 * 当网络状态发生改变时,观察者会收到通知.
 */
public class NetChangeObserver {

    /**
     * 当前有网络连接
     *
     * @param type 网络类型
     */
    public void onNetConnected(NetUtils.NetType type) {
    }

    /**
     * 当前无网络连接
     */
    public void onNetDisConnect() {
    }
}
