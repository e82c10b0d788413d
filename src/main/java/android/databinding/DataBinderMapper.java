package android.databinding;

import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.banner.binding.FragmentBannerBinding;
import com.valvovio.fyread.databinding.BookRecommendBinding;
import com.valvovio.fyread.databinding.BookRecommendHeadBinding;
import com.valvovio.fyread.databinding.FragmentWelcomeBinding;
import com.valvovio.fyread.recomment.binding.RecommendSection;
import com.valvovio.fyread.recomment.databinding.CommonBookBinding;
import com.valvovio.fyread.recomment.databinding.FamousAuthorBinding;
import com.valvovio.fyread.recomment.databinding.FifthRecommendBinding;
import com.valvovio.fyread.recomment.databinding.FourthRecommendBinding;
import com.valvovio.fyread.recomment.databinding.FourthRecommendHeadBinding;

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
            case R.layout.fragment_bookrecommend:
                return BookRecommendBinding.bind(view, bindingComponent);
            case R.layout.fragment_bookrecommend_headview:
                return BookRecommendHeadBinding.bind(view, bindingComponent);
            case R.layout.fragment_banner:
                return FragmentBannerBinding.bind(view, bindingComponent);
            case R.layout.recommend_section:
                return RecommendSection.bind(view, bindingComponent);
            case R.layout.item_common_book:
                return CommonBookBinding.bind(view, bindingComponent);
            case R.layout.item_famous_author:
                return FamousAuthorBinding.bind(view, bindingComponent);
            case R.layout.item_fifth_recommend:
                return FifthRecommendBinding.bind(view, bindingComponent);
            case R.layout.item_fourth_recommend:
                return FourthRecommendBinding.bind(view, bindingComponent);
            case R.layout.item_fourth_recommend_head:
                return FourthRecommendHeadBinding.bind(view, bindingComponent);
            default:
                throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
