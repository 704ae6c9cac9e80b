/*
 * Copies the resultStatus, result and memo entries of a payment result map into fields. Other keys
 * are ignored, and a missing key leaves its field null. toString joins all three into the text
 * passed to onError.
 */
package com.syvonia.android.alipayapi;

import java.util.Map;
import java.util.Set;

public class PayResult {

    String resultStatus;
    String result;
    String memo;

    public PayResult(Map<String, String> resultMap){
        Set<String> strings = resultMap.keySet();
        for(String s : strings){
            if(s.equals("resultStatus"))
                this.resultStatus = resultMap.get(s);

            if(s.equals("result"))
                this.result = resultMap.get(s);

            if(s.equals("memo"))
                this.memo = resultMap.get(s);
        }
    }

    @Override
    public String toString() {
        return "返回值：" + "resultStatus='" + resultStatus + ", result='" + result  + ", memo='" + memo ;
    }
}
