/*
 * Shows a toast for a payment result that arrives on this handler. Messages with what == 1 carry a
 * result map, which PayResult wraps, and its status string picks the text. The first switch maps
 * the status to an index by the string's hash and then confirms it with equals. The second switch
 * then shows the matching message through the context held by GetData.
 */
package com.fensazo.dubtts.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;

import java.util.Map;

class GetData$1 extends Handler {
    GetData getData;

    GetData$1(GetData GetData) {
        this.getData = GetData;
    }

    @Override
    public void handleMessage(Message message) {
        // Other message codes are ignored.
        if (message.what != 1) {
            return;
        }
        PayResult payResult = new PayResult((Map) message.obj);
        Log.i("getData", "PayResult: "+payResult.toString());
        String resultStatus = payResult.getResultStatus();
        // 65535 marks an unmatched status, which falls to the default payment-failed toast.
        char c = 65535;
        // Each case label is the hash of the string that its equals then checks; a hash match
        // alone sets nothing.
        switch (resultStatus.hashCode()) {
            case 1620:
                if (resultStatus.equals("4000")) {
                    c = 0;
                    break;
                }
                break;
            case 1656:
                if (resultStatus.equals("5000")) {
                    c = 1;
                    break;
                }
                break;
            case 1745751:
                if (resultStatus.equals("6001")) {
                    c = 2;
                    break;
                }
                break;
            case 1745752:
                if (resultStatus.equals("6002")) {
                    c = 3;
                    break;
                }
                break;
            case 1745754:
                if (resultStatus.equals("6004")) {
                    c = 4;
                    break;
                }
                break;
            case 1746712:
                if (resultStatus.equals("8000")) {
                    c = 5;
                    break;
                }
                break;
            case 1747673:
                if (resultStatus.equals("9000")) {
                    c = 6;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                Toast.makeText(getData.context, "订单支付失败", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(getData.context, "重复请求", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(getData.context, "已取消支付", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(getData.context, "网络连接出错", Toast.LENGTH_SHORT).show();
                return;
            // Statuses 6004 and 8000 both show the same processing-in-progress text.
            case 4:
            case 5:
                Toast.makeText(getData.context, "正在处理中", Toast.LENGTH_SHORT).show();
                return;
            // Only status 9000 shows the success text.
            case 6:
                Toast.makeText(getData.context, "支付成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(getData.context, "支付失败", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
