package com.privatia.chexiaopin.view;

import android.content.Context;

import java.util.List;

// Minimal form so the app compiles; its real behaviour comes with issue 7.
public class BottomDialog {

    public BottomDialog(Context context, List<String> items, OnItemClick onItemClick) {
    }

    public void show() {
    }

    public interface OnItemClick {
        void onItemClick(int position, String text);
    }
}
