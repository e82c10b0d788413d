package android.databinding;

import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.databinding.ActivityBookDetailsBinding;
import com.valvovio.fyread.databinding.FragmentWelcomeBinding;
import com.valvovio.fyread.databinding.ItemChapterBinding;
import com.valvovio.fyread.databinding.ItemCommentBinding;
import com.valvovio.fyread.databinding.ItemReward1Binding;
import com.valvovio.fyread.databinding.ItemSimilarBookBinding;
import com.valvovio.fyread.databinding.ListBookintroductionCommentBinding;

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
            case R.layout.activity_bookdetails:
                return ActivityBookDetailsBinding.bind(view, bindingComponent);
            case R.layout.item_comment:
                return ItemCommentBinding.bind(view, bindingComponent);
            case R.layout.item_similar_book:
                return ItemSimilarBookBinding.bind(view, bindingComponent);
            case R.layout.item_chapter:
                return ItemChapterBinding.bind(view, bindingComponent);
            case R.layout.item_reward1:
                return ItemReward1Binding.bind(view, bindingComponent);
            case R.layout.list_bookintroduction_comment:
                return ListBookintroductionCommentBinding.bind(view, bindingComponent);
            default:
                throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
