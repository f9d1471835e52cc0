/*
 * Callback for a file save; SHOperateFileUtil calls success with the written file's path.
 */
package com.calrodex.library.util.operate_to_sd_card;

public interface SHFileSaveListener {

    /**
     * 文件保存成功
     * @param FileAbsolutePath 绝对路径
     */
    void success(String FileAbsolutePath);

    void fail(String msg);
}
