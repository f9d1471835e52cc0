// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served as a plain jar by Maven Central): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

/**
 * 一页画完后在其上追加绘制；本替代实现不绘制页面，因此不会回调。
 */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
