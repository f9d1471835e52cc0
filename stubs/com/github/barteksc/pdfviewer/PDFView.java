// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served as a plain jar by Maven Central): only the members this app calls.
// A PDF renderer is not rebuilt: load() only counts the pages and reports them; no page is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

/**
 * PDF 视图的替代：load() 用系统 PdfRenderer 数出页数（读不了时为 0），
 * 回调 loadComplete(页数)，页数大于 0 时再回调 onPageChanged(默认页, 页数)；不绘制页面内容。
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private int mPageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return mPageCount;
    }

    private static int countPages(File file) {
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            return renderer.getPageCount();
        } catch (Throwable e) {
            Log.w(TAG, "cannot read pages of " + file, e);
            return 0;
        } finally {
            try {
                if (renderer != null) {
                    renderer.close();
                } else if (fd != null) {
                    fd.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /** 载入配置：链式设置后调用 load()。 */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnDrawListener onDrawListener;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            this.onDrawListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            mPageCount = countPages(file);
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(mPageCount);
            }
            if (mPageCount > 0 && onPageChangeListener != null) {
                int page = Math.max(0, Math.min(defaultPage, mPageCount - 1));
                onPageChangeListener.onPageChanged(page, mPageCount);
            }
        }
    }
}
