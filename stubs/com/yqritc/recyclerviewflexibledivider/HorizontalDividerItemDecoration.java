// Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration: a RecyclerView item
// decoration that leaves room below each row and draws there a divider of the given size and colour;
// the visibility provider hides it for chosen rows, and the last row gets one only when asked.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

  /** Answers whether the divider below the row at the position is hidden. */
  public interface VisibilityProvider {
    boolean shouldHideDivider(int position, RecyclerView parent);
  }

  private final int size;
  private final Paint paint = new Paint();
  private final VisibilityProvider visibilityProvider;
  private final boolean showLastDivider;

  private HorizontalDividerItemDecoration(Builder builder) {
    size = builder.size;
    paint.setColor(builder.color);
    paint.setStyle(Paint.Style.FILL);
    visibilityProvider = builder.visibilityProvider;
    showLastDivider = builder.showLastDivider;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                             @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    outRect.set(0, 0, 0, hasDivider(position, parent) ? size : 0);
  }

  @Override
  public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
        continue;
      }
      int top = child.getBottom() + Math.round(child.getTranslationY());
      canvas.drawRect(left, top, right, top + size, paint);
    }
  }

  private boolean hasDivider(int position, RecyclerView parent) {
    if (position == RecyclerView.NO_POSITION) {
      return false;
    }
    RecyclerView.Adapter<?> adapter = parent.getAdapter();
    boolean last = adapter != null && position == adapter.getItemCount() - 1;
    if (last && !showLastDivider) {
      return false;
    }
    return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
  }

  public static class Builder {
    private final Context context;
    private int size = 1;
    /**
     * Without colorResId the colour stays 0, a transparent fill; the library instead falls back to
     * the theme's list divider drawable.
     */
    private int color;
    private VisibilityProvider visibilityProvider;
    private boolean showLastDivider;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder sizeResId(@DimenRes int sizeId) {
      size = context.getResources().getDimensionPixelSize(sizeId);
      return this;
    }

    public Builder colorResId(@ColorRes int colorId) {
      color = ContextCompat.getColor(context, colorId);
      return this;
    }

    public Builder visibilityProvider(VisibilityProvider provider) {
      visibilityProvider = provider;
      return this;
    }

    public Builder showLastDivider() {
      showLastDivider = true;
      return this;
    }

    public HorizontalDividerItemDecoration build() {
      return new HorizontalDividerItemDecoration(this);
    }
  }
}
