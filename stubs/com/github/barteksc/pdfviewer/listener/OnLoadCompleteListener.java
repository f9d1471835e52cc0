// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served as a plain jar by Maven Central): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/**
 * 文档载入完成，nbPages 为总页数。
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
