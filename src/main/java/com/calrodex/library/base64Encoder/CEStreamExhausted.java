package com.calrodex.library.base64Encoder;

import java.io.IOException;

/**
 * @name Base64编码工具
 */
public class CEStreamExhausted extends IOException {
}
