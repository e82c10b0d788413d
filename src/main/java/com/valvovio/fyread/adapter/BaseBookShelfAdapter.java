/*
 * Shared row binding for the bookshelf adapters, whose subclasses only choose the row layout.
 * convert fills each ItemBookshelfBinding. A book with no name becomes the add-book entry. Other
 * books get a cover, a name, a progress or author line, and a checkbox shown only in edit mode.
 * Clicks, long clicks and checkbox changes all go to the one OnBookItemClickListener, which must
 * be set before rows are tapped. The rows and checkboxes carry their BookData as tag.
 */
package com.valvovio.fyread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.databinding.ItemBookshelfBinding;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.reading.data.entity.BookData;

import java.util.ArrayList;

/**
 * 书架列表：每本书一格，末尾没有书名的一项是"添加书籍"。编辑模式下显示选择框。
 * 行和选择框都以所在的 BookData 作为 tag 交给 OnBookItemClickListener。
 * 空书架时显示 tv_empty_tips，点击交给 setOnEmptyClickListener 设的监听。
 */
public abstract class BaseBookShelfAdapter extends BaseRecyclerAdapter<BookData> {
    protected final Context context;
    private boolean editMode;
    private OnBookItemClickListener bookListener;
    private View.OnClickListener emptyListener;

    public BaseBookShelfAdapter(Context context, ArrayList<BookData> datas) {
        super(datas);
        this.context = context;
    }

    public void setOnBookItemClickListener(OnBookItemClickListener listener) {
        this.bookListener = listener;
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        this.emptyListener = listener;
    }

    @Override
    protected int getErrorLayoutRes() {
        return R.layout.view_bookshelf_empty;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The empty layout's root is recognized by its id. emptyListener is read when the holder
        // is created, so it must be set before the empty view is created.
        if (holder.itemView.getId() == R.id.tv_empty_tips) {
            holder.itemView.setOnClickListener(emptyListener);
        }
        return holder;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so that checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewDataBinding binding, final BookData book) {
        ItemBookshelfBinding item = (ItemBookshelfBinding) binding;
        View root = item.getRoot();
        root.setTag(book);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view, not the book; the listener reads the BookData from the view's
                // tag.
                bookListener.onItemClick(v);
            }
        });
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bookListener.onItemLongClick(v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        // Clears the old listener before setChecked below, so binding a recycled row does not
        // report a change for the book shown there before.
        item.checkBox.setOnCheckedChangeListener(null);
        // A null name marks the add-book entry: fixed image and text and no checkbox. The click
        // handlers set above still apply to it.
        if (book.getBook_name() == null) {
            item.cover.setImageResource(R.drawable.bookshelf_add);
            item.bookName.setText(R.string.bookshelf_add_book);
            item.checkBox.setVisibility(View.GONE);
            // bookInfo may be null, which lets one binding class serve row layouts with and
            // without that view.
            if (item.bookInfo != null) {
                item.bookInfo.setText("");
            }
            return;
        }
        ImageLoader.loadImage(book.getCover_url(), item.cover);
        item.bookName.setText(book.getBook_name());
        if (item.bookInfo != null) {
            // Shows "read to" plus the last chapter name, or the author's name when no chapter has
            // been read yet.
            item.bookInfo.setText(book.getLast_read_chapter_name() == null ? book.getAuthor_name()
                    : context.getString(R.string.bookshelf_read_to, book.getLast_read_chapter_name()));
        }
        item.checkBox.setTag(book);
        item.checkBox.setChecked(book.isSelected());
        // The checked state always follows book.isSelected, even while the box is hidden outside
        // edit mode.
        item.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set after setChecked, so the state restored above does not fire it.
        item.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bookListener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    public interface OnBookItemClickListener {
        void onItemClick(View view);

        void onItemLongClick(View view);

        void onCheckedChanged(CompoundButton view, boolean isChecked);
    }
}
