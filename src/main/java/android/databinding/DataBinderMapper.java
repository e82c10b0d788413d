/*
 * Maps the resource id of an inflated layout to the binding class that wraps it. A caller that
 * holds only a View and its layout id gets the matching ViewDataBinding subclass this way.
 * getDataBinder is a single switch: each case passes view and bindingComponent to that class's
 * static bind method. Two bookshelf layouts share one binding class, and an id with no case
 * throws. No state is kept between calls, so adding a bound layout means adding one import and one
 * case here.
 */
package android.databinding;

import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.banner.binding.FragmentBannerBinding;
import com.valvovio.fyread.category.databinding.FragmentVoicedeintroductionBinding;
import com.valvovio.fyread.category.databinding.ItemCategoryBookBinding;
import com.valvovio.fyread.category.databinding.ItemCategoryTextBinding;
import com.valvovio.fyread.category.databinding.ItemCategoryUserBinding;
import com.valvovio.fyread.databinding.ActivityBeauthorBinding;
import com.valvovio.fyread.databinding.ActivityBookDetailsBinding;
import com.valvovio.fyread.databinding.BookRecommendBinding;
import com.valvovio.fyread.databinding.BookRecommendHeadBinding;
import com.valvovio.fyread.databinding.FragmentBookshelfBinding;
import com.valvovio.fyread.databinding.FragmentHomeBinding;
import com.valvovio.fyread.databinding.FragmentMonthBinding;
import com.valvovio.fyread.databinding.FragmentNewbookintroductionBinding;
import com.valvovio.fyread.databinding.FragmentNewbooktypeBinding;
import com.valvovio.fyread.databinding.FragmentWelcomeBinding;
import com.valvovio.fyread.databinding.ItemBookshelfBinding;
import com.valvovio.fyread.databinding.ItemChapterBinding;
import com.valvovio.fyread.databinding.ItemCommentBinding;
import com.valvovio.fyread.databinding.ItemReward1Binding;
import com.valvovio.fyread.databinding.ItemSimilarBookBinding;
import com.valvovio.fyread.databinding.ListBookintroductionCommentBinding;
import com.valvovio.fyread.my.databinding.GiveDetailItemBinding;
import com.valvovio.fyread.my.databinding.GiveRecordItemBinding;
import com.valvovio.fyread.my.databinding.LikeItemBinding;
import com.valvovio.fyread.my.databinding.MonthVipItemBinding;
import com.valvovio.fyread.my.databinding.MyEvaluateItemBinding;
import com.valvovio.fyread.my.databinding.NotificationItemBinding;
import com.valvovio.fyread.my.databinding.OrderRecordItemBinding;
import com.valvovio.fyread.my.databinding.RechargeRecordItemBinding;
import com.valvovio.fyread.my.databinding.ReplyItemBinding;
import com.valvovio.fyread.recharge.databinding.ItemRechargeMoneyBinding;
import com.valvovio.fyread.recharge.databinding.ItemRechargeWayBinding;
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

    /**
     * Returns a fresh binding for a view that is already inflated. The bindingComponent is passed
     * through unchanged to the chosen class, so any adapters it supplies apply to every layout in
     * the same way.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so each R.layout id used here must be a
        // final constant, and no two may share a value. The order of the cases does not matter,
        // because every case returns at once.
        switch (layoutId) {
            case R.layout.fragment_welcome:
                return FragmentWelcomeBinding.bind(view, bindingComponent);
            // This layout's binding class comes from another package and is imported above. The
            // case works like the others, since only the layout id decides the branch.
            case R.layout.refresh_recyclerview:
                return RefreshRecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.item_recharge_money:
                return ItemRechargeMoneyBinding.bind(view, bindingComponent);
            case R.layout.item_recharge_way:
                return ItemRechargeWayBinding.bind(view, bindingComponent);
            case R.layout.item_category_book:
                return ItemCategoryBookBinding.bind(view, bindingComponent);
            case R.layout.item_category_text:
                return ItemCategoryTextBinding.bind(view, bindingComponent);
            case R.layout.item_category_user:
                return ItemCategoryUserBinding.bind(view, bindingComponent);
            case R.layout.fragment_voicedeintroduction:
                return FragmentVoicedeintroductionBinding.bind(view, bindingComponent);
            case R.layout.activity_beauthor:
                return ActivityBeauthorBinding.bind(view, bindingComponent);
            case R.layout.fragment_newbookintroduction:
                return FragmentNewbookintroductionBinding.bind(view, bindingComponent);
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
            case R.layout.item_givedetail:
                return GiveDetailItemBinding.bind(view, bindingComponent);
            case R.layout.item_giverecord:
                return GiveRecordItemBinding.bind(view, bindingComponent);
            case R.layout.item_like_list:
                return LikeItemBinding.bind(view, bindingComponent);
            case R.layout.monthvip_item:
                return MonthVipItemBinding.bind(view, bindingComponent);
            case R.layout.item_myevaluate_list:
                return MyEvaluateItemBinding.bind(view, bindingComponent);
            case R.layout.item_notification_list:
                return NotificationItemBinding.bind(view, bindingComponent);
            case R.layout.item_orderrecord:
                return OrderRecordItemBinding.bind(view, bindingComponent);
            case R.layout.item_rechargerecord:
                return RechargeRecordItemBinding.bind(view, bindingComponent);
            case R.layout.item_reply_list:
                return ReplyItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_bookrecommend:
                return BookRecommendBinding.bind(view, bindingComponent);
            case R.layout.fragment_bookrecommend_headview:
                return BookRecommendHeadBinding.bind(view, bindingComponent);
            case R.layout.fragment_banner:
                return FragmentBannerBinding.bind(view, bindingComponent);
            // RecommendSection is the binding class for recommend_section even though it lives in
            // a binding package. Its bind method is called with the same two arguments as every
            // other case.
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
            case R.layout.fragment_bookshelf:
                return FragmentBookshelfBinding.bind(view, bindingComponent);
            // Both bookshelf row layouts fall through to one binding class, so they must expose
            // the views that ItemBookshelfBinding reads. BaseBookShelfAdapter checks bookInfo for
            // null, which lets one of the two layouts leave that view out.
            case R.layout.item_bookshelf_grid:
            case R.layout.item_bookshelf_list:
                return ItemBookshelfBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_newbooktype:
                return FragmentNewbooktypeBinding.bind(view, bindingComponent);
            case R.layout.fragment_month:
                return FragmentMonthBinding.bind(view, bindingComponent);
            // A layout id with no case lands here, for example a layout whose root is not a
            // data-binding layout. The exception message carries the raw numeric id.
            default:
                throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
