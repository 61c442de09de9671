/*
 * Builds an object address from http, the bucket name as a subdomain of the session bean's
 * endpoint, and the key. When no OSS bean is stored, it returns null instead.
 */
package com.fensazo.dubtts.utils;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;

public class OssUrlUtils {

    public static String buildOssUrl(String bucketName, String objectKey) {
        AliOssBean ossBean = UserSessionUtils.getAliOssBean();
        if (ossBean != null) {
            return "http://" + bucketName + "." + ossBean.getEndpoint() + "/" + objectKey;
        } else {
            return null;
        }
    }
}
