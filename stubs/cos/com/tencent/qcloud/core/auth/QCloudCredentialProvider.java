// Replacement for the Tencent Cloud core SDK: where a service gets its credentials from.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws Exception;
}
