package com.drareza.module_im_chat.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.com.pl.im.OAWebSocket;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Registered by the main screens for CONNECTIVITY_ACTION. When the network is back and the chat
 * connection is closed (OAWebSocket stops retrying while there is no network), it connects again.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Connecting or reconnecting states are left to OAWebSocket's own retry.
        if (NetworkUtils.isConnected() && OAWebSocket.getCurrentState() == OAWebSocket.CONNECT_CLOSED) {
            OAWebSocket.getInstance().startConnect();//网络恢复 重新连接
        }
    }
}
