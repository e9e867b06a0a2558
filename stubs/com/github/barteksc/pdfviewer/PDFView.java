// Stands in for AndroidPdfViewer's PDFView: draws no page; counts the file's pages ("/Type /Page" objects), starts at the default page and turns pages on a swipe, reporting both.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private int pageCount;
    private int currentPage;
    private boolean swipe;
    private boolean horizontal;
    private OnPageChangeListener onPageChangeListener;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows the given page (kept within the document) and reports it. */
    private void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipe) {
            float moved = horizontal ? event.getX() - downX : event.getY() - downY;
            if (Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // Each swipe past the touch slop turns exactly one page, forward when the finger
                // moves left or up, whereas the library scrolls the pages by the distance dragged.
                int next = currentPage + (moved < 0 ? 1 : -1);
                if (next >= 0 && next < pageCount) jumpTo(next);
            }
        }
        return true;
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Drawing options: this stand-in draws nothing, so they change nothing. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * The library uses this to open an encrypted file; here it is ignored, and the file's
         * bytes are still only searched for page objects.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * The library opens the file in the background and reports failure to its error listener;
         * here reading happens on the calling thread and a read failure throws
         * IllegalStateException.
         */
        public void load() {
            String text;
            try {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            int pages = 0;
            Matcher matcher = PAGE.matcher(text);
            while (matcher.find()) pages++;
            pageCount = pages;
            swipe = enableSwipe;
            horizontal = swipeHorizontal;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
            jumpTo(defaultPage);
        }
    }
}
