// Replacement for the Tencent Cloud core SDK: the credentials a request is made with.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();

    String getSecretKey();
}
