// Replacement for the Tencent COS XML SDK: the answer to an upload.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class PutObjectResult extends CosXmlResult {
    public String eTag;
}
