// Stands in for AndroidPdfViewer's ScrollHandle: the type of the optional scroll handle (never given here).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
