// Stand-in for com.xiaosu.view.text DataSetAdapter: wraps the caller's list (read live, so later changes show)
// and turns each item into the text VerticalRollingTextView shows.
package com.xiaosu.view.text;

import java.util.List;

public abstract class DataSetAdapter<T> {
    private final List<T> data;

    public DataSetAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract CharSequence text(T data);

    int size() {
        return data == null ? 0 : data.size();
    }

    CharSequence textAt(int i) {
        return text(data.get(i));
    }
}
