// Stand-in for android-pdf-viewer's PDFView. The real view renders pages with a native PDF library
// that cannot be had here, so this is a plain view that draws nothing: fromFile(...) gives a
// Configurator that keeps the listeners (in the private fields onLoadCompleteListener,
// onRenderListener, onErrorListener, onPageErrorListener and onDrawListener, which the app reads by
// reflection); load() checks the file (readable, starting with "%PDF-"), counts its pages
// ("/Type /Page" objects) and then, on the main thread, calls the load and render listeners with
// that count, or the error listener with what went wrong.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

  private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean recycled = true;
  private int pageCount;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  /** Drops the loaded document; listeners of a load still under way are no longer called. */
  public void recycle() {
    recycled = true;
    pageCount = 0;
    mainHandler.removeCallbacksAndMessages(null);
  }

  public boolean isRecycled() {
    return recycled;
  }

  public int getPageCount() {
    return pageCount;
  }

  /** The number of pages of a PDF file; throws when the file is no PDF. */
  static int countPages(File file) throws IOException {
    byte[] bytes = Files.readAllBytes(file.toPath());
    String text = new String(bytes, StandardCharsets.ISO_8859_1);
    if (!text.startsWith("%PDF-")) {
      throw new IOException("not a PDF file: " + file);
    }
    int pages = 0;
    Matcher matcher = PAGE.matcher(text);
    while (matcher.find()) {
      pages++;
    }
    return pages;
  }

  public class Configurator {

    private final File file;
    private OnLoadCompleteListener onLoadCompleteListener;
    private OnRenderListener onRenderListener;
    private OnErrorListener onErrorListener;
    private OnPageErrorListener onPageErrorListener;
    private OnDrawListener onDrawListener;

    private Configurator(File file) {
      this.file = file;
    }

    public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
      this.onLoadCompleteListener = onLoadCompleteListener;
      return this;
    }

    public Configurator onRender(OnRenderListener onRenderListener) {
      this.onRenderListener = onRenderListener;
      return this;
    }

    public Configurator onError(OnErrorListener onErrorListener) {
      this.onErrorListener = onErrorListener;
      return this;
    }

    public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
      this.onPageErrorListener = onPageErrorListener;
      return this;
    }

    public Configurator onDraw(OnDrawListener onDrawListener) {
      this.onDrawListener = onDrawListener;
      return this;
    }

    public void load() {
      recycle();
      recycled = false;
      final OnLoadCompleteListener loadListener = onLoadCompleteListener;
      final OnRenderListener renderListener = onRenderListener;
      final OnErrorListener errorListener = onErrorListener;
      int pages;
      try {
        pages = countPages(file);
      } catch (final IOException e) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            if (errorListener != null) {
              errorListener.onError(e);
            }
          }
        });
        return;
      }
      final int nbPages = pages;
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          pageCount = nbPages;
          if (loadListener != null) {
            loadListener.loadComplete(nbPages);
          }
          if (renderListener != null) {
            renderListener.onInitiallyRendered(nbPages);
          }
        }
      });
    }
  }
}
