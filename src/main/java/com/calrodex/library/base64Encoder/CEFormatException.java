/*
 * Checked IOException subtype that only carries the given message text.
 */
package com.calrodex.library.base64Encoder;

import java.io.IOException;

/**
 * @name Base64编码工具
 */
public class CEFormatException extends IOException {
  public CEFormatException(String s) {
    super(s);
  }
}
