/*
 * Event describing connectivity: whether the device is connected, plus the network type from the
 * utility library's NetworkUtils. Both values are set in the constructor and held in public
 * fields.
 */
package cn.com.pl.bean.event;

import com.blankj.utilcode.util.NetworkUtils;

/*************************************************************
 * Description: 网络改变通知
 *************************************************************/
public class NetworkChangeEvent {

    public boolean mIsConnected;
    public NetworkUtils.NetworkType mNetworkType;

    public NetworkChangeEvent(boolean isConnected, NetworkUtils.NetworkType networkType) {
        this.mIsConnected = isConnected;
        this.mNetworkType = networkType;
    }

}
