package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's AliOssBean (not served): only the members this app calls.
 * JSON {"bucketName","accessKeyId","accessKeySecret","endpoint"}.
 */
public class AliOssBean {
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint;

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
