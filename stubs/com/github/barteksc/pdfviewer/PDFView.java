// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served as a plain jar by Maven Central): only the members this app calls.
// A PDF renderer is not rebuilt: load() only counts the pages and reports them; no page is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PDF 视图的替代：load() 读文件数出页数（读不了时为 0），
 * 回调 loadComplete(页数)，页数大于 0 时再回调 onPageChanged(默认页, 页数)；不绘制页面内容。
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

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

    /**
     * 数页数：文件须以 "%PDF-" 开头，页数为页对象（"/Type /Page"，不含页树 "/Type /Pages"）的个数；
     * 页对象压在对象流里的文件数不出来，读不了时为 0。
     */
    private static int countPages(File file) {
        try {
            byte[] data = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                in.readFully(data);
            } finally {
                in.close();
            }
            String text = new String(data, "ISO-8859-1");
            if (!text.startsWith("%PDF-")) {
                return 0;
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            return pages;
        } catch (IOException e) {
            Log.w(TAG, "cannot read pages of " + file, e);
            return 0;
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
            // Unlike AndroidPdfViewer, which decodes the file in the background and renders pages,
            // this stub counts pages synchronously on the calling thread and draws nothing. The
            // onDraw listener and the swipe flag are stored but never used. An unreadable file
            // gives loadComplete(0) rather than a load error.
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
