/*
 * Wraps a BottomSheetDialog whose layout holds a list and a cancel button; the dialog is built
 * once in the constructor, and show can open it again later.
 */
package com.privatia.chexiaopin.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.ui.job.adapter.BottomDialogViewBinder;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A sheet from the bottom listing items; a tap closes it and reports the item's position and text.
 */
public class BottomDialog {
    private final BottomSheetDialog dialog;

    public BottomDialog(Context context, List<String> items, OnItemClick onItemClick) {
        View view = View.inflate(context, R.layout.layout_dialog_bottom, null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter uses the caller's list, so items.get below reads the same entries the rows
        // display.
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(String.class, new BottomDialogViewBinder(position -> {
            // Dismissed before the callback runs, so the sheet closes even if the callback throws.
            dialog.dismiss();
            onItemClick.onItemClick(position, items.get(position));
        }));
        recyclerView.setAdapter(adapter);
        // Cancel only closes the sheet; it makes no callback.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
    }

    public interface OnItemClick {
        void onItemClick(int position, String text);
    }
}
