package com.baidu.idl.face.platform.model;

/**
 * Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.model.ImageInfo: one captured face
 * image, Base64-encoded.
 */
public class ImageInfo {
    private String base64;

    public String getBase64() {
        return base64;
    }
}
