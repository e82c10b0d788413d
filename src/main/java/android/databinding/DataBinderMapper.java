package android.databinding;

import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.databinding.FragmentBookshelfBinding;
import com.valvovio.fyread.databinding.FragmentHomeBinding;
import com.valvovio.fyread.databinding.FragmentMonthBinding;
import com.valvovio.fyread.databinding.FragmentNewbooktypeBinding;
import com.valvovio.fyread.databinding.FragmentWelcomeBinding;
import com.valvovio.fyread.databinding.ItemBookshelfBinding;

import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

/**
 * 布局与绑定类的对照表，同数据绑定编译器生成的那张一样：每个带绑定的布局一项。
 */
class DataBinderMapper {

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_welcome:
                return FragmentWelcomeBinding.bind(view, bindingComponent);
            case R.layout.refresh_recyclerview:
                return RefreshRecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.fragment_bookshelf:
                return FragmentBookshelfBinding.bind(view, bindingComponent);
            case R.layout.item_bookshelf_grid:
            case R.layout.item_bookshelf_list:
                return ItemBookshelfBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_newbooktype:
                return FragmentNewbooktypeBinding.bind(view, bindingComponent);
            case R.layout.fragment_month:
                return FragmentMonthBinding.bind(view, bindingComponent);
            default:
                throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
