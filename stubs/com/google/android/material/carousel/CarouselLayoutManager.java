// Stand-in for Material Components' CarouselLayoutManager (not in the served 1.4.0): a RecyclerView
// layout manager that SwitchRunnable kind 9 asks to lay out again; it lays children out as wrap-
// content rows.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
