// Stand-in for android-pdf-viewer (a renderer that cannot be had here):
// told that a page could not be shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

  void onPageError(int page, Throwable t);
}
