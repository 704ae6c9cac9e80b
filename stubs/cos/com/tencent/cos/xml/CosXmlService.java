// Replacement for the Tencent COS XML SDK: uploads a file by HTTP PUT (OkHttp) to the URL its
// config gives for the bucket and key, with the session token of the credential provider.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlService {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        String url = config.getObjectUrl(request.getBucket(), request.getCosPath());
        Request.Builder http = new Request.Builder().url(url)
                .put(RequestBody.create(new File(request.getSrcPath()), MediaType.parse("application/octet-stream")));
        QCloudCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (Exception e) {
            throw new CosXmlClientException("no credentials", e);
        }
        // Only the session token header is set and no Authorization signature is sent, unlike the
        // real SDK, which signs each request with the credentials' secret id and key.
        if (credentials instanceof SessionQCloudCredentials) {
            http.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        try (Response response = client.newCall(http.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException(response.code(), "PUT " + url + ": " + response.code());
            }
            PutObjectResult result = new PutObjectResult();
            result.httpCode = response.code();
            result.accessUrl = url;
            result.eTag = response.header("ETag");
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException("PUT " + url + " failed", e);
        }
    }

    /** Uploads on a background thread and reports to listener on that thread. */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        executor.execute(() -> {
            try {
                listener.onSuccess(request, putObject(request));
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        });
    }
}
