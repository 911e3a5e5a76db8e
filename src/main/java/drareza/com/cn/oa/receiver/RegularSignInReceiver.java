/*
 * Broadcast receiver that starts RegularSignInService when it receives the
 * drareza.com.cn.oa.receiver action while the main screen is flagged alive. Any other action, or a
 * main screen that is not alive, leaves it doing nothing.
 */
package drareza.com.cn.oa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.service.RegularSignInService;

/**
 * 定时签到广播，主界面存活时启动签到服务
 */
public class RegularSignInReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("drareza.com.cn.oa.receiver") && OaHelper.getIsMainAlive()){
            Intent startService = new Intent(context, RegularSignInService.class);
            context.startService(startService);
            Log.i("RegularSignInReceiver:", "RegularSignInSuccess");
        }
    }
}
