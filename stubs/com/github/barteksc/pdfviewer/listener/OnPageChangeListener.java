// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served as a plain jar by Maven Central): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/**
 * 当前页变化；page 从 0 开始。
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
